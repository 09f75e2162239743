/*
 * Holds one type string in a static field behind the single INSTANCE. getType returns null until
 * setType runs.
 */
package com.sysavex.motp.ui.view.passwordSetting.viewModel;

public final class PasswordObserver {

    private static String type;

    private PasswordObserver() {
    }

    public static final PasswordObserver INSTANCE  = new PasswordObserver();

    public String getType() {
        return type;
    }

    public void setType(String str) {
        type = str;
    }

    @Override
    public String toString() {
        return "type = " + type;
    }
}
