package com.sysavex.motp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README start (not part of the test suite): starts the app as Android would and prints what
 * the screen shows, then after each step of -Dmotp.steps (e.g. "tap:Done;tap:Start").
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val screen = Screen.launch().print("start")
        System.getProperty("motp.steps", "").split(';').filter { it.isNotBlank() }
            .forEach { screen.perform(it.trim()).print(it.trim()) }
    }
}
