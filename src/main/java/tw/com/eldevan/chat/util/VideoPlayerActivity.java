/*
 * Builds a VideoView in code as the whole screen and reads the path from the intent. An empty or
 * missing path closes the screen at once; otherwise playback starts and the screen closes itself
 * when the video ends.
 */
package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video file given under "ik_path" full screen, with the platform's play controls.
 */
public class VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        String path = getIntent().getStringExtra("ik_path");
        if (StringUtils.isEmpty(path)) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(path);
        // Reaching the end of the video closes the screen, so nothing is left to replay.
        videoView.setOnCompletionListener(mp -> finish());
        videoView.start();
    }
}
