/*
 * Carries the result of an OTP registration step in static fields shared through the single
 * INSTANCE: a response code, popup text and the OTP model. Each getter returns null until its
 * setter has run.
 */
package com.sysavex.motp.ui.view.otpregist.viewModel;

import com.sysavex.motp.data.model.OTPModel;

public final class OtpRegistObserver {

    private static String rescode;
    private static String popString;   //!< popup contents string
    private static OTPModel otpModel;      //!< OTP item model

    private OtpRegistObserver() {
    }

    public static final OtpRegistObserver INSTANCE  = new OtpRegistObserver();

    public String getRescode() {
        return rescode;
    }

    public void setRescode(String str) {
        rescode = str;
    }

    public String getPopString() {
        return popString;
    }

    public void setPopString(String popString) {
        // this.popString still writes the static field, so the value is shared like the others.
        this.popString = popString;
    }

    public OTPModel getOtpModel() {
        return otpModel;
    }

    public void setOtpModel(OTPModel model) {
        this.otpModel = model;
    }
}
