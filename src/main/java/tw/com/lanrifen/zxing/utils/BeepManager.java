/*
 * Plays a short beep from a raw resource through a MediaPlayer and listens for its completion and
 * errors. buildMediaPlayer prepares the player. Preference reading, playback, closing and error
 * handling are passed to JniLib1708582744 together with this object and a numeric argument.
 */
package tw.com.lanrifen.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.appGuard.andJni.JniLib1708582744;

import java.io.Closeable;
import java.io.IOException;

import tw.com.belveren.core.R;

public class BeepManager implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

    private static final String TAG = "BeepManager";
    /**
     * Left and right volume for the beep, a tenth of full volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {

        this.activity = activity;
        this.mediaPlayer = null;
        // The player starts null and updatePrefs runs at once, so settings are read when the
        // manager is created.
        updatePrefs();
    }

    private MediaPlayer buildMediaPlayer(Context activity) {

        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        try {
            AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.lanrifen_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
            } finally {
                // MediaPlayer lets the caller close the descriptor as soon as setDataSource
                // returns. The finally block closes it even when setDataSource throws.
                file.close();
            }

            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            mediaPlayer.prepare();
            return mediaPlayer;

        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            mediaPlayer.release();
            return null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // Rewinds after each play so the same prepared player can beep again.
        mp.seekTo(0);
    }


    private static boolean shouldBeep(SharedPreferences prefs, Context activity) {

        return JniLib1708582744.cZ(prefs, activity, 380);
    }


    private synchronized void updatePrefs() {

        JniLib1708582744.cV(this, 381);
    }


    public synchronized void playBeepSoundAndVibrate() {

        JniLib1708582744.cV(this, 379);
    }


    @Override
    public synchronized void close() {

        JniLib1708582744.cV(this, 377);
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {

        return JniLib1708582744.cZ(this, mp, what, extra, 378);
    }


}
