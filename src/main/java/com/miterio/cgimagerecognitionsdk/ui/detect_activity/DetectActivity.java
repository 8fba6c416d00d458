/*
 * Runs the detection screen. It parses an SDKConfig from the launching intent's JSON, obtains
 * camera permission (and storage permission when images are saved), then picks a detect controller
 * and overlay by detect type. start then inflates the layout and calls setupViews, which gives the
 * controller its camera view, runs startLoading for the hint animations and registers the views
 * and the controller with the orientation tracker. startLoading ends in scheduleCapture, whose
 * delayed task shows the capture button and starts detection. The started flag lets the lifecycle
 * callbacks touch the controller only once it exists.
 */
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
import com.miterio.cgimagerecognitioncore.model.DetectType;
import com.miterio.cgimagerecognitionsdk.R;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.loggercore.CGLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import rotation.RotationAnimator;

import animation.AnimationManager;

import overlay.DocumentOverlay;
import overlay.IdCardOverlay;
import overlay.PageOverlay;
import torsavel.SizeNoScale;
import torsavel.SizeRatio1000x635;
import torsavel.SizeRatio1004x637;
import torsavel.SizeRatio125x88;
import torsavel.SizeRatio85x54;
import torsavel.SizeRatio93x67;

import controller.AlternateDetectController;
import controller.BaseDetectController;
import controller.SdkController;
import controller.LiveDetectController;
import controller.ReverseDetectController;

import orientation.OrientationGuide;
import orientation.OrientationTracker;
import orientation.OrientationViews;
import viewutil.ViewUtils;

public class DetectActivity extends AppCompatActivity {
    /**
     * Chosen in start from the config's detect type; it stays null until start gets past both
     * permission checks, which is why the lifecycle callbacks test started first.
     */
    public BaseDetectController detectController;
    public ImageButton takePictureButton;
    public SDKConfig config;
    public AnimationManager hintAnimator;
    /**
     * Receives raw orientation degrees from orientationListener and passes them on to its
     * listeners: the rotating view groups and the detect controller.
     */
    public rotation.OrientationTracker orientationController;
    /**
     * Created in setupViews and enabled only in onResume, so it stays null while permissions are
     * pending, and the callbacks then skip it.
     */
    public OrientationEventListener orientationListener;
    public RotationAnimator rotatableViews;
    public LinearLayout orientationGuide;
    /**
     * Set in start just before setupViews, so it is already true if setupViews fails and finishes
     * the activity; onDestroy then still releases the controller.
     */
    public boolean started = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CGLogger.i("onCreate");

        Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
        // The JSON arrives as the "config" string extra of the launching intent, and every later
        // step reads its settings from this object.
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
        // Back is consumed and reported as a cancellation through SdkController, instead of
        // letting the default handling finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SdkController.cancelDetect(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (started) {
            detectController.pauseCamera();
        }

        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 101 is the camera request from start and 102 the storage request. A grant calls
            // start again, which re-checks both permissions in order, so camera and storage can be
            // asked for in two rounds.
            case 101:
                // An empty result array, as when the request is interrupted, is treated like a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    start();
                else
                    ViewUtils.finishAndShowError(this, 25001, "SDK does not have permission");
                break;

            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    start();
                else
                    ViewUtils.finishAndShowError(this, 25001, "SDK save debug image does not have permission");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            detectController.resumeCamera();
        }

        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * Re-entered from onRequestPermissionsResult after each grant. Each early return leaves
     * started false and no layout set.
     */
    public final void start() {
        // check permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
            return;
        }

        // Storage permission is needed only when the config asks for images to be saved; with
        // saving off, only the camera check applies.
        if (config.isSaveImage() && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            return;
        }

        setContentView(R.layout.activity_detect);

        int detectType = config.getDetectType();
        // Types 3, 8 and 101 get their own controller classes, and every other listed type uses
        // BaseDetectController. Any unlisted value, including 1, falls back to the ID card box.
        switch (detectType) {
            case DetectType.HealthCard:
                detectController = new BaseDetectController(this, new SizeRatio85x54(config), config);
                break;
            case DetectType.PassportMRZ:
                detectController = new AlternateDetectController(this, new SizeRatio125x88(config), config);
                break;
            case DetectType.DriverLicense:
                detectController = new BaseDetectController(this, new SizeRatio1000x635(config), config);
                break;
            case DetectType.ScooterVehicleLicense:
                detectController = new BaseDetectController(this, new SizeRatio93x67(config), config);
                break;
            case DetectType.CarVehicleLicense:
                detectController = new BaseDetectController(this, new DocumentOverlay(config), config);
                break;
            case DetectType.Document:
                detectController = new BaseDetectController(this, new PageOverlay(config), config);
                break;
            case DetectType.CreditCard:
                detectController = new ReverseDetectController(this, new SizeRatio1004x637(config), config);
                break;
            case DetectType.ResidentCertificateMRZ:
                detectController = new BaseDetectController(this, new SizeRatio85x54(config), config);
                break;
            case DetectType.SecondaryCertificate:
                detectController = new LiveDetectController(this, new SizeNoScale(config), config);
                break;
            default:
                detectController = new BaseDetectController(this, new IdCardOverlay(config), config);
                break;
        }

        // A fresh tracker is made each time start completes; startLoading and setupViews add its
        // listeners afterwards.
        orientationController = new rotation.OrientationTracker();

        ViewUtils.setImmersiveMode(this);
        started = true;

        setupViews();

    }

    /**
     * Gathers the hint animation views into their own RotationAnimator so they turn with the
     * device, then hands off to scheduleCapture. A CGException from loading or showing an
     * animation propagates to setupViews, which finishes the activity with that error.
     */
    public final void startLoading() throws CGException {
        RotationAnimator loadingViews = new RotationAnimator();
        hintAnimator = new AnimationManager();

        // The detect hint is optional: a timeout of zero or less skips it, and scheduleCapture
        // tests the same condition before hiding it.
        if (config.getDetectHintAnimatedTimeout() > 0) {
            hintAnimator.load(AnimationManager.AnimationType.DetectHint, this, config.getDetectHintAnimatedTimeout());
            hintAnimator.show(AnimationManager.AnimationType.DetectHint);
            loadingViews.addTarget(hintAnimator.getAnimationView(AnimationManager.AnimationType.DetectHint));
        }

        // The loading animation is always loaded, with -1 passed as its timeout.
        hintAnimator.load(AnimationManager.AnimationType.TakePictureLoading, this, -1);
        hintAnimator.show(AnimationManager.AnimationType.TakePictureLoading);
        loadingViews.addTarget(hintAnimator.getAnimationView(AnimationManager.AnimationType.TakePictureLoading));

        // Config orientation 1 starts the views at 0 degrees and 0 starts them at 270; any other
        // value leaves the initial rotation unset.
        if (config.getOrientation() == 1) {
            loadingViews.animateTo(0);
        }
        if (config.getOrientation() == 0) {
            loadingViews.animateTo(270);
        }

        orientationController.addListener(loadingViews);

        scheduleCapture();
    }

    public final void setupViews() {
        // The camera view is handed to the controller before startLoading, because the delayed
        // task scheduled there calls startDetect on this same controller.
        detectController.setCameraView((CGCameraView) findViewById(R.id.camera_view));

        try {
            startLoading();
        } catch (CGException e) {
            ViewUtils.finishAndShowError(this, e.getErrorCode(), e.getMessage());
            return;
        }

        ImageButton cancelButton = (ImageButton) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SdkController.cancelDetect(DetectActivity.this);
            }
        });

        takePictureButton = (ImageButton) findViewById(R.id.take_picture_button);
        // Hidden until the delayed task in scheduleCapture shows it. That task runs after this
        // method returns, so takePictureButton is already assigned when the task reads it.
        takePictureButton.setVisibility(View.INVISIBLE);
        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detectController.takePicture();
            }
        });

        rotatableViews = new RotationAnimator();
        // Orientation 0 allows only 270 degrees, and orientation 1 allows 0 and 180; other values
        // leave the tracker's allowed set untouched.
        if (this.config.getOrientation() == 0) {
            this.orientationController.setAllowed(0, false);
            this.orientationController.setAllowed(180, false);
            this.orientationController.setAllowed(90, false);
            this.orientationController.setAllowed(270, true);
        }

        if (this.config.getOrientation() == 1) {
            this.orientationController.setAllowed(0, true);
            this.orientationController.setAllowed(180, true);
            this.orientationController.setAllowed(90, false);
            this.orientationController.setAllowed(270, false);
        }
        rotatableViews.addTarget(takePictureButton);
        rotatableViews.addTarget(cancelButton);
        if (config.getOrientation() == 1) {
            rotatableViews.animateTo(0);
        }
        if (config.getOrientation() == 0) {
            rotatableViews.animateTo(270);
        }

        // The controller follows the tracker alongside the buttons, so it learns each allowed
        // orientation change too.
        orientationController.addListener(rotatableViews);
        orientationController.addListener(detectController);

        // The guide layout is found by resource name at runtime through ViewUtils rather than
        // through an R constant.
        int size = ViewUtils.getResourceId(this, "id", "orientationGuideLinearLayout");
        orientationGuide = (LinearLayout) findViewById(size);
        orientationGuide.setBackgroundColor(ViewUtils.parseColor("#4C000000"));
        OrientationGuide guideController = new OrientationGuide(orientationGuide, this, config);
        // The same button_panel layout is passed as both arguments.
        OrientationViews buttonPanel = new OrientationViews((RelativeLayout) findViewById(R.id.button_panel), (RelativeLayout) findViewById(R.id.button_panel));
        // Kept apart from orientationController: this handler only drives the orientation guide
        // and the button panel, and only when the guide is enabled.
        final OrientationTracker orientationHandler = new OrientationTracker(guideController, buttonPanel, config);

        // Not enabled here; onResume enables it, and onPause and onDestroy disable it.
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The raw angle always reaches the tracker, while the guide update below depends
                // on the config.
                orientationController.onOrientationChanged(orientation);

                if (config.isOrientationGuideEnable()) {
                    orientationHandler.update(orientation);
                }
            }
        };
    }

    /**
     * Both hints are hidden at once. After the photograph loading timeout, given in seconds (3
     * gives 3000 ms), the loading animation stops, the capture button appears and detection
     * starts, unless the page has been destroyed by then.
     */
    public void scheduleCapture() throws CGException {

        if (config.getDetectHintAnimatedTimeout() > 0) {
            hintAnimator.hide(AnimationManager.AnimationType.DetectHint);
        }
        hintAnimator.hide(AnimationManager.AnimationType.TakePictureLoading);
        // The delayed task is posted on the loading animation view, so it runs on the UI thread
        // once the configured delay has passed.
        hintAnimator.getAnimationView(AnimationManager.AnimationType.TakePictureLoading).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A page left before the delay ends has released its controller in onDestroy.
                if (isDestroyed()) {
                    return;
                }
                // run cannot throw a checked exception, so a failed hide is only logged, and the
                // button and detection still start.
                try {
                    hintAnimator.hide(AnimationManager.AnimationType.TakePictureLoading);
                } catch (CGException e) {
                    CGLogger.e("stop animation [" + AnimationManager.AnimationType.TakePictureLoading + "] fail: " + e.getMessage());
                }
                takePictureButton.setVisibility(View.VISIBLE);

                // Detection begins only here, after the capture button has become visible.
                detectController.startDetect();
            }
        }, config.getPhotographLoadingTimeout() * 1000);

    }
}
