/*
 * Drives an Android camera2 device for a camera view. At construction it picks a camera and a
 * preview size, then it opens the device and runs one capture session that feeds the view's
 * SurfaceTexture and two YUV_420_888 ImageReaders. Preview frames reach the high-res reader
 * through the repeating request, and one frame at a time is converted to NV21 on a thread pool,
 * rotated 90 degrees in UP and DOWN orientation, and passed to cameraListener.onPreviewFrame. A
 * still picture runs lockFocus, then the PictureCaptureCallback state machine, then
 * captureStillPicture, then unlockFocus, and the still arrives as NV21 through
 * pictureCallback.onPictureTaken. Touch focus maps view coordinates to sensor coordinates and runs
 * a temporary repeating request until autofocus locks, and stopCamera tears down the session,
 * device, pool, readers and thread in a fixed order.
 */
package com.miterio.cgcameraview.camera_implementation;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.miterio.cgcameraview.camera_view.CGCameraView;
import com.miterio.loggercore.CGLogger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Reads and writes previewWidth, previewHeight, cameraOrientation, isTakeOneFrame,
 * isPreviewFrameHighRes, cameraListener, pictureCallback and cameraView from BaseCamera. Each
 * field below is set by one stage of the construct, open, session and capture lifecycle and read
 * by later stages.
 */
public class Camera2 extends BaseCamera {
    private static final String TAG = Camera2.class.getSimpleName();

    /**
     * Output layouts accepted by getDataFromImage: I420 writes Y, then all of U, then all of V;
     * NV21 writes Y, then V and U interleaved.
     */
    private static final int COLOR_FORMAT_I420 = 1;
    private static final int COLOR_FORMAT_NV21 = 2;

    /**
     * Upper bound for preview candidates in collectCameraInfo and calculateCameraFrameSize; a size
     * passes only if both of its sides are within their bounds.
     */
    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;

    private CameraManager mCameraManager;
    private String mCameraId;
    private CameraCharacteristics mCameraCharacteristics;
    private CameraDevice mCamera;
    private CameraCaptureSession mCameraSession;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    /**
     * mPreviewSizes is filled once by the constructor. mPictureSizes holds the YUV sizes with the
     * preview's aspect ratio, and both readers take their size from index 0 of it.
     */
    private ArrayList<Size> mPreviewSizes = new ArrayList<>();
    private ArrayList<Size> mPictureSizes = new ArrayList<>();

    /**
     * mCaptureImageReader receives only still captures, while mHighResImageReader is a target of
     * the repeating preview request and so receives every preview frame.
     */
    private ImageReader mCaptureImageReader;
    private ImageReader mHighResImageReader;
    private ExtractData captureExtractData;
    private ExtractData previewExtractData;

    /**
     * The pool is created by startPreviewSession and shut down by stopCamera. The thread delivers
     * the results of lockFocus captures.
     */
    private ExecutorService threadPool;
    private HandlerThread lockFocusThread;

    /**
     * Keeps the still-capture sequence in mState. The single captures of a sequence and the
     * repeating preview request report to the same instance, so every result passes through
     * process. Only LOCKING, PRECAPTURE and WAITING react there; results that arrive in PREVIEW,
     * LOCKED or CAPTURING are ignored.
     */
    public abstract class PictureCaptureCallback extends CameraCaptureSession.CaptureCallback {

        static final int STATE_PREVIEW = 0;
        static final int STATE_LOCKING = 1;
        static final int STATE_LOCKED = 2;
        static final int STATE_PRECAPTURE = 3;
        static final int STATE_WAITING = 4;
        static final int STATE_CAPTURING = 5;

        private int mState;

        PictureCaptureCallback() {
        }

        void setState(int state) {
            mState = state;
        }

        public abstract void onPreCaptureRequired();

        public abstract void onReady();

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            process(partialResult);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            process(result);
        }

        /**
         * Partial and total results are both checked, so a transition can happen as soon as a
         * partial result carries the needed AF or AE state.
         */
        private void process(CaptureResult result) {
            switch (mState) {
                case STATE_LOCKING: {

                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    if (afState == null) {
                        return;
                    }
                    // A decision is made only once AF has settled into a locked state. If AE is
                    // reported and not converged, precapture metering is needed first; if AE is
                    // unreported or converged, the still is taken at once.
                    if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) {
                        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                        if (aeState != null && aeState != CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                            setState(STATE_LOCKED);
                            onPreCaptureRequired();
                        } else {
                            setState(STATE_CAPTURING);
                            onReady();
                        }
                    }
                    break;
                }
                case STATE_PRECAPTURE: {
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    // PRECAPTURE ends once the device reports that metering has started or has
                    // finished, needs flash, or does not report AE at all.
                    if (aeState == null ||
                            aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
                            aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                            aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED) {
                        setState(STATE_WAITING);
                    }
                    break;
                }
                case STATE_WAITING: {
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    // WAITING ends at the first result that no longer shows metering in progress,
                    // so devices that never report AE go straight to capture.
                    if (aeState == null ||
                            aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        setState(STATE_CAPTURING);
                        onReady();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Both hooks run on the thread that delivered the triggering result, which for a sequence
     * started by lockFocus is lockFocusThread.
     */
    private PictureCaptureCallback mPreviewCallback = new PictureCaptureCallback() {

        @Override
        public void onPreCaptureRequired() {
            CGLogger.d(TAG, "onPreCaptureRequired");
            // The trigger stays set on the shared builder until unlockFocus resets it to IDLE.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            // The state is set before the capture is sent, so that capture's first result is
            // already evaluated in PRECAPTURE.
            setState(STATE_PRECAPTURE);
            try {
                mCameraSession.capture(mPreviewRequestBuilder.build(), this, null);
            } catch (Exception e) {
                CGLogger.e(TAG, "Failed to run precapture sequence: " + e.getCause());
            }
        }

        @Override
        public void onReady() {
            CGLogger.d(TAG, "on ready");
            captureStillPicture();
        }
    };

    /**
     * Returns x limited to the range from min to max inclusive; for example, clamp(4300, 0, 4000)
     * gives 4000 and clamp(-20, 0, 4000) gives 0.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

    /**
     * The camera and preview size are fixed here. The constructor throws RuntimeException when the
     * camera list cannot be read or is empty, and IllegalStateException when the chosen camera has
     * no stream configuration map.
     */
    public Camera2(Context context, CameraListener cameraListener, CGCameraView cameraView) {
        super(cameraListener, cameraView);
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        chooseCameraIdByFacing();
        collectCameraInfo();
        CGLogger.d(TAG, "setupCamera: preview size " + previewWidth + "," + previewHeight + ", camera id: " + mCameraId);
    }

    /**
     * Returns the hardware level of the first back-facing camera in list order. It returns LEGACY
     * when that camera reports no level, when no back camera exists, or when any call throws.
     */
    public int getCameraLevel() {
        try {
            for (String cameraId : mCameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
                Object facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && (int) facing == CameraCharacteristics.LENS_FACING_BACK) {
                    Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    if(level == null)
                        return CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
                    else
                        return level;
                }
            }
        } catch (Exception e) {
           CGLogger.d(TAG, "can't get camera level");
        }
        return CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    @Override
    public void getOneFrameFromPreview() {
        // do nothing
    }

    @Override
    public void setCameraId(int cameraId) {
        // do nothing
    }

    /**
     * surface texture ready and created
     *
     * @param width
     * @param height
     */
    @Override
    public void setupCamera(int width, int height) {
        // Opens the device without creating the readers, so startPreviewSession returns early
        // unless an earlier startCamera already made them.
        cameraListener.onCameraViewStart();
        startOpeningCamera();
    }

    /**
     * 在这创建拍摄照相 image reader
     *
     * @param surface
     * @param width
     * @param height
     */
    @Override
    public void startCamera(View surface, int width, int height) {
        // The readers are created before the device is opened because startPreviewSession includes
        // their surfaces in the session and returns early without them. Both take their sizes from
        // mPictureSizes, which the constructor has filled.
        prepareCaptureImageReader();
        prepareHighResImageReader();
        startOpeningCamera();
    }

    @Override
    public void stopCamera() {

        // The session is closed before its device, and the readers after the device that wrote
        // into them and after the pool has finished the frame it may still be converting.
        if (mCameraSession != null) {
            mCameraSession.close();
            mCameraSession = null;
        }
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
        }
        // Waits at most one second for the conversion in flight; the readers below are closed
        // after that whether or not it has finished.
        if (threadPool != null) {
            threadPool.shutdown();
            try {
                threadPool.awaitTermination(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (mCaptureImageReader != null) {
            mCaptureImageReader.close();
            mCaptureImageReader = null;
        }
        if (mHighResImageReader != null) {
            mHighResImageReader.close();
            mHighResImageReader = null;
        }
        if (lockFocusThread != null) {
            lockFocusThread.quitSafely();
            lockFocusThread = null;
        }
        if (captureExtractData != null) {
            captureExtractData.release();
        }
        if (previewExtractData != null) {
            previewExtractData.release();
        }
        // Drops the last rotated frame.
        yuv = null;
    }


    @Override
    public void doFocus(float x, float y, float width, float height) {
        // Runs touch focus with callbacks that ignore the outcome.
        doFocus(x, y, width, height, new CgAutoFocusCallback() {
            @Override
            public void onSuccessFocus() {

            }

            @Override
            public void onFailFocus() {

            }
        });
    }

    @Override
    public void doFocus(float x, float y, float boundaryWidth, float boundaryHeight, CgAutoFocusCallback autoFocusCallback) {
        // Without an open device there is no session to send to, so the touch is dropped.
        if (!isCameraOpened()) {
            return;
        }
        // First the touch is mapped from view pixels into preview pixels, undoing the centre crop
        // that fills the view with the preview.
        double touchOnAPWPosX = x;
        double touchOnAPWPosY = y;

        try {
            int cameraW = previewWidth;
            int cameraH = previewHeight;

            if (BaseCamera.CGCameraOrientation.UP == cameraOrientation ||
                    BaseCamera.CGCameraOrientation.DOWN == cameraOrientation) {
                // In portrait the view shows the preview turned, so its sides are swapped.
                cameraW = previewHeight;
                cameraH = previewWidth;
            }

            double convertRatio, offsetX, offsetY;
            // View wider than the preview: fit width, crop top and bottom
            if (cameraView.getWidth() * cameraH > cameraView.getHeight() * cameraW) {
                convertRatio = (double) cameraView.getWidth() / cameraW;
                offsetX = 0;
                offsetY = ((double) cameraH - ((double) cameraView.getHeight() / convertRatio)) / 2;
            } else {
                convertRatio = (double) cameraView.getHeight() / cameraH;
                offsetX = ((double) cameraW - ((double) cameraView.getWidth()) / convertRatio) / 2;
                offsetY = 0;
            }

            // Example: a 1080x2160 view in UP with a 1920x1080 preview makes cameraW 1080 and
            // cameraH 1920. The else branch gives a ratio of 2160/1920 = 1.125 and offsetX = (1080
            // - 960)/2 = 60, so a touch at (540, 1080) maps to (540, 960).
            double touchOnActivePreviewX = touchOnAPWPosX / convertRatio + offsetX;
            double touchOnActivePreviewY = touchOnAPWPosY / convertRatio + offsetY;

            // The point is then rotated back into the preview's own landscape axes. UP maps (x, y)
            // to (y, previewHeight - x), so the example's (540, 960) becomes (960, 540), the
            // centre of a 1920x1080 preview.
            if (BaseCamera.CGCameraOrientation.UP == cameraOrientation) {
                double temp = touchOnActivePreviewX;
                touchOnActivePreviewX = touchOnActivePreviewY;
                touchOnActivePreviewY = previewHeight - temp;
            } else if (BaseCamera.CGCameraOrientation.DOWN == cameraOrientation) {
                double temp = touchOnActivePreviewX;
                touchOnActivePreviewX = previewWidth - touchOnActivePreviewY;
                touchOnActivePreviewY = temp;
            }

            // This is a fresh builder, not mPreviewRequestBuilder, so the touch settings never
            // leak into the normal preview request.
            CaptureRequest.Builder mPreviewBuilder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            Rect cropRegionRect;
            // The template's crop region is used when it has one; otherwise the whole active pixel
            // array is the reference frame.
            if (null == (cropRegionRect = mPreviewBuilder.get(CaptureRequest.SCALER_CROP_REGION))) {
                CGLogger.e(TAG, "can't get crop region");
                cropRegionRect = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            }

            int activePreviewWidth = cropRegionRect.width();
            int activePreviewHeight = cropRegionRect.height();

            double previewAspect = (double) previewWidth / previewHeight;
            double cropRegionAspect = (double) activePreviewWidth / activePreviewHeight;

            double sensorOffsetX, sensorOffsetY;
            // Preview-to-sensor scaling assumes the preview is centered in the crop region. For a
            // 4000x3000 region and a 1920x1080 preview, the ratio is 4000/1920 ≈ 2.083 and
            // sensorOffsetY = (3000 - 1080*2.083)/2 = 375.
            if (cropRegionAspect > previewAspect) {
                convertRatio = (double) activePreviewHeight / previewHeight;

                sensorOffsetX = ((double) activePreviewWidth - ((double) previewWidth * convertRatio)) / 2;
                sensorOffsetY = 0;
            } else {
                convertRatio = (double) activePreviewWidth / previewWidth;

                sensorOffsetX = 0;
                sensorOffsetY = ((double) activePreviewHeight - ((double) previewHeight * convertRatio)) / 2;
            }

            // The crop region's origin is added so the point is in active-array coordinates, which
            // is what metering regions use.
            double touchOnSensorXPos = touchOnActivePreviewX * convertRatio + sensorOffsetX + cropRegionRect.left;
            double touchOnSensorYPos = touchOnActivePreviewY * convertRatio + sensorOffsetY + cropRegionRect.top;

            Rect focusRect = new Rect();
            // Builds a box that extends 5% of the crop size on each side of the point, clamped per
            // axis. With a 4000x3000 region the box is 400 by 300 unless the clamp cuts it.
            focusRect.left = clamp((int) (touchOnSensorXPos - cropRegionRect.width() * 0.05), 0, cropRegionRect.width());
            focusRect.right = clamp((int) (touchOnSensorXPos + cropRegionRect.width() * 0.05), 0, cropRegionRect.width());
            focusRect.top = clamp((int) (touchOnSensorYPos - cropRegionRect.height() * 0.05), 0, cropRegionRect.height());
            focusRect.bottom = clamp((int) (touchOnSensorYPos + 0.05 * cropRegionRect.height()), 0, cropRegionRect.height());

            // The request targets only the view's texture, so the high-res reader gets no frames
            // while this request repeats.
            mPreviewBuilder.addTarget(new Surface(cameraView.getSurfaceTexture()));

            MeteringRectangle[] focusMr = new MeteringRectangle[1];
            focusMr[0] = new MeteringRectangle(focusRect, MeteringRectangle.METERING_WEIGHT_MAX);

            // The same box, at maximum weight, drives both focus and exposure metering.
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, focusMr);
            mPreviewBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, focusMr);

            // Set mode to auto
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            // Auto Focus trigger
            mPreviewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            // Exposure
            mPreviewBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);

            // This replaces the regular repeating preview. unlockFocus runs after the first
            // completed result that reports a locked AF state, which puts back
            // mPreviewRequestBuilder with mPreviewCallback and so ends this request.
            mCameraSession.setRepeatingRequest(mPreviewBuilder.build(), new CameraCaptureSession.CaptureCallback() {

                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    // Results of a scan still running are skipped, so the focus is not cancelled
                    // before it ends in one of the two locked states.
                    if (afState == null || (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED != afState
                            && CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED != afState)) return;

                    // Exactly one of the two callbacks runs, chosen by whether the lock found
                    // focus.
                    if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState) {
                        autoFocusCallback.onSuccessFocus();
                    }
                    if (CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState) {
                        autoFocusCallback.onFailFocus();
                    }

                    // Runs on the first locked result and restores the normal repeating preview
                    // with mPreviewCallback.
                    unlockFocus();
                }
            }, null);
        } catch (Exception e) {
            // On any failure here, neither callback of autoFocusCallback runs.
            CGLogger.e(TAG, "create camera preview failed, errMsg: " + e.getCause() + ";" + e.getMessage());
        }
    }

    @Override
    public void takePicture() {
        CGLogger.d(TAG, "takePicture");
        // Only starts the sequence. lockFocus returns silently when the device, texture, readers,
        // builder or session are missing, and the image later arrives through
        // mOnCaptureImageAvailableListener.
        lockFocus();
    }

    /**
     * Chooses the first camera in list order that reports a level above LEGACY and does not face
     * front. If none qualifies, it falls back to the first listed camera and returns false when
     * that camera is LEGACY or reports no level. Every exception, including the two thrown inside,
     * leaves as a RuntimeException.
     */
    private boolean chooseCameraIdByFacing() {
        try {
            String[] ids = mCameraManager.getCameraIdList();
            if (ids.length == 0) {
                throw new RuntimeException("No camera available.");
            }
            for (String id : ids) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
                Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                CGLogger.d(TAG, "camera level: " + level);
                if (level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                    continue;

                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null) {
                    throw new NullPointerException("Unexpected state: LENS_FACING null");
                }
                // Any facing other than front counts, so back and external cameras both qualify.
                if (facing != CameraCharacteristics.LENS_FACING_FRONT) {
                    mCameraId = id;
                    CGLogger.d(TAG, "chooseCameraIdByFacing set id : " + mCameraId);
                    mCameraCharacteristics = characteristics;
                    return true;
                }
            }
            mCameraId = ids[0];
            CGLogger.d(TAG, "Facing camera Not found use: " + mCameraId);
            mCameraCharacteristics = mCameraManager.getCameraCharacteristics(mCameraId);
            //只支援 Legacy \直接 break
            Integer level = mCameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                return false;

            Integer facing = mCameraCharacteristics.get(CameraCharacteristics.LENS_FACING);

            if (facing == null) {
                throw new NullPointerException("Unexpected state: LENS_FACING null");
            }

            return true;

        } catch (Exception e) {
            throw new RuntimeException("Failed to get a list of camera devices", e);
        }

    }

    /**
     * Keeps the last candidate whose width and height are both at least the current best, so the
     * result depends on list order. For [1280x720, 1920x1080, 1440x1080] it takes 1280x720, then
     * 1920x1080, then rejects 1440x1080 because 1440 < 1920. An empty list gives 0x0.
     */
    private Size calculateCameraFrameSize(ArrayList<Size> supportedSizes) {
        int width = 0;
        int height = 0;
        for (Size size : supportedSizes) {
            int temp_w = size.getWidth();
            int temp_h = size.getHeight();
            CGLogger.d(TAG, "candidate size: " + temp_w + "," + temp_h);

            if (temp_w <= MAX_PREVIEW_WIDTH && temp_h <= MAX_PREVIEW_HEIGHT &&
                    temp_w >= width && temp_h >= height) {
                width = temp_w;
                height = temp_h;
            }
        }
        return new Size(width, height);
    }

    private boolean isCameraOpened() {
        return mCamera != null;
    }


    /**
     * 拍照
     */
    private void captureStillPicture() {
        // Reached from onReady once the state machine allows the shot. It copies the preview's AF
        // mode so the still keeps the focus the sequence just locked.
        try {
            CGLogger.d(TAG, "captureStillPicture: " + isCameraOpened() + " " + mCamera);

            CaptureRequest.Builder captureBuilder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Only the capture reader is a target, so the still never shows up in the view or the
            // high-res reader.
            captureBuilder.addTarget(mCaptureImageReader.getSurface());

            // Use the same AF mode as the preview.
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE));

            // Auto exposure on
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON);
            // Set flash off
            captureBuilder.set(CaptureRequest.FLASH_MODE, 0);

            // Orientation
            int rotation = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            // Preview repetition is stopped for the duration of the still and restarted by
            // unlockFocus when the capture completes.
            mCameraSession.stopRepeating();
            mCameraSession.capture(captureBuilder.build(), new CameraCaptureSession.CaptureCallback() {

                @Override
                public void onCaptureCompleted(CameraCaptureSession session,
                                               CaptureRequest request,
                                               TotalCaptureResult result) {
                    CGLogger.d(TAG, "onCaptureCompleted");
                    unlockFocus();
                }

            }, null);

        } catch (Exception e) {
            CGLogger.e(TAG, "Cannot capture a still picture: " + e.getCause());
        }
    }

    /**
     * Lock the focus as the first step for a still image capture.
     */
    private void lockFocus() {
        // A picture needs an open device, the view texture, both readers, the preview builder and
        // a configured session; otherwise the call has no effect.
        if (!isCameraOpened() || cameraView.getSurfaceTexture() == null || mCaptureImageReader == null || mHighResImageReader == null || mPreviewRequestBuilder == null || mCameraSession == null) {
            return;
        }
        // This is how to tell the camera to lock focus.
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                CaptureRequest.CONTROL_AF_TRIGGER_START);
        // Tell mPreviewCallback to wait before capturing.
        try {
            // The sequence starts in STATE_LOCKING, so the still is taken only once the trigger
            // has locked the focus. AF modes OFF and EDOF (fixed focus) never lock, so there it
            // starts in STATE_WAITING, where the first result whose AE state is null or not
            // PRECAPTURE triggers captureStillPicture.
            Integer afMode = mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
            boolean afLocks = afMode != null && afMode != CaptureRequest.CONTROL_AF_MODE_OFF
                    && afMode != CaptureRequest.CONTROL_AF_MODE_EDOF;
            mPreviewCallback.setState(afLocks ? PictureCaptureCallback.STATE_LOCKING : PictureCaptureCallback.STATE_WAITING);

            // Results of this capture are delivered on a separate thread, not on the caller's
            // looper. The thread is started once, used by every later picture, and ended by
            // stopCamera.
            if (lockFocusThread == null) {
                lockFocusThread = new HandlerThread("lockFocus");
                lockFocusThread.start();
            }
            Handler h = new Handler(lockFocusThread.getLooper());

            // Sends a single request carrying the AF trigger, and its results start the state
            // machine in mPreviewCallback on lockFocusThread.
            mCameraSession.capture(mPreviewRequestBuilder.build(), mPreviewCallback, h);
        } catch (CameraAccessException e) {
            CGLogger.e(TAG, "Failed to lock focus: " + e.getCause());
        }
    }

    /**
     * Unlock the focus. This method should be called when still image capture sequence is
     * finished.
     */
    private void unlockFocus() {
        // Reset the auto-focus trigger
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        // A single CANCEL request releases the AF lock. The trigger, and the AE precapture
        // trigger that onPreCaptureRequired may have set, are then reset to IDLE before the
        // repeating request, so neither is sent with every preview frame.
        try {
            // The single CANCEL also reports to mPreviewCallback, but the state is still CAPTURING
            // or LOCKING at that point, and in CAPTURING the result is ignored.
            mCameraSession.capture(mPreviewRequestBuilder.build(), mPreviewCallback, null);
            // After this, the camera will go back to the normal state of preview.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            mCameraSession.setRepeatingRequest(mPreviewRequestBuilder.build(), mPreviewCallback, null);
            // The state returns to PREVIEW only after the repeating request is restored, and from
            // then on repeating results are ignored until the next lockFocus.
            mPreviewCallback.setState(PictureCaptureCallback.STATE_PREVIEW);
        } catch (Exception e) {
            CGLogger.e(TAG, "Failed to restart camera preview: " + e.getCause());
        }
    }

    /**
     * Stores the opened device; isCameraOpened, doFocus, lockFocus and startPreviewSession all
     * test this field.
     */
    void setCamera(CameraDevice camera) {
        mCamera = camera;
    }


    void startPreviewSession() {

        CGLogger.d(TAG, "startPreviewSession check is open: " + isCameraOpened()
                + "\n2. camera view: " + cameraView.getSurfaceTexture()
                + "\n3. image reader: " + mCaptureImageReader
                + "\n4. image reader: " + mHighResImageReader);


        // The session is configured with every output surface at once, so it cannot start before
        // the texture and both readers exist.
        if (!isCameraOpened() || cameraView.getSurfaceTexture() == null || mCaptureImageReader == null || mHighResImageReader == null) {
            return;
        }
        CGLogger.d(TAG, "startPreviewSession");
        // A pool shut down by stopCamera is replaced, so a stop and restart gets five fresh worker
        // threads.
        if (threadPool == null || threadPool.isShutdown()) {
            threadPool = Executors.newFixedThreadPool(5);
        }
        // Sizing the texture buffer to the chosen preview size lets the session accept the view
        // surface at that size.
        cameraView.getSurfaceTexture().setDefaultBufferSize(previewWidth, previewHeight);

        Surface surface = new Surface(cameraView.getSurfaceTexture());
        try {
            mPreviewRequestBuilder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // The preview request feeds the view and the high-res reader. The capture reader is
            // listed in the session only so captureStillPicture can target it later, since a
            // session accepts requests only for surfaces it was configured with.
            mPreviewRequestBuilder.addTarget(surface);
            mPreviewRequestBuilder.addTarget(mHighResImageReader.getSurface());

            mCamera.createCaptureSession(Arrays.asList(surface, mCaptureImageReader.getSurface(), mHighResImageReader.getSurface()), mSessionCallback, null);
        } catch (Exception e) {
            CGLogger.d(TAG, String.valueOf(e.getCause()));
        }
    }

    private void startOpeningCamera() {
        if (mCameraId == null) {
            return;
        }
        try {
            Camera2StateCallback callback = new Camera2StateCallback(this);
            mCameraManager.openCamera(mCameraId, callback, null);
            CGLogger.d(TAG, "startOpeningCamera: " + mCameraId);
        } catch (Exception e) {
            CGLogger.d(TAG, String.valueOf(e.getCause()));
        }
    }

    /**
     * status
     */
    private final CameraCaptureSession.StateCallback mSessionCallback = new CameraCaptureSession.StateCallback() {

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // A device closed before configuration finished gets no session stored and no preview
            // started.
            if (mCamera == null) {
                return;
            }
            // When the session is ready, we start displaying the preview.
            mCameraSession = session;
            try {
                // Finally, we start displaying the camera preview.
                mCameraSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                        mPreviewCallback, null);

            } catch (CameraAccessException e) {
                CGLogger.e(TAG, "Failed to start camera preview because it couldn't access camera: " + e.getCause());
            } catch (IllegalStateException e) {
                CGLogger.e(TAG, "Failed to start camera preview: " + e.getCause());
            } catch (Exception e) {
                CGLogger.e(TAG, "Failed to start camera preview: " + e.getCause());
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            CGLogger.e(TAG, "Failed to configure capture session.");
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            CGLogger.d(TAG, "onClose");
            // Only the current session is cleared, so a late close of an older session cannot
            // erase a newer one.
            if (mCameraSession != null && mCameraSession.equals(session)) {
                mCameraSession = null;
            }
        }

    };

    /**
     * Holds the frame most recently produced by rotateYUV420Degree90; stopCamera drops it.
     */
    private byte[] yuv = null;

    private void collectCameraInfo() {
        StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            throw new IllegalStateException("Failed to get configuration map: " + mCameraId);
        }
        // Preview candidates no larger than the maximum preview size.
        for (Size size : map.getOutputSizes(SurfaceTexture.class)) {
            int s_w = size.getWidth();
            int s_h = size.getHeight();
            if (s_w <= MAX_PREVIEW_WIDTH && s_h <= MAX_PREVIEW_HEIGHT) {
                CGLogger.d(TAG, "preview candidate: " + s_w + "," + s_h);
                mPreviewSizes.add(new Size(s_w, s_h));
            }
        }
        // calculateCameraFrameSize repeats the bound check and then picks the preview size, which
        // fixes previewWidth and previewHeight before the picture sizes are filtered against them.
        Size size = calculateCameraFrameSize(mPreviewSizes);
        previewWidth = size.getWidth();
        previewHeight = size.getHeight();

        mPictureSizes.clear();
        collectPictureSizes(map);

    }

    private void collectPictureSizes(StreamConfigurationMap map) {
        // Still capture sizes with the same aspect ratio as the preview, from the YUV_420_888
        // sizes because both readers that use them are YUV_420_888.
        for (Size size : map.getOutputSizes(ImageFormat.YUV_420_888)) {
            // The ratio test uses exact double equality: with a 1920x1080 preview, 3840x2160 gives
            // the same 16/9 quotient and passes, while 4000x3000 does not.
            if ((double) previewWidth / (double) previewHeight == (double) size.getWidth() / (double) size.getHeight()) {
                mPictureSizes.add(new Size(size.getWidth(), size.getHeight()));
                CGLogger.d(TAG, "capture candidate ratio the same: " + size.getWidth() + "," + size.getHeight());
            }

        }
    }

    private final ImageReader.OnImageAvailableListener mOnCaptureImageAvailableListener = new ImageReader.OnImageAvailableListener() {

        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image;
            try {
                // acquireLatestImage drops older queued images and throws IllegalStateException
                // when the reader's image limit is already held; either way the frame is skipped.
                image = reader.acquireLatestImage();
                if (image == null) return;
            } catch (IllegalStateException e) {
                return;
            }
            CGLogger.d(TAG, "onImageAvailable res: " + image.getWidth() + "," + image.getHeight());
            CGLogger.d(TAG, "onImageAvailable res CropRect: " + image.getCropRect().width() + "," + image.getCropRect().height());
            // desData is a new array for each capture.
            byte[] desData = captureExtractData.getDataFromImage(image, COLOR_FORMAT_NV21);
            BaseImage img = new BaseImage(desData, image.getCropRect().width(), image.getCropRect().height(), 0);
            // The image is closed only after the callback returns, which frees one of the reader's
            // two slots for the next still.
            pictureCallback.onPictureTaken(img);
            image.close();
        }

    };

    private void prepareCaptureImageReader() {
        if (mCaptureImageReader != null)
            mCaptureImageReader.close();
        captureExtractData = new ExtractData();
        int index = 0;
        // This takes the first matching size in the map's order, not necessarily the largest.
        // get(0) throws when no YUV size matched the preview ratio.
        Size captureSize = mPictureSizes.get(index);
        CGLogger.d(TAG, "prepareCaptureImageReader: " + captureSize.getWidth() + "," + captureSize.getHeight());

        mCaptureImageReader = ImageReader.newInstance(captureSize.getWidth(), captureSize.getHeight(), ImageFormat.YUV_420_888, /*maxImages*/2);
        //defualt,in main thread
        mCaptureImageReader.setOnImageAvailableListener(mOnCaptureImageAvailableListener, null);
    }

    private final ImageReader.OnImageAvailableListener mOnHighResImageAvailableListener = new ImageReader.OnImageAvailableListener() {

        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image;
            try {
                image = reader.acquireLatestImage();
                // Frames pass only while isTakeOneFrame is true. Accepting one sets it to false
                // until its runnable finishes, so at most one preview frame is converted at a
                // time.
                if (image == null || isTakeOneFrame) {
                    if (image == null) {
                        return;
                    }
                    isTakeOneFrame = false;
                } else {
                    // Rejected frames are closed at once so the four-image reader never stalls the
                    // repeating request.
                    image.close();
                    return;
                }
            } catch (IllegalStateException e) {
                return;
            }
            // The image goes to the pool still open; MyHighResRunnable closes it.
            threadPool.execute(new MyHighResRunnable(image));
        }

    };

    public class MyHighResRunnable implements Runnable {

        Image image;

        MyHighResRunnable(Image image) {
            this.image = image;
        }

        @Override
        public void run() {

            final int width = image.getCropRect().width();
            final int height = image.getCropRect().height();

            // Converts the frame's crop area into a new NV21 array using the reader's own
            // ExtractData.
            final byte[] nv21Data = previewExtractData.getDataFromImage(image, COLOR_FORMAT_NV21);

            if (cameraOrientation == BaseCamera.CGCameraOrientation.UP || cameraOrientation == BaseCamera.CGCameraOrientation.DOWN) {
                // In UP and DOWN the frame is rotated, and width and height are swapped when it is
                // delivered.
                final byte[] rotatedNv21Data = rotateYUV420Degree90(nv21Data, width, height);

                // Each frame is delivered on a new thread, so the pool thread can close the image
                // and reopen the gate without waiting for the listener.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (rotatedNv21Data != null)
                            cameraListener.onPreviewFrame(rotatedNv21Data, height, width);
                    }
                }).start();
            } else {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (nv21Data != null)
                            cameraListener.onPreviewFrame(nv21Data, width, height);
                    }
                }).start();
            }
            // Closing first and then setting the flag lets the next accepted frame use the freed
            // slot.
            image.close();
            isTakeOneFrame = true;
        }

        /**
         * Rotates an NV21 frame by 90 degrees. The result is imageHeight wide and imageWidth high,
         * which is why the caller passes height and width swapped. The result is a new
         * width*height*3/2 array on each call, so a listener still reading a frame keeps it.
         */
        private byte[] rotateYUV420Degree90(byte[] data, int imageWidth, int imageHeight) {
            try {
                yuv = new byte[imageWidth * imageHeight * 3 / 2];
                // Rotate the Y luma
                int i = 0;
                // Each output row is one input column read from bottom to top. For a 4x2 input,
                // output starts data[4], data[0], then data[5], data[1], which gives a 2x4 frame.
                for (int x = 0; x < imageWidth; x++) {
                    for (int y = imageHeight - 1; y >= 0; y--) {
                        yuv[i] = data[y * imageWidth + x];
                        i++;
                    }
                }


                // Rotate the U and V color components
                int startUV = imageWidth * imageHeight * 3 / 2 - 1;
                int startIndex = imageWidth * imageHeight;
                int uvIndex = startUV;
                // The interleaved chroma pairs are walked from the last column pair leftwards, and
                // the output is filled from its end backwards. Because U at x is written before V
                // at x-1, each pair keeps its V-then-U order.
                for (int x = imageWidth - 1; x > 0; x = x - 2) {
                    for (int y = 0; y < imageHeight / 2; y++) {
                        yuv[uvIndex--] = data[y * imageWidth + startIndex + x];
                        yuv[uvIndex--] = data[y * imageWidth + startIndex + (x - 1)];
                    }
                }
            } catch (Exception e) {
                // On failure the array is returned as far as it was filled.
                CGLogger.e(TAG, "yuv: " + yuv + " data: " + data);
            }

            return yuv;
        }
    }

    /**
     * The reader is sized to mPictureSizes[0] when isPreviewFrameHighRes is set, otherwise to the
     * preview size. Four images leave room for frames queued while one is being converted.
     */
    private void prepareHighResImageReader() {
        if (mHighResImageReader != null)
            mHighResImageReader.close();

        previewExtractData = new ExtractData();

        Size previewSize;

        if (isPreviewFrameHighRes) {
            int index = 0;
            previewSize = mPictureSizes.get(index);
        } else {
            previewSize = new Size(previewWidth, previewHeight);
        }
        CGLogger.d(TAG, "prepareHighResImageReader: " + previewSize.getWidth() + "," + previewSize.getHeight());

        mHighResImageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, /*maxImages*/4);
        //defualt,in main thread
        mHighResImageReader.setOnImageAvailableListener(mOnHighResImageAvailableListener, null);
    }

    /**
     * Per-reader scratch state for plane copying. The constructor is private, so only Camera2
     * creates instances, one for stills and one for preview frames.
     */
    public static class ExtractData {

        private byte[] data;
        private byte[] rowData;

        private ExtractData() {

        }

        /**
         * Drops both arrays. A later getDataFromImage allocates new ones, so release does not stop
         * further use.
         */
        public void release() {
            data = null;
            rowData = null;
        }

        /**
         * Only the three 4:2:0 YUV layouts are accepted, because the copy below assumes one
         * full-size luma plane and two half-size chroma planes.
         */
        private boolean isImageFormatSupported(Image image) {
            int format = image.getFormat();
            switch (format) {
                case ImageFormat.YUV_420_888:
                case ImageFormat.NV21:
                case ImageFormat.YV12:
                    return true;
            }
            return false;
        }

        /**
         * Copies the image's crop area into one packed array. It throws for an unknown
         * colorFormat, returns null for an unsupported image format, and otherwise returns a new
         * array each call.
         */
        private byte[] getDataFromImage(Image image, int colorFormat) {
            if (colorFormat != COLOR_FORMAT_I420 && colorFormat != COLOR_FORMAT_NV21) {
                throw new IllegalArgumentException("only support COLOR_FORMAT_I420 and COLOR_FORMAT_NV21");
            }
            if (!isImageFormatSupported(image)) {
                CGLogger.d(TAG, "can't convert Image to byte array, format " + image.getFormat());
                return null;
            }
            Rect crop = image.getCropRect();
            int format = image.getFormat();
            int width = crop.width();
            int height = crop.height();
            Image.Plane[] planes = image.getPlanes();


            // The output array is new on each call, so a listener still reading the previous
            // frame keeps it. Its size is width*height*bits/8, e.g. 640*480*12/8 = 460800 for
            // YUV_420_888.
            data = new byte[width * height * ImageFormat.getBitsPerPixel(format) / 8];
            // The row scratch is sized to the luma plane's row stride, and it is cleared again at
            // the end of every call.
            if (rowData == null) {
                rowData = new byte[planes[0].getRowStride()];
            }

            int channelOffset = 0;
            int outputStride = 1;
            // Places each plane. For 640x480 in I420, U starts at 307200 and V at 384000. In NV21,
            // plane 2 (V) starts at 307200 and plane 1 (U) at 307201, both with step 2, which
            // gives V, U, V, U after the luma.
            for (int i = 0; i < planes.length; i++) {
                switch (i) {
                    case 0:
                        channelOffset = 0;
                        outputStride = 1;
                        break;
                    case 1:
                        if (colorFormat == COLOR_FORMAT_I420) {
                            channelOffset = width * height;
                            outputStride = 1;
                        } else if (colorFormat == COLOR_FORMAT_NV21) {
                            channelOffset = width * height + 1;
                            outputStride = 2;
                        }
                        break;
                    case 2:
                        if (colorFormat == COLOR_FORMAT_I420) {
                            channelOffset = (int) (width * height * 1.25);
                            outputStride = 1;
                        } else if (colorFormat == COLOR_FORMAT_NV21) {
                            channelOffset = width * height;
                            outputStride = 2;
                        }
                        break;
                }
                ByteBuffer buffer = planes[i].getBuffer();
                int rowStride = planes[i].getRowStride();
                int pixelStride = planes[i].getPixelStride();

                // Chroma planes are half the width and half the height, so an odd dimension rounds
                // down.
                int shift = (i == 0) ? 0 : 1;
                int w = width >> shift;
                int h = height >> shift;


                buffer.rewind();
                // Reading starts at the crop origin, halved for the chroma planes, so only the
                // visible area is copied.
                buffer.position((crop.top >> shift) * rowStride + (crop.left >> shift) * pixelStride);

                for (int row = 0; row < h; row++) {
                    int length;
                    // When the source and output are both tightly packed, a row is one bulk copy;
                    // otherwise it is read into rowData and every pixelStride-th byte is picked.
                    if (pixelStride == 1 && outputStride == 1) {
                        length = w;
                        buffer.get(data, channelOffset, length);
                        channelOffset += length;
                    } else {
                        // Reads only up to the last needed byte, for example (320 - 1) * 2 + 1 =
                        // 639 bytes for a 320-sample chroma row with pixel stride 2. This keeps
                        // the read within buffers whose final row is shorter than the row stride.
                        length = (w - 1) * pixelStride + 1;
                        buffer.get(rowData, 0, length);
                        for (int col = 0; col < w; col++) {
                            data[channelOffset] = rowData[col * pixelStride];
                            channelOffset += outputStride;
                        }
                    }

                    // Skips the row padding before the next row; no skip follows the last row,
                    // since the buffer may end right after it.
                    if (row < h - 1) {
                        buffer.position(buffer.position() + rowStride - length);
                    }
                }
            }
            rowData = null;
            return data;
        }
    }

}
