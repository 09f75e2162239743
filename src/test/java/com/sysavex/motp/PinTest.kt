/*
 * Robolectric tests of the app PIN. Tests start either through the notice and tutorial to the PIN
 * setup, or with a plain relaunch that reuses the stored data. shows() checks screen texts, and
 * the companion holds the PINs and expected messages. Dialog buttons are pressed with pressAlert
 * on the alert still showing.
 */
package com.sysavex.motp

import android.app.AlertDialog
import android.content.DialogInterface
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.otp.common.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app PIN (job 4): set after the tutorial, asked on each start, wrong-entry count and wipe, change, on/off. */
@RunWith(RobolectricTestRunner::class)
class PinTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()


    /** The alert on top: the latest dialog may be a progress dialog shown after it and gone. */
    private fun alert() = ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog

    /**
     * A dialog button bypasses tap(), so settle() is called here.
     */
    private fun Screen.pressAlert(which: Int) = apply { alert().getButton(which).performClick(); settle() }

    @Test
    fun pinIsSetAfterTutorialAndAskedOnEveryStart() {
        val s = Screen.launchToPinScreen().shows(ENTER)
        s.type(PIN).shows("Enter the password again.")
        s.type(PIN).tap("Done").shows(EMPTY_LIST)
        // away() pauses, stops and restarts the activity, and on resume the PIN is asked again.
        s.away().shows(ENTER).type(PIN).shows(EMPTY_LIST)

        val next = Screen.launch().shows(ENTER)
        // A wrong entry on a new launch shows the count at 1.
        next.type("135790").shows(wrong(1))
        next.tap("OK").type(PIN).shows(EMPTY_LIST)
    }

    @Test
    fun newPinRefusesSequencesMismatchesAndShortEntries() {
        val s = Screen.launchToPinScreen()
        // The digit-pattern rule is checked on the first entry, before the confirmation step.
        s.type("123456").shows("Do not use 4 repeated or 4 sequential digits.")
        s.tap("OK").type(PIN).shows("Enter the password again.")
        s.type("135790").tap("Done").shows("The passwords do not match.")
        s.tap("OK").type("135").tap("Done").shows("Please enter 6 digits.")
    }

    @Test
    fun wrongPinsCountAcrossStartsAndTheTenthWipesTokensAndSettings() {
        // A token is registered so that the wipe has something to remove.
        Screen.launchToPinScreen().type(PIN).type(PIN).tap("Done").register("Acme Bank")
        val first = Screen.launch()
        // Five wrong entries here and three more after relaunch make eight, so the count survives
        // a restart.
        repeat(5) { first.type("135790").tap("OK") }
        val second = Screen.launch()
        repeat(3) { second.type("135790").tap("OK") }
        // The ninth wrong entry shows wrong(9), and the tenth triggers the reset.
        second.type("135790").shows(wrong(9)).tap("OK")
        second.type("135790").shows("The password was wrong 10 times. All OTP data has been reset.")
        // The activity is kept before Done because the activity getter moves past finishing
        // activities.
        val main = second.activity
        second.tap("Done")
        assertTrue(main.isFinishing)
        assertTrue(DataController(app).allList.isNullOrEmpty())

        // the notice and the tutorial stay seen; the PIN is gone, so the next start sets a new one
        Screen.launch().shows(ENTER).type(PIN).shows("Enter the password again.")
    }

    @Test
    fun aPinKeptFromAnEarlierVersionIsReplacedAfterTheOldOneIsTyped() {
        Screen.launchToPinScreen().type(PIN).type(PIN).tap("Done")
        // Writing false to this key marks the stored PIN as the old format.
        Util().setPreferencesData(app, false, "PREFERENCES_KEY_NEW_PW") // as an earlier version left it
        val s = Screen.launch().shows("Your password uses an old format. Please set a new one.")
        s.tap("OK").type(PIN).tap("Done").shows("Enter a new 6-digit password.")
    }

    @Test
    fun settingsChangesThePinAfterTheOldOneAndSwitchesItOffAndOn() {
        val s = Screen.launchToPinScreen().type(PIN).type(PIN).tap("Done")
        s.tap("#btnMenu").tap("Settings").tap("#btn_chang_pw").shows("Enter your current password.")
        s.type("135790").shows("The current password is wrong.")
        s.tap("OK").type(PIN).shows("Enter a new 6-digit password.")
        s.type(NEW_PIN).shows("Enter the new password again.")
        s.type("246813").tap("Done").shows("The new passwords do not match.")
        s.tap("OK").type(NEW_PIN).tap("Done")
        // The message is read before pressAlert dismisses the alert.
        assertEquals("The password has been changed.", shadowOf(alert()).message)
        s.pressAlert(DialogInterface.BUTTON_POSITIVE).shows("Use password")

        // Switching the PIN off and confirming makes the next launch open on the list.
        s.tap("#switch_active_pw").tap("Done")
        Screen.launch().shows(EMPTY_LIST).tap("#btnMenu").tap("Settings").tap("#switch_active_pw")
            .shows("The password is now on.")
        val next = Screen.launch().shows(ENTER)
        // The old PIN no longer works after the change, and the count restarts at 1.
        next.type(PIN).shows(wrong(1))
        next.tap("OK").type(NEW_PIN).shows(EMPTY_LIST)
    }

    companion object {
        const val PIN = "135792"
        const val NEW_PIN = "246802"
        const val ENTER = "Enter a 6-digit password."
        const val EMPTY_LIST = "No OTP is registered yet."
        /**
         * Only n varies; the limit of 10 is part of the text.
         */
        fun wrong(n: Int) = "Wrong password ($n of 10 tries). After 10 wrong tries all OTP data is reset."
    }
}
