/*
 * Builds the three tab views once and hides all but the selected one. Other chat views reach the
 * activity through MyNoticeCenter listeners and through the static fields and DAO getters. The
 * order in onCreate matters: the static context is set first, the helpers are initialised, the
 * tabs are built and one is selected, and only then does auth run, so onAuthDone and
 * onActivityResult find mCurrentTab valid. Lifecycle calls fan out to every tab. Picked pictures
 * are routed to cropping or to the invite scanner, and other results go to the current tab.
 */
package tw.com.eldevan.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;

import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.chat.ChatListTabView;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostAuthRequest;
import tw.com.eldevan.chat.connect.PostAuthResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.cropimage.CropImageActivity;
import tw.com.eldevan.chat.dao.ChatListDao;
import tw.com.eldevan.chat.dao.StickerDao;
import tw.com.eldevan.chat.dao.StickerPackageDao;
import tw.com.eldevan.chat.dao.TalkEventDao;
import tw.com.eldevan.chat.dao.TalkInfoDao;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.dao.UserDao;
import tw.com.eldevan.chat.invite.InviteScanView;
import tw.com.eldevan.chat.member.MemeberView;
import tw.com.eldevan.chat.register.RegisterDialog;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.timeline.TimelineTabView;
import tw.com.eldevan.chat.util.AppDatabase;
import tw.com.eldevan.chat.util.CodeConstant;
import tw.com.eldevan.chat.util.DeviceTypeHelper;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;

/**
 * The chat's home screen: the chat list, friends and timeline tabs under one action bar. It signs
 * the member in (POST auth; a first visit registers through RegisterDialog), starts the realtime
 * updates, and hosts the views the tabs lay over it. Opened from a chat notification it goes on
 * into that chat room. The static members are what the rest of the chat reads while it is up.
 */
public class MitakeChatActivity extends AppCompatActivity {
    /**
     * Each tab constant is also that tab's slot in mTabs and mTabButtons, and the type each tab
     * view is given.
     */
    public static final int TAB_CHAT = 0;
    public static final int TAB_MEMBER = 1;
    public static final int TAB_TIMELINE = 2;
    /**
     * Results under these three codes are handled in this activity's onActivityResult rather than
     * by a tab.
     */
    private static final int REQUEST_AVATAR = 101;
    private static final int REQUEST_BACKGROUND = 102;
    private static final int REQUEST_CROP = 103;

    /**
     * Set in onCreate and onResume, and cleared in onDestroy only if it still refers to this
     * instance, so an older instance's destroy does not wipe a newer one.
     */
    public static Context mContext;
    /**
     * The hub's main view: its visibility and focus tell whether a friend card lies over the hub.
     */
    public static View mFamilymart;
    /**
     * Kept in step with the selected tab by selectTab.
     */
    public static boolean isTimeLinePage;
    public static String mPackageName;
    /**
     * One shared instance serves the whole chat.
     */
    public static SoundAndVibrator soundAndVibrator = new SoundAndVibrator();

    private FrameLayout mMainContainer;
    private FrameLayout mTabContainer;
    private View mBottomView;
    private ProgressBar mProgressBar;
    private ImageView mActionSearch;
    private ImageView mActionEdit;
    private TextView mTitle;
    private final MainTabView[] mTabs = new MainTabView[3];
    private final View[] mTabButtons = new View[3];
    /**
     * -1 matches no tab, so the first selectTab call takes the full switching path.
     */
    private int mCurrentTab = -1;
    private RegisterDialog mRegisterDialog;

    /**
     * Vibrates for the chat's alerts (e.g. the end of a voice recording).
     */
    public static class SoundAndVibrator {
        private Vibrator vibrator;

        public void vibrator(Context context, long milliseconds) {
            // Nothing happens when the in-chat vibration setting is off.
            if (!LoginHelper.isNotifyInsideVibrator()) {
                return;
            }
            // The service is fetched on each call and kept so that release can cancel it.
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // milliseconds must be positive, because createOneShot rejects zero or less.
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }

        /**
         * Stops any vibration in progress; the next vibrator call fetches the service again.
         */
        public void release() {
            if (vibrator != null) {
                vibrator.cancel();
                vibrator = null;
            }
        }
    }

    private static Context dbContext(Context context) {
        // Example: with context null after this activity is destroyed and mContext is cleared, the
        // database is opened with ChatConfig.mContext.
        return context != null ? context : (mContext != null ? mContext : ChatConfig.mContext);
    }

    /**
     * The getters without a Context parameter always go through the fallback chain.
     */
    public static UserDao getUserDao() {
        return AppDatabase.getInstance(dbContext(null)).getUserDao();
    }

    public static TalkEventDao getTalkEventDao(Context context) {
        return AppDatabase.getInstance(dbContext(context)).getTalkEventDao();
    }

    public static ChatListDao getChatListDao(Context context) {
        return AppDatabase.getInstance(dbContext(context)).getChatListDao();
    }

    public static TalkInfoDao getTalkInfoDao() {
        return AppDatabase.getInstance(dbContext(null)).getTalkInfoDao();
    }

    public static StickerPackageDao getStickerPackageDao(Context context) {
        return AppDatabase.getInstance(dbContext(context)).getStickerPackageDao();
    }

    public static StickerDao getStickerDao() {
        return AppDatabase.getInstance(dbContext(null)).getStickerDao();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so code that reads the static context during setup sees this
        // instance.
        mContext = this;
        mPackageName = getPackageName();
        LoginHelper.init(this);
        ImageCacheHelper.init(getApplicationContext());
        LoginHelper.setInFamilyChat(true);
        setContentView(R.layout.mitake_chat_activity);

        mFamilymart = findViewById(R.id.chat_main);
        mMainContainer = findViewById(R.id.chat_main);
        mTabContainer = findViewById(R.id.chat_tab_container);
        // The tab bar's height recorded from it next is the layout's height setting, not a
        // measured size, since nothing is measured yet in onCreate.
        mBottomView = findViewById(R.id.chat_tab_bar);
        // the chat's toast dialogs (DialogHelper) sit above the tab bar
        CommonApp.mBottomGroupHeight = new HashSet<>(Collections.singletonList(mBottomView.getLayoutParams().height));
        mProgressBar = findViewById(R.id.chat_progress);
        mActionSearch = findViewById(R.id.chat_action_search);
        mActionEdit = findViewById(R.id.chat_action_edit);
        mTitle = findViewById(R.id.chat_title);
        findViewById(R.id.chat_back).setOnClickListener(v -> finish());

        ChatListTabView chatList = new ChatListTabView(this, this);
        chatList.setUnreadView(findViewById(R.id.chat_tab_chat_unread));
        mTabs[TAB_CHAT] = chatList;
        mTabs[TAB_MEMBER] = new MemeberView(this);
        mTabs[TAB_TIMELINE] = new TimelineTabView(this);
        mTabButtons[TAB_CHAT] = findViewById(R.id.chat_tab_chat);
        mTabButtons[TAB_MEMBER] = findViewById(R.id.chat_tab_member);
        mTabButtons[TAB_TIMELINE] = findViewById(R.id.chat_tab_timeline);
        // Each tab gets its type and data before joining the container. The copy in tab is needed
        // because the lambda can only capture an effectively final value.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTabType(i);
            mTabs[i].initData();
            mTabContainer.addView(mTabs[i]);
            final int tab = i;
            mTabButtons[i].setOnClickListener(v -> selectTab(tab));
        }

        // Other chat views add their overlays to the main container and remove them through these
        // listeners.
        MyNoticeCenter.setOnMainViewListener(new MyNoticeCenter.OnMainViewListener() {
            @Override
            public void OnMainAddView(View view) {
                mMainContainer.addView(view);
            }

            @Override
            public void OnMainRemoveView(View view) {
                mMainContainer.removeView(view);
            }
        });
        MyNoticeCenter.setOnMainProgressListener(new MyNoticeCenter.OnMainProgressListener() {
            @Override
            public void OnStartProgress() {
                // 40 shows the bar part-filled; 100 hides it.
                setProgressBar(40);
            }

            @Override
            public void OnEndProgress() {
                setProgressBar(100);
            }
        });
        // Callers pass a View visibility constant straight through to the tab bar.
        MyNoticeCenter.setOnMainBottomViewListener(visibility -> mBottomView.setVisibility(visibility));

        // This must come before auth, because onAuthDone and onActivityResult index mTabs with
        // mCurrentTab.
        selectTab(ChatConfig.isTimeLineMode() ? TAB_TIMELINE : TAB_CHAT);
        // Runs after the hub is built, so the chat room opens over a complete screen.
        openNotifiedChat(getIntent());
        auth();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance only opens the notified room. getIntent() still returns the first
        // intent because setIntent is not called, and the tabs and sign-in are left as they were.
        openNotifiedChat(intent);
    }

    /**
     * A chat notification carries the chat's id: that room is opened over the hub.
     */
    private void openNotifiedChat(Intent intent) {
        // Nothing opens when there are no extras, or when chatId is absent or empty according to
        // StringUtils.isEmpty.
        if (intent == null || intent.getExtras() == null || StringUtils.isEmpty(intent.getExtras().getString("chatId"))) {
            return;
        }
        Intent talk = new Intent(this, MainTalkActivity.class);
        // All the notification's extras are passed on, not just chatId.
        talk.putExtras(intent.getExtras());
        startActivity(talk);
    }

    public void selectTab(int tab) {
        // Reselecting the current tab only refreshes it; visibility, title and action buttons stay
        // as they are.
        if (tab == mCurrentTab) {
            mTabs[tab].onTabSelected();
            return;
        }
        mCurrentTab = tab;
        isTimeLinePage = tab == TAB_TIMELINE;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
            mTabButtons[i].setSelected(i == tab);
        }
        mTitle.setText(tab == TAB_CHAT ? R.string.s_聊天 : tab == TAB_MEMBER ? R.string.chat_tab_friends : R.string.chat_tab_timeline);
        // Search and edit belong to the friends tab alone.
        mActionSearch.setVisibility(tab == TAB_MEMBER ? View.VISIBLE : View.GONE);
        mActionEdit.setVisibility(tab == TAB_MEMBER ? View.VISIBLE : View.GONE);
        // The tab sets up its action buttons before it is told it was selected.
        mTabs[tab].initActionButtons();
        mTabs[tab].onTabSelected();
    }

    /**
     * Exposes the shared edit button, whose visibility selectTab manages.
     */
    public View getActionBarEditButton() {
        return mActionEdit;
    }

    public View getActionSearchButton() {
        return mActionSearch;
    }

    /**
     * 100 or more hides the bar.
     */
    public void setProgressBar(int progress) {
        // Example: 150 sets progress 100 and hides the bar, while 40 sets 40 and shows it. Values
        // below 0 go to setProgress unchanged.
        mProgressBar.setProgress(Math.min(progress, 100));
        mProgressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    /**
     * Signs the stored barcode in. A member not yet in the chat registers first; cancelling the
     * registration leaves the chat.
     */
    private void auth() {
        PostAuthRequest request = new PostAuthRequest();
        // The member is identified by the barcode LoginHelper holds.
        request.setUser_code(LoginHelper.getBarCode());
        request.setDevice_type(DeviceTypeHelper.getDeviceType(this));
        request.setDevice_name(CodeConstant.getDeviceName());
        request.setOs("1");
        request.setApp(getPackageName());
        // The bar shows while the request is in flight, and receiveResponse hides it whatever the
        // outcome.
        setProgressBar(40);
        RetrofitManager.getAPIService().postFirstAuth(request).enqueue(new Connection<PostAuthResponse>() {
            @Override
            public void backgroundDone(PostAuthResponse response) {
                // The member and tokens are saved only for a successful returning sign-in with a
                // user id; a first visit saves nothing here.
                if (response.isSuccess() && !response.isFirst() && !StringUtils.isEmpty(response.getUserId())) {
                    User user = new User();
                    user.setUserId(response.getUserId());
                    user.setAuo(response.getAuo());
                    user.setBirthday(response.getBirthday());
                    user.setName(response.getName());
                    user.setPuo(response.getPuo());
                    user.setSlogan(response.getSlogan());
                    user.setStatus(response.getStatus());
                    user.setType(response.getType());
                    LoginHelper.setMe(user);
                    LoginHelper.setUiAt(response.getUserId(), response.getAt());
                }
            }

            @Override
            public void receiveResponse(PostAuthResponse response) {
                setProgressBar(100);
                // A response that arrives after the user has left does nothing more.
                if (isFinishing()) {
                    return;
                }
                if (!response.isSuccess()) {
                    // On failure the hub stays up with a toast and no retry.
                    ToastHelper.show(MitakeChatActivity.this, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                    return;
                }
                if (response.isFirst()) {
                    // The first-visit flag stays set until onAuthDone clears it.
                    LoginHelper.setFirst(true);
                    register(response.getName());
                    return;
                }
                // Only a successful returning sign-in reaches onAuthDone.
                onAuthDone();
            }
        });
    }

    private void register(String name) {
        // A null name is shown as empty.
        mRegisterDialog = new RegisterDialog(this, name == null ? "" : name);
        mRegisterDialog.setOnDismissListener(dialog -> {
            // Cancelling leaves the chat. Any other dismissal signs in again, and if the server
            // still reports a first visit, the dialog comes back.
            if (mRegisterDialog.isClickCancelBtn) {
                finish();
            } else {
                auth();
            }
        });
        mRegisterDialog.show();
    }

    private void onAuthDone() {
        // Polling starts only after sign-in; then every tab is told, and the visible tab is
        // selected again.
        CommonApp.startPolling();
        for (MainTabView tab : mTabs) {
            tab.onAuthDone();
        }
        mTabs[mCurrentTab].onTabSelected();
        // The flag is cleared after the tabs are notified, so it is still set while they run.
        LoginHelper.setFirst(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restored on each resume, so the static context points at the instance in front.
        mContext = this;
        for (MainTabView tab : mTabs) {
            tab.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (MainTabView tab : mTabs) {
            tab.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        for (MainTabView tab : mTabs) {
            // A tab is null only if onCreate stopped before the tabs were built.
            if (tab != null) {
                tab.onDestroy();
            }
        }
        // Undoes the flag set in onCreate.
        LoginHelper.setInFamilyChat(false);
        if (mContext == this) {
            mContext = null;
            mFamilymart = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission of the request is checked, and a denial is silent.
        if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            MyNoticeCenter.notifyOnPermissionAgree();
        }
    }

    /**
     * Avatar (square) and background (wide) pictures are cropped, then handed to the crop
     * listener; a picture picked for the barcode scanner is handed on as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is dropped for every code, including codes meant for the
        // current tab.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_AVATAR || requestCode == REQUEST_BACKGROUND) {
            Intent crop = new Intent(this, CropImageActivity.class);
            crop.putExtra("path", data.getData().toString());
            // Avatars are cropped to 800 x 800 and backgrounds to 800 x 450, a 16:9 frame.
            crop.putExtra("width", 800);
            crop.putExtra("height", requestCode == REQUEST_AVATAR ? 800 : 450);
            startActivityForResult(crop, REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            String path = data.getStringExtra("cropImagePath");
            // A missing path or a file that cannot be decoded sends nothing on.
            Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                MyNoticeCenter.OnGetPhotoFromCrop(bitmap);
            }
        } else if (requestCode == InviteScanView.RESULT_LOAD_IMG) {
            Uri uri = data.getData();
            try {
                // A picture that cannot be read shows the scan-failed toast.
                MyNoticeCenter.notifyOnInviteMemberGetPhoto(MediaStore.Images.Media.getBitmap(getContentResolver(), uri));
            } catch (IOException e) {
                ToastHelper.show(this, R.string.s_掃描失敗, Toast.LENGTH_SHORT);
            }
        } else {
            // Every other request code goes to the tab on screen.
            mTabs[mCurrentTab].onActivityResult(requestCode, resultCode, data);
        }
    }
}
