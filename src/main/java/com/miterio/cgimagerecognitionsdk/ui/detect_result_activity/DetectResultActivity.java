/*
 * Shows the captured image so the user can accept it, discard it or take it again. onCreate reads
 * an SDKConfig from the JSON intent extra "config" and builds a working CGImage from
 * SdkController.bundle. It then runs correctImage, keeps a mutable copy of the detect bitmap,
 * binds the views and wires the buttons, so that order must hold. Finish hands the image to
 * SdkController.addImage, cancel calls cancelDetect, and reshot restores the copied bitmap before
 * opening page 2. The Back key is swallowed, so the buttons are the only way to leave.
 */
package com.miterio.cgimagerecognitionsdk.ui.detect_result_activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.DetectCore;
import com.miterio.cgimagerecognitioncore.model.DetectType;
import com.miterio.cgimagerecognitionsdk.R;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.loggercore.CGLogger;
import com.google.gson.GsonBuilder;

import guard.ClickGuard;
import rotation.RotationAnimator;

import controller.SdkController;
import viewutil.ViewUtils;

/**
 * 偵測結果顯示活動，可供使用者確認影像辨識結果。
 */
public class DetectResultActivity extends Activity {
    /**
     * Bound by initViews, which has to run before setupListeners reads them.
     */
    public ImageView resultImageView;
    public ImageButton finishButton;
    public ImageButton cancelButton;
    public ImageButton reshotButton;

    /**
     * Working image; correctImage and the background recognition thread may replace it with the
     * core's result.
     */
    public CGImage image;

    public SDKConfig config;

    /**
     * Mutable copy taken after correctImage, so reshot can put back the bitmap as it stood then.
     */
    public Bitmap detectBitmapCopy;

    /**
     * Shared by all three buttons to drop repeated taps.
     */
    public ClickGuard clickGuard;
    public RotationAnimator themeApplier;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detect_result);


        clickGuard = new ClickGuard();
        themeApplier = new RotationAnimator();


        String configString = getIntent().getStringExtra("config");

        // serializeNulls and disableHtmlEscaping change only how Gson writes JSON, so parsing here
        // behaves as with a default Gson.
        config = new GsonBuilder()
                .serializeNulls()
                .disableHtmlEscaping()
                .create()
                .fromJson(configString,SDKConfig.class);

        ViewUtils.setImmersiveMode(this);


        // Both checks stop onCreate before image is built, because every later step reads
        // SdkController.bundle and its image data.
        if(SdkController.bundle == null) {
            ViewUtils.finishAndShowError(this, 25001, "發生非預期錯誤，bundle未設置");
            return;
        }

        if(SdkController.bundle.getImage() == null) {
            ViewUtils.finishAndShowError(this,25001, "發生非預期錯誤，CGImage為空");
            return;
        }

        // Built only after both null checks above have passed.
        image = new CGImage(SdkController.bundle.getImage());

        // Must come before the copy below, so the copy holds the keystone-corrected bitmap when
        // capture mode is 0.
        correctImage();

        // copy(config, true) asks for a mutable bitmap with the same pixel config, separate from
        // the one reshot later recycles.
        detectBitmapCopy = image.getDetectBitmap().copy(image.getDetectBitmap().getConfig(),true);

        initViews();

        setupListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true marks Back as handled, so the activity stays open.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only the image view uses a generated id; the three buttons are resolved by name at runtime
     * through ViewUtils.getResourceId.
     */
    public void initViews(){
        resultImageView = findViewById(R.id.detect_result_imageView);
        finishButton = findViewById(ViewUtils.getResourceId(this,"id","finish_button"));
        cancelButton = findViewById(ViewUtils.getResourceId(this,"id","cancel_button"));
        reshotButton = findViewById(ViewUtils.getResourceId(this,"id","reshot_button"));
    }

    /**
     * Needs image and the views from initViews; it shows the current detect bitmap and logs its
     * width and height.
     */
    public void setupListeners() {
        Bitmap originBitmap = image.getDetectBitmap();
        CGLogger.d("DetectResultActivity", "result originBitmap: "+ originBitmap.getWidth()+","+originBitmap.getHeight());
        this.resultImageView.setImageBitmap(originBitmap);

        finishButton.setOnClickListener(v -> {
            if(clickGuard.isDoubleClick(v))return ;

            // Passes the possibly corrected working image, not the bundle's original.
            SdkController.addImage(DetectResultActivity.this.image, DetectResultActivity.this );

        });



        cancelButton.setOnClickListener(v -> {
            if(clickGuard.isDoubleClick(v))return ;

            SdkController.cancelDetect(DetectResultActivity.this);
        });

        reshotButton.setOnClickListener(v -> {
            if(clickGuard.isDoubleClick(v))return ;

            // The displayed bitmap is recycled before the saved copy takes its place; after that
            // it can no longer be drawn.
            DetectResultActivity.this.image.getDetectBitmap().recycle();
            DetectResultActivity.this.image.setDetectBitmap(detectBitmapCopy);

            // Opens page 2 through SdkController.
            SdkController.openPage(DetectResultActivity.this,2);

        });

        cancelButton.setImageResource(ViewUtils.getResourceId(this,"drawable","ic_cancel"));

        // Turns all four views to the bundle's rotation.
        themeApplier.animateTargets(SdkController.bundle.getRotation(),reshotButton,cancelButton,finishButton,resultImageView);


    }

    /**
     * Two paths. Any image that is not a credit card read by CGDetectCoreClient is only
     * keystone-corrected, and only when capture mode is 0. A CreditCard image from
     * CGDetectCoreClient is keystone-corrected under the same condition, then recognized on a
     * worker thread while a progress bar shows and finish and reshot are disabled.
     */
    public void correctImage() {

        // For example, a CreditCard image from a core other than CGDetectCoreClient makes the
        // first test false and the second true, so it takes this short path.
        if(image.getDetectType() != DetectType.CreditCard || image.getDetectCore() != DetectCore.CGDetectCoreClient) {
            if(SdkController.bundle.getCaptureMode() == 0){
                try {
                    image = SdkController.getCore().keystoneCorrection(image);
                } catch (CGException exception) {
                    // A correction error closes the page with the core's own code and message.
                    ViewUtils.finishAndShowError(this,exception.getErrorCode(), exception.getMessage());
                    return ;
                }
            }
            return ;
        }

        if(SdkController.bundle.getCaptureMode() == 0){
            //執行keystone
            try {
                image = SdkController.getCore().keystoneCorrection(image);
            } catch (CGException exception) {
                ViewUtils.finishAndShowError(this,exception.getErrorCode(), exception.getMessage());
            }


        }



        // Shown before the thread starts and hidden by the UI-thread callback below.
        LinearLayout progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        ImageButton finishBtn =findViewById(R.id.finish_button);
        finishBtn.setEnabled(false);

        ImageButton reshotBtn = findViewById(R.id.reshot_button);
        reshotBtn.setEnabled(false);


        // 信用卡辨識於背景執行，完成後恢復按鈕
        new Thread( () -> {

            try {
                // When a CGException is thrown, the stack trace is printed and image keeps its
                // keystone-corrected value.
                image =SdkController.getCore().creditCardRecognize(image);
            } catch (CGException e) {
                e.printStackTrace();
            }

            // View changes are posted to the main thread; the buttons are enabled again whether
            // recognition succeeded or failed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);

                    finishBtn.setEnabled(true);
                    reshotBtn.setEnabled(true);

                }
            });

        }).start();
    }


}
