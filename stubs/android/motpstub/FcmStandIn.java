/*
 * Stand-in for Firebase Cloud Messaging, whose servers can't be had: it fetches the pushes that
 * the MOTP stub server queued for this device's token and hands each to the app's
 * FirebaseMessagingService as FCM would (a data message), and renews the token through onNewToken.
 */
package motpstub;

import com.google.firebase.messaging.RemoteMessage;
import com.sysavex.motp.utils.push.FirebaseMessagingService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FcmStandIn {
    private FcmStandIn() {
    }

    public static String token() {
        return ShadowFirebaseInstanceId.token;
    }

    /** Delivers the queued pushes; serverUrl is the app's setting, e.g. http://localhost:8080/MOTP/. */
    public static int deliver(String serverUrl) throws Exception {
        URL url = new URL(new URL(serverUrl), "/fcm/pull?token=" + URLEncoder.encode(token(), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray pushes = new JSONArray(body);
        for (int i = 0; i < pushes.length(); i++) {
            JSONObject push = pushes.getJSONObject(i);
            Map<String, String> data = new HashMap<>();
            for (Iterator<String> keys = push.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, push.getString(key));
            }
            service().onMessageReceived(new RemoteMessage.Builder(token()).setData(data).build());
        }
        return pushes.length();
    }

    /** FCM gives the device a new token and tells the app through onNewToken. */
    public static void renewToken() {
        ShadowFirebaseInstanceId.token = ShadowFirebaseInstanceId.newToken();
        service().onNewToken(token());
    }

    private static FirebaseMessagingService service() {
        return Robolectric.buildService(FirebaseMessagingService.class).create().get();
    }
}
