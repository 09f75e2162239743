/*
 * Holds seven string fields with capitalized names, and getters and setters that keep the same
 * spelling. keyExchange1 in NetworkService declares a plain String reply rather than this type.
 * toString prints every field, including the exchange key parts and the server nonce.
 */
package com.sysavex.motp.utils.network.data;

public final class ResKeyExchange1
{
    private String ProtocolVersion;
    public final String getProtocolVersion() { return ProtocolVersion; }
    public final void setProtocolVersion(String protocolVersion) { ProtocolVersion = protocolVersion; }

    private String MessageCode;
    public final String getMessageCode() { return MessageCode; }
    public final void setMessageCode(String messageCode) { MessageCode = messageCode; }

    private String SessionID;
    public final String getSessionID() { return SessionID; }
    public final void setSessionID(String sessionId) { SessionID = sessionId; }

    /**
     * The two ExchangeKey fields keep their underscore suffixes as they stand, and each has a
     * matching accessor pair.
     */
    private String ExchangeKey_E;
    public final String getExchangeKey_E() { return ExchangeKey_E; }
    public final void setExchangeKey_E(String exchangeKeyE) { ExchangeKey_E = exchangeKeyE; }

    private String ExchangeKey_N;
    public final String getExchangeKey_N() { return ExchangeKey_N; }
    public final void setExchangeKey_N(String exchangeKeyN) { ExchangeKey_N = exchangeKeyN; }

    private String ServerNonce;
    public final String getServerNonce() { return ServerNonce; }
    public final void setServerNonce(String serverNonce) { ServerNonce = serverNonce; }

    private String OtpCaId;
    public final String getOtpCaId() { return OtpCaId; }
    public final void setOtpCaId(String otpCaId) { OtpCaId = otpCaId; }

    @Override
    public String toString()
    {
        return "ResKeyExchange1( ProtocolVersion=" + ProtocolVersion + ", MessageCode=" + MessageCode + ", SessionID=" + SessionID
                + ", ExchangeKey_E=" + ExchangeKey_E + ", ExchangeKey_N=" + ExchangeKey_N
                + ", ServerNonce=" + ServerNonce + ", OtpCaId=" + OtpCaId + ")";
    }
}
