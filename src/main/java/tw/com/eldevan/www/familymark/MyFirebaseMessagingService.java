/*
 * Receives FCM data messages, reports each push as shown, picks a target screen from its fields,
 * and posts both a system notification and the JavaPushTool overlay. onMessageReceived copies
 * push_id into id, and sendNotification records the show event before handing the map to
 * getPushDetail. getPushDetail builds the Intent directly for group, url and empty at_type. For
 * any other value it fetches details through CallAPI and builds the Intent in the callback.
 * showNotification is the single exit: it ensures the channel exists, posts under a fixed id and
 * schedules the overlay on the main thread.
 */
package tw.com.eldevan.www.familymark;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.CallAPI.CallAPI;
import tw.com.eldevan.www.familymark.DataObject.CouponData;
import tw.com.eldevan.www.familymark.DataObject.NewsDetailDataObject;
import tw.com.eldevan.www.familymark.main.MainActivity;
import tw.com.eldevan.www.familymark.main.WebViewActivity;
import tw.com.eldevan.www.familymark.myCoupon.MyCouponDetailActivity;
import tw.com.eldevan.www.familymark.news.NewsDetailActivity;
import tw.com.eldevan.www.familymark.togather.TogatherDetailActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * The channel creation and the builder must use this same string; on API 26 and later a
     * notification posted to a channel that was never created is not shown.
     */
    private static final String CHANNEL_ID = "push";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            Log.e("Olis", remoteMessage.getData() + "");
            //加上id，做統計用
            remoteMessage.getData().put("id", remoteMessage.getData().get("push_id"));
            // The map passed on now also holds the push id under id, which JavaPushTool reads for
            // its click event. A message with an empty data payload posts nothing.
            sendNotification(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }
    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(final Map<String, String> data) {

        // Only these fields are pulled out; message, open_mode and push_type stay in the map and
        // are read later by getPushDetail, showNotification and JavaPushTool. news_id becomes the
        // _id parameter.
        String pushId = data.get("push_id");
        String at_type = data.get("at_type");
        final String news_id = data.get("news_id");
        final String op_type = data.get("op_type");
        final String act_url = data.get("act_url");

        //對外送出統計
        this.analyticPush(pushId);
        // The show event is sent before the target is resolved, so it is counted even when the
        // details request later builds no notification.
        getPushDetail(this, data, at_type, news_id, op_type, act_url);
    }

    /**
     * Reports the push twice: to the app server through CallAPI.put_track with both message popups
     * switched off, and as a Google Analytics event with category show and the push id as action.
     */
    private void analyticPush(String pushId) {
        //Push統計
        CallAPI callAPI = new CallAPI(this);
        callAPI.setIsNeedShowMsg(false);
        callAPI.setIsNeedShowErrMsg(false);
        callAPI.put_track(pushId, true);

        //Analytics統計
        Tracker mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("show")
                .setAction(pushId)
                .build());
    }

    /**
     * Public and static so it can be called with any Context and map, not only from this service.
     * group opens the group detail for _id, url opens act_url, and an empty at_type opens
     * MainActivity; any other value goes through the network branch.
     */
    public static void getPushDetail(final Context context, final Map<String, String> data,
                                     final String at_type, final String _id, final String op_type,
                                     final String act_url) {
        if ("group".equals(at_type)) {
            Intent pushIntent = new Intent();
            pushIntent.putExtra(TogatherDetailActivity.keyTogatherDetailId, _id);
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pushIntent.setClass(context, TogatherDetailActivity.class);
            showNotification(context, data, pushIntent);
        } else if ("url".equals(at_type)) {
            // open_mode is read from the map, not from a parameter; OUT hands act_url to whichever
            // app handles ACTION_VIEW, and anything else opens it in WebViewActivity.
            if ("OUT".equals(data.get("open_mode"))) {
                Intent pushIntent = new Intent(Intent.ACTION_VIEW);
                pushIntent.setData(Uri.parse(act_url));
                pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                showNotification(context, data, pushIntent);
            } else {
                Intent pushIntent = new Intent();
                pushIntent.putExtra(WebViewActivity.keyWEB_URL, act_url);
                pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pushIntent.setClass(context, WebViewActivity.class);
                showNotification(context, data, pushIntent);
            }
        } else if ("".equals(at_type)) {
            Intent pushIntent = new Intent();
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pushIntent.setClass(context, MainActivity.class);
            showNotification(context, data, pushIntent);
        } else {
            // Taken on the calling thread before the request starts and passed to get_news_detail
            // together with the id.
            final boolean isOffMainThread;
            isOffMainThread = Looper.myLooper() != Looper.getMainLooper();
            CallAPI callAPI = new CallAPI(context);
            // The Intent is built only when the response arrives. store and news are the handled
            // at_type values, and cnt, web and popup the handled op_type values; any other
            // combination builds nothing and posts no notification.
            callAPI.setCallBack(new CallAPI.APIHandler() {
                @Override
                public void OnAPIBack(int statusCode, boolean status, JSONObject jsonObject) {

                    Intent pushIntent = new Intent();
                    pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (at_type.equals("store")) {

                        CouponData couponData = new CouponData(jsonObject);
                        pushIntent.putExtra(MyCouponDetailActivity.keyData, couponData);
                        pushIntent.putExtra(MyCouponDetailActivity.keyIsFromNews, true);
                        // The application context is enough for setClass because
                        // FLAG_ACTIVITY_NEW_TASK is already set.
                        pushIntent.setClass(context.getApplicationContext(), MyCouponDetailActivity.class);
                        showNotification(context, data, pushIntent);
                    }

                    if (at_type.equals("news")) {
                        NewsDetailDataObject detailDataObject = new NewsDetailDataObject(jsonObject);
                        // cnt opens the in-app detail with an empty title. web opens the news URL
                        // outside the app or in WebViewActivity, by the detail's open mode. popup
                        // reopens MainActivity with every push field as a string extra.
                        if (op_type.equals("cnt")) {

                            pushIntent.putExtra(NewsDetailActivity.keyData, detailDataObject);
                            pushIntent.putExtra(NewsDetailActivity.keyNewsTitle, "");
                            pushIntent.setClass(context.getApplicationContext(), NewsDetailActivity.class);
                            showNotification(context, data, pushIntent);
                        } else if (op_type.equals("web")) {
                            if (detailDataObject.getOpenMode().equals("OUT")) {
                                pushIntent.setAction(Intent.ACTION_VIEW);
                                pushIntent.setData(Uri.parse(detailDataObject.getUrl()));
                                showNotification(context, data, pushIntent);
                            } else {
                                pushIntent.putExtra(WebViewActivity.keyWEB_TITLE, detailDataObject.getSubject());
                                pushIntent.putExtra(WebViewActivity.keyWEB_URL, detailDataObject.getUrl());
                                pushIntent.setClass(context.getApplicationContext(), WebViewActivity.class);
                                showNotification(context, data, pushIntent);
                            }
                        } else if (op_type.equals("popup")) {
                            // Copies the whole push map, including message and the added id, so
                            // the started activity sees every field of the push.
                            Bundle bundle = new Bundle();
                            for (Map.Entry<String, String> entry : data.entrySet()) {
                                bundle.putString(entry.getKey(), entry.getValue());
                            }
                            pushIntent.setClass(context, MainActivity.class);
                            pushIntent.putExtras(bundle);
                            showNotification(context, data, pushIntent);
                        }
                    }
                }
            }).get_news_detail(_id, isOffMainThread);
        }
    }

    /**
     * Posts one notification and one overlay that share the same Intent.
     */
    private static void showNotification(final Context context, final Map<String, String> data, final Intent pushIntent) {
        // With request code 0 and FLAG_UPDATE_CURRENT, a push whose Intent matches an earlier one
        // (same action, data and component) replaces that pending intent's extras. FLAG_ONE_SHOT
        // lets it fire once, and FLAG_IMMUTABLE keeps the receiver from altering it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, pushIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Creating a channel that already exists does not reset the user's settings for it, so
        // this runs on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_nav)
                .setColor(0xFF757575)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(data.get("message"))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(data.get("message")))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Fixed id 0 means each new push replaces the previous notification instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

        // The overlay creates views and uses the WindowManager, so it is posted to the main
        // looper; this method may run on the FCM worker thread or inside the API callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The application context is used both for adding the window and for the later
                // startActivity.
                JavaPushTool.showTest(context.getApplicationContext(), data, pushIntent);
            }
        });
    }
}
