/*
 * Concrete settings-screen binding with two variables and a three-bit dirty mask: 0x1 for the
 * fragment, 0x2 for the item and 0x4 for a full rebind. Each setter stores its value, sets its
 * bit, notifies listeners and requests a rebind. executeBindings copies and clears the mask under
 * the lock, then recomputes only the groups the bits select. Listeners and switch state depend on
 * the fragment alone, the update label's visibility on the item alone, and both version texts on
 * both.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.setting.SettingFragment;
import com.sysavex.motp.ui.view.setting.viewModel.SettingItem;

/**
 * Binds fragment_setting. The button and switch listeners and the switch state come from the
 * SettingFragment variable; the version texts and the visibility of the update label come from the
 * SettingItem variable, formatted through SettingFragment.getVersionStr.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 are the views with expressions, found by their binding_N tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_noti_push, 9);
        sViewsWithIds.put(R.id.btn_noti_push, 10);
        sViewsWithIds.put(R.id.lin_active_pw, 11);
        sViewsWithIds.put(R.id.lin_change_pw, 12);
        sViewsWithIds.put(R.id.lin_sync_time, 13);
        sViewsWithIds.put(R.id.lin_use_info, 14);
        sViewsWithIds.put(R.id.lin_goods_info, 15);
        sViewsWithIds.put(R.id.lin_app_version, 16);
        sViewsWithIds.put(R.id.lin_latest_version, 17);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example the
        // SwitchCompat in slot 10 (btn_noti_push) is the third argument, while the one in slot 1
        // fills switchActivePw.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[5]
            , (SwitchCompat) bindings[10]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.btnChangPw.setTag(null);
        this.btnGoodsInfo.setTag(null);
        this.btnTimeSync.setTag(null);
        this.btnUseInfo.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.switchActivePw.setTag(null);
        this.tvAppVersion.setTag(null);
        this.tvAppVersionUpdate.setTag(null);
        this.tvLatstVersion.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which passes every mask test (0x7, 0x5, 0x6), so the first pass
        // runs with both variables null: listeners become null, the switch unchecked, both texts
        // null and the update label visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id matching neither variable leaves both fields unchanged and returns false.
        if (BR.settingFrag == variableId) {
            setSettingFrag((SettingFragment) variable);
        }
        else if (BR.settingItem == variableId) {
            setSettingItem((SettingItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingFrag(@Nullable SettingFragment SettingFrag) {
        this.mSettingFrag = SettingFrag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settingFrag);
        super.requestRebind();
    }

    @Override
    public void setSettingItem(@Nullable SettingItem SettingItem) {
        this.mSettingItem = SettingItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding; the view update
        // itself comes from the requestRebind that follows.
        notifyPropertyChanged(BR.settingItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one synchronized block means a setter running during
        // the pass sets a fresh bit and gets another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingFragment settingFrag = mSettingFrag;
        SettingItem settingItem = mSettingItem;
        View.OnClickListener settingFragChangePw = null;
        View.OnClickListener settingFragTimeSyncBtnClickListener = null;
        View.OnClickListener settingFragUseinfoOnClick = null;
        View.OnClickListener settingFragGoodsinfoOnClick = null;
        View.OnClickListener settingFragUpdateTvClickListener = null;
        CompoundButton.OnCheckedChangeListener settingFragPwActiveCheckChanged = null;
        boolean settingFragIsPwActived = false;
        String settingItemVersionName = null;
        String settingItemAppVersion = null;
        int settingItemVisibility = 0;
        String settingFragGetVersionStrSettingItemVersionName = null;
        String settingFragGetVersionStrSettingItemAppVersion = null;

        // 0x7 tests for any of the three bits; within it, 0x5 (fragment or full) gates the
        // fragment reads and 0x6 (item or full) gates the item's visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // A null fragment leaves every listener null and the switch state false, which
                // later removes the listeners from the views.
                if (settingFrag != null) {
                    // read settingFrag.isPwActived() and the listener factories
                    settingFragIsPwActived = settingFrag.isPwActived();
                    settingFragPwActiveCheckChanged = settingFrag.pwActiveCheckChanged();
                    settingFragChangePw = settingFrag.changePw();
                    settingFragTimeSyncBtnClickListener = settingFrag.timeSyncBtnClickListener();
                    settingFragUseinfoOnClick = settingFrag.useinfoOnClick();
                    settingFragGoodsinfoOnClick = settingFrag.goodsinfoOnClick();
                    settingFragUpdateTvClickListener = settingFrag.updateTvClickListener();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (settingItem != null) {
                    // read settingItem.visibility
                    settingItemVisibility = settingItem.getVisibility();
                }
            }
            // These reads have no mask test of their own because the version texts depend on both
            // variables; after setSettingItem alone the mask is 0x2 and the 0x5 block is skipped,
            // but these lines still run so the texts pick up the new versions.
            if (settingItem != null) {
                // read settingItem.versionName and settingItem.appVersion
                settingItemVersionName = settingItem.getVersionName();
                settingItemAppVersion = settingItem.getAppVersion();
            }
            // getVersionStr is called even when the item is null, in which case it receives null
            // for both versions.
            if (settingFrag != null) {
                // read settingFrag.getVersionStr(...): "v " followed by the version, if any
                settingFragGetVersionStrSettingItemVersionName = settingFrag.getVersionStr(settingItemVersionName);
                settingFragGetVersionStrSettingItemAppVersion = settingFrag.getVersionStr(settingItemAppVersion);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a mask of 0x2 skips this block, so listeners and switch state stay as the
            // last fragment pass left them.
            this.btnChangPw.setOnClickListener(settingFragChangePw);
            this.btnGoodsInfo.setOnClickListener(settingFragGoodsinfoOnClick);
            this.btnTimeSync.setOnClickListener(settingFragTimeSyncBtnClickListener);
            this.btnUseInfo.setOnClickListener(settingFragUseinfoOnClick);
            // The state is set before the listener, so the initial check never reaches
            // pwActiveCheckChanged and its confirmation dialogs.
            CompoundButtonBindingAdapter.setChecked(this.switchActivePw, settingFragIsPwActived);
            this.switchActivePw.setOnCheckedChangeListener(settingFragPwActiveCheckChanged);
            this.tvAppVersionUpdate.setOnClickListener(settingFragUpdateTvClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both texts are rewritten for any dirty bit, since a change to either variable can
            // alter them.
            TextViewBindingAdapter.setText(this.tvAppVersion, settingFragGetVersionStrSettingItemVersionName);
            TextViewBindingAdapter.setText(this.tvLatstVersion, settingFragGetVersionStrSettingItemAppVersion);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item the visibility stays 0, which is View.VISIBLE, so the update label
            // shows.
            this.tvAppVersionUpdate.setVisibility(settingItemVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): settingFrag
        flag 1 (0x2L): settingItem
        flag 2 (0x4L): null
    flag mapping end*/
}
