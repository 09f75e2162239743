/*
 * Stand-in for the device (not the app): Android creates the app's content providers, among them
 * Firebase's init provider, before Application.onCreate; Robolectric starts none. This application
 * starts that provider first (and the device's own media provider, MediaStoreStandIn), gives the
 * device its back camera, then runs MotpApplication as it is. robolectric.properties names it.
 */
package motpstub;

import android.hardware.Camera;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sysavex.motp.MotpApplication;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;

public class DeviceApplication extends MotpApplication {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        Robolectric.setupContentProvider(MediaStoreStandIn.class, android.provider.MediaStore.AUTHORITY);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        super.onCreate();
    }
}
