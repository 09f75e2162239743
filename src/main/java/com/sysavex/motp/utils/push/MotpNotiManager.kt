package com.sysavex.motp.utils.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.sysavex.motp.R
import com.sysavex.motp.otp.common.DateUtil
import com.sysavex.motp.utils.common.Log

/**
 * Notification 을 보여주는 역할을 담당
 */
class MotpNotiManager {

    companion object {
        val PUSH_ID: Int = 20190819
    }

    /**
     * PUSH 알림이 오면, 해당 응용에 맞게 Customizing 이 가능하도록 Channel Setting 을 제공
     * 기본은 description , lightColor , lockscreenVisibility 만 설정되도록 하고
     * 추가 설정은 해당 함수 별도 호출을 통해 설정되도록 한다.
     */
    fun createChannel(context: Context) {
        if (!checkOreo()) {
            return
        }

        val notiChannel = NotificationChannel(
            context.getString(R.string.default_notification_channel_id),
            context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH
        )

        /**
         * 기본 Description 설정한다.
         */
        notiChannel.description = context.getString(R.string.default_notification_channel_description)
        /**
         * 기본 LightColor 를 설정한다.
         */
        notiChannel.lightColor = Color.RED
        /**
         * 잠금 화면에서의 시각화가 어느정도로 하길 원하는지를 결정 할 수 있다.
         * VISIBILITY_PUBLIC : 잠금 화면에서도 알림 내용 전체를 보여줌
         */
        notiChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        getManager(context)!!.createNotificationChannel(notiChannel)
    }


    fun sendNotification(context: Context, title: String, body: String, intent: Intent) {
        Log.i("testFcmIntentService", "sendNotification")
        val nm = NotificationManagerCompat.from(context)
        val flag: Int
        flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

        val pendingIntent = PendingIntent.getActivity(context, DateUtil.getCurrentAccumulatedSeconds(), intent, flag)
        val largeNotificationIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.app_icon)

        val channelId = context.getString(R.string.default_notification_channel_id)
        val builder = getBuilder(context, channelId)
        builder.setContentTitle(title)
        builder.setSmallIcon(R.mipmap.app_icon)
        /**
         * 사용자의 스마트폰에서 큰 아이콘모양을 보여주도록 처리
         */
        builder.setLargeIcon(largeNotificationIcon)
        builder.setContentText(body)
        builder.setAutoCancel(true)
        builder.setDefaults(Notification.DEFAULT_VIBRATE)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setContentIntent(pendingIntent)
        builder.setPriority(Notification.PRIORITY_HIGH)
        var notification: Notification
        notification = builder.build()

        /**
         * Lollipop ~ M 에서 오른쪽 아이콘 숨김
         */
        val rightIconId = context.resources.getIdentifier("right_icon", "id", android.R::class.java.getPackage().name)
        if (rightIconId != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                notification.contentView.setViewVisibility(rightIconId, View.INVISIBLE)
                notification.bigContentView?.setViewVisibility(rightIconId, View.INVISIBLE)
            }
        }
        nm.notify(DateUtil.getCurrentAccumulatedSeconds(), notification)
    }

    /**
     * NotificationManager 객체를 가져온다.
     */
    private fun getManager(context: Context): NotificationManager? {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun getBuilder(context: Context, channelID: String): NotificationCompat.Builder {
        lateinit var builder: NotificationCompat.Builder

        if (checkOreo()) {
            builder = NotificationCompat.Builder(context, channelID)
        } else {
            builder = NotificationCompat.Builder(context)
            builder.setDefaults(Notification.DEFAULT_ALL)
            builder.priority = Notification.PRIORITY_HIGH /* 헤드업 알림을 위한 descriptioon */
        }
        return builder
    }

    /**
     * OS 의 버전이 Android O 버전 이상인지 확인한다.
     */
    private fun checkOreo(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
