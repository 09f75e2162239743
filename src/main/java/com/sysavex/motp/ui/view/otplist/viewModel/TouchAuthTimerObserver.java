/*
 * Passes one touch-auth item between callers through a static field reached via the single
 * INSTANCE. getExpiredItem returns null until an item is set.
 */
package com.sysavex.motp.ui.view.otplist.viewModel;

import com.sysavex.motp.utils.network.data.ResTouchAuthListItem;

public final class TouchAuthTimerObserver {

    private static ResTouchAuthListItem expiredItem;

    private TouchAuthTimerObserver() {}

    public static final TouchAuthTimerObserver INSTANCE  = new TouchAuthTimerObserver();

    public ResTouchAuthListItem getExpiredItem() {
        return expiredItem;
    }

    public void setExpiredItem(ResTouchAuthListItem item) {
        expiredItem = item;
    }

    @Override
    public String toString() {
        // Embeds the item's own toString, or "null" when nothing is set.
        return "expiredItem = " + expiredItem;
    }
}
