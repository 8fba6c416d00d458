/*
 * Shows a camera preview in a TextureView, drives a Camera1 backend and turns captured pictures
 * into Bitmaps. When the surface becomes available, the backend is set up and configureTransform
 * scales, centres and turns the preview to fit the view. enableView and disableView start and stop
 * the camera. Camera events reach clients through CameraListenerBridge, which forwards each event
 * to every added listener. Taken pictures are decoded on a background thread, then rotated for the
 * UP and DOWN orientations before reaching the TakePictureCallback; init(Activity) supplies the
 * screen size that enableView falls back to.
 */
package com.miterio.cgcameraview.camera_view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.TextureView;

import com.miterio.cgcameraview.camera_implementation.BaseCamera;
import com.miterio.cgcameraview.camera_implementation.BaseImage;
import com.miterio.cgcameraview.camera_implementation.Camera1;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.loggercore.CGLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CGCameraView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = CGCameraView.class.getSimpleName();

    static {
        // Runs once at class load and registers this module's name and version details with the
        // logger.
        CGLogger.setModuleVersionInfo("CGCamera", "3.1.7+220218-rotate", 7);
    }

    /**
     * Set only after setupCamera and configureTransform succeed in onSurfaceTextureAvailable;
     * until then, size changes do not recompute the transform.
     */
    private boolean isSurfaceTextureAvailable = false;
    private BaseCamera cameraImpl;
    private CameraListenerBridge mCallbacks;
    /**
     * Real display size recorded by init(Activity); it stays 0 until that call and is the start
     * size enableView falls back to when the view has not been laid out.
     */
    private int screenWidth;
    private int screenHeight;
    private Nv21ToBitmap nv21ToBitmap;
    /**
     * Client receiver of converted bitmaps; doPictureTaken reads this field on its worker thread
     * and skips all delivery, failures included, while it is null.
     */
    private TakePictureCallback takePictureCallback;

    public CGCameraView(Context context) {
        super(context);
        init(context);
    }

    public CGCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CGCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Makes the view its own surface listener and builds the listener bridge before the Camera1
     * backend, which receives that bridge so every camera event passes through it.
     */
    private void init(Context context) {
        CGLogger.d(TAG, "init");
        setSurfaceTextureListener(this);
        mCallbacks = new CameraListenerBridge();
        cameraImpl = new Camera1(mCallbacks, this);
        CGLogger.i("Camera using camera1");
        nv21ToBitmap = new Nv21ToBitmap(context);
    }

    /**
     * Sets up the camera at the surface's size and fits the preview; on IOException the camera is
     * stopped, listeners get onCameraViewFail and the availability flag stays false.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        CGLogger.d(TAG, "onSurfaceTextureAvailable: " + width + "," + height);
        try {
            cameraImpl.setupCamera(width, height);
            configureTransform();
            isSurfaceTextureAvailable = true;
        } catch (IOException e) {
            cameraImpl.stopCamera();
            mCallbacks.onCameraViewFail(e);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        CGLogger.d(TAG, "onSurfaceTextureSizeChanged: " + width + "," + height);
        if (isSurfaceTextureAvailable) {
            configureTransform();
        }
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself; no camera
     * teardown happens here.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Picks the camera orientation from the configuration, UP in portrait and LEFT otherwise,
     * while the display rotation is only logged. It also records the real screen size that
     * enableView uses as a fallback.
     */
    public void init(Activity activity) {
        int activityRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        CGLogger.d(TAG, "activity rotation: " + activityRotation);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.cameraImpl.setCameraRotation(BaseCamera.CGCameraOrientation.UP);
        } else {
            this.cameraImpl.setCameraRotation(BaseCamera.CGCameraOrientation.LEFT);
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        CGLogger.d(TAG, "Screen [width, height]: [" + screenWidth + ", " + screenHeight + "]");
    }

    public void setCameraRotation(BaseCamera.CGCameraOrientation rotation) {
        cameraImpl.setCameraRotation(rotation);
    }


    public void enableView() {
        CGLogger.d(TAG, "enableView: " + this.getWidth() + "," + this.getHeight());
        try {
            // A view that has not been laid out yet reports 0 width or height, so the screen size
            // stands in as the start size.
            if (this.getWidth() == 0 || this.getHeight() == 0) {
                cameraImpl.startCamera(this, screenWidth, screenHeight);
            } else {
                cameraImpl.startCamera(this, this.getWidth(), this.getHeight());
            }

            // configureTransform reads the backend's preview size, so it runs after startCamera.
            configureTransform();
        } catch (IOException e) {
            cameraImpl.stopCamera();
            mCallbacks.onCameraViewFail(e);
        }
    }

    public void setCameraId(int id) {
        cameraImpl.setCameraId(id);
    }

    public void disableView() {
        CGLogger.d(TAG, "disableView");
        cameraImpl.stopCamera();
    }

    public void doFocus(float tapX, float tapY, float screenW, float screenH) {
        cameraImpl.doFocus(tapX, tapY, screenW, screenH);
    }

    public void doFocus(float tapX, float tapY, float screenW, float screenH, BaseCamera.CgAutoFocusCallback callback) {
        cameraImpl.doFocus(tapX, tapY, screenW, screenH, callback);
    }

    public void setPreviewFrameHighRes(boolean highRes) {
        cameraImpl.setPreviewFrameHighRes(highRes);
    }

    public void setPortraitDisplayOrientation(boolean enable) {
        cameraImpl.setPortraitDisplayOrientation(enable);
    }

    /**
     * Stores the client callback and registers an adapter with the backend. On success the adapter
     * passes itself to doPictureTaken, so conversion failures there return through the adapter's
     * pictureTakenFail to the client.
     */
    public void setTakePictureCallback(TakePictureCallback callback) {
        this.takePictureCallback = callback;
        cameraImpl.setPictureCallBack(new BaseCamera.PictureCallback() {
            @Override
            public void onPictureTaken(BaseImage image) {
                doPictureTaken(image, this);
            }

            @Override
            public void pictureTakenFail(Exception exception) {
                callback.pictureTakenFail(exception);
            }
        });
    }

    /**
     * Converts the captured bytes on a new single-thread executor, so the client callback runs on
     * that worker thread rather than the caller's. A format other than 0 or 1, or a null decode
     * result, is reported as CGException 25001 instead of a bitmap.
     */
    private void doPictureTaken(final BaseImage image, final BaseCamera.PictureCallback callback) {
        ExecutorService sPool = Executors.newSingleThreadExecutor();
        sPool.submit(new Runnable() {
            @Override
            public void run() {
                byte[] data = image.getData();
                int width = image.getWidth();
                int height = image.getHeight();
                CGLogger.d(TAG, "onPictureTaken: " + data.length);
                if (takePictureCallback != null) {
                    Bitmap mBitmap;
                    // format 0: NV21 preview data, format 1: encoded image
                    if (image.getFormat() == 0) {
                        mBitmap = nv21ToBitmap.nv21ToBitmap(data, width, height);
                    } else if (image.getFormat() == 1) {
                        mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    } else {
                        callback.pictureTakenFail(new CGException(25001, "Picture format [" + image.getFormat() + "] not support"));
                        return;
                    }
                    if (mBitmap == null) {
                        callback.pictureTakenFail(new CGException(25001, "take picture fail: can't convert data to bitmap"));
                        return;
                    }
                    CGLogger.d(TAG, "create bitmap to send: " + mBitmap.getWidth() + "," + mBitmap.getHeight());
                    // For UP and DOWN the bitmap is mirrored horizontally (preScale applies before
                    // the rotation) and then turned 90 degrees, which swaps its sides: a 1280x720
                    // picture comes out 720x1280.
                    if ((cameraImpl.getCameraOrientation() == BaseCamera.CGCameraOrientation.UP) || (cameraImpl.getCameraOrientation() == BaseCamera.CGCameraOrientation.DOWN)) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90);
                        matrix.preScale(-1, 1);
                        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
                    }
                    takePictureCallback.onPictureTaken(mBitmap);
                }
            }
        });
    }

    public void takePicture() {
        cameraImpl.takePicture();
    }

    public void triggerPreviewOneTime() {
        cameraImpl.getOneFrameFromPreview();
    }

    /**
     * In portrait the backend's axes are swapped so the size matches the upright view: a 1280x720
     * camera preview reports width 720 and height 1280. getPreviewHeight mirrors this.
     */
    public int getPreviewWidth() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return cameraImpl.getPreviewHeight();
        } else {
            return cameraImpl.getPreviewWidth();
        }
    }

    public int getPreviewHeight() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return cameraImpl.getPreviewWidth();
        } else {
            return cameraImpl.getPreviewHeight();
        }
    }

    public void addCameraListener(BaseCamera.CameraListener listener) {
        mCallbacks.add(listener);
    }

    public void removeCameraListener(BaseCamera.CameraListener listener) {
        mCallbacks.remove(listener);
    }

    /**
     * The single CameraListener given to the backend; each event is forwarded to every registered
     * listener in the order added. A listener added twice receives each event twice, and remove
     * drops only the first match.
     */
    public class CameraListenerBridge implements BaseCamera.CameraListener {

        private final ArrayList<BaseCamera.CameraListener> mCallbacks = new ArrayList<>();

        private CameraListenerBridge() {
        }

        public void add(BaseCamera.CameraListener listener) {
            mCallbacks.add(listener);
        }

        public void remove(BaseCamera.CameraListener listener) {
            mCallbacks.remove(listener);
        }

        @Override
        public void onPreviewFrame(byte[] imageData, int width, int height) {
            for (BaseCamera.CameraListener cb : mCallbacks) {
                cb.onPreviewFrame(imageData, width, height);
            }
        }

        @Override
        public void onCameraViewStart() {
            for (BaseCamera.CameraListener cb : mCallbacks) {
                cb.onCameraViewStart();
            }
        }

        @Override
        public void onCameraViewStop() {
            for (BaseCamera.CameraListener cb : mCallbacks) {
                cb.onCameraViewStop();
            }
        }

        @Override
        public void onCameraViewFail(Exception e) {
            for (BaseCamera.CameraListener cb : mCallbacks) {
                cb.onCameraViewFail(e);
            }
        }
    }

    /**
     * Builds a matrix that fits the whole preview inside the view without cropping, centres it and
     * turns it by the camera orientation. It returns without changing the transform while the
     * backend reports a zero preview size.
     */
    public void configureTransform() {
        if (getPreviewWidth() == 0 || getPreviewHeight() == 0) {
            return;
        }
        CGLogger.d(TAG, "configureTransform: view size [" + getWidth() + "," + getHeight() + "]  preview size [" + getPreviewWidth() + "," + getPreviewHeight() + "]");


        Matrix matrix = new Matrix();
        int cameraRotation = cameraImpl.getCameraOrientation().getDegree();
        CGLogger.d(TAG, "configureTransform: " + cameraRotation);
        int previewWidth = getPreviewWidth();
        int previewHeight = getPreviewHeight();

        float textureViewAspectRatio = (float) this.getWidth() / (float) this.getHeight();
        float previewAspectRatio = (float) getPreviewWidth() / (float) getPreviewHeight();

        int newCameraViewWidth;
        int newCameraViewHeight;

        // The axis where the preview is relatively wider is filled, and the other is scaled to
        // keep the preview's aspect ratio. Example: a 1080x2000 view (0.54) with a 720x1280
        // preview (0.5625) fills the width, giving height 1280*1080/720 = 1920 and yStart = 40
        // above and below. Integer division truncates the scaled side.
        if (previewAspectRatio > textureViewAspectRatio) {
            newCameraViewWidth = this.getWidth();
            newCameraViewHeight = previewHeight * this.getWidth() / previewWidth;
        } else if (textureViewAspectRatio > previewAspectRatio) {
            newCameraViewWidth = previewWidth * this.getHeight() / previewHeight;
            newCameraViewHeight = this.getHeight();
        } else {
            newCameraViewWidth = this.getWidth();
            newCameraViewHeight = this.getHeight();
        }

        CGLogger.i(TAG, "newCameraView: " + newCameraViewWidth + "," + newCameraViewHeight);


        // Margins that center the scaled preview inside the view
        int xStart = (this.getWidth() - newCameraViewWidth) / 2;
        int yStart = (this.getHeight() - newCameraViewHeight) / 2;

        CGLogger.i(TAG, "Margin: " + xStart + "," + yStart);


        float[] source = new float[8];
        float[] dst = new float[8];
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();

        // For quarter turns, the four view corners (top-left, top-right, bottom-left,
        // bottom-right) are mapped onto corners of the fitted rectangle in rotated order, and
        // setPolyToPoly solves one matrix that scales, offsets and turns together.
        if (cameraRotation % 180 == 90) {
            source[0] = 0;
            source[1] = 0;
            source[2] = viewWidth;
            source[3] = 0;
            source[4] = 0;
            source[5] = viewHeight;
            source[6] = viewWidth;
            source[7] = viewHeight;

            // At 270 the view's top-left goes to the fitted rectangle's bottom-left and its top
            // edge runs up the left side; the other branch maps top-left to top-right and runs the
            // top edge down the right side.
            if (cameraRotation == 270) {
                dst[0] = xStart;
                dst[1] = yStart + newCameraViewHeight;
                dst[2] = xStart;
                dst[3] = yStart;
                dst[4] = xStart + newCameraViewWidth;
                dst[5] = yStart + newCameraViewHeight;
                dst[6] = xStart + newCameraViewWidth;
                dst[7] = yStart;
            } else {
                dst[0] = xStart + newCameraViewWidth;
                dst[1] = yStart;
                dst[2] = xStart + newCameraViewWidth;
                dst[3] = yStart + newCameraViewHeight;
                dst[4] = xStart;
                dst[5] = yStart;
                dst[6] = xStart;
                dst[7] = yStart + newCameraViewHeight;
            }
            matrix.setPolyToPoly(source, 0, dst, 0, 4);
            // At 90 the result is then turned a further 180 degrees about the view centre, using
            // integer halves as the pivot.
            if (cameraRotation == 90) matrix.postRotate(180, this.getWidth() / 2, this.getHeight() / 2);
        } else if (cameraRotation % 180 == 0) {
            source[0] = 0;
            source[1] = 0;
            source[2] = viewWidth;
            source[3] = 0;
            source[4] = 0;
            source[5] = viewHeight;
            source[6] = viewWidth;
            source[7] = viewHeight;
            dst[0] = xStart;
            dst[1] = yStart + newCameraViewHeight;
            dst[2] = xStart;
            dst[3] = yStart;
            dst[4] = xStart + newCameraViewWidth;
            dst[5] = yStart + newCameraViewHeight;
            dst[6] = xStart + newCameraViewWidth;
            dst[7] = yStart;
            matrix.setPolyToPoly(source, 0, dst, 0, 4);
        }
        // A degree that is not a multiple of 90 falls through both branches and leaves the
        // identity matrix.
        this.setTransform(matrix);

    }

    /**
     * convert nv21 data to Bitmap
     */
    public class Nv21ToBitmap {
        /**
         * The RenderScript context and the YUV-to-RGB intrinsic are created once per view and
         * reused for every conversion; in and out hold the input bytes and the RGBA output.
         */
        private RenderScript rs;
        private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;
        private Type.Builder yuvType, rgbaType;
        private Allocation in, out;

        Nv21ToBitmap(Context context) {
            rs = RenderScript.create(context);
            yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
        }

        /**
         * The allocations are sized from the frame and reused while later frames keep the same
         * byte length and width/height; they are recreated when the size changes.
         * NV21 takes width*height*3/2 bytes, e.g. 640x480 needs 460800.
         */
        Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {

            // yuvType is null only before the first call, so the short-circuit keeps in and out
            // from being read before they exist. After that the buffers are rebuilt whenever the
            // byte count or frame size changes, and the old pair is destroyed first.
            if (yuvType == null || in.getType().getX() != nv21.length
                    || out.getType().getX() != width || out.getType().getY() != height) {
                if (in != null) {
                    in.destroy();
                    out.destroy();
                }
                yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
                in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

                rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
                out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);
            }

            // Copies the frame in, runs the intrinsic over the whole output allocation, then
            // copies into a new ARGB_8888 bitmap of width x height, so each call returns a
            // separate bitmap.
            in.copyFrom(nv21);
            yuvToRgbIntrinsic.setInput(in);
            yuvToRgbIntrinsic.forEach(out);
            Bitmap bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            out.copyTo(bmpout);
            return bmpout;
        }
    }

    /**
     * Callback of take picture
     */
    public interface TakePictureCallback {
        /**
         * Receives the converted picture, already rotated for UP and DOWN, on doPictureTaken's
         * worker thread.
         */
        void onPictureTaken(Bitmap bitmap);

        /**
         * Receives both backend capture failures and conversion failures, the latter as
         * CGException 25001.
         */
        void pictureTakenFail(Exception exception);
    }


}
