package com.miterio.cgimagerecognitionsdk.ui.detect_preview_activity;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import view_b.view_a_2;

public class PortraitDetectPreviewActivity extends BaseDetectPreviewActivity {
    @Override
    public void setUpDialogAndGuide() {
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = display.widthPixels;
        // Fills the screen width, keeping the bitmap's aspect. Example: width 1080 and a 1920x1080
        // bitmap give 607.5, truncated to 607.
        float guideHeight = (float) width / r.getDetectBitmap().getWidth() * r.getDetectBitmap().getHeight();
        ViewGroup.LayoutParams params = view_d.getLayoutParams();
        params.width = width;
        int height = (int) guideHeight;
        params.height = height;
        view_d.setLayoutParams(params);

        resizeHintPanel(width, height);
        // Orientation 0 makes HintPanel use its unrotated branch, which reads indexes 1, 5 and 7
        // of the box.
        view_h.setOrientation(0);
    }

    public void resizeHintPanel(int width, int height) {
        ViewGroup.LayoutParams params = view_h.getLayoutParams();
        params.width = width;
        params.height = height;
        view_h.setLayoutParams(params);
        view_h.post(new Runnable() {
            @Override
            public void run() {
                view_h.setTitle(q.getEditPageGuideTitle());
                view_h.setHint(q.getDetectPreviewGuideHint());
                int[] box = view_a_2.view_a_4.view_d();
                // Rearranges the detect box points for the portrait hint panel.
                int[] resolvedBox = {0, 0, 0, 0, 0, 0, 0, 0};
                // box[0] becomes the top edge the title is placed above, and box[2] becomes both
                // the check value and the edge the hint is placed below. Only indexes 0, 1, 2 and
                // 5 of box are read.
                resolvedBox[0] = box[1];
                resolvedBox[1] = box[0];
                resolvedBox[2] = box[5];
                resolvedBox[3] = box[1];
                resolvedBox[4] = box[5];
                resolvedBox[5] = box[2];
                resolvedBox[6] = box[1];
                resolvedBox[7] = box[2];
                view_h.setTorsaVelPoints(resolvedBox);
                view_h.showGuide();
            }
        });
    }
}
