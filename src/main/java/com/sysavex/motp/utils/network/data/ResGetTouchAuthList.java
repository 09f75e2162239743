/*
 * Reply to getTouchAuthList, wrapping the list of pending touch-auth items.
 */
package com.sysavex.motp.utils.network.data;

import java.util.ArrayList;

public final class ResGetTouchAuthList
{
    /**
     * Null until set, so callers should check before iterating.
     */
    private ArrayList<ResTouchAuthListItem> resList;
    public final ArrayList<ResTouchAuthListItem> getResList() { return resList; }
    public final void setResList(ArrayList<ResTouchAuthListItem> resList) { this.resList = resList; }

    @Override
    public String toString()
    {
        return "ResGetTouchAuthList( resList=" + resList + ")";
    }
}
