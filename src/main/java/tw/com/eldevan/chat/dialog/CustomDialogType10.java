/*
 * Progress dialog with a bar, a percentage label, a message and an optional cancel button, all
 * taken from one inflated layout over a transparent window. Callers update it through setMessage
 * and setProgress while it is showing.
 */
package tw.com.eldevan.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import tw.com.eldevan.chat.R;

/**
 * 帶進度條的Dialog。
 */
public class CustomDialogType10 extends Dialog {
    private View mRootView;
    private ProgressBar mProgressBar;
    private TextView mMessageView;
    private TextView mPercentView;
    private final ImageView mCancel;
    private Context mContext;

    public CustomDialogType10(Context context) {
        super(context, R.style.selectorDialog);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_type10, null);
        mProgressBar = mRootView.findViewById(R.id.progressbar);
        // With a maximum of 100, the bar position and the percent label show the same number.
        mProgressBar.setMax(100);
        mMessageView = mRootView.findViewById(R.id.message);
        mPercentView = mRootView.findViewById(R.id.percent);
        mPercentView.setText("0%");
        mCancel = mRootView.findViewById(R.id.cancel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(mRootView);
    }

    public void setMessage(String message){
        mMessageView.setText(message);
    }
    
    /**
     * Values above 100 are capped, so 150 draws a full bar and shows "100%"; lower values,
     * including negatives, pass through unchanged.
     */
    public void setProgress(int progress) {
        if(progress > 100) {
            progress = 100;
        }
        mProgressBar.setProgress(progress);
        mPercentView.setText(progress+"%");
    }

    /**
     * 顯示取消鈕並設定其點擊事件。
     */
    public void cancelButtonOnClick(View.OnClickListener onClickListener) {
        // The listener alone decides what happens on tap; nothing here dismisses the dialog.
        mCancel.setVisibility(View.VISIBLE);
        mCancel.setOnClickListener(onClickListener);

    }
}
