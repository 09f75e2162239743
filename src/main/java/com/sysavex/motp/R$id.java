/*
 * Maps each view and element name to an integer id in a mutable public static int. Because the
 * fields are not final, they are not constant expressions, so a switch over an id must be written
 * as an if-else chain compared against these fields. Every id is a plain int, so a layout id such
 * as R$layout.content_main (2131427360) compiles where a view id is expected and only yields the
 * wrong value. Several names here reuse names from the other resource classes with different
 * numbers. Numbered series and paired on and off views each need their own field. Values rise in
 * field order, and no two fields here share one.
 */
package com.sysavex.motp;

public final class R$id {
    /**
     * The first id in this class; names are ordered by ASCII code, so camelCase btn fields precede
     * the snake_case btn_ fields below.
     */
    public static int barcodeView = 2131230788;
    public static int btnBack = 2131230793;
    public static int btnDelete = 2131230794;
    public static int btnDone = 2131230795;
    public static int btnEdit = 2131230796;
    public static int btnFirst = 2131230797;
    public static int btnMenu = 2131230798;
    public static int btnQr = 2131230799;
    public static int btnRefresh = 2131230800;
    public static int btnRefusal = 2131230801;
    public static int btnRegist = 2131230802;
    public static int btnRegistDirectly = 2131230803;
    public static int btnReuse = 2131230804;
    public static int btnReuseReq = 2131230805;
    public static int btnScreenShot = 2131230806;
    public static int btnSerialModifyCheck = 2131230807;
    public static int btnStart = 2131230808;
    public static int btnTouchAuth = 2131230809;
    public static int btnUpdateUserSerial = 2131230810;
    /**
     * The btn_ snake_case ids form a separate group from the camelCase btn ids above; btn_cs and
     * btnBack, for example, are unrelated fields.
     */
    public static int btn_chang_pw = 2131230811;
    public static int btn_cs = 2131230812;
    public static int btn_faq = 2131230813;
    public static int btn_fee_info = 2131230814;
    public static int btn_goods_info = 2131230815;
    public static int btn_noti_push = 2131230816;
    public static int btn_notice = 2131230817;
    public static int btn_pw_info = 2131230818;
    public static int btn_time_sync = 2131230819;
    public static int btn_use_info = 2131230820;
    /**
     * butt is an id in its own right, distinct from every btn field.
     */
    public static int butt = 2131230821;
    /**
     * cbDelete is a different id from layoutCbDelete (2131230964), so the two must not be swapped.
     */
    public static int cbDelete = 2131230824;
    public static int circularSeekBar = 2131230832;
    public static int cl_sliding_menu = 2131230833;
    /**
     * The con_mymotp, et_mymotp and imageview_mymotp groups share the same four name endings:
     * none, _re_register, _register and _setting. Each combination has its own id.
     */
    public static int con_mymotp = 2131230838;
    public static int con_mymotp_re_register = 2131230839;
    public static int con_mymotp_register = 2131230840;
    public static int con_mymotp_setting = 2131230841;
    public static int content_main = 2131230845;
    /**
     * These four et fields are camelCase ids, separate from the et_mymotp snake_case group that
     * follows.
     */
    public static int etCpid = 2131230867;
    public static int etOldPassword = 2131230868;
    public static int etPassword = 2131230869;
    public static int etSerial = 2131230870;
    public static int et_mymotp = 2131230871;
    public static int et_mymotp_re_register = 2131230872;
    public static int et_mymotp_register = 2131230873;
    public static int et_mymotp_setting = 2131230874;
    public static int fab = 2131230879;
    public static int fragment = 2131230888;
    public static int fragment_menu = 2131230890;
    /**
     * The gl ids are individual fields; glOtpBg1 and glOtpBg2 are consecutive, 2131230895 and
     * 2131230896, as are glQr1 and glQr2.
     */
    public static int glBtn = 2131230892;
    public static int glIv = 2131230893;
    public static int glMenuEnd = 2131230894;
    public static int glOtpBg1 = 2131230895;
    public static int glOtpBg2 = 2131230896;
    public static int glQr1 = 2131230897;
    public static int glQr2 = 2131230898;
    public static int header = 2131230903;
    public static int icon_imageview = 2131230909;
    public static int imageview_close = 2131230913;
    public static int imageview_mymotp = 2131230914;
    public static int imageview_mymotp_re_register = 2131230915;
    public static int imageview_mymotp_register = 2131230916;
    public static int imageview_mymotp_setting = 2131230917;
    public static int ivAd = 2131230922;
    public static int ivBg = 2131230923;
    public static int ivEdit = 2131230924;
    public static int ivFail = 2131230925;
    /**
     * Four numbered indicator ids plus ivIndicatorOn, a fifth and separate id.
     */
    public static int ivIndicator1 = 2131230926;
    public static int ivIndicator2 = 2131230927;
    public static int ivIndicator3 = 2131230928;
    public static int ivIndicator4 = 2131230929;
    public static int ivIndicatorOn = 2131230930;
    public static int ivLogo = 2131230931;
    public static int ivMore = 2131230932;
    public static int ivNone = 2131230933;
    public static int ivNothing = 2131230934;
    public static int ivOtpBg = 2131230935;
    /**
     * ivPassword1 to 6 and ivPasswordOn1 to 6 are twelve separate ids. For example, ivPassword1 is
     * 2131230936 and ivPasswordOn1 is 2131230942. Their containers are layoutPassword and
     * layoutPasswordOn.
     */
    public static int ivPassword1 = 2131230936;
    public static int ivPassword2 = 2131230937;
    public static int ivPassword3 = 2131230938;
    public static int ivPassword4 = 2131230939;
    public static int ivPassword5 = 2131230940;
    public static int ivPassword6 = 2131230941;
    public static int ivPasswordOn1 = 2131230942;
    public static int ivPasswordOn2 = 2131230943;
    public static int ivPasswordOn3 = 2131230944;
    public static int ivPasswordOn4 = 2131230945;
    public static int ivPasswordOn5 = 2131230946;
    public static int ivPasswordOn6 = 2131230947;
    public static int ivQr = 2131230948;
    /**
     * ivReuse1 to 4 and ivReuseNum1 to 4 are two parallel series of four ids each.
     */
    public static int ivReuse1 = 2131230949;
    public static int ivReuse2 = 2131230950;
    public static int ivReuse3 = 2131230951;
    public static int ivReuse4 = 2131230952;
    public static int ivReuseNum1 = 2131230953;
    public static int ivReuseNum2 = 2131230954;
    public static int ivReuseNum3 = 2131230955;
    public static int ivReuseNum4 = 2131230956;
    public static int ivSuccess = 2131230957;
    public static int ivTitle = 2131230958;
    /**
     * Next comes before Pre here only because of name order; the ids are 2131230959 and
     * 2131230960.
     */
    public static int ivTutorialNext = 2131230959;
    public static int ivTutorialPre = 2131230960;
    public static int layoutBg = 2131230963;
    public static int layoutCbDelete = 2131230964;
    public static int layoutHeader = 2131230965;
    public static int layoutIndicator = 2131230966;
    public static int layoutOtpList = 2131230967;
    public static int layoutOtpNone = 2131230968;
    /**
     * layoutPassword and layoutPasswordOn are distinct container ids, 2131230969 and 2131230970.
     */
    public static int layoutPassword = 2131230969;
    public static int layoutPasswordOn = 2131230970;
    public static int layoutSerial = 2131230971;
    public static int layoutSerialReuseReq = 2131230972;
    public static int layoutTutorial = 2131230973;
    public static int layoutTutorialContent = 2131230974;
    public static int layoutTutorialImg = 2131230975;
    /**
     * The lin_ row ids share some endings with the btn_ ids above, for example lin_cs and btn_cs,
     * but each is a separate number.
     */
    public static int lin_active_pw = 2131230978;
    public static int lin_app_version = 2131230979;
    public static int lin_change_pw = 2131230980;
    public static int lin_cs = 2131230981;
    public static int lin_faq = 2131230982;
    public static int lin_fee_info = 2131230983;
    public static int lin_goods_info = 2131230984;
    public static int lin_latest_version = 2131230985;
    public static int lin_noti_push = 2131230986;
    public static int lin_notice = 2131230987;
    public static int lin_pw_info = 2131230988;
    public static int lin_sync_time = 2131230989;
    public static int lin_use_info = 2131230990;
    /**
     * main and main_cons are distinct ids, 2131230995 and 2131230996.
     */
    public static int main = 2131230995;
    public static int main_cons = 2131230996;
    public static int next_imageview = 2131231007;
    public static int progressBar = 2131231023;
    /**
     * round and square, further down, are separate ids.
     */
    public static int round = 2131231030;
    public static int rvOtpList = 2131231031;
    public static int search_bg_imageview = 2131231043;
    public static int search_edittext = 2131231047;
    public static int search_icon_imageview = 2131231049;
    public static int search_layout = 2131231050;
    public static int sliding_layout = 2131231061;
    public static int square = 2131231072;
    public static int subtitle_tv = 2131231082;
    public static int switch_active_pw = 2131231083;
    /**
     * test and tvTest (2131231143) are different fields.
     */
    public static int test = 2131231098;
    public static int title_tv = 2131231113;
    public static int trans_view = 2131231117;
    public static int tvAnnounce = 2131231123;
    public static int tvComp = 2131231124;
    public static int tvCompany = 2131231125;
    public static int tvContent = 2131231126;
    /**
     * tvContent, tvContent1 and tvContent2 are three distinct ids, 2131231126 to 2131231128.
     */
    public static int tvContent1 = 2131231127;
    public static int tvContent2 = 2131231128;
    public static int tvContext = 2131231129;
    public static int tvEditDone = 2131231130;
    public static int tvNoti = 2131231131;
    /**
     * tvOTP and tvOtp differ only in letter case. Java treats them as two fields, with values
     * 2131231132 and 2131231133, so the exact spelling picks the view.
     */
    public static int tvOTP = 2131231132;
    public static int tvOtp = 2131231133;
    public static int tvRegistDirect = 2131231134;
    /**
     * Four tvReuseContent ids, 1 to 4, followed by tvReuseTitle.
     */
    public static int tvReuseContent1 = 2131231135;
    public static int tvReuseContent2 = 2131231136;
    public static int tvReuseContent3 = 2131231137;
    public static int tvReuseContent4 = 2131231138;
    public static int tvReuseTitle = 2131231139;
    public static int tvSerial = 2131231140;
    public static int tvSerialNum = 2131231141;
    public static int tvSubContent = 2131231142;
    public static int tvTest = 2131231143;
    public static int tvTitle = 2131231144;
    public static int tvTouchOTP = 2131231145;
    /**
     * The tv_ snake_case ids are separate from camelCase ids with similar endings, such as
     * tvContent.
     */
    public static int tv_app_version = 2131231146;
    public static int tv_app_version_update = 2131231147;
    public static int tv_cs_phone = 2131231148;
    public static int tv_cs_web = 2131231149;
    public static int tv_fee_info = 2131231150;
    public static int tv_latst_version = 2131231151;
    public static int tv_pw_info = 2131231152;
    public static int vpBg = 2131231164;
    public static int webView = 2131231165;
    /**
     * The two zxing_ ids are ordinary int fields like the rest.
     */
    public static int zxing_barcode_surface = 2131231172;
    public static int zxing_viewfinder_view = 2131231182;

    private R$id() {
    }
}
