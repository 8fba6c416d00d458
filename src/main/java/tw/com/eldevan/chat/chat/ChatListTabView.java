/*
 * Shows the user's chat list as a tab, loads it from a local database cache and then from the
 * server, and handles searching, swipe actions on rows and starting new chats. refreshEventByDB
 * and getChatsList both replace mList through posts to mUpdateHandler and pass the list to
 * ChatListAdapter; getChatsList also rewrites the cache. Search mode filters a copy of mList
 * locally and, outside forward mode, appends server message-search pages into mSearchList;
 * clearSearch restores mList. The second constructor builds a forward mode that hides the create
 * and filter buttons and skips the polling listener and server search. While a server fetch runs,
 * a runnable advances the host activity's progress bar.
 */
package tw.com.eldevan.chat.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.MainTabView;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetChatListResponse;
import tw.com.eldevan.chat.connect.GetChatsSearchResponse;
import tw.com.eldevan.chat.connect.PostChatsRequest;
import tw.com.eldevan.chat.connect.PostChatsResponse;
import tw.com.eldevan.chat.connect.PutChatMsgReadRequest;
import tw.com.eldevan.chat.connect.PutChatMsgReadResponse;
import tw.com.eldevan.chat.connect.PutChatNotificationRequest;
import tw.com.eldevan.chat.connect.PutChatNotificationResponse;
import tw.com.eldevan.chat.connect.PutChatTopRequest;
import tw.com.eldevan.chat.connect.PutChatTopResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.member.SelectMemberDialog;
import tw.com.eldevan.chat.polling.Polling;
import tw.com.eldevan.chat.polling.PollingSharedPref;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import tw.com.eldevan.chat.ui.SearchBarView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import tw.com.eldevan.chat.util.ActivityHelper;
import tw.com.eldevan.chat.util.Converter;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * Implements OnRefreshListener so a pull on the SwipeRefreshLayout calls onRefresh, which starts a
 * server reload.
 */
public class ChatListTabView extends MainTabView implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mListView;
    private ChatListAdapter mAdapter;
    public View mBackground;
    private TextView mListText;
    private Dialog mDialog;
    private LayoutInflater mInflater;
    private SearchBarView mSearchBar;
    private ImageView mSearch;
    /**
     * Full chat list shown outside search mode; it is replaced through mUpdateHandler posts, and
     * search filters a copy of it.
     */
    private ArrayList<ChatListEvent> mList = new ArrayList<>();
    /**
     * Next page number from the last successful server search; the bottom-scroll listener compares
     * it with mCurrentPage so each page is requested once.
     */
    private int mNext = 0;
    /**
     * True from the first search editor action until clearSearch; while true, further editor
     * actions are ignored and bottom scrolling pages the server search.
     */
    private boolean isSearch = false;
    /**
     * Collects local name matches first, then every server search page is appended to it; cleared
     * on entering and on leaving search mode.
     */
    private ArrayList<ChatListEvent> mSearchList = new ArrayList<>();
    private Button mForword;
    /**
     * Set only by the second constructor, before onCreateViews runs, so the views and the adapter
     * are built in forward mode.
     */
    private boolean isForward;
    private int mCurrentPage = 0;
    private MitakeChatActivity mActivity;
    /**
     * Progress value sent to the activity's progress bar; getChatsList resets it to 40 and its
     * response sets it to 100.
     */
    private int mProgress = 40;
    private Context mContext;
    private ImageView mBackgroundImage;
    private SelectMemberDialog mSelectDialog;
    /**
     * Created with the looper of the constructing thread; background threads post their list
     * changes through it, and it also drives the progress runnable.
     */
    private Handler mUpdateHandler = new Handler();
    /**
     * Adds 3 to the progress once a second until it reaches 100: starting from 40, it takes 20
     * ticks (40 + 20 × 3 = 100). If the response has already set 100, the next tick reports 103
     * and stops.
     */
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // The forward-mode constructor leaves mActivity null, so there is no progress bar to
            // update.
            if (mActivity == null) {
                return;
            }
            mProgress += 3;
            mActivity.setProgressBar(mProgress);
            if (mProgress < 100) {
                mUpdateHandler.postDelayed(this, 1000);
            } else {
                mUpdateHandler.removeCallbacks(this);
            }
        }
    };
    private BroadcastReceiver mBroadcastReceiver;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String mGroupId;
    private TextView mUnreadTextView;
    /**
     * Guards getChatsList so that only one server chat-list request is in flight; it is cleared in
     * that request's receiveResponse.
     */
    private boolean isGettingChatList;

    /**
     * Normal-mode view tied to the hosting activity, which receives progress-bar updates.
     */
    public ChatListTabView(Context context, MitakeChatActivity activity) {
        super(context);
        mContext = context;
        mActivity = activity;
        // The empty group id is what setSortMode receives, both at build time and from the filter
        // dialog.
        mGroupId = "";
        isGettingChatList = false;
        onCreateViews();
    }

    /**
     * Forward-mode view: mActivity stays null, so getChatsList shows no progress.
     */
    public ChatListTabView(Context context, boolean isForward) {
        super(context);
        this.isForward = isForward;
        mContext = context;
        mGroupId = "";
        isGettingChatList = false;
        onCreateViews();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initActionButtons() {
        if (mContext == null) {
            return;
        }
        boolean isActivity = ((Activity) mContext instanceof MitakeChatActivity);
    }

    /**
     * Empties the adapter's rows before a group change; mList itself is left as is.
     */
    @Override
    public void beforeGroupChange() {
        mAdapter.clearListView();
    }

    @Override
    public void onGroupChanged() {

    }

    /**
     * Reloads from cache and server, then registers a listener so that leaving a talk screen
     * reloads the list without failure toasts.
     */
    @Override
    public void onAuthDone() {
        refresh();

        MainTalkActivity.setOnTalkFinishListener(new MainTalkActivity.OnTalkFinishListener() {
            @Override
            public void onFinish() {
                getChatsList(false);
            }
        });
    }

    @Override
    public void onTabSelected() {
    }

    public void setUnreadView(TextView textView) {
        mUnreadTextView = textView;
    }

    /**
     * Listens for the polling action, and only senders holding the given permission are delivered.
     * Only the event "refresh_group_user_done" has an effect: the rows are rebound without
     * touching mList. The receiver is unregistered in onDestroy.
     */
    private void registerPollingBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("tw.com.eldevan.chat.eim.POLLING");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                String event = intent.getExtras().getString("broadcast_event");
                if (TextUtils.isEmpty(event)) {
                    return;
                }
                if (event.equals("refresh_group_user_done")) {
                    if (mAdapter != null && mListView != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        mContext.registerReceiver(mBroadcastReceiver, filter, "permission.com.family.eim.broadcast", null);
    }

    /**
     * Builds the views and wires their listeners. The adapter is assigned before refreshEventByDB
     * runs, because that method's posted update calls into it.
     */
    private void onCreateViews() {
        mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.fragment_chat_list_mode, this);
        mDialog = DialogHelper.getLoadingDialog(mContext);
        mDialog.setCancelable(false);
        mSearchBar = (SearchBarView) view.findViewById(R.id.search_bar);
        mSearchBar.setListener(new SearchBarView.OnListener() {
            @Override
            public void setOnEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!isSearch) {
                    mSearchBar.getSearchIcon().setVisibility(View.VISIBLE);
                    mSearchBar.getClearIcon().setVisibility(View.GONE);
                    mSearchList.clear();
                    isSearch = true;
                    mSearchList.addAll(searchChatList());
                    if (!isForward) {
                        searchChatMessage(0);
                    } else {
                        String keyword = mSearchBar.getText();
                        mAdapter.setSearchList(mSearchList, keyword);
                    }
                    mAdapter.setSearchMode(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Clearing the search bar leaves search mode and shows mList again.
            @Override
            public void onClearSearch() {
                clearSearch();
            }
        });

        mListView = (RecyclerView) view.findViewById(R.id.chat_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(mLayoutManager);
        // load the next page of search results when scrolled to the bottom
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot scroll further down,
                // meaning the last row is visible.
                if (!recyclerView.canScrollVertically(1)) {
                    if (isSearch) {
                        // Example: page 0 returns next = 1, so the first bottom scroll sets
                        // mCurrentPage to 1 and requests page 1. Further bottom scrolls see 1 == 1
                        // and send nothing until a response changes mNext.
                        if (mCurrentPage != mNext) {
                            mCurrentPage = mNext;
                            searchChatMessage(mNext);
                        }
                    }
                }
            }
        });
        mListText = (TextView) view.findViewById(R.id.chat_list_bg_tv);

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.eim_main_color);

        mAdapter = new ChatListAdapter(this, mContext, isForward);
        // Each swipe action resolves the row's ChatListEvent from the adapter by position and acts
        // on that event.
        SwipeController swipeController = new SwipeController(new SwipeControllerActions() {
            @Override
            public void onCloseNotifiClicked(int position) {
                super.onCloseNotifiClicked(position);
                ChatListEvent chatEvent = mAdapter.getChatEvent(position);
                // Requests the opposite of the row's current mute state; the row changes only
                // after the server accepts it.
                boolean isMute = !chatEvent.isMute();
                setNotification(chatEvent, isMute);
            }

            @Override
            public void onDeleteClicked(int position) {
                super.onDeleteClicked(position);
                ChatListEvent chatEvent = mAdapter.getChatEvent(position);
                String chatId = chatEvent.getChatId();
                // Rows without a chat id cannot be deleted; removing the row is left to the
                // adapter.
                if (!StringUtils.isEmpty(chatId)) {
                    mAdapter.deleteRow(chatId, chatEvent, position);
                }
            }

            @Override
            public void onTopClicked(int position) {
                super.onTopClicked(position);
                ChatListEvent chatEvent = mAdapter.getChatEvent(position);
                // Toggles pinning to the top by requesting the opposite of the current state.
                boolean isTop = !chatEvent.isTop();
                setRowToTop(chatEvent, isTop);
            }

            @Override
            public void onReadClicked(int position) {
                super.onReadClicked(position);
                ChatListEvent chatEvent = mAdapter.getChatEvent(position);
                // Marks the chat as read on the server.
                clearUnRead(chatEvent);
            }

        });
        mAdapter.setSwipeController(swipeController);

        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mBackground = view.findViewById(R.id.chat_list_bg);
        mBackgroundImage = (ImageView) view.findViewById(R.id.chat_list_bg_image);

        // Makes the empty-list image a square half the screen width and places it on the vertical
        // center of the height less 64dp, then raises it by 50dp. Example: 1080×1920 px gives a
        // 540×540 image; if 64dp and 50dp are 192 and 150 px, topMargin = (1920 − 540 − 192) / 2 −
        // 150 = 444.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels / 2;
        int imageHeight = displayMetrics.widthPixels / 2;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, imageHeight);
        layoutParams.topMargin = (height - imageHeight - (int) Converter.convertDpToPixel(64, mContext)) / 2 - (int) Converter.convertDpToPixel(50, mContext);
        mBackgroundImage.setLayoutParams(layoutParams);

        // The background starts visible; the adapter receives this view and can change it.
        ViewHelper.visible(mBackground);

        registerPollingBroadCast();

        mListView.setAdapter(mAdapter);

        // The cached list is shown first, before any server request finishes.
        refreshEventByDB(true);

        // Polling updates apply only in normal mode.
        if (!isForward) {
            CommonApp.setOnPollingChatListListener((success, pms) -> {
                if (success) {
                    // A successful poll triggers a full server reload without toasts.
                    getChatsList(false);
                } else {
                    // Otherwise, last messages are patched from the polled map, keyed by chat id.
                    // The copy holds the same event objects as mList, so the patch also changes
                    // mList's entries.
                    ArrayList<ChatListEvent> list = new ArrayList<>();
                    list.addAll(mList);
                    if (pms.size() > 0) {
                        boolean isReNew = false;
                        for (ChatListEvent e : list) {
                            Polling.PM pm = pms.get(e.getChatId());
                            if (pm == null) {
                                continue;
                            }
                            e.setChatLastMessage(pm.getCm());
                            isReNew = true;
                        }
                        if (isReNew) {
                            mAdapter.refreshEvent(list, true);
                            // Persists the patched list on its own thread; failures are ignored
                            // and the screen keeps the patched rows.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        MitakeChatActivity.getChatListDao(mContext).insertChatList(list);

                                    } catch (Exception ignored) {
                                    }
                                }
                            }).start();
                        }
                    } else {
                        // With an empty map the current list is simply rebound.
                        mAdapter.refreshEvent(list, true);
                    }
                }
            });
        }

        // Restores the sort mode saved by the filter dialog.
        mAdapter.setSortMode(mGroupId, LoginHelper.getChatListMode());

        ImageView newTalk = (ImageView) view.findViewById(R.id.create_chat);
        newTalk.setOnClickListener(v -> goToInvitationActivity());

        ImageView filter = (ImageView) view.findViewById(R.id.chat_filter);
        // Index 0 selects sort mode 0 and any other index selects mode 1. The choice is applied at
        // once and saved for the next build.
        filter.setOnClickListener(v -> {
            ChatOptionDialog chatOptionDialog = new ChatOptionDialog(mContext);
            chatOptionDialog.setOnItemSelectListener(new ChatOptionDialog.OnItemSelectListener() {
                @Override
                public void OnItemSelect(int index) {
                    if (index == 0) {
                        mAdapter.setSortMode(mGroupId, 0);
                        LoginHelper.setChatListMode(0);
                    } else {
                        mAdapter.setSortMode(mGroupId, 1);
                        LoginHelper.setChatListMode(1);
                    }
                }
            });
            chatOptionDialog.show();
        });

        if (isForward) {
            // Forward mode cannot create chats or change the sort order.
            newTalk.setVisibility(GONE);
            filter.setVisibility(GONE);
        }
    }

    /**
     * Matches mList entries whose display name contains the keyword, ignoring case under
     * Locale.ROOT. One-to-one chats are matched on the friend name from Me, not the raw chat name,
     * and entries with an empty name are skipped. An empty keyword matches every entry with a
     * non-empty name.
     */
    private ArrayList<ChatListEvent> searchChatList() {
        if (mList.size() == 0) {
            return new ArrayList<>();
        }

        String keyword = mSearchBar.getText().toLowerCase(Locale.ROOT);
        ArrayList<ChatListEvent> temp = new ArrayList<>();

        ArrayList<ChatListEvent> cur = new ArrayList<>();
        // Loops over a copy of mList.
        cur.addAll((ArrayList<ChatListEvent>) mList.clone());

        for (ChatListEvent data : cur) {
            String name = data.getChatName();
            if (data.getType() == ChatListEvent.CHATROOM_TYPE_ONE) {
                name = Me.getFriendNameByChatName(data.getChatName());
            }

            if (StringUtils.isEmpty(name)) {
                continue;
            }

            if (name.toLowerCase(Locale.ROOT).contains(keyword)) {
                temp.add(data);
            }

        }

        // when forwarding, keep only chats with an id; one-to-one chats need a known partner
        if (isForward) {
            Iterator<ChatListEvent> iterator = temp.iterator();
            // temp is replaced while the iterator still walks the old list, so the filter reads
            // the old matches and writes a new list.
            temp = new ArrayList<>();
            while (iterator.hasNext()) {
                ChatListEvent item = iterator.next();
                if (TextUtils.isEmpty(item.getChatId())) {
                    continue;
                }
                if (item.getType() == ChatListEvent.CHATROOM_TYPE_ONE) {
                    // A one-to-one name that splits into two parts is added once for each part
                    // that is not the current user's id and resolves in MyFriend. Names that do
                    // not split into two parts fall through and are kept.
                    String[] split = item.getChatName().split(",");
                    if (split.length == 2) {
                        for (String userId : split) {
                            if (!Me.getUserId().equals(userId) && MyFriend.getUserByUserIdFromAll(userId) != null) {
                                temp.add(item);
                            }
                        }
                        continue;
                    }
                }
                temp.add(item);
            }
        }

        return temp;
    }

    /**
     * Requests one server page of message-search results for the current search text.
     * backgroundDone appends each hit to mSearchList, after any local matches. receiveResponse
     * dismisses the loading dialog and, on success, stores the next page and passes the combined
     * list to the adapter.
     */
    private void searchChatMessage(int page) {
        mDialog.show();
        String keyword = mSearchBar.getText();
        RetrofitManager.getAPIService().getChatsSearch(keyword, page).enqueue(new Connection<GetChatsSearchResponse>() {

            @Override
            public void backgroundDone(GetChatsSearchResponse response) {
                if (response.isSuccess()) {
                    ArrayList<GetChatsSearchResponse.Chat> cl = response.getCl();
                    if (cl != null && cl.size() > 0) {
                        for (GetChatsSearchResponse.Chat chat : cl) {
                            ChatListEvent event = new ChatListEvent();
                            event.setChatId(chat.getCi());
                            event.setChatName(chat.getCn());
                            event.setType(chat.getTp());
                            event.setCao(chat.getCao());
                            event.setCat(chat.getCat());
                            // The row's text is the value from getCnt() followed by a localized
                            // string.
                            event.setLastMessage(chat.getCnt() + mContext.getString(R.string.s_條聊天訊息符合搜尋結果));
                            mSearchList.add(event);
                        }
                    }
                }
            }

            @Override
            public void receiveResponse(GetChatsSearchResponse response) {
                mDialog.dismiss();
                if (response.isSuccess()) {
                    // mNext changes only on success, so a failed page leaves mCurrentPage equal to
                    // mNext and that page is not requested again by scrolling.
                    mNext = response.getNext();
                    mAdapter.setSearchList(mSearchList, keyword);
                } else {
                    // Shows the server's message if there is one, otherwise a network error text,
                    // as the method name indicates.
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Restores mList to the adapter and resets the text, paging and flags, so the next editor
     * action starts a fresh search.
     */
    private void clearSearch() {
        mAdapter.refreshEvent(mList, true);
        mSearchBar.setText("");
        mNext = 0;
        mCurrentPage = 0;
        isSearch = false;
        mSearchList.clear();
        mAdapter.setSearchMode(false);
    }

    public void searchChat(String keyword) {
        mAdapter.searchChat(keyword);
    }

    public void setForwordCount(int size) {
        mAdapter.setForwordCount(size);
    }

    /**
     * Sets a chat's mute state on the server. Null events and events without a chat id return
     * before the dialog is shown. On success, the event and its cached row are updated and the
     * list is reloaded from the database. The dialog is dismissed whatever the result.
     */
    public void setNotification(ChatListEvent event, boolean isMute) {
        if (event == null || StringUtils.isEmpty(event.getChatId())) {
            return;
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        PutChatNotificationRequest req = new PutChatNotificationRequest();
        req.setChatId(event.getChatId());
        req.setMute(isMute);

        RetrofitManager.getAPIService().putChatNotification(event.getChatId(), req).enqueue(new Connection<PutChatNotificationResponse>() {
            @Override
            public void backgroundDone(PutChatNotificationResponse response) {
                if (response.isSuccess()) {
                    try {
                        // The in-memory event changes only after the server succeeds; a failed
                        // database write is ignored, and the reload then shows whatever the cache
                        // holds.
                        event.setMute(isMute);
                        MitakeChatActivity.getChatListDao(mContext).insertChatEvent(event);
                    } catch (Exception e) {
                    }
                    refreshEventByDB(true);
                }
            }

            @Override
            public void receiveResponse(PutChatNotificationResponse response) {
                if (!response.isSuccess()) {
                    ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_LONG);
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Pins or unpins a chat on the server, with the same guard, dialog handling, cache write and
     * database reload as setNotification.
     */
    public void setRowToTop(ChatListEvent event, boolean isTop) {
        if (event == null || StringUtils.isEmpty(event.getChatId())) {
            return;
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        PutChatTopRequest req = new PutChatTopRequest();
        req.setChatId(event.getChatId());
        req.setTop(isTop);

        RetrofitManager.getAPIService().putChatTop(event.getChatId(), req).enqueue(new Connection<PutChatTopResponse>() {
            @Override
            public void backgroundDone(PutChatTopResponse response) {
                if (response.isSuccess()) {
                    try {
                        event.setTop(isTop);
                        MitakeChatActivity.getChatListDao(mContext).insertChatEvent(event);
                    } catch (Exception e) {
                    }
                    refreshEventByDB(true);
                }
            }

            @Override
            public void receiveResponse(PutChatTopResponse response) {
                if (!response.isSuccess()) {
                    ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_LONG);
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped in getChatsList's response; failures show a toast because true is
        // passed.
        mSwipeRefreshLayout.setRefreshing(true);
        getChatsList(true);
    }

    /**
     * Sends the current time in milliseconds as the read time. On success, the chat id is removed
     * from the stored unread ids and mList is rebound so its unread marks refresh; failures are
     * silent.
     */
    private void clearUnRead(ChatListEvent event) {

        PutChatMsgReadRequest postChatMsgReadRequest = new PutChatMsgReadRequest();
        postChatMsgReadRequest.setRt(System.currentTimeMillis());

        RetrofitManager.getAPIService().putChatMsgRead(event.getChatId() ,postChatMsgReadRequest).enqueue(new Connection<PutChatMsgReadResponse>() {

            @Override
            public void backgroundDone(PutChatMsgReadResponse response) {
                response.isSuccess();
            }

            @Override
            public void receiveResponse(PutChatMsgReadResponse response) {
                if (response.isSuccess()) {

                    PollingSharedPref.clearUnReadChatId(event.getChatId());

                    mAdapter.refreshEvent(mList, true);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the progress ticks while paused; the next getChatsList starts them again.
        mUpdateHandler.removeCallbacks(mUpdateRunnable);
    }

    /**
     * Unregisters the polling receiver, ignoring errors such as a receiver that was never
     * registered.
     */
    @Override
    public void onDestroy() {
        if (mBroadcastReceiver != null) {
            try {
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Leaves search mode, shows the cache, then fetches from the server with failure toasts.
     */
    public void refresh() {
        clearSearch();
        refreshEventByDB(true);

        getChatsList(true);
    }

    /**
     * Reads the cached chat list on a new thread and posts to mUpdateHandler, which replaces mList
     * and rebinds the adapter. The flag is passed through to the adapter unchanged. If the
     * database read fails, nothing is posted and the list stays as it was.
     */
    public void refreshEventByDB(boolean isUseGetChatListUnRead) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<ChatListEvent> eventList = MitakeChatActivity.getChatListDao(mContext).getChatList();
                    mUpdateHandler.post(() -> {
                        mList.clear();
                        mList.addAll(eventList);
                        mAdapter.refreshEvent((ArrayList<ChatListEvent>) eventList, isUseGetChatListUnRead);
                    });
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    /**
     * Opens the talk screen for a one-to-one chat. The title is the member id and the current
     * user's id joined by a comma, the same two-part format that searchChatList splits.
     * isFinishListener asks that screen to report back, which onAuthDone uses to trigger a reload.
     */
    private void goToOnrByOneChatroomActivity(String chatId, String memberId) {
        Intent intent = new Intent(mContext, MainTalkActivity.class);
        Bundle bundle = new Bundle();
        String otherUser = memberId + "," + Me.getUserId();
        bundle.putString("title", otherUser == null ? "" : otherUser);
        String otherID = memberId;
        bundle.putString("chatId", chatId);
        bundle.putString("oneByOneId", otherID);
        bundle.putBoolean("chatroomTypeIsOneByOne", true);
        bundle.putBoolean("isFinishListener", true);
        bundle.putInt("chatroomCnt", 0);
        intent.putExtras(bundle);
        ((Activity)mContext).startActivity(intent);
    }

    private void goToChatEditActivity(String[] groupUsersId) {
        Intent intent = new Intent(mContext, ChatEditActivity.class);
        Bundle bundle = new Bundle();
        // Starts the chat edit screen for several selected users, with request code 7091 for the
        // result.
        bundle.putStringArray("groupUsersId", groupUsersId);
        intent.putExtras(bundle);
        ((Activity)mContext).startActivityForResult(intent, 7091);
    }

    /**
     * Opens the member picker unless one is already showing. An empty selection does nothing, a
     * single member creates a one-to-one chat, and two or more members go to the chat edit screen.
     */
    public void goToInvitationActivity() {
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            return;
        }
        mSelectDialog = new SelectMemberDialog(mContext);
        mSelectDialog.setTitle(R.string.chat_invite);
        mSelectDialog.show();

        mSelectDialog.setOnResultListener(new SelectMemberDialog.OnResultListener() {
            @Override
            public void OnResult(ArrayList<User> members) {

                if (members == null || members.size() == 0) {
                    return;
                }
                String[] users = new String[members.size()];
                for (int i = 0; i < members.size(); i++) {
                    users[i] = members.get(i).getUserId();
                }

                if (members.size() == 1) {
                    mDialog.show();
                    createChat(users[0]);
                } else {
                    goToChatEditActivity(users);
                }
            }
        });
    }

    /**
     * Creates a chat with the literal name "O", type 0 and a one-member user list. On success it
     * opens the new chat's talk screen.
     */
    private void createChat(String memberId) {
        PostChatsRequest req = new PostChatsRequest();
        req.setChatName("O");
        req.setType(0);
        ArrayList<String> users = new ArrayList<String>();
        users.add(memberId);
        req.setUserList(users);

        RetrofitManager.getAPIService().postChats(req).enqueue(new Connection<PostChatsResponse>() {
            @Override
            public void backgroundDone(PostChatsResponse response) {

            }

            @Override
            public void receiveResponse(PostChatsResponse response) {
                mDialog.dismiss();
                if (mContext == null) {
                    return;
                }
                if (response.isSuccess()) {
                    goToOnrByOneChatroomActivity(response.getChatId(), memberId);
                }

                // Shows any non-empty network error message, whether or not the call succeeded.
                if (!StringUtils.isEmpty(response.getNetWorkErrorMsg())) {
                    ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Fetches the full chat list from the server, unless a fetch is already running. The progress
     * bar starts at 40 and ticks up until the response sets it to 100.
     */
    private void getChatsList(boolean isShowToast) {
        if (isGettingChatList) {
            return;
        }
        isGettingChatList = true;
        if (mActivity != null) {
            mProgress = 40;
            mActivity.setProgressBar(mProgress);
            mUpdateHandler.postDelayed(mUpdateRunnable, 1000);
        }

        RetrofitManager.getAPIService().getChatList().enqueue(new Connection<GetChatListResponse>() {
            @Override
            public void backgroundDone(GetChatListResponse response) {
                if (response.isSuccess()) {
                    try {
                        if (response.getChatInfoList() != null && response.getChatInfoList().size() != 0) {
                            ArrayList<ChatListEvent> list = new ArrayList<ChatListEvent>();
                            for (ChatListEvent.Info info : response.getChatInfoList()) {
                                // Entries without a chat id are skipped; the id moves onto the
                                // event and is cleared on its info.
                                if (StringUtils.isEmpty(info.ci)) {
                                    continue;
                                }
                                ChatListEvent event = new ChatListEvent();
                                event.setChatId(info.ci);
                                event.info = info;
                                event.info.ci = null;
                                list.add(event);
                            }
                            // On success the server list fully replaces mList and the cached
                            // table: the cache is cleared, then rewritten. An empty or missing
                            // chat list clears both the screen and the cache. mList is replaced
                            // on the main thread.
                            mUpdateHandler.post(() -> {
                                mList.clear();
                                mList.addAll(list);
                                mAdapter.refreshEvent(list, true);
                            });
                            // The cache is deleted, then rewritten. A delete failure is ignored,
                            // while an insert failure reaches the outer catch and is only printed.
                            try {
                                MitakeChatActivity.getChatListDao(mContext).deleteChatList();
                            } catch (Exception ignored) {
                            }
                            MitakeChatActivity.getChatListDao(mContext).insertChatList((ArrayList<ChatListEvent>) list);
                        } else {
                            // An empty or missing server list also empties the screen and the
                            // cache.
                            mUpdateHandler.post(() -> {
                                mList.clear();
                                mAdapter.refreshEvent(new ArrayList<ChatListEvent>(), true);
                            });
                            try {
                                MitakeChatActivity.getChatListDao(mContext).deleteChatList();
                            } catch (Exception ignored) {
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void receiveResponse(GetChatListResponse response) {
                // If the context is finishing, the UI is left alone, but the in-flight flag and
                // progress are still reset below.
                if (!ActivityHelper.isFinishing(mContext)) {
                    if (response.isSuccess()) {
                        // A successful reload leaves search mode and rebinds mList.
                        clearSearch();
                    } else {
                        if (isShowToast) {
                            if (!StringUtils.isEmpty(response.getNetWorkErrorMsg())) {
                                ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                            }
                        }

                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Cleared in every outcome so the next getChatsList can run.
                isGettingChatList = false;
                if (mActivity != null) {
                    mProgress = 100;
                    mActivity.setProgressBar(mProgress);
                }
            }
        });
    }

    /**
     * Both forward helpers delegate to the adapter, which tracks the chats selected for
     * forwarding.
     */
    public void removeForwordChat(ChatListEvent event) {
        mAdapter.removeForwordChat(event);
    }

    public void checkForwordChat(final User user, final boolean isChecked) {
        mAdapter.checkForwordChat(user, isChecked);
    }
}
