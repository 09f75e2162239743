/*
 * Binds the OTP list edit layout. Clicks on the delete button go to the edit fragment's onClick.
 * rvOtpList gets a drag listener that calls _internalCallbackOnItemDragged, which passes the
 * positions to whatever DragHandler is current at that moment. mDirtyFlags uses 0x1 for the
 * handler, 0x2 for the fragment and 0x4 for full invalidation. The handler bit falls in neither
 * mask of executeBindings, because the handler is read only when a drag event arrives.
 */
package com.sysavex.motp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavex.motp.BR;

public class FragmentOtplistEditBindingImpl extends FragmentOtplistEditBinding implements com.sysavex.motp.generated.callback.OnItemDragListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids are mapped: the root, the list and the button (slots 0 to 2) are all located by
        // their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOtpListEditOnClickAndroidViewViewOnClickListener;
    /**
     * Created once in the constructor with this binding as listener and id 1. It is never
     * replaced, so the list always keeps the same callback.
     */
    @Nullable
    private final com.sysavex.motp.ui.view.otplistEdit.adapter.DragItemTouchHelperCallback.OnItemDragListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentOtplistEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentOtplistEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.btnDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvOtpList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sysavex.motp.generated.callback.OnItemDragListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the drag callback; it also falls in the 0x6
                // mask that sets the delete button's listener.
                mDirtyFlags = 0x4L;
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
        if (BR.handler == variableId) {
            setHandler((com.sysavex.motp.ui.view.otplistEdit.adapter.DragHandler) variable);
        }
        else if (BR.otpListEdit == variableId) {
            setOtpListEdit((com.sysavex.motp.ui.view.otplistEdit.OtpListEditFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.sysavex.motp.ui.view.otplistEdit.adapter.DragHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings, so setting a handler changes no
            // view; the drag callback reads mHandler when a drag happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setOtpListEdit(@Nullable com.sysavex.motp.ui.view.otplistEdit.OtpListEditFragment otpListEdit) {
        this.mOtpListEdit = otpListEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.otpListEdit);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysavex.motp.ui.view.otplistEdit.OtpListEditFragment otpListEdit = mOtpListEdit;
        OnClickListenerImpl otpListEditOnClickAndroidViewViewOnClickListener = null;
        // 0x6 is the fragment bit plus full invalidation. A null fragment clears the delete
        // button's listener.
        if ((dirtyFlags & 0x6L) != 0) {

                if (otpListEdit != null) {
                    // read otpListEdit::onClick
                    otpListEditOnClickAndroidViewViewOnClickListener = ((mOtpListEditOnClickAndroidViewViewOnClickListener == null) ? (mOtpListEditOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOtpListEditOnClickAndroidViewViewOnClickListener).setValue(otpListEdit);
                }
            this.btnDelete.setOnClickListener(otpListEditOnClickAndroidViewViewOnClickListener);
        }
        // Only full invalidation attaches the drag callback. A change to the handler or the
        // fragment alone skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            com.sysavex.motp.ui.view.otplistEdit.adapter.BindingAdapter.setItemDragToRecyclerView(this.rvOtpList, this.mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnItemDragged(int sourceId , int startPosition, int endPosition) {
        // localize variables for thread safety
        com.sysavex.motp.ui.view.otplistEdit.adapter.DragHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // sourceId is not used. A drag that arrives while no handler is set is dropped; otherwise
        // the start and end positions pass through unchanged.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemDragged(startPosition, endPosition);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sysavex.motp.ui.view.otplistEdit.OtpListEditFragment value;
        public OnClickListenerImpl setValue(com.sysavex.motp.ui.view.otplistEdit.OtpListEditFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the caller clear the button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the edit fragment's onClick.
            this.value.onClick(arg0); 
        }
    }
}
