/*
 * Lets the signed-in user edit their display name, slogan and avatar in a full-size view, with
 * live character counters and clear buttons for both text fields. Saving validates the name and
 * sends a PutMeRequest. On success it stores the updated User through LoginHelper, closes the view
 * and broadcasts a refresh event. The avatar path first asks putAvatar for upload details, then
 * uploads the picked bitmap through HttpUploader and broadcasts the same event. Cancelling closes
 * through MyNoticeCenter and, when set, FriendCardDialog, asking for confirmation only if the
 * fields differ from the stored user.
 */
package tw.com.eldevan.chat.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PutAvatarResponse;
import tw.com.eldevan.chat.connect.PutMeRequest;
import tw.com.eldevan.chat.connect.PutMeResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.HttpUploader;
import tw.com.eldevan.chat.util.ImageHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class FriendEditView extends RelativeLayout {
	private final Context mContext;
	private final View mainView;
	private final Dialog mLoadingDialog;

	private User mUser;
	private final View mNameLine;
	private final View mAboutLine;
	private TextView mAboutTitleTv;
	private final ImageView mNameCountClose;
	private final ImageView mAboutCountClose;
	private final EditText mName;
	private final TextView mNameCount;
	private final AvatarView mAvatar;
	private final ImageView mAvatarCamera;
	private final TextView mFinish;
	private final TextView mAbout;
	private final TextView mAboutCount;
	private final View mCancel;
	private BroadcastReceiver mBroadcastReceiver;
	/**
	 * Guards against registering twice across attach cycles and against unregistering a receiver
	 * that was never registered.
	 */
	private boolean mReceiverRegistered;
	private FriendCardDialog mFriendCardDialog;
	public FriendEditView(Context context, User user) {
		super(context);
		mContext = context;
		mUser = user;
		mainView = LayoutInflater.from(mContext).inflate(R.layout.friend_edit_view, null);
		// An empty click listener makes the root clickable, so taps on its empty areas are handled
		// here.
		mainView.setOnClickListener((view) -> {});
		this.addView(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		mLoadingDialog = DialogHelper.getLoadingDialog(context);
		mLoadingDialog.setCancelable(false);

		mNameLine = mainView.findViewById(R.id.name_line);
		mAboutLine = mainView.findViewById(R.id.about_line);
		mAboutTitleTv = mainView.findViewById(R.id.about_title_tv);
		mAboutTitleTv.setTextSize(ViewHelper.getTransFormSizeBySys(context,16));

		mNameCountClose = (ImageView) mainView.findViewById(R.id.name_count_close);
		mNameCountClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mName.setText("");
			}
		});

		mAboutCountClose = (ImageView) mainView.findViewById(R.id.about_count_close);
		mAboutCountClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mAbout.setText("");
			}
		});

		//名稱
		mName = mainView.findViewById(R.id.friend_card_name);
		mName.setTextSize(ViewHelper.getTransFormSizeBySys(context,16));
		mName.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focus moves the clear button and highlight line to the name field; the about
				// field's listener does the reverse.
				if (hasFocus) {
					mAboutCountClose.setVisibility(View.GONE);
					mNameCountClose.setVisibility(View.VISIBLE);
					mNameLine.setBackgroundColor(mContext.getResources().getColor(R.color.edit_hint_focus));
					mAboutLine.setBackgroundColor(mContext.getResources().getColor(R.color.edit_hint));
				}
			}
		});

		mName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Formats the field's current length into the s_20 string on every change.
				mNameCount.setText(String.format(mContext.getString(R.string.s_20), mName.getText().length()));
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mNameCount = (TextView) mainView.findViewById(R.id.name_count);

		//大頭貼
		mAvatar = mainView.findViewById(R.id.friend_card_avatar);
		mAvatar.setOval(true);
		mAvatar.setImageResource(R.drawable.avatar_family);

		mAvatarCamera = (ImageView) mainView.findViewById(R.id.friend_card_avatar_camera);
		mAvatarCamera.setOnClickListener((view) -> {
			// Opens a picker for any image type with request code 101. If starting it through
			// mContext throws, for example when mContext is not an Activity,
			// MitakeChatActivity.mContext is used instead.
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			try {
				((Activity) mContext).startActivityForResult(intent, 101);
			} catch (Exception err) {
				((Activity) MitakeChatActivity.mContext).startActivityForResult(intent, 101);
			}
			// The cropped result comes back through MyNoticeCenter rather than here, and is passed
			// to updateAvatar.
			MyNoticeCenter.setOnGetPhotoFromCropListener((bitmap) -> updateAvatar(bitmap));
		});

		mFinish = mainView.findViewById(R.id.friend_card_finish);
		mFinish.setOnClickListener((view) -> {
			// Nothing is sent when checkName rejects the name; it has already shown a toast.
			if (checkName()) saveEdit();
		});

		mAbout = mainView.findViewById(R.id.friend_card_about);
		mAbout.setTextSize(ViewHelper.getTransFormSizeBySys(context,16));
		// While the about field has focus, the parent is told not to intercept touches so the
		// field can scroll its own text. A generic scroll action hands control back and is
		// consumed. Returning false leaves all other touches to the field.
		mAbout.setOnTouchListener((view, motionEvent) -> {
			if (mAbout.hasFocus()) {
				view.getParent().requestDisallowInterceptTouchEvent(true);
				 if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
					view.getParent().requestDisallowInterceptTouchEvent(false);
					return true;
				}
			}
			return false;
		});
		mAbout.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mAboutCountClose.setVisibility(View.VISIBLE);
					mNameCountClose.setVisibility(View.GONE);
					mAboutLine.setBackgroundColor(mContext.getResources().getColor(R.color.edit_hint_focus));
					mNameLine.setBackgroundColor(mContext.getResources().getColor(R.color.edit_hint));
				}
			}
		});
		mAboutCount = (TextView) mainView.findViewById(R.id.about_count);
		mAbout.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mAboutCount.setText(String.format(mContext.getString(R.string.s_100), mAbout.getText().length()));
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// These setText calls must stay after the counter views are looked up, because they fire
		// the text watchers that write to mNameCount and mAboutCount.
		mName.setText(mUser.getName());
		mAvatar.showBitmapByUrl(mUser.getAuo());
		mAbout.setText(mUser.getSlogan());

		mCancel = mainView.findViewById(R.id.friend_card_cancel);
		mCancel.setOnClickListener((view) -> {
			giveUpEditingDialog();
		});
		// Reloads the avatar from mUser's URL on a refresh event. Other events, including those on
		// the unread action, are ignored. Any exception, such as missing extras, is swallowed. It is
		// registered only while this view is attached to a window.
		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				try {
					Bundle bundle = intent.getExtras();
					String event = bundle.getString("broadcast_event");

					if (StringUtils.isEmpty(event)) {
						return;
					}
					if (event.equals("refresh_group_user_done") && mAvatar != null) {
						mAvatar.showBitmapByUrl(mUser.getAuo());
					}
				}
				catch (Exception e) {
				}
			}
		};
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!mReceiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("tw.com.eldevan.chat.eim.update.unread");
			filter.addAction("tw.com.eldevan.chat.eim.POLLING");
			mContext.registerReceiver(mBroadcastReceiver,filter, "permission.com.family.eim.broadcast", null);
			mReceiverRegistered = true;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mReceiverRegistered) {
			mContext.unregisterReceiver(mBroadcastReceiver);
			mReceiverRegistered = false;
		}
	}

	/**
	 * Compares the fields with mUser's stored name and slogan: if both match, the view closes at
	 * once, otherwise a confirmation decides. A null stored name or slogan never equals the field
	 * text, so it counts as a change.
	 */
	private void giveUpEditingDialog() {
		boolean isChange = false;
		if (!mName.getText().toString().equals(mUser.getName()) || !mAbout.getText().toString().equals(mUser.getSlogan())){
			isChange = true;
		}
		if (!isChange) {
			MyNoticeCenter.notifyMainRemoveView(this);
			// Removal is requested from MyNoticeCenter and also from FriendCardDialog when one
			// hosts this view.
			if (mFriendCardDialog != null) mFriendCardDialog.removeView(this);
		}
		else {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
			builder.setMessage(R.string.edit_cancel).setPositiveButton(R.string.s_是, (handler, w) -> {
				MyNoticeCenter.notifyMainRemoveView(this);
				if (mFriendCardDialog != null) mFriendCardDialog.removeView(this);
				hideKeyBoard();
			}).setNegativeButton(R.string.s_否, (handler, w) -> {});

			builder.setOnDismissListener((dialogInterface) -> {});
			builder.create().show();
		}
	}

	/**
	 * Works in two steps: putAvatar returns upload details (fi, ou, tu) that HttpUploader uses to
	 * send the bitmap. The loading dialog is dismissed when the upload finishes either way, or in
	 * receiveResponse when the request itself fails.
	 */
	private void updateAvatar(Bitmap bitmap) {
		mLoadingDialog.show();
		RetrofitManager.getAPIService()
				.putAvatar()
				.enqueue(new Connection<PutAvatarResponse>() {
			@Override
			public void backgroundDone(PutAvatarResponse response) {
				if (response.isSuccess()) {
					HttpUploader uploader = new HttpUploader();
					uploader.startMyAvatarUploader(response.getFi(), response.getOu(), response.getTu(), bitmap);
					uploader.setOnPutFinishListener((statusCode -> {
						if (statusCode == HttpUploader.HTTP_OK) {
							// On HTTP_OK the user is reloaded, a 200 by 200 copy of the bitmap is
							// shown at once, and the refresh broadcast tells listeners such as the
							// card to update.
							mUser = LoginHelper.getMe();
							Bitmap b = ImageHelper.resize(bitmap, 200,200);
							mAvatar.setImageBitmap(b);

							Intent intent = new Intent("tw.com.eldevan.chat.eim.POLLING");
							intent.putExtra("broadcast_event", "refresh_group_user_done");
							mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");
						}
						else { ToastHelper.show(mContext, R.string.s_上傳失敗,Toast.LENGTH_SHORT); }
						if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
					}));
				}
			}

			@Override
			public void receiveResponse(PutAvatarResponse response) {
				if (!response.isSuccess()) {
					ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_LONG);
					if (mLoadingDialog.isShowing()) {
						mLoadingDialog.dismiss();
					}
				}
			}
		});
	}
	/**
	 * Rejects empty, single-space and whitespace-only names: "   " trims to length 0 and fails,
	 * while " a" passes and is kept unchanged.
	 */
	private boolean checkName() {
		String str = mName.getText().toString();
		if (TextUtils.isEmpty(str) || str.equals(" ")) {
			ToastHelper.show(mContext, R.string.s_您至少需輸入一個字, Toast.LENGTH_SHORT);
			return false;
		}
		if (str.trim().length() == 0) {
			ToastHelper.show(mContext, R.string.s_您至少需輸入一個字, Toast.LENGTH_SHORT);
			return false;
		}
		return true;
	}

	public void setFriendCardDialog(FriendCardDialog dialog) {
		mFriendCardDialog = dialog;
	}
	/**
	 * Sends the field text as typed. The loading dialog is dismissed on any response that reaches
	 * receiveResponse; on failure the view stays open and shows a toast.
	 */
	private void saveEdit() {
		mLoadingDialog.show();
		PutMeRequest putMeRequest = new PutMeRequest();
		putMeRequest.setUser_id(mUser.getUserId());
		putMeRequest.setName(mName.getText().toString());
		putMeRequest.setSlogan(mAbout.getText().toString());
		RetrofitManager.getAPIService().putMe(putMeRequest).enqueue(new Connection<PutMeResponse>() {
			@Override
			public void backgroundDone(PutMeResponse response) {

			}

			@Override
			public void receiveResponse(PutMeResponse response) {
				mLoadingDialog.dismiss();
				if (response.isSuccess()) {
					mUser = LoginHelper.getMe();
					// The stored user is reloaded and given the new name and slogan from the
					// fields, not from the response.
					mUser.setName(mName.getText().toString());
					mUser.setSlogan(mAbout.getText().toString());

					MyNoticeCenter.notifyMainRemoveView(FriendEditView.this);
					if (mFriendCardDialog != null) {
						mFriendCardDialog.removeView(FriendEditView.this);
					}

					// setMe runs before the broadcast so receivers that read LoginHelper.getMe(),
					// such as the signed-in user's card, see the new values.
					LoginHelper.setMe(mUser);
					Intent intent = new Intent("tw.com.eldevan.chat.eim.POLLING");
					intent.putExtra("broadcast_event", "refresh_group_user_done");
					mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");
					hideKeyBoard();
				}
				else {
					ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
				}
			}
		});
	}

	/**
	 * Hides the soft keyboard for the window that holds mainView.
	 */
	private void hideKeyBoard() {
		InputMethodManager service = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

		service.showSoftInput(mainView, InputMethodManager.SHOW_FORCED);
		service.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
	}
}
