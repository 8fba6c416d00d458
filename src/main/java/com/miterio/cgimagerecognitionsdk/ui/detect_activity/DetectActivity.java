package com.miterio.cgimagerecognitionsdk.ui.detect_activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miterio.cgcameraview.camera_view.CGCameraView;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitionsdk.R;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.loggercore.CGLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import util.SdkUtils;

import orientation.OrientationController;
import orientation.RotatableViews;

import animation.HintAnimator;

import detector.DefaultDetector;
import detector.Detector101;
import detector.Detector2;
import detector.Detector3;
import detector.Detector4;
import detector.Detector5;
import detector.Detector6;
import detector.Detector7;
import detector.Detector8;
import detector.Detector9;

import controller.AlternateDetectController;
import controller.BaseDetectController;
import controller.DetectController;
import controller.LiveDetectController;
import controller.ReverseDetectController;

import guide.ButtonPanel;
import guide.OrientationGuide;
import guide.OrientationHandler;

/**
 * Camera detection screen; its SDKConfig is read from the JSON string in the "config" intent
 * extra, and the detect type picks the detector and controller.
 */
public class DetectActivity extends AppCompatActivity {
    public DetectController detectController;
    public ImageButton takePictureButton;
    public SDKConfig config;
    public HintAnimator hintAnimator;
    public OrientationController orientationController;
    public OrientationEventListener orientationListener;
    public RotatableViews rotatableViews;
    public LinearLayout orientationGuide;
    /**
     * Set only once permissions are granted and detectController exists, so the lifecycle
     * callbacks touch the controller only after that point.
     */
    public boolean started = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CGLogger.i("onCreate");

        Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
        // The "config" extra must hold SDKConfig JSON; start() reads config straight away.
        config = gson.fromJson(getIntent().getStringExtra("config"), SDKConfig.class);

        start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (started) {
            detectController.release();
        }

        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the activity is not finished directly and cancellation goes
        // through the controller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            detectController.cancel(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (started) {
            detectController.pause();
        }

        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 and 102 are the request codes used in start(): 101 for camera, 102 for storage. A
        // grant re-runs start(), which checks both permissions again in order; a denial reports
        // error 25001.
        switch (requestCode) {
            case 101:
                // An empty grantResults array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    start();
                else
                    SdkUtils.showError(this, 25001, "SDK does not have permission");
                break;

            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    start();
                else
                    SdkUtils.showError(this, 25001, "SDK save debug image does not have permission");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            detectController.resume();
        }

        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * The camera permission is checked first; storage is checked only when saving images is
     * enabled. Each missing permission returns early, and start() runs again from
     * onRequestPermissionsResult, so the layout is inflated only once both checks pass.
     */
    public final void start() {
        // check permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
            return;
        }

        if (config.isSaveImage() && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            return;
        }

        setContentView(R.layout.activity_detect);

        BaseDetectController tmpDetectController;

        int detectType = config.getDetectType();
        // Types 3, 8 and 101 get their own controller classes, and every other listed type uses
        // BaseDetectController. Any unlisted value, including 1, falls back to DefaultDetector.
        switch (detectType) {
            case 2:
                Detector2 mDetector2 = new Detector2(config);
                tmpDetectController = new BaseDetectController(this, mDetector2, config);
                break;
            case 3:
                Detector3 mDetector3 = new Detector3(config);
                tmpDetectController = new AlternateDetectController(this, mDetector3, config);
                break;
            case 4:
                Detector4 mDetector4 = new Detector4(config);
                tmpDetectController = new BaseDetectController(this, mDetector4, config);
                break;
            case 5:
                Detector5 mDetector5 = new Detector5(config);
                tmpDetectController = new BaseDetectController(this, mDetector5, config);
                break;
            case 6:
                Detector6 mDetector6 = new Detector6(config);
                tmpDetectController = new BaseDetectController(this, mDetector6, config);
                break;
            case 7:
                Detector7 mDetector7 = new Detector7(config);
                tmpDetectController = new BaseDetectController(this, mDetector7, config);
                break;
            case 8:
                Detector8 mDetector8 = new Detector8(config);
                tmpDetectController = new ReverseDetectController(this, mDetector8, config);
                break;
            case 9:
                Detector9 mDetector9 = new Detector9(config);
                tmpDetectController = new BaseDetectController(this, mDetector9, config);
                break;
            case 101:
                Detector101 mDetector101 = new Detector101(config);
                tmpDetectController = new LiveDetectController(this, mDetector101, config);
                break;
            default:
                DefaultDetector mDetector1 = new DefaultDetector(config);
                tmpDetectController = new BaseDetectController(this, mDetector1, config);
                break;
        }

        detectController = tmpDetectController;

        orientationController = new OrientationController();

        SdkUtils.registerActivity(this);
        // This is set before setupViews(), so a CGException in startLoading still leaves the
        // controller to be paused, resumed and released.
        started = true;

        setupViews();

    }

    /**
     * The detect hint shows only when its timeout is above 0, and the loading animation always
     * shows. Orientation 1 rotates the loading views by 0 and orientation 0 by 270; any other
     * value leaves their rotation unchanged.
     */
    public final void startLoading() throws CGException {
        RotatableViews loadingViews = new RotatableViews();
        hintAnimator = new HintAnimator();

        if (config.getDetectHintAnimatedTimeout() > 0) {
            hintAnimator.show(HintAnimator.AnimationType.DetectHint, this, config.getDetectHintAnimatedTimeout());
            loadingViews.add(hintAnimator.getView(HintAnimator.AnimationType.DetectHint));
        }

        hintAnimator.show(HintAnimator.AnimationType.TakePictureLoading, this, -1);
        loadingViews.add(hintAnimator.getView(HintAnimator.AnimationType.TakePictureLoading));

        if (config.getOrientation() == 1) {
            loadingViews.setRotation(0);
        }
        if (config.getOrientation() == 0) {
            loadingViews.setRotation(270);
        }

        orientationController.setViews(loadingViews);

        scheduleCapture();
    }

    public final void setupViews() {
        // The camera view must be attached before startLoading() schedules startDetect().
        detectController.setCameraView((CGCameraView) findViewById(R.id.camera_view));

        try {
            startLoading();
        } catch (CGException e) {
            SdkUtils.showError(this, e.getErrorCode(), e.getMessage());
            // Returning here skips the button wiring and the orientation listener, so
            // orientationListener stays null and the lifecycle methods skip it.
            return;
        }

        ImageButton cancelButton = (ImageButton) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detectController.cancel(DetectActivity.this);
            }
        });

        takePictureButton = (ImageButton) findViewById(R.id.take_picture_button);
        // Hidden until scheduleCapture's delayed runnable makes it visible.
        takePictureButton.setVisibility(View.INVISIBLE);
        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detectController.takePicture();
            }
        });

        rotatableViews = new RotatableViews();
        // Orientation 0 marks only 270 degrees true; orientation 1 marks 0 and 180 true and leaves
        // 90 and 270 false.
        if (this.config.getOrientation() == 0) {
            this.orientationController.setDegree(0, false);
            this.orientationController.setDegree(180, false);
            this.orientationController.setDegree(90, false);
            this.orientationController.setDegree(270, true);
        }

        if (this.config.getOrientation() == 1) {
            this.orientationController.setDegree(0, true);
            this.orientationController.setDegree(180, true);
            this.orientationController.setDegree(90, false);
            this.orientationController.setDegree(270, false);
        }
        rotatableViews.add(takePictureButton);
        rotatableViews.add(cancelButton);
        if (config.getOrientation() == 1) {
            rotatableViews.setRotation(0);
        }
        if (config.getOrientation() == 0) {
            rotatableViews.setRotation(270);
        }

        orientationController.setViews(rotatableViews);
        orientationController.setDetector(detectController);

        int size = SdkUtils.getResourceId(this, "id", "orientationGuideLinearLayout");
        orientationGuide = (LinearLayout) findViewById(size);
        // ARGB colour: alpha 0x4C is 76 of 255, about 30% opaque black.
        orientationGuide.setBackgroundColor(SdkUtils.parseColor("#4C000000"));
        OrientationGuide guideController = new OrientationGuide(orientationGuide, this, config);
        ButtonPanel buttonPanel = new ButtonPanel((RelativeLayout) findViewById(R.id.button_panel), (RelativeLayout) findViewById(R.id.button_panel));
        final OrientationHandler orientationHandler = new OrientationHandler(guideController, buttonPanel, config);

        // The listener is only created here. onResume enables it, and onPause and onDestroy
        // disable it.
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                orientationController.onOrientationChanged(orientation);

                // The orientation controller always receives the angle; the guide updates only
                // when enabled in config.
                if (config.isOrientationGuideEnable()) {
                    orientationHandler.updateGuide(orientation);
                }
            }
        };
    }

    /**
     * Both hints are hidden at once. After the photograph loading timeout, given in seconds (3
     * gives 3000 ms), the loading animation stops, the capture button appears and detection
     * starts.
     */
    public void scheduleCapture() throws CGException {

        if (config.getDetectHintAnimatedTimeout() > 0) {
            hintAnimator.hide(HintAnimator.AnimationType.DetectHint);
        }
        hintAnimator.hide(HintAnimator.AnimationType.TakePictureLoading);
        hintAnimator.getView(HintAnimator.AnimationType.TakePictureLoading).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    hintAnimator.stop(HintAnimator.AnimationType.TakePictureLoading);
                } catch (CGException e) {
                    // A failed stop is only logged, so the button still appears and detection
                    // still starts.
                    CGLogger.e("stop animation [" + HintAnimator.AnimationType.TakePictureLoading + "] fail: " + e.getMessage());
                }
                takePictureButton.setVisibility(View.VISIBLE);

                detectController.startDetect();
            }
        }, config.getPhotographLoadingTimeout() * 1000);

    }
}
