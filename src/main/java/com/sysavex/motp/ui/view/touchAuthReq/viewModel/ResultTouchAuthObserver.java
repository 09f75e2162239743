/*
 * Holds the touch authentication outcome in static fields shared through the single INSTANCE: a
 * result value, a response code and an error message. All three read as null until their setters
 * run.
 */
package com.sysavex.motp.ui.view.touchAuthReq.viewModel;

public final class ResultTouchAuthObserver {

    private static String authYN;    //!< authentication result
    private static String rescode;
    private static String ErrorMessage;

    private ResultTouchAuthObserver() {}

    public static final ResultTouchAuthObserver INSTANCE  = new ResultTouchAuthObserver();

    public String getAuthYN() {
        return authYN;
    }

    public void setAuthYN(String authYN) {
        // Writes the static field through this, so the result is shared, not stored per object.
        this.authYN = authYN;
    }

    public String getRescode() {
        return rescode;
    }

    public void setRescode(String str) {
        rescode = str;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "authYN = " + authYN + ", rescode = " + rescode + ", ErrorMessage = " + ErrorMessage;
    }
}
