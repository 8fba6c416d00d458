/*
 * Scales a size laid out for a 640-pixel-wide or 1096-pixel-high reference screen to this device's
 * pixels.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class TransfromIosScreen {

	public static int getScreenWidth( Context context, int ios ) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		int width = displayMetrics.widthPixels;
		// Example: widthPixels 1080 gives rate 1.6875, so ios 100 becomes 168 after truncation.
		float rate = width / 640F;

		return (int) (rate * ios);
	}
	
	public static int getScreenHeight( Context context, int ios ) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		int height = displayMetrics.heightPixels;
		float rate = height / 1096F;
		
		return (int) (rate * ios);
	}
	
	/**
	 * Same width scaling, but against a width passed in by the caller.
	 */
	public static int getScreenWidth( Context context, int width, int scaleWidth ) {
		float rate = width / 640F;
		
		return (int) (rate * scaleWidth);
	}

}
