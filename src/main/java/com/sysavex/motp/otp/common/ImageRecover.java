/*
 * Downloads the whole body at a URL into a byte array. getByteArrayFromUrl starts a background
 * AsyncTask and then blocks on get() until the task finishes, so the calling thread waits for the
 * full download. Any failure, whether a bad URL, an I/O error or an interrupted wait, ends in a
 * null result.
 */
package com.sysavex.motp.otp.common;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class ImageRecover {

    public static byte[] getByteArrayFromUrl(String url) {
        byte[] byteArray = null;

        Log.i("testImageRecover", "url = " + url);

        try {
            // get() blocks this thread until doInBackground returns; its null result on failure
            // passes straight through.
            byteArray = new ImageRecoverBg().execute(url).get();
            Log.i("testImageRecover", "byteArray = " + byteArray);

        } catch (ExecutionException e) {
            Log.i("testImageRecover", "ExecutionException e = " + e);
            e.printStackTrace();
        } catch (InterruptedException e) {
            Log.i("testImageRecover", "InterruptedException e = " + e);
            e.printStackTrace();
        }


        return byteArray;
    }

    /**
     * The download runs in doInBackground; its result reaches the caller through get(), not
     * through onPostExecute.
     */
    private static class ImageRecoverBg extends AsyncTask<String, Void, byte[]> {

        protected byte[] doInBackground(String... urls) {
            try {
                final URL url = new URL(urls[0]);

                final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                // Reads in 1024-byte chunks until read returns -1, and try-with-resources closes
                // the stream even when a read throws.
                try (InputStream inputStream = url.openStream()) {
                    int n = 0;

                    byte[] buffer = new byte[1024];
                    while (-1 != (n = inputStream.read(buffer))) {
                        outputStream.write(buffer, 0, n);
                    }
                }

                Log.i("testImageRecover", "doInBackground urls = " + urls);

                return outputStream.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("testImageRecover", "ImageRecoverBg e = " + e);
                // Any exception here yields null, which getByteArrayFromUrl returns as its result.
                return null;
            }


        }

        /**
         * Only calls super; nothing else consumes the result on the main thread.
         */
        protected void onPostExecute(byte[] element) {
            super.onPostExecute(element);

        }
    }
}
