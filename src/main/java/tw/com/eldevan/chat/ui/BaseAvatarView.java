/*
 * Loads avatar images straight into this RoundedImageView, either from a URL through Glide or from
 * a Bitmap. Both setAvatar overloads do nothing when there is no context, or when the context is
 * itself an Activity that is finishing; a context that only wraps an Activity is not unwrapped, so
 * it always passes the check. Oval views get no Glide transform, leaving the rounding to the view,
 * while other views have the bitmap center-cropped and rounded in Glide.
 */
package tw.com.eldevan.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.makeramen.roundedimageview.RoundedImageView;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.module.GlideApp;

public class BaseAvatarView extends RoundedImageView {
	private Context mContext;
	public static final int THUMB_SIZE = 100;
	private Integer mDefaultResId = R.drawable.others__nophoto_140;
	private boolean isDisplayOrigin = false;
	private boolean isForceDowloading = false;
	private OnClickListener onClickListener = null;

	public BaseAvatarView(Context context) {
		super(context);
		mContext = context;
	}

	public BaseAvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public BaseAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	public void setForceDowload(boolean isForceDowloading) {
		this.isForceDowloading = isForceDowloading;
	}

	public void setOnAvatarClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setDisplayOrigin(boolean isDisplayOrigin) {
		this.isDisplayOrigin = isDisplayOrigin;
	}

	/**
	 * defaultResId is unboxed, so it must be non-null; it serves as both placeholder and error
	 * image.
	 */
	public void setAvatar(String avatar, Integer defaultResId) {
		if (null == mContext) {
			return;
		}
		if (mContext instanceof Activity) {
			if (((Activity) mContext).isFinishing()) {
				return;
			}
		}

		if (isOval()) {
			GlideApp.with(mContext).load(avatar).placeholder(defaultResId.intValue()).error(defaultResId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(this);
		} else {
			// Rounds with the view's corner radius truncated to int so the baked corners match the
			// view.
			GlideApp.with(mContext).load(avatar).placeholder(defaultResId.intValue()).error(defaultResId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getCornerRadius())))
					.into(this);
		}
	}

	public void setAvatar(Bitmap bitmap) {
		if (null == mContext) {
			return;
		}
		// A null bitmap leaves the current image in place instead of clearing it.
		if (null == bitmap) {
			return;
		}
		if (mContext instanceof Activity) {
			if (((Activity) mContext).isFinishing()) {
				return;
			}
		}
		setImageBitmap(bitmap);
	}


}
