/*
 * Stand-in for FCM's token service, which can't be had: the device gets a push token of its own
 * (a random one, kept for this run, as FCM keeps one per install) without any server.
 */
package motpstub;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    public static String token = newToken();

    static String newToken() {
        return "fcm-" + UUID.randomUUID();
    }

    @Implementation
    public Task<InstanceIdResult> getInstanceId() {
        final String current = token;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "device";
            }

            @Override
            public String getToken() {
                return current;
            }
        });
    }
}
