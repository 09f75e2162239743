/*
 * Maps each drawable name to an integer resource id in a mutable public static int. The private
 * constructor blocks instances. Several images come in named sets: on and off states, plain and
 * _w-suffixed variants, numbered series, and per-step tutorial images with _next and _pre
 * companions. Each member of a set has its own field. Code that walks a set must list the fields
 * explicitly, because nothing in this class maps an index to an id. Within the class the values
 * rise in field order.
 */
package com.sysavex.motp;

public final class R$drawable {
    /**
     * bg_password_off and bg_password_on are two distinct ids, 2131165279 and 2131165280;
     * switching state means choosing the other field.
     */
    public static int bg_password_off = 2131165279;
    public static int bg_password_on = 2131165280;
    public static int btn_gray = 2131165281;
    public static int btn_half_gray = 2131165282;
    public static int btn_half_indicator = 2131165283;
    public static int btn_indicator = 2131165284;
    public static int btn_indicator_gray = 2131165285;
    public static int btn_indicator_white = 2131165286;
    public static int btn_white = 2131165287;
    /**
     * checkbox_off and checkbox_on form a second on and off pair, separate from custom_check_box
     * two lines below.
     */
    public static int checkbox_off = 2131165288;
    public static int checkbox_on = 2131165289;
    public static int custom_check_box = 2131165309;
    public static int et_cpid = 2131165316;
    public static int gradient_background = 2131165319;
    public static int ic_add_white_24dp = 2131165320;
    public static int ic_chevron_right_black_24dp = 2131165321;
    /**
     * The launcher background and foreground are separate drawable ids, unlike the launcher icons,
     * which live in R$mipmap.
     */
    public static int ic_launcher_background = 2131165322;
    public static int ic_launcher_foreground = 2131165323;
    /**
     * Names with and without the _w suffix, such as icon_back and icon_back_w, are separate ids;
     * the same holds for icon_menu, icon_refresh, img_main_logo and thumb_company_detail.
     */
    public static int icon_back = 2131165327;
    public static int icon_back_w = 2131165328;
    public static int icon_bega = 2131165329;
    public static int icon_bega_mini = 2131165330;
    public static int icon_certify_fail = 2131165331;
    public static int icon_certify_success = 2131165332;
    public static int icon_close = 2131165333;
    public static int icon_garbage = 2131165334;
    public static int icon_juninter = 2131165335;
    public static int icon_list_edit = 2131165336;
    public static int icon_menu = 2131165337;
    public static int icon_menu_w = 2131165338;
    public static int icon_motp_edit = 2131165339;
    public static int icon_motpre = 2131165340;
    public static int icon_mymotp = 2131165341;
    public static int icon_newmotp = 2131165342;
    public static int icon_next_s = 2131165343;
    public static int icon_noting = 2131165344;
    public static int icon_qr = 2131165345;
    public static int icon_refresh = 2131165346;
    public static int icon_refresh_w = 2131165347;
    public static int icon_search = 2131165348;
    public static int icon_setting = 2131165349;
    public static int icon_setting_refresh = 2131165350;
    public static int icon_view_close = 2131165351;
    public static int icon_viewdown = 2131165352;
    public static int icon_viewmore = 2131165353;
    public static int icon_viewup = 2131165354;
    public static int img_add_motp = 2131165355;
    public static int img_main_logo = 2131165356;
    public static int img_main_logo_w = 2131165357;
    /**
     * img_num_1 to img_num_4 happen to be consecutive, 2131165358 to 2131165361, but that is a
     * property of these values only; reference each field by name.
     */
    public static int img_num_1 = 2131165358;
    public static int img_num_2 = 2131165359;
    public static int img_num_3 = 2131165360;
    public static int img_num_4 = 2131165361;
    /**
     * The five img_register fields use two-digit suffixes 01 to 05, unlike the single-digit
     * img_num series above.
     */
    public static int img_register_01 = 2131165362;
    public static int img_register_02 = 2131165363;
    public static int img_register_03 = 2131165364;
    public static int img_register_04 = 2131165365;
    public static int img_register_05 = 2131165366;
    public static int img_setting_01 = 2131165367;
    public static int img_splash_logo = 2131165368;
    /**
     * Each of the four tutorial steps has three fields: the base image plus _next and _pre. For
     * step 1 these are 2131165369, 2131165370 and 2131165371.
     */
    public static int img_tuto_01 = 2131165369;
    public static int img_tuto_01_next = 2131165370;
    public static int img_tuto_01_pre = 2131165371;
    public static int img_tuto_02 = 2131165372;
    public static int img_tuto_02_next = 2131165373;
    public static int img_tuto_02_pre = 2131165374;
    public static int img_tuto_03 = 2131165375;
    public static int img_tuto_03_next = 2131165376;
    public static int img_tuto_03_pre = 2131165377;
    public static int img_tuto_04 = 2131165378;
    public static int img_tuto_04_next = 2131165379;
    public static int img_tuto_04_pre = 2131165380;
    /**
     * The tutorial backgrounds form their own four-member series, 01 to 04, apart from the step
     * images above.
     */
    public static int img_tuto_bg_01 = 2131165381;
    public static int img_tuto_bg_02 = 2131165382;
    public static int img_tuto_bg_03 = 2131165383;
    public static int img_tuto_bg_04 = 2131165384;
    public static int otp_bg = 2131165400;
    public static int otp_num_bg = 2131165401;
    public static int qr_frame = 2131165402;
    public static int qr_ini = 2131165403;
    public static int thumb_company_detail = 2131165404;
    public static int thumb_company_detail_w = 2131165405;
    /**
     * Three tutorial indicator ids: on, off, and a separate last_off state.
     */
    public static int tutorial_indicator_last_off = 2131165408;
    public static int tutorial_indicator_off = 2131165409;
    public static int tutorial_indicator_on = 2131165410;

    private R$drawable() {
    }
}
