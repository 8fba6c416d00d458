/*
 * Sets up app-wide services once per process: MultiDex in attachBaseContext, then in onCreate a
 * static instance handle, the Marketing Cloud push SDK with custom notification handling, and the
 * Firebase Analytics and Crashlytics user id. A tapped push notification opens MyCouponActivity
 * with the message url and title as extras. The Google and Firebase trackers are created lazily on
 * first access.
 */
package tw.com.eldevan.www.familymark

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.multidex.MultiDex
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationManager.NotificationChannelIdProvider
import com.salesforce.marketingcloud.notifications.NotificationManager.NotificationLaunchIntentProvider
import java.util.Random
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.User

/**
 * Application Class: 控制APP啟動時做的事情
 *
 * 此Class只需要建構一次
 * */
class FamilyApplication : Application() {

    /**
     * mInstance is assigned in onCreate, so reading instance before the application's onCreate
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var mInstance: FamilyApplication
        val instance: FamilyApplication
            get() = mInstance
    }

    /**
     * Built when the application object is constructed but used only when a push message arrives,
     * to supply the icon, tap intent and channel id of each notification.
     */
    private val mNotification = NotificationCustomizationOptions.create(
            R.mipmap.ic_launcher,
            NotificationLaunchIntentProvider { context, message ->
                val random = Random().nextInt()
                val url = message.url()
                val title = message.title()
                // A fresh random request code per message keeps the PendingIntents of different
                // notifications from matching, so FLAG_UPDATE_CURRENT does not overwrite an
                // earlier notification's url and title extras.
                val pendingIntent = PendingIntent.getActivity(
                        context,
                        random,
                        Intent(context, MyCouponActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .putExtra("at_type", "Salesforce")
                                .putExtra("act_url", url)
                                .putExtra("label",title),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // Returns an intent that lets the SDK record that the message was opened before
                // the coupon intent is delivered.
                NotificationManager.redirectIntentForAnalytics(
                        context,
                        pendingIntent,
                        message,
                        true)
            },
            NotificationChannelIdProvider { context, message ->
                if (!TextUtils.isEmpty(message.url())) {
                    NotificationManager.createDefaultNotificationChannel(context)
                } else {
                    "UrlNotification"
                }
            }
    )

    // Google analytics
    val tracker: Tracker by lazy { GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0") }
    // Firebase analytics
    val trackerF: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * 附加base context並安裝MultiDex
     * */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before onCreate runs and before any class outside the
        // primary dex is loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.d(TAG, "Application id : com.example.app, Version name : Version:7.99.321, Version code : 321")
        mInstance = this

        // The trailing lambda receives the init status and only logs it.
        MarketingCloudSdk.init(
                this,
                MarketingCloudConfig.builder()
                        .setApplicationId("YOUR_MARKETING_CLOUD_APP_ID")
                        .setAccessToken("YOUR_MARKETING_CLOUD_ACCESS_TOKEN")
                        .setSenderId("YOUR_FCM_SENDER_ID")
                        .setMarketingCloudServerUrl("https://consumer.exacttargetapis.com/")
                        .setMid("YOUR_MARKETING_CLOUD_MID")
                        .setAnalyticsEnabled(true)
                        .setPiAnalyticsEnabled(true)
                        .setInboxEnabled(true)
                        .setNotificationCustomizationOptions(mNotification)
                        .build(this))
        { status -> Logger.d(TAG, "MarketingCloudSdk init status : $status") }

        // Logged-in users are identified by their member barcode; everyone else shares the id
        // "guest".
        if(User.isLogin()) {
            setFirebaseAnalyticsAndCrashlyticsUserId(User.getBarcode())
        } else {
            setFirebaseAnalyticsAndCrashlyticsUserId("guest")
        }

    }

    /**
     * Sets the same id in both services so analytics events and crash reports can be matched; the
     * first call also creates the lazy Firebase tracker.
     */
    fun setFirebaseAnalyticsAndCrashlyticsUserId(userId: String) {
        trackerF.setUserId(userId)
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

}
