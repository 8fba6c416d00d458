/*
 * Full-screen dialog that matches the phone's address book against the server's users and lets the
 * user choose whom to invite. The constructor reads device and SIM contacts into a map of
 * normalized number to name, getUserFromPhone sends those numbers to the server, and the reply
 * fills the list, with entries of status "1" preselected. Taps on each row toggle a barcode in
 * mSelectList. Finishing invites the selected barcodes through inviteFriend and then, through
 * changeFriendStatus, sets status "0" on entries that were preselected but are no longer chosen;
 * the dialog closes once these calls succeed.
 */
package tw.com.eldevan.chat.directory;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostFriendsBarCodeInviteRequest;
import tw.com.eldevan.chat.connect.PostFriendsBarCodeInviteResponse;
import tw.com.eldevan.chat.connect.PostFriendsContactRequest;
import tw.com.eldevan.chat.connect.PostFriendsContactResponse;
import tw.com.eldevan.chat.connect.PutFriendsRequest;
import tw.com.eldevan.chat.connect.PutFriendsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.ToastHelper;

public class DirectoryDialog extends Dialog {

    private final Context mContext;
    private final RecyclerView mRecyclerview;
    /**
     * Rows shown by the adapter, in server reply order, holding only entries whose status is "0",
     * "1" or "2".
     */
    private ArrayList<PostFriendsContactResponse.Info> mList = new ArrayList<>();
    /**
     * Barcodes currently chosen for invitation; the adapter reads it to style each row's button
     * and toggles it on tap.
     */
    private ArrayList<String> mSelectList = new ArrayList<>();
    /**
     * Barcodes that had status "1" when the list loaded; removing the still-selected ones leaves
     * exactly those the user deselected.
     */
    private ArrayList<String> mOrigSelectList = new ArrayList<>();
    private final MyAdapter mAdapter;
    private final TextView mFriendCount;
    private final View mClickToJoin;
    private final View mFinish;
    /**
     * Non-cancelable loading dialog shown while requests run; every request path hides it again
     * once its last response arrives.
     */
    private final Dialog mLoadingDialog;

    public DirectoryDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar);
        setContentView(R.layout.directory_dialog);
        mContext = context;

        mLoadingDialog = DialogHelper.getLoadingDialog(mContext);
        mLoadingDialog.setCancelable(false);

        findViewById(R.id.skip).setOnClickListener(v -> {
            dismiss();
        });
        mRecyclerview = (RecyclerView)findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MyAdapter();
        mRecyclerview.setAdapter(mAdapter);

        mFriendCount = (TextView)findViewById(R.id.friend_count);
        mClickToJoin = findViewById(R.id.click_to_join);
        // Join-all adds every listed barcode to the selection and invites with isFinish true, so
        // the dialog closes on success without any status change.
        mClickToJoin.setOnClickListener(v -> {
            mLoadingDialog.show();
            for (PostFriendsContactResponse.Info info:mList) {
                mSelectList.add(info.getBar());
            }
            inviteFriend(true);
        });
        mFinish = findViewById(R.id.finish);
        mFinish.setOnClickListener(v -> {
            mLoadingDialog.show();
            // Example: preselected {A, B} and the user keeps A but deselects B; A is invited and,
            // on success, B alone gets status "0". If nothing is selected, removeAll takes nothing
            // away, so every preselected entry gets status "0"; with no preselected entries
            // either, the dialog just closes.
            if (mSelectList.size() > 0) {
                inviteFriend(false);
            } else {
                mOrigSelectList.removeAll(mSelectList);
                if (mOrigSelectList.size() > 0) {
                    changeFriendStatus();
                } else {
                    mLoadingDialog.dismiss();
                    dismiss();
                }
            }
        });

        // Runs synchronously on the constructing thread, so the contact queries finish before the
        // constructor returns.
        getContactList();
    }

    private void getContactList() {
        Handler handler = new Handler();
        Runnable showLoading = () -> mLoadingDialog.show();
        // The loading dialog appears only after 200 ms, so an empty contact read never shows it;
        // since the queries below run on this same thread, the posted show cannot fire until this
        // method returns.
        handler.postDelayed(showLoading, 200);
        String name, phoneNumber;
        ContentResolver contentResolver = mContext.getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI,null,null,null,null);
        ArrayList<String> list = new ArrayList<>();

        // Keyed by phone number with non-digits removed. A number seen twice keeps the last name
        // found, so a SIM entry overwrites a device contact with the same number.
        HashMap<String, String> map = new HashMap<>();
        int count = 0;
        if (cursor != null)
            count = cursor.getCount();
        // Each contact that has a phone number gets its own query on the phone data table by
        // contact id, and every number of that contact is added.
        if (count > 0) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasPhoneNumber > 0) {
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id},null);
                    while (phoneCursor.moveToNext()) {
                        phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        name= phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        // Removing every non-digit lets differently typed numbers share one key,
                        // e.g. "(02) 1234-5678" becomes "0212345678"; the space removal that
                        // follows finds nothing left to strip.
                        phoneNumber = phoneNumber.replaceAll("\\D",""); //\\D : Non Digit ; \\d : digit; \\s : space
                        String newNum = phoneNumber.replaceAll(" ","");
                        map.put(newNum, name);
                    }
                    phoneCursor.close();
                }
            }
        }
        // Contacts stored on the SIM card
        Uri uri= Uri.parse("content://icc/adn");
        Cursor simCursor =  mContext.getContentResolver().query(uri,null, null, null, null);
        // A null cursor skips SIM entries; SIM names lose any "|" characters before they are
        // stored.
        if (simCursor != null) {
            while(simCursor.moveToNext()) {
                name = simCursor.getString(simCursor.getColumnIndex("name"));
                phoneNumber = simCursor.getString(simCursor.getColumnIndex("number"));
                phoneNumber = phoneNumber.replaceAll("\\D",""); //\\D : Non Digit ; \\d : digit; \\s : space
                String newNum = phoneNumber.replaceAll(" ","");
                map.put(newNum, name.replace("|", ""));
            }
            simCursor.close();
        }
        // An empty map sends no request, so nothing would dismiss the loading dialog; the pending
        // show is cancelled instead.
        getUserFromPhone(map);
        if (map.size() == 0) {
            handler.removeCallbacks(showLoading);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    private void getUserFromPhone(HashMap<String, String> map) {
        if (map.size() == 0) {
            return;
        }

        PostFriendsContactRequest request = new PostFriendsContactRequest();
        ArrayList<String> list = new ArrayList<>();
        // Only the normalized numbers go to the server; names stay in the map and are joined back
        // by number when the reply arrives.
        list.addAll(map.keySet());
        request.setMobileList(list);
        RetrofitManager.getAPIService().postFriendsContact(request).enqueue(new Connection<PostFriendsContactResponse>() {
            @Override
            public void backgroundDone(PostFriendsContactResponse originalResponse) {
            }

            @Override
            public void receiveResponse(PostFriendsContactResponse response) {
                // Hidden before the success check so an error reply also clears it.
                mLoadingDialog.dismiss();
                if (response.isSuccess()) {
                    for(PostFriendsContactResponse.Info info:response.getUserList()) {
                        // Status "0" and "2" rows start unselected, status "1" rows start selected
                        // and are remembered in mOrigSelectList, and any other status is left out
                        // of the list.
                        if (info.getSt().equals("0") || info.getSt().equals("2")) {
                            info.setUn(map.get(info.getMn())); //顯示名稱來自通訊錄
                            mList.add(info);
                        } else if (info.getSt().equals("1")) {
                            info.setUn(map.get(info.getMn())); //顯示名稱來自通訊錄
                            mList.add(info);
                            mSelectList.add(info.getBar());
                            mOrigSelectList.add(info.getBar());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // The count covers every listed row, selected or not.
                    mFriendCount.setText(String.format(mContext.getString(R.string.s_共位好友), mList.size()));
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void inviteFriend(boolean isFinish) {
        PostFriendsBarCodeInviteRequest request = new PostFriendsBarCodeInviteRequest();
        ArrayList<String> list = new ArrayList<>();
        for(String barcode:mSelectList) {
            list.add(barcode);
        }
        request.setBarcode(list);
        Logger.e("### inviteFriend = " + CommonApp.gson.toJson(list));
        RetrofitManager.getAPIService().postFriendsBarCodeInvite(request).enqueue(new Connection<PostFriendsBarCodeInviteResponse>() {
            @Override
            public void backgroundDone(PostFriendsBarCodeInviteResponse originalResponse) {
            }

            @Override
            public void receiveResponse(PostFriendsBarCodeInviteResponse response) {
                if (mContext == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // With isFinish false the invite is the first of two steps: the deselected
                    // preselected barcodes are worked out only after the invite succeeds, and
                    // changeFriendStatus then dismisses the loading dialog.
                    if (isFinish) {
                        mLoadingDialog.dismiss();
                        dismiss();
                    } else {
                        mOrigSelectList.removeAll(mSelectList);
                        if (mOrigSelectList.size() > 0) {
                            changeFriendStatus();
                        } else {
                            mLoadingDialog.dismiss();
                            dismiss();
                        }
                    }
                } else {
                    // On failure this dialog stays open so the user can try again.
                    mLoadingDialog.dismiss();
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void changeFriendStatus() {
        PutFriendsRequest request = new PutFriendsRequest();
        ArrayList<PutFriendsRequest.Info> list = new ArrayList<>();
        for(String barcode:mOrigSelectList) {
            // Info is an inner class of PutFriendsRequest, so each entry is created through the
            // request instance; every deselected barcode is sent with status "0".
            PutFriendsRequest.Info info = request.new Info();
            info.setBar(barcode);
            info.setStatus("0");
            list.add(info);
        }
        request.setUserList(list);
        RetrofitManager.getAPIService().putFriendStatus(request).enqueue(new Connection<PutFriendsResponse>() {
            @Override
            public void backgroundDone(PutFriendsResponse originalResponse) {
                if (originalResponse.isSuccess()) {
                    for (PutFriendsResponse.Info info:originalResponse.getUl()) {

                    }
                }
            }

            @Override
            public void receiveResponse(PutFriendsResponse response) {
                // Success closes this dialog; failure shows the server or network message and
                // keeps it open with the loading dialog hidden.
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (response.isSuccess()) {
                    dismiss();
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Binds mList rows; each row's button reflects and toggles the membership of its barcode in
     * mSelectList.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private MyAdapter() {
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.directory_item, parent, false);
            MyAdapter.ViewHolder viewHolder = new MyAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {
            PostFriendsContactResponse.Info info = mList.get(position);
            // Rows fall back to the phone number when no contact name was matched, e.g. when the
            // reply's number is not a key of the map.
            if (TextUtils.isEmpty(info.getUn())) {
                holder.name.setText(info.getMn());
            } else {
                holder.name.setText(info.getUn());
            }
            holder.avatar.showBitmapByUrl(info.getAtu());
            // Selected rows show a green outline with the cancel-invite text; unselected rows show
            // a filled green button with white join text.
            if (mSelectList.contains(info.getBar())) {
                holder.add.setBackgroundResource(R.drawable.rectangle_stroke_green);
                holder.add.setTextColor(ContextCompat.getColor(mContext, R.color.eim_main_color));
                holder.add.setText(R.string.s_取消邀請);
            } else {
                holder.add.setBackgroundResource(R.drawable.rectangle_green);
                holder.add.setText(R.string.s_加入);
                holder.add.setTextColor(Color.parseColor("#ffffff"));
            }
            // The tap restyles this holder directly instead of notifying the adapter; because the
            // state lives in mSelectList, a recycled view is styled correctly on its next bind,
            // and the listener is replaced on each bind so it never acts on an old row.
            holder.add.setOnClickListener(v-> {
                if (mSelectList.contains(info.getBar())) {
                    mSelectList.remove(info.getBar());
                    holder.add.setBackgroundResource(R.drawable.rectangle_green);
                    holder.add.setText(R.string.s_加入);
                    holder.add.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mSelectList.add(info.getBar());
                    holder.add.setBackgroundResource(R.drawable.rectangle_stroke_green);
                    holder.add.setTextColor(ContextCompat.getColor(mContext, R.color.eim_main_color));
                    holder.add.setText(R.string.s_取消邀請);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView name;
            private final TextView add;
            private final AvatarView avatar;

            public ViewHolder(View itemView) {
                super(itemView);
                name = (TextView)itemView.findViewById(R.id.name);
                add = (TextView)itemView.findViewById(R.id.add);
                avatar = (AvatarView) itemView.findViewById(R.id.avatar);
                // Avatars are drawn as ovals.
                avatar.setOval(true);
            }
        }
    }
}
