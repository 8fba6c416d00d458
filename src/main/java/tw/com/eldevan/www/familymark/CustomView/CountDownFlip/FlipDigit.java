/*
 * Animates the flip of one two-digit counter cell. startAnimate snapshots ll_sec while it still
 * shows the old value and puts those halves into the two background images. It then swaps in the
 * new digit drawables and snapshots again for the two foreground images, and folds the old top
 * half toward the middle. onAnimationEnd then unfolds the new bottom half, and at the very end it
 * hides all four overlay images. setLastValue must be called before startAnimate, and all views
 * are looked up once in the constructor from the given spinner layout.
 */
package tw.com.eldevan.www.familymark.CustomView.CountDownFlip;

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

class FlipDigit implements Animation.AnimationListener{
	
	/**
	 * Two-digit value to show after the next flip; startAnimate reads it, so setLastValue must
	 * come first.
	 */
	int lastValue;
	Context context;
	/**
	 * Both animations report to this object, and onAnimationEnd tells them apart by reference to
	 * chain the two halves of a flip.
	 */
	private Animation toMiddleAnimation,fromMiddleAnimation;

	View flipMeterSpinner;
	ImageView img_anim_top;
	ImageView img_anim_bottom;
	ImageView img_anim_top_bg;
	ImageView img_anim_bottom_bg;
	/**
	 * Container holding the two digit images; its snapshots are what the four overlay images show.
	 */
	LinearLayout ll_sec;
	
	public FlipDigit(Context _context, View _flipMeterSpinner) {
		super();
		context = _context;
		flipMeterSpinner = _flipMeterSpinner;
		toMiddleAnimation = AnimationUtils.loadAnimation(context, 
				R.anim.flip_point_to_middle);
		toMiddleAnimation.setAnimationListener(this);
		fromMiddleAnimation = AnimationUtils.loadAnimation(context,
				R.anim.flip_point_from_middle);
		fromMiddleAnimation.setAnimationListener(this);
		img_anim_top = (ImageView) flipMeterSpinner.findViewById(R.id.img_anim_top);
		img_anim_bottom = (ImageView) flipMeterSpinner.findViewById(R.id.img_anim_bottom);
		img_anim_top_bg = (ImageView) flipMeterSpinner.findViewById(R.id.img_anim_top_bg);
		img_anim_bottom_bg = (ImageView) flipMeterSpinner.findViewById(R.id.img_anim_bottom_bg);
		ll_sec = (LinearLayout) flipMeterSpinner.findViewById(R.id.ll_sec);
	}
	
	public void setLastValue(int lastValue) {
		this.lastValue = lastValue;
	}

	public void startAnimate() {
		// Snapshots are taken before the digits change, so the background halves hold the old
		// value.
		img_anim_top_bg.setImageBitmap(cropBitmap(ll_sec, true));
		img_anim_bottom_bg	.setImageBitmap(cropBitmap(ll_sec, false));
		
		// Tens digit comes from /10 and units from %10, so 47 gives 4 and 7.
		setDigitImage(R.id.img_sec1, lastValue / 10);
		setDigitImage(R.id.img_sec0, lastValue % 10);
		
		// Taken after the swap, so these halves hold the new value.
		img_anim_top.setImageBitmap(cropBitmap(ll_sec, true));
		img_anim_bottom.setImageBitmap(cropBitmap(ll_sec, false));
		
		img_anim_top_bg.setVisibility(View.VISIBLE);
		img_anim_bottom_bg.setVisibility(View.VISIBLE);
		
		img_anim_top_bg.startAnimation(toMiddleAnimation);
	}

	/**
	 * Copies the view's drawing cache into a new ARGB_8888 bitmap, clears the unused half with a
	 * CLEAR-mode paint, then cuts out the kept half. For a 100 px high view, the upper half is
	 * rows 0 to 49, the lower half starts at row 50, and both are 50 px high.
	 */
	private Bitmap cropBitmap(View view, boolean isUpper){
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap drawingCache = view.getDrawingCache();
		Bitmap bmOverlay = Bitmap.createBitmap(drawingCache.getWidth(),
				drawingCache.getHeight(), Bitmap.Config.ARGB_8888);
		
		Paint p = new Paint();
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		
		Canvas c = new Canvas(bmOverlay);
        c.drawBitmap(drawingCache, 0, 0, null);
        Bitmap cropBmp;
        if(isUpper){
        	c.drawRect(0, drawingCache.getHeight() / 2, drawingCache.getWidth(), drawingCache.getHeight(), p);
        	cropBmp = Bitmap.createBitmap(bmOverlay, 0, 0, bmOverlay.getWidth(), bmOverlay.getHeight() / 2);
        }else{
 			c.drawRect(0, 0, drawingCache.getWidth(), drawingCache.getHeight() / 2, p);
	        cropBmp = Bitmap.createBitmap(bmOverlay, 0, bmOverlay.getHeight() / 2, bmOverlay.getWidth(), bmOverlay.getHeight() / 2);
        }
		
        
        // The result no longer depends on the cache, because drawingCache was copied into bmOverlay.
        view.setDrawingCacheEnabled(false);
        
        return cropBmp;
	}
	
	private void setDigitImage(int _id, int digitToShow){
		// Looked up inside the spinner layout on each call, so the ids must belong to that layout.
		ImageView img = (ImageView) flipMeterSpinner.findViewById(_id);
		int resource = 0;
		switch (digitToShow) {
		case 0:
			resource = R.drawable.a00_2special_countdown_0;
			break;
		case 1:
			resource = R.drawable.a00_2special_countdown_1;
			break;
		case 2:
			resource = R.drawable.a00_2special_countdown_2;
			break;
		case 3:
			resource = R.drawable.a00_2special_countdown_3;
			break;
		case 4:
			resource = R.drawable.a00_2special_countdown_4;
			break;
		case 5:
			resource = R.drawable.a00_2special_countdown_5;
			break;
		case 6:
			resource = R.drawable.a00_2special_countdown_6;
			break;
		case 7:
			resource = R.drawable.a00_2special_countdown_7;
			break;
		case 8:
			resource = R.drawable.a00_2special_countdown_8;
			break;
		case 9:
			resource = R.drawable.a00_2special_countdown_9;
			break;

		default:
			break;
		}
		
		img.setImageResource(resource);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// First half done: show the new halves and unfold the new bottom one.
		if(animation == toMiddleAnimation){
			img_anim_bottom.setVisibility(View.VISIBLE);
			img_anim_top.setVisibility(View.VISIBLE);
			img_anim_bottom.startAnimation(fromMiddleAnimation);
		}else if(animation == fromMiddleAnimation){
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
