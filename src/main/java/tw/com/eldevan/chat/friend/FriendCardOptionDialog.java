/*
 * Presents an options sheet for a friend card with block and delete actions and reports the chosen
 * action through OnItemSelectListener. Block reports FRIEND_BLOCK at once. Delete first asks for
 * confirmation in a separate dialog, then calls the deleteFriends service. On success it stores
 * the user with status "0", reports FRIEND_DELETE and broadcasts the user through MyFriend. The
 * listener has to be set before an option is tapped, because it is called without a null check.
 */
package tw.com.eldevan.chat.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.DeleteFriendsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.ToastHelper;

public class FriendCardOptionDialog extends Dialog {

    private final Context mContext;
    private final User mUser;

    public static final int FRIEND_BLOCK = 1;
    public static final int FRIEND_DELETE = 2;

    private OnItemSelectListener mOnItemSelectListener;

    private final Dialog mLoadingDialog;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }

    public FriendCardOptionDialog(Context context, User user) {
        super(context, R.style.slide_compat);
        this.mContext = context;
        this.mUser = user;

        // A transparent window background lets the layout's own shape show. The no-title feature
        // is requested before setContentView, which Android requires.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.friend_card_option_dialog);

        mLoadingDialog = DialogHelper.getLoadingDialog(context);
        mLoadingDialog.setCancelable(false);

        initView();
    }

    private void initView() {

        findViewById(R.id.friend_block_friends).setOnClickListener(view -> {
            mOnItemSelectListener.OnItemSelect(FRIEND_BLOCK);
            this.dismiss();
        });

        findViewById(R.id.friend_delete_friends).setOnClickListener(view -> {
            // The options sheet closes right away while the confirmation dialog stays on screen.
            // mContext must be an Activity, because the confirmation layout is inflated through a
            // cast to one.
            deleteFriendDialog();
            this.dismiss();
        });

        findViewById(R.id.outside).setOnClickListener(view -> dismiss());
    }

    private void deleteFriendDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.BottomSheetDialog);
        View root = ((Activity) mContext).getLayoutInflater().inflate(R.layout.unfollow_dialog, null);

        final AlertDialog dialog = builder.setView(root).create();

        root.findViewById(R.id.unfollow).setOnClickListener(view -> {
            deleteFriend();
            dialog.dismiss();
        });

        root.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());

        dialog.setOnDismissListener(DialogInterface::dismiss);

        dialog.show();
    }

    private void deleteFriend() {

        // The loading dialog is non-cancelable, so it stays up until receiveResponse hides it.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        RetrofitManager.getAPIService().deleteFriends(mUser.getUserId()).enqueue(new Connection<DeleteFriendsResponse>() {
            @Override
            public void backgroundDone(DeleteFriendsResponse response) {
                // On success the local record gets status "0", is stored through the user DAO, and
                // the listener receives FRIEND_DELETE.
                if (response.isSuccess()) {
                    mUser.setStatus("0");
                    MitakeChatActivity.getUserDao().insertUser(mUser);
                    mOnItemSelectListener.OnItemSelect(FRIEND_DELETE);
                }
            }

            @Override
            public void receiveResponse(DeleteFriendsResponse response) {
                // The loading dialog is hidden whatever the outcome. On success the user is
                // broadcast through MyFriend and this dialog closes; otherwise the server or
                // network message is shown as a toast.
                if (mLoadingDialog != null && mLoadingDialog.isShowing())
                    mLoadingDialog.dismiss();

                if (response.isSuccess()) {
                    MyFriend.insertAndBroadcast(mUser);

                    dismiss();
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    public interface OnItemSelectListener {
        void OnItemSelect(int flag);
    }

}
