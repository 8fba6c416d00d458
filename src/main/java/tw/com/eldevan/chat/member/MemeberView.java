/*
 * Shows the signed-in user's own profile row above a sectioned friend list, with a search bar that
 * filters that list by name. The list is rebuilt by setDataList from the MyFriend caches in three
 * cases: when login completes, when a polling broadcast reports "refresh_group_user_done", and
 * when the search text changes. Pull-to-refresh and the polling listener's refreshUser() both call
 * getFriendsList, which asks the server for the friend list while a timer-driven progress value
 * climbs until the reply arrives. The broadcast receiver registered during construction is
 * released in onDestroy.
 */
package tw.com.eldevan.chat.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MainTabView;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.GetFriendsConnection;
import tw.com.eldevan.chat.connect.GetFriendsListResponse;
import tw.com.eldevan.chat.connect.GetGroupsUsersInfo;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.directory.AddDirectoryDialog;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.systemsetting.SystemSettingDialog;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.SearchBarView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import tw.com.eldevan.chat.util.KeyboardHelper;
import tw.com.eldevan.chat.util.Logger;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;

public class MemeberView extends MainTabView implements SwipeRefreshLayout.OnRefreshListener {

    private MitakeChatActivity mContext;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private BroadcastReceiver mBroadcastReceiver;

    private AvatarView mAvatar;
    private TextView mName;
    private TextView mSlogan;
    private View mMeLayout;

    private SearchBarView mSearchBar;
    private ImageView mInviteButton;

    private LinearLayoutManager mLayoutManager;
    private MemberAdapter memberAdapter;

    private User mMe;

    /**
     * The progress value starts at 40 and mUpdateRunnable adds 3 to it on each tick. It reposts
     * itself every second while the value stays below 100, so 40 reaches 100 after 20 ticks unless
     * getFriendsList's finish callback jumps it to 100 first.
     */
    private int mProgress = 40;
    private Handler mUpdateHandler = new Handler();
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            mProgress = mProgress + 3;
            mContext.setProgressBar(mProgress);
            if (mProgress < 100) {
                mUpdateHandler.postDelayed(this, 1000);
            } else {
                // Once the value reaches 100, any still-pending copy of this runnable is removed,
                // so no further ticks are scheduled.
                mUpdateHandler.removeCallbacks(this);
            }
        }
    };

    public MemeberView(MitakeChatActivity context) {
        super(context);
        mContext = context;
        // Wiring must happen after mContext is assigned, because the inflater, the dialogs and the
        // receiver registration all use it.
        onCreateViews();
    }

    public void onCreateViews() {

        // The layout is inflated with no parent and attached later with addView, once all of its
        // children have been wired.
        View v = LayoutInflater.from(mContext).inflate(R.layout.member_view, null);

        mAvatar = (AvatarView) v.findViewById(R.id.me_avatar);
        mAvatar.setOval(true);

        mName = (TextView) v.findViewById(R.id.me_name);
        mSlogan = (TextView) v.findViewById(R.id.me_slogan);

        mRecyclerView = (RecyclerView) v.findViewById(R.id.member_recyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mMeLayout = v.findViewById(R.id.me_layout);
        // Tapping the user's own row opens their friend card, built from LoginHelper.getMe()
        // rather than the cached mMe.
        mMeLayout.setOnClickListener(view -> {
            FriendCardDialog dialog = new FriendCardDialog(mContext, true, LoginHelper.getMe());
            dialog.show();
        });

        memberAdapter = new MemberAdapter(mContext);
        memberAdapter.setMemberView(this);
        mRecyclerView.setAdapter(memberAdapter);

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.member_view_swipe);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.eim_main_color);

        // Pull-to-refresh is enabled only when the first fully visible row is position 0 or none
        // (-1), so a pull starts a refresh only at the top of the list. A drag that starts while a
        // refresh is running is stopped, and the keyboard is hidden on every scroll-state change.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    int index = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (index > 0) {
                        mSwipeRefreshLayout.setEnabled(false);
                    } else {
                        mSwipeRefreshLayout.setEnabled(true);
                        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && mSwipeRefreshLayout.isRefreshing()) {
                            mRecyclerView.stopScroll();
                        }
                    }
                } catch (Exception e) {
                }
                KeyboardHelper.hideKeyboard(mContext);
            }

        });

        mSearchBar = (SearchBarView) v.findViewById(R.id.search_bar);
        mSearchBar.setListener(new SearchBarView.OnListener() {
            @Override
            public void onClearSearch() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchBar, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
                mSearchBar.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text clears the adapter's highlight word and restores the unfiltered
                // cached lists. Any other text is matched by searchUser.
                if (mSearchBar.getText().length() == 0) {
                    memberAdapter.searchWord("");
                    setDataList(MyFriend.getFavoriteUsers(), MyFriend.getOfficials(), MyFriend.getAllUsers(), MyFriend.getShops());
                } else {
                    memberAdapter.searchWord(mSearchBar.getText());
                    searchUser(mSearchBar.getText());
                }
            }

            @Override
            public void setOnEditorAction(TextView v, int actionId, KeyEvent event) {

            }
        });

        // This is the invite badge. Its visibility follows LoginHelper.hasInvite(), both at
        // creation and whenever polling calls refreshInvite().
        View red = v.findViewById(R.id.member_invite_count);

        mInviteButton = (ImageView) v.findViewById(R.id.member_invite);
        mInviteButton.setOnClickListener(view -> {
            MemberOptionDialog dialog = new MemberOptionDialog(mContext);
            dialog.show();
        });

        ImageView setting = (ImageView) v.findViewById(R.id.member_setting);
        setting.setOnClickListener(view -> {
            SystemSettingDialog dialog = new SystemSettingDialog(mContext);
            dialog.show();
        });

        addView(v);

        initBroadcast();

        if (LoginHelper.hasInvite()) {
            red.setVisibility(View.VISIBLE);
        } else {
            red.setVisibility(View.GONE);
        }

        // Registers this view with CommonApp as the polling listener. Its callbacks update the
        // invite badge, fetch info for individual users, or reload the whole friend list.
        CommonApp.setOnPollingFriendListListener(new CommonApp.OnPollingFriendListListener() {
            @Override
            public void refreshInvite() {
                if (LoginHelper.hasInvite()) {
                    red.setVisibility(View.VISIBLE);
                } else {
                    red.setVisibility(View.GONE);
                }
            }

            @Override
            public void refreshUser(ArrayList<String> userIds) {
                // Each changed user id gets its own task on the thread pool's main queue, and each
                // task runs a GetGroupsUsersInfo request for that id. The result code is ignored
                // here.
                for (String userId : userIds) {
                    Thread thread = new Thread(() -> {
                        GetGroupsUsersInfo getGroupsUsersInfo = new GetGroupsUsersInfo(userId);
                        getGroupsUsersInfo.setOnResultListener(resultCode -> {
                        });
                        getGroupsUsersInfo.run();
                    });
                    ThreadPoolManager.getInstance().addMainTask(thread);
                }
            }

            @Override
            public void refreshUser() {
                getFriendsList();
            }
        });

    }

    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        // Only intents carrying this action, from senders holding the permission passed to
        // registerReceiver, reach onReceive. The event name is read from the "broadcast_event"
        // extra, and only "refresh_group_user_done" is acted on.
        filter.addAction("tw.com.eldevan.chat.eim.POLLING");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getExtras().getString("broadcast_event");
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                switch (action) {
                    case "refresh_group_user_done":
                        // The profile row is refreshed only when a cached user exists, but the
                        // friend list is rebuilt in either case.
                        mMe = Me.getUser();
                        if (mMe != null) {
                            mName.setText(mMe.getName());
                            mSlogan.setText(mMe.getSlogan());
                            mAvatar.showBitmapByUrl(mMe.getAuo());
                        }
                        setDataList(MyFriend.getFavoriteUsers(), MyFriend.getOfficials(), MyFriend.getAllUsers(), MyFriend.getShops());
                        break;
                }
            }
        };
        mContext.registerReceiver(mBroadcastReceiver, filter, "permission.com.family.eim.broadcast", null);
    }

    /**
     * Resets the progress to 40 and starts the one-second ticks, then runs GetFriendsConnection.
     * Its finish callback stops the swipe spinner, shows the server or network message on failure,
     * and sets the progress to 100.
     */
    public void getFriendsList() {
        mProgress = 40;
        mContext.setProgressBar(mProgress);
        mUpdateHandler.postDelayed(mUpdateRunnable, 1000);
        new GetFriendsConnection().run(new GetFriendsConnection.OnFriendListListener() {
            @Override
            public void finish(GetFriendsListResponse response) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (!response.isSuccess()) {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
                mProgress = 100;
                mContext.setProgressBar(mProgress);
            }
        });
    }

    /**
     * Flattens the sections into adapter items: type 0 is a header, a synthetic User whose name
     * carries the count, and type 1 is a user row. The favorites section appears only when it is
     * non-empty, while the friends header always appears, even with zero friends. For example, 2
     * favorites and 5 friends give a favorites header, 2 rows, a friends header and 5 rows, which
     * is 9 items.
     */
    private void setDataList(ArrayList<User> favoriteUsers, ArrayList<User> officials, ArrayList<User> allUsers, ArrayList<User> shops) {
        List<MemberAdapter.Item> data = new ArrayList<>();
        if (favoriteUsers.size() > 0) {
            User header = new User();
            header.setType("1");
            header.setName(String.format(mContext.getString(R.string.s_我的最愛數), favoriteUsers.size()));
            data.add(new MemberAdapter.Item(0, header));
            for (User user : favoriteUsers) {
                data.add(new MemberAdapter.Item(1, user));
            }
        }

        Logger.e("### Friends = " + allUsers.size());
        User header = new User();
        header.setType("0");
        header.setName(String.format(mContext.getString(R.string.s_好友數), allUsers.size()));
        data.add(new MemberAdapter.Item(0, header));
        for (User user : allUsers) {
            data.add(new MemberAdapter.Item(1, user));
        }

        // The adapter is updated on the UI thread, and the update is skipped if the activity is
        // already finishing.
        mContext.runOnUiThread(() -> {
            if (mContext.isFinishing()) {
                return;
            }
            memberAdapter.setData(data);
            memberAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Filters each cached list by a case-insensitive substring match on the user's name. For
     * example, the key "An" matches "Daniel" because "daniel" contains "an". The four filtered
     * lists then go to setDataList in the same order as the unfiltered ones.
     */
    private void searchUser(String key) {
        ArrayList<User> favorite = MyFriend.getFavoriteUsers();
        ArrayList<User> searchFav = new ArrayList<>();
        for (User user : favorite) {
            if (user.getName().toLowerCase().contains(key.toLowerCase())) {
                searchFav.add(user);
            }
        }

        ArrayList<User> official = MyFriend.getOfficials();
        ArrayList<User> searchOfficials = new ArrayList<>();
        for (User user : official) {
            if (user.getName().toLowerCase().contains(key.toLowerCase())) {
                searchOfficials.add(user);
            }
        }

        ArrayList<User> friend = MyFriend.getAllUsers();
        ArrayList<User> searchFriend = new ArrayList<>();
        for (User user : friend) {
            if (user.getName().toLowerCase().contains(key.toLowerCase())) {
                searchFriend.add(user);
            }
        }

        ArrayList<User> shop = MyFriend.getShops();
        ArrayList<User> searchShop = new ArrayList<>();
        for (User user : shop) {
            if (user.getName().toLowerCase().contains(key.toLowerCase())) {
                searchShop.add(user);
            }
        }

        setDataList(searchFav, searchOfficials, searchFriend, searchShop);
    }

    @Override
    public void initData() {
    }

    @Override
    public void beforeGroupChange() {

    }

    @Override
    public void onGroupChanged() {

    }

    @Override
    public void initActionButtons() {
        // Points the activity's action-bar search and edit buttons at the member-options and
        // system-settings dialogs, the same dialogs opened by this view's own invite and setting
        // buttons.
        MitakeChatActivity activity = mContext;
        if (mContext == null) {
            return;
        }
        if (activity instanceof MitakeChatActivity) {
            MitakeChatActivity mitakeChatActivity = (MitakeChatActivity) activity;
            ImageView action = (ImageView) mitakeChatActivity.getActionSearchButton();
            action.setOnClickListener(view -> {
                MemberOptionDialog dialog = new MemberOptionDialog(mContext);
                dialog.show();

            });
            ImageView edit = (ImageView) ((MitakeChatActivity) activity).getActionBarEditButton();
            edit.setOnClickListener(view -> {
                SystemSettingDialog dialog = new SystemSettingDialog(mContext);
                dialog.show();
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the progress ticks while paused, so no progress updates keep reaching the activity
        // in the background.
        mUpdateHandler.removeCallbacks(mUpdateRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("### memberview onResume");
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // errors are printed here instead of propagating.
        if (mBroadcastReceiver != null) {
            try {
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAuthDone() {
        // With no cached user, a blank User stands in so the profile fields can still be set. The
        // cached lists are shown immediately, and then a server refresh begins.
        mMe = Me.getUser();
        if (mMe == null) {
            mMe = new User();
        }
        mName.setText(mMe.getName());
        mSlogan.setText(mMe.getSlogan());
        mAvatar.showBitmapByUrl(mMe.getAuo());
        setDataList(MyFriend.getFavoriteUsers(), MyFriend.getOfficials(), MyFriend.getAllUsers(), MyFriend.getShops());
        getFriendsList();
    }


    @Override
    public void onTabSelected() {
        // Only on first use, the directory dialog is shown. When it is dismissed, a guide popup is
        // anchored below this view, and tapping the popup performs a click on the invite button,
        // which opens MemberOptionDialog.
        if (LoginHelper.isFirst()) {
            AddDirectoryDialog dialog = new AddDirectoryDialog(mContext);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    GuideFriendPopup popup = new GuideFriendPopup(mContext);
                    popup.showAsDropDown(MemeberView.this);
                    popup.setOnClickListener(() -> {
                        mInviteButton.performClick();
                    });
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stays visible until getFriendsList's finish callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        getFriendsList();
    }
}
