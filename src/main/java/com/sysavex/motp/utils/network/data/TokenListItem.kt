/*
 * Pairs a cpid with a serial as a data class with nullable fields.
 */
package com.sysavex.motp.utils.network.data

data class TokenListItem(var cpid : String?, var serial : String?)
{
    override fun toString() : String
    {
        return "TokenListItem(cpid=${cpid}, serial=${serial})"
    }
}
