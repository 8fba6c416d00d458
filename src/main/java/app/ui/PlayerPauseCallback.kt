/*
 * Pauses a YouTube player as soon as the player instance is delivered to this callback; only code
 * in the same module can construct it.
 */
package app.ui

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class PlayerPauseCallback internal constructor() : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.pause()
    }
}
