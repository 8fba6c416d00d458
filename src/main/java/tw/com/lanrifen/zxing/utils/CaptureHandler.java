/*
 * Keeps at most one preview frame in flight. When scanning is on, each restart_preview or
 * decode_failed message on the main thread asks the camera for one more frame. onPreviewFrame
 * passes that frame to a separate decode thread, which posts decode_succeeded or decode_failed
 * back. The first success turns scanning off, beeps and calls the host. camera and scanning are
 * only touched from the main thread, and quit() must come last because it ends the decode thread
 * for good.
 */
package tw.com.lanrifen.zxing.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.TextureView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import tw.com.lanrifen.zxing.info.LibZxingInfo;

/**
 * Runs a scan: opens the camera, hands one preview frame at a time to a decode thread and, while
 * scanning is on, asks for the next frame until zxing reads a barcode; then it beeps and gives
 * the result to its host. Messages are the MessageId codes.
 */
public final class CaptureHandler extends Handler implements Camera.PreviewCallback {

    /**
     * The screen that shows the scan.
     */
    public interface Host {
        void handleDecode(Result result);

        void displayFrameworkBugMessageAndExit();
    }

    private final Host host;
    private final BeepManager beepManager;
    private final Handler decodeHandler;
    /**
     * Null while closed; startCamera and stopCamera keep it so.
     */
    private Camera camera;
    private boolean scanning;

    public CaptureHandler(Activity activity, Host host) {
        // The main looper, so handleMessage and the host callbacks run on the UI thread whichever
        // thread sends the message.
        super(Looper.getMainLooper());
        this.host = host;
        this.beepManager = new BeepManager(activity);
        HandlerThread decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // A thread of its own, so decoding a frame never blocks the UI.
        decodeHandler = new Handler(decodeThread.getLooper(), message -> {
            if (message.what == MessageId.quit) {
                // Stopping the looper ends the decode thread; later decode messages are not
                // handled.
                Looper.myLooper().quit();
            } else if (message.what == MessageId.decode) {
                byte[] data = (byte[]) message.obj;
                // Width and height travel in arg1 and arg2, and the whole frame is read as
                // luminance from the start of the buffer, not mirrored.
                Result result = decode(new PlanarYUVLuminanceSource(data, message.arg1, message.arg2, 0, 0,
                        message.arg1, message.arg2, false));
                // Posted to this handler, so the outcome is handled on the main thread; obj is
                // null on failure.
                obtainMessage(result != null ? MessageId.decode_succeeded : MessageId.decode_failed, result).sendToTarget();
            }
            return true;
        });
    }

    /**
     * Reads the first barcode of any zxing format in the picture, or null when there is none.
     */
    public static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1000x1000 picture needs 1,000,000 ints, about 4 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private static Result decode(LuminanceSource source) {
        try {
            // A new reader per call, so the decode thread and picture decoding share no reader
            // state.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // Any ReaderException, including no barcode found, becomes null.
            return null;
        }
    }

    /**
     * Shows the preview in the view (or off screen while the view has no surface yet). A camera
     * that can't be opened goes to the host's displayFrameworkBugMessageAndExit.
     */
    public void startCamera(TextureView previewView) {
        if (camera != null) {
            // Repeated calls, such as from onResume, do not reopen a camera that is already open.
            return;
        }
        try {
            // Camera.open() returns null on a device with no back camera; the call on it below
            // then throws and lands in the catch.
            camera = Camera.open();
            SurfaceTexture texture = previewView != null && previewView.isAvailable() ? previewView.getSurfaceTexture() : new SurfaceTexture(0);
            if (previewView != null && !previewView.isAvailable()) {
                previewView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        if (camera == null) {
                            return;
                        }
                        try {
                            // Restarts the preview on the real surface instead of the off-screen
                            // one.
                            camera.stopPreview();
                            camera.setPreviewTexture(surface);
                            camera.startPreview();
                            // Asks for a frame again on the new preview.
                            sendEmptyMessage(MessageId.restart_preview);
                        } catch (IOException | RuntimeException e) {
                            Log.w(LibZxingInfo.LIB_LOG_TAG, "set preview texture failed", e);
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        // True lets the TextureView release the surface itself.
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    }
                });
            }
            camera.setPreviewTexture(texture);
            camera.startPreview();
            // Starts the frame loop if scanning is already on.
            sendEmptyMessage(MessageId.restart_preview);
        } catch (IOException | RuntimeException e) {
            Log.w(LibZxingInfo.LIB_LOG_TAG, "open camera failed", e);
            // Releases whatever was opened before telling the host.
            stopCamera();
            host.displayFrameworkBugMessageAndExit();
        }
    }

    public void stopCamera() {
        if (camera != null) {
            // The callback is cleared before release so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Reset so the next startCamera opens the camera again.
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * While off, frames are not decoded and a barcode read meanwhile is dropped.
     */
    public void setScanning(boolean scanning) {
        this.scanning = scanning;
        if (scanning) {
            // Restarts the loop; if the camera is closed, handleMessage ignores the message.
            sendEmptyMessage(MessageId.restart_preview);
        }
    }

    public void setTorch(boolean on) {
        if (camera != null) {
            // Parameters are read, changed and written back as a whole.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public void quit() {
        stopCamera();
        // Drops pending restarts and results so the host gets no more calls.
        removeCallbacksAndMessages(null);
        decodeHandler.sendEmptyMessage(MessageId.quit);
        beepManager.close();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read for every frame so the decode thread knows how the bytes are
        // laid out.
        Camera.Size size = camera.getParameters().getPreviewSize();
        decodeHandler.obtainMessage(MessageId.decode, size.width, size.height, data).sendToTarget();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == MessageId.restart_preview || message.what == MessageId.decode_failed) {
            if (scanning && camera != null) {
                // One-shot, so exactly one frame is delivered per request, and the next request
                // waits for this frame's outcome.
                camera.setOneShotPreviewCallback(this);
            }
        } else if (message.what == MessageId.decode_succeeded && scanning) {
            // Turned off before the host is called, so a second result that is already on its way
            // is dropped.
            scanning = false;
            beepManager.playBeepSoundAndVibrate();
            host.handleDecode((Result) message.obj);
        }
    }
}
