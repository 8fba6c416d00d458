/*
 * Wraps a full-screen Dialog that shows a navigation bar with back and save controls above a main
 * content area, built from the normal_activity layout. The context constructor builds the dialog
 * and caches the bar views; the getters, setters and protected helpers then act on those cached
 * views or look up views in the dialog. The back control calls backOnClick, which dismisses, and
 * the save control calls rightButtonOnClick, which does nothing unless a subclass overrides it.
 * Content goes into the main layout through setMainView or addView.
 */
package tw.com.eldevan.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.com.eldevan.chat.R;

public class FullScreenDialog {

    private Context mContext = null;
    private Dialog commonDialog = null;
    private TextView naviTitle;
    private TextView naviTitleLeft;
    private TextView naviGroupName;
    private TextView saveText;
    private ImageView saveImg;
    private TextView backText;
    private ImageView backImg;
    private ImageView backBranchImg;
    private RelativeLayout naviBar;
    private View saveButton;

    /**
     * Creates no dialog, so every method that touches commonDialog or the cached views needs the
     * context constructor instead.
     */
    public FullScreenDialog() {
    }

    public FullScreenDialog(Context context) {
        this.mContext = context;
        // Theme_Light gives a full-window dialog. The title feature has to be requested before
        // setContentView, which is why requestWindowFeature comes first.
        commonDialog = new Dialog(mContext, android.R.style.Theme_Light);
        commonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFEFEFE")));
        commonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        commonDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        commonDialog.setContentView(R.layout.normal_activity);
        // Clicks go through overridable methods, so subclasses change behavior without replacing
        // these listeners.
        commonDialog.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backOnClick(v);
            }
        });
        saveButton = commonDialog.findViewById(R.id.done_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightButtonOnClick(v);
            }
        });
        naviTitle = (TextView) commonDialog.findViewById(R.id.setting_navi_title);
        naviGroupName = (TextView) commonDialog.findViewById(R.id.setting_navi_group_name);
        // The group name line starts hidden and the save image starts invisible but still takes
        // space, so a fresh dialog shows only the title, the back controls and the save text.
        naviGroupName.setVisibility(View.GONE);
        saveText = (TextView) commonDialog.findViewById(R.id.save_button);
        saveImg = (ImageView) commonDialog.findViewById(R.id.save_img);
        naviBar = (RelativeLayout) commonDialog.findViewById(R.id.top_bar_group);
        backBranchImg = (ImageView) commonDialog.findViewById(R.id.full_dialog_back_branch_img);
        backText = (TextView) commonDialog.findViewById(R.id.full_dialog_back_text);
        backImg = (ImageView) commonDialog.findViewById(R.id.full_dialog_back_img);
        naviTitleLeft = (TextView) commonDialog.findViewById(R.id.setting_navi_title_left);
        
        saveImg.setVisibility(View.INVISIBLE);
    }
    
    public Dialog getCommonDialog() {
        return this.commonDialog;
    }

    public RelativeLayout getNaviBar() {
        return this.naviBar;
    }

    public void setBackImgVisible(int visible) {
        backImg.setVisibility(visible);
    }

    public void setBackTextVisible(int visible) {
        backText.setVisibility(visible);
    }

    public void setBackBranchImgVisible(int visible) {
        backBranchImg.setVisibility(visible);
    }

    public void setBackBranchImg(int resid) {
        backBranchImg.setImageResource(resid);
    }

    public ImageView getBackBranchImg() {
        return backBranchImg;
    }

    public void setBackText(String text) {
        backText.setText(text);
    }
    
    public void setBackTextColor(int color) {
        backText.setTextColor(color);
    }

    public void setBackImg(int resid) {
        backImg.setImageResource(resid);
    }

    public void setNaviBarBackground(int color) {
        naviBar.setBackgroundColor(color);
    }

    public void setSaveButtonText(String text) {
        saveText.setText(text);
    }

    /**
     * Expects a color string that Color.parseColor accepts, such as "#FFFFFFFF"; other strings
     * throw IllegalArgumentException.
     */
    public void setSaveButtonTextColor(String color) {
        saveText.setTextColor(Color.parseColor(color));
    }

    /**
     * The disabled state keeps the text white but translucent ("#A0FFFFFF") and stops clicks on
     * the whole save button, not just its text.
     */
    public void setSaveButtonEnable(boolean enable) {
        if(enable)
            saveText.setTextColor(Color.parseColor("#FFFFFFFF"));
        else
            saveText.setTextColor(Color.parseColor("#A0FFFFFF"));
        saveButton.setEnabled(enable);
    }

    public void setSaveImageVisible(int visiblility){
        saveImg.setVisibility(visiblility);
    }

    public ImageView getSaveImage() {
        return saveImg;
    }

    /**
     * Affects only the text view; the done_button container's visibility and enabled state are
     * left unchanged.
     */
    public void setSaveButtonVisible(int visible) {
        saveText.setVisibility(visible);
    }

    public void setSaveImgResource(int resId){
        saveImg.setImageResource(resId);
    }

    public void show() {
        commonDialog.show();
    }

    public void dismiss() {
        commonDialog.dismiss();
    }

    protected void setNaviGroupName(String str) {
        naviGroupName.setText(str);
    }

    protected void setNaviGroupNameBarVisible(int visiblility) {
        naviGroupName.setVisibility(visiblility);
    }

    protected void setNaviTitleLeft(String str) {
        naviTitleLeft.setText(str);
    }

    protected void setTitle(String str) {
        naviTitle.setText(str);
    }

    protected void setTitleTextColor(int color) {
        naviTitle.setTextColor(color);
    }

    protected void setTitleLeftTextColor(int color) {
        naviTitleLeft.setTextColor(color);
    }

    protected void setNaviTitle(String str) {
        naviTitle.setText(str);
    }

    /**
     * The argument is applied as a color value, not looked up as a resource.
     */
    public void setDialogBackground(int resId){
        ((LinearLayout)this.findViewById(R.id.normalactivity_mainlayout)).setBackgroundColor(resId);
    }

    /**
     * Hides the whole save button, unlike setSaveButtonVisible, which hides only its text.
     */
    protected void disableRightButton() {
        findViewById(R.id.done_button).setVisibility(View.GONE);
    }

    /**
     * Inflates without a parent and appends, so each call adds another child below earlier content
     * and the layout params of the resource's root are not applied.
     */
    protected void setMainView(int resId) {
        ((LinearLayout) this.findViewById(R.id.normalactivity_mainlayout)).addView(LayoutInflater.from(mContext).inflate(resId, null));
    }

    protected void setMainView(View view) {
        ((LinearLayout) this.findViewById(R.id.normalactivity_mainlayout)).addView(view);
    }

    protected void addView(View view) {
        ((LinearLayout) findViewById(R.id.normalactivity_mainlayout)).addView(view);
    }

    /**
     * Searches the dialog's window, so it finds any view of normal_activity and of content added
     * to the main layout.
     */
    protected <T extends View> T findViewById(int id) {
        return commonDialog.findViewById(id);
    }

    protected Context getContext(){
        return this.mContext;
    }
    
	/**
	 * Default back action; overriding this method replaces the dismissal.
	 */
	public void backOnClick(View view){
	    dismiss();
	}
	
	public void rightButtonOnClick(View view){
	}

    public void refresh(){

    }

    /**
     * The int is used as an ARGB color for a ColorDrawable and replaces the near-white background
     * set in the constructor.
     */
    public void setCommonDialogBackGround(int backGroundResId){
        commonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(backGroundResId));
    }

    /**
     * Replaces any dismiss listener set earlier on the dialog.
     */
    public void setOnDismiss(DialogInterface.OnDismissListener listener){
        commonDialog.setOnDismissListener(listener);
    }
}
