/*
 * Holds three theme and style resource ids as mutable static ints.
 */
package com.sysavex.motp;

public final class R$style {
    public static int AppTheme = 2131689478;
    public static int Theme_AppCompat = 2131689785;
    public static int TransparentProgressDialog = 2131689852;

    private R$style() {
    }
}
