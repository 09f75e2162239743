/*
 * ItemBinder that also decides which items it serves; subclasses define the item test, while a
 * view type matches when it equals layoutId.
 */
package com.sysavex.motp.ui.adapter.binder;

public abstract class ConditionalDataBinder extends ItemBinderBase {

    public ConditionalDataBinder(int bindingVariable, int layoutId) {
        super(bindingVariable, layoutId);
    }

    public abstract boolean canHandle(final Object item);

    public boolean canHandle(final int viewType) {
        return this.layoutId == viewType;
    }
}
