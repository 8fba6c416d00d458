/*
 * Screen that opens the image whose URI string arrives as the "path" extra, corrects its rotation
 * and gives it to the crop view with a target size that defaults to 300 by 300. The back view
 * finishes with no result. The check view saves the crop on a background thread and returns the
 * file path as "cropImagePath" with RESULT_OK.
 */
package tw.com.eldevan.chat.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.InputStream;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.ImageHelper;

public class CropImageActivity extends Activity {
	/*********************** variables ***************************************************/
	private ImageView mBack;
	private TextView mCropCheck;
	private CropImageView mCropImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image_layout);
		init();
	}
	
	private void init() {
		mCropImage = (CropImageView) findViewById(R.id.crop_img);
		mBack = (ImageView) findViewById(R.id.pick_image_back);
		mCropCheck = (TextView) findViewById(R.id.pick_image_select_check);
		
		// getExtras() is not null-checked, so the launching intent must carry extras, and path
		// must parse as a content-resolver URI.
		String path = (String) getIntent().getExtras().getString("path");
		int cropImageW = getIntent().getExtras().getInt("width", 300);
		int cropImageH = getIntent().getExtras().getInt("height", 300);
		InputStream imageInput = null;
		try {
			imageInput = getContentResolver().openInputStream(Uri.parse(path));
			Bitmap srcBitmap = BitmapFactory.decodeStream(imageInput);
			try {
				// The stream is closed right after decoding, and close failures are ignored.
				imageInput.close();
			} catch (Exception e) {
				;
			}
			Bitmap fixBitmap = ImageHelper.fixBitmapRotate(this, path, srcBitmap);
			mCropImage.setDrawable(fixBitmap, cropImageW, cropImageH);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
		}
		setListener();
	}
	
	private void setListener() {
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mCropCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread(new Runnable(){
					@Override
					public void run() {
						// The millisecond timestamp gives each saved crop its own file name.
						String path = FileUtil.SDCARD_PATH + "/" + System.currentTimeMillis() + ".png";
						FileUtil.writeImage(mCropImage.getCropImage(), path, 100);
						Intent intent = new Intent();
						intent.putExtra("cropImagePath", path);
						setResult(RESULT_OK, intent);
						finish();
					}
				}).start();
			}
		});
	}
}
