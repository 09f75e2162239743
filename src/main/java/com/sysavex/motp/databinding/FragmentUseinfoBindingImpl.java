/*
 * Builds the useinfo binding from a nine-slot view array and wires three LinearLayout rows to
 * click listeners that the bound UseInfoFragment produces. setUseInfoFrag ORs 0x1 into
 * mDirtyFlags, invalidateAll replaces the flags with 0x2, and each requests a rebind.
 * executeBindings takes and clears the flags under the lock. On either bit it asks the fragment
 * for onClick(0), onClick(1) and onClick(2), and sets them on linUseInfo, linNotice and linCs.
 * When no fragment is bound, it sets null on all three rows.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.useInfo.UseInfoFragment;

public class FragmentUseinfoBindingImpl extends FragmentUseinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 to 8 are looked up by view id. Slots 0 to 3 (the root ScrollView,
        // linUseInfo, linNotice and linCs) are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.btn_use_info, 4);
        sViewsWithIds.put(R.id.btn_notice, 5);
        sViewsWithIds.put(R.id.lin_faq, 6);
        sViewsWithIds.put(R.id.btn_faq, 7);
        sViewsWithIds.put(R.id.btn_cs, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentUseinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one slot for each index 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUseinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameters: btnCs is slot 8, btnFaq 7, btnNotice 5
        // and btnUseInfo 4, then linCs 3, linFaq 6, linNotice 2 and linUseInfo 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.linCs.setTag(null);
        this.linNotice.setTag(null);
        this.linUseInfo.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone passes the 0x3 test in
                // executeBindings, so all three listeners get refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other BR id is ignored and reported by returning false.
        if (BR.useInfoFrag == variableId) {
            setUseInfoFrag((UseInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUseInfoFrag(@Nullable UseInfoFragment UseInfoFrag) {
        this.mUseInfoFrag = UseInfoFrag;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll; notifyPropertyChanged fires for
            // BR.useInfoFrag before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.useInfoFrag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setUseInfoFrag during this pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UseInfoFragment useInfoFrag = mUseInfoFrag;
        android.view.View.OnClickListener useInfoFragOnClick0AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener useInfoFragOnClick1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener useInfoFragOnClick2AndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read useInfoFrag != null
            boolean useInfoFragJavaLangObjectNull = false;



            // With a null fragment the three listeners stay null, so the setOnClickListener calls
            // below clear the rows' listeners.
            useInfoFragJavaLangObjectNull = (useInfoFrag) != (null);
            if (useInfoFragJavaLangObjectNull) {




                // onClick takes an index and returns a View.OnClickListener: 0 is for linUseInfo,
                // 1 for linNotice and 2 for linCs. These calls run on every pass that passes the
                // 0x3 test.
                useInfoFragOnClick0AndroidViewViewOnClickListener = useInfoFrag.onClick(0);
                useInfoFragOnClick1AndroidViewViewOnClickListener = useInfoFrag.onClick(1);
                useInfoFragOnClick2AndroidViewViewOnClickListener = useInfoFrag.onClick(2);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.linCs.setOnClickListener(useInfoFragOnClick2AndroidViewViewOnClickListener);
            this.linNotice.setOnClickListener(useInfoFragOnClick1AndroidViewViewOnClickListener);
            this.linUseInfo.setOnClickListener(useInfoFragOnClick0AndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): useInfoFrag
        flag 1 (0x2L): null
    flag mapping end*/
}
