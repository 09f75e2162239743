/*
 * Checks the start gate: the notice dialog, the tutorial, the main screen, the version check
 * against the stub server and the push-token upload at launch. Every launch goes through
 * Screen.launch, and state from earlier launches in the same test decides where the next one
 * lands. For example, accepting the notice and finishing the tutorial sends the next launch
 * straight to MainActivity. The server URL is read from the motp.server.url system property, which
 * withServerAt swaps for one block. The stub's published version is reset to 2.0.0 and 1.5.0 in
 * finally, so later tests see no update offer.
 */
package com.sysavex.motp

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.front.tutorial.TutorialActivity
import com.sysavex.motp.ui.view.passwordSetting.PasswordSettingFragment
import motpstub.ShadowFirebaseInstanceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start gate (intro, tutorial, main screen), its version check and its push-token upload. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Restores the previous setting even if the block throws; a setting that was unset comes back
     * as an empty string rather than being removed.
     */
    private fun withServerAt(url: String, run: () -> Unit) {
        val setting = System.getProperty("motp.server.url")
        System.setProperty("motp.server.url", url)
        try { run() } finally { System.setProperty("motp.server.url", setting ?: "") }
    }

    @Test
    fun firstRunGoesFromTheNoticeThroughTheTutorialToThePinScreen() {
        // Touching Server.stub starts the stub and sets the server URL, so withServerAt has a
        // setting to restore afterwards.
        Server.stub
        withServerAt("http://localhost:1/MOTP/") { // no server: the version check fails politely
            val screen = Screen.launch()
            assertTrue(screen.texts().contains("[Done]"))
            // The two-second wait lets the intro hand over to the tutorial activity.
            screen.tap("Done").wait(2)
            assertTrue(screen.activity is TutorialActivity)
            screen.tap("Start")
            val main = screen.activity as MainActivity
            // On a first run the main screen opens on the PIN-setting fragment.
            assertTrue(main.supportFragmentManager.fragments.any { it is PasswordSettingFragment && it.isVisible })
        }
        // the notice and the tutorial were seen: the next start goes straight to the main screen
        val again = Screen.launch()
        assertTrue(again.activity is MainActivity)
    }

    @Test
    fun cancellingTheNoticeClosesTheAppAndAsksAgainNextTime() {
        // Cancelling the notice finishes the activity without marking the notice as seen, so the
        // next launch shows it again.
        val screen = Screen.launch().tap("Cancel")
        assertTrue(screen.activity.isFinishing)
        assertTrue(Screen.launch().texts().contains("[Done]"))
    }

    @Test
    fun versionCheckOffersTheUpdateTheServerCallsFor() {
        val server = Server.stub
        try {
            server.publishVersion("2.1.0", "1.5.0") // optional update: Cancel goes on
            val optional = Screen.launch().tap("Done")
            assertTrue(optional.texts().containsAll(listOf("[Update]", "[Cancel]")))
            optional.tap("Cancel").wait(2)
            assertTrue(optional.activity is TutorialActivity)

            server.publishVersion("3.0.0", "2.5.0") // mandatory: Exit closes the app, Update opens the store
            // The notice was accepted by the optional launch above, so this launch opens straight
            // on the update dialog.
            val mandatory = Screen.launch()
            assertTrue(mandatory.texts().containsAll(listOf("[Update]", "[Exit]")))
            mandatory.tap("Exit")
            assertTrue(mandatory.activity.isFinishing)
            val store = Screen.launch().tap("Update")
            val intent = store.outside.last()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("market://details?id=com.sysavex.motp", intent.dataString)
            assertTrue(store.activity.isFinishing)

            // a phone without a store app for market links: the store's web page opens
            val app = RuntimeEnvironment.getApplication()
            val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
            shadowOf(app.packageManager).addActivityIfNotPresent(browser)
            shadowOf(app.packageManager).addIntentFilterForActivity(browser,
                IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
            // With activity checks on, an intent that no activity resolves fails to start, so the
            // market: link fails and the app falls back to the https store page that the fake
            // browser accepts.
            shadowOf(app).checkActivities(true)
            val web = Screen.launch().tap("Update")
            assertEquals("https://play.google.com/store/apps/details?id=com.sysavex.motp", web.outside.last().dataString)
        } finally {
            server.publishVersion("2.0.0", "1.5.0")
        }
    }

    @Test
    fun tutorialSlidesTheImageBackAndKeepsStartOnTheLastPage() {
        Server.stub
        val s = Screen.launch().tap("Done").wait(2)
        val pager = s.activity.findViewById<ViewPager>(R.id.vpBg)!!
        // Starts a fake drag and moves it by a share of the pager's width; a positive offset pulls
        // toward the previous page.
        fun dragBack(share: Float) { pager.beginFakeDrag(); pager.fakeDragBy(share * pager.width) }
        pager.currentItem = 1
        s.wait(1)
        dragBack(0.7f) // past the middle, back towards the first page
        val image = s.activity.findViewById<View>(R.id.ivTutorialPre)!!
        // Partway back to the first page, the test expects the earlier image's horizontal bias
        // near 0.2 and fully opaque.
        assertEquals(0.2f, (image.layoutParams as ConstraintLayout.LayoutParams).horizontalBias, 0.01f)
        assertEquals(1f, image.alpha)
        pager.endFakeDrag()

        // Page 3 is the last one, where the Start button must be fully opaque.
        pager.currentItem = 3
        val start = s.wait(1).activity.findViewById<View>(R.id.btnStart)!!
        assertEquals(1f, start.alpha)
        dragBack(0.05f) // a short drag back, released: the pager settles on the last page again
        pager.endFakeDrag()
        s.wait(1)
        assertEquals(1f, start.alpha)
    }

    @Test
    fun startSendsThePushTokenWithTheStoredTokens() {
        Screen.launchToList().register("Acme Bank")
        // The token changes after registration, so only the next launch can have sent this value.
        ShadowFirebaseInstanceId.token = "fcm-token-of-this-start" // FCM gave a new token meanwhile
        Screen.launch()
        // The stub keys push tokens by the serial with its spaces and dashes removed.
        val serial = DataController(RuntimeEnvironment.getApplication()).allList[0].serial!!
            .replace(" ", "").replace("-", "")
        assertEquals("fcm-token-of-this-start", Server.stub.pushTokenOf(serial))
    }
}
