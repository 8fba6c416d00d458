/*
 * Drives a split-flap animation for a two-digit display inside a given view, flipping from the
 * digits now shown to the value set by setLastValue. startAnimate snapshots the old digits into
 * top and bottom half images, swaps in the new digit drawables, and snapshots those new halves
 * too. It then starts the first animation on the old top half. The two animations chain through
 * this listener: when the old top half reaches the middle, the new halves appear and the new
 * bottom half swings down. When that ends, all four overlay images are hidden so the real digits
 * show. setLastValue must be called before startAnimate.
 */
package tw.com.eldevan.www.familymark.view.CountDownFlip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.com.eldevan.www.familymark.R;

class FlipDigit implements Animation.AnimationListener {
    View flipMeterSpinner;
    Context context;
    /**
     * The value drawn by the next startAnimate; its tens digit goes to img_sec1 and its ones digit
     * to img_sec0.
     */
    int lastValue;
    ImageView img_anim_top, img_anim_bottom, img_anim_top_bg, img_anim_bottom_bg;
    LinearLayout ll_sec;
    private Animation toMiddleAnimation, fromMiddleAnimation;

    public FlipDigit(Context context, View pView) {
        this.context = context;
        this.flipMeterSpinner = pView;
        toMiddleAnimation = AnimationUtils.loadAnimation(context, R.anim.flip_point_to_middle);
        toMiddleAnimation.setAnimationListener(this);
        fromMiddleAnimation = AnimationUtils.loadAnimation(context, R.anim.flip_point_from_middle);
        fromMiddleAnimation.setAnimationListener(this);

        img_anim_top = (ImageView) flipMeterSpinner.findViewById(R.id.img_anim_top);
        img_anim_bottom = (ImageView) flipMeterSpinner.findViewById(R.id.img_anim_bottom);
        img_anim_top_bg = (ImageView) flipMeterSpinner.findViewById(R.id.img_anim_top_bg);
        img_anim_bottom_bg = (ImageView) flipMeterSpinner.findViewById(R.id.img_anim_bottom_bg);
        ll_sec = (LinearLayout) flipMeterSpinner.findViewById(R.id.ll_sec);
    }

    public void setLastValue(int value) {
        this.lastValue = value;
    }

    public void startAnimate() {

        // These backgrounds are captured before the digits change, so they hold the top and bottom
        // halves of the old value.
        img_anim_top_bg.setImageBitmap(cropBitmap(ll_sec, true));
        img_anim_bottom_bg.setImageBitmap(cropBitmap(ll_sec, false));
        // For example, 47 gives a tens digit of 4 and a ones digit of 7.
        setDigitImage(R.id.img_sec1, lastValue / 10);
        setDigitImage(R.id.img_sec0, lastValue % 10);

        // These are captured after the swap, so they hold the new value's halves, which the second
        // stage of the flip uses.
        img_anim_top.setImageBitmap(cropBitmap(ll_sec, true));
        img_anim_bottom.setImageBitmap(cropBitmap(ll_sec, false));

        img_anim_top_bg.setVisibility(View.VISIBLE);
        img_anim_bottom_bg.setVisibility(View.VISIBLE);

        img_anim_top_bg.startAnimation(toMiddleAnimation);
    }

    /**
     * Snapshots the view through its drawing cache and copies it into a new ARGB_8888 bitmap. It
     * then clears the unwanted half to transparent and cuts the bitmap down to the kept half. With
     * a height of 100, the top half is rows 0–49 and the bottom half is rows 50–99. The cache is
     * switched off again afterwards, so the next call builds a fresh snapshot.
     */
    private Bitmap cropBitmap(View view, boolean isTop) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bm = view.getDrawingCache();

        Bitmap rBm = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Paint eraser = new Paint();
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Canvas canvas = new Canvas(rBm);
        canvas.drawBitmap(bm, 0, 0, null);
        if (isTop) {
            canvas.drawRect(0, bm.getHeight() / 2, bm.getWidth(), bm.getHeight(), eraser);
            rBm = Bitmap.createBitmap(rBm, 0, 0, rBm.getWidth(), rBm.getHeight() / 2);
        } else {
            canvas.drawRect(0, 0, bm.getWidth(), bm.getHeight() / 2, eraser);
            rBm = Bitmap.createBitmap(rBm, 0, rBm.getHeight() / 2, rBm.getWidth(), rBm.getHeight() / 2);
        }
        view.setDrawingCacheEnabled(false);
        return rBm;
    }

    private void setDigitImage(int resId, int number) {
        ImageView img = (ImageView) flipMeterSpinner.findViewById(resId);

        int id = 0;
        switch (number) {
            case 0:
                id = R.drawable.a00_2special_countdown_0;
                break;
            case 1:
                id = R.drawable.a00_2special_countdown_1;
                break;
            case 2:
                id = R.drawable.a00_2special_countdown_2;
                break;
            case 3:
                id = R.drawable.a00_2special_countdown_3;
                break;
            case 4:
                id = R.drawable.a00_2special_countdown_4;
                break;
            case 5:
                id = R.drawable.a00_2special_countdown_5;
                break;
            case 6:
                id = R.drawable.a00_2special_countdown_6;
                break;
            case 7:
                id = R.drawable.a00_2special_countdown_7;
                break;
            case 8:
                id = R.drawable.a00_2special_countdown_8;
                break;
            case 9:
                id = R.drawable.a00_2special_countdown_9;
                break;
        }
        img.setImageResource(id);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Identity checks pick the stage: the end of the first half-flip starts the second, and
        // the end of the second clears the overlays.
        if (animation == toMiddleAnimation) {
            img_anim_bottom.setVisibility(View.VISIBLE);
            img_anim_top.setVisibility(View.VISIBLE);
            img_anim_bottom.startAnimation(fromMiddleAnimation);
        } else if (animation == fromMiddleAnimation) {
            img_anim_top.setVisibility(View.INVISIBLE);
            img_anim_bottom_bg.setVisibility(View.INVISIBLE);

            img_anim_bottom.setVisibility(View.INVISIBLE);
            img_anim_top_bg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
