package com.sysavex.motp.ui.view.serialReuseApplyQr.viewModel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.sysavex.motp.utils.common.Log

class SerialReuseApplyQrViewModel(application: Application): AndroidViewModel(application) {
    val app = application
    val getQrLiveData= MutableLiveData<String>()

    /**
     * Emits nothing when the uri is null, the query finds no row or no file path, the file cannot be
     * decoded or no code is found, so observers keep their last value.
     */
    fun getQrFromScreenShot(bitmapUri : Uri?) {

        bitmapUri?.let {
            val cursor = app.contentResolver.query(bitmapUri, arrayOf(MediaStore.Images.Media.DATA),
                null,null,null)
            // use closes the cursor whether or not a row was found, also when reading it throws.
            cursor?.use {
                if(it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                    Log.i("testCursor","columnIndex = $columnIndex")
                    val filePath = if (columnIndex < 0) null else it.getString(columnIndex)
                    Log.i("testCursor","filePath = $filePath")
                    val bitmap = BitmapFactory.decodeFile(filePath)
                    Log.i("testCursor","bitmap = $bitmap")

                    bitmapToBinaryBitmap(bitmap)
                }
            }
        }
    }

    private fun bitmapToBinaryBitmap(bitmap : Bitmap?) {
        bitmap?.let {
            try {
                // Holds one ARGB int per pixel, so a 1080x1920 screenshot needs 2,073,600 ints,
                // about 8.3 MB.
                val intArray = IntArray(it.width * it.height)
                it.getPixels(intArray, 0, it.width, 0, 0, it.width, it.height)
                val source = RGBLuminanceSource(it.width, it.height, intArray)
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                Log.i("testCursor","binaryBitmap = ")
                // This throws when the image holds no readable code, and the catch below then
                // leaves the LiveData untouched.
                val result = MultiFormatReader().decode(binaryBitmap)
                // LiveData.setValue must be called on the main thread.
                getQrLiveData.value = result.text
                Log.i("testCursor","result.text = ")
            } catch (e : Exception) {
                Log.i("testCursor","e = $e")
            }
        }
    }

}
