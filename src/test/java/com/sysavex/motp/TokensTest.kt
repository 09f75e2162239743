/*
 * Registers tokens from the server's service list or by a typed CPID, then checks the codes shown
 * on the detail screen and in the list against the codes the stub server computes. Codes depend on
 * the UTC minute and a refresh counter. Because a minute can turn during a test, assertServerCode
 * accepts the code of the starting minute or of the current one, and inOneMinute reruns its checks
 * once in the new minute. Further tests call DataController, DatabaseService and OTPController
 * directly for duplicate inserts, seed re-keying and the refresh counter. Two more drive the
 * OtpRegistViewModel key exchange with a session the server does not know, and deny the phone
 * permission.
 */
package com.sysavex.motp

import android.Manifest
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.data.exception.DataException
import com.sysavex.motp.data.service.DatabaseService
import com.sysavex.motp.otp.common.URLCodec
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.otp.common.encoders.Base64
import com.sysavex.motp.otp.common.otp.controller.OTPController
import com.sysavex.motp.ui.view.otp.CircularSeekBar
import com.sysavex.motp.ui.view.otpregist.OtpRegistFragment
import com.sysavex.motp.ui.view.otpregist.viewModel.OtpRegistViewModel
import com.sysavex.motp.utils.network.data.ResKeyExchange1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Jobs 5-8: register a token (service list, CPID), its codes on the detail screen and in the list. */
@RunWith(RobolectricTestRunner::class)
class TokensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun registersFromTheServersListAndShowsTheNewTokensCode() {
        val s = Screen.launchToList().tap("#btnMenu").tap("Register mOTP")
        val rows = s.activity.findViewById<RecyclerView>(R.id.rvOtpList)!!
        assertTrue(s.texts().containsAll(listOf("Acme Bank", "Example Pay & Shop", "샘플 증권 Sample Securities")))
        // Waits until every bound row has a logo image before a row is tapped.
        s.until { (0 until rows.childCount).all { rows.getChildAt(it).findViewById<ImageView>(R.id.ivLogo)!!.drawable != null } }
        // The minute is taken before registering, so a code from that minute still passes if the
        // minute turns meanwhile.
        val since = minute()
        s.tap("Acme Bank").tap("OK")
        assertTrue(s.texts().toString(), "Registration is complete." in s.texts())
        s.tap("OK")
        val code = s.activity.findViewById<TextView>(R.id.tvOtp)!!
        s.until { code.text.isNotEmpty() }
        // The serial is shown in groups of four joined by dashes.
        assertTrue(s.texts().containsAll(listOf("Acme Bank", serial("1001").chunked(4).joinToString("-"))))
        assertServerCode(code.text, "1001", 0, since)
    }

    @Test
    fun registersByTypedCpidAndRefusesAnUnknownOne() {
        val s = Screen.launchToList().tap("#btnMenu").tap("Register mOTP").tap("#fab")
        val register = s.activity.findViewById<TextView>(R.id.btnRegist)!!
        assertFalse(register.isEnabled) // empty: the code keeps Register off until four characters
        // The unknown CPID 9999 is refused with the server's error message.
        s.type("9999").tap("Register").tap("OK")
        assertEquals(listOf("Error", "The service is not available. (62)"), s.texts().take(2))
        s.tap("Done")
        // Clears 9999 before the second CPID is typed.
        s.activity.findViewById<EditText>(R.id.etCpid)!!.setText("")
        val since = minute()
        s.type("1002").tap("Register").tap("OK")
        assertTrue(s.texts().toString(), "Registration is complete." in s.texts())
        s.tap("OK").assertDetail("Example Pay & Shop", "1002", since)
    }

    @Test
    fun listShowsEveryTokensCodeAndTheCountdownAndOpensADetail() {
        val s = Screen.launchToList()
        assertTrue("No OTP is registered yet." in s.texts())
        val since = minute()
        s.register("Acme Bank").register("Example Pay & Shop").back()
        val rows = s.activity.findViewById<RecyclerView>(R.id.rvOtpList)!!
        fun row(i: Int, id: Int) = rows.getChildAt(i).findViewById<TextView>(id)!!.text
        // Waits until both rows exist and the second row shows a code.
        s.until { rows.childCount == 2 && row(1, R.id.tvOTP).isNotEmpty() }
        assertEquals(listOf("Acme Bank", "Example Pay & Shop"), (0..1).map { row(it, R.id.tvComp).toString() })
        assertServerCode(row(0, R.id.tvOTP), "1001", 0, since)
        assertServerCode(row(1, R.id.tvOTP), "1002", 0, since)

        // The waits below divide progress by 100 to get seconds, and a new round is expected above
        // 5000; for example, progress 250 waits 3 seconds for the next round.
        val bar = s.activity.findViewById<ProgressBar>(R.id.progressBar)!!
        if (bar.progress < 300) s.wait(bar.progress / 100L + 1) // too near the minute's end to watch two seconds pass
        val left = bar.progress
        s.wait(2)
        assertTrue("${bar.progress} < $left", bar.progress < left && bar.progress > 0)
        s.wait(bar.progress / 100L + 1) // the minute ends: a new 60-second round starts
        // More than 5000 means a fresh round has begun with most of its 60 seconds left.
        assertTrue("${bar.progress}", bar.progress > 5000)

        s.tap("Example Pay & Shop").assertDetail("Example Pay & Shop", "1002", since)
    }

    @Test
    fun detailCopiesRefreshesAndCountsDown() {
        val since = minute()
        val s = Screen.launchToList().register("Acme Bank")
        val code = s.activity.findViewById<TextView>(R.id.tvOtp)!!
        s.until { code.text.isNotEmpty() }
        val first = code.text.toString()
        // Tapping the code copies it to the clipboard and shows a toast.
        s.tap("#tvOtp")
        assertEquals("The OTP code has been copied.", ShadowToast.getTextOfLatestToast())
        assertEquals(first, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        // A refresh within the same minute raises the counter to 1, so the code changes.
        s.tap("#btnRefresh")
        s.until { code.text.toString() != first }
        assertServerCode(code.text, "1001", 1, since)

        val circle = s.activity.findViewById<CircularSeekBar>(R.id.circularSeekBar)!!
        if (circle.progress < 300) s.wait(circle.progress.toLong() / 100 + 1) // too near the minute's end to watch two seconds pass
        val left = circle.progress
        s.wait(2)
        assertTrue("${circle.progress} < $left", circle.progress < left && circle.progress > 0)
    }

    @Test
    fun codesFollowTheServerForTheMinuteAndTheRefreshCounter() {
        Screen.launchToList().register("Acme Bank")
        val otp = OTPController(app)
        // Opens the app's database file directly so the test can move the last-shown date into
        // another minute.
        val db = DatabaseService().apply { init("motp_info.db", app) }
        inOneMinute { m ->
            db.updateOTPDate("1001", "200001010000") // the last code was shown in another minute
            assertEquals(server("1001", m, 0), otp.getOTPNumber("1001", true)) // a new minute starts at 0
            assertEquals(server("1001", m, 1), otp.getOTPNumber("1001", true))
            assertEquals(server("1001", m, 2), otp.getOTPNumber("1001", true))
            assertEquals(server("1001", m, 2), otp.getOTPNumber("1001", false)) // showing again does not count
        }
    }

    @Test
    fun aTokenTheDatabaseRefusesRaisesTheDataError() {
        Screen.launchToList().register("Acme Bank")
        val data = DataController(app)
        val stored = data.getOTPItem("1001")
        // Inserting the stored item again under the same CPID is refused.
        assertThrows(DataException::class.java) { data.insertOTP(stored) } // the same CPID again
        assertThrows(DataException::class.java) { data.insertOTP2(stored.copy(cpid = "1002", helpMsg = null)) }
        // Neither refused insert leaves a row behind.
        assertEquals(listOf("1001"), data.allList.map { it.cpid })
    }

    @Test
    fun theSeedRegistrationStoresOpensForTheDataControllerAndTheCodes() {
        Screen.launchToList().register("Acme Bank")
        val data = DataController(app)
        // The stored seed is URL-encoded Base64, so both layers are undone before getDecSeed
        // receives the bytes.
        val stored = Base64.decode(URLCodec.decode(data.getOTPItem("1001").otpSeed).toByteArray())
        assertNotNull(data.getDecSeed("", stored))
        assertTrue(data.changeSeed("", "4711")) // re-keyed as a new PIN does
        // The password preference must match the new PIN 4711, or OTPController could not open the
        // re-keyed seed; its code must still equal the server's.
        Util().setPreferencesData(app, "4711", "password")
        inOneMinute { m -> assertEquals(server("1001", m, 0), OTPController(app).getOTPNumber("1001", false)) }
    }

    @Test
    fun aRefusedKeyExchangeShowsTheServersCodeAndStoresNothing() {
        val s = Screen.launchToList().tap("#btnMenu").tap("Register mOTP")
        // The ViewModel is taken from the registration fragment's store, so the call runs like the
        // app's own.
        val fragment = (s.activity as FragmentActivity).supportFragmentManager.fragments.first { it is OtpRegistFragment }
        // A fresh RSA key lets the app complete its side of the exchange; only the unknown session
        // ID makes the server refuse.
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().public as RSAPublicKey
        // Bytes are Base64-encoded and then URL-encoded, matching the encoding of the exchange
        // fields.
        fun form(b: ByteArray) = URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(b), "UTF-8")
        // A ClientNonce for a session the server does not know (e.g. one it has dropped)
        ViewModelProvider(fragment)[OtpRegistViewModel::class.java].keyExchange2Api(s.activity, s.activity,
            ResKeyExchange1().apply {
                otpCaId = "1001"; sessionID = "gone"; serverNonce = form(ByteArray(16))
                exchangeKey_N = form(key.modulus.toByteArray()); exchangeKey_E = form(key.publicExponent.toByteArray())
            })
        s.settle()
        assertEquals(listOf("Error", "The request format is invalid. (60)"), s.texts().take(2))
        // A refused exchange stores nothing, and the list model is null rather than empty.
        assertNull(DataController(app).allListAsOtpListModel)
    }

    @Test
    fun theListAsksForThePhonePermissionAndExplainsADenial() {
        val s = Screen.launchToList(granted = false)
        val asked = shadowOf(s.activity).lastRequestedPermission!!
        assertTrue(Manifest.permission.READ_PHONE_NUMBERS in asked.requestedPermissions)
        // Denies every requested permission in one result.
        s.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(listOf("Permissions", "Phone permission is required. Please allow it in Settings."),
            s.settle().texts().take(2))
    }

    /**
     * Twelve digits, from the year down to the minute, in UTC; the stub's otp() takes this form.
     */
    private fun minute() = DateTimeFormatter.ofPattern("yyyyMMddHHmm").withZone(ZoneOffset.UTC).format(Instant.now())

    /**
     * Removes the " - " separators from the stored serial, giving the plain form the stub knows.
     */
    private fun serial(cpid: String) = DataController(app).getOTPItem(cpid).serial!!.replace(" - ", "")

    /** The server's code for the token, spaced as the app shows it. */
    private fun server(cpid: String, minute: String, count: Int) =
        Server.stub.otp(serial(cpid), minute, count).chunked(4).joinToString(" ")

    /** The code with this counter of `since` or of now, or counter 0 again if a minute has begun since. */
    private fun assertServerCode(shown: CharSequence, cpid: String, count: Int, since: String) {
        val now = minute()
        // For example, with since = A, now = B and count 1, the set is A at 1, B at 1 and B at 0;
        // when now equals since, all three entries are the same code.
        val expected = setOf(server(cpid, since, count), server(cpid, now, count), server(cpid, now, if (now == since) count else 0))
        assertTrue("$shown not in $expected", shown.toString() in expected)
    }

    /** The detail screen names the service and shows its first code. */
    private fun Screen.assertDetail(service: String, cpid: String, since: String) {
        val code = activity.findViewById<TextView>(R.id.tvOtp)!!
        until { code.text.isNotEmpty() }
        assertTrue(service in texts())
        assertServerCode(code.text, cpid, 0, since)
    }

    /** Runs the checks again if they failed because the minute turned while they ran. */
    private fun inOneMinute(checks: (String) -> Unit) {
        val m = minute()
        // If the minute is unchanged the failure is real and is rethrown; otherwise the checks run
        // once more in the new minute.
        try { checks(m) } catch (e: AssertionError) { if (minute() == m) throw e; checks(minute()) }
    }

}
