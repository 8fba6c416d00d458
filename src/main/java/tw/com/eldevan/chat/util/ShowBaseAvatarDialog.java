/*
 * A full-screen black dialog that builds its own ImageView on each show(thumbUrl, originUrl) call.
 * Glide loads the original with the thumbnail as a parallel request, so the small picture appears
 * first and is replaced when the original arrives. If the original cannot load, the family avatar
 * drawable is shown instead.
 */
package tw.com.eldevan.chat.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import tw.com.eldevan.chat.R;

/**
 * Shows a user's avatar full screen: the small picture first, then the original. A tap closes it.
 */
public class ShowBaseAvatarDialog extends Dialog {

    public ShowBaseAvatarDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public void show(String thumbUrl, String originUrl) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image fills the whole window, so a tap anywhere closes the dialog.
        image.setOnClickListener(v -> dismiss());
        setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // The thumbnail is its own request, shown only until the original is ready.
        Glide.with(getContext()).load(originUrl)
                .thumbnail(Glide.with(getContext()).load(thumbUrl))
                .error(R.drawable.avatar_family).into(image);
        // Calls the platform's no-argument show(), not this overload.
        show();
    }
}
