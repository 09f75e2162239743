/*
 * Configures ItemTouchHelper from a Builder: the drag and swipe direction flags, whether
 * long-press starts a drag, and the listener. On each move, onMove reads both holders' adapter
 * positions and hands them to the listener, which must reorder the data and notify the adapter.
 * Returning true tells ItemTouchHelper that the move happened. Without a listener, or when either
 * holder has no position, onMove returns false and the row stays where it is.
 */
package com.sysavex.motp.ui.view.otplistEdit.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag in the directions given to the Builder. Each move step is reported as (from, to)
 * adapter positions through OnItemDragListener, which is expected to move the item. Swiping is
 * never enabled.
 */
public class DragItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public interface OnItemDragListener {
        void onItemDragged(int startPosition, int endPosition);
    }

    private final int dragDirs;
    private final int swipeDirs;
    /**
     * False unless the Builder set it, so long-press drag is off by default.
     */
    private final boolean dragEnabled;
    @Nullable
    private final OnItemDragListener onItemDragListener;

    private DragItemTouchHelperCallback(Builder builder) {
        this.dragDirs = builder.dragDirs;
        this.swipeDirs = builder.swipeDirs;
        this.dragEnabled = builder.dragEnabled;
        this.onItemDragListener = builder.onItemDragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // swipeDirs still enter the flags, but isItemViewSwipeEnabled returning false keeps the
        // swipe gesture from starting.
        return makeMovementFlags(dragDirs, swipeDirs);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Positions are read at the moment of the move, so they reflect earlier moves the listener
        // has already applied.
        final int from = viewHolder.getBindingAdapterPosition();
        final int to = target.getBindingAdapterPosition();
        if (onItemDragListener == null || from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        onItemDragListener.onItemDragged(from, to);
        // True lets ItemTouchHelper treat the holder as moved and continue the drag from its new
        // place.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * The directions are fixed when the Builder is created; dragEnabled defaults to false and the
     * listener to null.
     */
    public static class Builder {

        private final int dragDirs;
        private final int swipeDirs;
        private boolean dragEnabled;
        @Nullable
        private OnItemDragListener onItemDragListener;

        /**
         * Takes ItemTouchHelper direction flags, e.g. ItemTouchHelper.UP | ItemTouchHelper.DOWN.
         */
        public Builder(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        public Builder setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
            return this;
        }

        public Builder onItemDragListener(@Nullable OnItemDragListener onItemDragListener) {
            this.onItemDragListener = onItemDragListener;
            return this;
        }

        /**
         * The callback copies the Builder's values, so later changes to the Builder do not affect
         * it.
         */
        public DragItemTouchHelperCallback build() {
            return new DragItemTouchHelperCallback(this);
        }
    }
}
