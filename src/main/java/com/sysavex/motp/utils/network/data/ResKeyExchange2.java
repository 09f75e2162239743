/*
 * Reply type of NetworkService.keyExchange2. It joins the key exchange fields with the rescode and
 * ErrorMessage pair also found in ResDataBasic. Apart from OtpSize, every field is a string that
 * stays null until set. toString prints all eleven fields in declaration order.
 */
package com.sysavex.motp.utils.network.data;

public final class ResKeyExchange2
{
    private String MessageCode;
    public final String getMessageCode() { return MessageCode; }
    public final void setMessageCode(String messageCode) { MessageCode = messageCode; }

    /**
     * Boxed Integer preset to 0, so the getter returns 0 rather than null before any set. A
     * setOtpSize(null) call makes the getter return null, and unboxing that value into an int
     * throws a NullPointerException.
     */
    private Integer OtpSize = 0;
    public final Integer getOtpSize() { return OtpSize; }
    public final void setOtpSize(Integer otpSize) { OtpSize = otpSize; }

    private String OtpSN;
    public final String getOtpSN() { return OtpSN; }
    public final void setOtpSN(String otpSn) { OtpSN = otpSn; }

    private String ExpireDate;
    public final String getExpireDate() { return ExpireDate; }
    public final void setExpireDate(String expireDate) { ExpireDate = expireDate; }

    private String ProtocolVersion;
    public final String getProtocolVersion() { return ProtocolVersion; }
    public final void setProtocolVersion(String protocolVersion) { ProtocolVersion = protocolVersion; }

    private String ServiceName;
    public final String getServiceName() { return ServiceName; }
    public final void setServiceName(String serviceName) { ServiceName = serviceName; }

    private String HelpDeskInfo;
    public final String getHelpDeskInfo() { return HelpDeskInfo; }
    public final void setHelpDeskInfo(String helpDeskInfo) { HelpDeskInfo = helpDeskInfo; }

    private String ServiceLogo;
    public final String getServiceLogo() { return ServiceLogo; }
    public final void setServiceLogo(String serviceLogo) { ServiceLogo = serviceLogo; }

    private String IconUrl;
    public final String getIconUrl() { return IconUrl; }
    public final void setIconUrl(String iconUrl) { IconUrl = iconUrl; }

    /**
     * rescode and ErrorMessage sit after the exchange fields, so one object carries both the
     * exchange data and the outcome.
     */
    private String rescode;
    public final String getRescode() { return rescode; }
    public final void setRescode(String rescode) { this.rescode = rescode; }

    private String ErrorMessage;
    public final String getErrorMessage() { return ErrorMessage; }
    public final void setErrorMessage(String errorMessage) { ErrorMessage = errorMessage; }

    @Override
    public String toString()
    {
        return "ResKeyExchange2(MessageCode=" + MessageCode + ", OtpSize=" + OtpSize + ", OtpSN=" + OtpSN +
                ", ExpireDate=" + ExpireDate + ", ProtocolVersion=" + ProtocolVersion + ", ServiceName=" + ServiceName +
                ", HelpDeskInfo=" + HelpDeskInfo + ", ServiceLogo=" + ServiceLogo + ", IconUrl=" + IconUrl +
                ", rescode=" + rescode + ", ErrorMessage=" + ErrorMessage + ")";
    }
}
