/*
 * Shows a full-screen list of blocked users that can be ticked and unblocked together in one
 * server request. The constructor loads the blocked users from MyFriend into mList, and the inner
 * BlockAdapter renders them. Tapping a row toggles that User in mSelectList, and the unblock
 * button is visible only while that selection is non-empty. The button builds a confirmation
 * message, and confirming calls unBlockUser. That method sends one status entry per selected user,
 * writes the returned statuses to the DAO in the background callback, and then prunes the list and
 * refreshes the empty view in the response callback.
 */
package tw.com.eldevan.chat.systemsetting;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PutFriendsRequest;
import tw.com.eldevan.chat.connect.PutFriendsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.ToastHelper;

public class BlockListDialog extends Dialog {
    private final Context mContext;
    private final Dialog mLoadingDialog;
    private final View mBack;
    private final RecyclerView mRecyclerView;
    /**
     * Rows the adapter displays; the constructor replaces this initial empty list with
     * MyFriend.getBlockUsers(), and users are removed from it after a successful unblock.
     */
    private ArrayList<User> mList = new ArrayList<>();
    /**
     * Users ticked for unblocking; contains, remove and removeAll go through User.equals, and the
     * list is cleared after a successful unblock.
     */
    private ArrayList<User> mSelectList = new ArrayList<>();
    private final BlockAdapter mBlockAdapter;
    private final TextView mUnblock;
    private final LinearLayout mNoData;
    public BlockListDialog(@NonNull Context context) {
        // The full-screen light theme with no action bar makes the dialog fill the screen like a
        // page.
        super(context, android.R.style.Theme_Material_Light_NoActionBar);
        mContext = context;
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        setContentView(R.layout.block_list_dialog);
        mLoadingDialog = DialogHelper.getLoadingDialog(mContext);
        // The loading dialog is not cancelable, so it cannot be dismissed with back while the
        // unblock request is pending.
        mLoadingDialog.setCancelable(false);

        mBack = findViewById(R.id.back);
        mBack.setOnClickListener(v -> {
            dismiss();
        });

        mList = MyFriend.getBlockUsers();

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBlockAdapter = new BlockAdapter();
        mRecyclerView.setAdapter(mBlockAdapter);

        mUnblock = (TextView) findViewById(R.id.unblock);
        mUnblock.setOnClickListener(v -> {
            String s;
            // With one selection the message names that user; otherwise the count phrase is
            // formatted first and then inserted in place of the name, so three selected users put
            // the three-friends phrase into the same sentence.
            if(mSelectList.size() == 1){
                s = String.format(mContext.getString(R.string.s_你確定要解除封鎖), mSelectList.get(0).getName());
            }else{
                s = String.format(mContext.getString(R.string.s_位好友), mSelectList.size());
                s = String.format(mContext.getString(R.string.s_你確定要解除封鎖), s);
            }
            unblockFriendDialog(s);
        });

        mNoData = (LinearLayout) findViewById(R.id.no_data);
        // The empty view reflects the list at open time and is recomputed after each successful
        // unblock.
        if(mList.size() == 0){
            mNoData.setVisibility(View.VISIBLE);
        }else{
            mNoData.setVisibility(View.GONE);
        }
    }

    //解除封鎖
    private void unBlockUser(){
        // The confirmation button may already have shown the loading dialog, so it is shown only
        // if it is not already showing.
        if(mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
        PutFriendsRequest putFriendsRequest = new PutFriendsRequest();
        ArrayList<PutFriendsRequest.Info> userList = new ArrayList<>();
        // Each selected user becomes one entry with status "5"; Info is an inner class, so it is
        // created through the request instance.
        for(User user : mSelectList){
            PutFriendsRequest.Info data = putFriendsRequest.new Info();
            data.setUserId(user.getUserId());
            data.setStatus("5");
            userList.add(data);
        }
        putFriendsRequest.setUserList(userList);
        RetrofitManager.getAPIService().putFriendStatus(putFriendsRequest).enqueue(new Connection<PutFriendsResponse>() {
            // Filled in backgroundDone with the users whose status came back, and passed to
            // MyFriend.insertUsersAndBroadcast in receiveResponse.
            ArrayList<User> list = new ArrayList<>();
            @Override
            public void backgroundDone(@NonNull PutFriendsResponse response) {
                if(response.isSuccess()){
                    for(PutFriendsResponse.Info info : response.getUl()){
                        // Entries with an empty status are skipped; for the others, the cached
                        // user is found by id among all users and given the returned status before
                        // it is persisted.
                        if(!TextUtils.isEmpty(info.getSt())){
                            User user = MyFriend.getUserByUserIdFromAll(info.getUi());
                            user.setStatus(info.getSt());
                            list.add(user);
                        }
                    }
                    MitakeChatActivity.getUserDao().updateUsers(list);
                }
            }

            @Override
            public void receiveResponse(@NonNull PutFriendsResponse response) {
                if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                if(response.isSuccess()){
                    // The selection is used to drop rows before it is cleared, so no remaining row
                    // rebinds as checked and the hidden button matches the empty selection.
                    mList.removeAll(mSelectList);
                    mSelectList.clear();
                    mUnblock.setVisibility(View.GONE);
                    mBlockAdapter.notifyDataSetChanged();
                    if(mList.size() == 0){
                        mNoData.setVisibility(View.VISIBLE);
                    }else{
                        mNoData.setVisibility(View.GONE);
                    }
                    //更新好友
                    MyFriend.insertUsersAndBroadcast(list);
                }else{
                    // On failure the list and selection stay as they were, so the user can confirm
                    // again.
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * The negative and dismiss handlers do nothing, so cancelling keeps the current selection and
     * the unblock button.
     */
    private void unblockFriendDialog(String text){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
        builder.setMessage(text)
                .setPositiveButton(R.string.s_解除封鎖, (dialog,id) -> {
                    if(!mLoadingDialog.isShowing()){
                        mLoadingDialog.show();
                    }
                    unBlockUser();
                })
                .setNegativeButton(R.string.cancel, (dialog,id) -> {
                });
        builder.setOnDismissListener( (dialog) -> {
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Reads mList and mSelectList directly from the enclosing dialog, so any change to those lists
     * must be followed by a notify call.
     */
    public class BlockAdapter extends RecyclerView.Adapter<BlockAdapter.ViewHolder>{
        private BlockAdapter() {
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.block_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The checkbox state is set from mSelectList on every bind because a recycled holder
            // still shows the previous row's state.
            User user = mList.get(position);
            holder.name.setText(user.getName());
            holder.avatar.setAvatar(user.getUserId());
            if(mSelectList.contains(user)){
                holder.checkbox.setSelected(true);
            }else{
                holder.checkbox.setSelected(false);
            }
            // The listener captures this row's user and updates the checkbox image directly
            // instead of rebinding the row.
            holder.itemView.setOnClickListener(v -> {
                if(mSelectList.contains(user)){
                    mSelectList.remove(user);
                    holder.checkbox.setSelected(false);
                }else{
                    mSelectList.add(user);
                    holder.checkbox.setSelected(true);
                }
                // Keeps the unblock button visible only while at least one user is ticked.
                if(mSelectList.size()>0){
                    mUnblock.setVisibility(View.VISIBLE);
                }else{
                    mUnblock.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final AvatarView avatar;
            private final TextView name;
            private final ImageView checkbox;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                avatar = (AvatarView) itemView.findViewById(R.id.block_avatar);
                avatar.setOval(true);
                name = (TextView) itemView.findViewById(R.id.block_name);
                checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            }
        }
    }

}
