/*
 * Dialog for choosing chat rooms and individual users as targets for forwarding a set of messages,
 * then posting a single transfer request. A ViewPager holds a chat-list page and a member page.
 * Selection callbacks registered on MyNoticeCenter update two collections: mForwordList, keyed by
 * chat id and mirrored into mChatList, and mUserList. MyAdapter shows the chosen chats and then
 * the chosen users in a strip. After each change, setCount refreshes the counter, the button
 * colour and whether the strip is visible. The forward button sends the message ids, chat ids and
 * user ids for the chat given at construction.
 */
package tw.com.eldevan.chat.talk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.chat.ChatListTabView;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostChatsMessageTransferRequest;
import tw.com.eldevan.chat.connect.PostChatsMessageTransferResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.member.SelectMemberView;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.BaseAvatarView;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class TalkForwordDialog extends Dialog {
    public static final int FORWORD_LIMIT = 100;
    public static final int FORWORD_MEMBER_LIMIT = 50;
    /**
     * FORWORD is the only mode set by the constructor. SHARING hides the tabs and shrinks the
     * pager to one page, and in that mode the forward button sends nothing.
     */
    private static final int FORWORD = 0;
    public static final int SHARING = 1;
    private static final int TYPE_FILE = 11;
    private final Dialog mDialog;
    private Context mContext;
    private ArrayList<TalkEvents> mTalkEventList = new ArrayList<>();
    /**
     * Keyed by chat id, so selecting the same chat again replaces its entry instead of adding a
     * second one. Insertion order sets the order of the strip.
     */
    private LinkedHashMap<String, ChatListEvent> mForwordList = new LinkedHashMap<>();
    /**
     * A plain ArrayList: adding the same User twice keeps two entries, and remove drops only the
     * first one.
     */
    private ArrayList<User> mUserList = new ArrayList<>();
    /**
     * Positional copy of mForwordList's values so the adapter can index chats by position. It must
     * be rebuilt with setChatList after every map change, or the strip and the count go stale.
     */
    private ArrayList<ChatListEvent> mChatList = new ArrayList<>();
    private ViewPager mViewPager;
    private ChatListTabView mChatView;
    private SelectMemberView mMemberView;
    private TextView mCount;
    private TextView mForword;
    private RecyclerView mRecylerView;
    private TextView mTabChat;
    private TextView mTabMember;
    private RelativeLayout mTitle;
    private OnSharingFinishListener mOnSharingFinishListener;
    private String mGroupId;
    private String mChatId;
    private LinearLayout mTabLayout;
    private int dialogType;
    private MyAdapter mAdapter;
    private EditText mSearchEdit;
    private RelativeLayout mDelete;
    private Intent sharingIntent;
    private RelativeLayout mSelectLayout;

    /**
     * The order matters. setContentView must run before initView's findViewById calls, and
     * dialogType must be set before initView reads it. setCount needs the views that initView
     * looks up. groupId becomes mChatId, the chat the transfer request is posted against.
     */
    public TalkForwordDialog(Context context, ArrayList<TalkEvents> bodyList, String groupId) {
        super(context, R.style.NewDialogTheme);
        mContext = context;
        setContentView(R.layout.view_forword_select_user);
        mDialog = DialogHelper.getLoadingDialog(mContext);
        mTalkEventList = bodyList;
        mChatId = groupId;
        dialogType = FORWORD;
        initView();
        setCount();
    }


    public void setOnSharingFinishListener(OnSharingFinishListener listener) {
        mOnSharingFinishListener = listener;
    }

    /**
     * Wires the title, search field, pager, tabs, forward button, selection strip and
     * MyNoticeCenter callbacks.
     */
    private void initView() {
        ((TextView) findViewById(R.id.title_text)).setText(mContext.getString(R.string._31032_tex_forward));

        ((TextView) findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initSearchView();

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // mChatView and mMemberView are only created by the adapter's instantiateItem, not here.
        // This is why setCount checks mChatView for null.
        mViewPager.setAdapter(new SamplePagerAdapter());
        mTabLayout = (LinearLayout) findViewById(R.id.tabs_layout);
        if (dialogType == SHARING) {
            mTabLayout.setVisibility(View.GONE);
        }
        // Swiping keeps the tab styling in sync. The tab clicks below set both the styling and the
        // page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabChat = (TextView) findViewById(R.id.tabs_chat);
        mTabChat.setOnClickListener(view -> {
            setTab(0);
            mViewPager.setCurrentItem(0);
        });

        mTabMember = (TextView) findViewById(R.id.tabs_member);
        mTabMember.setOnClickListener(view -> {
            setTab(1);
            mViewPager.setCurrentItem(1);
        });

        mSelectLayout = (RelativeLayout) findViewById(R.id.select_layout);
        mSelectLayout.setVisibility(View.GONE);
        mCount = (TextView) findViewById(R.id.count);
        mForword = (TextView) findViewById(R.id.forword_btn);

        mForword.setOnClickListener(v -> {
            ArrayList<String> list = new ArrayList<>();
            list.addAll(mForwordList.keySet());

            if (dialogType == FORWORD) {
                // With nothing selected the click does nothing, which matches the button colour
                // setCount uses for zero.
                if (mForwordList.size() > 0 || mUserList.size() > 0) {
                    mDialog.show();
                    // The request carries three lists: cl holds the selected chat ids, el holds
                    // the ids of the messages being forwarded, and ul holds the selected user ids.
                    // The local mChatList shadows the field, so the field is reached as
                    // this.mChatList.
                    PostChatsMessageTransferRequest request = new PostChatsMessageTransferRequest();
                    ArrayList<String> mChatList = new ArrayList<>();
                    ArrayList<String> mEIdList = new ArrayList<>();
                    ArrayList<String> mUserIdList = new ArrayList<>();
                    for (TalkEvents talks : mTalkEventList) {
                        mEIdList.add(talks.getId());
                    }
                    for (ChatListEvent chat : this.mChatList) {
                        mChatList.add(chat.getChatId());
                    }
                    for (User user : mUserList) {
                        mUserIdList.add(user.getUserId());
                    }
                    request.setCl(mChatList);
                    request.setEl(mEIdList);
                    request.setUl(mUserIdList);
                    // The loading dialog and this dialog both close when any response arrives. On
                    // failure, the server message or a network error message is shown instead of
                    // the success toast.
                    RetrofitManager.getAPIService().postChatsMessageTransfer(mChatId, request).enqueue(new Connection<PostChatsMessageTransferResponse>() {
                        @Override
                        public void receiveResponse(PostChatsMessageTransferResponse response) {
                            mDialog.dismiss();
                            TalkForwordDialog.this.dismiss();
                            if (response.isSuccess()) {
                                ToastHelper.show(mContext, mContext.getString(R.string.forword_success), Toast.LENGTH_SHORT);
                            } else {
                                String msg = response.getServerMsgOrNetWorkErrorMsg();
                                ToastHelper.show(mContext, msg, Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void backgroundDone(PostChatsMessageTransferResponse response) {
                        }
                    });
                }
            }
        });

        mRecylerView = (RecyclerView) findViewById(R.id.forword_recyclerview);
        mRecylerView.setHasFixedSize(true);
        // One span with HORIZONTAL orientation gives a single scrolling row. The arrow below
        // switches to a five-column vertical grid.
        StaggeredGridLayoutManager llm = new StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL);
        mRecylerView.setLayoutManager(llm);
        mAdapter = new MyAdapter();
        mRecylerView.setAdapter(mAdapter);

        mTitle = (RelativeLayout) findViewById(R.id.title);

        MyNoticeCenter.setOnForwordChatListener(new MyNoticeCenter.OnForwordChatListener() {
            @Override
            public void OnForwordChatSelect(ChatListEvent event) {
                // A one-to-one chat's name is split as two comma-separated user ids. The id that
                // is not the current user becomes a User target instead of a chat target. For
                // example, the name "u1,u2" with current user u1 adds u2 to both the member view
                // and mUserList. A name that does not split into exactly two parts adds nothing.
                if (event.getType() == ChatListEvent.CHATROOM_TYPE_ONE) {
                    String[] usera = event.getChatName().split(",");
                    if (usera != null && usera.length == 2) {
                        for (String u : usera) {
                            if (!Me.getUserId().equals(u)) {
                                User user = MyFriend.getUserByUserIdFromAll(u);
                                mMemberView.addUser(user);
                                mUserList.add(user);
                            }
                        }
                    }
                } else {
                    mForwordList.put(event.getChatId(), event);
                    setChatList();
                }
                mAdapter.notifyDataSetChanged();
                setCount();
            }

            @Override
            public void OnForwordChatRemoveSelect(ChatListEvent event) {
                mForwordList.remove(event.getChatId());
                setChatList();
                mAdapter.notifyDataSetChanged();
                String[] userArr = event.getChatName().split(",");
                if (userArr != null && userArr.length == 2) {
                    for (String u : userArr) {
                        if (!Me.getUserId().equals(u)) {
                            User user = MyFriend.getUserByUserIdFromAll(u);
                            mMemberView.removeUser(user);
                            if (mUserList.contains(user)) {
                                mUserList.remove(user);
                            }
                        }
                    }
                }
                setCount();
            }

            @Override
            public void OnForwordUserSelect(User user) {
                mUserList.add(user);
                mAdapter.notifyDataSetChanged();
                mChatView.checkForwordChat(user, true);
                setCount();
            }

            @Override
            public void OnForwordUserRemoveSelect(User user) {
                mUserList.remove(user);
                mAdapter.notifyDataSetChanged();
                mChatView.checkForwordChat(user, false);
                setCount();
            }
        });
        ImageView arrow = (ImageView) findViewById(R.id.select_count_arrow);

        // The arrow's selected state tracks whether the strip is expanded, and each toggle
        // installs a new layout manager.
        arrow.setOnClickListener(v -> {
            if (arrow.isSelected()) {
                StaggeredGridLayoutManager llm1 = new StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL);
                mRecylerView.setLayoutManager(llm1);
                mAdapter.notifyDataSetChanged();
                arrow.setSelected(false);
                arrow.setImageResource(R.drawable.arrow_up_24);
            } else {
                StaggeredGridLayoutManager llm1 = new StaggeredGridLayoutManager(5, LinearLayoutManager.VERTICAL);
                mRecylerView.setLayoutManager(llm1);
                mAdapter.notifyDataSetChanged();
                arrow.setSelected(true);
                arrow.setImageResource(R.drawable.arrow_down_24);
            }
        });

    }

    /**
     * 0 styles the chat tab as active and 1 styles the member tab. Any other value leaves both
     * unchanged.
     */
    private void setTab(int i) {
        switch (i) {
            case 0:
                mTabMember.setBackgroundResource(R.drawable.tab_white_right);
                mTabMember.setTextColor(ContextCompat.getColor(mContext, R.color.eim_main_color));
                mTabChat.setBackgroundResource(R.drawable.tab_green_left);
                mTabChat.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:
                mTabChat.setBackgroundResource(R.drawable.tab_white_left);
                mTabChat.setTextColor(ContextCompat.getColor(mContext, R.color.eim_main_color));
                mTabMember.setBackgroundResource(R.drawable.tab_green_right);
                mTabMember.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    private void initSearchView() {
        // A recognised speech result filters the chat list and fills the search field. Setting the
        // text also fires afterTextChanged, which runs searchChat again with the same string.
        MyNoticeCenter.setOnRecognize(new MyNoticeCenter.OnRecognizeSpeechListener() {
            @Override
            public void OnRecognize(String result) {
                mChatView.searchChat(result);
                mSearchEdit.setText(result);
            }
        });

        mDelete = (RelativeLayout) findViewById(R.id.search_clear_icon);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through the watcher below, which resets the search and
                // hides this icon.
                mSearchEdit.setText("");
            }
        });

        mSearchEdit = (EditText) findViewById(R.id.search_edit);
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The chat list is filtered on every edit. The clear icon is shown only while the
                // field is non-empty.
                mChatView.searchChat(mSearchEdit.getText().toString());
                if (mSearchEdit.getText().length() > 0) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's window bounds using strict inequalities, so a touch
     * exactly on an edge counts as outside. For example, a field at left 20 with width 300 spans x
     * 20 to 320: x 20 returns true, and x 100 inside the vertical range returns false. A null
     * focus or a focus that is not an EditText returns false.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};

            v.getLocationInWindow(l);

            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left
                            + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token, which a view not attached to a window yields, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void setChatList() {
        // Clearing first, then copying the map's values, keeps mChatList in the map's insertion
        // order without duplicates.
        mChatList.clear();
        mChatList.addAll(mForwordList.values());
    }

    private void setCount() {
        // The total counts chats plus users. For example, 2 chats and 3 users give 5, which fills
        // the selected-count string and goes to the chat view. At 0, the button text switches to a
        // fixed colour and the strip is hidden; otherwise the main colour is used and the strip is
        // shown.
        int i = mChatList.size() + mUserList.size();
        mCount.setText(String.format(mContext.getString(R.string._325_tex_selected), String.valueOf(i)));
        if (mChatView != null)
            mChatView.setForwordCount(i);
        if (i == 0) {
            mForword.setTextColor(Color.parseColor("#550085CA"));
            mSelectLayout.setVisibility(View.GONE);
        } else {
            mForword.setTextColor(ContextCompat.getColor(mContext, R.color.eim_main_color));
            mSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    public interface OnSharingFinishListener {
        void onSharingFinish();
    }

    /**
     * In SHARING mode it has one page (chat list), otherwise two (chat list, then members).
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private SamplePagerAdapter() {
        }

        @Override
        public int getCount() {
            if (dialogType == SHARING)
                return 1;
            else
                return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mChatView == null) {
                mChatView = new ChatListTabView(mContext, true);
                mChatView.refresh();
            }
            if (mMemberView == null) {
                mMemberView = new SelectMemberView(mContext);
            }
            switch (position) {
                case 0:
                    container.addView(mChatView);
                    return mChatView;
                case 1:
                    container.addView(mMemberView);
                    return mMemberView;
                default:
                    return mChatView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return mContext.getString(R.string.s_聊天);
                case 1:
                    return mContext.getString(R.string.s_成員);
            }
            return null;
        }
    }

    /**
     * Positions 0 to chat count minus 1 are chats. Later positions are users at position minus
     * chat count. For example, with 2 chats and 3 users, position 3 maps to mUserList index 1.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.view_forword_chat_item, parent, false);
            return new ViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position <= mChatList.size() - 1) {
                ChatListEvent event = mChatList.get(position);
                holder.mAvatar.setEnabled(false);
                String cat = event.getCat();
                holder.mAvatarOther.setAvatar(cat, R.drawable.preset_chat_list_multi);
                int count = event.getChatPeopleCount();
                // The early return only sets the name. Avatar visibility and the close handler
                // stay as they were last bound on this holder.
                if (count == 0) {
                    holder.mTextView.setText(event.getChatName());
                    return;
                }
                if (event.getType() == ChatListEvent.CHATROOM_TYPE_ONE) {
                    String[] usera = event.getChatName().split(",");
                    String name = "";
                    // For a one-to-one chat, the last id that is not the current user sets both
                    // the avatar and the label.
                    for (String u : usera) {
                        if (!u.equals(Me.getUserId())) {
                            holder.mAvatar.setAvatar(u);
                            name = MyFriend.getUserNameByUserId(u);
                        }
                    }
                    holder.mTextView.setText(name);
                    ViewHelper.visible(holder.mAvatar);
                    ViewHelper.invisible(holder.mAvatarOther);
                } else {
                    ViewHelper.invisible(holder.mAvatar);
                    ViewHelper.visible(holder.mAvatarOther);
                    holder.mTextView.setText(event.getChatName() + " (" + count + ")");
                }
                // Removing a chat here unchecks it in the chat view, drops it from the map and
                // rebuilds mChatList before refreshing the strip and count.
                holder.mClose.setOnClickListener(v -> {
                    mChatView.removeForwordChat(event);
                    mForwordList.remove(event.getChatId());
                    setChatList();
                    notifyDataSetChanged();
                    setCount();
                });
            } else {
                final User user = mUserList.get(position - mChatList.size());
                holder.mAvatar.setEnabled(false);
                holder.mAvatar.setAvatar(user.getUserId());
                holder.mTextView.setText(user.getName());
                // Removing a user here also removes it from the member view and unchecks the
                // matching chat in the chat view.
                holder.mClose.setOnClickListener(v -> {
                    mUserList.remove(user);
                    mMemberView.removeUser(user);
                    notifyDataSetChanged();
                    mChatView.checkForwordChat(user, false);
                    setCount();
                });
            }
        }

        @Override
        public int getItemCount() {
            // The sum has to match the index split in onBindViewHolder, or a position can fall
            // outside mUserList.
            return mChatList.size() + mUserList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;
            private final AvatarView mAvatar;
            private final BaseAvatarView mAvatarOther;
            private final ImageView mClose;

            /**
             * Both avatar views are disabled and made oval once, at creation. Binding only changes
             * their images and visibility.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                mTextView = (TextView) itemView.findViewById(R.id.forword_group_name);
                mAvatar = (AvatarView) itemView.findViewById(R.id.forword_avatar);
                mAvatar.setEnabled(false);
                mAvatar.setOval(true);
                mAvatarOther = (BaseAvatarView) itemView.findViewById(R.id.forword_avatar_other);
                mAvatarOther.setEnabled(false);
                mAvatarOther.setOval(true);
                mClose = (ImageView) itemView.findViewById(R.id.forword_close);
            }
        }
    }
}
