/*
 * Shows a chat's members in a full-screen dialog, where the user can filter them by nickname, add
 * members through a picker, and remove members in edit mode. The caller's member list is shown and
 * changed in place. mUsers keeps the matching user ids. Each add or remove first changes mUsers,
 * then sends the whole id list to the server in one PUT. On success the visible list, the header
 * count and the OnEditListener are updated. On failure the id change is undone and a toast is
 * shown. The adapter reads either the full list or the search results, depending on isSearch.
 */
package tw.com.eldevan.chat.talk;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetChatsUsersResponse;
import tw.com.eldevan.chat.connect.GetGroupsUsersInfo;
import tw.com.eldevan.chat.connect.PutChatsUsersRequest;
import tw.com.eldevan.chat.connect.PutChatsUsersResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.member.SelectMemberDialog;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.SearchBarView;
import tw.com.eldevan.chat.util.Click;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LinkfyUtils;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;

public class TalkMemberDialog extends Dialog {
    /**
     * Loading dialog shown while a membership PUT is in flight and dismissed when its response
     * arrives.
     */
    private final Dialog mDialog;
    private final Context mContext;
    /**
     * The same list object the caller passed in, so additions and removals made here are visible
     * to the caller too.
     */
    private final ArrayList<GetChatsUsersResponse.User> mUserList;
    private final ImageView mBack;
    private final View mAddMember;
    private final TextView mHeaderTitle;
    private final RecyclerView mMemberRecyclerView;
    private final MemberAdapter mMemberAdapter;
    private final SearchBarView mSearchBar;
    private final TextView mEdit;
    /**
     * When true, the adapter reads mSearchList instead of mUserList, and highlights the search
     * text in names.
     */
    private boolean isSearch = false;
    /**
     * Members whose nickname contains the search text. It is rebuilt on each non-empty text change
     * and left untouched when the text is cleared.
     */
    private final ArrayList<GetChatsUsersResponse.User> mSearchList = new ArrayList<>();
    private final String mChatId;
    /**
     * Edit mode shows the per-row remove buttons and hides the add-member row.
     */
    private boolean isEdit = false;
    /**
     * User ids of the current members, kept in step with mUserList. Every PUT sends this whole
     * list as the new membership.
     */
    private final ArrayList<String> mUsers = new ArrayList<>();
    /**
     * Kept so that a second tap while the picker is showing does not open another one.
     */
    private SelectMemberDialog mSelectDialog;
    private OnEditListener mOnEditListener;
    private LinkfyUtils mLinkfyUtils = new LinkfyUtils();

    /**
     * Called after the server accepts an add or a remove, with the updated member list.
     */
    public interface OnEditListener {
        void onSuccess(ArrayList<GetChatsUsersResponse.User> list);
    }

    public TalkMemberDialog(Context context, final ArrayList<GetChatsUsersResponse.User> userList, String chatId) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar);
        this.mContext = context;
        this.mUserList = userList;
        this.mChatId = chatId;
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.talk_member_dialog, null);
        setContentView(view);

        mDialog = DialogHelper.getLoadingDialog(this.mContext);

        // Seed the id list from the initial members so that the first PUT carries the existing
        // membership.
        for (GetChatsUsersResponse.User user : this.mUserList) {
            mUsers.add(user.getUi());
        }

        mBack = view.findViewById(R.id.back);
        mBack.setOnClickListener(v -> dismiss());

        mAddMember = view.findViewById(R.id.add_member_layout);
        mAddMember.setOnClickListener(v -> goToAddMemberDialog());

        mHeaderTitle = view.findViewById(R.id.header_title);
        // The header shows the member count, and it is reformatted after every successful add or
        // remove.
        String headerTitle = String.format(mContext.getString(R.string.s_成員數), mUserList.size());
        mHeaderTitle.setText(headerTitle);

        mMemberRecyclerView = view.findViewById(R.id.recyclerView);
        mMemberRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMemberAdapter = new MemberAdapter();
        mMemberRecyclerView.setAdapter(mMemberAdapter);

        mSearchBar = view.findViewById(R.id.search_bar);
        mSearchBar.setListener(new SearchBarView.OnListener() {
            @Override
            public void onClearSearch() {
                // Shows and then hides the soft keyboard for the search bar, then empties its
                // text.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchBar, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
                mSearchBar.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is a case-insensitive substring match on the nickname. For example,
                // typing "an" keeps both "Ann" and "Dan".
                if (mSearchBar.getText().length() > 0) {
                    isSearch = true;
                    ArrayList<GetChatsUsersResponse.User> users = new ArrayList<>();
                    for (GetChatsUsersResponse.User user : mUserList) {
                        if (user.getNk().toLowerCase().contains(mSearchBar.getText().toLowerCase())) {
                            users.add(user);
                        }
                    }
                    mSearchList.clear();
                    mSearchList.addAll(users);
                } else {
                    isSearch = false;
                }
                // Refresh in both branches, because getItemCount switches source together with
                // isSearch.
                mMemberAdapter.notifyDataSetChanged();
            }

            @Override
            public void setOnEditorAction(TextView v, int actionId, KeyEvent event) {

            }
        });

        mEdit = view.findViewById(R.id.edit);
        mEdit.setOnClickListener(v -> {
            // Toggles edit mode. The button label flips between edit and done, and the add-member
            // row is hidden while editing so adding and removing are never offered together.
            if (isEdit) {
                isEdit = false;
                mEdit.setText(R.string.group_edit);
                mAddMember.setVisibility(View.VISIBLE);
            } else {
                isEdit = true;
                mEdit.setText(R.string._322_btn_done);
                mAddMember.setVisibility(View.GONE);
            }
            mMemberAdapter.notifyDataSetChanged();
        });
    }

    public void goToAddMemberDialog() {
        // Ignore the tap while a picker from an earlier tap is still showing.
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            return;
        }
        mSelectDialog = new SelectMemberDialog(mContext);
        mSelectDialog.show();
        // Passes the current member ids, so the picker knows who is already in the chat.
        mSelectDialog.setInChatMember(mUsers);
        mSelectDialog.setOnResultListener(userInfoList -> {
            // Only the id and the nickname are copied from each picked user into a chat member
            // entry.
            ArrayList<GetChatsUsersResponse.User> list = new ArrayList<>();
            for (User userInfo : userInfoList) {
                GetChatsUsersResponse.User user = new GetChatsUsersResponse.User();
                user.setUi(userInfo.getUserId());
                user.setNk(userInfo.getName());
                list.add(user);
            }

            addChatUser(list);
        });
    }

    /**
     * Adds the picked users by appending their ids to mUsers before the request, so the PUT
     * carries old and new members together. mUserList is only extended after the server accepts
     * the change.
     */
    private void addChatUser(final ArrayList<GetChatsUsersResponse.User> list) {
        mDialog.show();

        for (GetChatsUsersResponse.User user : list) {
            mUsers.add(user.getUi());
        }
        PutChatsUsersRequest request = new PutChatsUsersRequest();
        request.setUsersList(mUsers);
        RetrofitManager.getAPIService().putChatsUsers(mChatId, request)
                .enqueue(new Connection<PutChatsUsersResponse>() {
                    @Override
                    public void receiveResponse(PutChatsUsersResponse response) {
                        // Dismiss the loading dialog whichever way the response went.
                        if (mDialog.isShowing()) mDialog.dismiss();
                        if (response.isSuccess()) {
                            // Appends the new members, refreshes the rows and the count, then
                            // hands the whole updated list to the listener.
                            mUserList.addAll(list);
                            mMemberAdapter.notifyDataSetChanged();
                            String headerTitle = String.format(mContext.getString(R.string.s_成員數), mUserList.size());
                            mHeaderTitle.setText(headerTitle);
                            if (mOnEditListener != null) {
                                mOnEditListener.onSuccess(mUserList);
                            }
                        } else {
                            // Roll back the ids added before the request
                            for (GetChatsUsersResponse.User user : list) {
                                mUsers.remove(user.getUi());
                            }
                            ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void backgroundDone(PutChatsUsersResponse response) {

                    }
                });
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        mOnEditListener = onEditListener;
    }


    /**
     * Binds one row per member from mUserList, or from mSearchList while searching. The rows also
     * carry the remove button and open the member's card.
     */
    public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.talk_member_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GetChatsUsersResponse.User chatUser;
            // Choose the data source and the highlight keyword together. Outside search an empty
            // keyword is passed, so no part of the name is highlighted.
            if (isSearch) {
                chatUser = mSearchList.get(position);
                mLinkfyUtils.setKeyword(mSearchBar.getText());
            } else {
                chatUser = mUserList.get(position);
                mLinkfyUtils.setKeyword("");
            }
            final String userId = chatUser.getUi();
            User userInfo;
            // Profile details come from the signed-in user's own record, or else from the cached
            // friend and user records. If neither has the member, userInfo stays null.
            if (Me.isMe(userId)) userInfo = Me.getUser();
            else userInfo = MyFriend.getUserByUserIdFromAll(userId);
            holder.name.setText(chatUser.getNk());
            mLinkfyUtils.autoLink(mContext, "", holder.name, null);

            // Start from the placeholder avatar, since recycled rows may still show a previous
            // member's image.
            holder.avatar.setImageResource(R.drawable.avatar_family);
            // Fetch unknown members and refresh the list once they are cached
            if (userInfo == null && !StringUtils.isEmpty(userId) && !GetGroupsUsersInfo.isGettingUser(userId)) {
                GetGroupsUsersInfo getInfo = new GetGroupsUsersInfo(userId);
                getInfo.setOnResultListener(new GetGroupsUsersInfo.OnResultListener() {
                    @Override
                    public void getResult(boolean success) {
                        // Checks the cache again after the fetch, and refreshes the list only if a
                        // record with an id is now present.
                        User info = MyFriend.getUserByUserIdFromAll(userId);
                        if (info != null && !StringUtils.isEmpty(info.getUserId())) {
                            // View.post queues the refresh on the UI thread's message queue, where
                            // adapter notifications must run.
                            mMemberRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
                getInfo.run();
            }

            // Without a cached record the row shows an empty avatar id and an empty slogan.
            if (userInfo == null) {
                holder.avatar.setAvatar("");
                holder.slogan.setText("");
            } else {
                holder.avatar.setAvatar(userInfo.getUserId());
                holder.slogan.setText(userInfo.getSlogan());
            }

            // In edit mode every row shows its remove button except the signed-in user's own row.
            // That one is INVISIBLE, not GONE, so it still takes up the same space.
            if (isEdit) {
                holder.romve.setVisibility(View.VISIBLE);
                if (Me.isMe(userId)) {
                    holder.romve.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.romve.setVisibility(View.GONE);
            }

            // Captures this row's member, so the click handler removes the member that was bound
            // here.
            final GetChatsUsersResponse.User removeUser = chatUser;
            holder.romve.setOnClickListener(v -> {
                // Asks for confirmation with the member's nickname before any request is sent.
                // Only the positive button leads to a delete.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
                String title = String.format(mContext.getString(R.string.s_你確定要移除), removeUser.getNk());
                builder.setMessage(title)
                        .setPositiveButton(R.string.s_刪除, (dialog, which) -> {
                            deleteChatUser(removeUser);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> { });
                builder.setOnDismissListener(dialog -> {
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            });

            holder.itemView.setOnClickListener(view -> {
                Click.avoidDouble(view);
                // The signed-in user's own card can always open, since userInfo then comes from
                // Me. Other members' cards open only once their record is cached.
                if (userId.equals(Me.getUserId())) {
                    new FriendCardDialog(mContext,true, userInfo).show();
                } else if (userInfo != null) {
                    new FriendCardDialog(mContext, false, userInfo).show();
                }
            });
        }

        /**
         * Removes one member by taking its id out of mUsers and sending the remaining ids as the
         * new membership. For example, ids [a, b, c] minus b sends [a, c].
         */
        private void deleteChatUser(final GetChatsUsersResponse.User user) {
            mDialog.show();

            mUsers.remove(user.getUi());
            PutChatsUsersRequest request = new PutChatsUsersRequest();
            request.setUsersList(mUsers);
            RetrofitManager.getAPIService().putChatsUsers(mChatId, request)
                    .enqueue(new Connection<PutChatsUsersResponse>() {
                        @Override
                        public void receiveResponse(PutChatsUsersResponse response) {
                            if (mDialog.isShowing()) mDialog.dismiss();
                            if (response.isSuccess()) {
                                // Removal from both lists is by object equality with the bound
                                // entry. The search list is only touched while a search is active,
                                // because it is rebuilt when the next search starts.
                                mUserList.remove(user);
                                if (isSearch) {
                                    mSearchList.remove(user);
                                }
                                mMemberAdapter.notifyDataSetChanged();
                                String headerTitle = String.format(mContext.getString(R.string.s_成員數), mUserList.size());
                                mHeaderTitle.setText(headerTitle);
                                if (mOnEditListener != null) {
                                    mOnEditListener.onSuccess(mUserList);
                                }
                            } else {
                                // Rolls back by re-adding the id at the end of the list, so order
                                // can change. Continuing the example, [a, c] becomes [a, c, b].
                                mUsers.add(user.getUi());
                                ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void backgroundDone(PutChatsUsersResponse response) {

                        }
                    });
        }

        @Override
        public int getItemCount() {
            // The row count must come from the same list that onBindViewHolder indexes, or
            // positions would go out of range.
            if (isSearch) {
                return mSearchList.size();
            } else {
                return mUserList.size();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView name;
            private final TextView slogan;
            private final AvatarView avatar;
            private final TextView romve;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.member_name);
                slogan = itemView.findViewById(R.id.member_slogan);
                avatar = itemView.findViewById(R.id.member_avatar);
                // Avatars in these rows are drawn as ovals.
                avatar.setOval(true);
                romve = itemView.findViewById(R.id.chat_remove);
            }
        }
    }
}
