/*
 * Maps each color name to an integer resource id. The ids sit in public static int fields that are
 * not final, so they are not compile-time constants and cannot be used as switch case labels. The
 * private constructor keeps the class from being instantiated.
 */
package com.sysavex.motp;

public final class R$color {
    public static int background = 2131034140;
    public static int black = 2131034145;
    /**
     * This is a color id; R$id has its own btnDelete with a different value, 2131230794, so
     * qualify the class when both are in reach.
     */
    public static int btnDelete = 2131034152;
    public static int colorAccent = 2131034159;
    public static int colorPrimary = 2131034160;
    public static int colorPrimaryDark = 2131034161;
    public static int commonDark = 2131034162;
    public static int commonLight = 2131034163;
    public static int commonMoreLight = 2131034164;
    public static int gray = 2131034197;
    public static int headerTvEditDone = 2131034198;
    public static int headerTvTitle = 2131034199;
    public static int indicatorOn = 2131034202;
    public static int introTvComp = 2131034203;
    public static int lightGray = 2131034204;
    public static int menuGray = 2131034217;
    public static int otpBackground1 = 2131034247;
    public static int otpBackground2 = 2131034248;
    public static int progressBg = 2131034257;
    /**
     * Ids rise with the sorted names, so progress_100 (2131034258) comes before progress_25
     * (2131034259), progress_50 and progress_75; never derive one step's id from another by
     * arithmetic.
     */
    public static int progress_100 = 2131034258;
    public static int progress_25 = 2131034259;
    public static int progress_50 = 2131034260;
    public static int progress_75 = 2131034261;
    public static int qrBackground = 2131034262;
    public static int transparent = 2131034277;
    public static int tutorialTvContent = 2131034278;
    public static int tutorialTvSubContent = 2131034279;

    private R$color() {
    }
}
