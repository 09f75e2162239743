/*
 * Stand-in for the MOTP server, used for runs and tests of the com.sysavex.motp app. It is not the
 * real server: it keeps everything in memory and does only what the app's code shows the server does,
 * with real keys and real checks.
 *
 * Launch from the repository root:   java stubs/server/motpstub/MotpStubServer.java 8080
 * In tests:   MotpStubServer s = MotpStubServer.start(0); int port = s.port(); ... s.stop();
 *
 * Data is read from the folder named by the system property motpstub.dir, else from
 * stubs/server/motpstub under the working directory: version.properties, services.properties and icons/.
 *
 * App endpoints (POST, JSON body, answer always HTTP 200 with a rescode):
 *   /MOTP/NewAppVersionCheck, /MOTP/NewKeyExchangeServletV2 (ServiceListWithIconUrl, ClientHello,
 *   ClientNonce), /MOTP/NewTimeSyncServlet, /MOTP/NewSerialModifyCheck, /MOTP/NewUpdateUserSerial,
 *   /MOTP/AddPushToken, /MOTP/GetTouchAuthList, /MOTP/ResultTouchAuth; GET /MOTP/icons/<file>.
 * Stand-ins for the asking service and for FCM:
 *   POST /admin/otp {"serial","otp"}, POST /admin/touchauth {"serial"}, GET /fcm/pull?token=<pushToken>.
 *
 * Result codes, chosen to fit the app's texts (network_error_msg_60/61/62/66 through NetworkErrorMsg.kt;
 * 73 and 999 on the touch-auth result screen; 71 in the touch-auth list); other codes get the app's
 * generic text with the code:
 *   0   success
 *   60  "request format is invalid": bad JSON, missing field, unknown tokenname, MessageCode or
 *       SessionID, OtpCaId not the one of ClientHello, bad devicetime or authYN, same old/new token
 *   61  "device is not registered": unknown serial of the asking device
 *   62  "service is not available": unknown CPID in ClientHello
 *   63  verification failed: OTPKeyVerificationMAC or client nonce, touch verificationKey, OTP
 *   64  the old serial was not released for transfer (NewSerialModifyCheck first)
 *   66  "serial number does not match": wrong verificationMAC (serial + seed), CPID not the serial's,
 *       unknown old serial in NewUpdateUserSerial
 *   71  GetTouchAuthList item: the cpid/serial pair is not registered here
 *   73  touch-auth request expired
 *   999 unknown or already answered touch-auth request
 */
package motpstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class MotpStubServer {

    // Hash labels, copied exactly as written in the app.
    /** OtpRegistViewModel.kt:311 (makeOTPSeed). */
    private static final String L_KX_SEED = "Acme GODQHRGKSTPTKDEHLQTLEK MOTP2 OTPSeed Generation Computation";
    /** OtpRegistViewModel.kt:327 (makeMAC). */
    private static final String L_KX_MAC = "ACME DLRJSDJSWPEHEKAKCLFRK MOTP2 OTPKeyVerificationMAC Computation";
    /** MOTPV2.java:23 (createOTP). */
    private static final String L_OTP = "Examplesoft AHENDPRPWKDBFMF MOTP2 OTPGeneration Computation";

    /** The token name the app sends everywhere. */
    private static final String TOKEN_NAME = "ANDOTP2";

    private static final String JSON = "application/json; charset=UTF-8";
    private static final DateTimeFormatter MINUTE =
            DateTimeFormatter.ofPattern("yyyyMMddHHmm").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter SECOND =
            DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC);

    private record Service(String cpid, String name, String helpDesk, int otpSize, String icon) {}

    /** What ClientHello handed out, kept until the ClientNonce of the same SessionID. */
    private record Session(String cpid, PrivateKey key, byte[] n, byte[] e, byte[] nonce) {}

    /** One issued OTP token: the seed both sides derived in the key exchange. */
    private static final class Token {
        final String serial;
        final String cpid;
        final byte[] seed;
        final int otpSize;
        String pushToken;
        boolean released;       // set by NewSerialModifyCheck, allows NewUpdateUserSerial
        long offsetMinutes;     // device clock minus server clock, from NewTimeSyncServlet

        Token(String serial, String cpid, byte[] seed, int otpSize) {
            this.serial = serial;
            this.cpid = cpid;
            this.seed = seed;
            this.otpSize = otpSize;
        }
    }

    /** One touch authentication asked by a service. */
    private static final class TouchAuth {
        final Map<String, Object> push = new LinkedHashMap<>();  // the FCM data map
        final Token token;
        final String touchOtp;
        final Instant expires;
        String answer;          // "Y", "N" or null while pending

        TouchAuth(String tranId, Token token, String serviceName, String touchOtp, Instant expires) {
            this.token = token;
            this.touchOtp = touchOtp;
            this.expires = expires;
            push.put("mobilTranId", tranId);
            push.put("cpid", token.cpid);
            push.put("serial", token.serial);
            push.put("serviceName", serviceName);
            push.put("pushMessage", serviceName + ": please approve the login");
            push.put("touchOTP", touchOtp);
            push.put("expirationTime", SECOND.format(expires));
        }
    }

    /** A refusal: becomes the answer's rescode and ErrorMessage. */
    @SuppressWarnings("serial")
    private static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Endpoint {
        Map<String, Object> answer(Map<String, Object> request) throws Exception;
    }

    private final HttpServer http;
    private final Path dir;
    private final SecureRandom random = new SecureRandom();
    private final Properties version = new Properties();
    private final Map<String, Service> services = new LinkedHashMap<>();     // by CPID, in list order
    private final Map<String, Session> sessions = new HashMap<>();           // by SessionID
    private final Map<String, Token> tokens = new HashMap<>();               // by serial
    private final Map<String, TouchAuth> touchAuths = new LinkedHashMap<>(); // by mobilTranId
    private final Map<String, List<Map<String, Object>>> pushes = new HashMap<>(); // by push token
    private int touchAuthSeconds = 60;

    private MotpStubServer(int port) throws IOException {
        dir = Path.of(System.getProperty("motpstub.dir", "stubs/server/motpstub"));
        try (Reader r = Files.newBufferedReader(dir.resolve("version.properties"))) {
            version.load(r);
        }
        // -Dmotpstub.latestVersion=... (and the other keys) publish another version for a run
        for (String k : version.stringPropertyNames()) {
            version.setProperty(k, System.getProperty("motpstub." + k, version.getProperty(k)));
        }
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(dir.resolve("services.properties"))) {
            p.load(r);
        }
        for (int i = 1; p.getProperty("service." + i + ".cpid") != null; i++) {
            String k = "service." + i + ".";
            Service s = new Service(p.getProperty(k + "cpid"), p.getProperty(k + "name"),
                    p.getProperty(k + "helpDesk"), Integer.parseInt(p.getProperty(k + "otpSize")),
                    p.getProperty(k + "icon"));
            services.put(s.cpid(), s);
        }

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        route("/MOTP/NewAppVersionCheck", this::versionCheck);
        route("/MOTP/NewKeyExchangeServletV2", this::keyExchange);
        route("/MOTP/NewTimeSyncServlet", this::timeSync);
        route("/MOTP/NewSerialModifyCheck", this::serialModify);
        route("/MOTP/NewUpdateUserSerial", this::updateUserSerial);
        route("/MOTP/AddPushToken", this::addPushToken);
        route("/MOTP/GetTouchAuthList", this::getTouchAuthList);
        route("/MOTP/ResultTouchAuth", this::resultTouchAuth);
        route("/admin/otp", this::adminOtp);
        route("/admin/touchauth", req -> map("rescode", "0", "mobilTranId", createTouchAuth(str(req, "serial"))));
        http.createContext("/MOTP/icons/", this::icon);
        http.createContext("/fcm/pull", this::fcmPull);
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static MotpStubServer start(int port) throws IOException {
        MotpStubServer server = new MotpStubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        MotpStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("MOTP stub server on port " + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The OTP the app shows for this serial, minute (UTC, yyyyMMddHHmm) and per-minute counter, as
     * MOTPV2.createOTP and OTPService compute it, without the space the app puts in the middle.
     */
    public synchronized String otp(String serial, String utcMinute, int count) {
        return otp(token(serial), utcMinute, count);
    }

    /**
     * Checks a code the way the asking service would: the current UTC minute (moved by the offset
     * the last time sync recorded) and one minute either side, counter 0..9. Spaces are ignored.
     */
    public synchronized boolean verifyOtp(String serial, String code) {
        Token t = token(serial);
        String digits = code.replace(" ", "");
        long minute = Instant.now().getEpochSecond() / 60 + t.offsetMinutes;
        for (long m = minute - 1; m <= minute + 1; m++) {
            for (int count = 0; count <= 9; count++) {
                if (otp(t, MINUTE.format(Instant.ofEpochSecond(m * 60)), count).equals(digits)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stands for a service asking the serial's owner to approve a login: keeps the request and
     * queues the FCM data for the serial's push token. Returns the mobilTranId.
     */
    public synchronized String createTouchAuth(String serial) {
        Token t = token(serial);
        String tranId = HexFormat.of().formatHex(bytes(10));
        String touchOtp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        Instant expires = Instant.now().plusSeconds(touchAuthSeconds);
        TouchAuth a = new TouchAuth(tranId, t, services.get(t.cpid).name(), touchOtp, expires);
        touchAuths.put(tranId, a);
        if (t.pushToken != null) {
            pushes.computeIfAbsent(t.pushToken, k -> new ArrayList<>()).add(a.push);
        }
        return tranId;
    }

    /** The operator publishes a new app version: the latest one and the lowest still allowed. */
    public synchronized void publishVersion(String latest, String minimum) {
        version.setProperty("latestVersion", latest);
        version.setProperty("minimumVersion", minimum);
    }

    /** Lifetime of touch-auth requests created from now on; negative makes them already expired. */
    public synchronized void setTouchAuthSeconds(int seconds) {
        touchAuthSeconds = seconds;
    }

    /** "Y" (approved), "N" (refused) or null (unknown or not answered yet). */
    public synchronized String touchAuthAnswer(String mobilTranId) {
        TouchAuth a = touchAuths.get(mobilTranId);
        return a == null ? null : a.answer;
    }

    /** The push token last registered for the serial by AddPushToken, or null. */
    public synchronized String pushTokenOf(String serial) {
        Token t = tokens.get(serial);
        return t == null ? null : t.pushToken;
    }

    // ---------------------------------------------------------------- app endpoints

    private Map<String, Object> versionCheck(Map<String, Object> req) {
        if (!TOKEN_NAME.equals(req.get("tokenname"))) {
            throw new Refused("60", "unknown tokenname");
        }
        String app = str(req, "appVersion");
        String latest = version.getProperty("latestVersion");
        String option = compareVersions(app, latest) >= 0 ? "C"
                : compareVersions(app, version.getProperty("minimumVersion")) < 0 ? "Y" : "N";
        return map("rescode", "0", "tokenName", TOKEN_NAME, "appVersion", latest, "updOption", option,
                "updLink", version.getProperty("updateLink"));
    }

    private Map<String, Object> keyExchange(Map<String, Object> req) throws GeneralSecurityException {
        switch (str(req, "MessageCode")) {
            case "ServiceListWithIconUrl":
                return serviceList();
            case "ClientHello":
                return clientHello(req);
            case "ClientNonce":
                return clientNonce(req);
            default:
                throw new Refused("60", "unknown MessageCode");
        }
    }

    /** Flat list: Service1.ID, Service1.Name, Service1.IconUrl, Service2.ID, ... */
    private Map<String, Object> serviceList() {
        Map<String, Object> res = map("rescode", "0");
        int i = 1;
        for (Service s : services.values()) {
            res.put("Service" + i + ".ID", s.cpid());
            res.put("Service" + i + ".Name", form(s.name()));
            res.put("Service" + i + ".IconUrl", form(iconUrl(s)));
            i++;
        }
        return res;
    }

    /** Key exchange step 1: a fresh RSA-1024 key and server nonce for this session. */
    private Map<String, Object> clientHello(Map<String, Object> req) throws GeneralSecurityException {
        String cpid = str(req, "OtpCaId");
        if (!services.containsKey(cpid)) {
            throw new Refused("62", "unknown service " + cpid);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024, random);
        KeyPair pair = generator.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        // The app reads N and E as signed big-endian numbers: toByteArray() is that form. These exact
        // bytes also go into the seed hash on both sides.
        Session s = new Session(cpid, pair.getPrivate(), pub.getModulus().toByteArray(),
                pub.getPublicExponent().toByteArray(), bytes(16));
        String sessionId = HexFormat.of().formatHex(bytes(16));
        sessions.put(sessionId, s);
        return map("rescode", "0", "ProtocolVersion", "2_0", "MessageCode", "ServerHello",
                "SessionID", sessionId,
                "ExchangeKey.N", form(b64(s.n())),
                "ExchangeKey.E", form(b64(s.e())),
                "ServerNonce", form(b64(s.nonce())));
    }

    /**
     * Key exchange step 2: decrypt the client nonce, derive the seed as the app does
     * (OtpRegistViewModel.makeOTPSeed/makeMAC), check the MAC and issue a serial.
     */
    private Map<String, Object> clientNonce(Map<String, Object> req) {
        Session s = sessions.remove(str(req, "SessionID"));   // a session serves one attempt
        if (s == null) {
            throw new Refused("60", "unknown SessionID");
        }
        if (!s.cpid().equals(str(req, "OtpCaId"))) {
            throw new Refused("60", "OtpCaId differs from the one of ClientHello");
        }
        byte[] clientNonce;
        try {
            // Bouncy Castle OAEPEncoding(RSAEngine) defaults: SHA-1, MGF1 with SHA-1, empty label.
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            rsa.init(Cipher.DECRYPT_MODE, s.key(),
                    new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
            clientNonce = rsa.doFinal(Base64.getDecoder().decode(str(req, "EncryptedClientNonce")));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refused("63", "cannot decrypt EncryptedClientNonce");
        }
        byte[] seed = digest("SHA-512", L_KX_SEED.getBytes(UTF_8), s.nonce(), clientNonce, s.n(), s.e());
        String mac = b64(digest("SHA-512", L_KX_MAC.getBytes(UTF_8), seed));
        if (!same(mac, str(req, "OTPKeyVerificationMAC"))) {
            throw new Refused("63", "OTPKeyVerificationMAC does not match");
        }
        Service svc = services.get(s.cpid());
        String serial;
        do {
            serial = String.format(Locale.ROOT, "%012d", random.nextLong(1_000_000_000_000L));
        } while (tokens.containsKey(serial));
        tokens.put(serial, new Token(serial, svc.cpid(), seed, svc.otpSize()));
        return map("rescode", "0", "MessageCode", "ServerFinished", "ProtocolVersion", "2_0",
                "OtpSize", svc.otpSize(), "OtpSN", serial,
                "ServiceName", form(svc.name()), "HelpDeskInfo", form(svc.helpDesk()),
                "IconUrl", form(iconUrl(svc)));
    }

    /** Records the device clock offset; the MAC proves the device holds keySerial's seed. */
    private Map<String, Object> timeSync(Map<String, Object> req) {
        String keySerial = str(req, "keySerial");
        Token key = token(keySerial);
        checkMac(key, keySerial, str(req, "verificationMAC"));
        long offset = Instant.from(MINUTE.parse(str(req, "devicetime"))).getEpochSecond() / 60
                - Instant.now().getEpochSecond() / 60;
        key.offsetMinutes = offset;
        // The list holds every serial on the device, and one clock drives them all.
        for (Object serial : list(req, "serial")) {
            Token t = tokens.get(serial);
            if (t != null) {
                t.offsetMinutes = offset;
            }
        }
        return ok();
    }

    /** The old device releases its serial so that a new device may take it over. */
    private Map<String, Object> serialModify(Map<String, Object> req) {
        String serial = str(req, "serial");
        Token t = token(serial);
        if (!t.cpid.equals(str(req, "cpid"))) {
            throw new Refused("66", "cpid does not belong to the serial");
        }
        checkMac(t, serial, str(req, "verificationMAC"));
        t.released = true;
        return ok();
    }

    /**
     * The new device, registered for the same service, takes over a released old serial. The
     * service knows its user by the old serial, so from now on every serial that named the old
     * token (the old serial and any it took over before) names the new token, and the old seed is
     * gone. The new serial stays too, because the new device keeps using it in its requests.
     */
    private Map<String, Object> updateUserSerial(Map<String, Object> req) {
        String cpid = str(req, "cpid");
        String newSerial = str(req, "newserial");
        Token newToken = token(newSerial);
        checkMac(newToken, newSerial, str(req, "verificationMAC"));
        Token oldToken = tokens.get(str(req, "oldserial"));
        if (oldToken == null || !oldToken.cpid.equals(cpid) || !newToken.cpid.equals(cpid)) {
            throw new Refused("66", "old serial unknown or not of this cpid");
        }
        if (oldToken == newToken) {
            throw new Refused("60", "old and new serial are the same token");
        }
        if (!oldToken.released) {
            throw new Refused("64", "old serial was not released");
        }
        tokens.replaceAll((serial, t) -> t == oldToken ? newToken : t);
        return ok();
    }

    private Map<String, Object> addPushToken(Map<String, Object> req) {
        String pushToken = str(req, "pushToken");
        for (Object o : list(req, "tokenList")) {
            Map<String, Object> item = object(o);
            Token t = tokens.get(item.get("serial"));
            if (t != null && t.cpid.equals(item.get("cpid"))) {
                t.pushToken = pushToken;
            }
        }
        return ok();
    }

    /**
     * Pending, unexpired requests of the listed serials. A pair not registered here gets one item
     * with rescode 71; a serial with nothing pending adds nothing (the app then shows its wait
     * screen, as for 69).
     */
    private Map<String, Object> getTouchAuthList(Map<String, Object> req) {
        List<Object> items = new ArrayList<>();
        Instant now = Instant.now();
        for (Object o : list(req, "authList")) {
            Map<String, Object> pair = object(o);
            Token t = tokens.get(pair.get("serial"));
            if (t == null || !t.cpid.equals(pair.get("cpid"))) {
                items.add(map("rescode", "71", "ErrorMessage", "not registered for touch authentication",
                        "cpid", pair.get("cpid"), "serial", pair.get("serial")));
                continue;
            }
            for (TouchAuth a : touchAuths.values()) {
                if (a.token == t && a.answer == null && !now.isAfter(a.expires)) {
                    Map<String, Object> item = map("rescode", "0");
                    item.putAll(a.push);
                    items.add(item);
                }
            }
        }
        return map("resList", items);
    }

    /** The user's answer; the key is the one TouchAuthReqViewModel.resultTouchAuth computes. */
    private Map<String, Object> resultTouchAuth(Map<String, Object> req) {
        TouchAuth a = touchAuths.get(str(req, "mobilTranId"));
        String serial = str(req, "serial");
        if (a == null || a.answer != null || a.token != tokens.get(serial) || !a.token.cpid.equals(req.get("cpid"))) {
            throw new Refused("999", "no such pending touch authentication request");
        }
        if (Instant.now().isAfter(a.expires)) {
            throw new Refused("73", "touch authentication request expired");
        }
        String authYN = str(req, "authYN");
        if (!authYN.equals("Y") && !authYN.equals("N")) {
            throw new Refused("60", "authYN must be Y or N");
        }
        String raw = hex((serial + hex(a.token.seed) + a.push.get("mobilTranId") + authYN + a.touchOtp).getBytes(UTF_8));
        if (!same(b64(digest("SHA-256", raw.getBytes(UTF_8))), str(req, "verificationKey"))) {
            throw new Refused("63", "verificationKey does not match");
        }
        a.answer = authYN;
        return ok();
    }

    // ---------------------------------------------------------------- stand-ins for service and FCM

    private Map<String, Object> adminOtp(Map<String, Object> req) {
        if (!verifyOtp(str(req, "serial"), str(req, "otp"))) {
            throw new Refused("63", "wrong OTP");
        }
        return ok();
    }

    /** Hands out and forgets the push data queued for a push token, as a JSON array of data maps. */
    private void fcmPull(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String pushToken = query != null && query.startsWith("token=")
                ? URLDecoder.decode(query.substring(6), UTF_8) : "";
        List<Map<String, Object>> queued;
        synchronized (this) {
            queued = pushes.remove(pushToken);
        }
        send(ex, 200, JSON, Json.write(queued == null ? List.of() : queued).getBytes(UTF_8));
    }

    private void icon(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/MOTP/icons/".length());
        if (services.values().stream().noneMatch(s -> s.icon().equals(file))) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(dir.resolve("icons").resolve(file)));
    }

    // ---------------------------------------------------------------- plumbing

    /** A POST endpoint: JSON in, JSON out, refusals in the answer's own shape. */
    private void route(String path, Endpoint endpoint) {
        http.createContext(path, ex -> {
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "text/plain", "POST only".getBytes(UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Map<String, Object> answer;
            synchronized (this) {
                try {
                    answer = endpoint.answer(object(Json.parse(body)));
                } catch (Exception e) {
                    if (!(e instanceof Refused)) {
                        System.err.println("MOTP stub " + path + ": " + e);  // e.g. a bad devicetime
                    }
                    String code = e instanceof Refused r ? r.code : "60";
                    answer = map("rescode", code, "ErrorMessage", String.valueOf(e.getMessage()));
                    if (path.equals("/MOTP/GetTouchAuthList")) {
                        answer = map("resList", List.of(answer));
                    }
                }
            }
            send(ex, 200, JSON, Json.write(answer).getBytes(UTF_8));
        });
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Token token(String serial) {
        Token t = tokens.get(serial);
        if (t == null) {
            throw new Refused("61", "unknown serial " + serial);
        }
        return t;
    }

    /** Time sync, serial modify and update serial: Base64(SHA-256(serial + hex(seed))). */
    private static void checkMac(Token t, String serial, String mac) {
        if (!same(b64(digest("SHA-256", (serial + hex(t.seed)).getBytes(UTF_8))), mac)) {
            throw new Refused("66", "verificationMAC does not match");
        }
    }

    /** MOTPV2.createOTP: SHA-512(L_OTP || minute || seed || count), then OTPService.convertNumbers. */
    private static String otp(Token t, String utcMinute, int count) {
        byte[] h = digest("SHA-512", L_OTP.getBytes(UTF_8), utcMinute.getBytes(UTF_8), t.seed,
                new byte[] {(byte) count});
        int off = (h[63] & 0x1f) + (h[62] & 0x0f) + (h[61] & 0x07);
        int num = (h[off] & 0x7f) << 24 | (h[off + 1] & 0xff) << 16 | (h[off + 2] & 0xff) << 8 | (h[off + 3] & 0xff);
        return String.format(Locale.ROOT, "%0" + t.otpSize + "d", num % (long) Math.pow(10, t.otpSize));
    }

    private String iconUrl(Service s) {
        return "http://127.0.0.1:" + port() + "/MOTP/icons/" + s.icon();
    }

    /** Dotted versions compared part by part as numbers; non-digits are ignored, missing parts are 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int c = Long.compare(versionPart(x, k), versionPart(y, k));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int k) {
        String digits = k < parts.length ? parts[k].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static byte[] digest(String algorithm, byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            for (byte[] p : parts) {
                md.update(p);
            }
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean same(String expected, String given) {
        return MessageDigest.isEqual(expected.getBytes(UTF_8), given.getBytes(UTF_8));
    }

    private static String hex(byte[] b) {
        return HexFormat.of().formatHex(b);
    }

    private static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    /** Form-urlencoding; the app's URLCodec turns '+' back into a space. */
    private static String form(String s) {
        return URLEncoder.encode(s, UTF_8);
    }

    private static Map<String, Object> ok() {
        return map("rescode", "0");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String str(Map<String, Object> req, String key) {
        Object v = req.get(key);
        if (v == null || v instanceof Map || v instanceof List) {
            throw new Refused("60", "missing " + key);
        }
        return v.toString();
    }

    private static List<?> list(Map<String, Object> req, String key) {
        if (req.get(key) instanceof List<?> l) {
            return l;
        }
        throw new Refused("60", "missing list " + key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(Object v) {
        if (v instanceof Map) {
            return (Map<String, Object>) v;
        }
        throw new Refused("60", "expected a JSON object");
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true, false and null. */
    private static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.skipSpace();
            if (j.i != text.length()) {
                throw j.error();
            }
            return v;
        }

        private Object value() {
            skipSpace();
            if (i >= s.length()) {
                throw error();
            }
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (!consume('}')) {
                    do {
                        skipSpace();
                        String key = string();
                        if (!consume(':')) {
                            throw error();
                        }
                        m.put(key, value());
                    } while (consume(','));
                    if (!consume('}')) {
                        throw error();
                    }
                }
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (!consume(']')) {
                    do {
                        l.add(value());
                    } while (consume(','));
                    if (!consume(']')) {
                        throw error();
                    }
                }
                return l;
            }
            if (c == '"') {
                return string();
            }
            int start = i;
            while (i < s.length() && "+-.0123456789Eabeflnrstu".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            switch (s.substring(start, i)) {
                case "true":
                    return true;
                case "false":
                    return false;
                case "null":
                    return null;
                default:
                    try {
                        return new BigDecimal(s.substring(start, i));
                    } catch (NumberFormatException e) {
                        throw error();
                    }
            }
        }

        private String string() {
            if (i >= s.length() || s.charAt(i) != '"') {
                throw error();
            }
            StringBuilder b = new StringBuilder();
            for (i++; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"') {
                    i++;
                    return b.toString();
                }
                if (c != '\\' || ++i >= s.length()) {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i);
                switch (e) {
                    case 'u' -> {
                        b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                        i += 4;
                    }
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'n' -> b.append('\n');
                    case 'r' -> b.append('\r');
                    case 't' -> b.append('\t');
                    default -> b.append(e);
                }
            }
            throw error();
        }

        private boolean consume(char c) {
            skipSpace();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void skipSpace() {
            while (i < s.length() && " \t\r\n".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
        }

        private Refused error() {
            return new Refused("60", "bad JSON at offset " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    b.append(sep);
                    quote(b, e.getKey().toString());
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List<?> l) {
                b.append('[');
                String sep = "";
                for (Object o : l) {
                    b.append(sep);
                    write(b, o);
                    sep = ",";
                }
                b.append(']');
            } else if (v == null || v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else {
                quote(b, v.toString());
            }
        }

        private static void quote(StringBuilder b, String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\').append(c);
                } else if (c < 0x20) {
                    b.append(String.format("\\u%04x", (int) c));
                } else {
                    b.append(c);
                }
            }
            b.append('"');
        }
    }
}
