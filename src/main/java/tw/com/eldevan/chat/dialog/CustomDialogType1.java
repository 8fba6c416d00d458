/*
 * Presents contentText as a short toast through ToastHelper when show is called; the window sizing
 * and height measuring helpers work on a content view and a Dialog and are not reached from show.
 * Callers set the text with setContentText before calling show.
 */
package tw.com.eldevan.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.TransfromIosScreen;

public class CustomDialogType1 {
	private Context mContext;
	private Dialog dialog;
	private TextView content;
	private String contentText;
	private Toast toast;

	private int dialogHeight;
	private long closeTime;
    private static final String TAG = "tw.com.eldevan.chat.dialog.CustomDialogType1";
    private OnFinishListener mOnFinishListener;
	
	public interface OnFinishListener{
		public void OnFinish();
	}
	
	public void setOnFinishListener(OnFinishListener onFinishListener){
		mOnFinishListener = onFinishListener;
	}
	
	public CustomDialogType1 (Context context){

		this.mContext = context;
	}

	public CustomDialogType1 setCloseTime(long milliSeconds){
		closeTime = milliSeconds;
		return this;
	}
	
	/**
	 * Sizes the dialog window: the width comes from TransfromIosScreen for the value 500, the
	 * height is the measured content height plus the PXP100_PX dimension, and both are copied into
	 * the window attributes so they take effect.
	 */
	private void initWindow(String msg) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		
		RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_type3, null);
		long width = TransfromIosScreen.getScreenWidth(mContext,500);
		params.width = (int) width;
		dialogHeight = getHeight(mContext, msg, (int)content.getTextSize(), params.width);
		content.measure(0, 0);
		params.height = (int) (dialogHeight+mContext.getResources().getDimension(R.dimen.PXP100_PX));
		rootView.setLayoutParams(params);

		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //獲取對話框當前的參數值
		p.width = params.width;
		p.height = params.height;
		dialog.getWindow().setAttributes(p);     //設置生效
	}

	/**
	 * Measures content with window_width as an upper bound and unlimited height, then returns its
	 * measured height; context, msg and fontSize are not read.
	 */
	public int getHeight(Context context, String msg, int fontSize, int window_width){
		int height = 0;
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(window_width, View.MeasureSpec.AT_MOST);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		content.measure(widthMeasureSpec, heightMeasureSpec);

		height = content.getMeasuredHeight();

		return height;
	}


	public CustomDialogType1 setContentText(final String msg){
		this.contentText = msg;
		return this;
	}
	
	public void show(){
		ToastHelper.show(this.mContext, contentText, Toast.LENGTH_SHORT);
	}
	
	/**
	 * Does nothing; the toast from show closes by itself after its short duration.
	 */
	public void dismiss(){
	}
}
