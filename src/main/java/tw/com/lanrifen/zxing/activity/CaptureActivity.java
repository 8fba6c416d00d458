/*
 * Hosts a full-screen TextureView and lets CaptureHandler run the scan on it. The camera is opened
 * in onResume and released in onPause, so it is held only while the screen is in front, and
 * onDestroy stops the handler's decode thread. A decoded barcode ends the activity with its text
 * as the result.
 */
package tw.com.lanrifen.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.TextureView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import tw.com.lanrifen.zxing.utils.CaptureHandler;

/**
 * Scan screen: the camera preview, decoded frame by frame until a barcode is read, which goes back
 * to the caller as the activity result (extra SCAN_RESULT).
 */
public class CaptureActivity extends AppCompatActivity implements CaptureHandler.Host {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    protected CaptureHandler captureHandler;
    protected TextureView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewView = new TextureView(this);
        setContentView(previewView);
        // One handler per activity instance, with this activity as its host for results and camera
        // errors.
        captureHandler = new CaptureHandler(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initStartCamera();
    }

    @Override
    protected void onPause() {
        // Released before the screen leaves the front so the camera is free for other apps.
        stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ends the decode thread and the beep resources; the handler is not used after this.
        captureHandler.quit();
        super.onDestroy();
    }

    /**
     * Starts scanning when the screen shows; a subclass that asks for the camera permission first
     * overrides it.
     */
    public void initStartCamera() {
        // Scanning is switched on before the camera opens. The restart message from setScanning
        // finds no camera and does nothing, and startCamera's own restart message then requests
        // the first frame.
        setStartStatus();
        startCamera();
    }

    public void setStartStatus() {
        captureHandler.setScanning(true);
    }

    public void setStopStatus() {
        captureHandler.setScanning(false);
    }

    public void startCamera() {
        captureHandler.startCamera(previewView);
    }

    public void stopCamera() {
        captureHandler.stopCamera();
    }

    /**
     * The camera could not be opened.
     */
    @Override
    public void displayFrameworkBugMessageAndExit() {
        finish();
    }

    @Override
    public void handleDecode(Result result) {
        // Only the decoded text goes back; the format and other Result details are dropped.
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, result.getText()));
        finish();
    }
}
