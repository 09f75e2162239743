package com.sysavex.motp

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.serialReuseApplyQr.SerialReuseApplyQrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Serial reuse (jobs 11, 12): the old phone releases a token's serial, the new phone takes it over. */
@RunWith(RobolectricTestRunner::class)
class SerialReuseTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun oldPhoneReleasesTheSerialShowsItAsQrAndSavesTheScreen() {
        val s = Screen.launchToList().register("Acme Bank")
        val serial = s.serial()
        s.tap("#btnMenu").tap("Re-register mOTP").tap("Request serial change").tap("Acme Bank")
        assertEquals(serial, decode(s.qr()))
        s.tap("Change serial").shows("The serial change request is done. Save the screenshot with the QR code.")
        s.tap("Done").tap("Save screenshot").allow().shows("The screenshot has been saved.")
        val shot = BitmapFactory.decodeFile(album().single().second)
        assertEquals(s.activity.findViewById<View>(R.id.layoutSerialReuseReq)!!.width, shot.width)
    }

    @Test
    fun newPhoneTakesOverOldSerialsTypedOrReadFromAnAlbumImage() {
        val old = Screen.launchToList().register("Acme Bank")
        val acme = old.release("Acme Bank")
        val pay = old.register("Example Pay & Shop").release("Example Pay & Shop")
        val payQr = old.qr()

        newPhone(payQr)
        val s = Screen.launchToList().register("Acme Bank")
        val newAcme = s.serial()
        val newPay = s.register("Example Pay & Shop").serial()
        s.updateScreen("Acme Bank").type(acme).tap("#btnReuse").shows("The serial number has been updated.")
        assertEquals(Server.stub.otp(newAcme, MINUTE, 0), Server.stub.otp(acme, MINUTE, 0))

        s.tap("Done").updateScreen("Example Pay & Shop").tap("#btnQr").allow()
        Util().setPreferencesData(app, true, "PREFERENCES_KEY_PW_ACTIVE") // the PIN is on
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS) // notifications are off
        // the system's permission dialog covers the screen; the user allows the images only
        s.tap("Load screenshot").away(stop = false).allow(Manifest.permission.READ_MEDIA_IMAGES)
        val picker = s.outside.last { it.action == Intent.ACTION_PICK }
        val qrScreen = s.activity
        s.away { shadowOf(qrScreen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(album().single().first)) }
        s.returnResult(qrScreen).shows("[edit: ${pay.chunked(4).joinToString("-")}]")
        s.tap("#btnReuse").shows("The serial number has been updated.")
        assertEquals(Server.stub.otp(newPay, MINUTE, 0), Server.stub.otp(pay, MINUTE, 0))
    }

    @Test
    fun unreadableWrongAndUnreleasedSerialsGetTheCodesMessages() {
        val old = Screen.launchToList().register("Acme Bank")
        val acme = old.serial()
        newPhone(null)
        val s = Screen.launchToList().register("Acme Bank")
        val mine = s.serial()
        s.updateScreen("Acme Bank")
        assertFalse(s.activity.findViewById<View>(R.id.btnReuse)!!.isEnabled)

        s.tap("#btnQr").allow().scan("https://acme.example/").shows("The QR code could not be read from the image.")
        // the old phone never asked to release its serial
        s.tap("Done").tap("#btnQr").scan(acme).shows("[edit: ${acme.chunked(4).joinToString("-")}]")
        s.tap("#btnReuse").shows("The serial update failed. (64)")
        s.tap("Done").also { it.activity.findViewById<EditText>(R.id.etSerial)!!.setText("") }
        s.type("111122223333").tap("#btnReuse").shows("The serial number does not match. (66)")
        assertNotEquals(Server.stub.otp(mine, MINUTE, 0), Server.stub.otp(acme, MINUTE, 0))
    }


    private fun Screen.qr() = (activity.findViewById<ImageView>(R.id.ivQr)!!.drawable as BitmapDrawable).bitmap

    /** Old phone: asks the server to release the token's serial; the screen stays on its QR code. */
    private fun Screen.release(service: String): String {
        tap("#btnMenu").tap("Re-register mOTP").tap("Request serial change").tap(service)
        return serial().also { tap("Change serial").tap("Done") }
    }

    /** New phone: the update screen of this token. */
    private fun Screen.updateScreen(service: String) = tap("#btnMenu").tap("Re-register mOTP").tap("Update serial").tap(service)


    /** The camera of the scan screen reads a QR code: the capture hands its result back and closes. */
    private fun Screen.scan(text: String): Screen {
        val capture = activity as SerialReuseApplyQrActivity
        capture.setResult(Activity.RESULT_OK,
            CaptureManager.resultIntent(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null), null))
        capture.finish()
        return settle().returnResult(capture)
    }

    /** Android hands a finished activity's result to the main screen that started it. */
    private fun Screen.returnResult(from: Activity): Screen {
        shadowOf(activity as MainActivity).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        return settle()
    }

    /** The device's album (MediaStore): uri and file of each image. */
    private fun album() = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)) to c.getString(2) else null }.toList() }

    /**
     * The same app on another phone: no tokens, no settings. [image], the QR code the old phone
     * showed, lands in its album, as the user brought it over.
     */
    private fun newPhone(image: Bitmap?) {
        app.deleteDatabase("motp_info.db")
        app.getSharedPreferences("MOTPPreferences", 0).edit().clear().commit()
        image?.let { bmp ->
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "old-phone.png") })
            File(album().single().second).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun decode(bmp: Bitmap): String {
        val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, pixels)))).text
    }

    private companion object {
        const val MINUTE = "202601010000"
    }
}
