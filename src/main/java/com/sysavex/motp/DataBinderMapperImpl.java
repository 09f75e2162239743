/*
 * Turns inflated views into typed binding objects, and answers the reverse lookups the
 * data-binding runtime asks for. getDataBinder translates an R.layout id into a dense local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string against
 * the tag expected for that layout and constructs the matching *BindingImpl class. getLayoutId
 * goes the other way, from a tag string to an R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString maps numeric binding-variable ids to names through InnerBrLookup. All tables
 * are static, filled once during class initialization and only read afterwards, so the tag strings
 * in the switch and in InnerLayoutIdLookup must stay identical.
 */
package com.sysavex.motp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.databinding.ActivityIntroBindingImpl;
import com.sysavex.motp.databinding.ActivityMainBindingImpl;
import com.sysavex.motp.databinding.ActivitySerialReuseQrBindingImpl;
import com.sysavex.motp.databinding.ActivityTutorialBindingImpl;
import com.sysavex.motp.databinding.ContentMainBindingImpl;
import com.sysavex.motp.databinding.FragmentCsBindingImpl;
import com.sysavex.motp.databinding.FragmentGoodsInfoBindingImpl;
import com.sysavex.motp.databinding.FragmentNoticeBindingImpl;
import com.sysavex.motp.databinding.FragmentOtpBindingImpl;
import com.sysavex.motp.databinding.FragmentOtpRegistBindingImpl;
import com.sysavex.motp.databinding.FragmentOtpRegistCpidBindingImpl;
import com.sysavex.motp.databinding.FragmentOtplistBindingImpl;
import com.sysavex.motp.databinding.FragmentOtplistEditBindingImpl;
import com.sysavex.motp.databinding.FragmentPasswordSettingBindingImpl;
import com.sysavex.motp.databinding.FragmentSerialReuseApplyBindingImpl;
import com.sysavex.motp.databinding.FragmentSerialReuseApplyListBindingImpl;
import com.sysavex.motp.databinding.FragmentSerialReuseNotiBindingImpl;
import com.sysavex.motp.databinding.FragmentSerialReuseReqBindingImpl;
import com.sysavex.motp.databinding.FragmentSerialReuseReqListBindingImpl;
import com.sysavex.motp.databinding.FragmentSettingBindingImpl;
import com.sysavex.motp.databinding.FragmentSlidingMenuBindingImpl;
import com.sysavex.motp.databinding.FragmentSubUseinfoBindingImpl;
import com.sysavex.motp.databinding.FragmentTouchAuthReqBindingImpl;
import com.sysavex.motp.databinding.FragmentTouchAuthResBindingImpl;
import com.sysavex.motp.databinding.FragmentTouchAuthWaitBindingImpl;
import com.sysavex.motp.databinding.FragmentUseinfoBindingImpl;
import com.sysavex.motp.databinding.LayoutHeaderBindingImpl;
import com.sysavex.motp.databinding.LayoutMenuBindingImpl;
import com.sysavex.motp.databinding.LayoutOtplist2BindingImpl;
import com.sysavex.motp.databinding.LayoutOtplistBindingImpl;
import com.sysavex.motp.databinding.LayoutOtplistEditBindingImpl;
import com.sysavex.motp.databinding.LayoutOtplistEditBindingV23Impl;
import com.sysavex.motp.databinding.LayoutSerialReuseOtplistBindingImpl;
import com.sysavex.motp.databinding.LayoutSerialReuseOtplistHeaderBindingImpl;
import com.sysavex.motp.databinding.RecyclerviewHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts, handed the framework's layout id and root view(s); any layout
 * not listed here yields null or 0 rather than an error, so another mapper can handle it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run densely from 1 to 34 and none is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYINTRO = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSERIALREUSEQR = 3;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 4;

  private static final int LAYOUT_CONTENTMAIN = 5;

  private static final int LAYOUT_FRAGMENTCS = 6;

  private static final int LAYOUT_FRAGMENTGOODSINFO = 7;

  private static final int LAYOUT_FRAGMENTNOTICE = 8;

  private static final int LAYOUT_FRAGMENTOTP = 9;

  private static final int LAYOUT_FRAGMENTOTPREGIST = 10;

  private static final int LAYOUT_FRAGMENTOTPREGISTCPID = 11;

  private static final int LAYOUT_FRAGMENTOTPLIST = 12;

  private static final int LAYOUT_FRAGMENTOTPLISTEDIT = 13;

  private static final int LAYOUT_FRAGMENTPASSWORDSETTING = 14;

  private static final int LAYOUT_FRAGMENTSERIALREUSEAPPLY = 15;

  private static final int LAYOUT_FRAGMENTSERIALREUSEAPPLYLIST = 16;

  private static final int LAYOUT_FRAGMENTSERIALREUSENOTI = 17;

  private static final int LAYOUT_FRAGMENTSERIALREUSEREQ = 18;

  private static final int LAYOUT_FRAGMENTSERIALREUSEREQLIST = 19;

  private static final int LAYOUT_FRAGMENTSETTING = 20;

  private static final int LAYOUT_FRAGMENTSLIDINGMENU = 21;

  private static final int LAYOUT_FRAGMENTSUBUSEINFO = 22;

  private static final int LAYOUT_FRAGMENTTOUCHAUTHREQ = 23;

  private static final int LAYOUT_FRAGMENTTOUCHAUTHRES = 24;

  private static final int LAYOUT_FRAGMENTTOUCHAUTHWAIT = 25;

  private static final int LAYOUT_FRAGMENTUSEINFO = 26;

  private static final int LAYOUT_LAYOUTHEADER = 27;

  private static final int LAYOUT_LAYOUTMENU = 28;

  private static final int LAYOUT_LAYOUTOTPLIST = 29;

  private static final int LAYOUT_LAYOUTOTPLIST2 = 30;

  private static final int LAYOUT_LAYOUTOTPLISTEDIT = 31;

  private static final int LAYOUT_LAYOUTSERIALREUSEOTPLIST = 32;

  private static final int LAYOUT_LAYOUTSERIALREUSEOTPLISTHEADER = 33;

  private static final int LAYOUT_RECYCLERVIEWHEADER = 34;

  /**
   * Keys are R.layout resource ids, values are the local constants above; the initial capacity of
   * 34 equals the number of entries put below, so the array never grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Adding a layout needs four matching edits: a new constant, an entry here, a case in
    // getDataBinder's switch, and its tag in InnerLayoutIdLookup; missing any one makes that
    // layout return null or throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_serial_reuse_qr, LAYOUT_ACTIVITYSERIALREUSEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cs, LAYOUT_FRAGMENTCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_info, LAYOUT_FRAGMENTGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_regist, LAYOUT_FRAGMENTOTPREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_regist_cpid, LAYOUT_FRAGMENTOTPREGISTCPID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otplist, LAYOUT_FRAGMENTOTPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otplist_edit, LAYOUT_FRAGMENTOTPLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_setting, LAYOUT_FRAGMENTPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_reuse_apply, LAYOUT_FRAGMENTSERIALREUSEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_reuse_apply_list, LAYOUT_FRAGMENTSERIALREUSEAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_reuse_noti, LAYOUT_FRAGMENTSERIALREUSENOTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_reuse_req, LAYOUT_FRAGMENTSERIALREUSEREQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_reuse_req_list, LAYOUT_FRAGMENTSERIALREUSEREQLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sliding_menu, LAYOUT_FRAGMENTSLIDINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_useinfo, LAYOUT_FRAGMENTSUBUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touch_auth_req, LAYOUT_FRAGMENTTOUCHAUTHREQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touch_auth_res, LAYOUT_FRAGMENTTOUCHAUTHRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touch_auth_wait, LAYOUT_FRAGMENTTOUCHAUTHWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_useinfo, LAYOUT_FRAGMENTUSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu, LAYOUT_LAYOUTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otplist, LAYOUT_LAYOUTOTPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otplist2, LAYOUT_LAYOUTOTPLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otplist_edit, LAYOUT_LAYOUTOTPLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_serial_reuse_otplist, LAYOUT_LAYOUTSERIALREUSEOTPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_serial_reuse_otplist_header, LAYOUT_LAYOUTSERIALREUSEOTPLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_header, LAYOUT_RECYCLERVIEWHEADER);
  }

  /**
   * Builds the binding for a single root view, e.g. layoutId R.layout.fragment_otp maps to 9, the
   * tag must equal "layout/fragment_otp_0", and a FragmentOtpBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id absent from the table comes back as 0, which skips the whole block and ends
    // in a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a foreign layout whose
      // view has no tag returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; since every value stored in the lookup has its own case and
      // each case either returns or throws, the code after the switch is reached only when the
      // lookup missed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTRO: {
          // Calling equals on the literal means a tag that is not a String simply fails the
          // comparison and leads to the IllegalArgumentException, not a ClassCastException.
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIALREUSEQR: {
          if ("layout/activity_serial_reuse_qr_0".equals(tag)) {
            return new ActivitySerialReuseQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serial_reuse_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCS: {
          if ("layout/fragment_cs_0".equals(tag)) {
            return new FragmentCsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSINFO: {
          // Only the tag with the "layout-v16" folder prefix is accepted for this layout; a view
          // tagged "layout/fragment_goods_info_0" would fall through to the exception, and the
          // same v16 string must stay in InnerLayoutIdLookup.
          if ("layout-v16/fragment_goods_info_0".equals(tag)) {
            return new FragmentGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPREGIST: {
          if ("layout/fragment_otp_regist_0".equals(tag)) {
            return new FragmentOtpRegistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_regist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPREGISTCPID: {
          if ("layout/fragment_otp_regist_cpid_0".equals(tag)) {
            return new FragmentOtpRegistCpidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_regist_cpid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPLIST: {
          if ("layout/fragment_otplist_0".equals(tag)) {
            return new FragmentOtplistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otplist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPLISTEDIT: {
          if ("layout/fragment_otplist_edit_0".equals(tag)) {
            return new FragmentOtplistEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otplist_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDSETTING: {
          if ("layout/fragment_password_setting_0".equals(tag)) {
            return new FragmentPasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIALREUSEAPPLY: {
          if ("layout/fragment_serial_reuse_apply_0".equals(tag)) {
            return new FragmentSerialReuseApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serial_reuse_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIALREUSEAPPLYLIST: {
          if ("layout/fragment_serial_reuse_apply_list_0".equals(tag)) {
            return new FragmentSerialReuseApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serial_reuse_apply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIALREUSENOTI: {
          if ("layout/fragment_serial_reuse_noti_0".equals(tag)) {
            return new FragmentSerialReuseNotiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serial_reuse_noti is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIALREUSEREQ: {
          if ("layout/fragment_serial_reuse_req_0".equals(tag)) {
            return new FragmentSerialReuseReqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serial_reuse_req is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIALREUSEREQLIST: {
          if ("layout/fragment_serial_reuse_req_list_0".equals(tag)) {
            return new FragmentSerialReuseReqListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serial_reuse_req_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDINGMENU: {
          if ("layout/fragment_sliding_menu_0".equals(tag)) {
            return new FragmentSlidingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sliding_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBUSEINFO: {
          if ("layout/fragment_sub_useinfo_0".equals(tag)) {
            return new FragmentSubUseinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_useinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUCHAUTHREQ: {
          if ("layout/fragment_touch_auth_req_0".equals(tag)) {
            return new FragmentTouchAuthReqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touch_auth_req is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUCHAUTHRES: {
          if ("layout/fragment_touch_auth_res_0".equals(tag)) {
            return new FragmentTouchAuthResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touch_auth_res is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUCHAUTHWAIT: {
          if ("layout/fragment_touch_auth_wait_0".equals(tag)) {
            return new FragmentTouchAuthWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touch_auth_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEINFO: {
          if ("layout/fragment_useinfo_0".equals(tag)) {
            return new FragmentUseinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_useinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENU: {
          if ("layout/layout_menu_0".equals(tag)) {
            return new LayoutMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOTPLIST: {
          if ("layout/layout_otplist_0".equals(tag)) {
            return new LayoutOtplistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_otplist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOTPLIST2: {
          if ("layout/layout_otplist2_0".equals(tag)) {
            return new LayoutOtplist2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_otplist2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOTPLISTEDIT: {
          // This layout has two accepted tags that share one R.layout id, so the tag alone decides
          // which class is built: the "layout-v23" tag gives LayoutOtplistEditBindingV23Impl, and
          // the plain "layout" tag gives LayoutOtplistEditBindingImpl.
          if ("layout-v23/layout_otplist_edit_0".equals(tag)) {
            return new LayoutOtplistEditBindingV23Impl(component, view);
          }
          // Checked second; a tag matching neither string throws below rather than defaulting to
          // either class.
          if ("layout/layout_otplist_edit_0".equals(tag)) {
            return new LayoutOtplistEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_otplist_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERIALREUSEOTPLIST: {
          if ("layout/layout_serial_reuse_otplist_0".equals(tag)) {
            return new LayoutSerialReuseOtplistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_serial_reuse_otplist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERIALREUSEOTPLISTHEADER: {
          if ("layout/layout_serial_reuse_otplist_header_0".equals(tag)) {
            return new LayoutSerialReuseOtplistHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_serial_reuse_otplist_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWHEADER: {
          if ("layout/recyclerview_header_0".equals(tag)) {
            return new RecyclerviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_header is invalid. Received: " + tag);
        }
      }
    }
    // Null here means only that the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout whose content is spread over several root views, identified by the tag
   * of the first one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means unknown layout and leads straight to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag on the first view still throws, even though the switch
      // below has no cases.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so a known layout with a tag falls through and
      // the method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a view tag string back to its R.layout id,
   * returning 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap is keyed by the full tag including the folder prefix, e.g.
    // "layout-v16/fragment_goods_info_0" finds R.layout.fragment_goods_info, while
    // "layout/fragment_goods_info_0" is absent and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; the ternary turns a missing key into 0 instead of
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name, e.g. 5 gives "Otp" and 0 gives "_all";
   * SparseArray.get returns null for an id not in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a new androidx base-adapters mapper on every call, so the
   * framework consults that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable name table in a nested class, so the table is built only when sKeys
   * is first accessed, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 34 matches the entries put below, ids 0 through 33, so the array never
     * grows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Ids 1 to 30 are the capitalised names in alphabetical order; the lowercase names follow
      // with ids 31 to 33.
      sKeys.put(1, "CsFrag");
      sKeys.put(2, "GoodsInfoFrag");
      sKeys.put(3, "Main");
      sKeys.put(4, "NoticeFrag");
      sKeys.put(5, "Otp");
      sKeys.put(6, "OtpItem");
      sKeys.put(7, "OtpItemHeader");
      sKeys.put(8, "OtpList");
      sKeys.put(9, "OtpListEdit");
      sKeys.put(10, "OtpListModel");
      sKeys.put(11, "OtpRegist");
      sKeys.put(12, "OtpRegistCpid");
      sKeys.put(13, "PasswordSetting");
      sKeys.put(14, "SerialReuseApply");
      sKeys.put(15, "SerialReuseApplyList");
      sKeys.put(16, "SerialReuseApplyQr");
      sKeys.put(17, "SerialReuseNoti");
      sKeys.put(18, "SerialReuseReq");
      sKeys.put(19, "SerialReuseReqList");
      sKeys.put(20, "ServiceItem");
      sKeys.put(21, "ServiceListModel");
      sKeys.put(22, "SettingFrag");
      sKeys.put(23, "SettingItem");
      sKeys.put(24, "SlidingMenu");
      sKeys.put(25, "SubUseInfoFrag");
      sKeys.put(26, "TouchAuthReq");
      sKeys.put(27, "TouchAuthRes");
      sKeys.put(28, "TouchAuthWait");
      sKeys.put(29, "Tutorial");
      sKeys.put(30, "UseInfoFrag");
      // Id 0 is put out of numeric order, which does no harm because SparseArray keeps its keys
      // sorted whatever the insertion order.
      sKeys.put(0, "_all");
      sKeys.put(31, "handler");
      sKeys.put(32, "otpList");
      sKeys.put(33, "serviceList");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, built on first access to sKeys like InnerBrLookup; each
   * key must match, character for character, the string compared in getDataBinder's switch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 35 entries for 34 layouts because layout_otplist_edit has two tags; a requested
     * capacity of 35 rounds up to 64 buckets with a resize threshold of 48 at the default 0.75
     * load factor, so inserting 35 keys never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_serial_reuse_qr_0", R.layout.activity_serial_reuse_qr);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/fragment_cs_0", R.layout.fragment_cs);
      // Only the v16-prefixed tag is registered for this layout, mirroring the single string
      // accepted in getDataBinder.
      sKeys.put("layout-v16/fragment_goods_info_0", R.layout.fragment_goods_info);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_otp_regist_0", R.layout.fragment_otp_regist);
      sKeys.put("layout/fragment_otp_regist_cpid_0", R.layout.fragment_otp_regist_cpid);
      sKeys.put("layout/fragment_otplist_0", R.layout.fragment_otplist);
      sKeys.put("layout/fragment_otplist_edit_0", R.layout.fragment_otplist_edit);
      sKeys.put("layout/fragment_password_setting_0", R.layout.fragment_password_setting);
      sKeys.put("layout/fragment_serial_reuse_apply_0", R.layout.fragment_serial_reuse_apply);
      sKeys.put("layout/fragment_serial_reuse_apply_list_0", R.layout.fragment_serial_reuse_apply_list);
      sKeys.put("layout/fragment_serial_reuse_noti_0", R.layout.fragment_serial_reuse_noti);
      sKeys.put("layout/fragment_serial_reuse_req_0", R.layout.fragment_serial_reuse_req);
      sKeys.put("layout/fragment_serial_reuse_req_list_0", R.layout.fragment_serial_reuse_req_list);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sliding_menu_0", R.layout.fragment_sliding_menu);
      sKeys.put("layout/fragment_sub_useinfo_0", R.layout.fragment_sub_useinfo);
      sKeys.put("layout/fragment_touch_auth_req_0", R.layout.fragment_touch_auth_req);
      sKeys.put("layout/fragment_touch_auth_res_0", R.layout.fragment_touch_auth_res);
      sKeys.put("layout/fragment_touch_auth_wait_0", R.layout.fragment_touch_auth_wait);
      sKeys.put("layout/fragment_useinfo_0", R.layout.fragment_useinfo);
      sKeys.put("layout/layout_header_0", R.layout.layout_header);
      sKeys.put("layout/layout_menu_0", R.layout.layout_menu);
      sKeys.put("layout/layout_otplist_0", R.layout.layout_otplist);
      sKeys.put("layout/layout_otplist2_0", R.layout.layout_otplist2);
      // Both the v23 and the plain tag map to the same R.layout id, matching the two-way branch in
      // getDataBinder that picks the binding class by tag.
      sKeys.put("layout-v23/layout_otplist_edit_0", R.layout.layout_otplist_edit);
      // Distinct keys, so neither put overwrites the other; removing either one makes getLayoutId
      // return 0 for views inflated from that folder variant.
      sKeys.put("layout/layout_otplist_edit_0", R.layout.layout_otplist_edit);
      sKeys.put("layout/layout_serial_reuse_otplist_0", R.layout.layout_serial_reuse_otplist);
      sKeys.put("layout/layout_serial_reuse_otplist_header_0", R.layout.layout_serial_reuse_otplist_header);
      sKeys.put("layout/recyclerview_header_0", R.layout.recyclerview_header);
    }
  }
}
