/*
 * Keeps at most one toast on screen. Each show method first cancels the toast it last showed, then
 * shows nothing if the Context is an Activity that is finishing.
 */
package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {

	private static Toast mToast;

	public static void show(Context context, int resID, int duration) {
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
		if( context instanceof Activity){
			if( ((Activity)context).isFinishing() ){
				return;
			}
		}
		mToast = Toast.makeText(context, resID, duration);
		mToast.show();
	}

	public static void show(Context context, String message, int duration) {
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}

		// A null or empty message still dismisses the previous toast; it just shows no new one.
		if (TextUtils.isEmpty(message)) {
			return;
		}

		if( context instanceof Activity){
			if( ((Activity)context).isFinishing() ){
				return;
			}
		}
		mToast = Toast.makeText(context, message, duration);
		mToast.show();
	}

	public static void showCenter(Context context, int resID, int duration){
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
		if( context instanceof Activity){
			if( ((Activity)context).isFinishing() ){
				return;
			}
		}
		mToast = Toast.makeText(context, resID, duration);
		// Centres the toast with no offset instead of using the default position.
		mToast.setGravity(Gravity.CENTER, 0, 0);
		
		mToast.show();
	}

	/**
	 * The context is not used; this only cancels the shared toast.
	 */
	public static void dismiss(Context context) {
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
	}

}
