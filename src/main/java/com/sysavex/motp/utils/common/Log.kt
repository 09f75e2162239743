/*
 * Wraps android.util.Log in companion calls that prefix each message with the calling method and
 * line, plus the class or with the class used as the tag. The text is then split into
 * 1000-character chunks and each chunk is written at the chosen level. Every v/d/i/w/e/wtf
 * overload first checks OUTPUT_LOG and LOG_LEVEL, then captures the caller's stack frame and
 * passes it with the level to showLog. showLog asks setLog for the tag and the chunks. firebase
 * also records a line to Crashlytics whatever those switches say.
 */
package com.sysavex.motp.utils.common

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Log {

    companion object {
        /**
         * Master switch: while false, every v/d/i/w/e/wtf overload returns without logging, which
         * also silences the logcat half of firebase.
         */
        private val OUTPUT_LOG = false
        private const val VERBOSE = android.util.Log.VERBOSE
        private const val DEBUG = android.util.Log.DEBUG
        private const val INFO = android.util.Log.INFO
        private const val WARN = android.util.Log.WARN
        private const val ERROR = android.util.Log.ERROR
        private const val ASSERT = android.util.Log.ASSERT
        /**
         * Minimum level that passes the gates; Android's levels rise from VERBOSE to ASSERT, so
         * VERBOSE lets every level through once OUTPUT_LOG is on.
         */
        private const val LOG_LEVEL = android.util.Log.VERBOSE

        /**
         * Writes every chunk under the same tag and passes tr with each one, so a throwable's
         * trace is printed once per chunk; a level outside the six constants writes nothing.
         */
        private fun showLog(
            level: Int,
            tag: String?,
            msg: String?,
            tr: Throwable?,
            element: StackTraceElement
        ) {
            // A null message becomes empty, so only the caller prefix is logged.
            val arrayString =
                setLog(tag, msg ?: "", element)
            for (content in arrayString[1]) {
                when (level) {
                    VERBOSE -> android.util.Log.v(arrayString[0][0], content, tr)
                    DEBUG -> android.util.Log.d(arrayString[0][0], content, tr)
                    INFO -> android.util.Log.i(arrayString[0][0], content, tr)
                    WARN -> android.util.Log.w(arrayString[0][0], content, tr)
                    ERROR -> android.util.Log.e(arrayString[0][0], content, tr)
                    ASSERT -> android.util.Log.wtf(arrayString[0][0], content, tr)
                }
            }
        }

        // Returns [0][0] = tag, [1] = message split into chunks of 1000 characters
        private fun setLog(
            t: String?,
            message: String,
            element: StackTraceElement
        ): Array<Array<String?>> {
            var tempTag: String? = t
            val temp = StringBuilder(message)
            temp.insert(0, "[" + element.methodName + " (" + element.lineNumber + ")] ")

            tempTag = if (TextUtils.isEmpty(tempTag)) {
                element.className
            } else {
                // Index 1 lands just after the opening bracket, turning the prefix into
                // "[className : load (42)]". When the tag is null or empty, the class name becomes
                // the tag instead and the prefix keeps only method and line.
                temp.insert(1, element.className + " : ")
                tempTag
            }

            // Both rows get the chunk count temp.length / 1000 + 1, but of the first row only
            // index 0 (the tag) is used.
            val arrayString = Array(2) { arrayOfNulls<String>(temp.length / 1000 + 1) }

            arrayString[0][0] = tempTag
            // Index of the last chunk. For example, 2500 characters gives value 2 and chunks
            // [0,1000), [1000,2000) and [2000,2500); the prefix keeps temp non-empty, so there is
            // at least one chunk.
            val value = temp.length / 1000

            var i = 0

            while (true) {
                arrayString[1][i] =
                    temp.substring(i * 1000, let { if ((i + 1) * 1000 > temp.length) temp.length else (i + 1) * 1000 })
                if (i == value) {
                    break
                }
                i++
            }
            return arrayString
        }

        fun v(msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= VERBOSE) {
                // stackTrace[0] is this v frame, so index 1 is the code that called Log.v; the
                // same holds in every overload.
                showLog(VERBOSE, null, msg, null, Throwable().stackTrace[1])
            }
        }

        fun v(tag: String, msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= VERBOSE) {
                showLog(VERBOSE, tag, msg, null, Throwable().stackTrace[1])
            }
        }

        fun v(tag: String, msg: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= VERBOSE) {
                showLog(VERBOSE, tag, msg, tr, Throwable().stackTrace[1])
            }
        }

        /**
         * Passes an empty message, so the output is just the caller prefix plus tr's trace.
         */
        fun v(tag: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= VERBOSE) {
                showLog(VERBOSE, tag, "", tr, Throwable().stackTrace[1])
            }
        }

        fun d(msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= DEBUG) {
                showLog(DEBUG, null, msg, null, Throwable().stackTrace[1])
            }
        }

        fun d(tag: String, msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= DEBUG) {
                showLog(DEBUG, tag, msg, null, Throwable().stackTrace[1])
            }
        }

        fun d(tag: String, msg: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= DEBUG) {
                showLog(DEBUG, tag, msg, tr, Throwable().stackTrace[1])
            }
        }

        fun d(tag: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= DEBUG) {
                showLog(DEBUG, tag, "", tr, Throwable().stackTrace[1])
            }
        }

        fun i(msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= INFO) {
                showLog(INFO, null, msg, null, Throwable().stackTrace[1])
            }
        }

        fun i(tag: String, msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= INFO) {
                showLog(INFO, tag, msg, null, Throwable().stackTrace[1])
            }
        }

        fun i(tag: String, msg: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= INFO) {
                showLog(INFO, tag, msg, tr, Throwable().stackTrace[1])
            }
        }

        fun i(tag: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= INFO) {
                showLog(INFO, tag, "", tr, Throwable().stackTrace[1])
            }
        }

        fun w(msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= WARN) {
                showLog(WARN, null, msg, null, Throwable().stackTrace[1])
            }
        }

        fun w(tag: String, msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= WARN) {
                showLog(WARN, tag, msg, null, Throwable().stackTrace[1])
            }
        }

        fun w(tag: String, msg: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= WARN) {
                showLog(WARN, tag, msg, tr, Throwable().stackTrace[1])
            }
        }

        fun w(tag: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= WARN) {
                showLog(WARN, tag, "", tr, Throwable().stackTrace[1])
            }
        }

        fun e(msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= ERROR) {
                showLog(ERROR, null, msg, null, Throwable().stackTrace[1])
            }
        }

        fun e(tag: String, msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= ERROR) {
                showLog(ERROR, tag, msg, null, Throwable().stackTrace[1])
            }
        }

        fun e(tag: String, msg: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= ERROR) {
                showLog(ERROR, tag, msg, tr, Throwable().stackTrace[1])
            }
        }

        fun e(tag: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= ERROR) {
                showLog(ERROR, tag, "", tr, Throwable().stackTrace[1])
            }
        }

        fun wtf(msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= ASSERT) {
                showLog(ASSERT, null, msg, null, Throwable().stackTrace[1])
            }
        }

        fun wtf(tag: String, msg: String) {
            if (OUTPUT_LOG && LOG_LEVEL <= ASSERT) {
                showLog(ASSERT, tag, msg, null, Throwable().stackTrace[1])
            }
        }

        fun wtf(tag: String, msg: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= ASSERT) {
                showLog(ASSERT, tag, msg, tr, Throwable().stackTrace[1])
            }
        }

        fun wtf(tag: String, tr: Throwable) {
            if (OUTPUT_LOG && LOG_LEVEL <= ASSERT) {
                showLog(ASSERT, tag, "", tr, Throwable().stackTrace[1])
            }
        }


        /**
         * Crashlytics always receives the line; the following e call still hits the OUTPUT_LOG
         * gate, and its captured caller frame is this firebase method, not firebase's caller.
         */
        fun firebase(tag: String, msg: String) {
            FirebaseCrashlytics.getInstance().log("$tag - $msg")
            e("app-log", "$tag - $msg")
        }
    }
}
