/*
 * Holds the five nullable text fields of a service-list request. As a data class, it takes
 * equality and copy from these constructor properties.
 */
package com.sysavex.motp.utils.network.data

data class ReqServiceList(var SupportImageSize: String?,
                          var MessageCode: String?,
                          var TokenName: String?,
                          var ProtocolVersion: String?,
                          var SupportImageFormat: String?){
    /**
     * Replaces the generated form with labelled name = value pairs.
     */
    override fun toString() : String
    {
        return "SupportImageSize = ${SupportImageSize}, MessageCode = ${MessageCode}, " +
                "TokenName = ${TokenName}, ProtocolVersion = ${ProtocolVersion}, SupportImageFormat = ${SupportImageFormat}"
    }
}
