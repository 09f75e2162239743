/*
 * Catch-all binder that accepts every item, always giving its one layout and variable.
 */
package com.sysavex.motp.ui.adapter.binder;

public class DataBinder extends ConditionalDataBinder {

    public DataBinder(final int bindingVariable, final int layoutId) {
        super(bindingVariable, layoutId);

    }

    @Override
    public boolean canHandle(final Object item) {
        return true;
    }
}
