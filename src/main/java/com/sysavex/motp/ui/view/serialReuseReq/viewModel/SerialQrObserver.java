/*
 * Passes a QR bitmap and its serial string between callers through static fields reached via the
 * single INSTANCE. Both are null until set.
 */
package com.sysavex.motp.ui.view.serialReuseReq.viewModel;

import android.graphics.Bitmap;

public final class SerialQrObserver {

    private static Bitmap bitmapQr;
    private static String serial;

    private SerialQrObserver() {
    }

    public static final SerialQrObserver INSTANCE  = new SerialQrObserver();

    public Bitmap getBitmapQr() {
        return bitmapQr;
    }

    public void setBitmapQr(Bitmap bitmap) {
        bitmapQr = bitmap;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        // Assigns the static field through this, so the serial is shared like the bitmap.
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "bitmapQr = " + bitmapQr + ", serial = " + serial;
    }
}
