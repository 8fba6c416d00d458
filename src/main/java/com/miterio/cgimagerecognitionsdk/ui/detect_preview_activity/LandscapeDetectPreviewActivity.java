/*
 * Sizes the landscape preview so the detect bitmap fills the screen height. After layout, it sizes
 * the hint panel beside the button panel and starts rotation animations on the screen's views.
 * Work that needs measured sizes is posted to views: the button panel's measured width decides the
 * hint panel's width. The hint panel's own post then loads the title, hint and raw box points
 * before showing the guide.
 */
package com.miterio.cgimagerecognitionsdk.ui.detect_preview_activity;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miterio.cgimagerecognitionsdk.R;

import controller.SdkController;
import rotation.RotationAnimator;

public class LandscapeDetectPreviewActivity extends BaseDetectPreviewActivity {
    @Override
    public void setupDetectView() {
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        final int screenHeight = display.heightPixels;
        final int navigationAwareWidth = getNavigationAwareWidth(display);

        // Width comes from the aspect ratio at full screen height: a screen 1080 px tall and a
        // 4000 x 3000 bitmap give 1080 / 3000 * 4000 = 1440. Orientation 0 swaps the bitmap sides,
        // giving 810.
        float guideWidth = (float) screenHeight / cgImage.getDetectBitmap().getHeight() * cgImage.getDetectBitmap().getWidth();
        if (config.getOrientation() == 0) {
            guideWidth = (float) screenHeight / cgImage.getDetectBitmap().getWidth() * cgImage.getDetectBitmap().getHeight();
        }

        final float previewWidth = guideWidth;
        ViewGroup.LayoutParams params = detectResultImageView.getLayoutParams();
        params.width = (int) previewWidth;
        params.height = screenHeight;

        final RelativeLayout buttonPanel = findViewById(R.id.button_panel);
        buttonPanel.post(new Runnable() {
            @Override
            public void run() {
                int panelWidth = buttonPanel.getWidth();
                // If the panel plus the preview would reach the navigation-aware width, the hint
                // panel takes what is left beside the buttons. Width 2340, panel 300 and preview
                // 2200 give 2040; a preview of 1440 keeps 1440.
                int width = (panelWidth + previewWidth) >= navigationAwareWidth ? navigationAwareWidth - panelWidth : (int) previewWidth;
                resizeHintPanel(width, screenHeight);
            }
        });

        detectResultImageView.setLayoutParams(params);

        detectResultImageView.post(new Runnable() {
            @Override
            public void run() {

                // Runs after the preview has laid out at its new size, passing the bundle's
                // rotation and the six views to animate.
                new RotationAnimator().animateTargets(
                        SdkController.bundle.getRotation(),
                        new Object[]{
                                hintPanel,
                                reshotButton,
                                finishButton,
                                cancelButton,
                                detectResultImageView,
                                adjustBoxImageView
                        }
                );
            }
        });
    }

    public final int getNavigationAwareWidth(DisplayMetrics display) {
        final Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such dimension, which leaves the bar
        // height at 0.
        final int resourceNameID = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = 0;

        if (resourceNameID > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(resourceNameID);
        }

        int navigationBarWidth = hasNavigationBar(getResources()) ? navigationBarHeight : 0;
        return display.widthPixels + navigationBarWidth;
    }

    public final boolean hasNavigationBar(Resources resources) {
        final int resourceNameID = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // Both the resource lookup and its value must succeed; a missing resource counts as no
        // bar.
        return resourceNameID > 0 && resources.getBoolean(resourceNameID);
    }

    public final void resizeHintPanel(int width, final int height) {
        ViewGroup.LayoutParams params = hintPanel.getLayoutParams();
        params.width = width;
        params.height = height;
        hintPanel.setLayoutParams(params);
        hintPanel.post(new Runnable() {
            @Override
            public void run() {
                hintPanel.setTitle(config.getEditPageGuideTitle());
                hintPanel.setHint(config.getDetectPreviewGuideHint());
                // Points are passed through unchanged. If the panel's orientation is 90 or 270,
                // the guide reads indices 0 and 2; otherwise it reads 1, 5 and 7.
                hintPanel.setTorsaVelPoints(SdkController.bundle.getPoints());
                hintPanel.showGuide();
            }
        });
    }
}
