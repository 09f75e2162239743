package com.sysavex.motp.utils.network.data

/**
 * 키교환 서비스 2단계를 위한 Data class
 */
data class ReqKeyExchange2(
    var ProtocolVersion: String?,
    var MessageCode: String?,
    var OtpCaId: String?,
    var SessionID: String?,
    var EncryptedClientNonce: String?,
    var OTPKeyVerificationMAC: String?,
    var SupportImageFormat: String?,
    var SupportImageSize: String?,
    var TokenName: String?,
    var HwInfo: String?)
