package com.sysavex.motp.utils.network.data

/**
 * 키교환 서비스 1단계를 위한 Data class
 */
data class ReqKeyExchange1(
    var ProtocolVersion: String?,
    var MessageCode: String?,
    var OtpCaId: String?,
    var EncAlgorithm: String?,
    var EncKeySize: String?,
    var TokenName: String?,
    var Platform: String?,
    var SupportImageFormat: String?,
    var SupportImageSize: String?)
