/*
 * Fits the detect bitmap to the full screen width and gives the hint panel the same size. It then
 * feeds the panel a reordered copy of the box points so the upright guide finds its anchors at the
 * indices it reads.
 */
package com.miterio.cgimagerecognitionsdk.ui.detect_preview_activity;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import controller.SdkController;

public class PortraitDetectPreviewActivity extends BaseDetectPreviewActivity {
    @Override
    public void setupDetectView() {
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = display.widthPixels;
        // A screen 1080 px wide and a 3000 x 4000 bitmap give 1080 / 3000 * 4000 = 1440 px of
        // height.
        float guideHeight = (float) width / cgImage.getDetectBitmap().getWidth() * cgImage.getDetectBitmap().getHeight();
        ViewGroup.LayoutParams params = detectResultImageView.getLayoutParams();
        params.width = width;
        int height = (int) guideHeight;
        params.height = height;
        detectResultImageView.setLayoutParams(params);

        resizeHintPanel(width, height);
        // Orientation is set here, but showGuide runs only in the posted task, so the first guide
        // draw already uses the upright layout.
        hintPanel.setOrientation(0);
    }

    public void resizeHintPanel(int width, int height) {
        ViewGroup.LayoutParams params = hintPanel.getLayoutParams();
        params.width = width;
        params.height = height;
        hintPanel.setLayoutParams(params);
        hintPanel.post(new Runnable() {
            @Override
            public void run() {
                hintPanel.setTitle(config.getEditPageGuideTitle());
                hintPanel.setHint(config.getDetectPreviewGuideHint());
                int[] box = SdkController.bundle.getPoints();
                // Rearranges the detect box points for the portrait hint panel.
                int[] resolvedBox = {0, 0, 0, 0, 0, 0, 0, 0};
                // box[0] lands at index 1, the title anchor. box[2] fills indices 5 and 7, so the
                // hint is centred below box[2] unless box[2] equals the panel height.
                resolvedBox[0] = box[1];
                resolvedBox[1] = box[0];
                resolvedBox[2] = box[5];
                resolvedBox[3] = box[1];
                resolvedBox[4] = box[5];
                resolvedBox[5] = box[2];
                resolvedBox[6] = box[1];
                resolvedBox[7] = box[2];
                hintPanel.setTorsaVelPoints(resolvedBox);
                hintPanel.showGuide();
            }
        });
    }
}
