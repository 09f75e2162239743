/*
 * Holds the OTP list model and a refresh flag in static fields. Callers reach them through the
 * single INSTANCE, so every reader sees whatever value a caller stored last.
 */
package com.sysavex.motp.ui.view.otplist.viewModel;

public final class OtpListObserver {

    private static OtpListModel otpListModel;
    /**
     * Starts false, like any unset static boolean, until setByRefresh is called.
     */
    private static boolean isByRefresh;

    private OtpListObserver() {
    }

    public static final OtpListObserver INSTANCE  = new OtpListObserver();

    public OtpListModel getOtpListModel() {
        return otpListModel;
    }

    public void setOtpListModel(OtpListModel model) {
        otpListModel = model;
    }

    public boolean isByRefresh() {
        return isByRefresh;
    }

    public void setByRefresh(boolean byRefresh) {
        isByRefresh = byRefresh;
    }
}
