/*
 * Drives a landscape camera screen that guides the user to place a document inside an on-screen
 * box. The constructor wires up the box view, the hint panel and a Detector. setCameraView must
 * then supply the camera view, and it registers this object as the camera listener. Once layout
 * settles after onCameraViewStart, the camera view is sized to the screen height and the
 * BoxCalculator builds the guide region, whose points are shared with the Detector, the box view
 * and the hint panel. Rotation callbacks re-orient both overlays and the preview, while subclasses
 * supply frame processing, capture and refresh.
 */
package controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.miterio.cgcameraview.camera_implementation.BaseCamera;
import com.miterio.cgcameraview.camera_view.CGCameraView;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitionsdk.R;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.cgimagerecognitionsdk.ui.detect_activity.TorsaVelView;
import com.miterio.cgimagerecognitionsdk.ui.detect_activity.HintPanel;
import com.miterio.loggercore.CGLogger;

import detect.DetectFrame;
import detect.Detector;
import torsavel.BoxCalculator;
import rotation.OrientationListener;
import viewutil.ViewUtils;

/**
 * Abstract base for the detect screens: every preview frame goes through processFrame, and
 * subclasses implement capture and refresh on top of the shared layout and guide setup.
 */
public abstract class DetectController implements BaseCamera.CameraListener, OrientationListener {

    public Activity activity;

    /** 相機畫面可用的橫向寬度，需於 layout 後重新計算*/
    public int layoutWidth;

    public CGCameraView cameraView;
    /**
     * Preview rotation in degrees. setCameraView sets it to 0 for config orientation 1 and to 270
     * for orientation 0, and onRotationChanged replaces it with the UI rotation.
     */
    public float rotation = 0f;
    /**
     * Created in the constructor; it holds the guide region once updateTorsaVel has run, and it
     * becomes ready only through startDetect.
     */
    public Detector detector;
    /** SDK 配置*/
    public SDKConfig config;

    /**
     * 引導區域計算
     */
    public BoxCalculator boxCalculator;
    /** 引導區域 View*/
    public TorsaVelView torsaVelView;
    /** 提示訊息*/
    public HintPanel hintPanel;
    /** 上次對焦時間*/
    public long lastFocusTime = 0l;
    /** 對焦間隔時間*/
    public long focusInterval = 350l;

    /**
     * The activity's layout must contain the detect_box and hint_panel views. The calculator
     * serves both as the guide-region factory and as an extra drawer on the box view.
     */
    public DetectController(Activity activity, BoxCalculator calculator, SDKConfig config){
        this.activity = activity;
        this.config = config;

        //引導區域
        torsaVelView = activity.findViewById(R.id.detect_box);
        boxCalculator = calculator;
        torsaVelView.setExtraDraw(calculator);

        //引導區域檢測器
        detector = new Detector();

        //提示訊息
        hintPanel = activity.findViewById(R.id.hint_panel);
        //讓 hint_panel 可以接收點擊事件，解決 camera_view 被 hint_panel 遮住的狀況
        hintPanel.setClickable(true);
        // Taps on the hint panel, which covers the camera view, become focus requests at the tap
        // point. A request within focusInterval (350 ms by default) of the previous focus is
        // dropped, so a tap 200 ms after a focus does nothing.
        hintPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_UP){
                    CGCameraView cameraView = activity.findViewById(ViewUtils.getResourceId(activity, "id", "camera_view"));

                    if(System.currentTimeMillis() - lastFocusTime >= focusInterval){
                        cameraView.doFocus(event.getX(), event.getY(), cameraView.getPreviewWidth(), cameraView.getPreviewHeight());
                        lastFocusTime = System.currentTimeMillis();
                    }
                }

                // Returning false leaves the event unconsumed here, so the panel's own click
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public void onCameraViewStart() {
        // Portrait returns before any sizing or guide setup, so the guide region is only built in
        // landscape.
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT){
            CGLogger.i("目前Activity方向為直向，不顯示偵測畫面");
            return;
        }

        setupCameraSize(activity);
        torsaVelView.setConfig(config);

        //設定提示文字
        if(config.getDetectHintAnimatedTimeout() == 0){
            // When the animated-hint timeout is 0, the box view is told to show the auto-detect
            // timeout hint after the display timeout.
            torsaVelView.showMessageAfter(config.getDetectHintDisplayTimeout(), config.getAutoDetectTimeoutHint());
        }

    }

    @Override
    public void onCameraViewStop() {

    }

    @Override
    public void onCameraViewFail(Exception exception) {
        // A camera failure ends the activity with error code 25001 and the exception message.
        ViewUtils.finishAndShowError(activity, 25001, exception.getMessage());
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        processFrame(data, width, height);
    }

    public abstract void processFrame(byte[] data, int width, int height);

    /**
     * 要設定該次要使用的 Activity
     */
    public abstract void setupActivity(Activity activity);

    /**
     * Must run before the camera starts. It initialises the view with the activity and sets the
     * starting rotation: orientation 1 gives LEFT and 0°, orientation 0 gives UP and 270°, and any
     * other value leaves both unchanged. Only after that does it register this controller as the
     * listener.
     */
    public void setCameraView(CGCameraView cameraView){
        this.cameraView = cameraView;
        cameraView.init(activity);

        //設定預覽畫面旋轉方向
        if(config.getOrientation() == 1){
            this.cameraView.setCameraRotation(BaseCamera.CGCameraOrientation.LEFT);
            rotation = 0f;
        }

        if (config.getOrientation() == 0){
            this.cameraView.setCameraRotation(BaseCamera.CGCameraOrientation.UP);
            rotation = 270f;
        }

        this.cameraView.addCameraListener(this);
    }

    public abstract void refresh();

    public abstract void takePicture();

    /**
     * From now on preview frames are searched, as soon as the detect box exists.
     */
    public void startDetect() {
        detector.setReady(true);
    }

    /**
     * The UI rotation replaces the stored rotation and is pushed to both overlays. The preview
     * turns only when the new angle matches the configured orientation: orientation 0 uses DOWN at
     * 90 and UP at 270, and orientation 1 uses RIGHT at 180 and LEFT at 0 or any unlisted angle.
     * Other pairs keep the current camera rotation, and configureTransform runs in every case.
     */
    @Override
    public void onRotationChanged(int activityRotation, int uiRotation) {
        this.rotation = uiRotation;

        //設定提示面板旋轉角度
        hintPanel.setOrientation(uiRotation);
        torsaVelView.setOrientation(uiRotation);

        // 設定 cameraView 旋轉方向
        switch (uiRotation) {
            case 90:
                if (config.getOrientation() == 0){
                    cameraView.setCameraRotation(BaseCamera.CGCameraOrientation.DOWN);
                }
                break;
            case 180:
                if (config.getOrientation() == 1){
                    cameraView.setCameraRotation(BaseCamera.CGCameraOrientation.RIGHT);
                }
                break;
            case 270:
                if (config.getOrientation() == 0){
                    cameraView.setCameraRotation(BaseCamera.CGCameraOrientation.UP);
                }
                break;
            default:
                if (config.getOrientation() == 1){
                    cameraView.setCameraRotation(BaseCamera.CGCameraOrientation.LEFT);
                }
                break;
        }

        cameraView.configureTransform();
    }

    /**
     * Resets the box view, stops the camera view and drops the activity reference; methods that
     * read activity must not be called after this.
     */
    public void release(){
        torsaVelView.reset();
        cameraView.disableView();
        activity = null;
    }

    /**
     * Reads navigation_bar_height and adds it to the reported width, so widthPixels 2220 with a
     * 120 px bar gives 2340. The bar counts as 0 when that resource is missing or
     * config_showNavigationBar is false.
     */
    public final int getNavigationBarAwareWidth(DisplayMetrics displayMetrics) {
        int navigationBarW = 0;

        Resources resources = activity.getResources();

        //取得 navigation bar 的高度
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarW = resources.getDimensionPixelSize(resourceId);
        }

        //系統設定不顯示 navigation bar 時，不計入其寬度
        if (navigationBarW > 0 && !hasNavigationBar(activity.getResources())) {
            navigationBarW = 0;
        }

        //計算 navigation bar 感知的螢幕寬
        return displayMetrics.widthPixels + navigationBarW;
    }

    public final boolean hasNavigationBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // A missing resource id (0) counts as no navigation bar.
        return id > 0 && resources.getBoolean(id);
    }

    public final void setupCameraSize(Activity activity){
        //取得螢幕長寬
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = getNavigationBarAwareWidth(displayMetrics);

        //透過設定相機高度=螢幕高度，依預覽比例縮放出相機寬度
        float cameraWidth = (float)screenHeight / (float)cameraView.getPreviewHeight() * (float)cameraView.getPreviewWidth();

        //設定相機View長寬，相機的內容將會依據長寬做縮放
        ViewGroup.LayoutParams layoutParams = cameraView.getLayoutParams();
        // For example, a 1080 px screen height and a 1920x1080 preview give 1080/1080*1920 = 1920
        // px. The box view receives the same params object, so its overlay covers the same area as
        // the preview.
        layoutParams.width = (int)cameraWidth;
        layoutParams.height = screenHeight;
        cameraView.setLayoutParams(layoutParams);
        torsaVelView.setLayoutParams(layoutParams);

        CGLogger.i("set camera view width and height: " + cameraWidth + "," + screenHeight);

        final RelativeLayout buttonPanel = activity.findViewById(R.id.button_panel);

        //等 buttonPanel 與相機 view layout 完成後，再計算相機可用寬度
        buttonPanel.post(new Runnable() {
            @Override
            public void run() {
                // The nested post waits for the camera view's own layout pass after the button
                // panel's, so the widths read below are measured sizes rather than requested
                // params.
                cameraView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 此時相機 view 長寬已經確定
                        int cameraViewWidth = cameraView.getWidth();
                        int buttonPanelWidth = buttonPanel.getWidth();
                        // With screenWidth 2340, a 1920 px camera and a 300 px panel fit (2220 <
                        // 2340), so layoutWidth stays 1920. With a 500 px panel the total is 2420
                        // >= 2340, so layoutWidth becomes 1840.
                        if (cameraViewWidth + buttonPanelWidth >= screenWidth) {
                            //當右側 button panel 被壓縮時，水平置中的相機尺寸會被取代成為螢幕寬 - button panel 的寬
                            layoutWidth = screenWidth - buttonPanelWidth;
                        } else {
                            //螢幕剩餘區域夠大，直接塞得下相機尺寸不用縮小
                            layoutWidth = cameraViewWidth;
                        }

                        // The frame carries the usable width, the full view size and the preview
                        // size, and the BoxCalculator places the guide region from these.
                        DetectFrame frame = new DetectFrame();
                        frame.setLayoutWidth(layoutWidth);
                        frame.setLayoutHeight(cameraView.getHeight());
                        frame.setViewWidth(cameraView.getWidth());
                        frame.setViewHeight(cameraView.getHeight());
                        frame.setPreviewWidth(cameraView.getPreviewWidth());
                        frame.setPreviewHeight(cameraView.getPreviewHeight());
                        updateTorsaVel(frame);

                        // The guide region and preview size go to the box view, and the Detector
                        // then receives the points the box view reports back, so both work from
                        // the same set.
                        torsaVelView.setTorsaVelPoints(detector.getTorsaVel(),
                                cameraView.getPreviewWidth(),
                                cameraView.getPreviewHeight());
                        detector.setPoints(torsaVelView.getTorsaVelPoints());

                        // The hint panel is sized to the usable width rather than the full camera
                        // view width.
                        showHint(layoutWidth, screenHeight, detector.getTorsaVel());

                    }
                });
            }
        });
    }

    /**
     * 產生引導區域
     */
    public final void updateTorsaVel(DetectFrame frame){

        //還沒產生
        if(detector.getTorsaVel() == null){
            // Only the first call creates a region; each later layout pass keeps the existing one.
            detector.setTorsaVel(boxCalculator.createTorsaVel(frame));
        }

    }

    /**
     * 停止相機預覽
     */
    public void pauseCamera(){
        // cameraView stays null until setCameraView runs, so calls made before it do nothing.
        if(cameraView != null){
            cameraView.disableView();
        }
    }

    public void resumeCamera(){
        if(cameraView != null){
            cameraView.enableView();
        }
    }

    public void showTimeoutHint(){
        hintPanel.setHint(config.getDetectGuideTimeoutHint());
    }

    /**
     * Sizes the hint panel to the container and, after its layout, fills in the title, hint and
     * guide points from the box view. The Lottie view must use RelativeLayout params and is
     * centred through its top-left margins. For example, a 1840x1080 container and a 200x200
     * animation give margins of 820 and 440.
     */
    public final void showHint(int containerWidth, int containerHeight, TorsaVel torsaVel ){
        ViewGroup.LayoutParams layoutParams = hintPanel.getLayoutParams();
        layoutParams.width = containerWidth;
        layoutParams.height = containerHeight;
        hintPanel.setLayoutParams(layoutParams);

        //面板 layout 完成後，更新提示文字
        hintPanel.post(new Runnable() {
            @Override
            public void run() {

            hintPanel.setTitle(config.getDetectGuideTitle());
            hintPanel.setHint(config.getDetectGuideHint());

            //更新文字面板的引導區
            hintPanel.setTorsaVelPoints(torsaVelView.getTorsaVelPoints());

            hintPanel.showGuide();
            }
        });

        LottieAnimationView aniView = activity.findViewById(R.id.animation_view);
        ViewGroup.LayoutParams lottieLayoutParams = aniView.getLayoutParams();
        ((RelativeLayout.LayoutParams) lottieLayoutParams).setMargins((containerWidth - lottieLayoutParams.width)/2, (containerHeight - lottieLayoutParams.height)/2, 0 , 0);
        aniView.setLayoutParams(lottieLayoutParams);
    }
}
