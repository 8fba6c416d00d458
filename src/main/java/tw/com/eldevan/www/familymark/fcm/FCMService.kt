/*
 * Handles Firebase Cloud Messaging callbacks for the app. A new token is saved to shared
 * preferences, sent to the FamilyAPI backend and handed to the Marketing Cloud SDK. Each incoming
 * data push raises a badge counter kept in shared preferences under "badge". Marketing Cloud
 * pushes are then passed to that SDK, and other data pushes become a local notification whose tap
 * opens MyCouponActivity with the payload as extras. showOverlay and postTrack form a second path:
 * a full-screen window showing the message, whose go button reports the push id and opens the
 * given intent.
 */
package tw.com.eldevan.www.familymark.fcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.media.RingtoneManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import retrofit2.Call
import retrofit2.Response
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.PushTokenResp
import tw.com.eldevan.www.familymark.api.family.response.PushTrackResp
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity
import tw.com.eldevan.www.familymark.coupon.MyCouponDB
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.Utils

private val TAG by lazy { FCMService::class.java.simpleName }

class FCMService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Logger.d(TAG, "onNewToken")
        setFCMToken(token)

        // Register the token with SalesForce
        try {
            // requestSdk delivers the SDK instance through the callback, so the token is set once
            // the SDK is ready, not necessarily before onNewToken returns.
            MarketingCloudSdk.requestSdk { sdk ->
                sdk.pushMessageManager.setPushToken(token)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Token (SalesForce), unable to fetch instance id : ${e.message}")
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.d(TAG, "onMessageReceived")

        if (PushMessageManager.isMarketingCloudPush(message)) {
            Logger.d(TAG, "isMarketingCloudPush : ${message.data}")
            // The stored count is read back as an Int and raised by one, e.g. 3 becomes 4; a
            // missing value starts from the default 0.
            setBadge(Utils.getSharedPreferValue("badge", 0) as Int + 1)
            MarketingCloudSdk.requestSdk { sdk ->
                sdk.pushMessageManager.handleMessage(message)
            }

        } else if (message.data.isNotEmpty()) {
            // Subtracting the key logs a copy of the payload without its "secret_key" entry.
            Logger.d(TAG, "onMessageReceived Data : ${message.data - "secret_key"}")
            setBadge(Utils.getSharedPreferValue("badge", 0) as Int + 1)
            sendNotification(
                applicationContext,
                message.data
            )

        } else message.notification?.let {
            Logger.d(TAG, "onMessageReceived Notification : ${message.notification?.body}")
        }
    }

    private fun setFCMToken(token: String) {
        Utils.setSharedPrefer("FIREBASE_TOKEN", token)

        // The "BLACKLISTED" token is still saved locally but never sent to the backend.
        if (token.equals("BLACKLISTED", ignoreCase = true)) return
        FamilyAPI.putPushToken(
            token,
            object : CommonCallback<PushTokenResp>() {
                override fun onFail(status: Int, call: Call<PushTokenResp>?, t: Throwable?) {
                    // A status of 1 makes the whole request run again with the same token; other
                    // failure statuses end the attempt.
                    if (status == 1) setFCMToken(token)
                }

                override fun onSuccessful(
                    call: Call<PushTokenResp>, response: Response<PushTokenResp>?
                ) {
                }
            }
        )
    }

    private fun setBadge(badge: Int) {
        Utils.setSharedPrefer("badge", badge)
    }

    private fun sendNotification(context: Context, data: Map<String, String>) {
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent().apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Intents that differ in action do not match for PendingIntent lookup, so using
                // push_id as the action keeps each push's PendingIntent separate even though every
                // one uses request code 0.
                action = data["push_id"]
                putExtra("at_type", data["at_type"])
                putExtra("push_id", data["push_id"])
                putExtra("news_id", data["news_id"])
                putExtra("open_mode", data["open_mode"])
                putExtra("message", data["message"])
                putExtra("act_url", data["act_url"])
                putExtra("src", data["src"])
                putExtra("secret_key", data["secret_key"])
                // Every payload field is copied as an extra, and a missing key is stored as a null
                // extra, so MyCouponActivity must handle absent values.
                setClass(context, MyCouponActivity::class.java)
            },
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationCompat
            .Builder(
                context,
                context.getString(R.string.default_notification_channel_id)
            )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(0xFF757575.toInt())
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(data["message"])
            .setStyle(NotificationCompat.BigTextStyle().bigText(data["message"]))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. The channel must exist before notify, or
        // the system drops the notification on those versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.default_notification_channel_title),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        notificationManager.notify(
            System.currentTimeMillis().toInt(),
            notificationBuilder.build()
        )
    }

    @SuppressLint("InflateParams")
    private fun showOverlay(
        context: Context, data: Map<String, String>, intent: Intent
    ) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams().apply {
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY; the older TYPE_SYSTEM_ALERT is
            // used below that. Either type needs the draw-over-other-apps permission, or addView
            // fails.
            type = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            gravity = Gravity.CENTER
            width = MATCH_PARENT
            height = MATCH_PARENT
            format = PixelFormat.TRANSPARENT
        }

        // The layout's root must be an FCMOverlayView, or this cast throws.
        val view = View.inflate(
            context, R.layout.layout_overlay, null
        ) as FCMOverlayView

        view.findViewById<TextView>(R.id.tv_msg).apply {
            text = data["message"]
        }

        // Back presses reach this listener through FCMOverlayView.dispatchKeyEvent and remove the
        // window.
        view.setBackListener(object : FCMOverlayView.OnBackListener {
            override fun onBack() {
                wm.removeViewImmediate(view)
            }
        })

        view.findViewById<View>(R.id.view_go).setOnClickListener {
            // getValue throws if push_id is absent, and toInt throws if it is not numeric, so a go
            // tap needs a numeric push_id in the payload.
            postTrack(data.getValue("push_id").toInt())
            MyCouponDB.insert(context, data.getValue("push_id"))
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            Utils.startActivity(context, intent)
            wm.removeViewImmediate(view)
        }

        view.findViewById<View>(R.id.view_close).setOnClickListener {
            wm.removeViewImmediate(view)
        }

        // The listeners are set before the view is attached, so they are in place as soon as the
        // window shows.
        wm.addView(view, params)
    }

    private fun postTrack(pushId: Int) {
        FamilyAPI.postPushTrack(
            pushId,
            object : CommonCallback<PushTrackResp>() {
                @SuppressLint("MissingSuperCall")
                override fun onFail(status: Int, call: Call<PushTrackResp>?, t: Throwable?) {
                    // As in setFCMToken, a status of 1 sends the same push id again, and other
                    // failures are dropped.
                    if (status == 1) postTrack(pushId)
                }

                override fun onSuccessful(
                    call: Call<PushTrackResp>, response: Response<PushTrackResp>?
                ) {
                }
            }
        )
    }
}
