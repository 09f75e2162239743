/*
 * Maps each dimension name to an integer resource id held in a mutable public static int. Because
 * every field is a plain int, the compiler accepts a dimension id wherever any other resource id
 * is expected, so the class prefix is the only guard against mixing them up. Within this class the
 * values rise in field order, and no two fields here share one.
 */
package com.sysavex.motp;

public final class R$dimen {
    public static int headerBtnMargin = 2131099782;
    public static int headerBtnQrMargin = 2131099783;
    public static int headerHeight = 2131099784;
    /**
     * headerTvEditDone also exists in R$color as 2131034198; this dimension id is 2131099785, and
     * the two are not interchangeable.
     */
    public static int headerTvEditDone = 2131099785;
    public static int headerTvTitle = 2131099786;
    public static int introTvComp = 2131099794;
    public static int ivPasswordMargin = 2131099798;
    public static int otpCircularBgWidth = 2131099862;
    public static int otpCircularSeekBarMargin = 2131099863;
    /**
     * otpListComp and otpListEditComp, on the next line, are separate ids (2131099864 and
     * 2131099865), so the edit variant needs its own value.
     */
    public static int otpListComp = 2131099864;
    public static int otpListEditComp = 2131099865;
    public static int otpListHeaderHeight = 2131099866;
    public static int otpListHeight = 2131099867;
    public static int otpListNone = 2131099868;
    public static int otpListNum = 2131099869;
    public static int otpListNumTouchAuth = 2131099870;
    public static int otpPointerDiameter = 2131099871;
    public static int otpProgressWidth = 2131099872;
    public static int otpTvOtp = 2131099873;
    public static int otpTvSerial = 2131099874;
    public static int otpTvSerialNum = 2131099875;
    public static int passwordBtnDone = 2131099876;
    public static int passwordTvContext = 2131099877;
    public static int serialReuseApplyNoti = 2131099878;
    public static int serialReuseBtn = 2131099879;
    public static int serialReuseComp = 2131099880;
    public static int serialReuseNoti = 2131099881;
    /**
     * The three touchAuthBtnStart fields mirror the three tutorialBtnStart fields further down by
     * name, but each holds its own id.
     */
    public static int touchAuthBtnStartCornersRadius = 2131099894;
    public static int touchAuthBtnStartHeight = 2131099895;
    public static int touchAuthBtnStartWidth = 2131099896;
    public static int touchAuthRequestAnnounce = 2131099897;
    public static int touchAuthRequestBtn = 2131099898;
    public static int touchAuthRequestRegistDirect = 2131099899;
    public static int touchAuthRequestTextMargin = 2131099900;
    public static int touchAuthRequestTranid = 2131099901;
    public static int touchAuthResultAnnounce = 2131099902;
    public static int tutorialBtnStartCornersRadius = 2131099903;
    public static int tutorialBtnStartHeight = 2131099904;
    public static int tutorialBtnStartWidth = 2131099905;
    /**
     * tutorialTvContent and tutorialTvSubContent also name colors in R$color, with different
     * numbers there.
     */
    public static int tutorialTvContent = 2131099906;
    public static int tutorialTvStart = 2131099907;
    public static int tutorialTvSubContent = 2131099908;

    private R$dimen() {
    }
}
