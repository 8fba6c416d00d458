/*
 * Player listener that holds one video id. When the player reports it is ready, onReady passes
 * this listener and the player to a native call.
 */
package tw.com.belveren.core.web.fragment

import com.appGuard.andJni.JniLib1708582744
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YoutubePlayerListener(private val youtubeId: String) : AbstractYouTubePlayerListener() {
    // Implemented in native code by the protection library.
    override fun onReady(youTubePlayer: YouTubePlayer) {
        JniLib1708582744.cV(this, youTubePlayer, 5380)
    }
}
