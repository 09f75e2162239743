/*
 * Chooses a layout and binding variable for each list item by asking its ConditionalDataBinders in
 * constructor order and delegating to the first whose canHandle accepts the item.
 */
package com.sysavex.motp.ui.adapter.binder;

public class CompositeItemBinder implements ItemBinder {

    private final ConditionalDataBinder[] conditionalDataBinders;

    public CompositeItemBinder(final ConditionalDataBinder... conditionalDataBinders) {
        this.conditionalDataBinders = conditionalDataBinders;
    }


    @Override
    public int getLayoutRes(final Object item) {
        // First match wins, so a catch-all such as DataBinder must come last or it hides every
        // binder after it.
        for (int i = 0; i < conditionalDataBinders.length; i++) {
            final ConditionalDataBinder conditionalDataBinder = conditionalDataBinders[i];
            if (conditionalDataBinder.canHandle(item)) {
                return conditionalDataBinder.getLayoutRes(item);
            }
        }
        // Reached when no binder accepts the item, including when the binder list is empty.
        throw new IllegalStateException();
    }

    @Override
    public int getBindingVariable(final Object item) {
        for (int i = 0; i < conditionalDataBinders.length; i++) {
            final ConditionalDataBinder conditionalDataBinder = conditionalDataBinders[i];
            if (conditionalDataBinder.canHandle(item)) {
                return conditionalDataBinder.getBindingVariable(item);
            }
        }
        throw new IllegalStateException();
    }
}
