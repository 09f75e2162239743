/*
 * Supplies time strings and second counts used for TOTP, and parses and compares 14-digit
 * timestamps. The minute and second strings come from a GMT calendar, and the accumulated count is
 * epoch seconds. Parsing returns null on a wrong length or any failure, and the difference is
 * whole seconds as text.
 */
package com.sysavex.motp.otp.common

import android.text.format.DateFormat

import com.sysavex.motp.utils.common.Log

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtil {
    companion object {
        // TOTP 현재 시간 (분단위, GMT 기준)
        fun getCurrentTime(): String {
            // This changes the process-wide default zone to GMT, which affects later default-zone
            // calendars and the SimpleDateFormat created in convertStringToDate.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
            val now = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            // The result is a 12-digit string with minute resolution, so every call within the
            // same GMT minute returns the same value.
            val curTime = DateFormat.format("yyyyMMddHHmm", now).toString()
            Log.i("testDateUtil", "getCurrentTime = $curTime")
            return curTime
        }

        // TOTP 현재 시간 (초단위)
        fun getCurrentTimeSec(): String {
            val now = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            return DateFormat.format("yyyyMMddHHmmss", now).toString()
        }

        // TOTP 현재 시간 누적 값
        fun getCurrentAccumulatedSeconds(): Int {
            val calendar = Calendar.getInstance()
            Log.i("testDateUtil", "timeInMillis1 = " + (calendar.timeInMillis / 1000).toInt())
            // Epoch milliseconds are divided by 1000 and then narrowed to Int, so the count does
            // not depend on the time zone.
            return (calendar.timeInMillis / 1000).toInt()
        }

        fun convertStringToDate(str: String): Date? {
            var date: Date? = null
            // Any other length yields null without parsing, including the 12-digit string from
            // getCurrentTime.
            if (str.length == 14) {
                try {
                    val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
                    Log.i("convertStringToDate", "str = $str")
                    Log.i("convertStringToDate", "dateFormat.parse(str) = " + dateFormat.parse(str))
                    date = dateFormat.parse(str)
                } catch (e: Exception) {
                    // 파싱 실패 시 null 반환
                }
            }
            return date
        }

        fun getDifferenceSeconds(startDate: Date, endDate: Date): String {
            //milliseconds
            val different = endDate.time - startDate.time
            val secondsInMilli: Long = 1000
            // Long division truncates toward zero, so a 2999 ms difference gives 1 and -2999 ms
            // gives -2 when endDate precedes startDate.
            val diffSeconds = different / secondsInMilli
            Log.i("getDifferenceSeconds", "startDate = $startDate")
            Log.i("getDifferenceSeconds", "endDate = $endDate")
            Log.i("getDifferenceSeconds", "diffSeconds.toString() = $diffSeconds")
            return diffSeconds.toString()
        }

    }
}
