/*
 * Concrete binding for the password setting layout. It maps the inflated hierarchy into 21 slots
 * and passes them to the base constructor. Pending work is tracked in the bit mask mDirtyFlags:
 * bit 0x1 for a header change, 0x2 for a new PasswordSettingFragment and 0x4 for a full
 * invalidate. executeBindings takes and clears the mask under the object lock. It points btnDone's
 * click at the fragment's onClick when bit 0x2 or 0x4 is set, and then runs the included header
 * binding. The header also takes part in invalidateAll, hasPendingBindings and setLifecycleOwner.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.passwordSetting.PasswordSettingFragment;

public class FragmentPasswordSettingBindingImpl extends FragmentPasswordSettingBinding  {

    /**
     * Describes one include: the layout_header child of the view in slot 0 is bound into slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {2},
            new int[] {R.layout.layout_header});
        // Maps view ids to slot numbers 3 to 20; the root (slot 0) and btnDone (slot 1) are not
        // listed here and are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.tvContext, 5);
        sViewsWithIds.put(R.id.etOldPassword, 6);
        sViewsWithIds.put(R.id.layoutPassword, 7);
        sViewsWithIds.put(R.id.ivPassword1, 8);
        sViewsWithIds.put(R.id.ivPassword2, 9);
        sViewsWithIds.put(R.id.ivPassword3, 10);
        sViewsWithIds.put(R.id.ivPassword4, 11);
        sViewsWithIds.put(R.id.ivPassword5, 12);
        sViewsWithIds.put(R.id.ivPassword6, 13);
        sViewsWithIds.put(R.id.layoutPasswordOn, 14);
        sViewsWithIds.put(R.id.ivPasswordOn1, 15);
        sViewsWithIds.put(R.id.ivPasswordOn2, 16);
        sViewsWithIds.put(R.id.ivPasswordOn3, 17);
        sViewsWithIds.put(R.id.ivPasswordOn4, 18);
        sViewsWithIds.put(R.id.ivPasswordOn5, 19);
        sViewsWithIds.put(R.id.ivPasswordOn6, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mPasswordSettingOnClickAndroidViewViewOnClickListener;

    public FragmentPasswordSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of 21 slots using sIncludes and sViewsWithIds, and the
        // private constructor reads views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 of the observed fields is the header binding. The
        // casts follow the base constructor's parameter order, so bindings[6] becomes
        // etOldPassword and bindings[4] becomes etPassword.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.sysavex.motp.databinding.LayoutHeaderBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tag that let mapBindings find the button, now that it is held in a
        // field.
        this.btnDone.setTag(null);
        // Registers header as a child so its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later bind call on that view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass wires the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any earlier bits are replaced by 0x4, which the 0x6
                // tests in executeBindings still catch.
                mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own state, so it must be invalidated on its own.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.passwordSetting == variableId) {
            setPasswordSetting((com.sysavex.motp.ui.view.passwordSetting.PasswordSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the next executeBindings reads the new
     * value. Passing null later clears the button's click listener.
     */
    public void setPasswordSetting(@Nullable com.sysavex.motp.ui.view.passwordSetting.PasswordSettingFragment PasswordSetting) {
        this.mPasswordSetting = PasswordSetting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passwordSetting);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included header uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.sysavex.motp.databinding.LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all properties (BR._all) sets bit 0x1 and returns true to ask for a rebind;
     * single property ids are ignored.
     */
    private boolean onChangeHeader(com.sysavex.motp.databinding.LayoutHeaderBinding HeaderBinding, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask in one locked step, so bits set by a setter during this
        // pass are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.passwordSetting.PasswordSettingFragment passwordSetting = mPasswordSetting;
        OnClickListenerImpl passwordSettingOnClickAndroidViewViewOnClickListener = null;

        // 0x6 is the passwordSetting bit plus the invalidate bit. For example, a header-only mask
        // of 0x1 gives 0x1 & 0x6 = 0, so the button is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // If the fragment is null, the listener stays null and the click handler is
                // removed below.
                if (passwordSetting != null) {
                    // read passwordSetting::onClick
                    passwordSettingOnClickAndroidViewViewOnClickListener = (((mPasswordSettingOnClickAndroidViewViewOnClickListener == null) ? (mPasswordSettingOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPasswordSettingOnClickAndroidViewViewOnClickListener).setValue(passwordSetting));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Also runs when the fragment is null, so a cleared variable drops the old listener.
            this.btnDone.setOnClickListener(passwordSettingOnClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever the mask held, so the header updates any pending work of
        // its own.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PasswordSettingFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener instead of one that
         * would fail.
         */
        public OnClickListenerImpl setValue(PasswordSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }        @Override
        public void onClick(android.view.View arg0) {
            // Only installed after setValue has been given a non-null fragment.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): passwordSetting
        flag 2 (0x4L): null
    flag mapping end*/
}
