/*
 * Shows a full-screen, transparent advertisement dialog with an image loaded from a URL. It has a
 * close button and a "get more" button that opens the stored advertisement URL through Utils and
 * then closes the dialog. Callers construct it, then call loadImageURL and setAdvertisementURL
 * before showing it. When built from a non-Activity context, the window is set to the system-alert
 * type so it can appear without an Activity.
 */
package tw.com.eldevan.www.familymark.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import tw.com.eldevan.www.familymark.view.Picaso.RoundedTransformation;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.util.Utils;

public class PopoutDialog extends Dialog implements View.OnClickListener {
    private String imageUrl;
    private String adURL;
    /**
     * Assigned in each constructor before init(), because init() checks whether it is an Activity.
     */
    private Context context;

    public PopoutDialog(Context context) {
        super(context);
        this.context =context;
        init();
    }

    public PopoutDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context =context;
        init();
    }

    protected PopoutDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context =context;
        init();
    }

    /**
     * Must be set before "get more" is tapped; otherwise the web activity receives null.
     */
    public void setAdvertisementURL (String adURL){
        this.adURL = adURL;
    }

    /**
     * The views exist once the constructor has run init(), so this can be called any time after
     * construction; the URL is not kept in the imageUrl field.
     */
    public void loadImageURL (String imageUrl){
        ImageView img_ad = (ImageView) findViewById(R.id.img_ad);
        Picasso.get()
                .load(imageUrl)
                .transform(new RoundedTransformation(30, 0))
                .into(img_ad);
    }
    private void init(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_out_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A window without an Activity token needs the system-alert type to be shown.
        if (!(context instanceof Activity)) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        ImageButton imgBtn_cancel = (ImageButton) findViewById(R.id.imgBtn_cancel);
        Button btn_get_more = (Button) findViewById(R.id.btn_get_more);
        imgBtn_cancel.setOnClickListener(this);
        btn_get_more.setOnClickListener(this);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        // Copies the current window attributes so that only the size changes to fill the screen.
        lp.copyFrom(window.getAttributes());
//This makes the dialog take up the full width and height
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgBtn_cancel:
                dismiss();
                break;
            case R.id.btn_get_more:
                // Passes an empty string and the stored advertisement URL to the web activity,
                // then closes the pop-up.
                Utils.INSTANCE.startWebActivity(context, "", adURL);
                dismiss();
                break;
        }

    }
}
