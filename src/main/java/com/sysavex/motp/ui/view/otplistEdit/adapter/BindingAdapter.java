/*
 * Turns on drag reordering for a RecyclerView. It builds a DragItemTouchHelperCallback with
 * dragging enabled and the given listener, wraps it in an ItemTouchHelper and attaches that helper
 * to the view.
 */
package com.sysavex.motp.ui.view.otplistEdit.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BindingAdapter {

    public static void setItemDragToRecyclerView(RecyclerView recyclerView, DragItemTouchHelperCallback.OnItemDragListener onItemDragListener) {
        // Passes UP | DOWN as the first builder argument and 0 as the second. Dragging and the
        // listener are set before build, so the finished callback carries both.
        DragItemTouchHelperCallback dragItemTouchHelperCallback =
                new DragItemTouchHelperCallback.Builder(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0)
                        .setDragEnabled(true)
                        .onItemDragListener(onItemDragListener)
                        .build();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }
}
