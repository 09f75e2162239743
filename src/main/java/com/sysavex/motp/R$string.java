/*
 * Maps each string name to an integer resource id in a mutable public static int. The class holds
 * only ids, not the text, so the wording for a given id cannot be read here. Names fall into
 * prefixed families such as api_error_, dlg, serialReuse, settingMenu and touch_auth. Several
 * names match fields in other resource classes with different numbers. Two fields here differ only
 * in letter case. Every value is a plain int, so passing a string id where a view or color id is
 * expected still compiles. Values rise in field order.
 */
package com.sysavex.motp;

public final class R$string {
    public static int anim_check = 2131623976;
    /**
     * The api_error family has seven ids; the success counterpart, api_success_update_serial,
     * follows as a separate field.
     */
    public static int api_error_app_version = 2131623977;
    public static int api_error_otp = 2131623978;
    public static int api_error_rescode_default = 2131623979;
    public static int api_error_serial_modify = 2131623980;
    public static int api_error_service = 2131623981;
    public static int api_error_time_sync = 2131623982;
    public static int api_error_update_serial = 2131623983;
    public static int api_success_update_serial = 2131623984;
    public static int app_name = 2131623985;
    public static int approval = 2131623987;
    /**
     * The three bega_ fields are distinct ids and are taken as named.
     */
    public static int bega_cpid = 2131623988;
    public static int bega_new_name = 2131623989;
    public static int bega_old_name = 2131623990;
    /**
     * btnDone and btnStart also exist in R$id; here btnDone is 2131623993, while R$id.btnDone is
     * 2131230795.
     */
    public static int btnCancel = 2131623992;
    public static int btnDone = 2131623993;
    public static int btnStart = 2131623994;
    /**
     * Two announce ids cover the actived and deactived cases, and the deactived case has its own
     * title id.
     */
    public static int changePwActivedAnnounce = 2131623995;
    public static int changePwDeactivedAnnounce = 2131623996;
    public static int changePwDeactivedAnnounceTitle = 2131623997;
    /**
     * This line and the other service-configuration fields below hold only the int ids of those
     * string resources.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131624000;
    public static int compName = 2131624019;
    /**
     * csContent1 to csContent8 run consecutively, 2131624020 to 2131624027, but each should still
     * be referenced by name.
     */
    public static int csContent1 = 2131624020;
    public static int csContent2 = 2131624021;
    public static int csContent3 = 2131624022;
    public static int csContent4 = 2131624023;
    public static int csContent5 = 2131624024;
    public static int csContent6 = 2131624025;
    public static int csContent7 = 2131624026;
    public static int csContent8 = 2131624027;
    /**
     * The three default_notification_channel ids cover the description, the id and the name.
     */
    public static int default_notification_channel_description = 2131624028;
    public static int default_notification_channel_id = 2131624029;
    public static int default_notification_channel_name = 2131624030;
    public static int default_web_client_id = 2131624031;
    public static int delete_check_btn = 2131624032;
    public static int delete_check_contents = 2131624033;
    public static int delete_title = 2131624034;
    /**
     * The permission dialog ids name one error comment per permission kind, plus a noti title and
     * contents pair.
     */
    public static int dialog_permission_call_phone_error_comment = 2131624035;
    public static int dialog_permission_camera_error_comment = 2131624036;
    public static int dialog_permission_noti_contents = 2131624037;
    public static int dialog_permission_noti_title = 2131624038;
    public static int dialog_permission_phone_error_comment = 2131624039;
    public static int dialog_permission_read_storage_error_comment = 2131624040;
    public static int dialog_permission_write_storage_error_comment = 2131624041;
    /**
     * The dlgError family covers the general error, inflate and password cases, with the password
     * cases split into change, form, incorrect, reset and verify variants.
     */
    public static int dlgError = 2131624042;
    public static int dlgErrorInflateContent = 2131624043;
    public static int dlgErrorInflateTitle = 2131624044;
    public static int dlgErrorPasswordChangeSuccess = 2131624045;
    public static int dlgErrorPasswordForm = 2131624046;
    public static int dlgErrorPasswordIncorrect = 2131624047;
    public static int dlgErrorPasswordResetOtp = 2131624048;
    public static int dlgErrorPasswordVerify = 2131624049;
    public static int dlgErrorPasswordVerifyExistingPw = 2131624050;
    public static int dlgErrorPasswordVerifyInputIsEmpty = 2131624051;
    public static int dlgErrorPasswordVerifyNewPw = 2131624052;
    /**
     * These dlg ids cover the registration, time sync and update dialogs, and dlgUpdate has two
     * message variants.
     */
    public static int dlgOldPasswordChange = 2131624053;
    public static int dlgRegistComplete = 2131624054;
    public static int dlgRegistContent = 2131624055;
    public static int dlgRegistCpidContent = 2131624056;
    public static int dlgRegistIsExist = 2131624057;
    public static int dlgTitleTimeSyncError = 2131624058;
    public static int dlgUpdate = 2131624059;
    public static int dlgUpdateMsgMandatoryUpdate = 2131624060;
    public static int dlgUpdateMsgSelectUpdate = 2131624061;
    public static int dlg_cs_call = 2131624062;
    public static int editDone = 2131624063;
    public static int exit = 2131624064;
    /**
     * These lines hold resource ids only; the configured text lives in the string resources they
     * point to.
     */
    public static int firebase_database_url = 2131624068;
    public static int gcm_defaultSenderId = 2131624069;
    public static int goodsInfoContent1 = 2131624070;
    public static int goodsInfoContent2 = 2131624071;
    public static int google_api_key = 2131624072;
    public static int google_app_id = 2131624073;
    public static int google_crash_reporting_api_key = 2131624074;
    public static int google_storage_bucket = 2131624075;
    public static int list_edit = 2131624077;
    public static int market_url_default = 2131624078;
    /**
     * The numeric suffixes are part of the names. network_error_msg_66 is 2131624083, right after
     * _62 at 2131624082, so the suffix and the id do not move together.
     */
    public static int network_error_msg_60 = 2131624080;
    public static int network_error_msg_61 = 2131624081;
    public static int network_error_msg_62 = 2131624082;
    public static int network_error_msg_66 = 2131624083;
    public static int network_fail_message = 2131624084;
    public static int otpCopy = 2131624085;
    public static int otpListTvContent = 2131624086;
    public static int otpTvSerial = 2131624087;
    public static int otp_fee_info = 2131624088;
    public static int otp_pw_info = 2131624089;
    /**
     * Two ids, one for the issued state and one for the not-issued state.
     */
    public static int otp_state_is_issued = 2131624090;
    public static int otp_state_is_not_issued = 2131624091;
    /**
     * The passwordChange and password content ids are separate families; the change family starts
     * at 0, and the other starts at 1.
     */
    public static int passwordChangeTvContent0 = 2131624092;
    public static int passwordChangeTvContent1 = 2131624093;
    public static int passwordChangeTvContent2 = 2131624094;
    public static int passwordTvContent1 = 2131624095;
    public static int passwordTvContent2 = 2131624096;
    public static int project_id = 2131624102;
    public static int push_title = 2131624103;
    public static int pw_change_fail = 2131624104;
    public static int refusal = 2131624105;
    /**
     * Three registCpid ids for the button, hint and content, then registTitle.
     */
    public static int registCpidBtnRegist = 2131624106;
    public static int registCpidEtHint = 2131624107;
    public static int registCpidTvContent1 = 2131624108;
    public static int registTitle = 2131624109;
    public static int rooting_check = 2131624110;
    /**
     * screen_save and screen_save_fail are paired outcomes; screenshot_load_error is a separate
     * id.
     */
    public static int screen_save = 2131624111;
    public static int screen_save_fail = 2131624112;
    public static int screenshot_load_error = 2131624113;
    /**
     * The serialReuseApplyQr ids cover the back, noti and screenshot texts, followed by the apply
     * serial hint and noti.
     */
    public static int serialReuseApplyQrBack = 2131624115;
    public static int serialReuseApplyQrNoti = 2131624116;
    public static int serialReuseApplyQrScreenShot = 2131624117;
    public static int serialReuseApplySerialHint = 2131624118;
    public static int serialReuseApplyTvNoti = 2131624119;
    public static int serialReuseBtnScreenShot = 2131624120;
    /**
     * The three serialReuseTvContent1 ids are numbered _1 to _3, and serialReuseTvContent2 has no
     * sub-number.
     */
    public static int serialReuseTvContent1_1 = 2131624121;
    public static int serialReuseTvContent1_2 = 2131624122;
    public static int serialReuseTvContent1_3 = 2131624123;
    public static int serialReuseTvContent2 = 2131624124;
    public static int serialReuseTvHeader = 2131624125;
    public static int serialReuseTvNoti = 2131624126;
    /**
     * The serialReuseTvReuseContent ids form four groups. Groups 1 to 3 run _1 to _3, while group
     * 4 runs _0 to _2, so index arithmetic across groups does not line up.
     */
    public static int serialReuseTvReuseContent1_1 = 2131624127;
    public static int serialReuseTvReuseContent1_2 = 2131624128;
    public static int serialReuseTvReuseContent1_3 = 2131624129;
    public static int serialReuseTvReuseContent2_1 = 2131624130;
    public static int serialReuseTvReuseContent2_2 = 2131624131;
    public static int serialReuseTvReuseContent2_3 = 2131624132;
    public static int serialReuseTvReuseContent3_1 = 2131624133;
    public static int serialReuseTvReuseContent3_2 = 2131624134;
    public static int serialReuseTvReuseContent3_3 = 2131624135;
    public static int serialReuseTvReuseContent4_0 = 2131624136;
    public static int serialReuseTvReuseContent4_1 = 2131624137;
    public static int serialReuseTvReuseContent4_2 = 2131624138;
    public static int serialReuseTvReuseTitle = 2131624139;
    public static int serialReuseTvSerialModifyCheck = 2131624140;
    /**
     * serialReuseTvTitle (2131624141) and serialReuseTvtitle (2131624143) differ only in letter
     * case and are separate fields.
     */
    public static int serialReuseTvTitle = 2131624141;
    public static int serialReuseTvUpdateUserSerial = 2131624142;
    public static int serialReuseTvtitle = 2131624143;
    /**
     * serial_modify and serial_modify_success are distinct ids, apart from the
     * api_error_serial_modify id above.
     */
    public static int serial_modify = 2131624144;
    public static int serial_modify_success = 2131624145;
    /**
     * The eight settingMenu ids are each one entry; settingTitle follows as its own field.
     */
    public static int settingMenuActivePw = 2131624146;
    public static int settingMenuAppVersion = 2131624147;
    public static int settingMenuChangePw = 2131624148;
    public static int settingMenuGoodsinfo = 2131624149;
    public static int settingMenuLatestVersion = 2131624150;
    public static int settingMenuNotiPush = 2131624151;
    public static int settingMenuSyncTime = 2131624152;
    public static int settingMenuUseInfo = 2131624153;
    public static int settingTitle = 2131624154;
    /**
     * The four slidingMenu ids end in the same words as the mymotp view ids in R$id, but they are
     * string ids.
     */
    public static int slidingMenuMymotp = 2131624155;
    public static int slidingMenuReRegister = 2131624156;
    public static int slidingMenuRegister = 2131624157;
    public static int slidingMenuSetting = 2131624158;
    public static int subUseFeeInfoTitle = 2131624160;
    public static int subUsePwInfoTitle = 2131624161;
    /**
     * The timesync ids cover three outcomes: fail, empty list and success.
     */
    public static int timesync_fail_msg = 2131624162;
    public static int timesync_no_list_msg = 2131624163;
    public static int timesync_success_msg = 2131624164;
    /**
     * The touch_auth family holds sixteen ids, including two fail variants and the request,
     * success and refusal texts; touch_auth_aleady_completetd is taken as named.
     */
    public static int touch_auth = 2131624165;
    public static int touch_auth_aleady_completetd = 2131624166;
    public static int touch_auth_announce = 2131624167;
    public static int touch_auth_expired = 2131624168;
    public static int touch_auth_fail1 = 2131624169;
    public static int touch_auth_fail2 = 2131624170;
    public static int touch_auth_first_screen = 2131624171;
    public static int touch_auth_invalid_request = 2131624172;
    public static int touch_auth_no_request = 2131624173;
    public static int touch_auth_not_in_touch_auth_data_list = 2131624174;
    public static int touch_auth_not_touch_store = 2131624175;
    public static int touch_auth_nothing = 2131624176;
    public static int touch_auth_refusal = 2131624177;
    public static int touch_auth_regist_direct = 2131624178;
    public static int touch_auth_request_is = 2131624179;
    public static int touch_auth_success = 2131624180;
    /**
     * There are four tutorialTvContent ids but three tutorialTvSubContent ids.
     */
    public static int tutorialTvContent1 = 2131624181;
    public static int tutorialTvContent2 = 2131624182;
    public static int tutorialTvContent3 = 2131624183;
    public static int tutorialTvContent4 = 2131624184;
    public static int tutorialTvSubContent1 = 2131624185;
    public static int tutorialTvSubContent2 = 2131624186;
    public static int tutorialTvSubContent3 = 2131624187;
    /**
     * The three useInfo ids cover cs, faq and notice.
     */
    public static int useInfoCs = 2131624188;
    public static int useInfoFaq = 2131624189;
    public static int useInfoNotice = 2131624190;

    private R$string() {
    }
}
