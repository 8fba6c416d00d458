/*
 * Reuses the base result page for secondary certificates and skips its correction and credit-card
 * recognition. After the base onCreate, it switches to its own layout, marks the image as
 * SecondaryCertificate, binds the views again and sets up a modify button. The image shows the
 * static sourceBitmap unchanged when capture mode is 0 or keystone correction is turned off in the
 * config. Otherwise the modify button opens a dialog with one button per configured type, which
 * keystone-corrects sourceBitmap at the image's detect points through native code, and an "其他"
 * button that puts the uncorrected bitmap back. Dialog buttons are laid out in rows of up to
 * three.
 */
package com.miterio.cgimagerecognitionsdk.ui.detect_result_activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miterio.cgimagerecognitioncore.model.cgrect.CGRect;
import com.miterio.cgimagerecognitioncore.model.DetectType;
import com.miterio.externals.CGICoreMobile;

import java.util.ArrayList;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

import controller.SdkController;
import viewutil.ViewUtils;

/**
 * 次要證件結果介面
 */
public class DetectSecondaryCertificateResultActivity extends DetectResultActivity {

    /**
     * Static, so every instance of this page shows and corrects the same bitmap.
     */
    public static Bitmap sourceBitmap;
    /**
     * Created fresh on each modify tap; every type button dismisses it after its work.
     */
    public AlertDialog dialog;
    /**
     * Configured types in config order, then the "其他" button last; rebuilt each time the dialog
     * opens.
     */
    public ArrayList<Button> typeButtons;
    /**
     * Filled from config in setupModifyButton, which must run before buildTypeButtons iterates it.
     */
    public ArrayList<Integer> secondaryTypes;

    /**
     * Left empty so the base onCreate applies no keystone correction or credit-card recognition to
     * this image.
     */
    @Override
    public void correctImage() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate binds views on its own layout, so after the layout is replaced below,
        // initViews and setupListeners run again on the new views.
        super.onCreate(savedInstanceState);

        setContentView(ViewUtils.getResourceId(this,"layout","activity_secondary_certificate_detect_result"));

        // image stays null when the base onCreate finished early because the bundle or its image
        // was missing.
        if(image==null){
            return ;
        }
        image.setDetectType(DetectType.SecondaryCertificate);

        initViews();
        setupListeners();
        setupModifyButton();
    }

    /**
     * Codes 1, 2, 4, 5 and 6 have names; any other code, such as 3, falls through to "其他".
     */
    public final String getTypeName(int type) {
        String typeName = "其他";
        switch (type) {
            case 1:
                typeName = "身分證";
                break;
            case 2:
                typeName = "健保卡";
                break;
            case 4:
                typeName = "駕照";
                break;
            case 5:
                typeName = "機車行照";
                break;
            case 6:
                typeName = "汽車行照";
                break;
        }
        return typeName;
    }

    public final void buildTypeButtons() {
        validateTypes();
        // One slot more than the type count, for the trailing "其他" button.
        typeButtons = new ArrayList<>(secondaryTypes.size()+1);
        for (int type : secondaryTypes) {
            Button curButton = new Button(this);
            // Each button is 110 by 50 dp with 4 dp margins, converted with toPx.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(this.toPx(110), this.toPx(50));
            layoutParams.setMargins(this.toPx(4),this.toPx(4),this.toPx(4),this.toPx(4));
            curButton.setLayoutParams(layoutParams);

            curButton.setText(this.getTypeName(type));
            curButton.setTextColor(Color.WHITE);
            // The content description holds the numeric type and is parsed back in onClick; type 4
            // is stored as "4".
            curButton.setContentDescription(String.valueOf(type));
            curButton.setBackground(this.getDrawable(ViewUtils.getResourceId(this,"drawable","cg_button_style")));
            curButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Mat cropImage=new Mat(DetectSecondaryCertificateResultActivity.sourceBitmap.getHeight(), DetectSecondaryCertificateResultActivity.sourceBitmap.getWidth(), CvType.CV_8UC3);
                    Utils.bitmapToMat(DetectSecondaryCertificateResultActivity.sourceBitmap, cropImage);
                    // The native address lets the native call work on this Mat; the corrected
                    // pixels are then read back from cropImage.
                    long shootImg=cropImage.getNativeObjAddr();

                    CGRect pointRt=image.getDetectPoints();
                    // Corners are passed clockwise from the upper left, each cast to int, which
                    // truncates, so 12.7 becomes 12.
                    int x1= (int) pointRt.getLeftUpPoint().x,x2= (int) pointRt.getRightUpPoint().x,x3= (int) pointRt.getRightDownPoint().x,x4= (int) pointRt.getLeftDownPoint().x,
                            y1= (int) pointRt.getLeftUpPoint().y,y2= (int) pointRt.getRightUpPoint().y,y3= (int) pointRt.getRightDownPoint().y,y4= (int) pointRt.getLeftDownPoint().y;

                    // keystone-corrects the Mat's image for the chosen certificate type
                    CGICoreMobile.CardFrame_KeystoneCorrection(shootImg,x1,y1,x2,y2,x3,y3,x4,y4,Integer.valueOf(view.getContentDescription().toString()));

                    ImageView imageView = findViewById(ViewUtils.getResourceId(DetectSecondaryCertificateResultActivity.this,"id","detect_result_imageView"));

                    // Sized from the Mat after correction, so its size can differ from
                    // sourceBitmap's.
                    Bitmap bitmap =Bitmap.createBitmap(cropImage.width(), cropImage.height(), Bitmap.Config.ARGB_8888);
                    Utils.matToBitmap(cropImage,bitmap);

                    imageView.setImageBitmap(bitmap);
                    // Saved on the image so finish submits the corrected bitmap.
                    image.setDetectBitmap(bitmap);
                    dialog.dismiss();
                }
            });
            typeButtons.add(curButton);
        }

        // Has no content description; it puts back the uncorrected source bitmap.
        Button curButton = new Button(this);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(this.toPx(110), this.toPx(50));
        layoutParams.setMargins(this.toPx(4),this.toPx(4),this.toPx(4),this.toPx(4));
        curButton.setLayoutParams(layoutParams);

        curButton.setText("其他");
        curButton.setBackground(this.getDrawable(ViewUtils.getResourceId(this,"drawable","cg_button_style")));
        curButton.setTextColor(Color.WHITE);
        curButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView imageView = findViewById(ViewUtils.getResourceId(DetectSecondaryCertificateResultActivity.this,"id","detect_result_imageView"));
                imageView.setImageBitmap(DetectSecondaryCertificateResultActivity.sourceBitmap);
                image.setDetectBitmap(sourceBitmap);
                dialog.dismiss();
            }
        });
        typeButtons.add(curButton);
    }
    /**
     * Each value outside 1, 2, 4, 5 and 6, for example 3, calls finishAndShowError with code 25005
     * and the value in its message.
     */
    public final void validateTypes() {
        for (int type : secondaryTypes) {
            switch (type) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                    break;
                default:
                    ViewUtils.finishAndShowError(this, 25005,
                            "The secondary certificate type [" + type + "] can not be detected.");
            }
        }
    }
    /**
     * Fills rows of three while at least three buttons remain, then a last row of one or two. With
     * five buttons: indices 0 to 2 form a row; at index 3, 3+2<5 is false, so 3 and 4 share a row.
     * With four buttons, the last row holds only index 3.
     */
    public void addButtonRows(LinearLayout wrapContainer) {
        int buttonIdx = 0;
        while (buttonIdx < typeButtons.size()) {
            LinearLayout newSubContainer = new LinearLayout(this);
            newSubContainer.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout.LayoutParams wrapParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            newSubContainer.setLayoutParams(wrapParams);
            newSubContainer.setOrientation(LinearLayout.HORIZONTAL);

            newSubContainer.addView(typeButtons.get(buttonIdx));
            if (buttonIdx + 2 < typeButtons.size()) {
                newSubContainer.addView(typeButtons.get(buttonIdx + 1));
                newSubContainer.addView(typeButtons.get(buttonIdx + 2));
                buttonIdx += 3;
            } else {
                buttonIdx++;
                if (buttonIdx < typeButtons.size()) {
                    newSubContainer.addView(typeButtons.get(buttonIdx));
                    buttonIdx++;
                }
            }

            wrapContainer.addView(newSubContainer);
        }
    }

    public final int toPx(int dp) {
        // Scales by screen density and rounds: 110 dp at density 2.0 gives 220 px, and 4 dp at 1.5
        // gives 6 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setupModifyButton() {
        secondaryTypes = config.getSecondaryCertificates();

        ImageButton modifyBtn = findViewById(ViewUtils.getResourceId(this,"id","modify_button"));

        // The modify button is hidden, and the raw source bitmap is shown and saved, when capture
        // mode is 0 or keystone correction is off.
        if(SdkController.bundle.getCaptureMode() == 0 || !config.isSecondaryCertificateKeystoneCorrection()) {
            modifyBtn.setVisibility(View.GONE);

            ImageView imageView = findViewById(ViewUtils.getResourceId(this,"id","detect_result_imageView"));
            imageView.setImageBitmap(sourceBitmap);
            image.setDetectBitmap(sourceBitmap);
        }else {
            modifyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap inflates a new container and builds new buttons, since a view
                    // already attached to one parent cannot be added to another.
                    LayoutInflater li = LayoutInflater.from(getBaseContext());
                    LinearLayout confirmContainer=(LinearLayout) li.inflate(ViewUtils.getResourceId(DetectSecondaryCertificateResultActivity.this,"layout","secondary_certificate_modify"),null);

                    // Turns the dialog content to the bundle rotation before it is shown.
                    themeApplier.animateTargets(SdkController.bundle.getRotation(),confirmContainer);

                    LinearLayout verticalContainer =
                            confirmContainer.findViewById(ViewUtils.getResourceId(DetectSecondaryCertificateResultActivity.this,"id","detect_type_candidates_container"));
                    TextView dialogTextview=confirmContainer.findViewById(ViewUtils.getResourceId(DetectSecondaryCertificateResultActivity.this,"id","amend_detect_type_textView"));
                    // The hint text comes from the config.
                    dialogTextview.setText(config.getSecondaryCertificateAmendHint());
                    buildTypeButtons();
                    addButtonRows(verticalContainer);

                    AlertDialog.Builder builder = new AlertDialog.Builder(DetectSecondaryCertificateResultActivity.this);

                    builder.setView(confirmContainer);
                    dialog = builder.create();
                    dialog.show();
                }
            });
        }

        // Rotation is applied to the modify button in both branches, even when it is hidden.
        themeApplier.animateTargets(SdkController.bundle.getRotation(),modifyBtn);
    }
}
