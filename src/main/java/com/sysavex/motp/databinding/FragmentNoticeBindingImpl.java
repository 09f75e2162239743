/*
 * Implements the fragment_notice binding, in which the WebView is itself the root and occupies the
 * only slot. The constructor clears that view's binding tag and calls invalidateAll. setVariable
 * and setNoticeFrag only store the fragment. executeBindings touches no view and simply resets
 * mDirtyFlags, so binding never changes the WebView.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavex.motp.BR;
import com.sysavex.motp.ui.view.useInfo.notice.NoticeFragment;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Is null because the single view is found through its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public FragmentNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot holds the WebView, which is the root of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the layout root and the webView field, so the root must be a WebView for
        // this cast to succeed.
        super(bindingComponent, root, 0, (WebView) bindings[0]);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidate bit matters only to hasPendingBindings, because executeBindings
            // does not test it.
            mDirtyFlags = 0x2L;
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
        // Accepts only BR.noticeFrag; other ids return false without storing anything.
        if (BR.noticeFrag == variableId) {
            setNoticeFrag((NoticeFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNoticeFrag(@Nullable NoticeFragment NoticeFrag) {
        // Stores the fragment only, setting no dirty bit and scheduling no rebind.
        this.mNoticeFrag = NoticeFrag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags and does nothing else, since no expression in this layout reads the
        // fragment.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
