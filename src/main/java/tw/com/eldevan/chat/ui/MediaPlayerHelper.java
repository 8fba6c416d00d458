/*
 * Plays sound through two static MediaPlayers: one streams a URL with progress callbacks, and the
 * other plays raw resources for VoIP. Playing a URL keeps the Activity screen on, resets and
 * synchronously prepares the player, then starts the updateUI ticker. The ticker reports elapsed
 * seconds to the update listener every 500 ms. Completion of either player notifies the same
 * completion listener. stop, init and play each cancel the ticker before changing player state.
 */
package tw.com.eldevan.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.view.WindowManager;

import tw.com.eldevan.chat.util.Logger;

public class MediaPlayerHelper {

    /**
     * Created lazily by the URL play method and reused across calls through reset; only release
     * frees it and sets it back to null.
     */
    private static MediaPlayer mPlayer;

    /**
     * Built from a raw resource; both stop and releaseVoip release it and set it to null.
     */
    private static MediaPlayer mVoipPlayer;

    private static OnUpdateListener mUpdateListener;
    private static OnPlayCompletionListener mPlayCompletionListener;

    private static Handler mHandler = new Handler();

    /**
     * Posts its next run before reporting, so ticks keep coming until removeCallbacks in init,
     * play or stop; a position of 1999 ms reports 1 second.
     */
    private static final Runnable updateUI = new Runnable() {
        public void run() {
            mHandler.postDelayed(updateUI, 500);
            if (null != mUpdateListener && null != mPlayer) {
                int currentSeconds = mPlayer.getCurrentPosition() / 1000;
                if (currentSeconds < 0)
                    currentSeconds = 0;
                mUpdateListener.getUpdate(currentSeconds);
            }
        }
    };

    public static void setOnUpdateListener(OnUpdateListener listener) {
        mUpdateListener = listener;
    }

    public static void setOnPlayCompletionListener(OnPlayCompletionListener listener) {
        mPlayCompletionListener = listener;
    }

    public static int getTotalTime() {
        if (mPlayer == null)
            return 0;
        // Duration in milliseconds is truncated to whole seconds, so 125400 becomes 125.
        int total = mPlayer.getDuration() / 1000;
        return total;
    }

    /**
     * Stops progress ticks and returns the player to idle without freeing it.
     */
    public static void init() {
        mHandler.removeCallbacks(updateUI);
        if (mPlayer != null)
            mPlayer.reset();
    }

    /**
     * The context is cast to Activity, so any other Context fails here. Returns false when the URL
     * cannot be loaded or prepared.
     */
    public static boolean play(String soundUrl, int position, final Context context) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (mPlayer == null)
            mPlayer = new MediaPlayer();
        try {

            // Cancelling pending ticks first leaves only one updateUI chain when play is called
            // again mid-playback.
            mHandler.removeCallbacks(updateUI);
            mPlayer.reset();
            mPlayer.setDataSource(soundUrl);
            // prepare blocks until the source is ready, and position is given to seekTo in
            // milliseconds.
            mPlayer.prepare();
            mPlayer.seekTo(position);
            mPlayer.start();
            mHandler.post(updateUI);
        } catch (Exception e) {
            Logger.e(e);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return false;
        }

        // On completion the screen flag is cleared, stop resets the players and ends ticks, and
        // only then is the listener told.
        mPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                stop();
                if (mPlayCompletionListener != null)
                    mPlayCompletionListener.playCompletion();
            }
        });
        return true;
    }

    /**
     * Plays a raw resource on the VoIP player.
     * 
     * @param context
     * @param resId
     * @param loop
     */
    public static void play(final Context context, int resId, boolean loop) {
        if ((mVoipPlayer == null)) {

            // The player is built once, so resId is used only until stop or releaseVoip clears it.
            mVoipPlayer = MediaPlayer.create(context, resId);
        }
        try {
            mVoipPlayer.setLooping(loop);
            mVoipPlayer.start();

        } catch (Exception e) {
            Logger.e("MediaPlayerHelper = " + e);
        }
        // Unlike URL playback, this neither clears a screen flag nor stops anything before
        // notifying the shared listener.
        mVoipPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                if (mPlayCompletionListener != null)
                    mPlayCompletionListener.playCompletion();
            }
        });
    }

    /**
     * mPlayer is only reset so play can reuse it, while mVoipPlayer is released, so the next
     * resource play builds a new one.
     */
    public static void stop() {
        mHandler.removeCallbacks(updateUI);

        if (mPlayer != null)
            mPlayer.reset();

        if (mVoipPlayer != null) {
            mVoipPlayer.release();
            mVoipPlayer = null;
        }
    }

    public static void release() {
        if (mPlayer == null)
            return;
        mPlayer.release();
        mPlayer = null;

    }

    public static void releaseVoip() {
        if (mVoipPlayer == null)
            return;
        mVoipPlayer.release();
        mVoipPlayer = null;

    }

    public static boolean isPlaying() {
        if (mPlayer == null)
            return false;
        return mPlayer.isPlaying();
    }

    /**
     * Seek requests are ignored unless the player is currently playing.
     */
    public static void seek(int position) {
        if (mPlayer == null)
            return;
        if (mPlayer.isPlaying())
            mPlayer.seekTo(position);
    }

    public interface OnUpdateListener {
        public void getUpdate(int currentSecond);
    }

    public interface OnPlayCompletionListener {
        public void playCompletion();
    }
}
