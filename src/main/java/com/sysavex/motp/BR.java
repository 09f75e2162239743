/*
 * Integer ids for every bindable variable across the layouts. A binding's setVariable compares the
 * id it receives against these constants to choose a setter, and setters pass the same id to
 * notifyPropertyChanged. Since variables are matched by number, the ids have to stay unique.
 */
package com.sysavex.motp;

/**
 * Variable ids of the data binding layouts, as the data binding compiler would generate them. The
 * values match DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * Id 0 stands for the whole object rather than one property: ActivityMainBindingImpl marks an
   * included binding dirty only when the reported change carries this id.
   */
  public static final int _all = 0;

  public static final int csFrag = 1;

  public static final int goodsInfoFrag = 2;

  public static final int main = 3;

  public static final int noticeFrag = 4;

  public static final int otp = 5;

  public static final int otpItem = 6;

  public static final int otpItemHeader = 7;

  // Kept as spelled in InnerBrLookup: lower-camel "otpList" is already id 32.
  public static final int OtpList = 8;

  public static final int otpListEdit = 9;

  public static final int otpListModel = 10;

  public static final int otpRegist = 11;

  public static final int otpRegistCpid = 12;

  public static final int passwordSetting = 13;

  public static final int serialReuseApply = 14;

  public static final int serialReuseApplyList = 15;

  public static final int serialReuseApplyQr = 16;

  public static final int serialReuseNoti = 17;

  public static final int serialReuseReq = 18;

  public static final int serialReuseReqList = 19;

  public static final int serviceItem = 20;

  public static final int serviceListModel = 21;

  /**
   * FragmentSettingBindingImpl.setVariable dispatches on this id and on settingItem below; an id
   * matching neither returns false.
   */
  public static final int settingFrag = 22;

  public static final int settingItem = 23;

  public static final int slidingMenu = 24;

  public static final int subUseInfoFrag = 25;

  public static final int touchAuthReq = 26;

  public static final int touchAuthRes = 27;

  public static final int touchAuthWait = 28;

  public static final int tutorial = 29;

  public static final int useInfoFrag = 30;

  public static final int handler = 31;

  public static final int otpList = 32;

  public static final int serviceList = 33;
}
