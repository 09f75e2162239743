/*
 * Maps each layout name to an integer resource id in a mutable public static int. Activity,
 * fragment and smaller layout names sit side by side as plain ints, so the field name is the only
 * thing that tells them apart. The private constructor prevents instantiation, and the values rise
 * in field order.
 */
package com.sysavex.motp;

public final class R$layout {
    public static int activity_intro = 2131427356;
    public static int activity_main = 2131427357;
    public static int activity_serial_reuse_qr = 2131427358;
    public static int activity_tutorial = 2131427359;
    /**
     * content_main is also a view id in R$id (2131230845); this layout id is 2131427360.
     */
    public static int content_main = 2131427360;
    public static int custom_barcode_scanner = 2131427361;
    public static int fragment_cs = 2131427377;
    public static int fragment_goods_info = 2131427378;
    public static int fragment_notice = 2131427379;
    public static int fragment_otp = 2131427380;
    /**
     * fragment_otp_regist and fragment_otp_regist_cpid are distinct layouts, 2131427381 and
     * 2131427382.
     */
    public static int fragment_otp_regist = 2131427381;
    public static int fragment_otp_regist_cpid = 2131427382;
    public static int fragment_otplist = 2131427383;
    public static int fragment_otplist_edit = 2131427384;
    public static int fragment_password_setting = 2131427385;
    /**
     * The serial reuse fragments split into apply, apply_list, noti, req and req_list, each a
     * separate id.
     */
    public static int fragment_serial_reuse_apply = 2131427386;
    public static int fragment_serial_reuse_apply_list = 2131427387;
    public static int fragment_serial_reuse_noti = 2131427388;
    public static int fragment_serial_reuse_req = 2131427389;
    public static int fragment_serial_reuse_req_list = 2131427390;
    public static int fragment_setting = 2131427391;
    public static int fragment_sliding_menu = 2131427392;
    public static int fragment_sub_useinfo = 2131427393;
    /**
     * The touch auth fragments come in three ids, for req, res and wait.
     */
    public static int fragment_touch_auth_req = 2131427394;
    public static int fragment_touch_auth_res = 2131427395;
    public static int fragment_touch_auth_wait = 2131427396;
    public static int fragment_useinfo = 2131427397;
    public static int layout_header = 2131427398;
    public static int layout_menu = 2131427399;
    /**
     * layout_otplist, layout_otplist2 and layout_otplist_edit are three separate ids; the 2 suffix
     * is part of the name.
     */
    public static int layout_otplist = 2131427400;
    public static int layout_otplist2 = 2131427401;
    public static int layout_otplist_edit = 2131427402;
    public static int layout_serial_reuse_otplist = 2131427403;
    public static int layout_serial_reuse_otplist_header = 2131427404;
    /**
     * otp_list_item is a separate layout from the layout_otplist family above.
     */
    public static int otp_list_item = 2131427422;
    public static int pager_tutorial = 2131427423;
    public static int recyclerview_header = 2131427424;

    private R$layout() {
    }
}
