/*
 * Callback taking the start and end positions of a dragged row.
 */
package com.sysavex.motp.ui.view.otplistEdit.adapter;

public interface DragHandler {
    void onItemDragged(int from, int to);
}
