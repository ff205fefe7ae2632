/*
 * Turns each incoming push into a system notification whose tap target depends on the data field
 * named by actionKey. showMessageNotification reads the data map and picks a PendingIntent in a
 * when chain. For the canceled and feedback actions it also sends an app-wide broadcast with one
 * of the receive_cancel actions, so screens that listen can refresh. It then builds the
 * notification, creating the channel first on Android O and later, and posts it under an id from
 * IdGenerator.companion.nextId(). The companion holds the data keys and action values and exposes
 * some of them through getters and @JvmField.
 */
package com.talvonix.base.data.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.TaskStackBuilder
import com.talvonix.base.R
import com.talvonix.base.data.model.local.IdGenerator
import com.talvonix.base.ui.main.MainActivity
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity
import com.talvonix.base.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.Serializable

class SuperdostavkaMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * actionKey is both the data key read from the push and the extra name put on MainActivity
         * intents in the promocodes and actions cases.
         */
        @JvmField var actionKey = "action"
        private var urlKey = "url"
        private var sentStatus = "sent"
        private var newStatusKey = "new_status"
        private var cookedStatus = "cooked"
        private var canceledStatus = "canceled"
        private var productionStatus = "production"
        private var promocodesAction = "promocodes"
        private var actionsAction = "actions"
        private var feedbackAction = "feedback"
        /**
         * These two are action strings for broadcasts this service sends, not values read from the
         * push.
         */
        @JvmField var receiveCancelOrderAction = "receive_cancel_order"
        @JvmField var receiveCancelStatusAction = "receive_cancel_status"
        private var titleKey = "title"
        private var messageKey = "message"
        private var orderIdKey = "order_id"
        private var typeKey = "type"

        fun getActionKey(): String {
            return actionKey
        }

        fun getPromocodesAction(): String {
            return promocodesAction
        }

        fun getActionsAction(): String {
            return actionsAction
        }

        fun getReceiveCancelOrderAction(): String {
            return receiveCancelOrderAction
        }

        fun getReceiveCancelStatusAction(): String {
            return receiveCancelStatusAction
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        showMessageNotification(remoteMessage)
    }

    fun showMessageNotification(remoteMessage: RemoteMessage?) {
        // Only the data payload is read. Any notification block the message carries plays no part
        // here.
        val data = remoteMessage?.data!!

        // choose the screen to open depending on the push action
        var pendingIntent = when {
            data[actionKey].toString() == canceledStatus -> {
                val launchIntent = Intent(this, MainActivity::class.java)
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                val refreshIntent = Intent()
                refreshIntent.action = SuperdostavkaMessagingService.getReceiveCancelStatusAction()
                sendBroadcast(refreshIntent)

                // The canceled, sent, promocodes, actions and else branches all use request code 1
                // with the same MainActivity component. They therefore share one PendingIntent,
                // and FLAG_UPDATE_CURRENT makes the newest extras replace those of any such
                // notification still shown.
                PendingIntent.getActivity(this, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            data[actionKey].toString() == sentStatus -> {
                val launchIntent = Intent(this, MainActivity::class.java)
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                PendingIntent.getActivity(this, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            data[actionKey].toString() == promocodesAction -> {
                val launchIntent = Intent(this, MainActivity::class.java)
                launchIntent.putExtra(actionKey, promocodesAction)
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                PendingIntent.getActivity(this, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            data[actionKey].toString() == actionsAction -> {
                val launchIntent = Intent(this, MainActivity::class.java)
                launchIntent.putExtra(actionKey, actionsAction)
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                PendingIntent.getActivity(this, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            data[actionKey].toString() == feedbackAction -> {
                val builder = TaskStackBuilder.create(this)
                val spalashIntent = Intent(this, SplashActivity::class.java)
                builder.addNextIntent(spalashIntent)
                val refreshIntent = Intent()
                refreshIntent.action = SuperdostavkaMessagingService.getReceiveCancelOrderAction()
                sendBroadcast(refreshIntent)
                // The back stack holds only SplashActivity. The broadcast above goes out when the
                // notification is shown, not when it is tapped.
                builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            // The stack is MainActivity and then a details screen, so Back from the details
            // returns to MainActivity. A type of "pickup" picks PickupOrderDetailsActivity, and
            // any other value or none picks the delivery screen.
            data[actionKey].toString() == cookedStatus || data[actionKey].toString() == productionStatus -> {
                val builder = TaskStackBuilder.create(this)
                val launchIntent = Intent(this, MainActivity::class.java)
                builder.addNextIntent(launchIntent)
                if (data[typeKey].toString() == "pickup") {
                    val detailsIntent = Intent(this, PickupOrderDetailsActivity::class.java)
                    // order_id is parsed with toInt, so a non-numeric value throws
                    // NumberFormatException and a missing one puts a null orderId extra.
                    detailsIntent.putExtra("orderId", data[orderIdKey]?.toInt() as Serializable?)
                    builder.addNextIntent(detailsIntent)
                } else {
                    val detailsIntent = Intent(this, DeliveryOrderDetailsActivity::class.java)
                    detailsIntent.putExtra("orderId", data[orderIdKey]?.toInt() as Serializable?)
                    builder.addNextIntent(detailsIntent)
                }
                // The request code is the hash of the order id string, for example "42".hashCode()
                // is 1662, and a missing id gives 0. Different orders therefore keep separate
                // PendingIntents, while repeat pushes for one order share and update a single one.
                builder.getPendingIntent(data[orderIdKey].hashCode(), PendingIntent.FLAG_UPDATE_CURRENT)
            }
            else -> {
                val launchIntent = Intent(this, MainActivity::class.java)
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                PendingIntent.getActivity(this, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val title = data[titleKey]

        // A missing or empty title falls back to the app name.
        val titleNotification =
            if (title == null || title.isEmpty()) {
                getString(R.string.app_name)
            } else {
                title;
            }

        lateinit var notification: Notification
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = "Superdostavka"
            val description = "Superdostavka channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // The channel id and name are both "Superdostavka", matching the id given to the
            // builder below. Creating an existing channel again does not reset the settings the
            // user has changed on it.
            val mChannel = NotificationChannel(name, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // The pattern means no delay and then a 1000 ms vibration.
            mChannel.vibrationPattern = longArrayOf(0, 1000)
            notificationManager.createNotificationChannel(mChannel)
            notification =
                NotificationCompat.Builder(applicationContext, "Superdostavka")
                    .setSmallIcon(if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) R.drawable.notification_white_icon else R.mipmap.ic_launcher)
                    .setContentTitle(titleNotification as CharSequence)
                    .setContentText(data[messageKey] as CharSequence?)
                    .setChannelId("Superdostavka")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent).build()
        } else {

            // Before O there is no channel, so the default notification sound is attached to each
            // notification directly.
            val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            notification =
                NotificationCompat.Builder(applicationContext)
                    .setSmallIcon(if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) R.drawable.notification_white_icon else R.mipmap.ic_launcher)
                    .setContentTitle(titleNotification as CharSequence)
                    .setContentText(data[messageKey] as CharSequence?)
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(pendingIntent).build()
        }
        // Each post takes a fresh id from IdGenerator. The system replaces a notification already
        // shown only when the ids match.
        notificationManager.notify(IdGenerator.companion.nextId(), notification)
    }
}
