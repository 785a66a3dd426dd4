/*
 * Receives Firebase Cloud Messaging pushes, turns qualifying ones into a system notification, and
 * forwards trip status messages to a use case. onMessageReceived reads the title and body either
 * from the notification payload or, when a notification_id is present, from data keys. It posts
 * only if display is requested and both texts exist. Tapping the notification opens
 * SplashActivity, carrying either the deeplink or an inbox URI as its data. onNewToken passes each
 * refreshed registration token to pushTokenRepository, and the Koin-injected dependencies are
 * resolved lazily on first use.
 */
package app.common.common.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import app.common.ui.splash.SplashActivity
import app.meep.R
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.usecases.trip.HandleTripStatusNotificationUseCase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import app.logging.AppLogger
import app.lottery.fetch.LotteryFetcher
import org.koin.android.ext.android.inject
import app.timing.Durations

class FcmService : FirebaseMessagingService() {

    private val tripStatusUseCase by inject<HandleTripStatusNotificationUseCase>()
    private val pushTokenRepository by inject<LotteryFetcher>()
    /**
     * Supplies the channel id, name and description used for each posted notification.
     */
    private val notificationConfig by inject<Durations>()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val logger = AppLogger.instance
        logger.logWarning("Push notification received: $remoteMessage")

        val notification = remoteMessage.notification != null
        val data = remoteMessage.data
        // Blank ids count as absent, so a notification_id of spaces neither enables display nor
        // selects the data keys for title and body.
        val hasNotificationId = data["notification_id"]?.isNotBlank() == true
        // String?.toBoolean() is true only for "true", ignoring case; a missing or other value
        // yields false.
        val show = data["show"].toBoolean()

        // A notification payload wins over data keys: if it is present but has no title, title
        // stays null and nothing is shown even when alert_title is set.
        val title = when {
            notification -> remoteMessage.notification?.title
            hasNotificationId -> data["alert_title"]
            else -> null
        }
        val body = when {
            notification -> remoteMessage.notification?.body
            hasNotificationId -> data["alert"]
            else -> null
        }

        // Example: data {notification_id: "42", alert_title: "Hi", alert: "Msg"} with no
        // notification payload gives title "Hi" and body "Msg", and passes even though show is
        // absent.
        if ((show || hasNotificationId) && title != null && body != null) {
            logger.debug("Push notification notification body: $body")
            val deeplinkUrl = data["deeplink"]
            // The deeplink takes precedence; otherwise the example above opens
            // "notificationInbox?notificationId=42".
            val intent = when {
                deeplinkUrl != null -> {
                    Intent(this, SplashActivity::class.java)
                        .setData(deeplinkUrl.toUri())
                }
                !data["notification_id"].isNullOrBlank() -> {
                    Intent(this, SplashActivity::class.java)
                        .setData("notificationInbox?notificationId=${data["notification_id"].orEmpty()}".toUri())
                }
                else -> Intent(this, SplashActivity::class.java)
            }

            val channelId = notificationConfig.getNotificationChannelId(this)
            val channelName = notificationConfig.getNotificationChannelName(this)
            val channelDescription = notificationConfig.getNotificationChannelDescription(this)

            // The channel is registered on every displayed message; creating an id that already
            // exists does not add a second channel.
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = channelDescription

                getSystemService(NotificationManager::class.java)!!
                    .createNotificationChannel(this)
            }
            // The data URI is part of intent matching, so messages with different deeplinks get
            // distinct PendingIntents even though all use request code 0.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val builder = NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(R.drawable.ic_logo_notifications)
                setContentTitle(title)
                setContentText(body)
                setContentIntent(pendingIntent)
                setStyle(NotificationCompat.BigTextStyle().bigText(body))
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_DEFAULT
                setCategory(Notification.CATEGORY_RECOMMENDATION)
                setSound(defaultSoundUri)
                setVibrate(Durations.DEFAULT_DURATIONS_MS)
            }

            // Without POST_NOTIFICATIONS granted, the notification is built but dropped, and only
            // a log line records it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                val notificationManager = NotificationManagerCompat.from(this)
                // The id is the current epoch milliseconds truncated to Int, so messages arriving
                // in different milliseconds get separate notifications rather than replacing each
                // other.
                val notificationId = Calendar.getInstance().timeInMillis.toInt()
                notificationManager.notify(notificationId, builder.build())
            } else {
                logger.info("NotificationManager - Post notifications permission not granted")
            }
        }

        // Runs whether or not a notification was shown; any id containing PMID_TRIP_STATUS as a
        // substring matches, and a missing token skips the call.
        if (
            data["id"] != null &&
            data["id"]?.contains("PMID_TRIP_STATUS") == true
        ) {
            data["token"]?.let { token ->
                tripStatusUseCase(CompanyZoneLegReserveToken(token))
            }
        }
    }

    override fun onNewToken(token: String) {
        val logger = AppLogger.instance
        logger.logWarning("FCM Token - onNewToken: $token")
        // runBlocking holds the calling thread until fetchLottery returns, so the token handoff
        // completes before onNewToken returns.
        runBlocking(Dispatchers.Default) {
            pushTokenRepository.fetchLottery(token)
        }
    }
}
