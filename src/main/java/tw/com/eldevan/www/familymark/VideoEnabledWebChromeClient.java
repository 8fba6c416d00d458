/*
 * Swaps a page's full-screen video in and out between two views. onShowCustomView puts the
 * WebView's custom view into videoView and hides nonVideoView. onHideCustomView reverses that and
 * tells the WebView that full screen has ended. customView holds the state that isVideoFullscreen
 * and onBackPressed read, and the optional callback hears both changes.
 */
package tw.com.eldevan.www.familymark;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's full-screen video in videoView, hiding nonVideoView meanwhile.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    /**
     * The page content hidden during full screen; it is made INVISIBLE rather than GONE, so it
     * keeps its layout.
     */
    private final View nonVideoView;
    private final ViewGroup videoView;
    private View customView;
    private CustomViewCallback customViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View nonVideoView, ViewGroup videoView) {
        this.nonVideoView = nonVideoView;
        this.videoView = videoView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        toggledFullscreenCallback = callback;
    }

    public boolean isVideoFullscreen() {
        return customView != null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        nonVideoView.setVisibility(View.INVISIBLE);
        // The video view fills the container.
        videoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        // The null check makes a second hide call, or one without a prior show, do nothing.
        if (customView == null) return;
        videoView.setVisibility(View.INVISIBLE);
        videoView.removeView(customView);
        nonVideoView.setVisibility(View.VISIBLE);
        // Tells the WebView that full screen has ended, before the references are cleared.
        if (customViewCallback != null) customViewCallback.onCustomViewHidden();
        customView = null;
        customViewCallback = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    /** Leaves full screen; false when not in full screen. */
    public boolean onBackPressed() {
        if (!isVideoFullscreen()) return false;
        onHideCustomView();
        return true;
    }
}
