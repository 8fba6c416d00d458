/*
 * Shows a user's profile card as a full-size view with a title bar (back, setting and favorite
 * controls) and a RecyclerView whose FriendCardAdapter renders the content. The constructor
 * inflates the layout and binds the adapter. It then wires the controls, sets their visibility
 * from the user's status, and registers a receiver for the polling broadcast that rebuilds the
 * list on a refresh event. The favorite toggle and the block action both go through the adapter's
 * changeFriendStatus. Closing goes through FriendCardDialog when one is set, otherwise through
 * MyNoticeCenter.
 */
package tw.com.eldevan.chat.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.eldevan.chat.Ga4Manager;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LoginHelper;

public class FriendCardView extends RelativeLayout {
	private final Context mContext;
	private final View mainView;
	private final Dialog mLoadingDialog;

	private RelativeLayout mTitleLayout;
	private final RecyclerView mRecyclerView;
	private final FriendCardAdapter mAdapter;
	private User mUser;
	/**
	 * True when the card shows the signed-in user: favorite and setting are hidden, and refreshes
	 * reload the user from LoginHelper.
	 */
	private boolean isMe = true;
	private ArrayList<TimelineEvent> mTimelineList = new ArrayList<>();
	private ImageView mSetting;
	/**
	 * Local favorite state; set true for status "4" and flipped by each favorite tap.
	 */
	private boolean isFavi;
	/**
	 * Set by a favorite tap so the next refresh broadcast only clears it instead of rerunning
	 * setData, which would redraw the icon from mUser's status.
	 */
	private boolean isFavChange = false;
	private ImageView mFavi;
	public FriendCardDialog mFriendCardDialog;
	private BroadcastReceiver mBroadcastReceiver;
	public FriendCardView(Context context, boolean isMe, User user) {
		super(context);
		mContext = context;
		mUser = user;
		this.isMe = isMe;
		mLoadingDialog = DialogHelper.getLoadingDialog(context);
		mLoadingDialog.setCancelable(false);
		mainView = LayoutInflater.from(mContext).inflate(R.layout.friend_card_view, null);
		this.addView(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		mTitleLayout = mainView.findViewById(R.id.title);
		mRecyclerView = mainView.findViewById(R.id.recyclerView);
		mRecyclerView.addOnScrollListener(new RvScrollListener());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new FriendCardAdapter(mContext, this);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setUser(isMe, mUser);

		// initView must run before setData, which reads mSetting and mFavi that initView looks up.
		initView();
		setData();
		registerPollingBroadCast();
		Ga4Manager.getInstance().SendScreenView(Ga4Manager.PERSONAL_VIEW);
	}

	private void initView() {
		mainView.findViewById(R.id.back).setOnClickListener((view) -> {
			if (mFriendCardDialog != null) {mFriendCardDialog.dismiss();}
			else {MyNoticeCenter.notifyMainRemoveView(this);}
		});

		mSetting = mainView.findViewById(R.id.setting);
		mSetting.setOnClickListener((view) -> {
			FriendCardOptionDialog dialog = new FriendCardOptionDialog(mContext, mUser);
			dialog.setOnItemSelectListener((position) -> {
				// Position 1 opens the block confirmation; position 2 sends the refresh broadcast
				// and then closes the card; other positions do nothing.
				if (position == 1) blockFriendDialog();
				else if (position == 2) {
					Intent intent = new Intent("tw.com.eldevan.chat.eim.POLLING");
					intent.putExtra("broadcast_event", "refresh_group_user_done");
					mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");
					// Posted to the main looper so the close runs after this option callback has
					// returned.
					new Handler(Looper.getMainLooper()).post(() -> {
						if (mFriendCardDialog != null) {mFriendCardDialog.dismiss();}
						else {MyNoticeCenter.notifyMainRemoveView(this);}
					});
				}
			});
			dialog.show();
		});

		mFavi = mainView.findViewById(R.id.favorite);
		mFavi.setOnClickListener((view) -> {
			isFavChange = true;
			if (isFavi) {
				mFavi.setImageResource(R.drawable.favorite);
				isFavi = false;
			}
			else {
				mFavi.setImageResource(R.drawable.favorite_focus);
				isFavi = true;
			}
			// Sends status "4" on every tap, whether the icon was just turned on or off.
			mAdapter.changeFriendStatus("4");
		});
	}

	private void setData() {
		if (!MitakeChatActivity.isTimeLinePage) {
			mSetting.setVisibility(VISIBLE);
			mFavi.setVisibility(VISIBLE);
			// Example: status "1" hides both controls, "3" shows the plain favorite icon, and "4"
			// shows the focused one with isFavi set; isMe then overrides and hides both.
			switch (mUser.getStatus()) {
				case "0":
				case "1":
				case "5":
					mFavi.setVisibility(GONE);
					mSetting.setVisibility(GONE);
					break;
				case "3":
					mFavi.setImageResource(R.drawable.favorite);
					break;
				case "4":
					mFavi.setImageResource(R.drawable.favorite_focus);
					isFavi = true;
					break;
				default:
					break;

			}
			if (isMe) {
				mFavi.setVisibility(GONE);
				mSetting.setVisibility(GONE);
			}
		}
		else {
			mSetting.setVisibility(GONE);
			mFavi.setVisibility(GONE);
		}
	}

	private void blockFriendDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.BottomSheetDialog);
		// mContext must be an Activity here, or the cast throws.
		View layout = ((Activity) mContext).getLayoutInflater().inflate(R.layout.unfollow_dialog, null);
		final AlertDialog dialog = builder.setView(layout).create();
		((TextView) layout.findViewById(R.id.message)).setText(R.string.s_封鎖用戶說明);
		((TextView) layout.findViewById(R.id.title)).setText(R.string.s_封鎖用戶);
		TextView unfollow = layout.findViewById(R.id.unfollow);
		unfollow.setText(R.string.s_封鎖);
		unfollow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Repeated taps show the loading dialog only once, then status "5" goes through
				// the adapter; "5" is also a status for which setData hides both controls.
				if (!mLoadingDialog.isShowing()) {
					mLoadingDialog.show();
				}
				mAdapter.changeFriendStatus("5");
				dialog.dismiss();
			}
		});
		layout.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setOnDismissListener(DialogInterface::dismiss);
		dialog.show();
	}

	public void setBarcode(String barcode) {
		mAdapter.setBarcode(barcode);
	}
	public void setFriendCardDialog(FriendCardDialog dialog) {
		mFriendCardDialog = dialog;
	}

	private void registerPollingBroadCast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("tw.com.eldevan.chat.eim.POLLING");
		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Bundle bundle = intent.getExtras();
				String event = bundle.getString("broadcast_event");
				if (TextUtils.isEmpty(event)) return;

				if (event.equals("refresh_group_user_done")) {
					if (mAdapter == null) return;
					// Clearing and re-setting the adapter and layout manager makes the list drop
					// and rebuild all its item views from the adapter.
					mRecyclerView.setAdapter(null);
					mRecyclerView.setLayoutManager(null);
					mRecyclerView.setAdapter(mAdapter);
					mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

					if (isFavChange) isFavChange = false;
					else {
						// Only the signed-in user's card reloads its User; for anyone else setData
						// runs against the same mUser.
						if (isMe) {
							mUser = LoginHelper.getMe();
							mAdapter.setUser(isMe, mUser);
						}

						setData();
					}
				}
			}
		};
		mContext.registerReceiver(mBroadcastReceiver, filter, "permission.com.family.eim.broadcast", null);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mBroadcastReceiver != null) {
			try {
				// Exceptions from unregistering, such as for a receiver that is no longer
				// registered, are ignored.
				mContext.unregisterReceiver(mBroadcastReceiver);
			}catch (Exception e) {

			}
		}
	}

	/**
	 * Hides the title bar once a drag moves the list down by more than HIDE_THRESHOLD pixels, and
	 * shows it once a drag moves back by more than that; each drag toggles at most once.
	 */
	public class RvScrollListener extends RecyclerView.OnScrollListener {
		private static final int HIDE_THRESHOLD = 100;
		private int scrolledDistance = 0;
		private boolean controlsVisible = true;
		private int newState;

		RvScrollListener() {}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// Kept so onScrolled reacts only while the user drags, not while a fling settles.
			this.newState = newState;
			if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
				controlsVisible = true;
				scrolledDistance = 0;
			} else if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDistance == 0) {
				mTitleLayout.setVisibility(VISIBLE);
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// Example: in one drag, dy values 40, 40 and 30 sum to 110, so the third callback
			// hides the title and clears controlsVisible; later movement in that drag changes
			// nothing.
			scrolledDistance += dy;
			if (newState == RecyclerView.SCROLL_STATE_DRAGGING && controlsVisible) {
				if (scrolledDistance > HIDE_THRESHOLD) {
					mTitleLayout.setVisibility(GONE);
					controlsVisible = false;
				} else if (scrolledDistance < -HIDE_THRESHOLD) {
					mTitleLayout.setVisibility(VISIBLE);
					controlsVisible = false;
				}
			}
		}
	}
}
