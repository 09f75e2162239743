/*
 * Declares the binding for the settings screen layout. It holds final references to the screen's
 * buttons, two SwitchCompat toggles, LinearLayout rows and version TextViews. It keeps a
 * SettingFragment and a SettingItem as bindable variables whose setters a subclass supplies.
 * Static factories inflate fragment_setting or bind an already inflated view, and callers then set
 * the variables on the returned instance.
 */
package com.sysavex.motp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.ui.view.setting.SettingFragment;
import com.sysavex.motp.ui.view.setting.viewModel.SettingItem;

public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChangPw;
    @NonNull
    public final Button btnGoodsInfo;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat btnNotiPush;
    @NonNull
    public final Button btnTimeSync;
    @NonNull
    public final Button btnUseInfo;
    @NonNull
    public final LinearLayout linActivePw;
    @NonNull
    public final LinearLayout linAppVersion;
    @NonNull
    public final LinearLayout linChangePw;
    @NonNull
    public final LinearLayout linGoodsInfo;
    @NonNull
    public final LinearLayout linLatestVersion;
    @NonNull
    public final LinearLayout linNotiPush;
    @NonNull
    public final LinearLayout linSyncTime;
    @NonNull
    public final LinearLayout linUseInfo;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchActivePw;
    @NonNull
    public final TextView tvAppVersion;
    @NonNull
    public final TextView tvAppVersionUpdate;
    @NonNull
    public final TextView tvLatstVersion;
    @Bindable
    protected SettingFragment mSettingFrag;
    @Bindable
    protected SettingItem mSettingItem;
    /**
     * Several parameters share a type, so swapping two arguments in the subclass's call would
     * still compile but bind the wrong view; order must match the call exactly.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnChangPw
        , Button btnGoodsInfo
        , androidx.appcompat.widget.SwitchCompat btnNotiPush
        , Button btnTimeSync
        , Button btnUseInfo
        , LinearLayout linActivePw
        , LinearLayout linAppVersion
        , LinearLayout linChangePw
        , LinearLayout linGoodsInfo
        , LinearLayout linLatestVersion
        , LinearLayout linNotiPush
        , LinearLayout linSyncTime
        , LinearLayout linUseInfo
        , androidx.appcompat.widget.SwitchCompat switchActivePw
        , TextView tvAppVersion
        , TextView tvAppVersionUpdate
        , TextView tvLatstVersion
    ) {
        // _localFieldCount sizes the observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangPw = btnChangPw;
        this.btnGoodsInfo = btnGoodsInfo;
        this.btnNotiPush = btnNotiPush;
        this.btnTimeSync = btnTimeSync;
        this.btnUseInfo = btnUseInfo;
        this.linActivePw = linActivePw;
        this.linAppVersion = linAppVersion;
        this.linChangePw = linChangePw;
        this.linGoodsInfo = linGoodsInfo;
        this.linLatestVersion = linLatestVersion;
        this.linNotiPush = linNotiPush;
        this.linSyncTime = linSyncTime;
        this.linUseInfo = linUseInfo;
        this.switchActivePw = switchActivePw;
        this.tvAppVersion = tvAppVersion;
        this.tvAppVersionUpdate = tvAppVersionUpdate;
        this.tvLatstVersion = tvLatstVersion;
    }
    /**
     * Implemented by a subclass; the getter below only returns mSettingFrag, so it reflects
     * whatever the subclass stores there.
     */
    public abstract void setSettingFrag(@Nullable SettingFragment SettingFrag);
    @Nullable
    public SettingFragment getSettingFrag() {
        return mSettingFrag;
    }
    /**
     * As with the fragment, the getter returns mSettingItem, or null until a value is stored.
     */
    public abstract void setSettingItem(@Nullable SettingItem SettingItem);
    @Nullable
    public SettingItem getSettingItem() {
        return mSettingItem;
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_setting and returns its binding, typed by the explicit type argument.
        return androidx.databinding.ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, com.sysavex.motp.R.layout.fragment_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag mean the view comes back detached.
        return androidx.databinding.ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, com.sysavex.motp.R.layout.fragment_setting, null, false, component);
    }
    public static FragmentSettingBinding bind(@NonNull android.view.View view) {
        // Uses the default binding component for an existing view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for the view under this layout id; the cast assumes the view was
        // inflated from fragment_setting.
        return (FragmentSettingBinding)bind(component, view, com.sysavex.motp.R.layout.fragment_setting);
    }
}
