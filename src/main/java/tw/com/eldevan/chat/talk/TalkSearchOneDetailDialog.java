/*
 * Shows one talk event found by a search in a full-screen dialog that reuses the chat screen
 * layout, with the input bar hidden and the top-right icon invisible. The constructor wires the
 * views and listeners and then feeds the given event through runRefreshEventQueue. refreshEvent
 * merges incoming events into a copy of mList, sorts them by create time, inserts one date row per
 * day and posts the result to mHander. The handler replaces mList, refreshes the adapter, applies
 * the requested scroll mode and then starts the next queued request. mIsRunRefresh and
 * mReFreshQueue make sure only one refresh runs at a time.
 */
package tw.com.eldevan.chat.talk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.timeline.ShowWhoListDialog;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class TalkSearchOneDetailDialog  extends Dialog{

    private Context mContext;

    private ListView mListView;
    private TalkSearchOneDetailAdapter mAdapter;
    private TextView mChatroomNameTv;

    String mChatId;
    String mGroupId;
    String mChatroomName;
    int mChatroomType;
    String mKword;
    private TalkEvents mTalkEvent;

    /**
     * Backing list handed to the adapter by setList; the handler clears and refills this same
     * instance so the adapter sees each new result.
     */
    private ArrayList<TalkEvents> mList            = new ArrayList<>();
    public  ShowWhoListDialog     mShowWhoListDialog;
    private View                  mLoadingHeaderView;
    ProgressBar mHistoryProgressBar;
    private boolean               mIsHasHistoryData;
    private boolean               mIsSearching     = false;
    /**
     * Scroll state and the three counters below are written by the scroll listener; the handler
     * reads them to tell whether the list sat at the bottom and to work out where to scroll back
     * to.
     */
    public int mScrollStatus;
    public int firstListItem;
    public int listViewVisibleItemCount;
    public int listViewTotalItemCount;
    /**
     * Only ever assigned 0 in this class, so setSelectionFromTop always places the restored row at
     * the top edge.
     */
    private int firstListItemoffSetY;

    private Button mScrollBtn;
    private Dialog         mDialog;

    public TalkSearchOneDetailDialog(Context context, String groupId, String chatId, String chatroomName
            , int chatroomType, String mKword, TalkEvents mEvents) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        setContentView(R.layout.activity_talk);
        mContext = context;
        mGroupId = groupId;
        mChatId = chatId;
        mChatroomType = chatroomType;
        mChatroomName = chatroomName;
        this.mKword = mKword;
        mTalkEvent = mEvents;
        mChatroomNameTv = (TextView) findViewById(R.id.navigation_bar_title_text);
        ImageView leftImg = (ImageView) findViewById(R.id.navigation_bar_back_img);
        ImageView rightImg = (ImageView) findViewById(R.id.navigation_bar_more_img);
        ViewHelper.invisible(rightImg);
        ViewHelper.gone(findViewById(R.id.talk_input_bar_group));
        mListView = (ListView) findViewById(R.id.talk_listview);
        mScrollBtn = (Button) findViewById(R.id.scroll_down_button);

        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mChatroomNameTv.setText(mChatroomName);
        mChatroomNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mShowWhoListDialog is created further down in this constructor, so it is already
                // set by the time a click can arrive.
                if (mShowWhoListDialog.isShowing())
                    return;
                mShowWhoListDialog.showWhoInChatroomDialog((Activity) mContext, mChatId);
            }
        });

        mScrollBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListViewToBottom(false);
            }
        });

        mDialog = DialogHelper.getLoadingDialog(mContext);
        mDialog.setCancelable(false);

        if (mShowWhoListDialog != null && mShowWhoListDialog.isShowing())
            mShowWhoListDialog.dismiss();
        mShowWhoListDialog = new ShowWhoListDialog(mContext);

        // The header view becomes list position 0, so every ListView position is one ahead of the
        // matching mList index.
        initHeader();

        mAdapter = new TalkSearchOneDetailAdapter(this);
        mAdapter.setList(mList);
        mListView.setAdapter(mAdapter);
        // Touch scrolling shows the scroll-down button; going idle fades it out, and flings leave
        // it as it is.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollStatus = scrollState;
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        setScrollBtnShow(false);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        setScrollBtnShow(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView arg0, int firstVisibleitem, int visibleItemCount, int totalItemCount) {
                firstListItem = firstVisibleitem;
                listViewVisibleItemCount = visibleItemCount;
                listViewTotalItemCount = totalItemCount;

                // With no rows there is nothing to measure, so the offset is left unchanged.
                if (totalItemCount == 0) {
                    return;
                }

                firstListItemoffSetY = 0;
            }
        });


        // Seeds the list with the searched event; mode -1 scrolls to the bottom once it is shown.
        ArrayList<TalkEvents> items = new ArrayList<TalkEvents>();
        items.add(mEvents);
        runRefreshEventQueue(items, -1);

    }

    private void initHeader() {
        mLoadingHeaderView = LayoutInflater.from(mContext).inflate(R.layout.view_talk_header, null);
        mListView.addHeaderView(mLoadingHeaderView);
        mHistoryProgressBar = (ProgressBar) mLoadingHeaderView.findViewById(R.id.progressBar);
        ViewHelper.gone(mHistoryProgressBar);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Sorts by create time ascending. The sort is stable, so a date row, which copies its first
     * event's time, stays in front of that event.
     */
    public void listViewRefresh() {
        Collections.sort(mList, new Comparator<TalkEvents>() {
            @Override
            public int compare(TalkEvents lhs, TalkEvents rhs) {
                // Uses comparisons instead of subtracting the longs, which could overflow; a time
                // of 0 sorts first and Long.MAX_VALUE sorts last.
                return lhs.getCt() < rhs.getCt() ? -1 : (lhs.getCt() == rhs.getCt() ? 0 : 1);
            }
        });

        mAdapter.notifyDataSetChanged();
    }

    boolean mIsRunRefresh  = false;
    ArrayList<ReFreshQueue> mReFreshQueue = new ArrayList<ReFreshQueue>();
    /**
     * The first call runs refreshEvent right away on the caller's thread. Calls made while a
     * refresh is in flight are queued, and the handler clears the flag only when the queue is
     * empty.
     */
    public void runRefreshEventQueue(ArrayList<TalkEvents> list, int moveToPosition) {
        if (mIsRunRefresh) {
            addRefreshEventQueue(list, moveToPosition);
        } else {
            mIsRunRefresh = true;
            refreshEvent(list, moveToPosition);
        }
    }

    private void addRefreshEventQueue(ArrayList<TalkEvents> list, int moveToPosition) {
        ReFreshQueue item = new ReFreshQueue();
        item.list = list;
        item.moveToPosition = moveToPosition;
        mReFreshQueue.add(item);
    }

    /**
     * Builds the next full row list, date rows included, from the current mList plus msgList, then
     * hands it to mHander instead of touching the adapter here.
     */
    private void refreshEvent(final ArrayList<TalkEvents> msgList, final int moveToPosition) {
        ArrayList<TalkEvents> list = new ArrayList<>();
        list.addAll(mList);

        // drop the date separator rows, they are rebuilt below
        Iterator<TalkEvents> iterator = list.iterator();
        while(iterator.hasNext()) {
            TalkEvents e = iterator.next();
            if(e.getViewType() == TalkSearchOneDetailAdapter.TYPE_DATE){
                iterator.remove();
            }
        }

        ArrayList<TalkEvents> items = new ArrayList<TalkEvents>();
        ArrayList<String>       allTimeString = new ArrayList<>();
        // 加入新的資料
        for (TalkEvents events : msgList) {
            // Events that carry meta take their sort time from the meta create time; the others
            // keep the ct they already have.
            if(events.getMeta() != null) {
                events.setCt(events.getMeta().getCreateTime());
            }

            if (events.isMe()) {
                events.setViewType(TalkSearchOneDetailAdapter.TYPE_ME_ITEM);
            } else {
                events.setViewType(TalkSearchOneDetailAdapter.TYPE_FRIEND_ITEM);
            }

            // Skips an event whose id is already in the list, including one added earlier from
            // this same msgList. A null id on an incoming event never matches, so such events are
            // always added.
            boolean isInList = false;
            for (TalkEvents _events : list) {
                String listId = _events.getId();
                if (listId != null && listId.equals(events.getId())) {
                    isInList = true;
                    break;
                }
            }
            if (!isInList) {
                list.add(events);
            }
        }

        // 排序
        Collections.sort(list, new Comparator<TalkEvents>() {
            public int compare(TalkEvents lhs, TalkEvents rhs) {

                return lhs.getCt() < rhs.getCt() ? -1 : (lhs.getCt() == rhs.getCt() ? 0 : 1);
            }
        });

        /** 判斷資料是否為同一天 */
        for (TalkEvents events : list) {
            long createTime = events.getCt();
            // Events with time 0 or Long.MAX_VALUE get no date row and never start a new day.
            if (createTime == 0 || createTime == Long.MAX_VALUE){
                items.add(events);
                continue;
            }

            String timeString = DateTimeUtil.getDateStringFromTimestampY_M_D_W(createTime);
            if (timeString != null) {
                // A date row is added only the first time a day string appears. For example, three
                // events spread over two days give five rows: day A, e1, e2, day B, e3.
                if (!allTimeString.contains(timeString)) {
                    allTimeString.add(timeString);
                    TalkEvents msg = new TalkEvents();
                    msg.setCt(createTime);
                    msg.setTimeUI(timeString);
                    msg.setViewType(TalkSearchOneDetailAdapter.TYPE_DATE);
                    items.add(msg);
                }
            }
            items.add(events);
        }

        // msg.what carries the scroll mode. Sending it puts the list update on the handler's
        // thread, which is the thread that built the dialog.
        Message msg = new Message();
        msg.what = moveToPosition;
        msg.obj = items;
        mHander.sendMessage(msg);

    }

    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            ArrayList<TalkEvents> items = (ArrayList<TalkEvents>) msg.obj;
            int moveToPosition = msg.what;

            if (TalkSearchOneDetailDialog.this == null)
                return;

            // The old size counts date rows too, so the difference computed below includes any new
            // date rows.
            int oldListSize = mList.size();
            // The -1 gives one row of slack. For example, first=10, visible=5, total=16 gives 15
            // >= 15, so the list counts as at the bottom.
            boolean isListViewBottom = (firstListItem + listViewVisibleItemCount) >= (listViewTotalItemCount - 1)
                    ? true : false;

            mList.clear();
            mList.addAll(items);

            listViewRefresh();

            // -4 keeps the current position, -2 follows the bottom only if the list was already
            // there, and -1 always jumps to the bottom. Any other value restores the position from
            // the size change.
            if (moveToPosition == -4) {
                // keep the current scroll position
            } else if (moveToPosition == -2) {
                if (isListViewBottom)
                    setListViewToBottom(false);
            } else if (moveToPosition == -1) {
                setListViewToBottom(false);
            } else {
                // For example, 20 old rows, 30 new rows and firstListItem 2 give 30 - 20 + 2 + 1 =
                // 13.
                int position = items.size() - oldListSize + firstListItem + 1;
                if (position > 0) {
                    mListView.setSelectionFromTop(position, firstListItemoffSetY);
                }
            }

            // Only one queued request is taken per pass. Its refreshEvent posts back here, which
            // takes the next one, so the flag stays true until the queue runs dry.
            if (mReFreshQueue.size() > 0) {
                Thread refreshThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Iterator<ReFreshQueue> iterator = mReFreshQueue.iterator();
                        if (iterator.hasNext()) {
                            ReFreshQueue item = iterator.next();
                            iterator.remove();
                            refreshEvent(item.getList(), item.getMoveToPosition());
                        }
                    }
                });
                refreshThread.start();

            } else {
                mIsRunRefresh = false;
            }
        }
    };

    /**
     * One pending refresh request: the events to merge and the scroll mode to apply afterward.
     */
    public class ReFreshQueue {
        ArrayList<TalkEvents> list;
        int moveToPosition;

        private ReFreshQueue() {}

        public ArrayList<TalkEvents> getList() {
            return list;
        }

        public int getMoveToPosition() {
            return moveToPosition;
        }
    }

    /**
     * With isDelay set, the jump waits 500 ms on a new Handler; every call in this class passes
     * false.
     */
    private void setListViewByPosition(final int position, boolean isDelay) {
        if (isDelay) {
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    mListView.setSelection(position);
                }
            }, 500);
        } else {
            mListView.setSelection(position);
        }
    }

    private void setListViewToBottom(boolean isDelay) {
        // The adapter count is used as the ListView position. Because the header sits at position
        // 0, this points at the last row.
        int position = mAdapter.getCount();
        if (position < 0)
            return;

        setListViewByPosition(position, isDelay);
    }

    /**
     * Showing runs an instant alpha 1→1 animation with fill-after and makes the button visible,
     * which overrides any fade still running. Hiding fades from 1 to 0 over 2.5 s and sets the
     * button to gone when the fade ends.
     */
    private void setScrollBtnShow(boolean isShow) {
        if (isShow) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 1);
            mScrollBtn.startAnimation(alphaAnimation);
            alphaAnimation.setDuration(0);// 设置动画持续时间
            alphaAnimation.setFillAfter(true);// 停在最后一帧, false会恢复原状, true不会恢复, 保持原样
            ViewHelper.visible(mScrollBtn);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            mScrollBtn.startAnimation(alphaAnimation);
            alphaAnimation.setDuration(2500);// 设置动画持续时间
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ViewHelper.gone(mScrollBtn);
                }
            });
        }
    }

}
