/*
 * Shows pending friend invitations in a full-screen dialog and lets the user accept, remove or
 * block them one at a time, or select several in edit mode and accept or remove them together. The
 * constructor builds the views, loads the waiting users into mList and registers a receiver that
 * reloads that list on a polling broadcast; dismiss unregisters it. Row buttons and bottom buttons
 * all lead into updateUser, which sends one status for each user, or addFriend, which posts the
 * users. Their callbacks store the new status, then drop the users from mList and refresh the
 * header and rows. mSelectList holds the edit-mode selection and is shared by the adapter, the
 * select-all toggle and the bottom buttons.
 */
package tw.com.eldevan.chat.invite;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostFriendsRequest;
import tw.com.eldevan.chat.connect.PostFriendsResponse;
import tw.com.eldevan.chat.connect.PutFriendsRequest;
import tw.com.eldevan.chat.connect.PutFriendsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.ToastHelper;

public class InviteListDialog extends Dialog {
	private final Context mContext;
	private final Dialog mLoadingDialog;
	private final RecyclerView mRecyclerView;
	private final View mNoInvite;
	private final LinearLayoutManager mLayoutManager;
	private final MemberInviteAdapter memberAdapter;
	/**
	 * Backing list of the adapter; rows index straight into it, so every change here is followed
	 * by notifyDataSetChanged.
	 */
	private ArrayList<User> mList = new ArrayList<>();
	private final TextView mHeader;
	private final ImageView mBack;
	private final TextView mEdit;
	private final TextView mTitle;
	/**
	 * Flipped by the edit button and read by onBindViewHolder and row taps to switch between
	 * per-row buttons and checkbox selection.
	 */
	private boolean isEdit = false;
	private final TextView mSelectAll;
	private final View mBottom;
	/**
	 * Users picked in edit mode; its size is compared with mList to pick the select-all label, and
	 * it is cleared when edit mode ends.
	 */
	private ArrayList<User> mSelectList = new ArrayList<>();
	private final TextView mDelete;
	private final TextView mAgree;

	public InviteListDialog(Context context) {
		super(context, android.R.style.Theme_Material_Light_NoActionBar);
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.invite_list_dialog, null);
		this.setContentView(view);
		mLoadingDialog = DialogHelper.getLoadingDialog(context);
		mBack = view.findViewById(R.id.invite_back);
		// Goes through the overridden dismiss, so the broadcast receiver is unregistered as well.
		mBack.setOnClickListener(v -> InviteListDialog.this.dismiss());
		mNoInvite = view.findViewById(R.id.no_invite);
		mRecyclerView = view.findViewById(R.id.member_recyclerView);
		mLayoutManager = new LinearLayoutManager(context);
		mRecyclerView.setLayoutManager(mLayoutManager);
		memberAdapter = new MemberInviteAdapter();
		mRecyclerView.setAdapter(memberAdapter);
		mTitle = view.findViewById(R.id.title);
		mHeader = view.findViewById(R.id.header_title);
		mEdit = view.findViewById(R.id.edit);
		mSelectAll = view.findViewById(R.id.select_all);
		mBottom = view.findViewById(R.id.bottom);
		mDelete = view.findViewById(R.id.delete);
		mAgree = view.findViewById(R.id.agree);
		mEdit.setOnClickListener(v -> {
			// Flip the flag first, because handleEditMode reads it to redraw the toolbar, the
			// bottom bar and every row.
			isEdit = !isEdit;
			handleEditMode();
		});
		mDelete.setOnClickListener(v -> {
			// Disabling the button for 500 ms swallows quick repeated taps that would otherwise
			// stack several confirmation dialogs. It is enabled again only while a user is selected,
			// as is the agree button after its own pause.
			mDelete.setEnabled(false);
			new Handler().postDelayed(() -> {
				mDelete.setEnabled(!mSelectList.isEmpty());
			}, 500);
			Builder builder = new Builder(InviteListDialog.this.mContext);
			// With more than one user selected the message shows the count; otherwise it names the
			// user at mSelectList.get(0).
			builder.setMessage(mSelectList != null && mSelectList.size() > 1 ? String.format(InviteListDialog.this.mContext.getString(R.string.s_你確定要移除個好友邀請),
																							 mSelectList.size()) : String.format(InviteListDialog.this.mContext.getString(R.string.s_你確定要移除好友邀請),
																																																	mSelectList.get(0).getName())).setPositiveButton(R.string.s_移除,
																																																																									(dialog,
																																																																										 which) -> {
																																																																										 // Sends status "0" for every selected user and
																																																																										 // passes true so edit mode closes after a successful
																																																																										 // reply.
																																																																										 updateUser(mSelectList,
																																																																																		"0",
																																																																																		true);
																																																																									 })
				   .setNegativeButton(R.string.cancel,
									  (dialog,
									   which) -> {});
			builder.create().show();
		});
		mAgree.setOnClickListener(v -> {
			mAgree.setEnabled(false);
			new Handler().postDelayed(() -> {
				mAgree.setEnabled(!mSelectList.isEmpty());
			}, 500);
			Builder builder = new Builder(InviteListDialog.this.mContext);
			builder.setMessage(mSelectList != null && mSelectList.size() > 1 ? String.format(InviteListDialog.this.mContext.getString(R.string.s_你確定要同意個好友邀請),
																							 mSelectList.size()) : String.format(InviteListDialog.this.mContext.getString(R.string.s_你確定要加為好友嗎),
																																																	mSelectList.get(0).getName()))
				   .setPositiveButton(R.string.s_同意,
									  (dialog,
									   which) -> addFriend(mSelectList,
							 							   true))
				   .setNegativeButton(R.string.cancel,
									  (dialog,
									   which) -> {});
			builder.create().show();
		});
		mSelectAll.setTextColor(context.getResources().getColor(R.color.eim_main_color));
		mSelectAll.setOnClickListener(v -> {
			// Equal sizes mean everything is already selected, so this tap clears the selection: 3
			// of 3 becomes 0 and the bottom buttons are disabled. Otherwise all of mList is copied
			// in: 1 of 3 becomes 3 of 3 and the buttons are enabled. With an empty list, 0 equals
			// 0 and the clearing branch runs.
			if (mSelectList.size() == mList.size()) {
				mSelectList.clear();
				mSelectAll.setText(R.string.timeline_select_all);
				mHeader.setText(String.format(InviteListDialog.this.mContext.getString(R.string._325_tex_selected),
											  String.valueOf(mSelectList.size())));
				handleBottomBtn(false);
			} else {
				mSelectList.clear();
				mSelectList.addAll(mList);
				mSelectAll.setText(R.string.s_取消全選);
				mHeader.setText(String.format(InviteListDialog.this.mContext.getString(R.string._325_tex_selected),
											  String.valueOf(mSelectList.size())));
				handleBottomBtn(true);
			}
			// Redraws every row so the check marks follow the new selection.
			memberAdapter.notifyDataSetChanged();
		});
		// Opening the list clears the invite flag in LoginHelper and, if a polling listener is
		// set, asks it to refresh the invite state.
		LoginHelper.setInvite(false);
		if (CommonApp.pollingFriendListListener != null) {
			CommonApp.pollingFriendListListener.refreshInvite();
		}
		// setData comes after the adapter is attached, since it calls notifyDataSetChanged on it.
		setData();
		initBroadcast();
	}

	/**
	 * Replaces mList with the waiting users from the MyFriend cache, shows the empty view when
	 * there are none and puts the count into the header through String.format.
	 */
	private void setData() {
		mList.clear();
		mList.addAll(MyFriend.getWaitUsers());
		memberAdapter.notifyDataSetChanged();
		if (mList.size() == 0) {
			mNoInvite.setVisibility(View.VISIBLE);
		}
		mHeader.setText(String.format(mContext.getString(R.string.s_好友邀請數),
									  mList.size()));
	}

	private BroadcastReceiver mBroadcastReceiver;

	/**
	 * The receiver reloads the list only when the extras carry broadcast_event
	 * "refresh_group_user_done"; empty or other events are ignored. Registration requires senders
	 * to hold the given permission, and with no handler passed onReceive runs on the main thread.
	 */
	private void initBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("tw.com.eldevan.chat.eim.POLLING");

		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context,
								  Intent intent) {
				Bundle bundle = intent.getExtras();
				String bevent = bundle.getString("broadcast_event");
				if (TextUtils.isEmpty(bevent)) {
					return;
				}
				switch (bevent) {
				case "refresh_group_user_done": {
					setData();
					break;
				}
				}
			}
		};
		mContext.registerReceiver(mBroadcastReceiver,
								  filter,
								  "permission.com.family.eim.broadcast",
								  null);
	}

	@Override
	public void dismiss() {
		// The exception is caught so that a second dismiss, after the receiver is already gone,
		// does not crash; unregisterReceiver throws for a receiver that is not registered.
		if (mBroadcastReceiver != null) {
			try {
				mContext.unregisterReceiver(mBroadcastReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.dismiss();
	}

	/**
	 * Builds one Info per user, all with the same status, and sends them in a single PUT. On
	 * success backgroundDone writes the status into the User objects and stores them through the
	 * DAO. receiveResponse then removes them from mList, updates the header, passes them to
	 * MyFriend.insertUsersAndBroadcast and, when closeEdit is true, leaves edit mode. On failure
	 * only a toast with the server or network message is shown.
	 */
	private void updateUser(ArrayList<User> ulist,
							String status,
							boolean closeEdit) {
		// Shows the loading dialog only if it is not already visible, so overlapping requests do
		// not show it twice.
		if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
		}
		PutFriendsRequest request = new PutFriendsRequest();

		ArrayList<PutFriendsRequest.Info> infos = new ArrayList<>();

		for (User u : ulist) {
			// Info is an inner class, so each one is created through the request instance.
			PutFriendsRequest.Info info = request.new Info();
			info.setUserId(u.getUserId());
			info.setStatus(status);
			infos.add(info);
		}

		request.setUserList(infos);

		RetrofitManager.getAPIService().putFriendStatus(request).enqueue(new Connection< PutFriendsResponse >() {
			@Override
			public void backgroundDone(PutFriendsResponse response) {
				if (response.isSuccess()) {
					for (User user : ulist) {
						user.setStatus(status);
					}
					MitakeChatActivity.getUserDao().insertUsers(ulist);
				}
			}

			@Override
			public void receiveResponse(PutFriendsResponse response) {
				if (mContext == null) {
					return;
				}
				mLoadingDialog.dismiss();
				if (response.isSuccess()) {
					// removeAll uses User equality; callers pass the same instances held in mList,
					// either a row's user or the selection copied from mList.
					mList.removeAll(ulist);
					mHeader.setText(String.format(mContext.getString(R.string.s_好友邀請數),
												  mList.size()));
					MyFriend.insertUsersAndBroadcast(ulist);
					memberAdapter.notifyDataSetChanged();
					if (closeEdit) {
						isEdit = false;
						handleEditMode();
					}
				} else {
					ToastHelper.show(mContext,
									 response.getServerMsgOrNetWorkErrorMsg(),
									 Toast.LENGTH_SHORT);
				}
			}
		});
	}

	/**
	 * Posts the users' ids and names in one request. On success backgroundDone sets each status to
	 * "3" and stores them, and receiveResponse drops them from mList and refreshes just as
	 * updateUser does. Here the loading dialog is shown without checking whether it is already
	 * visible, and it is dismissed after the result is handled, on success or failure.
	 */
	private void addFriend(final ArrayList<User> ulist,
						   final boolean closeEdit) {
		mLoadingDialog.show();
		ArrayList<PostFriendsRequest.User> list = new ArrayList<>();
		PostFriendsRequest request = new PostFriendsRequest();

		for (User user : ulist) {
			PostFriendsRequest.User u = request.new User();
			u.setUserId(user.getUserId());
			u.setName(user.getName());
			list.add(u);
		}
		request.setUserList(list);

		RetrofitManager.getAPIService().addFriend(request).enqueue(new Connection<PostFriendsResponse>() {
			@Override
			public void backgroundDone(PostFriendsResponse response) {
				if (response.isSuccess()) {
					for (User user : ulist) {
						user.setStatus("3");
					}
					MitakeChatActivity.getUserDao().insertUsers(ulist);
				}
			}

			@Override
			public void receiveResponse(PostFriendsResponse response) {
				if (mContext == null) {
					return;
				}
				if (response.isSuccess()) {
					mList.removeAll(ulist);
					mHeader.setText(String.format(mContext.getString(R.string.s_好友邀請數),
												  mList.size()));
					memberAdapter.notifyDataSetChanged();
					MyFriend.insertUsersAndBroadcast(ulist);
					if (closeEdit) {
						isEdit = false;
						handleEditMode();
					}
				} else {
					ToastHelper.show(mContext,
									 response.getServerMsgOrNetWorkErrorMsg(),
									 Toast.LENGTH_SHORT);
				}
				mLoadingDialog.dismiss();
			}
		});
	}

	/**
	 * Entering edit mode swaps the back button for select-all, shows the bottom bar with disabled
	 * buttons and puts the selected count in the header. Leaving it restores the title, hides the
	 * bar, clears the selection and shows the invite count again. Rows are redrawn either way
	 * because onBindViewHolder reads isEdit.
	 */
	private void handleEditMode() {
		if (isEdit) {
			mSelectAll.setVisibility(View.VISIBLE);
			mBack.setVisibility(View.GONE);
			mEdit.setText(mContext.getString(R.string.s_完成));
			mTitle.setText(R.string.s_好友邀請編輯);
			mBottom.setVisibility(View.VISIBLE);
			handleBottomBtn(false);
			mHeader.setText(String.format(mContext.getString(R.string._325_tex_selected),
										  String.valueOf(mSelectList.size())));
		} else {
			mSelectAll.setVisibility(View.GONE);
			mBack.setVisibility(View.VISIBLE);
			mEdit.setText(mContext.getString(R.string.s_編輯));
			mTitle.setText(R.string.s_好友邀請);
			mBottom.setVisibility(View.GONE);
			mSelectList.clear();
			mHeader.setText(String.format(mContext.getString(R.string.s_好友邀請數),
										  mList.size()));
		}
		memberAdapter.notifyDataSetChanged();
	}

	/**
	 * Enabled state and background drawable change together for both buttons, so their look
	 * matches whether a tap is accepted.
	 */
	private void handleBottomBtn(boolean enable) {
		if (enable) {
			mDelete.setEnabled(true);
			mDelete.setBackgroundResource(R.drawable.red_fillet);
			mAgree.setEnabled(true);
			mAgree.setBackgroundResource(R.drawable.blue_rectangle);
		} else {
			mDelete.setEnabled(false);
			mDelete.setBackgroundResource(R.drawable.red_fillet_trans);
			mAgree.setEnabled(false);
			mAgree.setBackgroundResource(R.drawable.blue_rectangle_trans);
		}
	}

	/**
	 * Renders mList by position and reads isEdit and mSelectList from the dialog for each row.
	 */
	public class MemberInviteAdapter extends RecyclerView.Adapter<ViewHolder> {
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent,
											 int viewType) {
			LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.member_invite_item,
										 parent,
										 false);
			return new ListViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder,
									 int position) {
			final User user = mList.get(position);
			final ListViewHolder viewHolder = (ListViewHolder)holder;
			// Edit mode hides agree and block and makes the cancel icon INVISIBLE rather than
			// GONE, so its space is kept, while showing the check icon.
			if (isEdit) {
				viewHolder.agree.setVisibility(View.GONE);
				viewHolder.block.setVisibility(View.GONE);
				viewHolder.invite_cancel.setVisibility(View.INVISIBLE);
				viewHolder.invite_check.setVisibility(View.VISIBLE);
			} else {
				viewHolder.agree.setVisibility(View.VISIBLE);
				viewHolder.block.setVisibility(View.VISIBLE);
				viewHolder.invite_cancel.setVisibility(View.VISIBLE);
				viewHolder.invite_check.setVisibility(View.GONE);
			}
			// Selection is set on every bind because holders are reused for other users.
			if (mSelectList.contains(user)) {
				viewHolder.invite_check.setSelected(true);
			} else {
				viewHolder.invite_check.setSelected(false);
			}

			viewHolder.name.setText(user.getName());
			viewHolder.avatar.showBitmapByUrl(user.getAuo());

			// Agreeing from a row sends just this user and passes false, so edit mode is left as
			// it is; the button is disabled for 500 ms to absorb repeated taps.
			viewHolder.agree.setOnClickListener(v -> {
				viewHolder.agree.setEnabled(false);
				new Handler().postDelayed(() -> {
					viewHolder.agree.setEnabled(true);
				}, 500);
				ArrayList<User> list = new ArrayList<>();
				list.add(user);
				addFriend(list,
						  false);
			});
			// After confirmation, sends status "5" for this one user through updateUser.
			viewHolder.block.setOnClickListener(v -> {
				viewHolder.block.setEnabled(false);
				new Handler().postDelayed(() -> {
					viewHolder.block.setEnabled(true);
				}, 500);
				Builder builder = new Builder(InviteListDialog.this.mContext,
											  R.style.DialogeTheme);
				builder.setMessage(String.format(InviteListDialog.this.mContext.getString(R.string.s_你確定要封鎖),
												 user.getName())).setPositiveButton(R.string.s_封鎖,
																					(dialog,
																					 which) -> {
																						ArrayList<User> list = new ArrayList<>();
																						list.add(user);
																						updateUser(list,
																								   "5",
																								   false);
																					})
					   .setNegativeButton(R.string.cancel,
										  (dialog,
										   which) -> {});
				builder.setOnDismissListener(dialog -> {
				});
				builder.create().show();
			});
			// After confirmation, sends status "0" for this one user, the same status the bottom
			// delete button sends.
			viewHolder.invite_cancel.setOnClickListener(v -> {
				viewHolder.invite_cancel.setEnabled(false);
				new Handler().postDelayed(() -> {
					viewHolder.invite_cancel.setEnabled(true);
				}, 500);
				Builder builder = new Builder(InviteListDialog.this.mContext,
											  R.style.DialogeTheme);
				builder.setMessage(String.format(InviteListDialog.this.mContext.getString(R.string.s_你確定要移除好友邀請),
												 user.getName())).setPositiveButton(R.string.s_移除,
																					(dialog,
																					 which) -> {
																						ArrayList<User> list = new ArrayList<>();
																						list.add(user);
																						updateUser(list,
																								   "0",
																								   false);
																					})
					   .setNegativeButton(R.string.cancel,
										  (dialog,
										   which) -> {});
				builder.create().show();
			});

			// In edit mode a tap toggles the user in mSelectList, enables the bottom buttons while
			// anything is selected, sets the select-all label by comparing sizes with mList and
			// updates the header; selecting the last unselected user of 4 gives 4 of 4 and the
			// label flips. Outside edit mode the tap opens the user's card.
			viewHolder.itemView.setOnClickListener(v -> {
				if (isEdit) {
					if (mSelectList.contains(user)) {
						viewHolder.invite_check.setSelected(false);
						mSelectList.remove(user);
					} else {
						viewHolder.invite_check.setSelected(true);
						mSelectList.add(user);
					}

					if (mSelectList.size() > 0) {
						handleBottomBtn(true);
					} else {
						handleBottomBtn(false);

					}

					if ((mSelectList.size() == mList.size())) {
						mSelectAll.setText(R.string.s_取消全選);
					} else {
						mSelectAll.setText(R.string.timeline_select_all);
					}

					mHeader.setText(String.format(InviteListDialog.this.mContext.getString(R.string._325_tex_selected),
												  String.valueOf(mSelectList.size())));
				} else {
					FriendCardDialog dialog = new FriendCardDialog(InviteListDialog.this.mContext,
																   false,
																   user);
					dialog.show();
				}
			});
		}

		@Override
		public int getItemCount() {
			return mList.size();
		}

		/**
		 * Caches each row's views once so binding does not look them up again; the avatar is set
		 * to draw as an oval.
		 */
		public class ListViewHolder extends RecyclerView.ViewHolder {
			private final TextView name;
			private final AvatarView avatar;
			private final TextView agree;
			private final TextView block;
			private final ImageView invite_cancel;
			private final ImageView invite_check;

			public ListViewHolder(View view) {
				super(view);
				name = view.findViewById(R.id.member_name);
				avatar = view.findViewById(R.id.member_avatar);
				avatar.setOval(true);
				agree = view.findViewById(R.id.agree);
				block = view.findViewById(R.id.block);
				invite_cancel = view.findViewById(R.id.invite_cancel);
				invite_check = view.findViewById(R.id.invite_check);
			}
		}
	}
}
