package tw.com.eldevan.www.familymark

import android.app.Activity
import android.os.Bundle

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener

class YouTubeActivity : Activity() {

    companion object {
        const val EXTRA_KEY_VIDEO_ID = "VIDEO_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube)

        val youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtubePlayerView)
        youTubePlayerView.initialize(object : YouTubePlayerInitListener {
            override fun onInitSuccess(youTubePlayer: YouTubePlayer) {
                youTubePlayer.addListener(object : YouTubePlayerListener {
                    override fun onReady() {
                        // The extra is read only once the player is ready. A missing id loads an
                        // empty string, starting at 0 seconds.
                        val videoId = intent.getStringExtra(EXTRA_KEY_VIDEO_ID)
                        youTubePlayer.loadVideo(videoId ?: "", 0F)
                    }

                    override fun onStateChange(state: PlayerConstants.PlayerState) {
                        // The screen closes by itself when playback ends.
                        if (state == PlayerConstants.PlayerState.ENDED)
                            finish()
                    }

                    // These empty callbacks exist only because YouTubePlayerListener requires
                    // every method.
                    override fun onApiChange() {
                    }

                    override fun onCurrentSecond(second: Float) {
                    }

                    override fun onError(error: PlayerConstants.PlayerError) {
                    }

                    override fun onPlaybackQualityChange(playbackQuality: PlayerConstants.PlaybackQuality) {
                    }

                    override fun onPlaybackRateChange(playbackRate: PlayerConstants.PlaybackRate) {
                    }

                    override fun onVideoDuration(duration: Float) {
                    }

                    override fun onVideoId(videoId: String) {
                    }

                    override fun onVideoLoadedFraction(loadedFraction: Float) {
                    }
                })
            }
        }, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released with the activity so it does not keep playing or hold resources.
        val youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtubePlayerView)
        youTubePlayerView.release()
    }
}
