/*
 * Full-screen dialog whose back button dismisses it. It shows the logged-in user's round avatar
 * above a container that callers fill through setView.
 */
package tw.com.eldevan.chat;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.util.LoginHelper;

public class MainDialog extends Dialog {
    private final Context mContext;
    private final View mainView;
    private final AvatarView mAvatar;

    public MainDialog(final Context context) {
        super(context, R.style.mdialog);

        mContext = context;
        mainView = LayoutInflater.from(context).inflate(R.layout.main_dialog, null);

        try {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(mainView);
        mainView.findViewById(R.id.back).setOnClickListener(view -> dismiss());
        // The size is set after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        mAvatar = mainView.findViewById(R.id.avatar);
        mAvatar.setOval(true);
        // The avatar is looked up once, when the dialog is built.
        mAvatar.setAvatar(LoginHelper.getUserId());
    }

    /**
     * Each call appends the view after earlier ones in the container and fades it in, and nothing
     * is removed. Adding a view that already has a parent throws IllegalStateException.
     */
    public void setView(View view) {
        LinearLayout linearLayout = mainView.findViewById(R.id.container);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_video_download_fade_in);
        view.startAnimation(animation);
        linearLayout.addView(view);
    }
}
