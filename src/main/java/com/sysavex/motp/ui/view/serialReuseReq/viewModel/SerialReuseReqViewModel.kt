/*
 * Backs a screen that shows a stored OTP item's serial as a QR image, sends a serial-modify check
 * to a server and saves a picture of the screen layout to the device's Pictures gallery. Each
 * result reaches the screen through one of three LiveData fields rather than a return value.
 * getSerial and reqSerialModify both load the item by cpid through DataController and strip spaces
 * and hyphens from its serial before use. The observer objects posted are shared INSTANCE objects
 * whose fields are overwritten on every call, so the screen always receives the same object with
 * new contents.
 */
package com.sysavex.motp.ui.view.serialReuseReq.viewModel

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import org.bouncycastle.util.encoders.Hex
import com.sysavex.motp.otp.common.URLCodec
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.otp.common.encoders.Base64
import com.sysavex.motp.otp.crypto.SHA256
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.ReqSerialModify
import com.sysavex.motp.utils.network.data.ResDataBasic
import com.sysavex.motp.utils.network.getErrorMsg

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.EnumMap

class SerialReuseReqViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set synchronously by getSerial, so the screen can read serial and bitmapQr as soon as the
     * call returns.
     */
    val getSerialLiveData = MutableLiveData<SerialQrObserver>()
    /**
     * Assigned with value rather than postValue from the network callbacks, so those callbacks
     * have to run on the main thread.
     */
    val serialModifyLiveData = MutableLiveData<SerialModifyObserver>()
    /**
     * True once saveBitmap has written the image, false when it caught an IOException.
     */
    val screenShotLiveData = MutableLiveData<Boolean>()
    val app = application

    /**
     * 신청번호 요청
     */
    fun getSerial(cpid: String) {
        val observer =SerialQrObserver.INSTANCE
        // For example, a serial of "1234-5678 90" becomes "1234567890"; a null serial leaves
        // serial null, and the QR step below is then skipped so bitmapQr is null too.
        observer.serial = DataController(app).getOTPItem(cpid).serial?.replace(" ", "")?.replace("-", "")
        observer.bitmapQr = observer.serial?.let { createQr(it) }
        getSerialLiveData.value = observer
    }

    /**
     * qr 생성
     */
    private fun createQr(text: String) =
        QRCodeWriter().encode(
            text, BarcodeFormat.QR_CODE, 400, 400, EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                this[EncodeHintType.CHARACTER_SET] = "UTF-8"
                // A zero margin drops the quiet zone, so the code's modules fill the full 400x400
                // matrix.
                this[EncodeHintType.MARGIN] = 0
            }
        ).toBitmap()

    /**
     * qr을 비트맵으로
     */
    private fun BitMatrix.toBitmap(): Bitmap {
        val h = this.height
        val w = this.width
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        for (x in 0 until w) {
            for (y in 0 until h) {
                // A set module becomes a black pixel and an unset one white; for a 400x400 matrix
                // this is 160000 setPixel calls.
                bitmap.setPixel(x, y, if (this.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    /**
     * 재발급 요청
     */
    fun reqSerialModify(context: Context, otpItem: OtpItem) {
        val otpItemChk = DataController(app).getOTPItem(otpItem.cpid)
        val pwd = Util().getPreferencesData(context,String::class.java, "password", "")

        // The stored seed is URL-decoded, then Base64-decoded, then decrypted with the saved
        // password before it is used in the digest.
        val decSeed = DataController(app).getDecSeed(pwd, Base64.decode(URLCodec.decode(otpItemChk.otpSeed).toByteArray()))

        // The digest is Base64 of SHA-256 over the cleaned serial followed by the lowercase hex of
        // the decrypted seed; serial "12-34" with seed bytes 0x0A 0xFF hashes the text "12340aff".
        val pwDigest = Base64.encode(
            SHA256.sha256(
                otpItemChk.serial?.replace(" ", "")?.replace("-", "") + String(
                    Hex.encode(decSeed)
                )
            )
        )

        val modify = ReqSerialModify(
            otpItemChk.cpid,
            otpItemChk.serial?.replace(" ", "")?.replace("-", ""),
            "ANDOTP2",
            String(pwDigest)
        )
        Network().post("https://otp-server.example/MOTP/NewSerialModifyCheck", modify, ResDataBasic::class.java, object :
            ResponseListener<ResDataBasic> {
            override fun onResponse(url: String, response: ResDataBasic) {
                val observer = SerialModifyObserver.INSTANCE
                observer.rescode = response.rescode
                // "0" clears the message; codes 60, 61, 62 and 66 get their own text from
                // getErrorMsg with the code appended, such as "... (61)"; any other code, null
                // included, gets the generic serial-modify error. The !! cannot throw here because
                // that branch only matches a non-null code.
                when (response.rescode) {
                    "0" -> {
                        observer.popString = ""
                    }
                    "60", "61", "62", "66" -> {
                        observer.popString = "${getErrorMsg(context, response.rescode!!)} (${response.rescode})"
                    }
                    else -> {
                        observer.popString = "${context.getString(R.string.api_error_serial_modify)} (${response.rescode})"
                    }
                }
                serialModifyLiveData.value = observer
            }

            override fun onFailure(url: String, t: Throwable) {
                val observer = SerialModifyObserver.INSTANCE
                // A failed request still posts a rescode, taken from a string resource, so the
                // screen handles it the same way as a server reply.
                observer.rescode = context.getString(R.string.api_error_rescode_default)
                observer.popString = context.getString(R.string.network_fail_message)
                serialModifyLiveData.value = observer
            }
        })
    }

    /**
     * 스크린샷 저장 요청
     */
    fun saveScreenshot(layoutSerialReuseReq: ConstraintLayout, cpid: String?) {
        // The screenshot is taken on the calling thread and its save result is posted at once.
        screenShotLiveData.value = saveBitmap(takeScreenshot(layoutSerialReuseReq), cpid)
    }

    /**
     * 해당 레이아웃 뷰 영역으로 스크린샷
     */
    private fun takeScreenshot(view: ConstraintLayout): Bitmap {
        // Bitmap.createBitmap throws for a zero width or height, so the layout must already be
        // measured and laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without a background drawable the canvas is filled white first, so the saved PNG has no
        // transparent areas.
        view.background?.draw(canvas) ?: run {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * 비트맵으로 갤러리에 저장
     */
    fun saveBitmap(bitmap: Bitmap, cpid: String?): Boolean {
        return try {
            // 이미지 포맷, 퀄리티 지정
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value has no effect; the whole image is kept in
            // memory before it is written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

            // Q 버전 이상
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "MOTP_screenshot_${cpid}.png")
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                values.put(
                    MediaStore.Images.ImageColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_PICTURES}/MOTP_screenshot"
                )
                // While IS_PENDING is 1 the new item stays hidden from other apps; it is cleared
                // once the bytes are written.
                values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)

                val resolver = app.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                uri?.let {
                    // The descriptor and the stream are closed even when the write fails.
                    val descriptor: ParcelFileDescriptor? = resolver.openFileDescriptor(it, "w", null)
                    descriptor.use {
                        FileOutputStream(descriptor!!.fileDescriptor).use { fos -> fos.write(stream.toByteArray()) }
                    }
                    // Clearing the values first means the update below changes only IS_PENDING and
                    // leaves the name and path untouched.
                    values.clear()
                    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                }
            }
            // ~ Q
            else {
                //디렉토리 생성
                val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MOTP_screenshot")
                if (!directory.isDirectory) {
                    directory.mkdir()
                }

                //파일 생성
                val file = File(
                    directory,
                    "/MOTP_screenshot_${cpid}.png"
                )
                // When the file already exists createNewFile does nothing and FileOutputStream
                // truncates it, so a later screenshot for the same cpid replaces the earlier one.
                file.createNewFile()
                val fos = FileOutputStream(file)

                //스트림 저장
                fos.write(stream.toByteArray())
                fos.close()

                //미디어스캔 요청
                val contentUri = Uri.fromFile(file)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri)
                // The scan broadcast asks the media scanner to index the file so it shows up in
                // the gallery.
                app.sendBroadcast(mediaScanIntent)
            }
            true
        } catch (ioe: IOException) {
            // Only IOException maps to false; any other exception reaches the caller of
            // saveScreenshot.
            false
        }
    }
}
