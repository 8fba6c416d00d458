/*
 * Shows a user's profile card, hosted either in this full-screen dialog or, through
 * MyNoticeCenter, as a view added to the main screen, and lets the viewer act on that user through
 * REST calls. The constructor inflates the layout and creates the loading dialog; initView looks
 * up the views and wires the click handlers; setData redraws the buttons from the user's status
 * string and from isMe. Each network action first shows the shared loading dialog and then
 * enqueues a RetrofitManager call. Where a call changes the stored user, the DAO write sits in
 * backgroundDone and the view refresh sits in receiveResponse. show, close, dismiss and removeView
 * keep isOpen in step with whichever host holds the card.
 */
package tw.com.eldevan.chat.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostChatsRequest;
import tw.com.eldevan.chat.connect.PostChatsResponse;
import tw.com.eldevan.chat.connect.PostFriendsBarCodeInviteRequest;
import tw.com.eldevan.chat.connect.PostFriendsBarCodeInviteResponse;
import tw.com.eldevan.chat.connect.PostFriendsInviteRequest;
import tw.com.eldevan.chat.connect.PostFriendsInviteResponse;
import tw.com.eldevan.chat.connect.PostFriendsRequest;
import tw.com.eldevan.chat.connect.PostFriendsResponse;
import tw.com.eldevan.chat.connect.PutAvatarResponse;
import tw.com.eldevan.chat.connect.PutFriendsRequest;
import tw.com.eldevan.chat.connect.PutFriendsResponse;
import tw.com.eldevan.chat.connect.PutMeBackgroundResponse;
import tw.com.eldevan.chat.connect.PutMeRequest;
import tw.com.eldevan.chat.connect.PutMeResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.ui.AvatarView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.HttpUploader;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;

/**
 * Extends Dialog so the card has a fallback host when the main screen cannot show it; show() is
 * overridden to pick the host.
 */
public class FriendCardDialog extends Dialog {

    /**
     * Holds the card view when the dialog is the host; addView places extra views at its top.
     */
    private final LinearLayout mContainer;

    /**
     * True while the name and profile fields are editable; onBackPressed sends the user to the
     * discard prompt instead of closing while it is set, and saveEdit and both discard paths clear
     * it.
     */
    private boolean isEdit = false;

    private ImageView mClose;
    private TextView mCancel;
    private EditText mName;
    private CardView mChat;
    private CardView mInvite;
    private CardView mCancelInvite;
    private ImageView mMore;
    private CardView mUnblock;
    private CardView mBlock;
    private ImageView mPage;
    private ImageView mDeny;
    private ImageView mFavi;
    private View mFinish;
    private View mAvatarCamera;
    private View mAvatarEdit;
    private AvatarView mAvatar;
    private TextView mNameCount;
    /**
     * Shared progress dialog, made non-cancelable so the user cannot dismiss it while a request
     * runs; each request path dismisses it when the call finishes or fails.
     */
    private final Dialog mLoadingDialog;
    private final View mainView;
    private final Context mContext;

    private View mRightLayout;
    private View mEditLayout;

    private ViewPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private TextView mBarCodeText;
    private AppBarLayout mAppBar;
    /**
     * Remembers which margin layout was built last, so the offset listener builds a new one only
     * on a change between collapsed and expanded, not on every scroll event.
     */
    private boolean isToolbarMatch;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mPageEdit;

    /**
     * Backing list for ViewPagerAdapter; the adapter's count and pages come straight from it, so
     * changes must be followed by notifyDataSetChanged.
     */
    private List<View> mPagerViews = new ArrayList<>();

    private User mUser;
    /**
     * Favourite state shown by mFavi: the star click flips it, and setData sets it to true for
     * status "4".
     */
    private boolean isFavi;

    /**
     * Requires a Context that is an Activity, because the photo pickers and
     * goToOnrByOneChatroomActivity cast mContext to Activity. The full-screen light theme without
     * an action bar lets the card cover the screen when the dialog is the host.
     */
    public FriendCardDialog(Context context, boolean isMe, User user) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar);
        mContext = context;
        this.isMe = isMe;
        mUser = user;
        mainView = LayoutInflater.from(context).inflate(R.layout.friend_card_dialog, null);
        setContentView(mainView);
        mContainer = mainView.findViewById(R.id.container);
        mLoadingDialog = DialogHelper.getLoadingDialog(context);
        mLoadingDialog.setCancelable(false);
    }

    /**
     * Looks up every view under the given root and wires its listeners; setData and the edit paths
     * dereference these fields, so this must run on the inflated layout before them.
     */
    private void initView(View view) {
        /*Init View*/

        mAppBar = view.findViewById(R.id.appBar);
        // Builds toolbar layout parameters in a full-width or an inset form as the app bar moves;
        // verticalOffset is 0 when fully expanded and falls to minus getTotalScrollRange when
        // fully collapsed.
        mAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int barHeight = 0;
            int marginPX = 0;

            barHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.PXP80_PX);

            // Offsets still near the expanded position, at or above PXN10_PX, are ignored.
            if (verticalOffset < mContext.getResources().getDimensionPixelOffset(R.dimen.PXN10_PX)) {

                // Runs once, on full collapse, when the offset equals minus the total scroll range
                // and the inset form was the last one built.
                if (verticalOffset == -appBarLayout.getTotalScrollRange() && !isToolbarMatch) {
                    isToolbarMatch = true;
                    CollapsingToolbarLayout.LayoutParams lparams = new CollapsingToolbarLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            barHeight);
                    lparams.gravity = Gravity.BOTTOM;
                    lparams.setMargins(0, 0, 0, 0);
                } else if (verticalOffset > -(appBarLayout.getTotalScrollRange()
                        - mContext.getResources().getDimensionPixelOffset(R.dimen.PXP50_PX)) && isToolbarMatch) {
                    // Runs once the bar has moved back more than PXP50_PX away from full collapse,
                    // building side margins of PXP25_PX and a bottom margin of PXP5_PX. For
                    // example, with a total scroll range of 300 px and PXP50_PX at 50 px, this
                    // branch runs when the offset rises above -250.
                    marginPX = mContext.getResources().getDimensionPixelOffset(R.dimen.PXP25_PX);
                    int marginPY = mContext.getResources().getDimensionPixelOffset(R.dimen.PXP5_PX);
                    CollapsingToolbarLayout.LayoutParams lparams = new CollapsingToolbarLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            barHeight);
                    lparams.gravity = Gravity.BOTTOM;
                    lparams.setMargins(marginPX, 0, marginPX, marginPY);
                    isToolbarMatch = false;
                }
            }
        });
        mAdapter = new ViewPagerAdapter();

        mViewPager = view.findViewById(R.id.viewpager);
        mViewPager.setAdapter(mAdapter);

        mAvatar = view.findViewById(R.id.friend_card_avatar);
        mAvatar.setOval(true);
        mAvatar.setImageResource(R.drawable.avatar_family);
        mAvatarEdit = view.findViewById(R.id.friend_card_avatar_edit);
        mAvatarCamera = view.findViewById(R.id.friend_card_avatar_camera);
        // Opens the system image picker with request code 101. The result goes to the hosting
        // Activity, not to this dialog, so the MyNoticeCenter listener registered here is how a
        // bitmap reaches updateAvatar.
        mAvatarCamera.setOnClickListener(v -> {
            Intent albumIntent = new Intent(Intent.ACTION_PICK);
            albumIntent.setType("image/*");
            ((Activity) mContext).startActivityForResult(albumIntent, 101);
            MyNoticeCenter.setOnGetPhotoFromCropListener(bitmap -> {
                updateAvatar(bitmap);
            });
        });

        mPage = view.findViewById(R.id.friend_card_page);
        mPageEdit = view.findViewById(R.id.friend_card_page_edit);
        // Same flow as the avatar picker but with request code 102, and the delivered bitmap goes
        // to updateBackground.
        mPageEdit.setOnClickListener(v -> {
            Intent albumIntent = new Intent(Intent.ACTION_PICK);
            albumIntent.setType("image/*");
            ((Activity) mContext).startActivityForResult(albumIntent, 102);
            MyNoticeCenter.setOnGetPhotoFromCropListener(bitmap -> {
                updateBackground(bitmap);
            });
        });
        mRightLayout = view.findViewById(R.id.friend_card_right);
        mBarCodeText = view.findViewById(R.id.barcode);

        mName = view.findViewById(R.id.friend_card_name);
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length through the s_20 format string on every edit.
                // mNameCount is looked up just after this watcher is added, which works because no
                // text change fires in between.
                mNameCount.setText(String.format(mContext.getString(R.string.s_20), mName.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mNameCount = view.findViewById(R.id.name_count);

        /*Btn*/
        mChat = view.findViewById(R.id.chat);
        mInvite = view.findViewById(R.id.invite);
        mCancelInvite = view.findViewById(R.id.cancel_invite);
        mUnblock = view.findViewById(R.id.unblock);
        mUnblock.setOnClickListener(v -> unblockFriendDialog());
        // Built in code rather than found in the layout; setData sets its visibility alongside the
        // other action buttons.
        mBlock = new CardView(mContext);

        mMore = view.findViewById(R.id.friend_card_more);
        // Marks the more icon as focused while the option dialog is open; the dismiss listener
        // restores the light icon.
        mMore.setOnClickListener(v -> {
            mMore.setImageResource(R.drawable.more_26_focus);
            FriendCardOptionDialog dialog = new FriendCardOptionDialog(mContext, mUser);
            dialog.setOnDismissListener(dialog1 -> {
                mMore.setImageResource(R.drawable.more_26_light);
            });
            dialog.setOnItemSelectListener(item -> {
                // Item 1 opens the block prompt; item 2 broadcasts a refresh and closes the card;
                // any other value does nothing.
                switch (item) {
                    case 1:
                        blockFriendDialog();
                        break;
                    case 2:
                        Intent intent = new Intent();
                        intent.setAction("tw.com.eldevan.chat.eim.POLLING");
                        intent.putExtra("broadcast_event", "refresh_group_user_done");
                        // The permission argument limits delivery to receivers that hold that
                        // permission.
                        mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");
                        dismiss();
                        break;
                }
            });
            dialog.show();
        });

        mFavi = view.findViewById(R.id.friend_card_favi);
        // Flips the star icon and isFavi together, so the next click takes the other branch.
        mFavi.setOnClickListener(v -> {
            if (isFavi) {
                mFavi.setImageResource(R.drawable.favi_26_dark);
                isFavi = false;
            } else {
                mFavi.setImageResource(R.drawable.favi_26_focus);
                isFavi = true;
            }
        });

        mFinish = view.findViewById(R.id.friend_card_finish);
        // Saves only when checkName accepts the name, so an empty or whitespace-only name never
        // reaches the server.
        mFinish.setOnClickListener(v -> {
            if (checkName()){
                saveEdit();
            }
        });

        mDeny = view.findViewById(R.id.friend_card_deny);
        mDeny.setOnClickListener(v -> blockFriendDialog());

        mChat.setOnClickListener(v -> {
            createChat();
        });

        mInvite.setOnClickListener(v -> {

            // A waiting user is added directly; otherwise the invite goes by user id when no
            // barcode was set, or by barcode when setBarcode supplied one.
            if (mUser.isWait() ){
                addFriend();
            }else if (TextUtils.isEmpty(mBarcode)){
                inviteFriend();
            }else {
                inviteFriendFromBarcode();
            }
        });
        mCancelInvite.setOnClickListener(v -> cancelInviteDialog());

        mClose = view.findViewById(R.id.friend_card_close);
        mClose.setOnClickListener(v -> {
            dismiss();
        });

        mCancel = view.findViewById(R.id.friend_card_cancel);
        mCancel.setOnClickListener(v -> giveUpEditingDialog());

        mEditLayout = view.findViewById(R.id.edit_layout);
    }

    /**
     * Confirms before sending status "0"; the user's name fills the message's placeholder. After
     * success, setData shows whatever buttons match the status the server returned for this user.
     */
    private void cancelInviteDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
        builder.setMessage(String.format(mContext.getString(R.string.s_你確定要取消對發送的好友邀請嗎), mUser.getName()))
                .setPositiveButton(R.string.s_取消邀請, (dialog, which) -> {
                    if (!mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    changeFriendStatus("0");
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {});
        builder.setOnDismissListener(dialog1 -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /*Call API*/

    private void addFriend(){

        // Without a user id there is nothing to send, so the method returns before the loading
        // dialog appears.
        if (TextUtils.isEmpty(mUser.getUserId()))
            return;

        mLoadingDialog.show();
        PostFriendsRequest request = new PostFriendsRequest();

        // PostFriendsRequest.User is an inner class, so it is created through the request
        // instance.
        PostFriendsRequest.User user = request.new User();
        user.setUserId(mUser.getUserId());
        user.setName(mUser.getName());
        ArrayList<PostFriendsRequest.User> userList = new ArrayList<>();
        userList.add(user);

        request.setUserList(userList);
        RetrofitManager.getAPIService().addFriend(request).enqueue(new Connection<PostFriendsResponse>() {
            @Override
            public void backgroundDone(PostFriendsResponse response) {
                // On success the stored user gets status "3" and type "0", which setData draws
                // with the chat button and the right-hand layout visible.
                if (response.isSuccess()) {
                    mUser.setStatus("3");
                    mUser.setType("0");
                    MitakeChatActivity.getUserDao().insertUser(mUser);
                }
            }

            @Override
            public void receiveResponse(PostFriendsResponse response) {
                if (mContext == null){
                    return;
                }
                mLoadingDialog.dismiss();
                // Both callbacks check isSuccess on their own, so on failure nothing is stored and
                // only the toast appears.
                if (response.isSuccess()){
                    setData();
                    MyFriend.insertAndBroadcast(mUser);
                }else{
                    ToastHelper.show(mContext,response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Invites by user id; after success, status "1" makes setData show the cancel-invite button.
     * With an empty id the invite is still sent, but nothing is stored or broadcast.
     */
    private void inviteFriend(){

        mLoadingDialog.show();
        PostFriendsInviteRequest request = new PostFriendsInviteRequest();
        ArrayList<String> userIdList = new ArrayList<>();
        userIdList.add(mUser.getUserId());
        request.setUserList(userIdList);
        RetrofitManager.getAPIService().postFriendsInvite(request).enqueue(new Connection<PostFriendsInviteResponse>() {
            @Override
            public void backgroundDone(PostFriendsInviteResponse response) {
                if (response.isSuccess()) {
                    mUser.setType("0");
                    mUser.setStatus("1");
                    if (!TextUtils.isEmpty(mUser.getUserId()))
                        MitakeChatActivity.getUserDao().insertUser(mUser);
                }
            }

            @Override
            public void receiveResponse(PostFriendsInviteResponse response) {
                if (mContext == null){
                    return;
                }
                mLoadingDialog.dismiss();
                if (response.isSuccess()){
                    setData();
                    if (!TextUtils.isEmpty(mUser.getUserId()))
                        MyFriend.insertAndBroadcast(mUser);
                }else{
                    ToastHelper.show(mContext,response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private String mBarcode;
    /**
     * Stores the barcode that barcode invites use, and that status changes use for users without
     * an id, and creates a fresh FriendCardInfoView from isMe and mUser. This is the only place
     * mFriendCardInfoView is assigned, and saveEdit and giveUpEditingDialog read it, so this must
     * be called before either runs; each call replaces the previous info view.
     */
    public void setBarcode(String barCode) {
        mBarcode = barCode;
        mFriendCardInfoView = new FriendCardInfoView(mContext, isMe, mUser);
        mFriendCardInfoView.setBarcode(barCode);
    }

    /**
     * Invites by the stored barcode instead of a user id; the request carries a one-element list,
     * and success sets status "1" just as inviteFriend does.
     */
    private void inviteFriendFromBarcode(){
        mLoadingDialog.show();
        PostFriendsBarCodeInviteRequest request = new PostFriendsBarCodeInviteRequest();
        ArrayList<String> userBarCodeList = new ArrayList<>();
        userBarCodeList.add(mBarcode);
        request.setBarcode(userBarCodeList);
        RetrofitManager.getAPIService().postFriendsBarCodeInvite(request).enqueue(new Connection<PostFriendsBarCodeInviteResponse>() {
            @Override
            public void backgroundDone(PostFriendsBarCodeInviteResponse response) {
                if (response.isSuccess()) {
                    mUser.setType("0");
                    mUser.setStatus("1");
                    if (!TextUtils.isEmpty(mUser.getUserId())){
                        MitakeChatActivity.getUserDao().insertUser(mUser);

                    }
                }
            }

            @Override
            public void receiveResponse(PostFriendsBarCodeInviteResponse response) {
                if (mContext == null) {
                    return;
                }
                mLoadingDialog.dismiss();
                if (response.isSuccess()) {
                    setData();
                    if (!TextUtils.isEmpty(mUser.getUserId())) MyFriend.insertAndBroadcast(mUser);
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });

    }


    /**
     * Creates a chat of type 0 whose user list is just the other user; the chat id from the server
     * is handed on to open the chat screen.
     */
    private void createChat() {
        mLoadingDialog.show();
        PostChatsRequest request = new PostChatsRequest();
        request.setChatName("O");
        request.setType(0);
        ArrayList<String> userIList = new ArrayList<>();
        userIList.add(mUser.getUserId());
        request.setUserList(userIList);

        RetrofitManager.getAPIService().postChats(request).enqueue(new Connection<PostChatsResponse>() {
            @Override
            public void backgroundDone(PostChatsResponse response) {

            }

            @Override
            public void receiveResponse(PostChatsResponse response) {
                // The loading dialog is dismissed before any other check, so it never stays up. A
                // failed response with no network error message shows no toast.
                mLoadingDialog.dismiss();
                if (mContext == null) {
                    return;
                }
                if (response.isSuccess()) {
                    String chatId = response.getChatId();
                    goToOnrByOneChatroomActivity(chatId);
                }

                if (!StringUtils.isEmpty(response.getNetWorkErrorMsg())) {
                    ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Opens MainTalkActivity as a one-to-one room and then dismisses this dialog. The title joins
     * both ids with a comma: for a friend id u1 and own id u2 it is "u1,u2".
     */
    private void goToOnrByOneChatroomActivity(String chatId) {

        Intent intent = new Intent(mContext, MainTalkActivity.class);
        Bundle bundle = new Bundle();

        String oneByOneChatroomTitle = mUser.getUserId() + "," + Me.getUserId();
        if (oneByOneChatroomTitle == null) {
            oneByOneChatroomTitle = "";
        }

        bundle.putString("title", oneByOneChatroomTitle);
        bundle.putString("chatId", chatId);
        bundle.putString("oneByOneId", mUser.getUserId());

        bundle.putBoolean("chatroomTypeIsOneByOne", true);
        bundle.putBoolean("isFinishListener", true);
        bundle.putInt("chatroomCnt", 0);

        intent.putExtras(bundle);
        ((Activity) mContext).startActivity(intent);
        dismiss();
    }

    /**
     * Sends the edited name plus the info view's slogan and birthday under mUser's id;
     * mFriendCardInfoView must already exist through setBarcode.
     */
    private void saveEdit(){
        mLoadingDialog.show();
        PutMeRequest request = new PutMeRequest();
        request.setUser_id(mUser.getUserId());
        request.setName(mName.getText().toString());
        request.setSlogan(mFriendCardInfoView.getSlogan());
        request.setBirthday(mFriendCardInfoView.getBirthday());
        RetrofitManager.getAPIService().putMe(request).enqueue(new Connection<PutMeResponse>() {
            @Override
            public void backgroundDone(PutMeResponse response) {

            }

            @Override
            public void receiveResponse(PutMeResponse response) {
                mLoadingDialog.dismiss();
                if (response.isSuccess()){
                    // mUser is replaced by the stored own profile before the edited values are
                    // copied in, so setMe saves the update onto the login record.
                    mUser = LoginHelper.getMe();
                    mName.setFocusable(false);
                    mName.setFocusableInTouchMode(false);
                    mName.setBackground(null);
                    mNameCount.setVisibility(View.INVISIBLE);
                    mFinish.setVisibility(View.GONE);
                    mFriendCardInfoView.setEditFinish();
                    mUser.setName(mName.getText().toString());
                    mUser.setSlogan(mFriendCardInfoView.getSlogan());
                    mUser.setBirthday(mFriendCardInfoView.getBirthday());
                    LoginHelper.setMe(mUser);
                    // Broadcasts a refresh so that other screens showing this user's profile can
                    // reload it.
                    Intent intent = new Intent();
                    intent.setAction("tw.com.eldevan.chat.eim.POLLING");
                    intent.putExtra("broadcast_event", "refresh_group_user_done");
                    mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");
                    // Leaves edit mode: the edit bar hides, the close button returns, and the
                    // keyboard is dismissed.
                    mEditLayout.setVisibility(View.GONE);
                    mClose.setVisibility(View.VISIBLE);
                    isEdit = false;
                    hideKeyBoard();
                }else{
                    ToastHelper.show(mContext,response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /*Update*/

    private void updateAvatar(Bitmap bitmap) {
        // Two steps: putAvatar returns upload parameters (fi, ou, tu), and backgroundDone passes
        // them with the bitmap to HttpUploader. The loading dialog stays up until the uploader's
        // finish listener runs, or until receiveResponse sees that the first step failed.
        mLoadingDialog.show();
        RetrofitManager.getAPIService().putAvatar().enqueue(new Connection<PutAvatarResponse>() {
            @Override
            public void backgroundDone(PutAvatarResponse response) {
                if (response.isSuccess()) {
                    HttpUploader httpUploader = new HttpUploader();
                    httpUploader.startMyAvatarUploader(response.getFi(), response.getOu(),
                            response.getTu(), bitmap);
                    httpUploader.setOnPutFinishListener(status -> {
                        if (status == HttpUploader.HTTP_OK) {
                            // Only an HTTP_OK upload updates the avatar view and broadcasts the
                            // refresh; any other status shows the upload-failed toast.
                            mAvatar.setImageBitmap(bitmap);
                            Intent intent = new Intent();
                            intent.setAction("tw.com.eldevan.chat.eim.POLLING");
                            intent.putExtra("broadcast_event", "refresh_group_user_done");
                            mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");
                        } else {
                            ToastHelper.show(mContext, R.string.s_上傳失敗, Toast.LENGTH_SHORT);
                        }
                        if (mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    });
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
     * Same two-step flow as updateAvatar, using putMeBackground and the background uploader, with
     * the result shown in mPage.
     */
    private void updateBackground(Bitmap bitmap) {
        mLoadingDialog.show();
        RetrofitManager.getAPIService().putMeBackground().enqueue(new Connection<PutMeBackgroundResponse>() {
            @Override
            public void backgroundDone(PutMeBackgroundResponse response) {

                if (response.isSuccess()) {
                    HttpUploader httpUploader = new HttpUploader();
                    httpUploader.startMyBackgroundUploader(response.getFi(), response.getOu(),
                            response.getTu(), bitmap);
                    httpUploader.setOnPutFinishListener(status -> {
                        if (status == HttpUploader.HTTP_OK) {
                            mPage.setImageBitmap(bitmap);
                            Intent intent = new Intent();
                            intent.setAction("tw.com.eldevan.chat.eim.POLLING");
                            intent.putExtra("broadcast_event", "refresh_group_user_done");
                            mContext.sendBroadcast(intent, "permission.com.family.eim.broadcast");
                        } else {
                            ToastHelper.show(mContext, R.string.s_上傳失敗, Toast.LENGTH_SHORT);
                        }
                        if (mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void receiveResponse(PutMeBackgroundResponse response) {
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
     * Compares the three editable fields with mUser; getSlogan and getBirthday must not return
     * null, because equals is called on their results. For example, if only the birthday differs,
     * the prompt appears: confirming restores all three fields, and declining keeps edit mode as
     * it is.
     */
    private void giveUpEditingDialog(){

        boolean isFinish = true;

        if (!mName.getText().toString().equals(mUser.getName()) ||
                !mFriendCardInfoView.getSlogan().equals(mUser.getSlogan()) ||
                !mFriendCardInfoView.getBirthday().equals(mUser.getBirthday())){
            isFinish = false;
        }

        if (!isFinish){
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
            builder.setMessage(R.string.edit_cancel)
                    .setPositiveButton(R.string.s_是, (dialog, which) -> {
                        // Puts the saved values back into the fields and leaves edit mode the same
                        // way saveEdit does, without sending any request.
                        mName.setText(mUser.getName());
                        mFriendCardInfoView.setSlogan(mUser.getSlogan());
                        mFriendCardInfoView.setBirthday(mUser.getBirthday());
                        mName.setFocusable(false);
                        mName.setFocusableInTouchMode(false);
                        mName.setBackground(null);
                        mNameCount.setVisibility(View.INVISIBLE);
                        mFinish.setVisibility(View.GONE);
                        mFriendCardInfoView.setEditFinish();
                        mUser.setName(mName.getText().toString());
                        mUser.setSlogan(mFriendCardInfoView.getSlogan());
                        mUser.setBirthday(mFriendCardInfoView.getBirthday());
                        mEditLayout.setVisibility(View.GONE);
                        mClose.setVisibility(View.VISIBLE);
                        isEdit = false;
                        hideKeyBoard();
                    })
                    .setNegativeButton(R.string.s_否, (dialog, which) -> {
                    });
            builder.setOnDismissListener(dialog1 -> {
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            // Nothing changed, so edit mode ends straight away, without a prompt and without
            // hiding the keyboard.
            mName.setFocusable(false);
            mName.setFocusableInTouchMode(false);
            mName.setBackground(null);
            mNameCount.setVisibility(View.INVISIBLE);
            mFinish.setVisibility(View.GONE);
            mFriendCardInfoView.setEditFinish();
            mEditLayout.setVisibility(View.GONE);
            mClose.setVisibility(View.VISIBLE);
            isEdit = false;
        }

    }

    /**
     * Hides the soft keyboard using the window token of the dialog's root view.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mainView, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
    }

    /**
     * True when the card shows the signed-in user; setData then hides every friend action, shows
     * the avatar and background editors, and takes the barcode from LoginHelper.
     */
    private final boolean isMe;

    /**
     * Tracks whether either host is showing the card: show sets it, and close, dismiss and
     * removeView clear it.
     */
    private boolean isOpen = false;
    private FriendCardView mFriendCardView;
    private FriendCardInfoView mFriendCardInfoView;

    /**
     * Builds a new FriendCardView on every call and then picks a host. The card goes to the main
     * screen through MyNoticeCenter unless setIsDialogOpen was called, or unless the main view has
     * no window focus and is also not both visible and shown; in those cases the dialog shows
     * itself and holds the card in mContainer. For example, a main view that has lost focus but is
     * still visible and shown is not blocked, so it receives the card.
     */
    @Override
    public void show() {
        mFriendCardView = new FriendCardView(mContext, isMe, mUser);
        // Main screen neither focused nor visibly shown
        boolean isBlocked = !MitakeChatActivity.mFamilymart.hasWindowFocus() &&
                !(MitakeChatActivity.mFamilymart.getVisibility() == View.VISIBLE &&
                        MitakeChatActivity.mFamilymart.isShown());
        if (!isForceDialog && !isBlocked){
            MyNoticeCenter.notifyMainAddView(mFriendCardView);
        }else {
            super.show();
            mContainer.addView(mFriendCardView);
            // Called only on the dialog path, after the card has been added to the container.
            mFriendCardView.setFriendCardDialog(this);
        }
        isOpen = true;
    }

    /**
     * Set by setIsDialogOpen so that show always uses the dialog as host; nothing in this class
     * clears it.
     */
    private boolean isForceDialog = false;
    public void setIsDialogOpen() {
        isForceDialog = true;
    }

    public boolean isOpen(){
        return isOpen;
    }

    /**
     * Undoes whichever host show used: if the dialog is showing it is dismissed, otherwise
     * MyNoticeCenter is asked to remove the card from the main screen.
     */
    public void close(){
        if (isShowing()){
            dismiss();
        }else {
            MyNoticeCenter.notifyMainRemoveView(mFriendCardView);
        }
        isOpen = false;
    }

    /**
     * Overridden so that every dismissal, including those from the close button, the option menu
     * and the chat launch, clears isOpen.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        isOpen = false;
    }

    /**
     * Inserts the view as the container's first child, ahead of any existing children.
     */
    public void addView(View view){
        mContainer.addView(view,0);
    }

    /**
     * Also clears isOpen, so removing the card this way marks it as closed.
     */
    public void removeView(View view){
        mContainer.removeView(view);
        isOpen = false;
    }

    public class ViewPagerAdapter extends PagerAdapter {

        private ViewPagerAdapter() {
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and
            // rebuild all pages, so changes to mPagerViews always show.
            return PagerAdapter.POSITION_NONE;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        public View getItem(int pos) {
            return mPagerViews.get(pos);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = mPagerViews.get(position);

            // A View can have only one parent, so a page is detached from its previous parent
            // first; adding a view that still has a parent throws IllegalStateException. It is
            // then added with width and height -1, which is MATCH_PARENT in both directions.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }

            ((ViewPager) container).addView(v, -1, -1);
            return v;
        }

        @Override
        public int getCount() {
            return mPagerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key returned by instantiateItem, so an identity check is
            // enough.
            return view == object;
        }
    }

    /**
     * Confirms before calling changeFriendStatus; the buttons drawn afterwards follow the status
     * the server returns for this user.
     */
    private void unblockFriendDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
        builder.setMessage(String.format(mContext.getString(R.string.s_你確定要解除封鎖), mUser.getName()))
                .setPositiveButton(R.string.s_解除封鎖, (dialog, which) -> {
                    if (!mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    changeFriendStatus("5");
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {});
        builder.setOnDismissListener(dialog1 -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reached from the option menu's item 1 and from the deny icon; it confirms with the user's
     * name before changing the status.
     */
    private void blockFriendDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
        builder.setMessage(String.format(mContext.getString(R.string.s_你確定要封鎖), mUser.getName()))
                .setPositiveButton(R.string.s_封鎖, (dialog, which) -> {
                    if (!mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    changeFriendStatus("5");
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {});
        builder.setOnDismissListener(dialog1 -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends one entry keyed by user id, or by barcode when the user has no id. backgroundDone
     * copies the server's status for a matching id into mUser and the DAO, so a user without an id
     * keeps the old status and setData redraws the old buttons.
     */
    private void changeFriendStatus(String status){
        PutFriendsRequest request = new PutFriendsRequest();
        ArrayList<PutFriendsRequest.Info> infoList = new ArrayList<>();
        PutFriendsRequest.Info info = request.new Info();

        if (TextUtils.isEmpty(mUser.getUserId())){
            info.setBar(mBarcode);
        }else {
            info.setUserId(mUser.getUserId());
        }

        info.setStatus(status);
        infoList.add(info);
        request.setUserList(infoList);

        RetrofitManager.getAPIService().putFriendStatus(request).enqueue(new Connection<PutFriendsResponse>() {
            @Override
            public void backgroundDone(PutFriendsResponse response) {
                if (response.isSuccess()){

                    // Entries for other users, and entries with an empty status, are skipped.
                    for (PutFriendsResponse.Info user : response.getUl()) {
                        if (!TextUtils.isEmpty(mUser.getUserId()) && user.getUi().equals(mUser.getUserId()) &&
                                !TextUtils.isEmpty(user.getSt())) {
                            mUser.setStatus(user.getSt());
                            MitakeChatActivity.getUserDao().updateUser(mUser);
                        }
                    }
                }
            }

            @Override
            public void receiveResponse(PutFriendsResponse response) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (response.isSuccess()){

                    if (status != "4"){
                        setData();
                    }

                    // Only users that have an id are inserted and broadcast.
                    if (!TextUtils.isEmpty(mUser.getUserId())) {
                        MyFriend.insertAndBroadcast(mUser);
                    }
                }else{
                    ToastHelper.show(mContext,response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Redraws the name, avatar, action buttons, barcode and background from mUser. getStatus must
     * not be null, because a switch on a null String throws NullPointerException; a status outside
     * "0" to "5" leaves the buttons as they were.
     */
    private void setData(){

        /*user info*/

        mName.setText(mUser.getName());

        Logger.e("### ou = " + mUser.getAuo());
        mAvatar.showBitmapByUrl((mUser.getAuo()));
        // For example, status "1" shows only the block and cancel-invite buttons among the
        // actions, while "3" and "4" show chat and the right-hand layout, and "4" also lights the
        // star.
        switch (mUser.getStatus()) {
            case "0":
            case "2":
                mInvite.setVisibility(View.VISIBLE);
                mBlock.setVisibility(View.VISIBLE);
                mUnblock.setVisibility(View.GONE);
                mRightLayout.setVisibility(View.GONE);
                mChat.setVisibility(View.GONE);
                mCancelInvite.setVisibility(View.GONE);
                break;
            case "1":
                mInvite.setVisibility(View.GONE);
                mBlock.setVisibility(View.VISIBLE);
                mUnblock.setVisibility(View.GONE);
                mRightLayout.setVisibility(View.GONE);
                mChat.setVisibility(View.GONE);
                mCancelInvite.setVisibility(View.VISIBLE);
                break;
            case "3":
                mInvite.setVisibility(View.GONE);
                mBlock.setVisibility(View.GONE);
                mUnblock.setVisibility(View.GONE);
                mRightLayout.setVisibility(View.VISIBLE);
                mChat.setVisibility(View.VISIBLE);
                mCancelInvite.setVisibility(View.GONE);
                mFavi.setImageResource(R.drawable.favi_26_dark);
                break;
            case "4":
                mFavi.setImageResource(R.drawable.favi_26_focus);
                mInvite.setVisibility(View.GONE);
                mBlock.setVisibility(View.GONE);
                mUnblock.setVisibility(View.GONE);
                mRightLayout.setVisibility(View.VISIBLE);
                mChat.setVisibility(View.VISIBLE);
                mCancelInvite.setVisibility(View.GONE);
                isFavi = true;
                break;
            case "5":
                mInvite.setVisibility(View.GONE);
                mBlock.setVisibility(View.GONE);
                mUnblock.setVisibility(View.VISIBLE);
                mRightLayout.setVisibility(View.GONE);
                mChat.setVisibility(View.GONE);
                mCancelInvite.setVisibility(View.GONE);
                break;
        }

        // Runs after the switch, so on the user's own card these settings override whatever the
        // status chose.
        if (isMe) {
            mAvatarCamera.setVisibility(View.VISIBLE);
            mPageEdit.setVisibility(View.VISIBLE);
            mInvite.setVisibility(View.GONE);
            mBlock.setVisibility(View.GONE);
            mUnblock.setVisibility(View.GONE);
            mRightLayout.setVisibility(View.GONE);
            mChat.setVisibility(View.GONE);
            mCancelInvite.setVisibility(View.GONE);
            mBarCodeText.setText(LoginHelper.getBarCode());
        }else{
            mAvatarCamera.setVisibility(View.GONE);
            mPageEdit.setVisibility(View.GONE);
            mBarCodeText.setText(mUser.getBarcode());
        }

        // Loads the background from the user's URL, falling back to banner_default on error, and
        // caches both the original and the transformed image on disk.
        GlideApp.with(mContext).load(mUser.getPuo()).error(R.drawable.banner_default).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(mPage);
    }

    /**
     * Rejects empty and whitespace-only names with a toast. A single space is caught by the first
     * check; for two spaces isEmpty is false but trim leaves length 0, so the second check rejects
     * it.
     */
    private boolean checkName(){
        String name = mName.getText().toString();
        if (TextUtils.isEmpty(name) ||
                name.equals(" ")){
            ToastHelper.show(mContext,R.string.s_您至少需輸入一個字, Toast.LENGTH_SHORT);
            return false;
        }else if (name.trim().length() == 0){
            ToastHelper.show(mContext,R.string.s_您至少需輸入一個字, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * While editing, the back key opens the discard prompt instead of closing the card.
     */
    @Override
    public void onBackPressed() {
        if (isEdit){
            giveUpEditingDialog();
        }else {
            super.onBackPressed();
        }
    }

}
