/*
 * Takes the bitmap behind one ImageView and puts a blurred copy, made by Utils, into another.
 */
package tw.com.eldevan.www.familymark.Utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import tw.com.eldevan.www.familymark.util.Utils;

/**
 * Blurred backgrounds of the older coupon screens.
 */
public class BlurBg {
    private final Context context;

    public BlurBg(Context context) {
        this.context = context;
    }

    /** Fills background with a blurred copy of the picture that main shows. */
    public void doFullScreenBlur(Activity activity, ImageView background, ImageView main) {
        Drawable drawable = main.getDrawable();
        // Only a BitmapDrawable with a bitmap can be blurred. Any other drawable, or none, leaves
        // the background unchanged.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            background.setImageBitmap(Utils.INSTANCE.blurBitmap(activity, bitmap));
        }
    }
}
