/*
 * Holds four string fields: a result code, a message, an auth id and a transaction id. None of
 * them is checked or defaulted, so each reads null until set. toString prints all four for
 * logging.
 */
package com.sysavex.motp.utils.network.data;

public final class ResGetOneTouchReq
{
    private String rescode;
    public final String getRescode() { return rescode; }
    public final void setRescode(String rescode) { this.rescode = rescode; }

    private String msg;
    public final String getMsg() { return msg; }
    public final void setMsg(String msg) { this.msg = msg; }

    private String authid;
    public final String getAuthid() { return authid; }
    public final void setAuthid(String authid) { this.authid = authid; }

    private String tranid;
    public final String getTranid() { return tranid; }
    public final void setTranid(String tranid) { this.tranid = tranid; }

    @Override
    public String toString()
    {
        return "ResGetOneTouchReq( rescode=" + rescode + ", msg=" + msg +  ", authid=" + authid + ", tranid=" + tranid + ")";
    }
}
