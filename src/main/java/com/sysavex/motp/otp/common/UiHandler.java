package com.sysavex.motp.otp.common;

import android.content.Context;
import android.os.Handler;

/**
 * Handler running on the main looper of the given context.
 */
public class UiHandler extends Handler {
    public Context context;
    /**
     * Messages run on the main thread even when this handler is constructed on a background
     * thread.
     */
    public UiHandler(Context context){
        super(context.getMainLooper());
        this.context = context;
    }
}
