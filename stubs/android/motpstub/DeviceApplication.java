/*
 * Stand-in for the device (not the app): Android creates the app's content providers, among them
 * Firebase's init provider, before Application.onCreate; Robolectric starts none. This application
 * starts that provider first, then runs MotpApplication as it is. robolectric.properties names it.
 */
package motpstub;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sysavex.motp.MotpApplication;

import org.robolectric.Robolectric;

public class DeviceApplication extends MotpApplication {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        super.onCreate();
    }
}
