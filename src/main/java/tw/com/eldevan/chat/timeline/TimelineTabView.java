/*
 * Shows the timeline tab: a scrolling list with a header row, a block of curations, then pages of
 * timeline events fetched by cursor. A refresh or auth completion calls getCurations, which on
 * success chains into getTimelineEvents(null) to reload the first page; scrolling to the end then
 * requests each next page with mNextCursor. mTimelineList is the list shared by paging,
 * de-duplication and polling updates, and it is handed to TimelineAdapter after each page. While
 * requests run, a timed runnable advances the activity's progress bar. Polling callbacks refresh
 * the latest reply of individual events, and keyboard events move the list so the reply box stays
 * visible.
 */
package tw.com.eldevan.chat.timeline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.Ga4Manager;
import tw.com.eldevan.chat.MainTabView;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetCurationsResponse;
import tw.com.eldevan.chat.connect.GetTimelineEventsDetailResponse;
import tw.com.eldevan.chat.connect.GetTimelineEventsReplyResponse;
import tw.com.eldevan.chat.connect.GetTimelineEventsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

public class TimelineTabView extends MainTabView {
    LayoutInflater mInflater;
    /**
     * Events in display order, shared with the adapter via setData; cleared only when a first page
     * (empty cursor) arrives.
     */
    private ArrayList<TimelineEvent> mTimelineList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TimelineAdapter mTimelineAdapter;
    private View rootView;
    private BroadcastReceiver mBroadcastReceiver;
    private SwipeRefreshLayout mSwipeRefresh;
    private TextView mPostTimeline;
    private ImageView mTopBtn;

    /**
     * Set when a next-page request starts and cleared when any timeline response arrives, so
     * repeated onScrolled calls at the bottom don't fire duplicate page requests.
     */
    private boolean isLoading;
    /**
     * Cursor for the next page as returned by the server; empty or null means there are no more
     * pages, which stops paging.
     */
    public String mNextCursor;

    MitakeChatActivity mContext;

    /**
     * Starts at 40 for each load; requests set it to 100 when they finish.
     */
    private int mProgress = 40;
    private final int CURATION_PUT = 1;
    private Handler mUpdateHandler = new Handler();
    /**
     * Advances the progress bar by 3 every second until it reaches 100: starting from 40 that is
     * 20 ticks (40 + 20 × 3 = 100). Once a response sets the value to 100, the next pending tick
     * adds 3 more and then stops rescheduling, because the value is no longer below 100.
     */
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            mProgress += 3;
            mContext.setProgressBar(mProgress);
            if (mProgress < 100)
                mUpdateHandler.postDelayed(this, 1000);
            else
                mUpdateHandler.removeCallbacks(this);
        }
    };

    public TimelineTabView(MitakeChatActivity context) {
        super(context);
        mContext = context;

        // Views must exist before the keyboard mode and polling listener are set, since their
        // callbacks use the adapter and list.
        onCreateViews();

        // ADJUST_RESIZE shrinks the window when the keyboard opens, which the keyboard listener in
        // onCreateViews relies on to compare positions on screen.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        CommonApp.setOnPollingTimeLineListener(new CommonApp.OnPollingTimeLineListener() {
            @Override
            public void updateTimeLineEvent(HashSet<String> eventIds) {
                for (String eventId : eventIds) {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            setUpdatePollingEvent(eventId);
                        }
                    });
                    ThreadPoolManager.getInstance().addTimelineTask(thread);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    public void onCreateViews() {
        mInflater = LayoutInflater.from(mContext);
        // Inflated without a parent, then attached with addView after all child views are
        // configured.
        rootView = mInflater.inflate(R.layout.view_timeline , null);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mTimelineAdapter = new TimelineAdapter(mContext);
        mTimelineAdapter.setTimelineTabView(this);
        mRecyclerView.setAdapter(mTimelineAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                /**
                 * 可以向上捲動即顯示按鈕，無法向上捲動即隱藏按鈕
                 */
                if (recyclerView.canScrollVertically(-1)) {
                    ViewHelper.visible(mTopBtn);
                } else {
                    ViewHelper.gone(mTopBtn);
                }

                /**
                 * 捲動到底，需要呼叫分頁API
                 */
                if (!isLoading) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if(!TextUtils.isEmpty(mNextCursor)) {
                            getTimelineEvents(mNextCursor);
                            isLoading = true;
                            mTimelineAdapter.isLoading = isLoading;
                        }
                    }
                }

            }
        });

        setHeader();

        mSwipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // The refresh reloads curations and then the first page; the swipe spinner is hidden at
        // once and the activity's progress bar shows the load instead.
        mSwipeRefresh.setOnRefreshListener(() -> {
            getCurations();
            mSwipeRefresh.setRefreshing(false);
        });

        mPostTimeline = rootView.findViewById(R.id.post_timeline);
        // Opens a fixed external link in whichever app handles ACTION_VIEW.
        mPostTimeline.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse("https://lihi1.com/innEb");
            intent.setData(content_url);
            mContext.startActivity(intent);
        });

        addView(rootView);

        KeyboardVisibilityEvent.setEventListener(mContext, isOpen -> {
            // Scrolls the list up by the distance the reply box sits below the post button, e.g. a
            // reply box at y=900 with the button at y=700 scrolls by 200; a zero or negative
            // difference means the box is already above it and nothing scrolls.
            if (isOpen) {
                // 鍵盤開起，回覆留言顯示在鍵盤上方
                int messageY = (int)mPostTimeline.getY();

                int comemntY = mTimelineAdapter.getMessageY();
                int diff = comemntY - messageY;
                // 滾動的距離大於0時才滾
                if (diff > 0) {
                    mRecyclerView.scrollBy(0, diff);
                }
                // 隱藏底列
                MyNoticeCenter.notifyBottomViewVisible(View.GONE);

                mPostTimeline.setVisibility(View.GONE);
            } else {
                // 鍵盤收起，回覆留言顯示在新增留言位置
                MyNoticeCenter.notifyBottomViewVisible(View.VISIBLE);
                // Leaves the post button INVISIBLE rather than GONE, so it keeps its layout
                // position for the next keyboard-open comparison.
                mPostTimeline.setVisibility(View.INVISIBLE);
                mTimelineAdapter.setMessageY(0);
                LinearLayoutManager layoutManager = ((LinearLayoutManager)mRecyclerView.getLayoutManager());
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // Position 0 is the header view set in setHeader, so only later positions are
                // treated as event rows whose reply box loses focus.
                if(firstPosition>0) {
                    ((TimelineAdapter.ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(firstPosition))
                            .messageEdittext.clearFocus();
                }
            }
        });

        mTopBtn = rootView.findViewById(R.id.top_btn);
        mTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.scrollToPosition(0);
                ViewHelper.gone(mTopBtn);
            }
        });

        registerPollingBroadCast();

        MyNoticeCenter.setOnViewCallBackListener(new MyNoticeCenter.OnViewCallBack() {
            @Override
            public void OnCallBack() {
                Ga4Manager.getInstance().SendScreenView(Ga4Manager.TIMELINE_VIEW);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that is no longer registered throws on Android; the exception
        // is swallowed so teardown continues.
        if (mBroadcastReceiver != null) {
            try {
                mContext.unregisterReceiver(mBroadcastReceiver);
            }
            catch (Exception ex) {
            }
        }
    }

    private void setHeader() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View header = layoutInflater.inflate(R.layout.timeline_header, mRecyclerView, false);
        // The header is placed at adapter position 0, which is why the keyboard handler skips
        // position 0.
        mTimelineAdapter.setHeaderView(header,0);
    }

    public void getTimelineEvents(final String cursor) {
        // An empty cursor means a first-page load started from getCurations, which has already
        // started the progress loop; only paging requests restart it here.
        if (!TextUtils.isEmpty(cursor)) {
            // 第一次呼叫時progress已由精選流程啟動，分頁時才需啟動
            mProgress = 40;
            mContext.setProgressBar(40);
            mUpdateHandler.postDelayed(mUpdateRunnable, 1000);
        }

        RetrofitManager.getAPIService().getTimelineEvents(cursor).enqueue(new Connection<GetTimelineEventsResponse>() {

            @Override
            public void receiveResponse(GetTimelineEventsResponse result) {
                if (result.isSuccess()) {
                    mNextCursor = result.getNc();
                    // An empty next cursor tells the adapter the list has reached its end and also
                    // disables further paging in onScrolled.
                    if (TextUtils.isEmpty(mNextCursor)) {
                        mTimelineAdapter.setBottom(true);
                    } else {
                        mTimelineAdapter.setBottom(false);
                    }

                    // A first-page response replaces the list; a later page is appended.
                    if (TextUtils.isEmpty(cursor)) {
                        mTimelineList.clear();
                    }

                    if (result.getEl() != null && result.getEl().size() > 0) {
                        // Appends only events whose id is not already in the list, e.g. a list
                        // holding A and B that receives B and C gains only C. Events with a null
                        // id in the list are not added to the id set.
                        if (mTimelineList.size() > 0) {
                            // 濾掉已存在於列表中的重複資料
                            ArrayList<TimelineEvent> tempArray = new ArrayList<>();
                            HashSet<String> curationEventIds = new HashSet<>();
                            for (TimelineEvent timelineEvent : mTimelineList) {
                                if (timelineEvent.getId() != null) {
                                    curationEventIds.add(timelineEvent.getId());
                                }
                            }
                            for (TimelineEvent timelineEvent : result.getEl()) {
                                if (!curationEventIds.contains(timelineEvent.getId())) {
                                    tempArray.add(timelineEvent);
                                }
                            }
                            mTimelineList.addAll(tempArray);
                        } else {
                            mTimelineList.addAll(result.getEl());
                        }
                    }
                    mTimelineAdapter.setData(mTimelineList);
                }

                // Runs whether or not the request succeeded, so the progress bar completes and
                // paging is unblocked even after a failure.
                mProgress = 100;
                mContext.setProgressBar(100);
                isLoading = false;
                mTimelineAdapter.setLoading(isLoading);
            }

            @Override
            public void backgroundDone(GetTimelineEventsResponse result) {

            }
        });
    }

    public void getCurations() {
        mProgress = 40;
        mContext.setProgressBar(40);
        mUpdateHandler.postDelayed(mUpdateRunnable, 1000);
        RetrofitManager.getAPIService().getCurations().enqueue(new Connection<GetCurationsResponse>() {

            @Override
            public void receiveResponse(GetCurationsResponse result) {
                if (result.isSuccess()) {
                    // Only curations with st equal to 1 are passed to the adapter; if the server
                    // returns curations but none match, the curation section stays enabled with an
                    // empty list.
                    if (result.getCurationList().size() > 0) {
                        mTimelineAdapter.setCuration(true);
                        ArrayList<GetCurationsResponse.Curation> curationList = new ArrayList<>();
                        for (GetCurationsResponse.Curation curation : result.getCurationList()) {
                            if (curation.getSt() == 1) {
                                curationList.add(curation);
                            }
                        }
                        mTimelineAdapter.setCurationData(curationList);
                        mTimelineAdapter.notifyDataSetChanged();
                    } else {
                        mTimelineAdapter.setCuration(false);
                    }
                    // The first timeline page is requested only after curations succeed, whether
                    // or not any were returned; that response also ends the progress loop.
                    getTimelineEvents(null);
                } else {
                    // On failure the curation section is cleared, no timeline page is requested,
                    // and the progress bar is completed here, since no timeline response will do
                    // it.
                    mTimelineAdapter.setCuration(false);
                    mTimelineAdapter.setCurationData(new ArrayList<>());
                    mTimelineAdapter.notifyDataSetChanged();

                    ToastHelper.show(mContext, result.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);

                    mProgress = 100;
                    mContext.setProgressBar(100);
                }
            }

            @Override
            public void backgroundDone(GetCurationsResponse result) {

            }

        });
    }

    private void registerPollingBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        // Reacts only to the "refresh_group_user_done" event from this action, redrawing every
        // row; other events and missing extras are ignored.
        intentFilter.addAction("tw.com.eldevan.chat.eim.POLLING");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String event = intent.getExtras().getString("broadcast_event");
                if (TextUtils.isEmpty(event)) {
                    return;
                }

                if (event.equals("refresh_group_user_done")) {
                    if (mTimelineAdapter != null && mRecyclerView != null) {
                        // 重新刷整個時間軸畫面
                        mTimelineAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        // The permission argument limits which senders this receiver accepts broadcasts from.
        mContext.registerReceiver(mBroadcastReceiver, intentFilter,
                "permission.com.family.eim.broadcast", null);
    }

    @Override
    public void onAuthDone() {
        // Authentication completing starts the first load chain: curations, then the first
        // timeline page.
        getCurations();
    }

    @Override
    public void onResume() {
        Ga4Manager.getInstance().SendScreenView(Ga4Manager.TIMELINE_VIEW);
        // Resuming resumes the adapter's own runnable, paired with removeRunnable in onPause.
        mTimelineAdapter.startRunnable();
    }

    @Override
    public void onPause() {
        // Stops the progress loop so it does not keep posting to the activity while the tab is
        // paused.
        mUpdateHandler.removeCallbacks(mUpdateRunnable);
        mTimelineAdapter.removeRunnable();
    }

    @Override
    public void onGroupChanged() {

    }

    @Override
    public void beforeGroupChange() {

    }

    @Override
    public void initActionButtons() {

    }

    @Override
    public void onTabSelected() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    private void setUpdatePollingEvent(final String eventId) {
        // Fetches one event's detail and copies its first reply and its reply count into the
        // matching event in mTimelineList. The loop stops at the first matching id; if the detail
        // has no replies, the event is left unchanged and the list is not redrawn.
        RetrofitManager.getAPIService().getTimelineEventsDetail(eventId).enqueue(new Connection<GetTimelineEventsDetailResponse>() {

            @Override
            public void receiveResponse(GetTimelineEventsDetailResponse result) {
                if (result.isSuccess() && mTimelineList != null && mTimelineList.size() > 0) {
                    for (TimelineEvent event: mTimelineList) {
                        if (event.getId() != null && event.getId().equals(eventId)) {
                            if (result.getRpl() != null && result.getRpl().size() > 0) {
                                event.setLrpe((GetTimelineEventsReplyResponse.Reply) result.getRpl().get(0));
                                event.setRpc(result.getRpc());

                                mTimelineAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void backgroundDone(GetTimelineEventsDetailResponse result) {

            }
        });
    }
}
