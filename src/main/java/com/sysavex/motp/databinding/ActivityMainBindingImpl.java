/*
 * Concrete main-screen binding whose static tables tell mapBindings which of six array slots each
 * view fills. The root panel is slot 0, the tagged inner layout slot 1, the includes slots 2 and
 * 3, and the button and dimming view are found by id into slots 4 and 5. Apart from its flags it
 * holds no data: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the header and content bindings.
 */
package com.sysavex.motp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sysavex.motp.BR;
import com.sysavex.motp.R;

/**
 * Binds activity_main. There are no expressions; the only work is resolving the two included
 * layouts (layout_header and content_main) and passing rebinds on to them.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit in the main content ConstraintLayout, which is tagged binding_1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The names, slots and layout ids are parallel arrays, so index 0 puts layout_header in
        // slot 2 and index 1 puts content_main in slot 3.
        sIncludes.setIncludes(1,
            new String[] {"layout_header", "content_main"},
            new int[] {2, 3},
            new int[] {R.layout.layout_header, R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.trans_view, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 and 1 are the included bindings.
        super(bindingComponent, root, 2
            , (ContentMainBinding) bindings[3]
            , (FloatingActionButton) bindings[4]
            , (LayoutHeaderBinding) bindings[2]
            , (SlidingUpPanelLayout) bindings[0]
            , (View) bindings[5]
            );
        // Both includes are linked to this binding before the first invalidateAll, which then
        // forwards to them.
        setContainedBinding(this.contentMain);
        setContainedBinding(this.header);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the flag tied to no variable and forces a pass even though neither include
            // has reported a change; the includes are invalidated separately because their dirty
            // bits live in them.
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so this is true while the header or content still
        // needs a pass even when this binding's own flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as this binding, so all three follow one lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
        contentMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentMain((ContentMainBinding) object, fieldId);
            case 1 :
                return onChangeHeader((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentMain(ContentMainBinding ContentMain, int fieldId) {
        // Only a change to the whole include (BR._all) is accepted: bit 0x1 is set and true is
        // returned; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(LayoutHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because no view here depends on them; the pass
        // then runs the header first and the content second.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(contentMain);
    }
    /* flag mapping
        flag 0 (0x1L): contentMain
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}
