/*
 * Keeps one expiry flag in a static field behind the single INSTANCE.
 */
package com.sysavex.motp.ui.view.touchAuthReq.viewModel;

public final class CheckExpirationTimeObserver {

    /**
     * A boxed Boolean that stays null until setExpired runs, so unboxing it before then throws
     * NullPointerException.
     */
    private static Boolean isExpired;

    private CheckExpirationTimeObserver() {}

    public static final CheckExpirationTimeObserver INSTANCE  = new CheckExpirationTimeObserver();

    public Boolean isExpired() {
        return isExpired;
    }

    public void setExpired(Boolean expired) {
        isExpired = expired;
    }

    @Override
    public String toString() {
        return "isExpired = " + isExpired;
    }
}
