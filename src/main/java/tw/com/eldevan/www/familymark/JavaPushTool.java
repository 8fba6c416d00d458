/*
 * Shows an incoming push as a full-screen overlay window drawn over other apps, holding the app
 * name, the message text and, optionally, an image or an embedded video. showTest builds the
 * window parameters, inflates the PushView layout and fills it from the push data map. It then
 * wires close, go, backdrop-tap and back handling before adding the view to the WindowManager.
 * showWebView keeps the same layoutParams object and calls updateViewLayout when the video toggles
 * fullscreen, so the live overlay switches between portrait and landscape. Every dismissal path
 * removes the view through the same manager that added it.
 */
package tw.com.eldevan.www.familymark;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import tw.com.tp6gl4cj86.image_tool.ImageTool;
import tw.com.tp6gl4cj86.olis_number.OlisNumber;

public class JavaPushTool {

    /**
     * Does nothing unless overlays are allowed: below API 23 the permission comes with install,
     * and from 23 on Settings.canDrawOverlays must return true. data must carry push_type, since a
     * switch on a null string throws; message, mediaUrl and id are read when present. pushIntent
     * is what the Go button launches.
     */
    public static void showTest(final Context context, final Map<String, String> data, final Intent pushIntent){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            ImageTool.init(context);
            final WindowManager manager = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);
            final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            // TYPE_APPLICATION_OVERLAY is required for such windows from API 26; older releases
            // use TYPE_SYSTEM_ALERT instead.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.alpha = 1.0f;
            layoutParams.packageName = context.getPackageName();
            layoutParams.buttonBrightness = 1f;
            layoutParams.windowAnimations = android.R.style.Animation_Dialog;
            layoutParams.format = PixelFormat.TRANSPARENT;
            // Starts in portrait; the fullscreen callback in showWebView rewrites this same field
            // and pushes it with updateViewLayout.
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            final PushView view = (PushView) View.inflate(context, R.layout.layout_java_push, null);
            //做排版修正
            OlisNumber.init(context, 360);
            OlisNumber.initViewGroupFromXML(view);
            //加上圖片影片
            final VideoEnabledWebView mWebView = (VideoEnabledWebView) view.findViewById(R.id.WebView);
            TextView mTitle = (TextView) view.findViewById(R.id.Title);
            TextView mContent = (TextView) view.findViewById(R.id.Content);
            mTitle.setText(context.getString(R.string.app_name));
            mContent.setText(data.get("message"));
            // image shows the picture, video embeds the player, and normal or any other value
            // leaves only the title and message.
            switch (data.get("push_type")) {
                case "image":
                    showImage(view, data.get("mediaUrl"));
                    break;

                case "video":
                    showWebView(view, manager, layoutParams, data.get("mediaUrl"), context, data.get("id"));
                    break;

                case "normal":
                default:

                    break;
            }
            // Close only removes the overlay; the notification stays and no intent is started.
            view.findViewById(R.id.Close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.removeView(view);
                }
            });
            // Go sends a click event keyed by the push id when one exists, clears every
            // notification of this app, including the one posted for this push, launches
            // pushIntent and removes the overlay. pushIntent already carries
            // FLAG_ACTIVITY_NEW_TASK, which startActivity from a non-activity context requires.
            view.findViewById(R.id.Go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Push統計
                    if (data.containsKey("id")) {
                        Tracker mTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("click")
                                .setAction(data.get("id"))
                                .build());
                    }
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                    context.startActivity(pushIntent);
                    manager.removeView(view);
                }
            });
            // A tap on the backdrop itself, outside the clickable children, dismisses the overlay.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.removeView(view);
                }
            });
            // Back first leaves video fullscreen when the web view is shown and in fullscreen;
            // only otherwise does it close the overlay.
            view.setOnBackClickListener(new PushView.OnBackClickListener() {
                @Override
                public void onBackClick() {
                    if (mWebView.getVisibility() == View.VISIBLE &&
                            mWebView.videoEnabledWebChromeClient != null &&
                            mWebView.videoEnabledWebChromeClient.isVideoFullscreen()) {
                        mWebView.videoEnabledWebChromeClient.onBackPressed();
                    } else
                        manager.removeView(view);
                }
            });
            // Added last, so content and every listener are in place before the window appears.
            manager.addView(view, layoutParams);
        }
    }

    /**
     * Makes the image view visible and hands it the URL to load.
     */
    private static void showImage(View view, String mediaUrl) {
        SimpleDraweeView mImage = (SimpleDraweeView) view.findViewById(R.id.Image);
        mImage.setVisibility(View.VISIBLE);
        mImage.setImageURI(mediaUrl);
    }

    /**
     * Gives the web view a chrome client that moves playback between the normal container and the
     * full-size video container, rotates the overlay on fullscreen, and loads the player page for
     * the video id taken from mediaUrl. context and id are not used here.
     */
    private static void showWebView(final View view, final WindowManager manager, final WindowManager.LayoutParams layoutParams,
                                    String mediaUrl, Context context, String id) {
        VideoEnabledWebView mWebView = (VideoEnabledWebView) view.findViewById(R.id.WebView);
        RelativeLayout mNonVideoView = (RelativeLayout) view.findViewById(R.id.NonVideoView);
        RelativeLayout mVideoView = (RelativeLayout) view.findViewById(R.id.VideoView);
        VideoEnabledWebChromeClient videoEnabledWebChromeClient = new VideoEnabledWebChromeClient(mNonVideoView, mVideoView);
        videoEnabledWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen)
                    layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                else
                    layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                // layoutParams is the object passed to addView in showTest, so changing it and
                // calling updateViewLayout applies the new orientation to the live overlay.
                manager.updateViewLayout(view, layoutParams);
            }
        });
        mWebView.setWebChromeClient(videoEnabledWebChromeClient);
        mWebView.setBackgroundColor(Color.BLACK);
        // Returning true cancels every navigation started inside the player page, so links never
        // load inside the overlay.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        mWebView.setVisibility(View.VISIBLE);
        // Both callbacks are empty; passing this listener still replaces the single static
        // listener U2Tool keeps.
        U2Tool.playU2InWebView(mWebView, U2Tool.getU2IDFromURL(mediaUrl), new U2Tool.OnPlayerStateChange() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onStop() {

            }

        });
    }
}
