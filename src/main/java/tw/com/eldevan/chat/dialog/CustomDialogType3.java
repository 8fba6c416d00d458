/*
 * Builds an AppCompat alert dialog through a kept AlertDialog.Builder. The setters only record
 * message, buttons and cancelability on the builder, and show creates the dialog, displays it and
 * tints both buttons. dismiss works only after show, since the dialog field is set there.
 */
package tw.com.eldevan.chat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import tw.com.eldevan.chat.R;

public class CustomDialogType3 {

	private Context mContext;
	private TextView content;
	private Button mPositiveButton;
	private Button mNegativeButton;
	private CustomOnClickListener mPositiveListener;
	private CustomOnClickListener mNegativeListener;
	private int dialogHeight;
	private static final String TAG = "tw.com.eldevan.chat.dialog.CustomDialogType3";
    private AlertDialog.Builder builder;
	private AlertDialog dialog;

	public CustomDialogType3(Context context){
		this.mContext = context;
        builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
	}

	/**
	 * Passes the flag to setCancelable, which governs back-key cancellation as well as outside
	 * touches.
	 */
	public void setCanceledOnTouchOutside(boolean isTouch){
        builder.setCancelable(isTouch);
	}
	
	/**
	 * Measures the content view with the given width as an upper bound and unlimited height, then
	 * returns the resulting height; the context, message and font size arguments are not read.
	 */
	public int getHeight(Context context, String msg, int fontSize, int window_width){
		int height = 0;
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(window_width, View.MeasureSpec.AT_MOST);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		content.measure(widthMeasureSpec, heightMeasureSpec);

		height = content.getMeasuredHeight();

		return height;
	}


	public CustomDialogType3 setContentText(String msg){

		builder.setMessage(msg);
		return this;
	}

    public CustomDialogType3 setContentText(Spanned msg){

        builder.setMessage(msg);
        return this;
    }


	/**
	 * The dialog's buttons are only available once it has been shown, so tinting has to come after
	 * show.
	 */
	public void show(){
		dialog = builder.create();
		dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0078C8"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0078C8"));
	}
	
	public void dismiss(){
        dialog.dismiss();
	}
	
	public CustomDialogType3 setPositiveButton(String text,CustomOnClickListener positiveListener){

        builder.setPositiveButton(text, positiveListener);

		return this;
	}
	
	public CustomDialogType3 setNegativeButton(String text,CustomOnClickListener negativeListener){

        builder.setNegativeButton(text, negativeListener);
		return this;
	}
	
	/**
	 * Adapts one callback to both listener types. A dialog button press builds a fresh View on
	 * mContext and routes it through onCustomClick to onClick, so the View received is not the
	 * pressed button.
	 */
	public abstract class CustomOnClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
		@Override
		public abstract void onClick(View v);

		public void onCustomClick(View v){
			onClick(v);
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			View view = new View(mContext);
			onCustomClick(view);
		}
	}
}
