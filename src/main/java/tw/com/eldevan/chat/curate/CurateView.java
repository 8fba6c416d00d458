/*
 * Shows one curation as a scrolling list. Construction fetches the curation for mCi, then pages
 * its events through getCurationsEvents; when the curation cursor runs out it adds a footer and
 * switches to paging timeline events through getTimelineEvents, skipping ids already listed.
 * RvScrollListener requests the next page at the bottom, using isGetTimeline to pick which feed
 * and isLoading to block overlapping requests, and also hides or shows the title bar and the
 * back-to-top button. A polling listener and a broadcast receiver update single events or rebind
 * the whole list, and the receiver is unregistered when the view detaches.
 */
package tw.com.eldevan.chat.curate;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetCurationsEventsResponse;
import tw.com.eldevan.chat.connect.GetSingleCurationResponse;
import tw.com.eldevan.chat.connect.GetTimelineEventsDetailResponse;
import tw.com.eldevan.chat.connect.GetTimelineEventsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.timeline.TimelineAdapter;
import tw.com.eldevan.chat.util.ThreadPoolManager;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * Self-contained screen that is added and removed as a view rather than started as an activity;
 * the back button asks MyNoticeCenter to remove this instance.
 */
public class CurateView extends RelativeLayout {
    private final Context mContext;
    private final View mainView;
    private final LinearLayout mTitleLayout;
    private ImageView mTopCurateBtn;
    private final TextView mPostCurateView;
    private final TextView mTitle;
    private final String mCi;
    private final RecyclerView mRecyclerView;
    private final TimelineAdapter mTimelineAdapter;
    private final SwipeRefreshLayout mSwipeRefresh;
    /**
     * The one list handed to the adapter. It holds curation events first, then an optional footer
     * entry, then timeline events, and is cleared on every successful getSingleCuration.
     */
    private ArrayList<TimelineEvent> mTimelineList = new ArrayList<>();
    private BroadcastReceiver mBroadcastReceiver;
    private GetSingleCurationResponse mCuration;
    /**
     * Cursor from the last curation-events page; empty means no further curation pages, and scroll
     * paging then skips this feed.
     */
    private String mCurationsNextCursor;
    private String mNextCursor;
    /**
     * Set true by the scroll listener when it requests a page and reset in the response callbacks,
     * so reaching the bottom again does not fire a second request meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Chooses the feed for the next bottom-of-list request: true pages timeline events with
     * mNextCursor, false pages curation events with mCurationsNextCursor.
     */
    private boolean isGetTimeline = false;

    public CurateView(Context context, String ci) {
        super(context);
        this.mContext = context;
        this.mCi = ci;
        mainView = LayoutInflater.from(context).inflate(R.layout.curate_view, null);
        // Each event id in the polled set becomes its own pool task, so one refresh request per id
        // runs through setUpdatePollingEvent.
        CommonApp.setOnPollingCurateViewListener(new CommonApp.OnPollingCurateViewListener() {
            @Override
            public void updateCurateViewEvent(HashSet<String> set) {
                for (String ei : set) {
                    Thread pollingThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            setUpdatePollingEvent(ei);
                        }
                    });
                    ThreadPoolManager.getInstance().addTimelineTask(pollingThread);
                }
            }
        });
        addView(mainView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTitleLayout = mainView.findViewById(R.id.title_layout);
        mTitle = (TextView) mainView.findViewById(R.id.title);
        mTitle.setTextSize(ViewHelper.getTransFormSizeBySys(context, 16));
        mainView.findViewById(R.id.back).setOnClickListener((view) -> MyNoticeCenter.notifyMainRemoveView(CurateView.this));
        mRecyclerView = mainView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mTimelineAdapter = new TimelineAdapter(context);
        mRecyclerView.setAdapter(mTimelineAdapter);
        mRecyclerView.addOnScrollListener(new RvScrollListener());
        // Turned on here and turned off again in onDetachedFromWindow.
        mTimelineAdapter.setInCureteView(true);
        mSwipeRefresh = (SwipeRefreshLayout) mainView.findViewById(R.id.swipe_refresh);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // Pull-to-refresh reloads the curation, which clears the list and restarts paging from the
        // first page. The swipe spinner stops at once because progress is shown through
        // MyNoticeCenter instead.
        mSwipeRefresh.setOnRefreshListener(() -> {
            mTitleLayout.setVisibility(VISIBLE);
            getSingleCuration();
            mSwipeRefresh.setRefreshing(false);
        });
        mTopCurateBtn = (ImageView) mainView.findViewById(R.id.top_curate_btn);
        // Jumps to the first position and restores the title bar. The button hides itself, and
        // onScrolled shows it again once the list can scroll upward.
        mTopCurateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewHelper.gone(mTopCurateBtn);
                ViewHelper.visible(mTitleLayout);
                mRecyclerView.scrollToPosition(0);
            }
        });
        mPostCurateView = mainView.findViewById(R.id.post_curateView);
        // Opens a fixed web address through an ACTION_VIEW intent, leaving the choice of handling
        // app to the system.
        mPostCurateView.setOnClickListener((view) -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://lihi1.com/innEb"));
            mContext.startActivity(intent);
        });
        // The cast means this view must be built with an Activity context. When the keyboard
        // opens, the list scrolls up by the gap between the adapter's recorded message Y and the
        // post button's Y. For example, 900 minus 700 scrolls by 200 px, and a gap of zero or less
        // does not scroll. When the keyboard closes, the recorded Y is reset and focus is cleared
        // from the first visible row's edit text.
        KeyboardVisibilityEvent.setEventListener((Activity) context,
                isOpen -> {
                    if (isOpen) {
                        int yAxis = (int) mPostCurateView.getY();
                        int rvBottomY = mTimelineAdapter.getMessageY() - yAxis;
                        if (rvBottomY > 0) {
                            mRecyclerView.scrollBy(0, rvBottomY);
                        }
                        MyNoticeCenter.notifyBottomViewVisible(GONE);
                        mPostCurateView.setVisibility(View.GONE);
                    } else {
                        MyNoticeCenter.notifyBottomViewVisible(VISIBLE);
                        mPostCurateView.setVisibility(View.INVISIBLE);
                        mTimelineAdapter.setMessageY(0);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition > 0) {
                            final TimelineAdapter.ViewHolder holder =
                                    (TimelineAdapter.ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
                            holder.messageEdittext.clearFocus();
                        }
                    }
                });
        // The header is installed before the first fetch so it sits above the list from the start;
        // the receiver is registered after the request is queued.
        setHeader();
        getSingleCuration();
        registerPollingBroadCast();
        Ga4Manager.getInstance().SendScreenView(Ga4Manager.CURATION_VIEW);
    }

    /**
     * Starts progress and loads the curation. On success the title and adapter are updated, the
     * list and isGetTimeline are reset, and the first curation page is requested with a null
     * cursor; that request ends the progress. On failure a toast is shown and progress ends here.
     */
    public void getSingleCuration() {
        MyNoticeCenter.notifyStartProgress();
        RetrofitManager.getAPIService().getSingleCuration(mCi).enqueue(new Connection<GetSingleCurationResponse>() {
            @Override
            public void receiveResponse(GetSingleCurationResponse response) {
                if (response.isSuccess()) {
                    mCuration = response;
                    setData();
                    mTimelineAdapter.setSingleCuration(mCuration);
                    mTimelineList.clear();
                    mTimelineAdapter.setData(mTimelineList);
                    isGetTimeline = false;
                    getCurationsEvents(null);
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                    MyNoticeCenter.notifyEndProgress();
                }
            }

            @Override
            public void backgroundDone(GetSingleCurationResponse response) {

            }
        });
    }

    /**
     * A null or empty cursor means the first page. No progress is started for it because
     * getSingleCuration already started progress, and this callback ends it.
     */
    public void getCurationsEvents(String nextCursor) {
        if (!TextUtils.isEmpty(nextCursor)) {
            MyNoticeCenter.notifyStartProgress();
        }
        RetrofitManager.getAPIService().getCurationsEvents(mCi, nextCursor).enqueue(new Connection<GetCurationsEventsResponse>() {
            @Override
            public void receiveResponse(GetCurationsEventsResponse response) {
                // Stays false unless the feed switches to the timeline, in which case isLoading
                // remains true until getTimelineEvents answers, blocking scroll paging in between.
                boolean loading = false;
                if (response.isSuccess()) {
                    mCurationsNextCursor = response.getNc();
                    if (response.getEl() != null && response.getEl().size() != 0) {
                        mTimelineList.addAll(response.getEl());
                    }
                    // An empty cursor means the curation is exhausted. A footer is added only if
                    // this last page had events, and the first timeline page follows.
                    if (TextUtils.isEmpty(mCurationsNextCursor)) {
                        if (response.getEl() != null && response.getEl().size() != 0) {
                            TimelineEvent event = new TimelineEvent();
                            event.setViewType(TimelineAdapter.TYPE_CURATION_FOOTER);
                            mTimelineList.add(event);
                        }
                        getTimelineEvents(null);
                        isGetTimeline = true;
                        loading = true;
                    }
                    mTimelineAdapter.setData(mTimelineList);
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
                // Progress ends and isLoading is reset on failure too, so a later scroll to the
                // bottom retries with the same cursor.
                MyNoticeCenter.notifyEndProgress();
                isLoading = loading;
                mTimelineAdapter.setLoading(isLoading);
            }

            @Override
            public void backgroundDone(GetCurationsEventsResponse response) {

            }
        });
    }

    /**
     * Loads one timeline page, where a null cursor means the first page. An empty returned cursor
     * marks the adapter as at the bottom and clears isGetTimeline, so later bottom scrolls fall
     * back to the curation branch. Failures show no toast, but progress and isLoading are still
     * reset.
     */
    public void getTimelineEvents(String nextCursor) {
        MyNoticeCenter.notifyStartProgress();
        RetrofitManager.getAPIService().getTimelineEvents(nextCursor).enqueue(new Connection<GetTimelineEventsResponse>() {
            @Override
            public void receiveResponse(GetTimelineEventsResponse response) {
                if (response.isSuccess()) {
                    mNextCursor = response.getNc();
                    if (TextUtils.isEmpty(mNextCursor)) {
                        isGetTimeline = false;
                        mTimelineAdapter.setBottom(true);
                    } else {
                        mTimelineAdapter.setBottom(false);
                    }
                    if (response.getEl() != null && response.getEl().size() > 0) {
                        // Ids already in the list are collected, skipping null ids such as the
                        // footer's, and incoming events with those ids are dropped. For example, a
                        // list holding a and b plus a response of a and c appends only c.
                        if (mTimelineList.size() > 0) {
                            ArrayList<TimelineEvent> newList = new ArrayList<>();
                            HashSet<String> oldChatSet = new HashSet<>();
                            for (TimelineEvent event : mTimelineList) {
                                if (event.getId() != null) {
                                    oldChatSet.add(event.getId());
                                }
                            }
                            for (TimelineEvent event : response.getEl()) {
                                if (!oldChatSet.contains(event.getId())) {
                                    newList.add(event);
                                }
                            }
                            mTimelineList.addAll(newList);
                        } else {
                            mTimelineList.addAll(response.getEl());
                        }

                    }
                    mTimelineAdapter.setData(mTimelineList);
                }
                MyNoticeCenter.notifyEndProgress();
                isLoading = false;
                mTimelineAdapter.setLoading(isLoading);
            }

            @Override
            public void backgroundDone(GetTimelineEventsResponse response) {

            }
        });
    }

    private void setData() {
        mTitle.setText(mCuration.getTitle());
    }

    /**
     * Inflated against the recycler view with attach set to false, so layout params resolve
     * without adding the view twice.
     */
    private void setHeader() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.curate_header_view, mRecyclerView, false);
        mTimelineAdapter.setHeaderView(view, 1);
    }


    /**
     * Couples scroll position to the header controls and to paging, reading and writing the outer
     * view's loading flags.
     */
    public class RvScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Sum of dy since the current drag began; positive means the content moved down the list.
         */
        private int scrolledDistance = 0;
        /**
         * Allows at most one title toggle per drag; a new drag re-arms it.
         */
        private boolean controlsVisible = true;
        private static final int HIDE_THRESHOLD = 100;
        /**
         * Stores the last scroll state so onScrolled can act only while the finger is dragging.
         */
        private int newState;

        RvScrollListener() {
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            this.newState = newState;
            // A new drag resets the distance. Going idle with zero net distance, such as after a
            // tap or a drag that returned to its start, shows the title.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                controlsVisible = true;
                scrolledDistance = 0;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDistance == 0) {
                mTitleLayout.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrolledDistance += dy;
            // canScrollVertically(-1) is true when the list is not at its top, which is when the
            // back-to-top button is worth showing.
            if (recyclerView.canScrollVertically(-1)) {
                ViewHelper.visible(mTopCurateBtn);
            } else {
                ViewHelper.gone(mTopCurateBtn);
            }
            // During a drag, more than 100 px down hides the title and more than 100 px up shows
            // it. For example, moves of 60 and then 50 reach 110 and hide it once.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (controlsVisible && (scrolledDistance > HIDE_THRESHOLD)) {
                    mTitleLayout.setVisibility(GONE);
                    controlsVisible = false;
                } else if (controlsVisible && (scrolledDistance < -HIDE_THRESHOLD)) {
                    mTitleLayout.setVisibility(VISIBLE);
                    controlsVisible = false;
                }
            }
            // canScrollVertically(1) is false only at the bottom of the list, so the local named
            // top is actually false there. That is when the next page is requested from the feed
            // chosen by isGetTimeline.
            if (!isLoading) {
                boolean top = recyclerView.canScrollVertically(1);
                if (!top) {
                    if (isGetTimeline) {
                        getTimelineEvents(mNextCursor);
                    } else {
                        if (!TextUtils.isEmpty(mCurationsNextCursor)) {
                            getCurationsEvents(mCurationsNextCursor);
                        }
                    }
                    isLoading = true;
                    mTimelineAdapter.isLoading = isLoading;
                }
            }


        }
    }

    /**
     * Listens for the polling action; only the refresh_group_user_done event causes a full adapter
     * rebind. Passing a permission to registerReceiver means only senders holding that permission
     * are delivered.
     */
    private void registerPollingBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("tw.com.eldevan.chat.eim.POLLING");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String broadCastEvent = intent.getExtras().getString("broadcast_event");
                if (TextUtils.isEmpty(broadCastEvent)) {
                    return;
                }
                if (broadCastEvent.equals("refresh_group_user_done")) {
                    if (mTimelineAdapter == null) {
                        return;
                    }
                    mTimelineAdapter.notifyDataSetChanged();
                }
            }
        };
        mContext.registerReceiver(mBroadcastReceiver, filter, "permission.com.family.eim.broadcast", null);
    }

    /**
     * Unregisters the receiver, ignoring the exception raised if it is not registered, and clears
     * the adapter's curation-view mode set in the constructor.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBroadcastReceiver != null) {
            try {
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                // receiver was not registered or already unregistered
            }
        }
        mTimelineAdapter.setInCureteView(false);
    }

    /**
     * Fetches detail for one event id and updates the first list entry with that id. It sets the
     * first element from getRpl via setLrpe and the getRpc value via setRpc, then rebinds the
     * list. An empty getRpl list, a failed response or an id not in the list changes nothing.
     */
    private void setUpdatePollingEvent(String ei) {
        RetrofitManager.getAPIService().getTimelineEventsDetail(ei).enqueue(new Connection<GetTimelineEventsDetailResponse>() {
            @Override
            public void receiveResponse(GetTimelineEventsDetailResponse response) {
                if (response.isSuccess()) {
                    if (mTimelineList != null && mTimelineList.size() > 0) {
                        for (TimelineEvent event : mTimelineList) {
                            if (TextUtils.equals(event.getId(), ei)) {
                                if (response.getRpl() != null && response.getRpl().size() > 0) {
                                    event.setLrpe(response.getRpl().get(0));
                                    event.setRpc(response.getRpc());
                                    mTimelineAdapter.notifyDataSetChanged();
                                }
                                break;
                            }
                        }
                    }
                }

            }

            @Override
            public void backgroundDone(GetTimelineEventsDetailResponse response) {

            }
        });
    }
}
