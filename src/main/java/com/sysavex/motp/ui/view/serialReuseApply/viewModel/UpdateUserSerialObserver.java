/*
 * Shares a response code and popup text for the serial update result through static fields reached
 * via the single INSTANCE. Both stay null until set.
 */
package com.sysavex.motp.ui.view.serialReuseApply.viewModel;

public final class UpdateUserSerialObserver {

    private static String rescode;
    private static String popString;   //!< popup contents string

    private UpdateUserSerialObserver() {
    }

    public static final UpdateUserSerialObserver INSTANCE  = new UpdateUserSerialObserver();

    public String getRescode() {
        return rescode;
    }

    public void setRescode(String str) {
        rescode = str;
    }

    public String getPopString() {
        return popString;
    }

    public void setPopString(String popString) {
        // Writes the static field despite the this prefix, so the value is shared, not kept per
        // object.
        this.popString = popString;
    }

    @Override
    public String toString() {
        return "rescode = " + rescode + ", popString = " + popString;
    }
}
