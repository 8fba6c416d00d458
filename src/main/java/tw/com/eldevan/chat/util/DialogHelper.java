/*
 * Builds and tracks dialogs: a cached per-Context loading dialog with a spinning image, a timed
 * bottom toast-style dialog, default-titled alert dialogs with an OK button, and a static list
 * that callers can dismiss in one call. getLoadingDialog keeps one LoadingDialog per Context in a
 * static map. On first use it registers an activity-lifecycle callback on the Application that
 * removes a destroyed activity's entry, so a later request builds a new dialog. The toast dialog
 * needs an Activity context and at least one value in CommonApp.mBottomGroupHeight. The static
 * collections are a plain HashMap and ArrayList with no synchronization.
 */
package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.R;

public class DialogHelper{
    private static boolean isClickBtn;
    /**
     * Keyed by Context identity and equality; the lifecycle callback removes only Activity keys,
     * so other contexts stay cached.
     */
    private static HashMap<Context, LoadingDialog> mLoadingDailogMap = new HashMap<>();
    private static ArrayList<Dialog> mDialogList = new ArrayList<>();
    /**
     * Static guard so the lifecycle callback is registered at most once per process.
     */
    private static boolean mLifecycleRegistered;

    public static Dialog commonDialog;


    /**
     * Returns the dialog cached for this exact context, or creates one, registers the callback if
     * needed, and caches the new dialog.
     */
    public static Dialog getLoadingDialog(Context context){
    	LoadingDialog mLoadingDailog = mLoadingDailogMap.get(context);
    	if(mLoadingDailog != null){
    		return mLoadingDailog;
    	}else{
    		mLoadingDailog = new LoadingDialog(context);
    		registerLifecycleCallbacks(context);
    		mLoadingDailogMap.put(context, mLoadingDailog);
    	}
        return mLoadingDailog;
    }

    private static void registerLifecycleCallbacks(Context context){
        Context app = context.getApplicationContext();
        // Skips when already registered, or when the application context is not an Application and
        // so offers no lifecycle callbacks.
        if(mLifecycleRegistered || !(app instanceof Application)){
            return;
        }
        mLifecycleRegistered = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            // Dropping the entry releases the static reference to both the dialog and the
            // destroyed activity.
            @Override public void onActivityDestroyed(Activity activity) {
                mLoadingDailogMap.remove(activity);
            }
        });
    }

    /**
     * The casts reach ToastDialog setters through the Dialog-typed variable; the timeout is in
     * milliseconds and takes effect when show() is called.
     */
    public static Dialog getToastDialog(Context context, String message, int timeout) {
    	Dialog toastDialog = new ToastDialog(context);
    	((ToastDialog)toastDialog).setTimeout(timeout);
    	((ToastDialog)toastDialog).setMessageText(message);
        return toastDialog;
    }

    /**
     * The message is left empty here; show sets it before displaying. The OK button only
     * dismisses.
     */
    public static AlertDialog create(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogeTheme);
        builder.setTitle(context.getText(R.string.dialog_default_title));
        builder.setPositiveButton(context.getText(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    public static void show(Context context, String message) {
        AlertDialog dialog = create(context);
        dialog.setMessage(message);
        dialog.show();
    }

    public static void show(Context context, int messageId) {
        show(context, context.getString(messageId));
    }

    /**
     * Content and animation are set up in the constructor; the message line stays hidden until
     * setMessageText is called.
     */
    public static class LoadingDialog extends Dialog{

        private ImageView mLoading;
        private TextView mMessageView;
        private Animation mAnim;
        private int type;
        private Context context;

        public LoadingDialog(Context context) {
            super(context, R.style.loading_dialog);
            this.context = context;
            init();
        }

        private void init(){
            setContentView(R.layout.view_loading_dialog);
            mAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            mAnim.setInterpolator(lin);
            mLoading = (ImageView)findViewById(R.id.loading);
            mMessageView = (TextView) findViewById(R.id.title);
            ViewHelper.gone(mMessageView);
        }

        public void setMessageText(int resourceId){
            mMessageView.setText(resourceId);
            ViewHelper.visible(mMessageView);
        }

        public void setMessageText(String text){
            mMessageView.setText(text);
            ViewHelper.visible(mMessageView);
        }

        @Override
        public void show() {
            super.show();
            mLoading.startAnimation(mAnim);
        }

		@Override
		public void dismiss() {
			super.dismiss();
		}
    }
    
    public static class ToastDialog extends Dialog{

    	private final Handler mHandler = new Handler();
    	private TextView mMessageView;
    	private LinearLayout toast_view;
    	/**
    	 * Auto-dismiss delay in milliseconds, 2000 unless setTimeout changes it.
    	 */
    	private int mTimeout = 2 * 1000;
    	private Context context;

        public ToastDialog(Context context) {
            super(context);
            this.context = context;
            init();
        }

        public void setMessageText(String text){
            mMessageView.setText(text);
            ViewHelper.visible(mMessageView);
        }
        private void init(){
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        	DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            setContentView(R.layout.view_toast_dialog);
            mMessageView = (TextView) findViewById(R.id.toast_text);
            toast_view = (LinearLayout)findViewById(R.id.toast_view);
            Window window = ToastDialog.this.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = ToastDialog.this.getWindow().getAttributes();
			// Width is the screen width minus 1.7 times one dimension, and height is 1.7 times
			// another. With bottom gravity, y is the distance from the bottom edge: the first
			// value in mBottomGroupHeight plus 1.7 times a third dimension. An empty collection
			// makes next() throw NoSuchElementException.
			lp.width = (int)((displayMetrics.widthPixels)-(context.getResources().getDimension(R.dimen.PXP16_PX)*1.7));
			lp.height = (int)(context.getResources().getDimension(R.dimen.PXP64_PX)*1.7);
			lp.y = (int)(CommonApp.mBottomGroupHeight.iterator().next()+context.getResources().getDimension(R.dimen.PXP20_PX)*1.7);
            window.setAttributes(lp);
			window.setBackgroundDrawableResource(R.drawable.gray_toast_dialog_bg);

			// Removing the dim keeps the screen behind fully visible, and NOT_TOUCH_MODAL passes
			// touches outside the dialog to the windows behind it.
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }

        @Override
        public void show() {
        	// Each show posts its own delayed dismiss; the isShowing check skips dialogs already
        	// closed by the time it runs.
        	mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(ToastDialog.this.isShowing())
						ToastDialog.this.dismiss();
				}
			}, mTimeout);
        	super.show();
        }
        
        /**
         * Read only when show() runs, so it must be set before showing.
         */
        public void setTimeout(int timeout){
        	mTimeout = timeout;
        }

		@Override
		public void dismiss() {
			super.dismiss();
		}
    }

    public static void addToDialogList(Dialog d){
        mDialogList.add(d);
    }

    public static void removeFromDialogList(Dialog d){
        mDialogList.remove(d);
    }

    /**
     * Dismisses every dialog still showing and ignores exceptions from any one of them, then
     * empties the list, including dialogs that were not showing.
     */
    public static void dismissDialogList(){
        for(Dialog d:mDialogList){
            if(d!=null && d.isShowing()){
                try {
                    d.dismiss();
                } catch (Exception ex) {
                }
            }
        }
        mDialogList.clear();
    }

}
