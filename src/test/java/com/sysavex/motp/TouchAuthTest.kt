/*
 * Covers touch authentication, in which the stub server creates a sign-in request for a token's
 * serial and the phone approves or declines it, and also covers the push-token upload. Each test
 * builds a phone with a fresh FCM token and Acme Bank registered, asks the stub for a request, and
 * pushes it. The user's tap on the newest notification is replayed by sending its content intent
 * and cancelling it. Answers are read back from the stub by transaction ID: Y for approval, N for
 * a refusal, and null when none was recorded. The stub's request lifetime is shortened for one
 * request at a time and set back to 60 seconds right after.
 */
package com.sysavex.motp

import android.app.NotificationManager
import android.content.Context
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem
import motpstub.FcmStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Touch auth (job 13) and the push token (job 14): a service asks, the phone approves or refuses. */
@RunWith(RobolectricTestRunner::class)
class TouchAuthTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun pushShowsANotificationThatOpensTheRequestAndApprovalIsRecorded() {
        val s = phone()
        // The returned transaction ID is how the recorded answer is looked up later.
        val tranId = Server.stub.createTouchAuth(s.serial())
        s.push()
        val shown = notifications.activeNotifications.single().notification
        assertEquals("Acme Bank: please approve the login", shown.extras.getCharSequence("android.text").toString())
        // The notification's channel must exist, or the notification would not be shown.
        assertNotNull(notifications.getNotificationChannel(shown.channelId))
        s.tapNotification().shows("Acme Bank is asking you to approve a sign-in.")
        s.tap("Approve").shows("The sign-in has been approved.")
        assertEquals("Y", Server.stub.touchAuthAnswer(tranId))
    }

    @Test
    fun withAPinTheNotificationAsksForItFirstAndRefusalIsRecorded() {
        // The token is renewed before launching, as phone() does.
        FcmStandIn.renewToken()
        // The PIN is typed twice to set it, and then Acme Bank is registered.
        val s = Screen.launchToPinScreen().type(PIN).type(PIN).tap("Done").register("Acme Bank")
        val tranId = Server.stub.createTouchAuth(s.serial())
        s.push().tapNotification().shows("Enter a 6-digit password.")
        s.type(PIN).tap("Decline").shows("The sign-in has been declined.")
        assertEquals("N", Server.stub.touchAuthAnswer(tranId))
    }

    @Test
    fun withoutAPushTheListRefreshMarksTheRowAndOpensTheRequest() {
        val s = phone()
        Server.stub.createTouchAuth(s.serial())
        s.tap("#btnMenu").tap("My mOTP").tap("#btnRefresh").tap("Sign-in request")
            .shows("Acme Bank is asking you to approve a sign-in.")
    }

    @Test
    fun theDetailScreenWaitsForThePushOrRefreshes() {
        val s = phone()
        val serial = s.serial()
        // With nothing pending, the detail screen waits.
        s.tap("Touch sign-in").shows("There is no sign-in request.")
        Server.stub.createTouchAuth(serial)
        s.push().shows("Acme Bank is asking you to approve a sign-in.")
        // After the decline, reopening the token's touch screen finds no pending request.
        s.tap("Decline").tap("Done").tap("Acme Bank").tap("Touch sign-in").shows("There is no sign-in request.")
        Server.stub.createTouchAuth(serial)
        s.tap("#btnRefresh").shows("Acme Bank is asking you to approve a sign-in.")
        assertNull(s.dialog) // the refresh's progress dialog went with the waiting screen
    }

    @Test
    fun aNewPushTokenReachesTheServer() {
        val s = phone()
        FcmStandIn.renewToken()
        // Settling lets the app upload the renewed token before the stub is asked for it.
        s.settle()
        assertEquals(FcmStandIn.token(), Server.stub.pushTokenOf(s.serial()))
    }

    @Test
    fun theRequestExpiresOnScreenAndAWrongKeyIsRefused() {
        val s = phone()
        val serial = s.serial()
        // Only this request lives 30 seconds; the later one gets 60 again.
        Server.stub.setTouchAuthSeconds(30)
        val expiring = Server.stub.createTouchAuth(serial)
        Server.stub.setTouchAuthSeconds(60)
        // The wait of 31 seconds lets the 30-second request run out while its screen is open.
        s.push().tapNotification().wait(31).shows(FAILED + "The request has expired. (74)")
        assertNull(Server.stub.touchAuthAnswer(expiring))

        val tranId = Server.stub.createTouchAuth(serial)
        s.push()
        // the code on the screen is not the one the service asked with
        shadowOf(newest().notification.contentIntent).savedIntent.getParcelableExtra<ResTouchAuthListItem>("touchAuthData")!!.touchOTP = "000000"
        s.tapNotification().tap("Approve").shows(FAILED + "Please try again. (63)")
        assertNull(Server.stub.touchAuthAnswer(tranId))
    }

    @Test
    fun aTappedNotificationOfAGoneRequestOrTokenEndsIn74_999Or998() {
        val s = phone()
        val serial = s.serial()
        // A 2-second lifetime; the sleep below lets 3 seconds pass before the tap.
        Server.stub.setTouchAuthSeconds(2)
        Server.stub.createTouchAuth(serial)
        Server.stub.setTouchAuthSeconds(60)
        s.push()
        Thread.sleep(3000)   // the user taps the notification after the request expired
        s.tapNotification().shows(FAILED + "The request has expired. (74)")

        // answered from the list before its notification is tapped
        Server.stub.createTouchAuth(serial)
        // Done closes the previous result, and the request is approved from the list before its
        // own notification is tapped.
        s.push().tap("Done").tap("#btnRefresh").tap("Sign-in request").tap("Approve")
        s.tapNotification().shows(FAILED + "The request is not valid. (999)")

        // Deleting the database removes the registered token, while the push token stays with the
        // phone.
        app.deleteDatabase("motp_info.db")   // the app's data is gone, the phone keeps its push token
        Server.stub.createTouchAuth(serial)
        s.push().tapNotification().shows(FAILED + "The request was not found. (998)")
    }


    /** This phone, with the app just installed (so with a push token of its own) and Acme Bank's token. */
    private fun phone(): Screen {
        FcmStandIn.renewToken()
        return Screen.launchToList().register("Acme Bank")
    }

    /**
     * The newest notification is the one with the latest post time.
     */
    private fun newest() = notifications.activeNotifications.maxBy { it.postTime }

    /** The user taps the newest notification: Android starts its intent and, auto-cancel, removes it. */
    private fun Screen.tapNotification(): Screen {
        val tapped = newest()
        tapped.notification.contentIntent.send()
        notifications.cancel(tapped.tag, tapped.id)
        return settle()
    }

    private companion object {
        /**
         * Six digits, as the PIN prompt asks.
         */
        const val PIN = "135790"
        /**
         * Every failure message is expected to follow this first line.
         */
        const val FAILED = "The sign-in could not be processed.\n"
    }
}
