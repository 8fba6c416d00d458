/*
 * Controls a YouTube player shown in YouTubePlayerActivity. When the player reports ready, it
 * reads a video reference from the activity's launch intent and loads it from the start. When
 * playback reaches ENDED, it finishes the activity. The key of that intent extra is rebuilt
 * character by character from KeyTable entries and a seed from MaskSource. Every other callback
 * has an empty body, so errors, duration, quality, rate and progress events have no effect.
 */
package app.ui

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class VideoPlayerListener(private val activity: YouTubePlayerActivity) : YouTubePlayerListener {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // The intent extra key is decoded at runtime
        val seed = ((-1383445996).inv() and 0x5275a1b7 or (1383440823.inv() and 0xad8a4a14.toInt())) xor
            MaskSource.value()
        // Only the low 16 bits of the seed survive toShort and become the base of the
        // per-character key.
        val base = seed.toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        // Each code point is reduced by KeyTable.keys[index % size] XOR (base + index); with base
        // b, position 2 subtracts keys[2 % size] xor (b + 2).
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            val keyShort = KeyTable.keys[index % KeyTable.keys.size]
            codePoints[index] =
                mapper.fromValue(mapper.toValue(codePoint) - (keyShort.toInt() xor (base + index)))
            index++
        }
        // getStringExtra returns null when the extra is missing; orEmpty then hands loadVideo an
        // empty string, and 0f starts playback at the beginning.
        val url = activity.intent.getStringExtra(String(codePoints, 0, index))
        youTubePlayer.loadVideo(url.orEmpty(), 0f)
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // 播放結束時關閉頁面
        if (state == PlayerConstants.PlayerState.ENDED) {
            activity.finish()
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
    }

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlayerConstants.PlaybackQuality
    ) {
    }

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlayerConstants.PlaybackRate
    ) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
    }
}
