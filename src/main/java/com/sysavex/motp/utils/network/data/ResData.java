/*
 * Generic reply envelope holding a result code, a message, a transaction code and a typed result
 * of type T. toString concatenates all four, so a missing result appears as "null".
 */
package com.sysavex.motp.utils.network.data;

public final class ResData<T>
{
    private String resCd;
    public final String getResCd() { return resCd; }
    public final void setResCd(String resCd) { this.resCd = resCd; }

    private String resMsg;
    public final String getResMsg() { return resMsg; }
    public final void setResMsg(String resMsg) { this.resMsg = resMsg; }

    private String trxCd;
    public final String getTrxCd() { return trxCd; }
    public final void setTrxCd(String trxCd) { this.trxCd = trxCd; }

    private T result;
    public final T getResult() { return result; }
    public final void setResult(T result) { this.result = result; }

    @Override
    public String toString()
    {
        return "resCd = " + resCd + ", resMsg = " + resMsg + ", trxCd = " + trxCd + ", result = " + result;
    }
}
