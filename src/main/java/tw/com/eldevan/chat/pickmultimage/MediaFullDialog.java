/*
 * Builds a full-screen, untitled dialog with a shared header and a container that subclasses fill.
 * The header holds a back image, a check text and a done image. Subclasses call the Context
 * constructor and then setMainView to add their layout, and only after that can findViewById find
 * their content views. Both confirm controls start disabled, and the done image forwards its
 * clicks to the check text, so subclasses only set the check text's listener. The timeline flag
 * and silent flag are held here for subclasses to read and set.
 */
package tw.com.eldevan.chat.pickmultimage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.eldevan.chat.R;

public class MediaFullDialog {

    private Context mContext;
    private ImageView checkImg;
    private TextView checkText;//checkImg是勾勾的圖,checkText是勾勾旁那串文字
    private ImageView backImg;
    private Dialog commonDialog;
    /**
     * Starts true. Subclasses set it through their own setFormTimeline methods.
     */
    protected boolean isFormTimeline = true;
    /**
     * Written by ChooseVideoFirstStoryDialog from the second dialog's callback and reported
     * together with the chosen path.
     */
    public boolean mSilent;
    private ImageView doneImg;


    public boolean isSilent() {
        return mSilent;
    }

    public ImageView getCheckImg() {
        return checkImg;
    }

    public TextView getCheckText() {
        return checkText;
    }

    public ImageView getBackImg() {
        return backImg;
    }

    public Dialog getCommonDialog() {
        return commonDialog;
    }

    /**
     * Leaves every field unset, so all the getters return null.
     */
    public MediaFullDialog() {
    }

    public MediaFullDialog(Context context) {
        mContext = context;
        commonDialog = new Dialog(mContext, android.R.style.Theme_Light);
        //設定commonDialog背景顏色
        commonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f5f8fa")));
        //去除commonDialog的標題
        commonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //當commonDialog呼叫show()時,不要把原本的view擠歪(擠到上半邊)
        commonDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //commonDialog開/關的動畫
        commonDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The content is set only after the no-title feature is requested, because Android
        // requires window features to be requested before content is added.
        commonDialog.setContentView(R.layout.media_dialog_layout);

        backImg = (ImageView) commonDialog.findViewById(R.id.pick_image_back);
        checkImg = (ImageView) commonDialog.findViewById(R.id.pick_image_select_check);//checkImg是勾勾的圖,checkText是勾勾旁那串文字
        checkText = (TextView) commonDialog.findViewById(R.id.pick_text_check);
        doneImg = (ImageView) commonDialog.findViewById(R.id.pick_image_check);
        // Routes done-image clicks to the check text, so whichever control is visible runs the
        // same confirm logic.
        doneImg.setOnClickListener(v -> {
            checkText.performClick();
        });
        // Both stay disabled until a subclass finds that a video is selected.
        checkText.setEnabled(false);
        doneImg.setEnabled(false);
    }

    public ImageView getDoneImg() {
        return doneImg;
    }

    public void show() {
        commonDialog.show();
    }

    public void dismiss() {
        commonDialog.dismiss();
    }

    /**
     * Inflates the layout and appends it to the header layout's container, below anything already
     * added.
     */
    protected void setMainView(int layoutId) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.choose_video_layout);
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        linearLayout.addView(view);
    }

    protected void setMainView(View view) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.choose_video_layout);
        linearLayout.addView(view);
    }

    protected void addView(View view) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.choose_video_layout);
        linearLayout.addView(view);
    }

    /**
     * Searches the dialog's whole view tree, so it finds both header views and views that
     * subclasses have added.
     */
    protected View findViewById(int id) {
        return commonDialog.findViewById(id);
    }

    protected Context getContext() {
        return mContext;
    }


}
