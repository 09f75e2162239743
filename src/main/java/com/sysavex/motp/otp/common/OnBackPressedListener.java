package com.sysavex.motp.otp.common;

/**
 * <p>
 * 뒤로 가기 버튼 누름을 처리하기위한 인터페이스
 * </p>
 */

public interface OnBackPressedListener {
    /**
     * 뒤로 가기 버튼 리스너
     * @return true | false
     */
    boolean onBackPressed();
}
