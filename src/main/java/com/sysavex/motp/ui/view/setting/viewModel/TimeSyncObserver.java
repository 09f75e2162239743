/*
 * Shares the time sync response code and popup text through static fields behind the single
 * INSTANCE. Each getter returns null until its setter has run.
 */
package com.sysavex.motp.ui.view.setting.viewModel;

public final class TimeSyncObserver {

    private static String rescode;
    private static String popString;   //!< popup contents string

    private TimeSyncObserver() {}
    public static final TimeSyncObserver INSTANCE  = new TimeSyncObserver();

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
        // The this prefix still writes the static field, so every reader sees it.
        this.popString = popString;
    }

    @Override
    public String toString() {
        return "rescode = " + rescode + ", popString = " + popString;
    }
}
