/*
 * Full-screen enlarged view of a coupon's barcode or PIN boxes, drawn over a background bitmap
 * handed over through a static field. The launching intent supplies the barcode strings and a pin
 * flag. With the flag set, the screen turns landscape, moves the close button to the bottom and
 * shows scroll arrows that track the scroll position. Otherwise it hides the arrows and shows
 * barcode views. Screen brightness is set to full on creation.
 */
package tw.com.eldevan.www.familymark.myCoupon;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.com.eldevan.www.familymark.CustomView.CouponBarcode.CouponBarcode;
import tw.com.eldevan.www.familymark.InteractiveScrollView;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.util.Utils;

public class BigBarcodeActivity extends Activity {       //ACTIVITY放大Barcode
    /**
     * Assigned by the caller just before this screen starts (MyCouponDetailActivity puts a blurred
     * screenshot here), then shown as the background and cleared in onDestroy.
     */
    public static Bitmap barcodeBackgroundBitmap;
    public static String keyBarcodeData = "keyBarcodeData";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the static reference keeps the bitmap from outliving the screen.
        barcodeBackgroundBitmap = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_barcode);
        Utils.INSTANCE.brightness(this, 1f);       //亮度最大
        // Requires extras holding a string array under keyBarcodeData; the boolean "pin" extra,
        // false by default, picks the layout below.
        String[] barcodeData= getIntent().getExtras().getStringArray(keyBarcodeData);

        //背景
        ImageView img_bg = (ImageView) findViewById(R.id.img_bg);
        img_bg.setImageBitmap(barcodeBackgroundBitmap);

        //關閉
        findViewById(R.id.imgBtn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //條碼
        CouponBarcode cb = new CouponBarcode(this);     //producing code
        cb.setBarcodeData(barcodeData);

        LinearLayout ll_main = (LinearLayout) findViewById(R.id.ll_main);
        if(getIntent().getExtras().getBoolean("pin",false)){        //如果是BigPIN
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);     //讓螢幕旋轉成橫的
            ((RelativeLayout.LayoutParams)findViewById(R.id.imgBtn_cancel).getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,1);     //將關閉按鈕放到下方

            View[] barcodeView = cb.getPin(true);
            for(View aBarcodeView:barcodeView){     //由於有多個數字框，所以用迴圈一個一個丟進 container裡面
                ll_main.addView(aBarcodeView);
            }

            final View mTopArrow        = findViewById(R.id.TopArrow);
            final View mBottomArrow     = findViewById(R.id.BottomArrow);
            final InteractiveScrollView mScrollView  = (InteractiveScrollView)findViewById(R.id.ScrollView);

            // Arrow images switch to their end variants when the top or bottom is reached, and
            // both revert on any scroll, hinting which way more content lies.
            mScrollView.setOnScrollListener(new InteractiveScrollView.OnScrollListener() {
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

        }else{                                                          //如果是BigBarcode
            findViewById(R.id.TopArrow).setVisibility(View.GONE);        //隱藏上方箭頭
            findViewById(R.id.BottomArrow).setVisibility(View.GONE);     //隱藏下方箭頭

            View[] barcodeView = cb.getBarcode();
            for(View aBarcodeView:barcodeView){     //由於有多個數字框，所以用迴圈一個一個丟進 container裡面
                ll_main.addView(aBarcodeView);
            }
        }
    }
}
