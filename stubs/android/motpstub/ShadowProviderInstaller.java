/*
 * Stand-in for the device's Google Play services: Robolectric has none, so the real library
 * reports them missing. This shadow installs the security provider at once (the JVM's own
 * providers serve) and answers the listener on the main thread, as Play services would.
 */
package motpstub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.security.ProviderInstaller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ProviderInstaller.class)
public class ShadowProviderInstaller {
    @Implementation
    public static void installIfNeeded(Context context) {
    }

    @Implementation
    public static void installIfNeededAsync(Context context, ProviderInstaller.ProviderInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onProviderInstalled);
    }
}
