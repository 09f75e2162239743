/*
 * Turns a queued FCM message into a stored ResTouchAuthListItem, a notification and an in-app
 * broadcast. FirebaseMessagingService enqueues an Intent carrying the RemoteMessage, and
 * onHandleWork hands it to showMessage on JobIntentService's worker thread. There the known data
 * keys are copied into the item and the item is saved through Util().addTouchAuthList. A
 * notification is then posted whose tap opens MainActivity with the item, and the same item is
 * broadcast to receivers inside the app. Any exception during this is caught and printed, so a bad
 * message ends the job without crashing it.
 */
package com.sysavex.motp.utils.push

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.google.firebase.messaging.RemoteMessage
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem

class FcmIntentService : JobIntentService() {

    /**
     * JobIntentService expects the same job id on every enqueue for this service class.
     */
    internal val JOBID = 1000
    /**
     * An instance method that forwards to the static JobIntentService.enqueueWork, so callers
     * build an instance just to enqueue.
     */
    fun enqueueWork(context: Context, work: Intent) {
        Log.i("testFcmIntentService","enqueueWork")
        enqueueWork(context, FcmIntentService::class.java, JOBID, work)
    }

    override fun onHandleWork(intent: Intent) {
        Log.i("testFcmIntentService","onHandleWork")
        showMessage(intent)        //화면출력
    }

    private fun showMessage(intent: Intent) {        //Only TouchAuth
        //수신 패킷 처리
        try {
            val remoteMessage =
                intent.getParcelableExtra<RemoteMessage>("remoteMessage")

            // An intent without the "remoteMessage" extra is dropped, with nothing stored, shown
            // or broadcast.
            if (remoteMessage == null) {
                return
            }

            val pData = remoteMessage.data

            for ((key, value) in pData) {
                Log.e("remoteMessage.data = $key = $value")
            }

            val pushItem = ResTouchAuthListItem()

            // A field is set only when its key is present, so missing keys keep the item's
            // default; values are trimmed, e.g. " 123456 " becomes "123456".
            if (pData.containsKey("mobilTranId")) pushItem.mobilTranId = pData.getValue("mobilTranId").trim()
            if (pData.containsKey("cpid")) pushItem.cpid = pData.getValue("cpid").trim()
            if (pData.containsKey("serial")) pushItem.serial = pData.getValue("serial").trim()
            if (pData.containsKey("serviceName")) pushItem.serviceName = pData.getValue("serviceName").trim()
            if (pData.containsKey("pushMessage")) pushItem.pushMessage = pData.getValue("pushMessage").trim()
            if (pData.containsKey("touchOTP")) pushItem.touchOTP = pData.getValue("touchOTP").trim()
            if (pData.containsKey("expirationTime")) pushItem.expirationTime = pData.getValue("expirationTime").trim()

            //추가 세팅
            pushItem.rescode = "0"

            Log.i("testFcmBundle", "pushItem TOUCH_OTP = " + pData["touchOTP"]?.trim())
            Log.i("testFcmBundle", "pushData TOUCH_OTP = " + pushItem.touchOTP)

            // The item is saved before the notification and broadcast go out, so code reacting to
            // either can already find it in the list.
            Util().addTouchAuthList(baseContext, pushItem)

            val touchAuthIntent = Intent(baseContext, MainActivity::class.java)
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK makes the
            // opened MainActivity the only activity in its task.
            touchAuthIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            touchAuthIntent.putExtra("isTouchAuth", true)
            // True only if both checks agree: a running task's top activity class name contains
            // the package name, and a process named after the package has foreground importance.
            touchAuthIntent.putExtra("isAppForegroundRunning", isAppFrontRun() && isAppOnForeground())
            touchAuthIntent.putExtra("isPwViewOn", isPwViewOn())
            touchAuthIntent.putExtra("touchAuthData", pushItem)

            // 알림 보내기
            var motpNotiManager = MotpNotiManager()
            // The app name is the title; a null pushMessage becomes an empty body.
            motpNotiManager.sendNotification(baseContext, Util().getAppName(baseContext), pushItem.pushMessage ?: "", touchAuthIntent)


            //인증 응답 확인
            val resultIntent = Intent("com.google.android.gms.extras.resultReceiver")
            // Setting the package limits delivery to receivers in this app.
            resultIntent.setPackage(packageName)
            resultIntent.putExtra("touchAuthData", pushItem)
            sendBroadcast(resultIntent)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    private fun isAppFrontRun(): Boolean {
        try {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // At most 10 tasks are inspected; any exception leaves the result false.
            val taskInfo = activityManager.getRunningTasks(10)
            for (task in taskInfo) {
                val runningTopActivity = task.topActivity
                if (runningTopActivity != null) {
                    val className = runningTopActivity.className

                    // This is a substring match on the class name, not a package comparison.
                    if (className.contains(packageName)) {
                        return true
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    private fun isAppOnForeground(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appProcesses: List<ActivityManager.RunningAppProcessInfo> = activityManager.runningAppProcesses
        if (appProcesses.isEmpty()) return false
        val packageName = baseContext.packageName
        for (appProcess in appProcesses) {
            // The process name must equal the package exactly, so a process with a suffixed name
            // does not count.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }

    private fun isPwViewOn(): Boolean {
        // Falls back to true when the stored value is missing or null.
        return Util().getPreferencesData(application, Boolean::class.java, "PREFERENCES_KEY_IS_PW_FRAG_RUNNING", true) ?: true
    }
}
