/*
 * Builds and loads a small HTML page that embeds a YouTube player in a WebView and forwards the
 * player's state changes to Java. playU2InWebView configures the WebView, registers a JavaScript
 * bridge named app and loads the page from getYoutubeIframe. The page's onPlayerStateChange calls
 * that bridge, which reports to the one static listener. playVideo and stopVideo call the page's
 * own functions and only act once the page and player are ready.
 */
package tw.com.eldevan.www.familymark;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class U2Tool {

    /**
     * Keeps everything after the first v= and cuts it at the next &. For example,
     * watch?v=abc123&t=5 gives abc123, and watch?v=abc123 gives abc123 unchanged. URL must not be
     * null.
     */
    public static String getU2IDFromURL(String URL) {
        String result;
        result = URL.substring(URL.indexOf("v=") + "v=".length());
        if (result.indexOf("&") > 0)
            result = result.substring(0, result.indexOf("&"));
        return result;
    }

    /**
     * Replaces the shared static listener, so only callbacks from the most recently loaded video
     * reach Java. From API 17, playback is allowed to start without a user tap.
     */
    @SuppressLint("JavascriptInterface")
    public static void playU2InWebView(WebView mWebView, String U2ID, OnPlayerStateChange listener) {
        /** 設定監聽 */
        mOnPlayerStateChange = listener;
        WebSettings mWebSettings = mWebView.getSettings();
        /** 啟動Javascript */
        mWebSettings.setJavaScriptEnabled(true);
        /** 存取 local 檔 */
        mWebSettings.setAllowFileAccess(true);
        /** 超出螢幕範圍自動縮放 */
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        // The bridge name app must match the app.onPlayerStateChange call written into the
        // generated script.
        mWebView.addJavascriptInterface(new JavascriptInterface(), "app");
        // Empty base and history URLs; the page loads its scripts and iframe from the absolute
        // URLs it contains.
        mWebView.loadDataWithBaseURL("", getYoutubeIframe(U2ID), "text/html", "UTF-8", "");
    }

    public static String getYoutubeIframe(String U2ID) {
        String result = "";
        result += "<html style='height: 100%'>";
        result += "<head>";
        result += "<meta name='viewport' content='width=device-width; user-scalable=no; initial-scale=1.0; minimum-scale=1.0; maximum-scale=1.0; target-densityDpi=device-dpi;' />";
        result += "</head>";
        result += "<body style='margin: 0px; padding: 0px; height: 100%'>";
        result += "<script type='text/javascript' src='http://www.youtube.com/iframe_api'></script>";
        result += "<script type='text/javascript'>";

        /** 宣告player */
        result += "var player;";
        // The iframe API script calls this once it has loaded; the player attaches to the existing
        // iframe through its id olis instead of creating a new one.
        result += "function onYouTubeIframeAPIReady() {";
        result += "player = new YT.Player('olis', {events:{'onReady' : onPlayerReady, 'onStateChange' : onPlayerStateChange, 'onError' : onPlayerError}});";
        result += "}";
        result += "function onPlayerReady(event) {";
        result += "}";
        result += "function onPlayerStateChange(event) {";
        result += "app.onPlayerStateChange(event.data);";
        result += "}";
        result += "function onPlayerError() {";
        result += "}";
        result += "function playVideo() {";
        result += "player.playVideo();";
        result += "}";
        result += "function stopVideo() {";
        result += "player.stopVideo();";
        result += "}";
        result += "</script>";
        // Uri.encode escapes the id, so quotes, spaces or other reserved characters cannot break
        // out of the src attribute.
        result += "<iframe type='text/html' id='olis' width='100%' height='100%' src='http://www.youtube.com/embed/" + Uri.encode(U2ID) + "?rel=0&modestbranding=1' frameborder='0' allowfullscreen=true></iframe>";
        result += "</body>";
        result += "</html>";
        return result;
    }

    public static void playVideo(WebView webView) {
        webView.loadUrl("javascript:playVideo()");
    }

    public static void stopVideo(WebView webView) {
        webView.loadUrl("javascript:stopVideo()");
    }

    /**
     * Methods of this bridge run on the WebView's JavaBridge thread, not the main thread, so
     * listeners must not touch views directly. State 0 (ended) is ignored, 1 (playing) maps to
     * onPlay and 2 (paused) to onStop; other states are dropped.
     */
    private static class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void onPlayerStateChange(int state) {
            if (mOnPlayerStateChange != null) {
                switch (state) {
                    case 0:
                        //結束
                        break;
                    case 1:
                        //播放
                        mOnPlayerStateChange.onPlay();
                        break;
                    case 2:
                        //暫停
                        mOnPlayerStateChange.onStop();
                        break;
                }
            }
        }
    }

    public interface OnPlayerStateChange {

        void onPlay();

        void onStop();
    }

    /**
     * One listener shared by every WebView that uses this class; it is null until playU2InWebView
     * first runs.
     */
    private static OnPlayerStateChange mOnPlayerStateChange;
}
