/*
 * Drives the settings screen through the Screen helper, reaching it from the token list via the
 * menu in every test. The first test walks the static parts: the version labels, the time-sync
 * error with no token, the help pages, the customer-service call after a granted CALL_PHONE
 * request, and the goods info. The second registers two tokens, checks that time sync succeeds,
 * then swaps their stored seeds and expects the server's refusal. The third publishes versions on
 * the shared stub server to reach the optional and mandatory update dialogs, and restores the
 * stub's version in finally because Server.stub is one object shared by every test class.
 */
package com.sysavex.motp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import com.sysavex.motp.data.controller.DataController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings (job 10): version and update, time sync, help pages, notice, customer-service call, goods info. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()


    /**
     * The id selector with a leading # is tapped first, then the menu entry by its label.
     */
    private fun Screen.settings() = tap("#btnMenu").tap("Settings")

    @Test
    fun settingsShowTheVersionsAndOpenTheHelpPagesTheCallAndGoodsInfo() {
        val s = Screen.launchToList().settings()
        // Both labels read v 2.0.0 because the stub's published version equals the installed one,
        // so no Update button is offered.
        assertEquals(listOf("v 2.0.0", "v 2.0.0"), s.texts().filter { it.startsWith("v ") })
        assertFalse(s.texts().contains("Update"))
        // With no token registered, time sync ends in an error dialog.
        s.tap("#btn_time_sync").shows("Error", "There is no registered OTP to sync.").tap("Done")

        s.tap("#btn_use_info").tap("#lin_use_info").tap("Fees").shows("The app is free to use. Data charges may apply.")
        s.back().tap("Notices").shows("Notices")
        // The notices page is a WebView, so the check reads the URL its shadow recorded as loaded
        // rather than any rendered text.
        val notices = s.activity.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals("file:///android_asset/notices.html", shadowOf(notices).lastLoadedUrl)
        assertFalse(s.texts().contains("FAQ"))
        s.back().tap("Customer service").tap("0000-0000")
        // Tapping the number first requests CALL_PHONE; the grant is set on the shadow application
        // and the result is delivered by hand, since no system dialog appears here.
        val request = shadowOf(s.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        s.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        s.settle().shows("Call customer service?").tap("OK")
        // The call is the last intent sent outside the app; the tel: URI carries the number
        // without its dash.
        val call = s.outside.last()
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:00000000", call.dataString)

        // The two backs leave the call flow and the help section for the settings screen.
        s.back().back().tap("#btn_goods_info").shows("mOTP makes one-time passwords on your phone for safe sign-in.")
    }

    @Test
    fun timeSyncSendsTheSerialsAndMacAndShowsTheServersAnswer() {
        val s = Screen.launchToList().register("Acme Bank").register("Example Pay & Shop").settings()
        s.tap("#btn_time_sync").shows("The time has been synced.").tap("Done")

        // the phone's key store mixes the two seeds up: the server refuses the MAC
        val dc = DataController(app)
        val (a, b) = dc.allList
        // Swaps the two seeds in place; deleting and reinserting both rows keeps each CPID and
        // serial but pairs it with the other token's seed.
        a.otpSeed = b.otpSeed.also { b.otpSeed = a.otpSeed }
        dc.deleteAllItems()
        dc.insertOTP2(a)
        dc.insertOTP2(b)
        s.tap("#btn_time_sync").shows("Time sync error", "Time sync failed. (66)")
    }

    @Test
    fun updateFollowsTheServersOption() {
        val server = Server.stub
        try {
            val s = Screen.launchToList()
            // The latest version 2.1.0 is above the installed 2.0.0, while the minimum 1.5.0 stays
            // below it.
            server.publishVersion("2.1.0", "1.5.0") // optional: Cancel stays, Update opens the store
            s.settings().shows("v 2.0.0", "v 2.1.0").tap("Update")
                .shows("A new version is available. Would you like to update now?", "[Update]", "[Cancel]")
            val main = s.tap("Cancel").shows("Latest version").activity
            s.tap("Update").tap("Update")
            val store = s.outside.last()
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=com.sysavex.motp", store.dataString)
            // Choosing Update sends the store intent and also finishes the main activity.
            assertTrue(main.isFinishing)

            server.publishVersion("2.0.0", "1.5.0")
            // This launch sees 2.0.0 and offers nothing; the settings screen then checks again
            // after 3.0.0 is published and shows the required-update dialog.
            val y = Screen.launchToList()
            server.publishVersion("3.0.0", "2.5.0") // mandatory: Exit closes the app
            val mainY = y.settings().tap("Update")
                .shows("A required update is available. Please update the app to continue.", "[Exit]").activity
            y.tap("Exit")
            assertTrue(mainY.isFinishing)
        } finally {
            server.publishVersion("2.0.0", "1.5.0")
        }
    }
}
