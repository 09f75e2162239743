package com.sysavex.motp.generated.callback;

/**
 * Forwards a drag to the binding with the id of the callback that received it.
 */
public final class OnItemDragListener implements com.sysavex.motp.ui.view.otplistEdit.adapter.DragItemTouchHelperCallback.OnItemDragListener {
    final Listener mListener;
    final int mSourceId;

    public OnItemDragListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemDragged(int callbackArg_0, int callbackArg_1) {
        mListener._internalCallbackOnItemDragged(mSourceId , callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnItemDragged(int sourceId , int callbackArg_0, int callbackArg_1);
    }
}
