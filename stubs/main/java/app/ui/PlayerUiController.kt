// Stand-in for androidyoutubeplayer 10's player UI controller, which the served 12.1.2 no longer has (its player
// shows YouTube's own web controls, so there are no library buttons to show or hide): the calls change nothing.
package app.ui

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

interface PlayerUiController {
    fun showFullscreenButton(show: Boolean): PlayerUiController
    fun showYouTubeButton(show: Boolean): PlayerUiController
}

fun YouTubePlayerView.getPlayerUiController(): PlayerUiController = WebControls

private object WebControls : PlayerUiController {
    /**
     * Ignores the argument, where the library's controller shows or hides its fullscreen button.
     */
    override fun showFullscreenButton(show: Boolean) = this
    override fun showYouTubeButton(show: Boolean) = this
}
