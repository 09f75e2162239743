/*
 * Connects the tutorial screen's inflated views to a TutorialActivity, and its only job at runtime
 * is to route clicks on btnStart to that activity. The constructor collects the views into slots
 * and calls invalidateAll. setTutorial and invalidateAll record which parts changed as bits in
 * mDirtyFlags, then ask for a rebind. executeBindings later reads and clears those bits under the
 * object's lock and sets or removes the button's listener. One OnClickListenerImpl is kept across
 * rebinds and pointed at whichever activity is current.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sysavex.motp.BR;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.view.front.tutorial.TutorialActivity;

public class ActivityTutorialBindingImpl extends ActivityTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 2 through 15 of the bindings array. Slots 0 and 1, the root
        // layout and btnStart, are not listed here; mapBindings finds them by the binding tags
        // they carry in the processed layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpBg, 2);
        sViewsWithIds.put(R.id.layoutTutorialImg, 3);
        sViewsWithIds.put(R.id.ivTutorialPre, 4);
        sViewsWithIds.put(R.id.ivTutorialNext, 5);
        sViewsWithIds.put(R.id.layoutTutorialContent, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.tvSubContent, 8);
        sViewsWithIds.put(R.id.layoutIndicator, 9);
        sViewsWithIds.put(R.id.ivIndicator1, 10);
        sViewsWithIds.put(R.id.ivIndicator2, 11);
        sViewsWithIds.put(R.id.ivIndicator3, 12);
        sViewsWithIds.put(R.id.ivIndicator4, 13);
        sViewsWithIds.put(R.id.ivIndicatorOn, 14);
        sViewsWithIds.put(R.id.tvTest, 15);
    }

    // listeners
    @Nullable
    private OnClickListenerImpl mTutorialOnClickListener;
    /**
     * Bit 0x1 means the tutorial variable changed and bit 0x2 means the whole binding was
     * invalidated. The starting value of -1 is overwritten by the constructor's call to
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 must equal one plus the highest slot number, 15 (tvTest). Otherwise
        // mapBindings has no room for every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the slot given above, so slot 2 is the ViewPager and slot 9 is
        // layoutIndicator. A layout whose view types do not match fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (TextView) bindings[15], (ViewPager) bindings[2]);
        // Clears the binding tags that the processed layout puts on the two tag-located views,
        // which leaves their tags free for other use.
        this.btnStart.setTag(null);
        this.layoutTutorial.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass, so the button's listener state is applied even if
        // setTutorial is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them in; because 0x2 falls inside the 0x3 mask,
            // the next pass still refreshes the listener.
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
        // Only BR.tutorial is accepted. Any other id returns false and stores nothing, and a value
        // that is not a TutorialActivity makes the cast throw.
        if (BR.tutorial == variableId) {
            setTutorial((TutorialActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTutorial(@Nullable TutorialActivity Tutorial) {
        this.mTutorial = Tutorial;
        synchronized (this) {
            // Sets the bit inside the lock so a concurrent executeBindings cannot clear it before
            // the new value is read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tutorial);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the bits and resets them in one locked step, so a setter that runs during
            // this pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialActivity Tutorial = mTutorial;
        OnClickListenerImpl TutorialOnClickListener = null;
        // Example: after construction the flags are 0x2 and setTutorial makes them 0x3; 0x3 & 0x3
        // is non-zero, so the listener is rebuilt. A pass with flags 0 skips this block entirely.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Tutorial != null) {
                // reuse one listener instance and point it at the current activity
                if (mTutorialOnClickListener == null) {
                    mTutorialOnClickListener = new OnClickListenerImpl();
                }
                TutorialOnClickListener = mTutorialOnClickListener.setValue(Tutorial);
            }
            // Also runs when the tutorial is null; the listener is then null, which removes any
            // earlier click handler from the button.
            this.btnStart.setOnClickListener(TutorialOnClickListener);
        }
    }

    // forwards clicks to TutorialActivity.onClick
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TutorialActivity value;

        /**
         * Returns null for a null activity, so the caller hands setOnClickListener a null rather
         * than a listener with nothing to forward to.
         */
        public OnClickListenerImpl setValue(TutorialActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }
}
