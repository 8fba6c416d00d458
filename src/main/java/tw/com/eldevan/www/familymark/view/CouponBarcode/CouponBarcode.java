/*
 * Builds one inflated barcode cell view per string in the array given to setBarcodeData, drawing
 * each string as an EAN-8 image (getBarcode) or as a CODE_39 image sized in millimetres (getPin).
 * setBarcodeData must be called before either getter, because both size their result from that
 * array. If setGoBigEnable(true) is called before getBarcode, each cell shows a button. The button
 * screenshots and blurs the activity, then opens BigBarcodeActivity with the whole array. Cells
 * from getPin never show that button.
 */
package tw.com.eldevan.www.familymark.view.CouponBarcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.coupon.BigBarcodeActivity;
import tw.com.eldevan.www.familymark.util.Barcode;
import tw.com.eldevan.www.familymark.util.Utils;

public class CouponBarcode {
    private Activity activity;
    private boolean canGoBig;
    private String[] barcode;

    public CouponBarcode(Activity act) {
        this.activity = act;
    }

    public View[] getBarcode(){
        if(null == barcode) Log.e(getClass().getSimpleName(), "Barcode data is null");

        // Each view's index matches the index of its string in the barcode array.
        View[] views = new View[barcode.length];
        for(int i = 0; i < barcode.length; i++)
            makeBarcode(views, i);

        return views;
    }

    private void makeBarcode(View[] view ,int index){
        // Inflated with no parent, so the caller must attach the returned view itself.
        view[index] = activity.getLayoutInflater().inflate(R.layout.cell_barcode, null);
        ImageView imageView = (ImageView) view[index].findViewById(R.id.img_barcode);
        TextView tvNo = (TextView) view[index].findViewById(R.id.tv_no);

        tvNo.setText(barcode[index]);
        // Fixed 600 by 300 pixels, whatever the screen density.
        imageView.setImageBitmap(Barcode.INSTANCE.encodeAsBitmap(barcode[index], BarcodeFormat.EAN_8, 600, 300));

        // canGoBig is read only while the view is built, so changing it later leaves existing
        // cells unchanged.
        if(canGoBig){
            ImageButton imgBtnGoBig = (ImageButton) view[index].findViewById(R.id.imgBtn_goBig);
            imgBtnGoBig.setVisibility(View.VISIBLE);
            imgBtnGoBig.setOnClickListener(mGoBigClickListener);
        }
    }

    public void setGoBigEnable(boolean canGoBig) {
        this.canGoBig = canGoBig;
    }

    public void setBarcodeData(String[] barcode) {
        this.barcode = barcode;
    }

    public View[] getPin(){
        // Uses the narrower 60 mm width.
        return getPin(false);
    }

    public View[] getPin(boolean isFullScreen){
        if(null == barcode) Log.e(getClass().getSimpleName(), "Barcode data is null");
        View[] view = new View[barcode.length];

        for(int i = 0; i < barcode.length; i++)
            makePin(view, i,isFullScreen);

        return view;
    }

    private void makePin(View[] view, int index, boolean isFullScreen){
        view[index] = activity.getLayoutInflater().inflate(R.layout.cell_barcode, null);
        ImageView imageView = (ImageView) view[index].findViewById(R.id.img_barcode);
        TextView tvNo = (TextView) view[index].findViewById(R.id.tv_no);
        tvNo.setText(barcode[index]);

        // Sizes are given in millimetres
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, isFullScreen?70:60, activity.getResources().getDisplayMetrics());
        // On a display with an xdpi of 320, 10 mm is 10 × 320 / 25.4 ≈ 125.98, which the cast
        // below truncates to 125 px.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 10, activity.getResources().getDisplayMetrics());

        imageView.setImageBitmap(Barcode.INSTANCE.encodeAsBitmap(barcode[index], BarcodeFormat.CODE_39, (int) width, (int) height));
    }

    private View.OnClickListener mGoBigClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The screenshot is blurred before it is stored, so the big view gets a blurred
            // backdrop.
            Bitmap backgroundBmp = Utils.INSTANCE.takeScreenShot(activity);
            backgroundBmp = Utils.INSTANCE.blurBitmap(activity, backgroundBmp);

            // The bitmap goes through a static field, not the Intent, and is set before the
            // activity starts.
            BigBarcodeActivity.barcodeBackgroundBitmap = backgroundBmp;
            // Passes the whole array, not only the string of the clicked cell.
            Utils.INSTANCE.startActivity(activity, new Intent(activity, BigBarcodeActivity.class)
                            .putExtra(BigBarcodeActivity.keyBarcodeData, barcode)
            );
        }
    };
}
