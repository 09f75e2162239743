/*
 * Minimal reply holding a result code and an error message, shared as the return type of five
 * NetworkService calls.
 */
package com.sysavex.motp.utils.network.data;

public final class ResDataBasic
{
    private String rescode;
    public final String getRescode() { return rescode; }
    public final void setRescode(String rescode) { this.rescode = rescode; }

    private String ErrorMessage;
    public final String getErrorMessage() { return ErrorMessage; }
    public final void setErrorMessage(String errorMessage) { ErrorMessage = errorMessage; }

    @Override
    public String toString()
    {
        return "ResTimeSync(rescode=" + rescode + ", ErrorMessage=" + ErrorMessage + ")";
    }
}
