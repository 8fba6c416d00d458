/*
 * Shows a chat room's settings as a full-screen dialog: name, avatar, member count, pin-to-top and
 * mute switches, and leaving the chat. The constructor inflates the layout and wires each control
 * to a Retrofit call wrapped in Connection, whose backgroundDone writes results to the local chat
 * list store and whose receiveResponse updates views and hides the shared loading dialog. The edit
 * button toggles edit mode: the first tap unlocks the name and avatar, and the second runs
 * changeChat, which renames the chat, optionally uploads a new avatar, reports to OnEditListener
 * and then calls closeEditMode. A picked avatar path arrives through a MyNoticeCenter listener
 * after getPhoto launches the system picker from the host Activity. One-to-one chats hide the
 * edit, member and leave controls, and the overridden dismiss asks for confirmation when edits are
 * unsaved.
 */
package tw.com.eldevan.chat.talk;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.DeleteChatsUserResponse;
import tw.com.eldevan.chat.connect.GetChatsUsersResponse;
import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.connect.PutChatNotificationRequest;
import tw.com.eldevan.chat.connect.PutChatNotificationResponse;
import tw.com.eldevan.chat.connect.PutChatTopRequest;
import tw.com.eldevan.chat.connect.PutChatTopResponse;
import tw.com.eldevan.chat.connect.PutChatsRequest;
import tw.com.eldevan.chat.connect.PutChatsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.BaseAvatarView;
import tw.com.eldevan.chat.ui.SwitchButton;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.HttpUploader;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.PermissionHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * Uses a full-screen light Material theme with no action bar; the Context passed in must be an
 * Activity, because the permission request and the photo picker both cast it.
 */
public class TalkSettingDialog extends Dialog {
    private final Context mContext;
    /**
     * One loading dialog is shared by every network call, so each callback checks isShowing before
     * dismissing it.
     */
    private final Dialog mDialog;
    private final ChatListEvent mChatModel;
    private final View mainView;
    private final AvatarView mAvatar;
    private final BaseAvatarView mAvatarOther;
    private final EditText mName;
    private final RelativeLayout mAvatarEdit;
    private final TextView mNameCount;
    private final View mCountLayout;
    private final TextView mCountTV, mEdit, mleaveChatTV;
    private final SwitchButton mTopSwitch, mNotifiSwitch;
    private final TalkView mTalkView;

    /**
     * True from the first tap on the edit button until closeEditMode; it decides whether the next
     * tap saves and whether dismiss warns about unsaved changes.
     */
    private boolean isEdit = false;
    /**
     * Decoded from the picked image path and written into the image cache only after a successful
     * upload.
     */
    private Bitmap mAvatarBmp;
    /**
     * A null or empty value means no new avatar is pending; closeEditMode resets it to an empty
     * string so later saves and dismiss skip the avatar.
     */
    private String mAvatarPath;
    private OnEditListener mOnEditListener;

    public TalkSettingDialog(Context context, ChatListEvent chatModel, TalkView TalkView) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar);
        mContext = context;
        mainView = LayoutInflater.from(context).inflate(R.layout.talk_setting_dialog, null);
        setContentView(mainView);

        mChatModel = chatModel;
        mTalkView = TalkView;

        mDialog = DialogHelper.getLoadingDialog(mContext);

        mAvatar = mainView.findViewById(R.id.chat_avatar);
        mAvatarOther = mainView.findViewById(R.id.chat_avatar_other);
        mAvatar.setOval(true);
        mAvatarOther.setOval(true);

        mName = mainView.findViewById(R.id.chat_name);
        // The name starts read-only with no background; edit mode restores focusability and the
        // edit-text background.
        mName.setFocusable(false);
        mName.setFocusableInTouchMode(false);
        mName.setBackground(null);
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the counter from the full text length on each change, formatted
                // through the s_30 string resource.
                mNameCount.setText(String.format(mContext.getString(R.string.s_30), mName.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mAvatarEdit = mainView.findViewById(R.id.chat_room_avatar_layout);
        mAvatarEdit.setOnClickListener(view -> {
            // Registers getPhoto before asking for storage permission, so a grant reported through
            // MyNoticeCenter can open the picker.
            MyNoticeCenter.setOnTalkSettingPermissionsListener(() -> getPhoto());
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PermissionHelper.PERMISSION_RESPONSE);
            } else {
                getPhoto();
            }
        });

        // This assignment must happen before the name text is set further down, because setText
        // fires the watcher above, and the watcher writes to this view.
        mNameCount = mainView.findViewById(R.id.chat_name_count);
        mNameCount.setText(String.format(mContext.getString(R.string.s_30), mName.getText().length()));

        ImageView back = mainView.findViewById(R.id.back);
        back.setOnClickListener(view -> dismiss());
        mCountLayout = mainView.findViewById(R.id.count_layout);
        mCountTV = mainView.findViewById(R.id.chat_count);
        mEdit = mainView.findViewById(R.id.edit);
        // Acts as a two-state button: outside edit mode it unlocks the name, shows the avatar
        // editor and counter, and hides the member row; inside edit mode it saves through
        // changeChat.
        mEdit.setOnClickListener(view -> {
            if (isEdit) {
                changeChat();
            } else {
                isEdit = true;
                mName.setFocusable(true);
                mName.setFocusableInTouchMode(true);
                mName.setBackgroundResource(R.drawable.edittext_background);
                mAvatarEdit.setVisibility(View.VISIBLE);
                mNameCount.setVisibility(View.VISIBLE);
                mCountLayout.setVisibility(View.GONE);
                mEdit.setText(R.string._322_btn_done);
            }
        });
        mCountTV.setText(chatModel.getChatPeopleCount() + "");
        mCountLayout.setOnClickListener(view -> {
            getChatUser();
        });

        mTopSwitch = findViewById(R.id.top_switch);
        mTopSwitch.setChecked(chatModel.isTop());
        // Sends the switch's current isChecked value rather than the callback argument, and shows
        // the loading dialog only if it is not already visible.
        mTopSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            PutChatTopRequest request = new PutChatTopRequest();
            request.setChatId(chatModel.getChatId());
            request.setTop(mTopSwitch.isChecked());
            RetrofitManager.getAPIService().putChatTop(chatModel.getChatId(), request).enqueue(new Connection<PutChatTopResponse>() {
                @Override
                public void backgroundDone(PutChatTopResponse data) {
                    if (data.isSuccess()) {
                        try {
                            // The model and local database change only when the server reports
                            // success; a database exception is swallowed, so the server state and
                            // the switch still stand.
                            chatModel.setTop(mTopSwitch.isChecked());
                            MitakeChatActivity.getChatListDao(mContext).insertChatEvent(chatModel);
                        } catch (Exception ignore) {
                        }
                    }
                }

                @Override
                public void receiveResponse(PutChatTopResponse data) {
                    // A failed request shows the network error message, but the switch keeps its
                    // new position.
                    if (!data.isSuccess()) {
                        ToastHelper.show(mContext, data.getNetWorkErrorMsg(), Toast.LENGTH_LONG);
                    }
                    if (mDialog.isShowing()) mDialog.dismiss();
                }
            });
        });
        mNotifiSwitch = findViewById(R.id.notifi_switch);
        // A checked mute switch means notifications are muted, and that same value is sent as the
        // mute flag.
        mNotifiSwitch.setChecked(chatModel.isMute());
        mNotifiSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            PutChatNotificationRequest request = new PutChatNotificationRequest();
            request.setChatId(chatModel.getChatId());
            request.setMute(mNotifiSwitch.isChecked());
            RetrofitManager.getAPIService().putChatNotification(chatModel.getChatId(), request).enqueue(new Connection<PutChatNotificationResponse>() {
                @Override
                public void backgroundDone(PutChatNotificationResponse data) {
                    if (data.isSuccess()) {
                        try {
                            chatModel.setMute(mNotifiSwitch.isChecked());
                            MitakeChatActivity.getChatListDao(mContext).insertChatEvent(chatModel);
                        } catch (Exception ignore) {
                        }
                    }
                }

                @Override
                public void receiveResponse(PutChatNotificationResponse data) {
                    if (!data.isSuccess()) {
                        ToastHelper.show(mContext, data.getNetWorkErrorMsg(), Toast.LENGTH_LONG);
                    }
                    if (mDialog.isShowing()) mDialog.dismiss();
                }
            });
        });
        ImageView notifiInfo = findViewById(R.id.notifi_info);
        notifiInfo.setOnClickListener(view -> {
            // Shows an explanatory message; the OK button has an empty handler and only closes the
            // alert.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
            builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
            });
            builder.setMessage(mContext.getString(R.string.chatroom_notification_info));
            builder.show();
        });

        mleaveChatTV = mainView.findViewById(R.id.leave_chat);
        mleaveChatTV.setOnClickListener(view -> deleteChat());

        // In a one-to-one chat, the avatar and name come from the friend found by chat name; if no
        // friend matches, both views keep their defaults.
        if (chatModel.getType() == ChatListEvent.CHATROOM_TYPE_ONE) {
            ViewHelper.gone(mAvatarOther);
            ViewHelper.gone(mEdit);
            ViewHelper.gone(mCountLayout);
            ViewHelper.gone(mleaveChatTV);
            User user = Me.getFriendByChatName(chatModel.getChatName());
            if (user != null) {
                mAvatar.setAvatar(user.getUserId());
                mName.setText(user.getName());
            }
        } else {
            ViewHelper.gone(mAvatar);
            // A group avatar is shown from the cache only when a non-empty key exists for this
            // chat id.
            String ChatroomAvatarKey = ImageCacheHelper.getChatroomAvatarKey(chatModel.getChatId());
            if (!StringUtils.isEmpty(ChatroomAvatarKey)) {
                mAvatarOther.setAvatar(ImageCacheHelper.getBitmap(ChatroomAvatarKey));
            }
            mName.setText(chatModel.getChatName());
        }
        // The lambda parameter shadows the field of the same name, so the field is set through
        // TalkSettingDialog.this; the preview uses the multi-chat drawable as its placeholder.
        MyNoticeCenter.setOnChatAvatarListener(mAvatarPath -> {
            mAvatarBmp = BitmapFactory.decodeFile(mAvatarPath);
            TalkSettingDialog.this.mAvatarPath = mAvatarPath;
            mAvatarOther.setAvatar(mAvatarPath, R.drawable.preset_chat_list_multi);
        });
    }

    /**
     * Leaves the chat on the server; on success it deletes the room's local content, closes the
     * talk view and dismisses this dialog. That dismissal goes through the overridden dismiss, so
     * the unsaved-edit prompt can still appear during edit mode.
     */
    public void deleteChat() {
        mDialog.show();
        RetrofitManager.getAPIService().deleteChatsUser(mChatModel.getChatId()).enqueue(new Connection<DeleteChatsUserResponse>() {

            @Override
            public void backgroundDone(DeleteChatsUserResponse data) {
                if (data.isSuccess()) {
                    TalkView.delectChatroomContentAllFromDB(mChatModel.getChatId());
                }
            }

            @Override
            public void receiveResponse(DeleteChatsUserResponse data) {
                if (data.isSuccess()) {
                    mTalkView.colse();
                    TalkSettingDialog.this.dismiss();
                } else {
                    ToastHelper.show(mContext, data.getNetWorkErrorMsg(), Toast.LENGTH_LONG);
                }
                if (mDialog.isShowing()) mDialog.dismiss();
            }
        });
    }

    /**
     * Closes at once when not editing, for one-to-one chats, or when the name equals the stored
     * name and no avatar is pending. For example, a group named "A" edited to "B" gets a confirm
     * alert: OK calls super.dismiss, and Cancel keeps the dialog open. The back arrow also comes
     * through here.
     */
    @Override
    public void dismiss() {
        String name = mName.getText().toString();
        if (!isEdit) {
            super.dismiss();
        } else if (mChatModel.getType() == ChatListEvent.CHATROOM_TYPE_ONE ||
                (mChatModel.getChatName().equals(name) &&
                        TextUtils.isEmpty(mAvatarPath))) {
            super.dismiss();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
            builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                super.dismiss();
            });
            builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            });
            builder.setMessage(mContext.getString(R.string.s_您有尚未儲存的變動));
            builder.show();
        }
    }

    private void changeChat() {
        final String name = mName.getText().toString();
        // A name made only of spaces, such as "   ", is rejected; non-blank names are compared and
        // sent untrimmed, so "A " counts as a change from "A".
        if (TextUtils.isEmpty(name.trim())) {
            ToastHelper.show(mContext, R.string.s_請輸入群組名稱, Toast.LENGTH_SHORT);
        } else {
            // With an unchanged name, editing either just closes or goes straight to the avatar
            // upload, which dismisses the loading dialog itself.
            if (mChatModel.getChatName().equals(name)) {
                if (TextUtils.isEmpty(mAvatarPath)) {
                    closeEditMode();
                } else {
                    mDialog.show();
                    uploadAvatar();
                }
            } else {
                mDialog.show();
                PutChatsRequest request = new PutChatsRequest();
                request.setChatName(name);
                RetrofitManager.getAPIService().putChats(mChatModel.getChatId(), request).enqueue(new Connection<PutChatsResponse>() {
                    @Override
                    public void backgroundDone(PutChatsResponse data) {
                    }

                    @Override
                    public void receiveResponse(PutChatsResponse data) {
                        if (data.isSuccess()) {
                            if (mOnEditListener != null) {
                                // The listener hears about the rename before any avatar upload,
                                // and uploadAvatar notifies it again after its own success.
                                mOnEditListener.onSuccess(name, mAvatarPath, mChatModel.getChatPeopleCount());
                            }
                            if (TextUtils.isEmpty(mAvatarPath)) {
                                closeEditMode();
                                if (mDialog.isShowing()) mDialog.dismiss();
                            } else {
                                // The loading dialog stays visible through the upload, and the
                                // upload listener dismisses it.
                                uploadAvatar();
                            }
                        } else if (data.isNoNetWork()) {
                            if (mDialog.isShowing()) mDialog.dismiss();
                            ToastHelper.show(mContext, R.string.warning_connect_error_default, Toast.LENGTH_LONG);
                        } else {
                            if (mDialog.isShowing()) mDialog.dismiss();
                            if (data.getRspMessage() != null && !data.getRspMessage().equals("")) {
                                ToastHelper.show(mContext, data.getRspMessage(), Toast.LENGTH_LONG);
                            } else {
                                ToastHelper.show(mContext, R.string.warning_connect_error_unstable_and_retry, Toast.LENGTH_LONG);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Reverses every view change made when entering edit mode, so the two blocks must stay in
     * step.
     */
    private void closeEditMode() {
        isEdit = false;
        mName.setFocusable(false);
        mName.setFocusableInTouchMode(false);
        mName.setBackground(null);
        mAvatarEdit.setVisibility(View.GONE);
        mNameCount.setVisibility(View.GONE);
        mCountLayout.setVisibility(View.VISIBLE);
        mEdit.setText(R.string.group_edit);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEdit, InputMethodManager.SHOW_FORCED);
        // Hides the keyboard using the edit button's window token, since the name field may hold
        // focus.
        imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        // Clearing the path marks the avatar as saved, so dismiss will not prompt and the next
        // save will not upload again.
        mAvatarPath = "";
    }

    /**
     * Requires mAvatarPath to be non-empty and mAvatarBmp to have been decoded from it. On
     * HTTP_OK, it replaces the memory bitmap and the disk copy keyed by this chat id, notifies the
     * listener and leaves edit mode. On any other result it shows a toast and stays in edit mode
     * with the path kept, so tapping done retries.
     */
    private void uploadAvatar() {
        HttpUploader httpUploader = new HttpUploader();
        httpUploader.putGroupChatroomAvatar(mChatModel.getChatId(), mAvatarPath);
        httpUploader.setOnPutFinishListener(data -> {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (data == HttpUploader.HTTP_OK) {
                String chatroomAvatarKey = ImageCacheHelper.getChatroomAvatarKey(mChatModel.getChatId());
                String OgChatroomAvatarKey = ImageCacheHelper.getOgChatroomAvatarKey(mChatModel.getChatId());
                ImageCacheHelper.removeCacheChatroomAvatarBitmap(chatroomAvatarKey);
                ImageCacheHelper.removeCacheImageFromDir(OgChatroomAvatarKey);
                // Removing the old entries first ensures the new bitmap and file bytes are what
                // later lookups by these keys return.
                ImageCacheHelper.putBitmap(chatroomAvatarKey, mAvatarBmp);
                ImageCacheHelper.putCacheImageToDir(OgChatroomAvatarKey, NativeJNI.getByteArrayFromFilePath(mAvatarPath));
                if (mOnEditListener != null) {
                    mOnEditListener.onSuccess(mName.getText().toString(), mAvatarPath, mChatModel.getChatPeopleCount());
                }
                closeEditMode();
            } else {
                Toast.makeText(mContext, R.string.warning_connect_error_unstable_and_retry, Toast
                        .LENGTH_LONG).show();
            }
        });
    }

    /**
     * Opens a picker for any image type; the result goes to the host Activity's onActivityResult
     * with request code 1000, not to this dialog.
     */
    private void getPhoto() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        ((Activity) mContext).startActivityForResult(photoPickerIntent, 1000);
    }

    /**
     * Fetches the member list and opens TalkMemberDialog. When members change there, the count is
     * updated in the model and on the label, and both listener methods are called. These calls
     * make no null check, so setOnEditListener must have been called first.
     */
    private void getChatUser() {
        mDialog.show();
        RetrofitManager.getAPIService().getChatsUsers(mChatModel.getChatId()).enqueue(new Connection<GetChatsUsersResponse>() {
            @Override
            public void backgroundDone(GetChatsUsersResponse data) {
            }

            @Override
            public void receiveResponse(GetChatsUsersResponse data) {
                if (mDialog.isShowing()) mDialog.dismiss();
                if (data.isSuccess()) {
                    TalkMemberDialog dialog = new TalkMemberDialog(mContext, data.getUsersList(), mChatModel.getChatId());
                    dialog.setOnEditListener(users -> {
                        mChatModel.setChatPeopleCount(users.size());
                        mCountTV.setText(users.size() + "");
                        mOnEditListener.onSuccess(mName.getText().toString(), mAvatarPath, mChatModel.getChatPeopleCount());
                        mOnEditListener.onUserChange(users);
                    });
                    dialog.show();
                } else {
                    // This path uses the server message when the response has one, falling back to
                    // the network error text.
                    ToastHelper.show(mContext, data.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnEditListener(OnEditListener onEditListener) {
        this.mOnEditListener = onEditListener;
    }

    /**
     * onSuccess receives the current name, the pending avatar path (possibly empty) and the member
     * count; onUserChange receives the member list after an edit in the member dialog.
     */
    public interface OnEditListener {
        void onSuccess(String name, String avatarPath, int chatPeopleCount);

        void onUserChange(ArrayList<GetChatsUsersResponse.User> users);
    }
}
