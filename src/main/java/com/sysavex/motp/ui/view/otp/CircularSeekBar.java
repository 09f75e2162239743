/*
 * Draws a circular progress indicator from state that the constructor reads from the
 * CircularSeekBar styleable attributes and that the setters later change. Each setter calls
 * invalidate, and onDraw recomputes all geometry from the current size, padding and widths, with
 * nothing cached between frames. Layers are painted in order: fill, track, progress arc, then halo
 * and pointer, so each covers the ones before it. Progress stays within 0..max through the
 * constructor clamp, setProgress and setMax, and the sweep is progress / max of the track's
 * angular length.
 */
package com.sysavex.motp.ui.view.otp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sysavex.motp.R;

/**
 * Display-only circular progress: a track, an arc from the start angle whose sweep follows
 * progress / max, and a round pointer at the arc's end. Angles are in degrees, clockwise from
 * 3 o'clock, so the default start of 270 is 12 o'clock. There is no touch seeking, so the touch
 * attributes in attrs.xml are declared but not read.
 */
public class CircularSeekBar extends View {

    /**
     * Notified on every progress change. fromUser is always false, and the tracking callbacks are
     * never called, because the view does not handle touch.
     */
    public interface OnCircularSeekBarChangeListener {
        /**
         * progress is the already clamped value.
         */
        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerHaloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw to avoid an allocation per frame.
     */
    private final RectF pathRect = new RectF();

    private float circleStrokeWidth;
    private float progressStrokeWidth;
    private float pointerStrokeWidth;
    private float pointerHaloWidth;
    /**
     * Read only when useCustomRadii is true; the radii are then used as given, with no padding or
     * stroke inset.
     */
    private float circleXRadius;
    private float circleYRadius;
    private boolean useCustomRadii;
    /**
     * Defaults to true, which draws a circle; false lets the shape follow the view's aspect as an
     * ellipse.
     */
    private boolean maintainEqualCircle;
    private boolean disablePointer;
    private float startAngle;
    private float endAngle;
    private float max;
    private float progress;

    @Nullable
    private OnCircularSeekBarChangeListener onSeekBarChangeListener;

    public CircularSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Converts the dp defaults to pixels; at density 3, the 5 dp stroke default is 15 px.
        final float dp = getResources().getDisplayMetrics().density;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularSeekBar);
        try {
            circleStrokeWidth = a.getDimension(R.styleable.CircularSeekBar_circle_stroke_width, 5 * dp);
            progressStrokeWidth = a.getDimension(R.styleable.CircularSeekBar_progress_stroke_width, 5 * dp);
            pointerStrokeWidth = a.getDimension(R.styleable.CircularSeekBar_pointer_stroke_width, 14 * dp);
            // The 0 default means no halo is drawn.
            pointerHaloWidth = a.getDimension(R.styleable.CircularSeekBar_pointer_halo_width, 0);
            circleXRadius = a.getDimension(R.styleable.CircularSeekBar_circle_x_radius, 0);
            circleYRadius = a.getDimension(R.styleable.CircularSeekBar_circle_y_radius, 0);
            useCustomRadii = a.getBoolean(R.styleable.CircularSeekBar_use_custom_radii, false);
            maintainEqualCircle = a.getBoolean(R.styleable.CircularSeekBar_maintain_equal_circle, true);
            disablePointer = a.getBoolean(R.styleable.CircularSeekBar_disable_pointer, false);
            startAngle = a.getFloat(R.styleable.CircularSeekBar_start_angle, 270f);
            // The default equals startAngle, which onDraw treats as a full circle.
            endAngle = a.getFloat(R.styleable.CircularSeekBar_end_angle, 270f);
            max = a.getFloat(R.styleable.CircularSeekBar_max, 100f);
            // Clamped against the max read just above, so max must be read first; e.g. a progress
            // of 150 with max 100 becomes 100, and -10 becomes 0.
            progress = Math.max(0f, Math.min(a.getFloat(R.styleable.CircularSeekBar_progress, 0f), max));

            // enum values butt/round/square are the Paint.Cap ordinals
            final Paint.Cap cap = Paint.Cap.values()[a.getInt(R.styleable.CircularSeekBar_custom_circle_style, Paint.Cap.ROUND.ordinal())];

            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeCap(cap);
            circlePaint.setStrokeWidth(circleStrokeWidth);
            circlePaint.setColor(a.getColor(R.styleable.CircularSeekBar_circle_color, Color.DKGRAY));

            circleFillPaint.setStyle(Paint.Style.FILL);
            circleFillPaint.setColor(a.getColor(R.styleable.CircularSeekBar_circle_fill, Color.TRANSPARENT));

            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeCap(cap);
            progressPaint.setStrokeWidth(progressStrokeWidth);
            progressPaint.setColor(a.getColor(R.styleable.CircularSeekBar_circle_progress_color, Color.BLUE));

            pointerPaint.setStyle(Paint.Style.FILL);
            pointerPaint.setColor(a.getColor(R.styleable.CircularSeekBar_pointer_color, Color.BLUE));

            pointerHaloPaint.setStyle(Paint.Style.FILL);
            pointerHaloPaint.setColor(a.getColor(R.styleable.CircularSeekBar_pointer_halo_color, Color.TRANSPARENT));
        } finally {
            // Recycled in finally, so the TypedArray is released even if a lookup throws.
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The content box excludes padding, and the center is that box's middle.
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        final float cx = getPaddingLeft() + width / 2f;
        final float cy = getPaddingTop() + height / 2f;

        float rx;
        float ry;
        if (useCustomRadii) {
            rx = circleXRadius;
            ry = circleYRadius;
        } else {
            // Keeps the widest stroke (or the pointer with its halo) inside the view.
            final float inset = Math.max(Math.max(circleStrokeWidth, progressStrokeWidth),
                    disablePointer ? 0f : pointerStrokeWidth + 2 * pointerHaloWidth) / 2f;
            // Example at density 3 with a 200x100 px content box, 15 px strokes, a 42 px pointer
            // and no halo: inset = 42 / 2 = 21, rx = 79, ry = 29, and with maintainEqualCircle
            // both become 29.
            rx = width / 2f - inset;
            ry = height / 2f - inset;
            if (maintainEqualCircle) {
                rx = ry = Math.min(rx, ry);
            }
        }
        // A view too small for its strokes draws nothing at all.
        if (rx <= 0 || ry <= 0) {
            return;
        }
        pathRect.set(cx - rx, cy - ry, cx + rx, cy + ry);

        // Equal start and end angles mean a full circle.
        float totalDegrees = (360f + endAngle - startAngle) % 360f;
        // Example: start 270, end 90 gives (360 + 90 - 270) % 360 = 180. Equal angles give 0, and
        // a difference below -360 gives a negative remainder; both become 360.
        if (totalDegrees <= 0f) {
            totalDegrees = 360f;
        }
        // Example: a 360 degree track with progress 25 and max 100 sweeps 90 degrees. A max of 0
        // or below gives no sweep and avoids dividing by zero.
        final float sweep = max > 0f ? totalDegrees * progress / max : 0f;

        // useCenter true makes the fill a pie wedge out to the center; the track and progress arcs
        // are open strokes.
        canvas.drawArc(pathRect, startAngle, totalDegrees, true, circleFillPaint);
        canvas.drawArc(pathRect, startAngle, totalDegrees, false, circlePaint);
        canvas.drawArc(pathRect, startAngle, sweep, false, progressPaint);

        if (!disablePointer) {
            // The pointer sits at the end of the progress arc, found from the same center and
            // radii.
            final double angle = Math.toRadians(startAngle + sweep);
            final float px = cx + (float) (rx * Math.cos(angle));
            final float py = cy + (float) (ry * Math.sin(angle));
            final float pointerRadius = pointerStrokeWidth / 2f;
            // The halo is drawn first, so the pointer lies on top of it.
            if (pointerHaloWidth > 0f) {
                canvas.drawCircle(px, py, pointerRadius + pointerHaloWidth, pointerHaloPaint);
            }
            canvas.drawCircle(px, py, pointerRadius, pointerPaint);
        }
    }

    /**
     * Also updates the field, because onDraw uses it to inset the radii.
     */
    public void setCircleStrokeWidth(float width) {
        circleStrokeWidth = width;
        circlePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setPointerColor(int color) {
        pointerPaint.setColor(color);
        invalidate();
    }

    /**
     * The pointer is a dot, so this width is its diameter.
     */
    public void setPointerStrokeWidth(float width) {
        // Only the field changes: the pointer is drawn with drawCircle, so no paint uses this
        // width.
        pointerStrokeWidth = width;
        invalidate();
    }

    public void setProgressStrokeWidth(float width) {
        progressStrokeWidth = width;
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Also the property setter that ObjectAnimator drives as "progress". The value is clamped to
     * 0..max, and the listener hears only actual changes.
     */
    public void setProgress(float progress) {
        final float clamped = Math.max(0f, Math.min(progress, max));
        // An unchanged value returns early, with no listener call and no redraw; e.g.
        // setProgress(120) with max 100 when progress is already 100.
        if (clamped == this.progress) {
            return;
        }
        this.progress = clamped;
        if (onSeekBarChangeListener != null) {
            // The listener runs synchronously on the caller's thread, before the redraw is
            // scheduled.
            onSeekBarChangeListener.onProgressChanged(this, clamped, false);
        }
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * A progress above the new max is lowered to it.
     */
    public void setMax(float max) {
        // Example: setMax(-5) with progress 10 calls setProgress(-5), which clamps to 0.
        this.max = max;
        if (progress > max) {
            setProgress(max);
        }
        // A redraw is needed even when progress is unchanged, because the ratio progress / max has
        // changed.
        invalidate();
    }

    /**
     * Null removes the listener.
     */
    public void setOnSeekBarChangeListener(@Nullable OnCircularSeekBarChangeListener listener) {
        onSeekBarChangeListener = listener;
    }
}
