/*
 * Gives a fragment the same camera scan as CaptureActivity, plus a torch switch and decoding a
 * picture picked from the album. The handler is made in onCreate, the preview view in
 * onCreateView, and the camera is opened on resume and released on pause. A picked picture comes
 * back through onActivityResult and is read with CaptureHandler.decode on the calling thread. Both
 * camera and picture results reach handleDecode, which by default finishes the hosting activity.
 */
package tw.com.lanrifen.zxing.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.Result;

import java.io.IOException;
import java.io.InputStream;

import tw.com.lanrifen.zxing.activity.CaptureActivity;
import tw.com.lanrifen.zxing.info.LibZxingInfo;
import tw.com.lanrifen.zxing.utils.CaptureHandler;

/**
 * Scan part of a screen: the camera preview, decoded frame by frame, a torch and reading a barcode
 * from a picture in the album. Subclasses receive what was read in handleDecode.
 */
public class CaptureFragment extends Fragment implements CaptureHandler.Host {
    /**
     * Request code matched in onActivityResult to recognise the picker's reply.
     */
    public static final int REQUEST_ALBUM = 779;

    protected CaptureHandler captureHandler;
    protected TextureView previewView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so requireActivity() has an activity for the beep
        // manager.
        captureHandler = new CaptureHandler(requireActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Made here, before onResume, so startCamera always receives this fragment's view.
        previewView = new TextureView(requireContext());
        return previewView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initStartCamera();
    }

    @Override
    public void onPause() {
        stopCamera();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        captureHandler.quit();
        super.onDestroy();
    }

    /**
     * Starts scanning when the fragment shows; a subclass that asks for the camera permission
     * first overrides it.
     */
    public void initStartCamera() {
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

    public void turnOnFlashlight(boolean on) {
        // Has no effect while the camera is closed.
        captureHandler.setTorch(on);
    }

    /**
     * Lets the user pick a picture; the barcode in it goes to handleDecode, a picture without one to
     * handlePictureDecodeFailed.
     */
    public void selectPictureFromAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a reply without a URI are all ignored
        // silently.
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picture = null;
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w(LibZxingInfo.LIB_LOG_TAG, "read picture failed", e);
        }
        // A stream that is not an image leaves picture null, and that is reported the same way as
        // a picture without a barcode.
        Result result = picture == null ? null : CaptureHandler.decode(picture);
        if (result != null) {
            handleDecode(result);
        } else {
            handlePictureDecodeFailed();
        }
    }

    /**
     * The camera could not be opened.
     */
    @Override
    public void displayFrameworkBugMessageAndExit() {
        // Ends the whole hosting activity, not just this fragment.
        requireActivity().finish();
    }

    /**
     * Gives the barcode back to whoever started the screen, as CaptureActivity does.
     */
    @Override
    public void handleDecode(Result result) {
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.SCAN_RESULT, result.getText()));
        // A subclass that wants to stay on screen overrides this method.
        requireActivity().finish();
    }

    /**
     * Only logs by default; subclasses override it to tell the user.
     */
    public void handlePictureDecodeFailed() {
        Log.i(LibZxingInfo.LIB_LOG_TAG, "no barcode in the picture");
    }
}
