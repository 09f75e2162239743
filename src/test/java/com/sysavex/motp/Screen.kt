package com.sysavex.motp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.view.front.intro.IntroActivity
import motpstub.FcmStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import io.reactivex.plugins.RxJavaPlugins
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * A user in front of the app under Robolectric: starts the launcher activity, follows every
 * activity the app starts, lets the main looper and the network settle, reads what the screen
 * shows and taps, types and goes back. The README start and the tests drive the app through it.
 */
class Screen private constructor() {
    private val activities = ArrayList<Activity>()
    /** Intents the app started for other apps (store, dialer, picker...). */
    val outside = ArrayList<Intent>()
    private val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))

    val activity: Activity get() = activities.lastOrNull { !it.isFinishing && !it.isDestroyed } ?: activities.last()
    /** The dialogs shown, the newest first. */
    val dialogs: List<Dialog> get() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
    val dialog: Dialog? get() = dialogs.firstOrNull()

    /**
     * Runs the main looper a frame (16 ms of the app's clock) at a time, at least half a second,
     * until the app is idle and no answer of the server is on its way. Frames run only as the
     * clock moves, so endless animations don't keep the looper busy.
     */
    fun settle(): Screen {
        var frames = 0
        var quiet = 0
        val until = System.currentTimeMillis() + 10_000
        while (quiet < 5 && System.currentTimeMillis() < until) {
            val looper = shadowOf(Looper.getMainLooper())
            looper.idleFor(Duration.ofMillis(16))
            followStartedActivities()
            roots().forEach { it.draw(canvas) } // as the display would, so scrollers move on
            if (++frames >= 32 && looper.isIdle && busy.get() == 0) quiet++ else quiet = 0
            if (looper.isIdle) Thread.sleep(10)
        }
        if (quiet < 5) println("(settle: still busy after 10 s: ${busy.get()} tasks)")
        return this
    }

    private fun followStartedActivities() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            val name = intent.component?.className
            if (name == null) { outside.add(intent); continue }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Activity>
            activities.add(Robolectric.buildActivity(cls, intent).setup().get())
        }
    }

    private fun roots(): List<View> =
        dialogs.mapNotNull { it.window?.decorView } + activity.window.decorView

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else listOf(root)

    /** The texts the screen shows, buttons in brackets, the open dialog's first. */
    fun texts(): List<String> = roots().flatMap { root ->
        views(root).filter { it.isShown }.mapNotNull { v ->
            when {
                v is EditText -> "[edit: ${v.text.ifEmpty { v.hint ?: "" }}]"
                v is CompoundButton -> "[${if (v.isChecked) "x" else " "}] ${v.text}"
                v is Button -> "[${v.text}]"
                v is TextView && v.text.isNotBlank() -> v.text.toString()
                v is ImageButton && v.id != View.NO_ID -> "[#${v.resources.getResourceEntryName(v.id)}]"
                else -> null
            }
        }
    }

    fun print(title: String = ""): Screen {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }
        println("=== $title ${activity.javaClass.simpleName} ${fragments ?: ""}")
        texts().forEach { println("  $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("  (toast) $it") }
        return this
    }

    /** Taps the shown view with this text (or "#id"), or the clickable view that holds it. */
    fun tap(label: String): Screen {
        val shown = roots().flatMap { views(it) }.filter { v ->
            v.isShown && if (label.startsWith("#")) v.id != View.NO_ID &&
                v.resources.getResourceEntryName(v.id) == label.substring(1)
            else v is TextView && v.text.toString() == label
        }
        val target = shown.firstOrNull { it is Button } ?: shown.firstOrNull()
            ?: throw AssertionError("nothing shows \"$label\": ${texts()}")
        var v: View = target
        while (!v.isClickable && v.parent is View) v = v.parent as View
        if (v.isEnabled) v.performClick() // a touch on a disabled view does nothing
        return settle()
    }

    /** Types into the focused field, else the first shown one, a key at a time. */
    fun type(text: String): Screen {
        val fields = roots().flatMap { views(it) }.filterIsInstance<EditText>().filter { it.isShown }
        val field = fields.firstOrNull { it.hasFocus() } ?: fields.firstOrNull()
            ?: throw AssertionError("no field to type in: ${texts()}")
        text.forEach { field.append(it.toString()) }
        return settle()
    }

    fun back(): Screen {
        activity.onBackPressed()
        return settle()
    }

    /** Lets time pass on the main looper's clock. */
    fun wait(seconds: Long): Screen {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return settle()
    }

    /** FCM (its stand-in) delivers the server's pushes for this device. */
    fun push(): Screen {
        FcmStandIn.deliver(serverUrl)
        return settle()
    }

    /** Registers the token of a service from the server's list, as a user does from the menu. */
    fun register(service: String): Screen =
        tap("#btnMenu").tap("Register mOTP").tap(service).tap("OK").tap("OK")

    /** The serial the detail screen shows, as the server knows it (12 digits). */
    fun serial() = (texts().firstOrNull { it.matches(Regex("\\d{4}-\\d{4}-\\d{4}")) }
        ?: throw AssertionError("no serial: ${texts()}")).replace("-", "")

    /** Fails unless the screen shows all these texts. */
    fun shows(vararg text: String): Screen = apply {
        if (!texts().containsAll(text.toList())) throw AssertionError("${text.toList()} not in ${texts()}")
    }

    /** Waits for work the app does on plain threads, which settle() does not wait for. */
    fun until(check: () -> Boolean) {
        repeat(50) { if (check()) return; Thread.sleep(50); settle() }
        if (!check()) throw AssertionError("not shown: ${texts()}")
    }

    /** The user allows what the system's permission dialog asks for ([only] that one, if given). */
    fun allow(only: String? = null): Screen {
        val asked = shadowOf(activity).lastRequestedPermission ?: throw AssertionError("no permission asked")
        val granted = asked.requestedPermissions.filter { only == null || it == only }
        shadowOf(activity.application).grantPermissions(*granted.toTypedArray())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) {
                if (asked.requestedPermissions[it] in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            })
        return settle()
    }

    /**
     * The activity on top is paused (and, unless [stop] is false, stopped and started again, as
     * when the user leaves the app or another app's screen covers it); [meanwhile] runs just
     * before it resumes.
     */
    fun away(stop: Boolean = true, meanwhile: () -> Unit = {}): Screen {
        val top = activity
        fun call(name: String, vararg args: ClassParameter<*>) = ReflectionHelpers.callInstanceMethod<Any>(top, name, *args)
        val flag = ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        call("performPause")
        if (stop) {
            call("performStop", flag, ClassParameter.from(String::class.java, "stop"))
            call("performRestart", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        }
        meanwhile()
        call("performResume", flag, ClassParameter.from(String::class.java, "resume"))
        return settle()
    }

    /** The service asks for a sign-in with this phone's first token (the server's own call). */
    fun ask(): Screen {
        val serial = DataController(activity).allList[0].serial!!.replace(" ", "").replace("-", "")
        val url = URL(URL(serverUrl), "/admin/touchauth")
        (url.openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.use { it.write("{\"serial\":\"$serial\"}".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
        return settle()
    }

    /** The app's server setting, as ServiceGenerator reads it. */
    private val serverUrl get() = System.getProperty("motp.server.url", "http://localhost:8080/MOTP/")

    /** One step of the README start: tap:LABEL, type:TEXT, back, wait:SECONDS, allow, ask, push. */
    fun perform(step: String): Screen {
        val arg = step.substringAfter(':', "")
        return when (step.substringBefore(':')) {
            "tap" -> tap(arg)
            "type" -> type(arg)
            "back" -> back()
            "wait" -> wait(arg.toLong())
            "allow" -> allow()
            "ask" -> ask()
            "push" -> push()
            else -> throw IllegalArgumentException("unknown step $step")
        }
    }

    companion object {
        /**
         * Starts the app as a user who has seen the notice and the tutorial and has no PIN, so it
         * opens on the OTP list; the stub server runs. Unless [granted] is false, the list's
         * permissions are granted.
         */
        fun launchToList(granted: Boolean = true): Screen {
            Server.stub
            val app = RuntimeEnvironment.getApplication()
            Util().setPreferencesData(app, true, "PREFERENCES_KEY_SHOW_PERMISSION_POPOUP")
            Util().setPreferencesData(app, false, "PREFERENCES_KEY_SHOW_TUTORIAL")
            Util().setPreferencesData(app, false, "PREFERENCES_KEY_PW_ACTIVE")
            if (granted) shadowOf(app).grantPermissions(*permissions)
            return launch()
        }

        /** From the very start: notice, tutorial, Start; the list's permissions granted. */
        fun launchToPinScreen(): Screen {
            Server.stub
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
            return launch().tap("Done").wait(2).tap("Start")
        }

        /** RxJava work under way (the app's requests and their answers), counted as it is scheduled. */
        private val busy = AtomicInteger()

        private val permissions = arrayOf(android.Manifest.permission.READ_PHONE_NUMBERS,
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.POST_NOTIFICATIONS)

        /** Starts the app from its launcher activity, as Android does. */
        fun launch(): Screen = Screen().apply {
            // Android runs each start in a new process; here one JVM runs them all, and the
            // view-model factory that lifecycle keeps statically would hold an earlier test's app
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
                .apply { isAccessible = true }.set(null, null)
            ShadowChoreographer.setPaused(true)
            RxJavaPlugins.setScheduleHandler { work ->
                busy.incrementAndGet()
                Runnable { try { work.run() } finally { busy.decrementAndGet() } }
            }
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            activities.add(Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get())
            settle()
        }
    }
}
