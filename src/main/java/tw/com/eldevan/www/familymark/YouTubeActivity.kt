/*
 * Plays one YouTube video whose id comes from the launching intent and closes itself when playback
 * ends. The player view is initialized with a listener; once it reports ready, the video is
 * loaded, and state changes are watched for the end of playback. Every other listener callback is
 * implemented empty because the interface requires them. The player is released in onDestroy.
 */
package tw.com.eldevan.www.familymark

import android.app.Activity
import android.os.Bundle

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class YouTubeActivity : Activity() {

    companion object {
        /**
         * Intent extra key callers must use to pass the video id.
         */
        const val EXTRA_KEY_VIDEO_ID = "VIDEO_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube)

        val youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtubePlayerView)
        // The player library (12.x) hands the player to each listener call; initialize() starts it.
        youTubePlayerView.initialize(object : YouTubePlayerListener {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val videoId = intent.getStringExtra(EXTRA_KEY_VIDEO_ID)
                // Loading starts at second 0; a missing id is passed on as an empty string rather
                // than aborting.
                youTubePlayer.loadVideo(videoId ?: "", 0F)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // Only ENDED closes the screen; pause, buffering and errors leave it open.
                if (state == PlayerConstants.PlayerState.ENDED)
                    finish()
            }

            override fun onApiChange(youTubePlayer: YouTubePlayer) {
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            }

            // Player errors are not handled, so the screen stays open with the player's own error
            // state.
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            }

            override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
            }

            override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
            }

            override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
            }
        }, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is looked up again because no reference is kept from onCreate; release frees
        // the player it holds.
        val youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtubePlayerView)
        youTubePlayerView.release()
    }
}
