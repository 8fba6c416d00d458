/*
 * Shows a user's avatar as a compound view: a RoundedImageView for the picture plus a second one,
 * hidden by goneVacation, both inflated from the avatar_view layout. setAvatar(String) resolves
 * the id to a User through the friend cache or the logged-in user, loads the picture with Glide
 * (or a default drawable when no user is found), and then installs a click handler. The default
 * handler opens a FriendCardDialog held in one static field, so every instance shares it and
 * opening one card closes any card still open. Image loads are skipped once the hosting Activity
 * is finishing or destroyed.
 */
package tw.com.eldevan.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.makeramen.roundedimageview.RoundedImageView;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.util.Click;
import tw.com.eldevan.chat.util.LoginHelper;

public class AvatarView extends RelativeLayout {


	/**
	 * Used both to find the hosting Activity for the lifecycle check and as the Glide request
	 * context.
	 */
	private Context mContext;

	private RoundedImageView mAvatar;

	private RoundedImageView mVacation;

	private String mGroupId;

	/**
	 * Id last passed to setAvatar(String); refresh reloads it, and setAvatar(User) drops any user
	 * whose id differs from it.
	 */
	private String mGroupUserId;

	public static final int THUMB_SIZE = 200;

	public static final String BROADCAST_EVENT_AVATAR = "broadcast_event_avatar";

	private OnClickListener onClickListener = null;

	public AvatarView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public AvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	private void initView() {
		// Inflated with a null parent, so the layout's root params are not applied, then added as
		// this view's only child.
		View view = LayoutInflater.from(mContext).inflate(R.layout.avatar_view, null);
		mAvatar = view.findViewById(R.id.avatar);
		mVacation = view.findViewById(R.id.vacation);
		addView(view);
	}

	public void goneVacation() {
		mVacation.setVisibility(View.GONE);
	}

	public void setOnAvatarClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * Static, so all instances share one open card and a new tap on any avatar closes the previous
	 * card first.
	 */
	private static FriendCardDialog mDialog;

	public void setAvatar(String groupUserId) {
		mGroupUserId = groupUserId;
		User user = MyFriend.getUserByUserIdFromAll(groupUserId);
		// The logged-in user comes from LoginHelper rather than the friend cache, replacing
		// whatever the lookup returned.
		if (Me.isMe(mGroupUserId)) {
			user = LoginHelper.getMe();
		}
		// This default-image path makes the same activity-destroyed check that setAvatar(User) makes.
		if (null == user) {
			if (!isDestroy(scanForActivity(mContext))) {
				GlideApp.with(mContext).load(R.drawable.preset_chat_list_single)
						.placeholder(R.drawable.preset_chat_list_single).error(R.drawable.preset_chat_list_single).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) mAvatar.getCornerRadius()))).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(mAvatar);
			}
		} else {
			setAvatar(user);
		}
		// Runs on every call, so a listener given to setOnAvatarClickListener only takes effect on
		// the next setAvatar or refresh.
		if (null != onClickListener) {
			setOnClickListener(onClickListener);
		} else {
			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Click.avoidDouble(v);
					// Uses the groupUserId captured when this listener was built; an id the friend
					// cache cannot resolve opens no card.
					if (Me.isMe(groupUserId)) {
						if (mDialog != null && mDialog.isOpen()) {
							mDialog.close();
						}
						mDialog = new FriendCardDialog(mContext, true, LoginHelper.getMe());
						mDialog.show();
					} else {
						User user = MyFriend.getUserByUserIdFromAll(groupUserId);
						if (user != null) {
							if (mDialog != null && mDialog.isOpen()) {
								mDialog.close();
							}
							mDialog = new FriendCardDialog(mContext, false, user);
							mDialog.show();
						}
					}
				}
			});
		}
	}

	/**
	 * Walks the ContextWrapper chain until it reaches an Activity, e.g. a theme wrapper around an
	 * Activity resolves in one recursion; any other context yields null.
	 */
	private Activity scanForActivity(Context context) {
		if (context == null) return null;
		if (context instanceof Activity) {
			return (Activity) context;
		} else if (context instanceof ContextWrapper) {
			return scanForActivity(((ContextWrapper) context).getBaseContext());
		}
		return null;
	}

	public boolean isDestroy(Activity activity) {
		// A null Activity counts as destroyed, so views without an Activity never load;
		// isDestroyed is only called on API 17 and up, where it exists.
		return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
	}

	private void setAvatar(User user) {
		// Drops a user whose id no longer matches the id this view was last given.
		if (!user.getUserId().equals(mGroupUserId)) {
			return;
		}
		if (mContext == null) {
			return;
		}
		if (isDestroy(scanForActivity(mContext))) {
			return;
		}
		String avatar = user.getAuo();
		// The transform rounds the bitmap with the view's current radius truncated to int (12.7f
		// px becomes 12), so the loaded image matches the view's corners.
		if (mAvatar.isOval()) {
			GlideApp.with(mContext).load(avatar).placeholder(R.drawable.preset_chat_list_single).error(R.drawable.preset_chat_list_single)
					.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) mAvatar.getCornerRadius()))).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(mAvatar);
		} else {
			GlideApp.with(mContext).load(avatar).placeholder(R.drawable.preset_chat_list_single).error(R.drawable.preset_chat_list_single)
					.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) mAvatar.getCornerRadius()))).into(mAvatar);
		}
	}


	public void reset() {
		mAvatar.setImageBitmap(null);
	}

	/**
	 * Also reinstalls the click listener, since it goes through setAvatar(String).
	 */
	public void refresh() {
		setAvatar(mGroupUserId);
	}


	public void setOval(boolean isOval) {
		mAvatar.setOval(isOval);
	}

	public void setImageResource(int resId) {
		mAvatar.setImageResource(resId);
	}

	public void setBorderColor(int borderColor) {
		mAvatar.setBorderColor(borderColor);
	}

	public void setBorderColor(ColorStateList borderColor) {
		mAvatar.setBorderColor(borderColor);
	}


	public void setCornerRadius(int radiusDp) {
		mAvatar.setCornerRadius(radiusDp);
	}

	public void setCornerRadius(float radiusPx) {
		mAvatar.setCornerRadius(radiusPx);
	}

	public void setBorderWidth(int widthDp) {
		// Converts dp to pixels with the screen density, e.g. 2 at density 3.0 gives a 6 px
		// border.
		mAvatar.setBorderWidth(widthDp * getResources().getDisplayMetrics().density);
	}

	public void setBorderWidth(float widthPx) {
		mAvatar.setBorderWidth(widthPx);
	}

	public void setImageBitmap(Bitmap bitmap) {
		mAvatar.setImageBitmap(bitmap);
		// Forces center-crop after the bitmap is set, whatever scale type the layout gave.
		mAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * 渲染頭貼
	 *
	 * @param avatar
	 */
	public void showBitmapByUrl(String avatar) {
		if (mContext == null) {
			return;
		}
		if (isDestroy(scanForActivity(mContext))) {
			return;
		}
		// Any exception while building the request is swallowed, leaving the current image.
		try {
			GlideApp.with(mContext).load(avatar).placeholder(R.drawable.preset_chat_list_single).error(R.drawable.preset_chat_list_single).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
					.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) mAvatar.getCornerRadius())))
					.into(mAvatar);
		} catch (Exception e) {

		}
	}


}
