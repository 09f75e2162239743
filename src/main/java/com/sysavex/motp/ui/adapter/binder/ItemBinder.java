/*
 * Maps a list item to the layout resource and data-binding variable used to show it.
 */
package com.sysavex.motp.ui.adapter.binder;

public interface ItemBinder {

        int getLayoutRes(Object item);

        int getBindingVariable(Object item);

}
