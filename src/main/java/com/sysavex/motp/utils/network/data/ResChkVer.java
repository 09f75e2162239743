/*
 * Reply to NetworkService.versionCheck, made of seven plain string fields. They carry a result
 * code, a token name, an app version, update option and link values, popup text and an error
 * message, and any of them stays null until set. toString prints all seven fields by name, which
 * helps when logging a reply.
 */
package com.sysavex.motp.utils.network.data;

public final class ResChkVer
{
    private String rescode;
    public final String getRescode() { return rescode; }
    public final void setRescode(String rescode) { this.rescode = rescode; }

    private String tokenName;
    public final String getTokenName() { return tokenName; }
    public final void setTokenName(String tokenName) { this.tokenName = tokenName; }

    private String appVersion;
    public final String getAppVersion() { return appVersion; }
    public final void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    private String updOption;
    public final String getUpdOption() { return updOption; }
    public final void setUpdOption(String updOption) { this.updOption = updOption; }

    private String updLink;
    public final String getUpdLink() { return updLink; }
    public final void setUpdLink(String updLink) { this.updLink = updLink; }

    private String popString;
    public final String getPopString() { return popString; }
    public final void setPopString(String popString) { this.popString = popString; }

    /**
     * The field keeps its capitalized name while the accessors use errorMessage. The setter
     * assigns the field directly because its lower-case parameter does not shadow the field.
     */
    private String ErrorMessage;
    public final String getErrorMessage() { return ErrorMessage; }
    public final void setErrorMessage(String errorMessage) { ErrorMessage = errorMessage; }

    @Override
    public String toString()
    {
        return "ResChkVer(rescode=" + rescode + ", tokenName=" + tokenName + ", appVersion=" + appVersion
                + ", updOption=" + updOption + ", updLink=" + updLink + ", popString=" + popString
                + ", ErrorMessage=" + ErrorMessage + ")";
    }
}
