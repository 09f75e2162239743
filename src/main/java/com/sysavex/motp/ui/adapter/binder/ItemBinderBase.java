package com.sysavex.motp.ui.adapter.binder;

/**
 * One fixed layout and one binding variable for every item.
 */
public class ItemBinderBase<T> implements ItemBinder {

    protected final int bindingVariable;
    protected final int layoutId;

    // Callers pass the BR variable id first and the layout id second, e.g. DataBinder(6, R.layout.layout_otplist2).
    public ItemBinderBase(int bindingVariable, int layoutId) {
        this.bindingVariable = bindingVariable;
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutRes(final Object item) {
        return layoutId;
    }

    @Override
    public int getBindingVariable(final Object item) {
        return bindingVariable;
    }
}
