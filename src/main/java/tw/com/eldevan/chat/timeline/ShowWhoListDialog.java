/*
 * Shows a full-screen list of users tied to a timeline event or a chat: who liked, who voted, who
 * read or did not read, or who is in a chat. Each public show method stores the group, event or
 * chat id and calls init to reset both lists and the tabs. It then fills mActionList directly or
 * shows a loading view, and finally shows the dialog. Two Adapter instances draw the "action" and
 * "un-action" lists from one row layout, choosing how to bind each row by the runtime type of its
 * element. The search bar filters the selected tab's list into mSearchList, and exit clears the
 * search, cancels the dialog and unregisters the receiver registered in the constructor.
 */
package tw.com.eldevan.chat.timeline;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetChatsUsersResponse;
import tw.com.eldevan.chat.connect.GetGroupsChatsMessagesReadResponse;
import tw.com.eldevan.chat.connect.GetGroupsUsersInfo;
import tw.com.eldevan.chat.connect.GetTimelineEventParticipantsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.SearchBarView;
import tw.com.eldevan.chat.util.Click;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LinkfyUtils;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class ShowWhoListDialog extends Dialog {
    /**
     * Values written to MODE; MODE_TIMELINE marks event-based lists and MODE_CHAT chat-based ones.
     */
    private static final int MODE_TIMELINE = 0;
    private static final int MODE_CHAT = 1;
    private String mGroupId;
    private String mChatId;
    private String mEventId;
    /**
     * Root view inflated once in the constructor; every view field below is looked up from it and
     * kept across repeated show calls.
     */
    private View mainView;
    private View mTabView, mSendButton;
    //是否為便條的
    private boolean isNotice = false;
    /**
     * Tab headers; whether mActionTab is selected decides which list searchUser filters.
     */
    private ViewGroup mActionTab, mUnActionTab;
    private final SearchBarView mSearchBar;

    /**
     * Navigation button that flips isEdit and swaps its own label between the edit and done
     * strings.
     */
    private final TextView mEdit;

    private TextView mActionCount, mUnActionCount;

    private View mActionGroup, mUnActionGroup, mActionLoadingView,
            mUnActionLoadingView, mBackView;


    private TextView mNaviTitle;

    private ListView mActionListView, mUnActionListView;
    /**
     * Each adapter holds a reference to one of the lists below rather than a copy, so changes to
     * mActionList appear after notifyDataSetChanged.
     */
    private Adapter mActionAdapter, mUnActionAdapter;
    private ArrayList<Object> mActionList = new ArrayList<>();
    private ArrayList<Object> mUnActionList = new ArrayList<>();
    /**
     * Filter results, cleared at the start of every searchUser call and then given to the selected
     * tab's adapter.
     */
    private ArrayList<Object> mSearchList = new ArrayList<>();
    private Dialog mLoadingDailog;
    private BroadcastReceiver mBroadcastReceiver;
    private OnUpdateMsgListener mOnUpdateMsgListener;
    private Context mContext;
    /**
     * Static, so every instance shares it and the most recent show call decides its value;
     * showAllUser and showAllUserNotGuest leave it unchanged.
     */
    private static int MODE;
    /**
     * Stored by showTimelineWhoReadedDialog and otherwise left as the last value given.
     */
    private TimelineEvent.TargetUser mTargetUser = null;


    //已推播清單
    private HashSet<String> mPushedUserSet = new HashSet<>();
    //目前是否編輯中
    private boolean isEdit = false;
    /**
     * Holds the current search keyword, set in searchUser, and is applied to chat member names in
     * getView.
     */
    private LinkfyUtils mLinkfyUtils = new LinkfyUtils();

    /**
     * Callback registered through setOnUpdateMsgListener, taking the position of the changed item.
     */
    public interface OnUpdateMsgListener {
        public void dataChanged(int position);
    }


    /**
     * Builds the whole view tree once, so one instance can be reused for several show calls that
     * each reset state through init.
     */
    public ShowWhoListDialog(Context context) {
        super(context, android.R.style.Theme_Light);
        mContext = context;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f5f8fa")));
        // Must run before setContentView further down, because Android rejects window feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mainView = LayoutInflater.from(mContext).inflate(R.layout.activity_show_who_like, null);
        // Resize mode shrinks the layout when the keyboard opens, so the search bar and the lists
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mLoadingDailog = DialogHelper.getLoadingDialog(context);
        mTabView = mainView.findViewById(R.id.top_read_tab);
        mActionTab = mainView.findViewById(R.id.action_tab);
        mUnActionTab = mainView.findViewById(R.id.unaction_tab);
        mSearchBar = mainView.findViewById(R.id.search_bar);
        mSearchBar.setListener(new SearchBarView.OnListener() {
            @Override
            public void setOnEditorAction(TextView arg0, int arg1, KeyEvent arg2) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                // Every text change re-runs the filter with the bar's full current text, so
                // clearing the text restores the unfiltered lists.
                searchUser(mSearchBar.getText());
            }

            @Override
            public void onClearSearch() {
                // The keyboard is shown and then hidden right away, leaving it closed, and the
                // text is cleared afterwards.
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchBar, InputMethodManager.SHOW_FORCED);
                inputManager.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
                mSearchBar.setText("");

            }
        });
        // Switching tabs only changes selection and visibility; a search already applied is not
        // recomputed for the newly selected tab.
        mActionTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ViewHelper.setSelectLayout(mActionTab, true);
                ViewHelper.setSelectLayout(mUnActionTab, false);
                ViewHelper.gone(mUnActionGroup);
                ViewHelper.visible(mActionGroup);
            }
        });

        mUnActionTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewHelper.setSelectLayout(mActionTab, false);
                ViewHelper.setSelectLayout(mUnActionTab, true);
                ViewHelper.gone(mActionGroup);
                ViewHelper.visible(mUnActionGroup);
            }
        });

        mEdit = mainView.findViewById(R.id.navigation_bar_edit);

        mEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // notifyDataSetChanged redraws the action rows each time the edit state flips.
                if (isEdit) {
                    isEdit = false;
                    mActionAdapter.notifyDataSetChanged();
                    mEdit.setText(mContext.getString(R.string.s_編輯));
                } else {
                    isEdit = true;
                    mActionAdapter.notifyDataSetChanged();
                    mEdit.setText(mContext.getString(R.string.s_完成));
                }
            }
        });

        mActionCount = mainView.findViewById(R.id.actionCount);
        mUnActionCount = mainView.findViewById(R.id.unActionCount);
        mActionGroup = mainView.findViewById(R.id.action_list);
        mUnActionGroup = mainView.findViewById(R.id.unaction_list);
        mActionLoadingView = mainView.findViewById(R.id.action_loading_view);
        mUnActionLoadingView = mainView.findViewById(R.id.unaction_loading_view);
        // The action loading view starts hidden; the load methods make it visible when a fetch
        // begins.
        ViewHelper.gone(mActionLoadingView);
        mNaviTitle = mainView.findViewById(R.id.navigation_bar_title_text);
        mBackView = mainView.findViewById(R.id.back_button);
        mBackView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exit();
            }
        });
        mActionListView = mainView.findViewById(R.id.action_list_view);
        mUnActionListView = mainView.findViewById(R.id.unaction_list_view);
        mActionAdapter = new Adapter(mContext);
        mUnActionAdapter = new Adapter(mContext);
        // Both adapters start on the master lists; searchUser later swaps in mSearchList and swaps
        // back when the key is empty.
        mActionAdapter.setData(mActionList);
        mUnActionAdapter.setData(mUnActionList);
        mActionListView.setAdapter(mActionAdapter);
        mUnActionListView.setAdapter(mUnActionAdapter);
        mSendButton = mainView.findViewById(R.id.unread_send_button);
        setContentView(mainView);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                String strBroadcastEvent = bundle.getString("broadcast_event");

                // Only the "refresh_group_user_done" event is handled: both lists are redrawn so
                // rows pick up user data that has since reached MyFriend, such as users fetched
                // from getView.
                if (strBroadcastEvent.equals("refresh_group_user_done")) {
                    mActionAdapter.notifyDataSetChanged();
                    mUnActionAdapter.notifyDataSetChanged();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("tw.com.eldevan.chat.eim.POLLING");
        // Registered with a permission string so only broadcasts sent with that permission are
        // delivered; a failed registration is ignored and the dialog then works without live
        // refreshes.
        try {
            mContext.registerReceiver(mBroadcastReceiver, filter, "permission.com.family.eim.broadcast", null);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    public void setOnUpdateMsgListener(OnUpdateMsgListener onUpdateMsgListener) {
        mOnUpdateMsgListener = onUpdateMsgListener;
    }

    /**
     * Resets state left by the previous show call, since the instance is reused. Callers set
     * handleType after calling it because init does not touch handleType.
     */
    private void init() {
        mActionList.clear();
        mUnActionList.clear();
        mNaviTitle.setText("");
        mActionCount.setText("");
        mUnActionCount.setText("");
        // Set directly on the tab views because searchUser reads isSelected to pick its source
        // list.
        mActionTab.setSelected(true);
        mUnActionTab.setSelected(false);
        ViewHelper.visible(mActionGroup);
        ViewHelper.gone(mUnActionGroup);
        ViewHelper.gone(mSendButton);
        ViewHelper.gone(mTabView);
        mUnActionAdapter.setPushEnable(false);
        // Clearing the pushed set re-enables every row's push button for the new event.
        mPushedUserSet.clear();
    }


    /**
     * Ids that MyFriend cannot resolve are dropped, so {"a","b"} with only "a" cached gives one
     * row. The title and refresh happen only for a non-empty array; otherwise the dialog opens
     * with an empty list and a blank title.
     */
    public void showWhoVoteDialog(String[] voteUserIds, String notVoteString, String groupId) {
        mGroupId = groupId;
        MODE = MODE_TIMELINE;
        init();
        if (voteUserIds != null && voteUserIds.length > 0) {
            for (String who : voteUserIds) {
                User u = MyFriend.getUserByUserIdFromAll(who);
                if (u != null)
                    mActionList.add(u);
            }
            mNaviTitle.setText(notVoteString);
            mActionAdapter.notifyDataSetChanged();
        }
        show();
    }

    /**
     * With a non-empty array the list is built from the cache, as in showWhoVoteDialog. With a
     * null or empty array it calls getWhoLikeFromServer, which shows the loading view only when
     * tiOrder is non-empty.
     */
    public void showWhoLikeDialog(String[] whoLiked, String tiOrder, String groupId) {
        mGroupId = groupId;
        mEventId = tiOrder;
        MODE = MODE_TIMELINE;
        init();
        mActionAdapter.setHandleType(1);
        if (whoLiked != null && whoLiked.length > 0) {
            for (String who : whoLiked) {
                User u = MyFriend.getUserByUserIdFromAll(who);
                if (u != null)
                    mActionList.add(u);
            }
            mActionAdapter.notifyDataSetChanged();
            mNaviTitle.setText(mContext.getString(R.string.show_who_list_dialog_like));
        } else {
            getWhoLikeFromServer();
        }
        show();
    }

    /**
     * The dialog is shown first and the fetch starts afterwards, so the loading view is visible as
     * soon as the dialog appears.
     */
    public void showTimelineWhoReadedDialog(String eventId, String groupId, TimelineEvent.TargetUser targetUser) {
        mGroupId = groupId;
        mEventId = eventId;
        MODE = MODE_TIMELINE;
        mTargetUser = targetUser;
        init();
        mActionAdapter.setHandleType(0);
        mUnActionAdapter.setHandleType(9);
        ViewHelper.visible(mTabView);
        show();
        getWhoReadedFromServer();

    }


    /**
     * CcId is stored as the group id; the unread load starts before show and the read load after
     * it, and both show their own loading view.
     */
    public void showChatroomWhoReadedDialog(String CcId, String tiOrder, String chatId) {
        mGroupId = CcId;
        MODE = MODE_CHAT;
        init();
        mActionAdapter.setHandleType(1);
        ViewHelper.visible(mTabView);
        // 取得未讀取人員資料
        getChatroomWhoUnReadedFromServer(tiOrder, chatId);
        show();
        // 取得已讀取人員資料
        getChatroomWhoReadedFromServer(tiOrder, chatId);
    }


    public void showWhoInChatroomDialog(Activity activity, String chatId) {
        MODE = MODE_CHAT;
        mChatId = chatId;
        init();
        show();
        // The list is filled only in receiveResponse; backgroundDone does nothing with the result
        // here.
        RetrofitManager.getAPIService().getChatsUsers(mChatId).enqueue(new Connection<GetChatsUsersResponse>() {
            @Override
            public void backgroundDone(GetChatsUsersResponse resp) {

            }

            @Override
            public void receiveResponse(GetChatsUsersResponse resp) {
                // The loader is hidden on success and on failure, so a failed request leaves an
                // empty list with a toast.
                ViewHelper.gone(mActionLoadingView);
                if (resp.isSuccess()) {

                    // A successful response with a null user list leaves the list and the title
                    // unchanged.
                    if (resp.getUsersList() != null) {
                        mActionList.clear();
                        mActionList.addAll(new ArrayList<Object>(resp.getUsersList()));
                        mActionAdapter.notifyDataSetChanged();
                        mNaviTitle.setText(mContext.getString(R.string.s_成員));
                    }
                } else {
                    ToastHelper.show(mContext, resp.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Lists every cached user, including the current user, with the post-target title; no request
     * is made, so the loader stays hidden.
     */
    public void showAllUser(String groupId) {
        mGroupId = groupId;
        init();
        ViewHelper.gone(mActionLoadingView);
        mNaviTitle.setText(mContext.getString(R.string.post_object));
        mActionList.addAll(MyFriend.getAllUsersWithMe());
        mActionAdapter.notifyDataSetChanged();
        show();
    }

    public void showAllUserNotGuest(String groupId) {
        mGroupId = groupId;
        init();
        ViewHelper.gone(mActionLoadingView);
        mNaviTitle.setText(mContext.getString(R.string.post_object));
        mActionList.addAll(MyFriend.getAllUsersWithMe());
        mActionAdapter.notifyDataSetChanged();
        show();
    }


    /**
     * Returns without any visible change when no event id is set; otherwise it only shows the
     * action loading view.
     */
    private void getWhoLikeFromServer() {
        if (TextUtils.isEmpty(this.mEventId)) {
            return;
        }
        ViewHelper.visible(mActionLoadingView);

    }

    private void getWhoReadedFromServer() {
        if (TextUtils.isEmpty(this.mEventId)) {
            return;
        }
        ViewHelper.visible(mActionLoadingView);
    }

    /**
     * Shows the un-action loading view.
     */
    private void getWhoUnReadedFromServer() {
        ViewHelper.visible(mUnActionLoadingView);
    }

    private void postTimelineAllUnreadPushToServer(String tiId, String eventId, String txt) {
    }

    private void postTimelineUnreadPushToServer(String groupId, String tiId, String eventId,
                                                final ArrayList<Object> users) {

        // Shows the blocking loading dialog while a push is sent.
        mLoadingDailog.show();
    }

    private void getChatroomWhoReadedFromServer(String eventOrder, String tiId) {
        ViewHelper.visible(mActionLoadingView);
    }

    private void getChatroomWhoUnReadedFromServer(final String ilOrder, final String tiId) {
        ViewHelper.visible(mUnActionLoadingView);
    }

    /**
     * An empty key points both adapters back at their master lists. Otherwise the selected tab's
     * list is filtered into mSearchList. Participant and GulAndRt entries are mapped through
     * MyFriend by group-user id, and ids not cached are dropped, so results hold only User or chat
     * User objects. Example: key "an" over [User "Ann", User "Bob"] gives [Ann].
     */
    public void searchUser(String searchKey) {
        mSearchList.clear();
        mLinkfyUtils.setKeyword(searchKey);
        if (searchKey.length() == 0) {
            mActionAdapter.setData(mActionList);
            mUnActionAdapter.setData(mUnActionList);
        } else {
            ArrayList<Object> searchSource = new ArrayList<>();
            searchSource = mActionTab.isSelected() ? mActionList : mUnActionList;
            for (Object o : searchSource) {
                if (o instanceof GetTimelineEventParticipantsResponse.Participant) {
                    User user = MyFriend.getUserByUserIdFromAll(((GetTimelineEventParticipantsResponse.Participant) o).getGroupUserId());
                    // The key is trimmed only for matching; the empty test above uses the
                    // untrimmed key.
                    if (user != null && StringUtils.containsIgnoreCase(user.getName(), searchKey.trim())) {
                        mSearchList.add(user);
                    }
                } else if (o instanceof GetGroupsChatsMessagesReadResponse.GulAndRt) {
                    User user = MyFriend.getUserByUserIdFromAll(((GetGroupsChatsMessagesReadResponse.GulAndRt) o).getGroupUserId());
                    if (user != null && StringUtils.containsIgnoreCase(user.getName(), searchKey.trim())) {
                        mSearchList.add(user);
                    }

                } else if (o instanceof GetChatsUsersResponse.User) {
                    GetChatsUsersResponse.User user = (GetChatsUsersResponse.User) o;
                    // Chat members are matched on getNk and kept as chat users, so their rows
                    // still bind as type 4.
                    if (StringUtils.containsIgnoreCase(user.getNk(), searchKey.trim())) {
                        mSearchList.add(user);
                    }
                } else if (o instanceof User) {
                    User user = (User) o;
                    if (StringUtils.containsIgnoreCase(user.getName(), searchKey.trim())) {
                        mSearchList.add(user);
                    }
                }
            }

            // Only the selected tab's adapter gets the results; the other keeps whatever list it
            // already had.
            if (mActionTab.isSelected()) {
                mActionAdapter.setData(mSearchList);
            } else {
                mUnActionAdapter.setData(mSearchList);
            }
        }
        mActionAdapter.notifyDataSetChanged();
    }

    /**
     * Caches one row's subviews in the row view's tag, so recycled rows skip the findViewById
     * lookups.
     */
    public class ViewHolder {
        public View container;
        public TextView userReadTime;
        public TextView userNameText;
        public TextView branchNameText;
        public AvatarView avatar;
        public TextView pushButton;
        public TextView chatRemoveButton;

        private ViewHolder() {
        }
    }

    /**
     * Inner class, so its rows read the dialog's fields: the pushed set, group and event ids,
     * isNotice, the linkify helper and the other adapter.
     */
    public class Adapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private ArrayList<Object> list = new ArrayList<>();
        private Context mContext;
        /**
         * Stored by setHandleType; the show methods set 0, 1 or 9.
         */
        private int handleType;

        private boolean isPushEnable = false;

        public Adapter(Context pContext) {
            this.mContext = pContext;
            this.mInflater = LayoutInflater.from(pContext);
        }

        /**
         * Keeps a reference to the given list, not a copy, and refreshes right away.
         */
        public void setData(ArrayList<Object> dataList) {
            list = dataList;
            notifyDataSetChanged();
        }

        public void setHandleType(int type) {
            handleType = type;
        }

        /**
         * Set to false by init on the un-action adapter; while false every row's push button is
         * hidden.
         */
        public void setPushEnable(boolean enable) {
            isPushEnable = enable;
        }

        /**
         * A null list counts as empty instead of failing.
         */
        public int getCount() {
            if (list == null)
                return 0;
            return list.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Must be greater than every value getItemViewType returns (0 to 4), because ListView uses
         * those values to index its recycled views.
         */
        public int getViewTypeCount() {
            return 5;
        }

        /**
         * GetChatsUsersResponse.User is tested before the dao User, and any other type gets 0,
         * which getView binds no text or avatar for.
         */
        public int getItemViewType(int position) {
            Object o = list.get(position);

            if (o instanceof GetChatsUsersResponse.User)
                return 4;
            else if (o instanceof GetTimelineEventParticipantsResponse.Participant)
                return 3;
            else if (o instanceof GetGroupsChatsMessagesReadResponse.GulAndRt)
                return 2;
            else if (o instanceof User)
                return 1;
            return 0;
        }

        /**
         * Every type uses the same row layout, so a recycled view can come from any type and each
         * bind resets only the parts its own type needs.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final Object o = list.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.view_who_like_row, null);
                holder.container = convertView.findViewById(R.id.container);
                holder.avatar = convertView.findViewById(R.id.timeline_avatar);
                holder.avatar.setOval(true);
                holder.userNameText = convertView.findViewById(R.id.timeline_name);
                holder.branchNameText = convertView.findViewById(R.id.timeline_user_info);
                holder.userReadTime = convertView.findViewById(R.id.timeline_user_read_time);
                holder.pushButton = convertView.findViewById(R.id.timeline_send_push);
                holder.chatRemoveButton = convertView.findViewById(R.id.chat_member_remove);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Forced visible on every bind, because the container comes from a row that may have
            // been recycled.
            ViewHelper.visible(holder.container);

            if (isPushEnable) {
                // Only participant rows (type 3) get a push button, disabled once that user's
                // group-user id is in the pushed set.
                if (getItemViewType(position) == 3) {
                    final GetTimelineEventParticipantsResponse.Participant participant = (GetTimelineEventParticipantsResponse.Participant) o;
                    ViewHelper.visible(holder.pushButton);
                    if (mPushedUserSet.contains(participant.getGroupUserId())) {
                        holder.pushButton.setEnabled(false);
                    } else {
                        holder.pushButton.setEnabled(true);
                    }

                    holder.pushButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is added before sending, so the redraw below already shows
                            // the button disabled and a second tap cannot push the same user
                            // again.
                            mPushedUserSet.add(participant.getGroupUserId());
                            // Looks up the id for the current group with type 2 and sends a
                            // one-element list holding just this participant.
                            String tiId = LoginHelper.getTiByGroupAndTp(mGroupId, 2);
                            ArrayList<Object> unReadSingleList = new ArrayList<>();
                            unReadSingleList.add(o);

                            postTimelineUnreadPushToServer(mGroupId, tiId, mEventId, unReadSingleList);
                            mUnActionAdapter.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                ViewHelper.gone(holder.pushButton);
            }

            // A notice dialog hides the bottom send button and disables the row's push button,
            // even when push is enabled.
            if (isNotice) {
                ViewHelper.gone(mSendButton);
                holder.pushButton.setEnabled(false);
            }


            // Plain users show their name and the avatar for their user id.
            if (getItemViewType(position) == 1) {
                holder.userNameText.setText(((User) o).getName());
                holder.avatar.setAvatar(((User) o).getUserId());
            }

            if (getItemViewType(position) == 4) {
                final GetChatsUsersResponse.User user = (GetChatsUsersResponse.User) o;
                // The name is set only when the nickname is non-empty.
                if (!StringUtils.isEmpty(user.getNk()))
                    holder.userNameText.setText(user.getNk());

                mLinkfyUtils.autoLink(mContext, "", holder.userNameText, null);
                final String ui = user.getUi();
                if (!StringUtils.isEmpty(ui)) {
                    final User cardUser;
                    // The current user is bound from Me; anyone else comes from the MyFriend
                    // cache.
                    if (ui.equals(Me.getUserId())) {
                        holder.avatar.setAvatar(Me.getUserId());
                        cardUser = Me.getUser();
                    } else {
                        User modelUser = MyFriend.getUserByUserIdFromAll(ui);
                        // On a cache miss a user-info fetch starts, unless
                        // GetGroupsUsersInfo.isGettingUser already reports this id. The avatar is
                        // set from the id anyway, and cardUser stays null until the row is bound
                        // again after the cache has that user.
                        if (modelUser == null && !StringUtils.isEmpty(ui)) {
                            if (!GetGroupsUsersInfo.isGettingUser(ui)) {
                                GetGroupsUsersInfo getGroupsUsersInfo = new GetGroupsUsersInfo(ui);
                                getGroupsUsersInfo.setOnResultListener(new GetGroupsUsersInfo.OnResultListener() {
                                    @Override
                                    public void getResult(boolean isSuccess) {

                                    }
                                });
                                getGroupsUsersInfo.run();
                            }
                        }
                        holder.avatar.setAvatar(user.getUi());
                        cardUser = modelUser;
                    }

                    // Tapping opens the friend card; the boolean is true only for the current
                    // user.
                    holder.container.setOnClickListener(v -> {
                        Click.avoidDouble(v);
                        if (ui.equals(Me.getUserId())) {
                            new FriendCardDialog(mContext, true, cardUser).show();
                        } else {
                            new FriendCardDialog(mContext, false, cardUser).show();
                        }
                    });
                }
            }
            return convertView;
        }
    }

    /**
     * Clears the notice flag so the next show starts without it.
     */
    @Override
    public void dismiss() {
        isNotice = false;
        super.dismiss();
    }

    /**
     * Back press takes the same route as the back button.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Clears the search text so the lists return to full, hides the keyboard, and cancels the
     * dialog, which also dismisses it and resets isNotice. The receiver is registered only in the
     * constructor, so a second exit on the same instance fails to unregister, and that exception
     * is ignored.
     */
    private void exit() {
        mSearchBar.setText("");
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
        cancel();
        try {
            mContext.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {

        }
    }
}
