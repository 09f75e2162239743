/*
 * Callback receiving the clicked item, typed by the item type it handles.
 */
package com.sysavex.motp.ui.adapter;

public interface ClickHandler<T> {
    void onClick(T item);
}
