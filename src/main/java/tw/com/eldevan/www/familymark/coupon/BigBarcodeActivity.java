/*
 * Shows a coupon barcode full screen in its own activity. The caller puts a string array under
 * keyBarcodeData in the intent extras and may set the static barcodeBackgroundBitmap before
 * starting it. onCreate reads both, builds a CouponBarcode from the strings and appends the views
 * it returns to ll_main. A boolean "pin" extra picks the layout: true forces landscape and adds
 * the pin views with scroll arrows, while false hides the arrows and adds the barcode views.
 */
package tw.com.eldevan.www.familymark.coupon;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.com.eldevan.www.familymark.InteractiveScrollView;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CouponBarcode.CouponBarcode;

public class BigBarcodeActivity extends Activity {

    /**
     * Static, so it is shared by every instance and outlives any one activity. This class never
     * assigns it a bitmap; it only reads it in onCreate and clears it in onDestroy.
     */
    public static Bitmap barcodeBackgroundBitmap;
    public static String keyBarcodeData = "keyBarcodeData";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static reference lets the bitmap be collected once the screen closes. A
        // later launch shows no background unless the caller sets it again.
        barcodeBackgroundBitmap = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_barcode);
        Utils.INSTANCE.brightness(this, 1.0f);

        Bundle args = getIntent().getExtras();
        // getExtras returns null for an intent without extras, so callers must always supply this
        // array.
        String[] barcodeData = args.getStringArray(keyBarcodeData);

        ImageView imgBg = findViewById(R.id.img_bg);
        imgBg.setImageBitmap(barcodeBackgroundBitmap);

        findViewById(R.id.imgBtn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CouponBarcode couponBarcode = new CouponBarcode(this);
        couponBarcode.setBarcodeData(barcodeData);

        LinearLayout llMain = findViewById(R.id.ll_main);
        Bundle extras = getIntent().getExtras();
        if (extras.getBoolean("pin", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) findViewById(R.id.imgBtn_cancel).getLayoutParams();
            // For the landscape layout, this pins the close button to the bottom edge of its
            // RelativeLayout parent; the value 1 is RelativeLayout.TRUE.
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

            View[] views = couponBarcode.getPin(true);
            for (View v : views) {
                llMain.addView(v);
            }

            final View mTopArrow = findViewById(R.id.TopArrow);
            final View mBottomArrow = findViewById(R.id.BottomArrow);
            InteractiveScrollView sv = findViewById(R.id.ScrollView);
            // Each arrow switches to its end image when the scroll view reports that edge. Both
            // arrows return to their normal images on any scroll change.
            sv.setOnScrollListener(new InteractiveScrollView.OnScrollListener() {
                @Override
                public void onBottomReached() {
                    mBottomArrow.setBackgroundResource(R.mipmap.arrow_down_end);
                }
                @Override
                public void onTopReached() {
                    mTopArrow.setBackgroundResource(R.mipmap.arrow_up_end);
                }
                @Override
                public void onScrollChanged() {
                    mTopArrow.setBackgroundResource(R.mipmap.arrow_up);
                    mBottomArrow.setBackgroundResource(R.mipmap.arrow_down);
                }
            });
        } else {
            findViewById(R.id.TopArrow).setVisibility(View.GONE);
            findViewById(R.id.BottomArrow).setVisibility(View.GONE);

            View[] views = couponBarcode.getBarcode();
            for (View v : views) {
                llMain.addView(v);
            }
        }
    }
}
