/*
 * Drives the legacy android.hardware.Camera API for a camera view. initCamera opens the device,
 * picks a 16:9 preview size and a picture size with the same ratio, and registers this object as a
 * buffered preview callback. startCamera creates a worker pool and starts the preview. Each frame
 * arriving in onPreviewFrame is copied into a ring of ten arrays and handed to a
 * PreviewFrameRunnable, which rotates the NV21 bytes to the current orientation and forwards them
 * to the listener. stopCamera releases the device and the pool, and tap-to-focus, still capture
 * and setup share the same camera field, guarded by synchronizing on this.
 */
package com.miterio.cgcameraview.camera_implementation;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Size;
import android.view.View;

import com.miterio.cgcameraview.camera_view.CGCameraView;
import com.miterio.loggercore.CGLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Camera1 extends BaseCamera implements Camera.PreviewCallback {
    private static final String TAG = Camera1.class.getSimpleName();
    /**
     * Continuous-video focus is the resting mode: it is applied at init and in setupCamera, and
     * doFocus switches back to it after each tap-focus run.
     */
    private static final String FOCUS_MODE = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
    /**
     * Together with the width below, this is the upper bound for the chosen preview size, and also
     * the preview size initCamera keeps when the orientation matches none of its four cases.
     */
    private static final int MAX_PREVIEW_HEIGHT = 1080;
    private static final int MAX_PREVIEW_WIDTH = 1920;
    /**
     * Number of copy slots in dataPool; onPreviewFrame wraps its index with a literal 10, so the
     * two must stay equal.
     */
    private static final int DATA_POOL_SIZE = 10;

    private Camera camera;
    private SurfaceTexture surface;
    /**
     * Read only by initCamera, so a change through setCameraId applies the next time the device is
     * opened.
     */
    private int cameraId = 0;
    /**
     * Sized by initCamera to exactly one frame, and re-queued with the camera after every
     * delivered frame.
     */
    private byte[] previewBuffer; // for camera callback
    private Size pictureSize;
    /**
     * Created afresh in each startCamera call and shut down in stopCamera; onPreviewFrame submits
     * to it, so frames must not arrive before startCamera has run.
     */
    private ExecutorService threadPool;
    /**
     * Next dataPool slot to fill; stays in 0..9.
     */
    private int dataPoolIndex = 0;
    /**
     * Ring of frame copies, so each worker gets its own array while the camera keeps reusing
     * previewBuffer; slots are allocated on first use and nulled by stopCamera.
     */
    private byte[][] dataPool = new byte[DATA_POOL_SIZE][];

    public Camera1(BaseCamera.CameraListener cameraListener, CGCameraView cameraView) {
        super(cameraListener, cameraView);
    }

    @Override
    public void setupCamera(int width, int height) throws IOException {
        // The view's texture is read on every call, so a recreated texture gets attached to an
        // already open camera here.
        this.surface = this.cameraView.getSurfaceTexture();
        CGLogger.d(TAG, "setupCamera: " + this.surface);
        synchronized (this) {
            // With an open camera, the preview is stopped before the texture is swapped, and the
            // buffer and callback are queued again so frames keep flowing after startPreview;
            // otherwise a device is opened, which does not start the preview by itself.
            if (this.camera != null) {
                this.camera.stopPreview();
                this.camera.setPreviewTexture(this.surface);
                this.camera.addCallbackBuffer(this.previewBuffer);
                this.camera.setPreviewCallbackWithBuffer(this);

                // re-apply continuous focus mode on the existing camera
                Camera.Parameters parameters = this.camera.getParameters();
                List<String> modes = parameters.getSupportedFocusModes();
                if (modes != null && modes.contains(FOCUS_MODE)) {
                    parameters.setFocusMode(FOCUS_MODE);
                    CGLogger.d(TAG, "set auto focus: " + FOCUS_MODE);
                }
                this.camera.setParameters(parameters);
                this.camera.startPreview();
            } else {
                this.initCamera(width, height);
            }
        }
    }

    @Override
    public void startCamera(View target, int width, int height) throws IOException {
        CGLogger.d(TAG, "startCamera: " + width + "," + height);

        //init Camera and save camera frame
        synchronized (this) {
            // Opens the device only if setupCamera has not already done so.
            if (this.camera == null) {
                this.initCamera(width, height);
            }
            // A new pool per start, since stopCamera shut the previous one down.
            this.threadPool = Executors.newCachedThreadPool();
            this.camera.startPreview();
            this.cameraListener.onCameraViewStart();
        }
    }

    @Override
    public void stopCamera() {
        // Quick exit without taking the lock; the check is repeated inside because another thread
        // may release the camera in between.
        if (this.camera == null) {
            return;
        }

        synchronized (this) {
            if (this.camera != null) {
                this.camera.stopPreview();
                // Detaches this object as the frame callback before the device is released.
                this.camera.setPreviewCallback(null);
                this.camera.release();
                this.camera = null;
            }
        }
        if (this.threadPool != null) {
            // shutdown lets already submitted frame tasks run to completion but accepts no new
            // ones.
            this.threadPool.shutdown();
        }

        // Drops the frame copies; onPreviewFrame allocates each slot again on its first use after
        // a restart.
        for (int i = 0; i < this.dataPool.length; i++) {
            this.dataPool[i] = null;
        }
        this.cameraListener.onCameraViewStop();
    }

    /**
     * Camera interface
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The camera delivers into previewBuffer and reuses it once re-queued, so the frame is
        // copied into the current slot, which is allocated at the frame's length only when empty.
        if (this.dataPool[this.dataPoolIndex] == null) {
            this.dataPool[this.dataPoolIndex] = new byte[data.length];
            System.arraycopy(data, 0, this.dataPool[this.dataPoolIndex], 0, data.length);
        } else {
            System.arraycopy(data, 0, this.dataPool[this.dataPoolIndex], 0, data.length);
        }

        // The worker receives the slot array itself; that slot is written again ten frames later.
        this.threadPool.submit(new PreviewFrameRunnable(
                this.dataPool[this.dataPoolIndex], this.previewWidth, this.previewHeight));

        this.dataPoolIndex++;

        // Wraps the slot index, e.g. after slot 9 the index becomes 10 and then 0.
        this.dataPoolIndex = this.dataPoolIndex % 10;
        // In buffered-callback mode the camera only fills queued buffers, so the single buffer is
        // handed back after copying to receive the next frame.
        if (camera != null)
            camera.addCallbackBuffer(this.previewBuffer);
    }

    private void initCamera(int width, int height) throws IOException {

        this.camera = Camera.open(this.cameraId);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);

        List<Camera.Size> list = parameters.getSupportedPreviewSizes();
        Size previewSize = new Size(MAX_PREVIEW_WIDTH, MAX_PREVIEW_HEIGHT);
        // UP and DOWN pass height and width swapped to the size helper; for any other orientation
        // the 1920x1080 default above stays.
        if (this.cameraOrientation == CGCameraOrientation.UP
                || this.cameraOrientation == CGCameraOrientation.DOWN) {
            previewSize = this.calculateCameraFrameSize(list, height, width);
        } else if (this.cameraOrientation == CGCameraOrientation.LEFT
                || this.cameraOrientation == CGCameraOrientation.RIGHT) {
            previewSize = this.calculateCameraFrameSize(list, width, height);
        }
        CGLogger.d(TAG, "calculateCameraFrameSize: " + previewSize.getWidth() + ","
                + previewSize.getHeight());
        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());

        // picture size matching the preview ratio
        List<?> pictureSizeList = parameters.getSupportedPictureSizes();
        // The picture size is matched to the preview's aspect ratio so stills and preview frames
        // share a shape.
        this.pictureSize = this.calculatePictureSize(pictureSizeList, previewSize.getWidth(),
                previewSize.getHeight());
        CGLogger.d(TAG, "Picture size: " + this.pictureSize);
        parameters.setPictureSize(this.pictureSize.getWidth(), this.pictureSize.getHeight());

        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(FOCUS_MODE)) {
            parameters.setFocusMode(FOCUS_MODE);
            CGLogger.d(TAG, "set auto focus: " + FOCUS_MODE);
        }

        this.previewHeight = previewSize.getHeight();
        this.previewWidth = previewSize.getWidth();
        // Bytes for one frame: for NV21 getBitsPerPixel gives 12, so 1920x1080 needs
        // 1920*1080*12/8 = 3,110,400 bytes.
        int size = previewSize.getWidth() * previewSize.getHeight() *
                ImageFormat.getBitsPerPixel(parameters.getPreviewFormat());
        this.previewBuffer = new byte[size / 8];
        synchronized (this) {
            // Rotates only the on-screen preview, 180 degrees in portrait and 90 otherwise; the
            // bytes passed to onPreviewFrame keep the sensor layout.
            if (this.isPortraitDisplayOrientation) {
                camera.setDisplayOrientation(180);
            } else {
                camera.setDisplayOrientation(90);
            }
            camera.setParameters(parameters);
            camera.addCallbackBuffer(this.previewBuffer);
            camera.setPreviewCallbackWithBuffer(this);
            // The texture is attached only if setupCamera stored one; startCamera can reach here
            // with surface still null.
            if (this.surface != null) {
                camera.setPreviewTexture(this.surface);
            }
        }
    }

    /**
     * Y is turned a quarter clockwise, so output row i is input column i read bottom to top. Then
     * the VU pairs are turned the same way, and the whole buffer is reversed by
     * rotateYUV420Degree180. The result is height wide and width tall.
     */
    public byte[] rotateYUV420Degree270(byte[] data, int imageWidth, int imageHeight) {
        // nWidth and nHeight start at zero, so the branch runs for any non-zero size, setting wh
        // to the Y plane size and uvHeight to the chroma row count; if both sizes are zero, wh
        // stays 0 and an empty array results.
        int nWidth = 0, nHeight = 0;
        int wh = 0;
        int uvHeight = 0;
        if (imageWidth != nWidth || imageHeight != nHeight) {
            nWidth = imageWidth;
            nHeight = imageHeight;
            wh = nWidth * nHeight;
            uvHeight = nHeight >> 1;
        }

        //旋转Y
        byte[] ret = new byte[wh * 3 / 2];
        int k = 0;
        // For a 4x2 image the output starts data[4], data[0], data[5], data[1]: column 0 bottom to
        // top, then column 1.
        for (int i = 0; i < imageWidth; i++) {
            int nPos = (imageHeight - 1) * imageWidth;
            for (int j = 0; j < imageHeight; j++) {
                ret[k] = data[nPos + i];
                k++;
                nPos -= imageWidth;
            }
        }

        // Chroma rows are full width with V and U interleaved, so columns advance by two and each
        // pair is copied together, again bottom row first.
        for (int i = 0; i < imageWidth; i += 2) {
            int nPos = wh + (uvHeight - 1) * imageWidth;
            for (int j = 0; j < uvHeight; j++) {
                ret[k] = data[nPos + i];
                ret[k + 1] = data[nPos + i + 1];
                k += 2;
                nPos -= imageWidth;
            }
        }
        // The intermediate buffer is height wide, but the 180-degree step only reverses bytes and
        // pairs, so the original dimensions give the same total length.
        return rotateYUV420Degree180(ret, imageWidth, imageHeight);
    }

    private byte[] rotateYUV420Degree180(byte[] data, int imageWidth, int imageHeight) {
        byte[] ret = new byte[imageWidth * imageHeight * 3 / 2];
        int i = 0;
        int count = 0;
        // Reversing the Y bytes turns the luma plane by 180 degrees.
        for (i = imageWidth * imageHeight - 1; i >= 0; i--) {
            ret[count] = data[i];
            count++;
        }

        // Chroma pairs are taken from the end, but each pair keeps its V,U order; for a 4x2 image
        // with chroma at 8..11, the output chroma is data[10], data[11], data[8], data[9].
        for (i = imageWidth * imageHeight * 3 / 2 - 1; i >= imageWidth * imageHeight; i -= 2) {
            ret[count++] = data[i - 1];
            ret[count++] = data[i];
        }
        return ret;
    }


    //Y:width * height
    //U/V:(width/2) * (height/2)
    private byte[] rotateYUV420Degree90(byte[] data, int imageWidth, int imageHeight) {
        // A new array per call, so concurrent workers never share output.
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        // Rotate the Y luma
        int i = 0;
        // The same clockwise Y walk as in rotateYUV420Degree270: each input column, bottom row
        // first, becomes one output row.
        for (int x = 0; x < imageWidth; x++) {
            for (int y = imageHeight - 1; y >= 0; y--) {
                yuv[i] = data[y * imageWidth + x];
                i++;
            }
        }

        // Rotate the U and V color components
        i = imageWidth * imageHeight * 3 / 2 - 1;
        for (int x = imageWidth - 1; x > 0; x = x - 2) {
            for (int y = 0; y < imageHeight / 2; y++) {
                yuv[i] = data[(imageWidth * imageHeight) + (y * imageWidth) + x];
                i--;
                yuv[i] = data[(imageWidth * imageHeight) + (y * imageWidth) + (x - 1)];
                i--;
            }
        }
        return yuv;
    }


    private Size calculateCameraFrameSize(List<?> supportSize, int surfaceWidth,
                                          int surfaceHeight) throws IOException {
        int calcWidth = 0;
        int calcHeight = 0;
        // An empty list is reported as an IOException, which reaches the caller of setupCamera or
        // startCamera.
        if (supportSize.isEmpty()) {
            throw new IOException("Camera can't find preview support size");
        }
        for (Object size : supportSize) {
            int width = ((Camera.Size) size).width;
            int height = ((Camera.Size) size).height;
            CGLogger.i("Support preview size: " + width + "," + height);

            // Keeps a size only if its float ratio equals 16/9 exactly and it fits within
            // 1920x1080, taking the largest such, e.g. from 1280x720, 1920x1080 and 2560x1440 it
            // returns 1920x1080.
            if (width / (float) height == 16.0f / 9.0f
                    && width <= MAX_PREVIEW_WIDTH && height <= MAX_PREVIEW_HEIGHT) {
                if (width >= calcWidth && height >= calcHeight) {
                    calcWidth = width;
                    calcHeight = height;
                }

            }
        }

        // With no match, the first supported size is used whatever its ratio.
        if (calcWidth == 0 || calcHeight == 0) {
            Object size = supportSize.get(0);
            calcWidth = ((Camera.Size) size).width;
            calcHeight = ((Camera.Size) size).height;
            CGLogger.e("Can't find 16:9 preview size, use first support size ["
                    + calcWidth + ", " + calcHeight + "]");
        }
        CGLogger.i("Preview size: " + calcWidth + "," + calcHeight);
        return new Size(calcWidth, calcHeight);
    }

    private Size calculatePictureSize(List<?> supportSize, int frameWidth, int frameHeight) throws IOException {
        // The target is the preview's own ratio, e.g. 1920/1080 for a 16:9 preview.
        double frameRatio = (double) frameWidth / (double) frameHeight;
        CGLogger.d(TAG, "frame ratio: " + frameRatio);
        if (supportSize.isEmpty()) {
            throw new IOException("Camera can't find picture support size");
        }

        int calcWidth = 0;
        int calcHeight = 0;

        for (Object size : supportSize) {
            int width = ((Camera.Size) size).width;
            int height = ((Camera.Size) size).height;
            CGLogger.d(TAG, "support size: " + width + "," + height);
            double candidateRatio = (double) width / (double) height;
            CGLogger.d(TAG, "candidateRatio: " + candidateRatio);

            // Exact double equality of ratios; among matches the widest wins, e.g. a 1920x1080
            // preview matches both 4000x2250 and 1920x1080 and gets 4000x2250.
            if (frameRatio == candidateRatio && width > calcWidth) {
                calcWidth = width;
                calcHeight = height;
            }
        }

        // Without an exact ratio match the first supported size is used, even if its ratio differs
        // from the preview.
        if (calcWidth == 0 || calcHeight == 0) {
            Object size = supportSize.get(0);
            calcWidth = ((Camera.Size) size).width;
            calcHeight = ((Camera.Size) size).height;
            CGLogger.e("Can't find 16:9 picture size, use first support size ["
                    + calcWidth + ", " + calcHeight + "]");
        }
        CGLogger.i("Picture size: " + calcWidth + "," + calcHeight);
        return new Size(calcWidth, calcHeight);
    }

    /**
     * Rotates a preview frame to the camera orientation and passes it to the listener.
     */
    public class PreviewFrameRunnable implements Runnable {
        /**
         * The frame copy from one dataPool slot, with the preview dimensions at submit time.
         */
        byte[] data;
        int width, height;

        PreviewFrameRunnable(byte[] data, int width, int height) {
            this.data = data;
            this.height = height;
            this.width = width;
        }

        @Override
        public void run() {
            // cameraOrientation is read when the task runs, not when it is submitted. UP and DOWN
            // turn the frame a quarter, so width and height are swapped in the listener call;
            // RIGHT flips it in place, and LEFT forwards it as captured. Any other orientation
            // delivers nothing.
            if (cameraOrientation == CGCameraOrientation.UP) {
                // convert to one frame bytes
                this.data = rotateYUV420Degree90(this.data, this.width, this.height);

                // callback preview information
                Camera1.this.cameraListener.onPreviewFrame(this.data, this.height, this.width);
            } else if (cameraOrientation == CGCameraOrientation.DOWN) {
                // convert to one frame bytes
                this.data = rotateYUV420Degree270(this.data, this.width, this.height);

                // callback preview information
                Camera1.this.cameraListener.onPreviewFrame(this.data, this.height, this.width);
            } else if (cameraOrientation == CGCameraOrientation.RIGHT) {
                // convert to one frame bytes
                this.data = rotateYUV420Degree180(this.data, this.width, this.height);

                // callback preview information
                Camera1.this.cameraListener.onPreviewFrame(this.data, this.width, this.height);
            } else if (cameraOrientation == CGCameraOrientation.LEFT) {
                // callback preview information
                Camera1.this.cameraListener.onPreviewFrame(this.data, this.width, this.height);
            }
        }
    }

    /**
     * Logs the focus result, then restores continuous-video focus when supported; any exception
     * from the parameter calls is logged rather than thrown.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                CGLogger.d(TAG, "myAutoFocusCallback:success...");
            } else {
                CGLogger.d(TAG, "myAutoFocusCallback: fail...");
            }
            try {
                Camera.Parameters params = camera.getParameters();
                List<String> modes = params.getSupportedFocusModes();
                if (modes != null && modes.contains(FOCUS_MODE)) {
                    params.setFocusMode(FOCUS_MODE);
                    camera.setParameters(params);
                    CGLogger.d(TAG, "set auto focus: " + FOCUS_MODE);
                }
            } catch (Exception e) {
                CGLogger.e("autoFocusCallback: " + e.getMessage());
            }
        }
    };

    @Override
    public void doFocus(final float x, final float y, final float width, final float height) {
        // Delegates with a callback that ignores the focus result.
        this.doFocus(x, y, width, height, new CgAutoFocusCallback() {
            @Override
            public void onSuccessFocus() {

            }

            @Override
            public void onFailFocus() {

            }
        });
    }

    @Override
    public void doFocus(float x, float y, float width, float height, final CgAutoFocusCallback afCallback) {
        synchronized (this) {
            if (this.camera == null) {
                return;
            }
            try {
                // The metering rectangle is 1.5 times the focus rectangle around the same tap
                // point, e.g. 150 against 100 units wide.
                final Rect touchRect = this.calculateTapArea(x, y, width, height, 1f);
                final Rect sizeRect = this.calculateTapArea(x, y, width, height, 1.5f);

                final Camera.Parameters params = this.camera.getParameters();
                // Switches to one-shot auto mode for the autoFocus run below; its callback
                // switches back to continuous-video focus.
                final String focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                params.setFocusMode(focusMode);

                // Areas are set only when the device reports support for them; 1000 is the highest
                // weight Camera.Area accepts.
                if (params.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> focusAreas = new ArrayList<>();
                    focusAreas.add(new Camera.Area(touchRect, 1000));
                    params.setFocusAreas(focusAreas);
                }

                if (params.getMaxNumMeteringAreas() > 0) {
                    List<Camera.Area> meteringAreas = new ArrayList<>();
                    meteringAreas.add(new Camera.Area(sizeRect, 1000));
                    params.setMeteringAreas(meteringAreas);
                }

                this.camera.setParameters(params);
                // The focus mode is restored before afCallback is told the result, so continuous
                // mode is back in place when the listener runs.
                this.camera.autoFocus((success, camera) -> {
                    try {
                        Camera.Parameters p = camera.getParameters();
                        List<String> modes = p.getSupportedFocusModes();
                        if (modes != null && modes.contains(FOCUS_MODE)) {
                            p.setFocusMode(FOCUS_MODE);
                            camera.setParameters(p);
                            CGLogger.d(TAG, "set auto focus: " + FOCUS_MODE);
                        }
                    } catch (Exception e) {
                        CGLogger.e("autoFocusCallback: " + e.getMessage());
                    }

                    if (success) {
                        afCallback.onSuccessFocus();
                        CGLogger.d(TAG, "camera1 auto focus success");
                    } else {
                        afCallback.onFailFocus();
                        CGLogger.d(TAG, "camera1 auto focus fail");
                    }
                });
            } catch (Exception e) {
                // If parameters or autoFocus throw, the error is logged and afCallback is never
                // called.
                CGLogger.e("doFocus: " + e.getMessage());
            }
        }
    }

    @Override
    public void takePicture() {
        if (this.camera == null) {
            return;
        }
        // Only the JPEG callback is supplied. The image is wrapped with the size chosen in
        // initCamera, and the preview is restarted because the legacy API stops it after a
        // capture.
        this.camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                BaseImage image = new BaseImage(data, pictureSize.getWidth(), pictureSize.getHeight(), 1);
                pictureCallback.onPictureTaken(image);
                camera.startPreview();
            }
        });
    }


    @Override
    public void getOneFrameFromPreview() {
        // not supported
    }

    @Override
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    private Camera.Size getResolution() {
        // Requires an open camera, since this.camera is used without a null check.
        Camera.Parameters params = this.camera.getParameters();
        return params.getPreviewSize();
    }

    private Rect calculateTapArea(float x, float y, float width, float height, float coefficient) {
        float focusAreaSize = 100 * coefficient;
        int areaSize = Float.valueOf(focusAreaSize).intValue();
        // Maps a view coordinate to the driver's -1000..1000 area space, e.g. x = 540 in a
        // 1080-wide view gives centerX 0, and with coefficient 1 the rectangle spans -50..50.
        int centerX = (int) (x / width * 2000 - 1000);
        int centerY = (int) (y / height * 2000 - 1000);
        int left = clamp(centerX - areaSize / 2, -1000, 1000);
        // right is derived from the clamped left, so the area keeps its full size at the low edge
        // (x = 0: left -1000, right -900) but is cut at the high edge (x = width: left 950, right
        // 1000).
        int right = clamp(left + areaSize, -1000, 1000);
        int top = clamp(centerY - areaSize / 2, -1000, 1000);
        int bottom = clamp(top + areaSize, -1000, 1000);
        return new Rect(left, top, right, bottom);
    }

    /**
     * Assumes min <= max; values above max return max first.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }
}
