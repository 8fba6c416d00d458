package tw.com.eldevan.chat.video;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import net.ypresto.androidtranscoder.format.MediaFormatStrategy;

public class Android720pFormatStrategy implements MediaFormatStrategy {

    private static final String TAG = "720pFormatStrategy";
    private static final int LONGER_LENGTH = 1280;
    private static final int SHORTER_LENGTH = 720;
    private static final int DEFAULT_VIDEO_BITRATE = 8000 * 1000;
    public static final int AUDIO_BITRATE_AS_IS = -1;
    public static final int AUDIO_CHANNELS_AS_IS = -1;

    private final int mVideoBitrate;
    private final int mAudioBitrate;
    private final int mAudioChannels;

    /**
     * Default 720p MediaFormatStrategy.
     */
    public Android720pFormatStrategy() {
        this(DEFAULT_VIDEO_BITRATE);
    }

    /**
     * 720p MediaFormatStrategy with given {@code videoBitrate}.
     * Audio samplerate and channels won't change.
     *
     * @param videoBitrate bitrate of video in bps.
     */
    public Android720pFormatStrategy(int videoBitrate) {
        this(videoBitrate, AUDIO_BITRATE_AS_IS, AUDIO_CHANNELS_AS_IS);
    }

    /**
     * 720p MediaFormatStrategy with given values.
     * If you don't want to change a value, pass constants above instead.
     *
     * @param videoBitrate   bitrate of video in bps.
     * @param audioBitrate   bitrate of audio in bps.
     * @param audioChannels  number of audio channels to output.
     */
    public Android720pFormatStrategy(int videoBitrate, int audioBitrate, int audioChannels) {
        mVideoBitrate = videoBitrate;
        mAudioBitrate = audioBitrate;
        mAudioChannels = audioChannels;
    }

    @Override
    public MediaFormat createVideoOutputFormat(MediaFormat inputFormat) {
        final int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
        final int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
        int outWidth, outHeight;
        // The shorter side is brought down to 720 (a smaller one stays as it is); the longer side
        // keeps the picture's shape, rounded down to an even length.
        final int shorter = Math.min(SHORTER_LENGTH, Math.min(width, height));
        if (width >= height) {
            outWidth = width * shorter / height / 2 * 2;
            outHeight = shorter;
        } else {
            outWidth = shorter;
            outHeight = height * shorter / width / 2 * 2;
        }

        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mVideoBitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        return format;
    }

    @Override
    public MediaFormat createAudioOutputFormat(MediaFormat inputFormat) {
        return null;
    }

    public static int getLongerLength() {
        return LONGER_LENGTH;
    }

    public static int getShorterLength() {
        return SHORTER_LENGTH;
    }
}
