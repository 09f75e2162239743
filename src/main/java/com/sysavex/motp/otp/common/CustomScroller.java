/*
 * Scroller that makes every scroll animation last a fixed 600 ms, whatever duration the caller
 * asks for, so each scroll it drives runs at the same pace.
 */
package com.sysavex.motp.otp.common;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class CustomScroller extends Scroller {

    /**
     * Duration in milliseconds; both startScroll overloads pass this value to Scroller.
     */
    private final int mDuration = 600;

    public CustomScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Always use the fixed duration
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
