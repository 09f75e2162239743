/*
 * Data holder for nine nullable string fields of a first key-exchange request message.
 */
package com.sysavex.motp.network.data

data class ReqKeyExchange1 (
    var ProtocolVersion: String?,
    var MessageCode: String?,
    var OtpCaId: String?,
    var EncAlgorithm: String?,
    var EncKeySize: String?,
    var TokenName: String?,
    var Platform: String?,
    var SupportImageFormat: String?,
    var SupportImageSize: String?
)
