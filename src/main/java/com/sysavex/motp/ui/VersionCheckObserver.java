/*
 * Holds seven strings describing an update check, reached through the single INSTANCE. Every field
 * is static, so a value written through any setter is seen by every later reader in the process
 * until it is overwritten. Nothing is validated or derived: each getter returns exactly what its
 * matching setter last stored, or null if that setter was never called.
 */
package com.sysavex.motp.ui;

public final class VersionCheckObserver {

    /**
     * The only instance, since the constructor is private; the state itself lives in static
     * fields, not in this object.
     */
    public static final VersionCheckObserver INSTANCE = new VersionCheckObserver();

    /**
     * Static fields, so setters assign them through the class name and their values do not depend
     * on which reference is used.
     */
    private static String updOption;
    private static String updLink;
    private static String popString;
    private static String positiveBtn;
    private static String negativeBtn;
    private static String rescode;

    private static String appVersion;

    private VersionCheckObserver() {
    }


    public final String getUpdOption() {
        return updOption;
    }

    public final void setUpdOption(String updOption) {
        VersionCheckObserver.updOption = updOption;
    }

    public final String getUpdLink() {
        return updLink;
    }

    public final void setUpdLink(String updLink) {
        VersionCheckObserver.updLink = updLink;
    }

    public final String getPopString() {
        return popString;
    }

    public final void setPopString(String popString) {
        VersionCheckObserver.popString = popString;
    }

    public final String getPositiveBtn() {
        return positiveBtn;
    }

    public final void setPositiveBtn(String positiveBtn) {
        VersionCheckObserver.positiveBtn = positiveBtn;
    }

    public final String getNegativeBtn() {
        return negativeBtn;
    }

    public final void setNegativeBtn(String negativeBtn) {
        VersionCheckObserver.negativeBtn = negativeBtn;
    }

    public final String getRescode() {
        return rescode;
    }

    public final void setRescode(String rescode) {
        VersionCheckObserver.rescode = rescode;
    }


    public final String getAppVersion() {
        return VersionCheckObserver.appVersion;
    }

    public final void setAppVersion(String appVersion) {
        VersionCheckObserver.appVersion = appVersion;
    }


    @Override
    public String toString() {
        // Joins all seven fields as name = value pairs separated by commas; a field never set
        // prints as null.
        return "updOption = " + updOption + ", " + "updLink = " + updLink + ", " + "popString = " + popString + ", " + "positiveBtn = " + positiveBtn + ", " + "negativeBtn = " + negativeBtn + ", " + "rescode = " + rescode + ", " + "appVersion = " + appVersion;
    }
}
