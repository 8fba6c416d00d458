/*
 * Shows a full-screen, title-less advertisement dialog with an image, a close button and a
 * get-more button. Callers set the link, open mode, login flag and web page details through the
 * setters, and load the image by URL or by resource, before the user taps. Get more either opens
 * the link in the app's web activity, with or without the login details, or hands it to an
 * external ACTION_VIEW intent, and then dismisses the dialog. Every dismissal, by either button or
 * otherwise, sends a CLOSE_ACTIVITY broadcast through the stored context.
 */
package tw.com.eldevan.www.familymark.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.Picaso.RoundedTransformation;

public class PopoutDialog extends Dialog implements View.OnClickListener{

    private String adURL;
    /**
     * Defaults to in-app opening. onClick compares this value against IN ignoring case, so any
     * other value opens the link externally.
     */
    private String mOpenMode = "IN";
    private boolean mNeedLogin = false;
    private String mType, mSRC, mSecret_key, mSubject;
    private String imageUrl;
    private Context context;

    public PopoutDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PopoutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    protected PopoutDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    public void setAdvertisementURL(String url){
        adURL = url;
    }

    public void setSRC(String SRC) {
        mSRC = SRC;
    }

    public void setSecret_key(String secret_key) {
        mSecret_key = secret_key;
    }

    public void setOpenMode(String mode) {
        mOpenMode = mode;
    }
    public void loadImageURL(String URL){
        // A null or empty URL loads nothing and leaves the image view as the layout defines it.
        if(URL!=null && !URL.equals("")) {
            ImageView img_ad = findViewById(R.id.img_ad);
            Picasso.get().load(URL)
                    .transform(new RoundedTransformation(30, 0))
                    .into(img_ad);
        }
    }
    /**
     * Variant for a bundled drawable. It also makes the get-more button invisible, which keeps its
     * space in the layout but stops it from receiving taps.
     */
    public void loadImageURL(int resId){
        ImageView img_ad = findViewById(R.id.img_ad);
        Picasso.get().load(resId)
                .transform(new RoundedTransformation(30, 0))
                .into(img_ad);
        Button mBtnGetMore = findViewById(R.id.btn_get_more);
        mBtnGetMore.setVisibility(View.INVISIBLE);
    }

    public void setSubject(String subject) {mSubject = subject;}
    public void needLogin(boolean needLogin) {
        mNeedLogin = needLogin;
    }

    public void setType(String type) {mType = type;}

    private void init(){
        // The title feature is requested before setContentView, and the window size is set to
        // match parent afterwards, so the dialog fills the screen over a transparent background.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_out_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageButton imgBtn_close = findViewById(R.id.imgBtn_cancel);
        Button mBtnGetMore = findViewById(R.id.btn_get_more);
        imgBtn_close.setOnClickListener(this);
        mBtnGetMore.setOnClickListener(this);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // Runs on every dismiss, including the one after get more, so the broadcast goes out
        // however the dialog closes.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent();
                intent.setAction("CLOSE_ACTIVITY");
                context.sendBroadcast(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_get_more:
                if (mOpenMode.equalsIgnoreCase("IN")) {
                    // Login mode passes the fixed value 1 together with the type, SRC and secret
                    // key to the web activity. The log masks the key as *** when it is set.
                    if (mNeedLogin) {
                        Logger.INSTANCE.e("tag", "mNeedLogin = " + mNeedLogin);
                        Logger.INSTANCE.e("tag", "mSRC = " + mSRC);
                        Logger.INSTANCE.e("tag", "mSecret_key = " + (mSecret_key != null ? "***" : null));
                        Utils.INSTANCE.startWebActivity(context, mSubject, adURL, 1, mType, mSRC, mSecret_key);
                    } else {
                        Utils.INSTANCE.startWebActivity(context, mSubject, adURL);
                    }
                } else {
                    // Any open mode other than IN parses adURL and lets the system pick an app to
                    // view it.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(adURL));
                    Utils.INSTANCE.startActivity(context, intent);
                }
                dismiss();
                break;
            case R.id.imgBtn_cancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
