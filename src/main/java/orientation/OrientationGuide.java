/*
 * Shows or hides a full-screen prompt to turn the device, made of an arrow image, a hint text and
 * a cancel button, and swaps it with the camera views detect_box, hint_panel and animation_view.
 * The constructor resolves views by name through ViewUtils.getResourceId and reads the real
 * display size once. rotateGuide sizes the prompt from that stored size. showGuide shows the
 * prompt and hides the camera views, while showCamera, showCameraOnly and resetLayout each make
 * the identical reverse change. The cancel button stops detection through
 * SdkController.cancelDetect.
 */
package orientation;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miterio.cgimagerecognitionsdk.R;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

import config.ConfigHolder;
import controller.SdkController;
import viewutil.ViewUtils;

/**
 * Manages the orientation guide UI element
 */
public class OrientationGuide {
    public Activity activity;
    public LinearLayout layout;
    public SDKConfig config;
    public ImageView arrowImage;
    public TextView hintText;
    public ImageButton cancelButton;
    /**
     * Filled once in the constructor and never refreshed, so rotateGuide keeps using the display
     * size read at that time.
     */
    public DisplayMetrics metrics;

    public OrientationGuide(LinearLayout layout, Activity activity, SDKConfig config) {
        this.layout = layout;
        // The arrow and hint are searched inside layout, but the cancel button is searched in the
        // whole activity, so it may sit outside layout.
        this.arrowImage = layout.findViewById(ViewUtils.getResourceId(activity, "id", "orientationGuideFrame"));
        this.hintText = this.layout.findViewById(ViewUtils.getResourceId(activity, "id", "orientationGuideTextView"));
        this.activity = activity;
        this.config = config;
        
        this.cancelButton = activity.findViewById(ViewUtils.getResourceId(activity, "id", "cancel_button_orientation"));
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is read when the click happens, through the static accessor below.
                SdkController.cancelDetect(getActivity(OrientationGuide.this));
            }
        });
        
        metrics = new DisplayMetrics();
        // getRealMetrics gives the full display size without subtracting system bars.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
    }

    public static Activity getActivity(OrientationGuide guide) {
        return guide.activity;
    }
    
    public void showCamera() {
        layout.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.detect_box).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.hint_panel).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.animation_view).setVisibility(View.VISIBLE);
    }
    
    public void rotateGuide() {
        layout.setOrientation(LinearLayout.HORIZONTAL);

        ViewGroup.LayoutParams arrowParams = arrowImage.getLayoutParams();
        // The arrow takes the width left beside a square whose side is the screen height, so a
        // 2400 by 1080 display gives 1320 by 1080.
        arrowParams.width = metrics.widthPixels - metrics.heightPixels;
        arrowParams.height = metrics.heightPixels;
        arrowImage.setLayoutParams(arrowParams);
        arrowImage.setRotation(-90);

        ViewGroup.LayoutParams hintParams = hintText.getLayoutParams();
        // The hint becomes a square whose side is the screen height, 1080 by 1080 in the same
        // example.
        hintParams.width = hintParams.height = metrics.heightPixels;
        hintText.setLayoutParams(hintParams);
    }
    
    /**
     * Performs the same steps as showCamera and resetLayout.
     */
    public void showCameraOnly() {
        layout.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.detect_box).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.hint_panel).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.animation_view).setVisibility(View.VISIBLE);
    }
    
    public void showGuide() {
        arrowImage.setImageDrawable(ConfigHolder.getDrawable(activity));
        hintText.setText(config.getScreenOrientationHint());
        // A 270-degree turn, the same turn as the arrow's -90.
        hintText.setRotation(270);
        
        layout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.detect_box).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.hint_panel).setVisibility(View.INVISIBLE);
        // GONE, unlike the INVISIBLE views above, also releases the animation's layout space until
        // a reverse method sets it back to VISIBLE.
        activity.findViewById(R.id.animation_view).setVisibility(View.GONE);
    }
    
    public void resetLayout() {
        layout.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.detect_box).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.hint_panel).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.animation_view).setVisibility(View.VISIBLE);
    }
}
