/*
 * Receives an OTP item and its new checked state from the edit list's delete checkbox.
 */
package com.sysavex.motp.ui.view.otplistEdit.adapter;

import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem;

public interface CheckHandler{
    void onCheck(OtpItem otpItem, boolean isChecked);
}
