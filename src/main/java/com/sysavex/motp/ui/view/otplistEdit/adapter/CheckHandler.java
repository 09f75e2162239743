package com.sysavex.motp.ui.view.otplistEdit.adapter;

public interface CheckHandler{
    /**
     * Called with the row's item and the checkbox's new state. RecyclerViewAdapter always passes
     * an OtpItem.
     */
    void onCheck(Object otpItem, boolean isChecked);
}
