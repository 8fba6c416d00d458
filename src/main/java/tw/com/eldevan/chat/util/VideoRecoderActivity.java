/*
 * Hosts a full-screen camera recorder that writes one MPEG-4 clip to the path passed in the "path"
 * extra and, once the user confirms, returns that path as the activity result. onResume opens the
 * camera chosen by currentCameraId and picks a recording size, the SurfaceHolder callbacks attach
 * and start the preview, and onPause and onStop release both the camera and the MediaRecorder. The
 * start button hands off to a posted task that configures MediaRecorder against the unlocked
 * camera and starts it. The stop button stops it, rejects clips under four timer ticks, and
 * otherwise shows a thumbnail with confirm and cancel actions. isRecording, mCamera and
 * mMediaRecorder are shared by all of these paths, and TimerHelper updates drive the elapsed-time
 * label.
 */
package tw.com.eldevan.chat.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import tw.com.eldevan.chat.R;

public class VideoRecoderActivity extends Activity implements SurfaceHolder.Callback{
    private Camera mCamera;
    private Button mStartBtn,mStopBtn,mSwitchBtn;
    private SurfaceView mCamPreview;
    private SurfaceHolder mSurfHolder;
    private MediaRecorder mMediaRecorder;
    private View mRecoderDot;
    private View mRecoderRec;
    private View mloadingView;
    private TextView mRecoderTime;
    private boolean isRecording = false;
    /**
     * mRecTime holds the latest TimerHelper count, which the label and the minimum-length check
     * read as seconds; mCameraDegree is the display rotation computed in setCameraOrientation and
     * reused as the recording orientation hint.
     */
    private int mRecTime, mRotateDegree, mCameraDegree;
    private final int VIDEO_WIDTH = 1280;
    private final int VIDEO_HEIGHT = 720;
    /**
     * These start at the 1280x720 target and are replaced in onResume only when
     * getOptimizeVideoSize finds a supported size within bounds.
     */
    private int videoSizeWidth = VIDEO_WIDTH, videoSizeHeight = VIDEO_HEIGHT;
    private String mSavePath;
    /**
     * Only 0 and 1 are used: the switch button toggles between them, and id 1 gets a fixed
     * 270-degree orientation hint when recording.
     */
    private int currentCameraId = 0;
    private View mVideoPreviewView;
    private ImageView mVideoPreviewImage;
    private ImageView mVideoPreviewCheckBtn;
    private ImageView mVideoPreviewCancelBtn;

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened on every resume because onPause releases it; a failed open leaves
        // mCamera null and closes the activity.
        getCameraInstance();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (null == mCamera) {
            finish();
        } else {
            // Example: asking for 1280x720 accepts only supported sizes between 640x360 and
            // 1280x720.
            Camera.Size mVideoCameraSize = getOptimizeVideoSize(VIDEO_WIDTH, VIDEO_HEIGHT, mCamera.getParameters());
            if (null != mVideoCameraSize) {
                videoSizeWidth = mVideoCameraSize.width;
                videoSizeHeight = mVideoCameraSize.height;
                Logger.i("cameraSize <<<<" + videoSizeWidth + "," + videoSizeHeight);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The recorder is released before the camera, since releaseMediaRecorder relocks mCamera.
        releaseMediaRecorder(); // if you are using MediaRecorder, release it first
        if (null != mCamera) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause release; the null checks make it do nothing when onPause already
        // ran.
        if (null != mCamera) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
        if (null != mMediaRecorder) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_recoder);

        // The caller supplies this path, which is used as the recorder's output, as the MediaStore
        // entry and as the returned result.
        mSavePath = getIntent().getStringExtra("path");
        setupViewComponent();
    }

    private void setupViewComponent() {
        mRecoderDot = findViewById(R.id.run);
        mRecoderRec = findViewById(R.id.rec);
        mRecoderTime = (TextView) findViewById(R.id.time);
        mloadingView = findViewById(R.id.loading);
        mCamPreview = (SurfaceView) findViewById(R.id.camPreview);
        mSurfHolder = mCamPreview.getHolder();
        mSurfHolder.addCallback(this);
        mSurfHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mStartBtn = (Button) findViewById(R.id.start);
        mStopBtn = (Button) findViewById(R.id.stop);
        mSwitchBtn = (Button) findViewById(R.id.switch_button);
        mSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching is refused mid-recording because the recorder holds the unlocked
                // camera.
                if (isRecording) {
                    return;
                }
                // The old camera is released before the other id is opened, then preview and
                // orientation are set up again on the same surface.
                if (null != mCamera) {
                    mCamera.stopPreview();
                    mCamera.release();
                }
                if (currentCameraId == 0) {
                    currentCameraId = 1;
                } else {
                    currentCameraId = 0;
                }
                getCameraInstance();
                setCameraPreView();
            }
        });

        mVideoPreviewView = findViewById(R.id.video_preview);
        mVideoPreviewImage = (ImageView) findViewById(R.id.video_preview_image);
        mVideoPreviewCheckBtn = (ImageView) findViewById(R.id.check_btn);
        mVideoPreviewCancelBtn = (ImageView) findViewById(R.id.cancel_btn);

        mStartBtn.setOnClickListener(new View.OnClickListener() {//開始錄製視訊
            @Override
            public void onClick(View v) {
                startRecording();
            }
        });

        mStopBtn.setOnClickListener(new View.OnClickListener() {//停止錄製視訊
            @Override
            public void onClick(View v) {
                stopRecording();
            }
        });

        mloadingView.setOnClickListener(new View.OnClickListener() {// consume clicks while loading
            @Override
            public void onClick(View v) {

            }
        });

        mVideoPreviewCheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the recorded path back to the caller with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("path", mSavePath);
                Logger.e("mSavePath = "+mSavePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mVideoPreviewCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording stopped the preview, so cancel reopens the camera and restarts the
                // preview before restoring the start button and hiding the thumbnail.
                cameraIsRestartDone(); // camera restart ...
                setPlayBtn(false); // init UI
                ViewHelper.gone(mVideoPreviewView);
            }
        });

        mVideoPreviewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the clip in VideoPlayerActivity with empty id extras and only the local
                // path.
                if (mSavePath != null && mSavePath != "") {
                    Intent intent = new Intent(VideoRecoderActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("ik_file_id","");//影片ID
                    intent.putExtra("ik_group_id", ""); //影片Group ID
                    intent.putExtra("ik_timeline_id", ""); //影片TimeLineID ID
                    intent.putExtra("ik_path", mSavePath);
                    startActivity(intent);
                }
            }
        });
        // Registers the timer listener once here so that later TimerHelper.start calls update the
        // label.
        updateTime();
    }

    /**
     * true resets the counter and label to 0:00 and shows the recording indicators; false hides
     * all three.
     */
    private void showRec(boolean anim){
        if(anim) {
            mRecTime = 0;
            mRecoderTime.setText("0:00");
            ViewHelper.visible(mRecoderDot);
            ViewHelper.visible(mRecoderRec);
            ViewHelper.visible(mRecoderTime);
        }else{
            ViewHelper.gone(mRecoderDot);
            ViewHelper.gone(mRecoderRec);
            ViewHelper.gone(mRecoderTime);
        }
    }
    /**
     * switch button
     * @param isStart
     */
    public void setPlayBtn(boolean isStart) {

        // Exactly one of start and stop is visible at a time.
        if(isStart){
            ViewHelper.visible(mStopBtn);
            ViewHelper.gone(mStartBtn);
        }else{
            ViewHelper.visible(mStartBtn);
            ViewHelper.gone(mStopBtn);
        }

    }

    /**
     * Exceptions from Camera.open are swallowed, so callers must check mCamera for null.
     */
    public void getCameraInstance(){
        mCamera = null;
        try {
            mCamera = Camera.open(currentCameraId); // attempt to get a Camera instance
        }
        catch (Exception e){
        }
    }

    /**
     * Builds a MediaRecorder for the current camera. It returns false when the camera is missing
     * or any step throws; in the throwing case it also shows a toast and releases the partly built
     * recorder.
     */
    private boolean prepareVideoRecorder(){
        if(mCamera == null){
            ToastHelper.show(VideoRecoderActivity.this, R.string.video_recoder_init_error,
                Toast.LENGTH_LONG);
            return false;
        }
        try {
        mMediaRecorder = new MediaRecorder();

        Camera.Parameters param = mCamera.getParameters();
        List<String> focusModes = param.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            mCamera.setParameters(param);
        }

        // Preview is stopped and the camera unlocked so MediaRecorder can take it over through
        // setCamera; releaseMediaRecorder relocks it.
        mCamera.stopPreview();
        mCamera.unlock();

        mMediaRecorder.setCamera(mCamera);
        // MediaRecorder needs its sources set before the output format, and the encoders, size and
        // file set after it; reordering these calls makes it throw.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // The caps are about 1 Mbit/s, 5 minutes (300000 ms) and 200 MB; reaching either limit
        // fires the info listener below.
        mMediaRecorder.setVideoEncodingBitRate(1000000);
        mMediaRecorder.setMaxDuration(5 * 60 * 1000);
        mMediaRecorder.setMaxFileSize(200 * 1024 * 1024);// 200MB
            mMediaRecorder.setVideoSize(videoSizeWidth, videoSizeHeight);
            File file = new File(mSavePath);

            // Creates the app documents directory, then the video directory, one level each with
            // mkdir, before creating the empty file; an IOException is only logged and setup
            // continues.
            if (!file.exists()) {
                try {
                    File rootFile = new File(FileHelper.DIRECTORY_APP_DOCUMENTS);
                    if (!rootFile.exists()) {
                        rootFile.mkdir();
                    }
                    File videoFile = new File(FileHelper.DIRECTORY_VIDEO);

                    if (!videoFile.exists()) {
                        videoFile.mkdir();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Registers the path in the MediaStore video table before any data is written.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, mSavePath);
            values.put(MediaStore.Video.Media.TITLE, file.getName());
            values.put(MediaStore.Audio.Media.MIME_TYPE, "video/mp4");

            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            mMediaRecorder.setOutputFile(mSavePath);

            mMediaRecorder.setPreviewDisplay(mCamPreview.getHolder().getSurface());

                // Locks the screen orientation for the recording to match mCameraDegree: 0 gives
                // landscape, 180 reverse landscape and any other value portrait. stopRecording
                // restores sensor rotation.
                if (mCameraDegree == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    if (mCameraDegree == 180) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }

            if (currentCameraId == 1) {
                mMediaRecorder.setOrientationHint(270);//前置鏡頭解為270 所以要用270 轉向點。
            } else {
                // For other cameras the hint reuses the display rotation from
                // setCameraOrientation, e.g. 90 for a back camera mounted at 90 on an unrotated
                // screen.
                mMediaRecorder.setOrientationHint(mCameraDegree);
            }

        mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                        || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    // Goes through the stop button so that a limit stop follows the same path as a
                    // manual stop.
                    mStopBtn.performClick();
                    ToastHelper.show(VideoRecoderActivity.this, R.string.video_recoder_limit,
                            Toast.LENGTH_LONG);
                }
            }
        });

        mMediaRecorder.prepare();

        return true;
        } catch (Exception e){
            e.printStackTrace();
            ToastHelper.show(VideoRecoderActivity.this, R.string.video_recoder_init_error,
                Toast.LENGTH_LONG);
            releaseMediaRecorder();
            return false;
        }
    }

    /**
     * isRecording is set before the posted work, so repeated taps during the 50 ms delay are
     * ignored; it is cleared again on failure.
     */
    private void startRecording() {

        if (isRecording) {
            return;
        }
        isRecording = true;
        ToastHelper.dismiss(this);

        ViewHelper.visible(mloadingView);
        // The Handler is bound to the calling thread's looper, so preparation and start run on the
        // UI thread after the loading view is shown.
        new Handler().postDelayed(new Runnable() {// post 50 mSec run
            public void run() {
                boolean isOk = false;
                if (prepareVideoRecorder()) {
                    try {
                        mMediaRecorder.start();
                        isOk = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        isOk = false;
                    }
                }

                ViewHelper.gone(mloadingView);
                // Any earlier count is stopped before the timer restarts for the new clip.
                TimerHelper.stop();
                if (isOk) {
                    showRec(true);
                    setPlayBtn(true);
                    TimerHelper.start();
                } else {
                    ToastHelper.show(VideoRecoderActivity.this, R.string.video_recoder_init_error,
                            Toast.LENGTH_LONG);
                    releaseMediaRecorder();
                    isRecording = false;
                }
            }
        }, 50);

    }

    private void stopRecording() {

        if (!isRecording) {
            return;
        }
        // Undoes the orientation lock set in prepareVideoRecorder.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        isRecording = false;

        showRec(false);
        TimerHelper.stop();

        boolean stop_flag = false;
        try {
            // MediaRecorder.stop throws when no valid data was recorded; that outcome is kept in
            // stop_flag and checked after the length check.
            mMediaRecorder.stop();
            stop_flag = true;
        } catch (Exception e) {
            stop_flag = false;
        }

        // Fewer than 4 timer ticks counts as too short. For example, mRecTime 3 shows the message,
        // drops the recorder, restarts the preview and resets the buttons without showing the
        // thumbnail.
        if (mRecTime < 4) {
            ToastHelper.showCenter(this,
                    R.string.recorder_view_msg_too_short, Toast.LENGTH_SHORT);
            releaseMediaRecorder();
            cameraIsRestartDone();
            setPlayBtn(false);
            return;
        } else {
            releaseMediaRecorder();
        }

        if (!stop_flag) {
            ToastHelper.showCenter(this,
                    R.string.recorder_view_msg_too_short, Toast.LENGTH_SHORT);
            setPlayBtn(false);
            return;
        }

        // Only a successful stop of a clip of 4 or more ticks reaches the preview.
        showVideoPreview();
    }

    private void showVideoPreview() {
        if (mSavePath != null && mSavePath != "") {
            // The thumbnail is taken from the saved file and resized with VIDEO_WIDTH before
            // display.
            Bitmap thumb = VideoPlayerHelper.getImage(mSavePath);
            thumb = ImageHelper.resize(thumb, VIDEO_WIDTH);
            mVideoPreviewImage.setImageBitmap(thumb);
            ViewHelper.visible(mVideoPreviewView);
        }
    }

    /**
     * Scans the supported video sizes for one inside the preferred box and at least half of each
     * dimension. It prefers the aspect ratio closest to that of the first listed size and returns
     * null when the list is null or empty or nothing fits.
     */
    private Camera.Size getOptimizeVideoSize(int preferredWidth, int preferredHeight,
                                             Camera.Parameters parameters) {
        Camera.Size cameraSize = null;
        Camera.Parameters params = parameters;
        int areaWidth = preferredWidth / 2, areaHeight = preferredHeight / 2;
        List<Camera.Size> sizes = params.getSupportedVideoSizes();

        if (null != sizes && sizes.size() > 0) {
            Camera.Size temp = sizes.get(0);
            float ratio = (float) (temp.width) / temp.height;
            for (Camera.Size size : sizes) {
                if (size.width <= preferredWidth && size.height <= preferredHeight
                        && size.width >= areaWidth && size.height >= areaHeight) {
                    if (cameraSize != null) {
                        float oldRatio = (float) (cameraSize.width) / cameraSize.height;
                        float newRatio = (float) (size.width) / size.height;

                        // Ties keep the earlier match. Example: if the first listed size is
                        // 1920x1080 (ratio 1.778), 1280x720 (1.778) is taken, then 960x720 (1.333)
                        // is skipped because its difference of 0.444 is larger.
                        if (Math.abs(ratio - oldRatio) <= Math.abs(ratio - newRatio)) {
                            continue;
                        }
                    }
                    cameraSize = size;
                }
            }
        }
        return cameraSize;
    }

    /**
     * Releases and reopens the camera and restarts the preview; it returns setCameraPreView's
     * result, which is false when reopening failed.
     */
    private boolean cameraIsRestartDone() {
        if (mCamera != null) {
            mCamera.stopPreview(); // camera no use
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
        getCameraInstance();
        return setCameraPreView();
    }

    /**
     * Any exception, including one from a null mCamera, is swallowed and reported as false.
     */
    private boolean setCameraPreView() {// camera replace a new Use
        boolean ok = false;
        try {
            mCamera.setPreviewDisplay(mSurfHolder);
            mCamera.startPreview();
            // Orientation is recomputed after each preview start so that mCameraDegree matches the
            // current camera and screen rotation.
            setCameraOrientation();
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        return ok;
    }

    @SuppressLint("NewApi")
    private void setCameraOrientation() {
        int degree = 0;
        Display display = getWindowManager().getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(currentCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the sum is negated: orientation 270 at rotation 0
            // gives (270+0)%360=270, then (360-270)%360=90.
            mCameraDegree = (info.orientation + degree) % 360;
            mCameraDegree = (360 - mCameraDegree) % 360;
        } else { // back-facing
            // Example: a back camera at 90 with the screen rotated 90 gives (90-90+360)%360=0.
            mCameraDegree = (info.orientation - degree + 360) % 360;
        }
        mCamera.setDisplayOrientation(mCameraDegree);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {//初始化相機預覽
        try {
            // A missing camera or a surface error is ignored here; surfaceChanged retries through
            // setCameraPreView, which also sets the orientation.
            mCamera.setPreviewDisplay(mSurfHolder);
            mCamera.startPreview();
        } catch (Exception exception) {

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        setCameraPreView();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    private void releaseMediaRecorder(){//clean mediaRecorder
        if (mMediaRecorder != null) {
            // The recorder is reset before release, and the camera is relocked so the activity can
            // use it again after recording.
            mMediaRecorder.reset();
            mMediaRecorder.release();// release the recorder object
            mMediaRecorder = null;
            mCamera.lock();
        }
        // Stopping the timer here covers every error path that releases the recorder.
        TimerHelper.stop();
    }


    private void updateTime() {
        TimerHelper.setOnUpdateListener(new TimerHelper.OnUpdateListener() {
            @Override
            public void getUpdate(int data) {
                // The count is treated as seconds, so 125 shows "2:05". The dot is shown on even
                // counts and hidden on odd ones, which makes it blink.
                mRecTime = data;
                int minute = mRecTime/60;
                int sec = mRecTime%60;
                if(mRecTime%2 == 0) {
                    ViewHelper.visible(mRecoderDot);
                }else{
                    ViewHelper.gone(mRecoderDot);
                }
                mRecoderTime.setText(String.format("%01d:%02d", minute, sec));
            }
        });
    }
}
