/*
 * Shows a two-button dialog from new_two_button_dialog with a title, the given message, a cancel
 * button and a sure button. Each button listener is a CustomOnClickListener whose onCustomClick
 * runs the caller's onClick and then dismisses, so a press always closes the dialog after the
 * callback.
 */
package tw.com.eldevan.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import tw.com.eldevan.chat.R;

public class NewTwoButtonDialog {
	private Dialog dialog;
	private final TextView mTitle;
	private final TextView mMessage;
	private final TextView mCancel;
	private final TextView mSure;
	private String[] strList;
	private CustomOnClickListener mCancelListener,mSureListener;
    private Context mContext;

	public NewTwoButtonDialog(Context context, String msg){
	    mContext = context;
		strList = strList;
		dialog = new Dialog(context,R.style.selectorDialog);
		dialog.setContentView(R.layout.new_two_button_dialog);
	    mTitle = dialog.findViewById(R.id.title);
	    mMessage = dialog.findViewById(R.id.message);
	    mMessage.setText(msg);
	    mCancel = dialog.findViewById(R.id.cancel);
	    mSure = dialog.findViewById(R.id.sure);
	}
	
	/**
	 * Posts the show 20 ms later on the looper of the calling thread, so it must be called from a
	 * thread with a looper, normally the main thread.
	 */
	public void show(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        },20);
	}
	
	public TextView getTitleView(){
		return this.mTitle;
	}

    public TextView getCanelView(){
        return this.mCancel;
    }

    public TextView getSureView(){
        return this.mSure;
    }

	public void dismiss(){
		dialog.dismiss();
	}

	public void setSureButtonText(String string){
		mSure.setText(string);
	}
	
	public NewTwoButtonDialog setOnCancelClickListener(CustomOnClickListener canelListener) {
        this.mCancelListener = canelListener;
        // The view calls this wrapper's onClick directly, which hands the press to the caller's
        // listener through onCustomClick, and that step also dismisses the dialog.
        mCancel.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelListener.onCustomClick(v);
            }
        });
        return this;
    }

    public NewTwoButtonDialog setOnSureClickListener(CustomOnClickListener surelistener) {
        this.mSureListener = surelistener;
        mSure.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClick(View v) {
                mSureListener.onCustomClick(v);
            }
        });
        return this;
    }
	
	/**
	 * Inner class bound to this dialog instance, which is what lets onCustomClick dismiss it.
	 */
	public abstract class CustomOnClickListener implements View.OnClickListener{
		@Override
		public abstract void onClick(View v);

		public void onCustomClick(View v){
				onClick(v);
				dialog.dismiss();
		}

	}
}
