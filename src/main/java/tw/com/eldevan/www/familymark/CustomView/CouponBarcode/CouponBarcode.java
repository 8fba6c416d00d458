/*
 * Turns an array of code strings into one inflated cell_barcode view per string, each showing the
 * text and a barcode bitmap. getBarcode makes EAN-8 bitmaps of 600 by 300 pixels, and getPin makes
 * CODE_39 bitmaps sized in millimetres. setBarcodeData must be called before either builder, since
 * both size their result array from it. If go-big is enabled before getBarcode, each of its cells
 * shows a button that opens BigBarcodeActivity.
 */
package tw.com.eldevan.www.familymark.CustomView.CouponBarcode;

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
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.util.Barcode;
import tw.com.eldevan.www.familymark.myCoupon.BigBarcodeActivity;

public class CouponBarcode {

	private Activity activity;
	private String[] barcode;
	/**
	 * Read only by makeBarcode, so it affects getBarcode results built after it is set, and never
	 * getPin.
	 */
	private boolean canGoBig;
	
	public CouponBarcode(Activity _activity) {
		activity = _activity;
	}
	
	public View[] getBarcode(){
		 if(this.barcode == null) {
            Log.e(getClass().getSimpleName(), "Barcode data is null");
		 }
		View[] barcodeView = new View[barcode.length];
		
		for(int i=0; i<barcode.length; i++){
			makeBarcode(barcodeView, i);
		}
		
		return barcodeView;
	}
	
	private void makeBarcode(View[] barcodeView, int i){
		ImageView img_barcode;
		TextView tv_no;
		barcodeView[i] = activity.getLayoutInflater().inflate(R.layout.cell_barcode, null);
		img_barcode = (ImageView) barcodeView[i].findViewById(R.id.img_barcode);
		tv_no = (TextView) barcodeView[i].findViewById(R.id.tv_no);
		tv_no.setText(barcode[i]);
		
		// An encoding failure is caught per cell: that cell keeps its text but shows no bitmap,
		// and the other cells are still built.
		try {
			Bitmap bitmap = Barcode.INSTANCE.encodeAsBitmap(barcode[i],
					BarcodeFormat.EAN_8, 600, 300);
			img_barcode.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(canGoBig){
			ImageButton imgBtn_goBig =  (ImageButton) barcodeView[i].findViewById(R.id.imgBtn_goBig);
			imgBtn_goBig.setVisibility(View.VISIBLE);
			imgBtn_goBig.setOnClickListener(mGoBigClickListener);
		}
	}
	
	private View.OnClickListener mGoBigClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The blurred screenshot goes into a static field before the activity starts, and the
			// extra carries the whole array, not only the clicked code.
			BigBarcodeActivity.barcodeBackgroundBitmap = Utils.INSTANCE.blurBitmap(activity, Utils.INSTANCE.takeScreenShot(activity));
			
			activity.startActivity(new Intent(activity, BigBarcodeActivity.class)
					.putExtra(BigBarcodeActivity.keyBarcodeData, barcode));
		}
	};
	
	public void setGoBigEnable(boolean enable){
		canGoBig = enable;
	}
	
	public void setBarcodeData(String[] data){
		barcode = data;
	}
	
	public View[] getPin(){
		return getPin(false);
	}
	
	public View[] getPin(boolean isBig){
		if(barcode == null)
			Log.e(getClass().getSimpleName(), "Barcode data is null");
		
		View[] barcodeView = new View[barcode.length];
		
		for(int i=0; i<barcode.length; i++){
			makePin(barcodeView, i, isBig);
		}
		
		return barcodeView;
	}
	
	private void makePin(View[] barcodeView, int i, boolean isBig){
		ImageView img_barcode;
		TextView tv_no;
		barcodeView[i] = activity.getLayoutInflater().inflate(R.layout.cell_barcode, null);
		img_barcode = (ImageView) barcodeView[i].findViewById(R.id.img_barcode);
		tv_no = (TextView) barcodeView[i].findViewById(R.id.tv_no);
		tv_no.setText(barcode[i]);
		
		// Millimetres are converted to pixels with the display's xdpi. At 254 dpi, 60 mm gives 600
		// px of width and 10 mm gives 100 px of height, and the int casts drop any fraction.
		float width_pix = isBig ? 70 : 60;
		try {
			width_pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 
					width_pix, activity.getResources().getDisplayMetrics());
			float height_pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 
					10, activity.getResources().getDisplayMetrics());
			Bitmap bitmap = Barcode.INSTANCE.encodeAsBitmap(barcode[i],
					BarcodeFormat.CODE_39, (int)width_pix, (int)height_pix);
			img_barcode.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
