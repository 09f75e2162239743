package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for res/layout-v23/layout_otplist_edit.xml (tag "layout-v23/layout_otplist_edit_0"),
 * used from API 23. Same views, indexes and bindings as LayoutOtplistEditBindingImpl; the
 * layouts differ only in how the checkbox cell takes taps.
 */
public class LayoutOtplistEditBindingV23Impl extends LayoutOtplistEditBindingImpl {

    public LayoutOtplistEditBindingV23Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
