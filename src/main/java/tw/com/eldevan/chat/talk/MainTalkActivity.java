/*
 * Runs one chat room screen: it reads the room's identity and flags from the launching intent,
 * binds the navigation bar (title, avatars, search, more menu, back), and hands the message list
 * to TalkView. A background thread merges the intent extras with the locally stored ChatListEvent,
 * then getChatInfo fetches the server copy, persists it and refreshes the bar through refreshData
 * on the UI thread. The more menu drives settings, album, search, exit and mute actions, and the
 * mute change goes through setNotification. onActivityResult routes picker, camera, crop,
 * location, speech and video results to TalkView or MyNoticeCenter. The static fields
 * currentChatId, isInited and talkFinishListener expose the open room, its visibility state and a
 * one-shot close callback to other classes.
 */
package tw.com.eldevan.chat.talk;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.album.ShowAlbumGridAndPagerActivity;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.chat.OptionDialog;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetChatsResponse;
import tw.com.eldevan.chat.connect.GetChatsUsersResponse;
import tw.com.eldevan.chat.connect.PutChatNotificationRequest;
import tw.com.eldevan.chat.connect.PutChatNotificationResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.cropimage.CropImageActivity;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.dialog.CustomDialogType3;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.timeline.ShowWhoListDialog;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.BaseAvatarView;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.FileHelper;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class MainTalkActivity extends FragmentActivity {

    /**
     * Avatar source string for a group room; it is passed to setAvatar and, when non-empty, loaded
     * through Glide in saveAvatar.
     */
    private String cat;
    private ImageView mMoreMenu, mSearch;
    private View mRecordMark;
    /**
     * Holds the room's mute flag rather than a separate setting: it is assigned from
     * ChatListEvent.isMute() and sent as the mute value in setNotification.
     */
    private boolean isNotifiOpen;
    private String mKword;
    private Dialog mDialog;
    private BroadcastReceiver mBroadcastReceiver;
    private Context mContext;
    private ShowWhoListDialog mShowWhoListDialog;
    private Intent mIntent;
    /**
     * chatId keys every lookup (DAO, server, avatar cache, messages); getTitleText is the bare
     * room name, and the bar shows it with " (count)" appended for group rooms.
     */
    public String chatId, getTitleText, groupId;
    private ChatListEvent mChatModel;
    private AvatarView mAvatar;
    private BaseAvatarView mAvatarOther;
    private boolean chatroomTypeIsOneByOne, isPublic;
    /**
     * Member count shown in the group title; a value of 0 or less means no count suffix is shown.
     */
    private int chatroomCnt;
    private String oneByOneId;
    public static final String K_WORD_INTENT_SELF = "kword_intent_self";
    /**
     * Set from the intent's chatId on each init, so it names the room most recently opened.
     */
    public static String currentChatId = "";
    private TalkView mTalkView;
    private TextView mTitle;
    public static final String K_WORD = "kword";
    public TimelineEvent.TargetUser mTargetUser;
    private TalkSearchOneDialog mTalkSearchOneDialog;
    public static final int RESULT_GET_PHOTO = 1000;
    public static final int RESULT_GET_PHOTO_FROM_CROP = 1001;
    public static final int RESULT_GET_PHOTO_FROM_CAMERA = 1002;
    public static final int FORWORD_LIMIT = 100;
    private final int PERMISSION_RESPONSE = 100;
    /**
     * When true, colse fires talkFinishListener once and then clears this flag; it starts from the
     * intent extra (default true) and is set again when the settings item is chosen.
     */
    private boolean isFinishListener = false;
    public interface OnTalkFinishListener {
        void onFinish();
    }
    /**
     * Static, so a single listener is shared by every instance and survives until
     * setOnTalkFinishListener replaces it.
     */
    private static OnTalkFinishListener talkFinishListener;
    private boolean mIsSearchMode = false;
    /**
     * True after onCreate or onNewIntent and false after onStop, so it reports whether the screen
     * has been set up and not yet stopped.
     */
    public static boolean isInited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("### onCreate talk");
        // FLAG_SECURE blocks screenshots and screen recording of this window whenever the stored
        // screenshot setting is false.
        if(LoginHelper.getScreenshot()==false){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        mContext = this;
        setContentView(R.layout.main_talk_activity);
        mIntent = getIntent();
        isInited = true;
        // init must run after setContentView, because every findViewById inside it needs the
        // inflated layout.
        init(mIntent);
        initBroadcast();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-inflates the layout and reruns init, so every view, listener and dialog
        // is rebound to the new room; the broadcast receiver from onCreate stays registered as it
        // is.
        mContext = this;
        setContentView(R.layout.main_talk_activity);
        mIntent = intent;
        setIntent(mIntent);
        init(mIntent);
        isInited = true;
    }

    /**
     * The argument is not consulted: all five permissions are checked, and if any one is missing
     * all five are requested together, with the answer arriving in onRequestPermissionsResult
     * under PERMISSION_RESPONSE.
     */
    private void checkPermission(String permission){
        int recordAudio = ActivityCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO);
        int camera = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locationFine = ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION);
        int locationCoarse = ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION);
        if(recordAudio!= PackageManager.PERMISSION_GRANTED || camera!=PackageManager.PERMISSION_GRANTED
        || writeStorage!=PackageManager.PERMISSION_GRANTED || locationFine!=PackageManager.PERMISSION_GRANTED
                || locationCoarse!=PackageManager.PERMISSION_GRANTED){
            //沒有權限
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },PERMISSION_RESPONSE);
        }
    }

    /**
     * Listens for the polling broadcast and re-runs TalkView's one-on-one setup when the payload
     * reports that the group user refresh is done; any other event value is ignored.
     */
    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("tw.com.eldevan.chat.eim.POLLING");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                String broadcast_event = bundle.getString("broadcast_event");
                if (TextUtils.isEmpty(broadcast_event)) {
                    return;
                }
                switch (broadcast_event) {
                    case "refresh_group_user_done":
                        mTalkView.initOneOnOne();
                        break;
                }
            }
        };
        // Passing a permission name means only senders holding that permission can deliver to this
        // receiver; it is unregistered in onDestroy.
        mContext.registerReceiver(mBroadcastReceiver, filter, "permission.com.family.eim.broadcast", null);
    }

    /**
     * Reads all room parameters from the intent extras, wires the bar's click handlers, applies
     * the join and disable flags, and starts the background merge of local and server data, in
     * that order.
     */
    private void init(Intent intent) {
        mDialog = DialogHelper.getLoadingDialog(this);
        mDialog.setCancelable(false);

        mAvatar = (AvatarView) findViewById(R.id.avatar);
        mAvatar.setOval(true);
        mAvatarOther = (BaseAvatarView) findViewById(R.id.avatar_other);
        mAvatarOther.setOval(true);
        Bundle bundle = intent.getExtras();
        getTitleText = bundle.getString("title");
        groupId = bundle.getString("groupId");
        chatId = bundle.getString("chatId");
        currentChatId = chatId;
        oneByOneId = bundle.getString("oneByOneId");
        cat = bundle.getString("cat");
        chatroomTypeIsOneByOne = bundle.getBoolean("chatroomTypeIsOneByOne");
        chatroomCnt = bundle.getInt("chatroomCnt");
        // Boolean extras without an explicit default (chatroomTypeIsOneByOne, isDisableMoreBtn)
        // read as false when absent; isFinishListener and isJoin default to true instead.
        isFinishListener = bundle.getBoolean("isFinishListener",true);
        boolean isJoin = bundle.getBoolean("isJoin", true);
        isPublic = bundle.getBoolean("isPublic", false);
        isNotifiOpen = bundle.getBoolean("isNotifiOpen", false);
        boolean isDisableMoreBtn = bundle.getBoolean("isDisableMoreBtn");
        // A non-empty keyword switches the screen into search mode further down.
        mKword = bundle.getString(K_WORD);

        mSearch = (ImageView) findViewById(R.id.navigation_bar_search);
        mSearch.setVisibility(View.VISIBLE);
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The search dialog receives a transient ChatListEvent: type 0 with the other
                // user's id as its name for one-to-one rooms, type 1 with the title and member
                // count for groups.
                ChatListEvent event = new ChatListEvent();
                event.setChatId(chatId);

                if (chatroomTypeIsOneByOne) {
                    event.setType(0);
                    event.setChatName(oneByOneId);
                } else {
                    event.setType(1);
                    event.setChatName(getTitleText);
                    event.setChatPeopleCount(chatroomCnt);
                }
                mTalkSearchOneDialog = new TalkSearchOneDialog(mContext, null, null, event);
                mTalkSearchOneDialog.show();
            }
        });

        mTalkView = (TalkView) findViewById(R.id.talk_view);
        mTalkView.initView(intent);

        // TalkView is initialised from the same intent before the bar is set up, so later calls
        // such as getMessages and onBackPressed find it ready.
        mTalkView.setSelectImageOnResult();

        mTitle = (TextView) findViewById(R.id.navigation_bar_title_text);
        mMoreMenu = (ImageView) findViewById(R.id.navigation_bar_more_img);
        mMoreMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The room type picks which option list OptionDialog shows: 0 for one-to-one, 1
                // for group.
                if (chatroomTypeIsOneByOne) {
                    goToChatroomEditor(0);
                } else {
                    goToChatroomEditor(1);
                }
            }
        });


        // A user who has not joined the room gets neither search nor the more menu.
        if (isJoin == false) {
            mSearch.setVisibility(View.GONE);
            mMoreMenu.setVisibility(View.GONE);
        }

        // Runs with the intent's values only; the stored record loaded below can still change
        // chatroomTypeIsOneByOne and the title afterwards.
        initOneOnOne();

        String userId = Me.getUserId();

        /*
        1:1封鎖中，和群組聊天設定按鈕不顯示
         */
        if (isDisableMoreBtn == true) {
            // Uses invisible rather than gone, so the button keeps its place in the bar layout.
            ViewHelper.invisible(mMoreMenu);
        }


        ImageView back = (ImageView) findViewById(R.id.navigation_bar_back_img);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mTalkView == null) {
                    return;
                }
                mTalkView.onBackPressed();
            }
        });

        // Dismisses any dialog left from a previous init, for example after onNewIntent, before a
        // new one replaces it.
        if (mShowWhoListDialog != null && mShowWhoListDialog.isShowing()) {
            mShowWhoListDialog.dismiss();
        }
        mShowWhoListDialog = new ShowWhoListDialog(this);
        // When the member list dialog reports a change, the title is rebuilt with the new count
        // (for example 3 gives "Name (3)", 0 gives the bare name) and messages are reloaded from
        // TalkView's last timestamp.
        mShowWhoListDialog.setOnUpdateMsgListener(new ShowWhoListDialog.OnUpdateMsgListener() {
            @Override
            public void dataChanged( int cnt ) {
                if ( cnt == 0 ){
                    mTitle.setText(getTitleText);
                }else {
                    mTitle.setText(getTitleText + " (" + cnt + ")");
                }
                mTalkView.getMessages(chatId, mTalkView.mPreTimestamp, -1, true, false,false);
            }
        });
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShowWhoListDialog.isShowing()) {
                    return;
                }
                mShowWhoListDialog.showWhoInChatroomDialog(MainTalkActivity.this, chatId);
            }
        });

        mRecordMark = findViewById(R.id.record_mark);
        mIsSearchMode = false;
        // initSearchMode only repeats initOneOnOne, which does nothing for group rooms.
        if (!StringUtils.isEmpty(mKword)) {
            mIsSearchMode = true;
            initSearchMode();
        }

        // The DAO lookup runs off the UI thread; the UI is updated only through refreshData, which
        // posts to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception anywhere in this block is swallowed, refreshData is then
                    // skipped, and getChatInfo still runs.
                    mChatModel = MitakeChatActivity.getChatListDao(mContext).getChatByChatId(chatId);
                    // No stored record: a new model is built from the intent, and for one-to-one
                    // rooms the title passed in is first turned into the friend's name.
                    if (mChatModel == null) {
                        mChatModel = new ChatListEvent();
                        mChatModel.setCat("");
                        mChatModel.setChatId(chatId);
                        if (chatroomTypeIsOneByOne) {
                            mChatModel.setType(0);
                            getTitleText = Me.getFriendNameByChatName(getTitleText);
                        } else {
                            mChatModel.setType(1);
                        }
                        mChatModel.setChatName(getTitleText);
                        mChatModel.setChatPeopleCount(chatroomCnt);
                    } else {
                        // Stored values win when non-empty; otherwise the intent value fills the
                        // gap. A stored cat "" with an intent cat of null leaves both as "".
                        if (StringUtils.isEmpty(mChatModel.getCat())) {
                            if (cat == null) {
                                cat = "";
                            }
                            mChatModel.setCat(cat);
                        } else {
                            cat = mChatModel.getCat();
                        }
                        if (StringUtils.isEmpty(mChatModel.getChatName())) {
                            if (getTitleText == null) {
                                getTitleText = "";
                            }
                            mChatModel.setChatName(getTitleText);
                        } else {
                            getTitleText = mChatModel.getChatName();
                        }
                        // Same rule for the count: a stored 0 is treated as unknown and replaced
                        // by the intent's count, while any other stored count overwrites
                        // chatroomCnt.
                        if (mChatModel.getChatPeopleCount() == 0) {
                            mChatModel.setChatPeopleCount(chatroomCnt);
                        } else {
                            chatroomCnt = mChatModel.getChatPeopleCount();
                        }
                        // The stored record is authoritative for mute state and room type,
                        // replacing the intent values read earlier.
                        isNotifiOpen = mChatModel.isMute();
                        chatroomTypeIsOneByOne = mChatModel.getType() == ChatListEvent.CHATROOM_TYPE_ONE ? true : false;
                        /*
                        用於一對一聊天的toolbar標題
                         */
                        if (chatroomTypeIsOneByOne) {

                            // For one-to-one rooms the chat name is a comma-separated list of user
                            // ids. With name "A,B" and the current user A, oneByOneId becomes B
                            // and the title becomes B's name from MyFriend, or "" when no name is
                            // known; if several ids remain, the last one wins.
                            getTitleText = "";

                            if (mChatModel.getChatName() != null) {
                                for (String userId : mChatModel.getChatName().split(",")) {
                                    if (userId.equals(Me.getUserId())) {
                                        continue;
                                    }
                                    oneByOneId = userId;
                                    getTitleText = MyFriend.getUserNameByUserId(oneByOneId);
                                    if (getTitleText == null) {
                                        getTitleText = "";
                                    }
                                }
                            }
                        }
                    }
                    // Posts the merged values to the bar; the server refresh that follows may
                    // change them again.
                    refreshData();
                } catch (Exception e) {

                }
                // Called even after an exception above, so the server fetch is always attempted.
                getChatInfo();
            }
        }).start();
    }

    /**
     * Posts to the UI thread, so it may be called from the background thread in init or from a
     * network callback.
     */
    private void refreshData() {
        runOnUiThread(()->{
            if (chatroomTypeIsOneByOne) {
                mTitle.setText(getTitleText);
            } else {
                mAvatar.setVisibility(View.GONE);
                // Group avatar with no cat: a cached chatroom bitmap is used when the cache key is
                // non-empty; otherwise the default multi-user drawable is shown.
                if (StringUtils.isEmpty(cat)) {
                    String key = ImageCacheHelper.getChatroomAvatarKey(chatId);
                    if (!StringUtils.isEmpty(key)) {
                        Bitmap bitmap = ImageCacheHelper.getBitmap(key);
                        mAvatarOther.setAvatar(bitmap);
                    } else {
                        mAvatarOther.setAvatar(cat, R.drawable.preset_chat_list_multi);
                    }
                } else {
                    // With a cat, the avatar is drawn from it and saveAvatar stores a bitmap copy
                    // under the chatroom key for later screens.
                    mAvatarOther.setAvatar(cat, R.drawable.preset_chat_list_multi);
                    saveAvatar();
                }
                // A count of 5 with the title "Team" shows "Team (5)"; 0 shows just "Team".
                if (chatroomCnt > 0) {
                    mTitle.setText(getTitleText + " (" + chatroomCnt + ")");
                } else {
                    mTitle.setText(getTitleText);
                }
            }
        });
    }

    /**
     * Fetches the room from the server; responses for another chat id are ignored in both
     * callbacks.
     */
    private void getChatInfo() {
        RetrofitManager
                .getAPIService()
                .getChats(chatId)
                .enqueue(new Connection<GetChatsResponse>() {
                    @Override
                    public void backgroundDone( GetChatsResponse rsp ) {
                        if ( chatId.equals(rsp.getChatId()) == false) {
                            return;
                        }
                        // Copies every server field into mChatModel and writes it to the DAO, so
                        // the stored record follows the server version.
                        mChatModel.setChatName(rsp.getChatName());
                        mChatModel.setChatPeopleCount(rsp.getChatPeopleCount());
                        mChatModel.setCao(rsp.getCao());
                        mChatModel.setCat(rsp.getCat());
                        mChatModel.setType(rsp.getType());
                        mChatModel.setTop(rsp.isTop());
                        mChatModel.setMute(rsp.isMute());
                        mChatModel.setTag(rsp.isTag());
                        MitakeChatActivity.getChatListDao(mContext).insertChatEvent(mChatModel);
                    }

                    @Override
                    public void receiveResponse(GetChatsResponse rsp) {
                        if (rsp.isSuccess() == false) {
                            return;
                        }
                        if ( chatId.equals(rsp.getChatId()) == false) {
                            return;
                        }
                        cat = mChatModel.getCat();
                        getTitleText = mChatModel.getChatName();
                        chatroomCnt = mChatModel.getChatPeopleCount();
                        isNotifiOpen = mChatModel.isMute();
                        // Same one-to-one title rule as in init: the last id in the chat name that
                        // is not the current user's becomes oneByOneId, and its friend name, or
                        // "", becomes the title.
                        chatroomTypeIsOneByOne = mChatModel.getType() == ChatListEvent.CHATROOM_TYPE_ONE;
                        /*
                        顯示對方姓名
                         */
                        if (chatroomTypeIsOneByOne) {
                            getTitleText = "";
                            if (mChatModel.getChatName() != null) {
                                for (String userId : mChatModel.getChatName().split(",")) {
                                    if (userId.equals(Me.getUserId())) {
                                        continue;
                                    }
                                    oneByOneId = userId;
                                    getTitleText = MyFriend.getUserNameByUserId(oneByOneId);
                                    if (getTitleText == null) {
                                        getTitleText = "";
                                    }
                                }
                            }
                        }
                        refreshData();
                    }
                });
    }

    /**
     * Replaces only the group avatar view; the cached bitmap is left as it is.
     */
    public void setAvatar( String cat ) {
        mAvatarOther.setAvatar(cat, R.drawable.preset_chat_list_multi);
    }

    /**
     * Keeps getTitleText bare and adds the member count to the shown text only when chatroomCnt is
     * positive.
     */
    public void setTitle(String title) {
        getTitleText = title;
        if (chatroomCnt > 0) {
            mTitle.setText(getTitleText + " (" + chatroomCnt + ")");
        } else {
            mTitle.setText(title);
        }
    }

    /**
     * Caches the group avatar at most once per key: it returns early when the cache already has
     * the key and skips the load when the key is empty.
     */
    private void saveAvatar() {
        String key = ImageCacheHelper.getChatroomAvatarKey(chatId);
        if (ImageCacheHelper.containsKey(key)) {
            return;
        }
        new Thread(() -> {
            if (!StringUtils.isEmpty(key)) {
                try {
                    // submit().get() blocks until Glide finishes, which is why this runs on its
                    // own thread; on failure nothing is cached, so a later call tries again.
                    Bitmap bitmap = GlideApp.with(this).asBitmap().load(cat).submit().get();
                    ImageCacheHelper.putBitmap(key, bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void setTargetUser( TimelineEvent.TargetUser targetUser ) {
        mTargetUser = targetUser;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared on stop so other code reading isInited sees the screen as not active.
        isInited = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTalkView != null) {
            mTalkView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTalkView != null) {
            mTalkView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("### talk onDestroy");
        // Unregistration errors are caught and logged so that TalkView.onDestroy still runs.
        if ( mBroadcastReceiver != null ) {
            try {
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mTalkView != null) {
            mTalkView.onDestroy();
        }
    }

    public void setRecordMarkView( int style ) {
        mRecordMark.setVisibility(style);
    }

    @Override
    public void onBackPressed() {
        if (mTalkView == null) {
            super.onBackPressed();
            return;
        }
        // In forward mode the back action is only handed to TalkView and the activity stays open;
        // otherwise TalkView handles it first and then the default back closes the activity.
        if (mTalkView.isForword) {
            mTalkView.onBackPressed();
        } else {
            mTalkView.onBackPressed();
            super.onBackPressed();
        }
    }

    private void initSearchMode() {
        initOneOnOne();
    }

    /**
     * Only for one-to-one rooms: it checks whether the other party, looked up from the title, is
     * still a friend or favourite, and restricts the screen when not.
     */
    private void initOneOnOne() {
        if (!chatroomTypeIsOneByOne) {
            return;
        }
        AvatarView titleAvatarImage = (AvatarView) findViewById(R.id.avatar);

        User u = Me.getFriendByChatName(getTitleText);
        // A missing user, or one who is neither friend nor favourite, disables the title and menu
        // and hides search and menu.
        if (u == null || (!u.isFriend() && !u.isFavorite())) {
            mTitle.setEnabled(false);
            mMoreMenu.setEnabled(false);
            // A zero-length animation from 0.5 to 0.5 with fillAfter keeps the menu icon drawn at
            // half opacity.
            AlphaAnimation alpha = new AlphaAnimation(0.5F, 0.5F);
            alpha.setDuration(0); // Make animation instant
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            mMoreMenu.startAnimation(alpha);
            mSearch.setVisibility(View.GONE);
            mMoreMenu.setVisibility(View.GONE);
            // The toast tells a blocked user apart from every other case, including a user not
            // found at all.
            if (u != null && u.isBlock()) {
                ToastHelper.show(MainTalkActivity.this, mContext.getString(R.string.s_已封鎖), Toast.LENGTH_SHORT);
            } else {
                ToastHelper.show(MainTalkActivity.this, mContext.getString(R.string.s_已刪除), Toast.LENGTH_SHORT);
            }
            // An unknown user gets an empty id for the avatar; in both branches the group avatar
            // view is hidden.
            if (u == null) {
                titleAvatarImage.setAvatar("");
            } else {
                titleAvatarImage.setAvatar(u.getUserId());
            }
            mAvatarOther.setVisibility(View.GONE);
        } else {
            titleAvatarImage.setAvatar(u.getUserId());
            mAvatarOther.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the batch request made by checkPermission; other request codes fall through
     * unhandled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case PERMISSION_RESPONSE:
                // Any single denial makes isAllow false; an empty result array leaves it true, so
                // TalkView is told the permissions were granted.
                boolean isAllow = true;
                for(int i=0;i<grantResults.length;i++){
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        isAllow=false;
                    }
                }
                // On denial the user must either leave the screen or open the app's system
                // settings; both buttons call finish.
                if(isAllow==false) {
                    CustomDialogType3 dialog = new CustomDialogType3(mContext);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setPositiveButton(mContext.getString(R.string.s_拒絕), dialog.new CustomOnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                            .setNegativeButton(mContext.getString(R.string.s_前往設定),dialog.new CustomOnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:"+getPackageName()));
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .setContentText(getString(R.string.s_允許CoLine)).show();
                }else{
                    // With every permission granted, TalkView receives the requested names so it
                    // can continue the action that needed them.
                    mTalkView.setPermissionsResult(permissions);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Result of the crops started by the 101 and 102 branches: the cropped file is decoded
            // and published through MyNoticeCenter. Any exception, including a null data intent,
            // is swallowed.
            case 100:
                try {
                    if (resultCode == RESULT_OK) {
                        String cropImagePath = data.getStringExtra("cropImagePath");
                        if (cropImagePath == null) {
                            return;
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(cropImagePath);
                        MyNoticeCenter.OnGetPhotoFromCrop(bitmap);
                    }
                } catch (Exception exx) {

                }
                break;
            // A picked image (data.getData()) is sent to CropImageActivity at 500x500, and its
            // result comes back under request code 100.
            case 101: {
                //相簿

                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("path", imgUri.toString());
                    bundle.putInt("width", 500);
                    bundle.putInt("height", 500);
                    intent.putExtras(bundle);
                    intent.setClass(this, CropImageActivity.class);
                    ((Activity) mContext).startActivityForResult(intent, 100);
                }
            }
            break;
            // Same flow as 101 but with a 960x570 crop size, also returning under request code
            // 100.
            case 102: {
                //相簿背景
                if (resultCode == RESULT_OK) {
                    Uri imgUri = data.getData();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("path", imgUri.toString());
                    bundle.putInt("width", 960);
                    bundle.putInt("height", 570);

                    intent.putExtras(bundle);
                    intent.setClass(this, CropImageActivity.class);
                    ((Activity) mContext).startActivityForResult(intent, 100);
                }
            }
            break;

            // Resolves the picked content URI to a file path through the MediaStore DATA column
            // and sends it through TalkView.sendFile with type 4; an empty path sends nothing.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Uri mImageCaptureUri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    Cursor c = cr.query(mImageCaptureUri, null, null, null, null);
                    if (c.moveToNext()) {
                        String path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
                        if (!TextUtils.isEmpty(path)) {
                            mTalkView.sendFile(4, path, 0, 0);
                        }

                    }


                }
                break;
            // A location result with no address falls back to "lat,lon", for example 25.03 and
            // 121.56 give "25.03,121.56".
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    double lat = bundle.getDouble("ik_latitude");
                    double lon = bundle.getDouble("ik_longitude");
                    String addr = bundle.getString("ik_address");
                    if (addr == null || addr.equals(""))
                        addr = lat + "," + lon;
                    mTalkView.sendLocation(lat, lon, addr);
                }
                break;
            // Only the first recognition result is used and passed to listeners through
            // MyNoticeCenter.
            case 2000:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> resultList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String text = resultList.get(0);
                    MyNoticeCenter.notifyOnRecognize(text);
                }
                break;
            // The file path comes from TalkView.videoPath rather than from data, so TalkView must
            // set it before this result arrives.
            case 36200:
                if(resultCode == Activity.RESULT_OK){
                    if(!StringUtils.isEmpty(mTalkView.videoPath)){
                        mTalkView.sendFile(4,mTalkView.videoPath,0,0);
                    }
                }
                break;

            // Only a null data intent stops this branch, since resultCode is not checked; the
            // picked URI goes to an 800x800 crop whose result returns as
            // RESULT_GET_PHOTO_FROM_CROP.
            case RESULT_GET_PHOTO:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("path", uri.toString());
                bundle.putInt("width", 800);
                bundle.putInt("height", 800);
                intent.putExtras(bundle);
                intent.setClass(this, CropImageActivity.class);
                startActivityForResult(intent, RESULT_GET_PHOTO_FROM_CROP);
                break;

            case RESULT_GET_PHOTO_FROM_CAMERA:
                // Uses the bitmap from the "data" extra. A cancelled capture or a missing result,
                // bundle or bitmap ends handling.
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                // getExtras() is fetched a second time inside the check; bag only guards against a
                // null bundle.
                Bundle bag = data.getExtras();
                Bitmap bm = null;
                if (bag != null) {
                    bm = (Bitmap) data.getExtras().get("data");
                }
                if (bm == null) {
                    return;
                }

                FileOutputStream fos = null;
                try {
                    Date d = new Date();
                    // The file name is the current time formatted as yyyyMMddHHmmss plus ".png",
                    // placed in FileHelper.DIRECTORY_PICTURE.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    File f = new File(FileHelper.DIRECTORY_PICTURE, sdf.format(d) + ".png");

                    fos = new FileOutputStream(f);
                    // The rotation is chosen from the orientation tag read from f: 6 gives 90, 8
                    // gives 270, 3 gives 180, 0 gives 90, and any other value keeps the bitmap as
                    // it is.
                    ExifInterface exif = new ExifInterface(f.toString());
                    if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                        bm = rotate(bm, 90);
                    } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                        bm = rotate(bm, 270);
                    } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                        bm = rotate(bm, 180);
                    } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                        bm = rotate(bm, 90);
                    }
                    // PNG is lossless, so the quality argument 100 has no effect on the output;
                    // the stream is flushed and closed before the URI is handed to the crop
                    // screen.
                    bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    Uri imgUri = Uri.fromFile(f);
                    Intent cropIntent = new Intent();
                    Bundle cropBundle = new Bundle();

                    cropBundle.putString("path", imgUri.toString());
                    cropBundle.putInt("width", 800);
                    cropBundle.putInt("height", 800);
                    cropIntent.putExtras(cropBundle);
                    cropIntent.setClass(this, CropImageActivity.class);

                    // The crop result returns under RESULT_GET_PHOTO_FROM_CROP, the same path as a
                    // picked photo; the finally block closes the stream again, and a second close
                    // is harmless.
                    startActivityForResult(cropIntent, RESULT_GET_PHOTO_FROM_CROP);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                }

                break;

            // The cropped path, which may be null, goes to MyNoticeCenter as the new chat avatar.
            case RESULT_GET_PHOTO_FROM_CROP:
                if (data == null) {
                    return;
                }
                String path = data.getStringExtra("cropImagePath");
                MyNoticeCenter.notifyOnChatAvatar(path);
                break;
        }

    }

    /**
     * Rotates the whole bitmap into a new one; with filter true it is smoothed, and a 90 or 270
     * rotation swaps the size, so 400x300 becomes 300x400.
     */
    public static Bitmap rotate(Bitmap srcBitmap, int rotation) {
        int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        return Bitmap.createBitmap(srcBitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * Closes the screen: it fires the shared finish listener at most once per flag setting, hides
     * the keyboard, then calls super.finish directly, so the overridden finish below does not run
     * again.
     */
    public void colse(){
        Logger.e("isFinishListener = "+isFinishListener+", "+talkFinishListener);
        // Both the per-instance flag and the static listener must be set; clearing the flag means
        // a later close does not notify again until the flag is set once more.
        if(isFinishListener&&talkFinishListener!=null){
            talkFinishListener.onFinish();
            isFinishListener=false;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTalkView.getWindowToken(), 0);
        super.finish();
    }

    /**
     * 根據 pChatroomType 導入相對應下拉選單，分為群聊和一對一聊天
     *
     * @param pChatroomType
     */
    private void goToChatroomEditor( final int pChatroomType ) {
        // An empty or null chatId means there is no room to act on, so no menu opens.
        if (chatId == null || chatId.equals("")) {
            return;
        }
        // OptionDialog reports the chosen row by index; the branches below handle 0, 6, 1, 2, 3, 4
        // and 7, and any other index does nothing.
        OptionDialog menu = new OptionDialog(this, pChatroomType, false);
        menu.setOnItemSelectListener(new OptionDialog.OnItemSelectListener() {
            @Override
            public void OnItemSelect( int index ) {
                // The settings row re-enables the finish listener before opening the editor, so a
                // later colse notifies the listener again.
                if (index == 0) {
                    isFinishListener=true;
                    editChatroomAdmin(pChatroomType);
                } else if (index == 6) {
                    ChatListEvent event = new ChatListEvent();
                    event.setChatId(chatId);
                    if (chatroomTypeIsOneByOne) {
                        event.setType(0);
                        event.setChatName(oneByOneId);
                    } else {
                        event.setType(1);
                        event.setChatName(getTitleText);
                        event.setChatPeopleCount(chatroomCnt);
                    }
                    mTalkSearchOneDialog = new TalkSearchOneDialog(mContext, null, null, event);
                    mTalkSearchOneDialog.show();
                } else if (index == 1) {
                    closeSlidedown();
                    Intent intent = new Intent(MainTalkActivity.this, ShowAlbumGridAndPagerActivity.class);
                    intent.putExtra("ik_groupId", groupId);
                    intent.putExtra("ik_timelineId", chatId);
                    intent.putExtra("ik_title", mTitle.getText().toString());
                    intent.putExtra("ik_girdview", true);
                    startActivity(intent);
                } else if (index == 2) {
                    Bundle b = new Bundle();
                    b.putString("chatroom_name", getTitleText);
                    closeSlidedown();
                    MyFriend.getUserByUserIdFromAll(oneByOneId);
                } else if (index == 3) {
                    Bundle b = new Bundle();
                    b.putString("chatroom_name", getTitleText);
                    closeSlidedown();
                    MyFriend.getUserByUserIdFromAll(oneByOneId);
                } else if (index == 4) {
                    Bundle b = new Bundle();
                    b.putString("chatroom_name", getTitleText);

                    CustomDialogType3 dialog = new CustomDialogType3(MainTalkActivity.this);
                    String canel = MainTalkActivity.this.getResources().getText(R.string.cancel).toString();
                    String ok = MainTalkActivity.this.getResources().getText(R.string.ok).toString();
                    String is_exit = MainTalkActivity.this.getResources().getText(R.string.talk_is_exit).toString();
                    dialog.setPositiveButton(canel, dialog.new CustomOnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTalkView.setExit(false);
                        }
                    })
                            .setNegativeButton(ok, dialog.new CustomOnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTalkView.setExit(true);
                                    mTalkView.deletChat();
                                }
                            }).setContentText(is_exit).show();
                } else if (index == 7) {
                    // 執行setting開關
                    if (mDialog != null) {
                        // The loading dialog is shown here and again, if needed, in
                        // setNotification; receiveResponse dismisses it.
                        if (!mDialog.isShowing()) {
                            mDialog.show();
                        }
                    }
                    // The local flag is flipped before the request is sent, and the new value is
                    // sent as the mute state.
                    isNotifiOpen = !isNotifiOpen;
                    setNotification(mChatModel, isNotifiOpen);

                }
            }
        });
        // The menu receives the current mute flag so it can show the toggle in the right state.
        menu.isNotifiOpen(isNotifiOpen);
        menu.show();
    }

    /**
     * Sends the mute state to the server for chatModel's chat; a null model or empty chat id
     * returns before the loading dialog appears.
     */
    public void setNotification(final ChatListEvent chatModel, final boolean isMute) {
        if (chatModel == null || StringUtils.isEmpty(chatModel.getChatId())) {
            return;
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        PutChatNotificationRequest req = new PutChatNotificationRequest();
        req.setChatId(chatModel.getChatId());
        req.setMute(isMute);

        // On success backgroundDone stores the new mute value in the DAO and swallows any storage
        // error; receiveResponse shows the network error text on failure and always dismisses the
        // loading dialog.
        RetrofitManager.getAPIService().putChatNotification(chatModel.getChatId(), req).enqueue(new Connection<PutChatNotificationResponse>() {
            @Override
            public void backgroundDone( PutChatNotificationResponse rsp ) {
                if ( rsp.isSuccess() ) {
                    try {
                        chatModel.setMute(isMute);
                        MitakeChatActivity.getChatListDao(mContext).insertChatEvent(chatModel);
                    }catch (Exception e){
                    }
                }
            }

            @Override
            public void receiveResponse( PutChatNotificationResponse rsp ) {
                if ( !rsp.isSuccess() ) {
                    ToastHelper.show(mContext,rsp.getNetWorkErrorMsg(),Toast.LENGTH_LONG);
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Only makes the more button clickable again; no other view is changed.
     */
    private void closeSlidedown() {
        mMoreMenu.setClickable(true);
    }

    /**
     * 將開啟編輯頁所需資料，導入編輯設定Dialog
     *
     * @param pCatType
     */
    private void editChatroomAdmin(int pCatType) {
        // The settings dialog edits mChatModel together with TalkView; its callbacks update this
        // screen and its dismissal reloads the stored record.
        TalkSettingDialog dialog = new TalkSettingDialog(this , mChatModel, mTalkView);
        dialog.setOnEditListener(new TalkSettingDialog.OnEditListener() {
            @Override
            public void onSuccess( String name,String cat,int peopleCnt ) {
                // A count of 0 shows the bare name, any other count is appended as " (n)"; the
                // avatar is refreshed from the chatroom bitmap cache when a key exists.
                getTitleText = name;
                mChatModel.setChatName(getTitleText);
                if ( peopleCnt == 0 ) {
                    mTitle.setText(getTitleText);
                }else{
                    mTitle.setText(getTitleText + " (" + peopleCnt + ")");
                }
                String key = ImageCacheHelper.getChatroomAvatarKey( chatId );
                if ( StringUtils.isEmpty(key) == false ) {
                    Bitmap bitmap = ImageCacheHelper.getBitmap(key);
                    mAvatarOther.setAvatar(bitmap);
                }
                // Reloads messages from TalkView's last timestamp so that changes made in the
                // dialog appear in the conversation.
                mTalkView.getMessages(chatId, mTalkView.mPreTimestamp, -2, true,true,true);
            }

            @Override
            public void onUserChange( ArrayList<GetChatsUsersResponse.User> list ) {
                mTalkView.setUseList(list);
            }
        });
        // After the dialog closes, the record is re-read on a background thread so the mute flag
        // matches what the dialog may have stored.
        dialog.setOnDismissListener(di ->{
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mChatModel = MitakeChatActivity.getChatListDao(mContext).getChatByChatId(chatId);
                    isNotifiOpen = mChatModel.isMute();
                }
            }).start();
        });
        dialog.show();
    }

    /**
     * Every finish hides the soft keyboard first, using TalkView's window token.
     */
    @Override
    public void finish() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTalkView.getWindowToken(), 0);
        super.finish();
    }

    /**
     * Static setter shared by all instances; the listener runs from colse only while
     * isFinishListener is true.
     */
    public static void setOnTalkFinishListener(OnTalkFinishListener listener){
        talkFinishListener = listener;
    }

}
