/*
 * Feeds hand-made camera preview frames to the capture screen's handler. It checks that only a
 * frame holding a QR code ends the screen, returning the decoded text. The camera permission is
 * granted before the activity is built, and the preview size is set to match the frames. After
 * each frame, waitForDecode gives the decoder time before the screen's state is read.
 */
package tw.com.lanrifen.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {
    /**
     * Frames are SIZE by SIZE pixels, so the QR code is drawn at the same size as the preview.
     */
    private static final int SIZE = 240;

    /** Preview frames are decoded one by one until one holds a barcode, which goes back to the caller. */
    @Test
    public void frameWithQrCodeIsReadAndReturned() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = activity.captureHandler.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);

        // A 240 by 240 frame takes 240 × 240 × 3 / 2 = 86,400 bytes: a full-size brightness plane,
        // then half as much again for colour. Filling every byte with 128 gives an even grey with
        // no code in it.
        byte[] blank = new byte[SIZE * SIZE * 3 / 2];
        Arrays.fill(blank, (byte) 128);
        activity.captureHandler.onPreviewFrame(blank, camera);
        // Up to 20 rounds, about 400 ms, must pass without the screen finishing.
        waitForDecode(activity, 20);
        assertFalse(activity.isFinishing());

        String text = "FM-PAY-0042-7781";
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] frame = blank.clone();
        // Only the first SIZE × SIZE bytes, the brightness plane, are redrawn: 0 for a dark module
        // and 255 for a light one, while the colour bytes keep their grey.
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                frame[y * SIZE + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        activity.captureHandler.onPreviewFrame(frame, camera);
        // The frame with the code gets up to 250 rounds, about five seconds, to be read.
        waitForDecode(activity, 250);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(text, shadowOf(activity).getResultIntent().getStringExtra(CaptureActivity.SCAN_RESULT));
    }

    /**
     * Each round sleeps 20 ms and then runs what is queued on the main looper, stopping early once
     * the activity finishes.
     */
    private static void waitForDecode(Activity activity, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
