/*
 * Creates notification channels for a push service from a fixed table. The table is keyed first by
 * app id, then by the simple name of the push service class, and its leaves map channel ids to
 * display names. registerPushChannels looks up that pair and creates one silent,
 * default-importance channel per entry. An unknown app id or service name creates nothing.
 */
package com.mk.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.mk.push.service.OppoPushService

internal object ChannelManager {

    /**
     * package名和服务名
     * 通知渠道名
     * 渠道信息
     */
    private val channels =
        mapOf(
            "com.torderio.china.mobilityApp" to mapOf(
                OppoPushService::class.java.simpleName to mapOf(
                    "TODO" to "日程待办",
                    "ORDER" to "订单与物流",
                    "MARKETING" to "运营活动",
                    "IM" to "即时消息"
                )
            ),
            "cn.com.marykayebiz.rcapp" to mapOf(
                OppoPushService::class.java.simpleName to mapOf(
                    "ORDER" to "订单与物流",
                    "MARKETING" to "运营活动",
                    "IM" to "即时消息"
                )
            ),
            "com.torderio.china.ecollege" to mapOf(
                OppoPushService::class.java.simpleName to mapOf(
                    "SOCIAL" to "社交动态",
                    "CONTENT" to "内容推荐"
                )
            )
        )

    /**
     * 注册通知渠道
     */
    fun registerPushChannels(context: Context, appId: String, pushServiceClassName: String) {
        // 渠道信息
        channels[appId]?.get(pushServiceClassName)?.let { channelInfo ->
            // 读取渠道信息
            channelInfo.entries.forEach { oneEntry ->
                val channelId = oneEntry.key
                val channelName = oneEntry.value
                // Create a notification channel
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channels exist only from API 26, so older devices skip this block. Creating
                    // a channel again with an existing id keeps settings the user has changed,
                    // such as importance and sound.
                    val channel = NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    // A null sound mutes the channel, while lights in red and the launcher badge
                    // stay enabled.
                    channel.setSound(null, null)
                    channel.enableLights(true)
                    channel.lightColor = Color.RED
                    channel.setShowBadge(true)
                    // 创建渠道
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                }
            }
        }
    }
}
