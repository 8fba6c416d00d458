/*
 * Shows one timeline post and its replies as a full-screen view: the constructor shows a blocking
 * loading dialog and calls getDetail, whose first successful response hands this view to the main
 * screen and fills the shared reply list. TimelineReplyAdapter draws that list as a post header at
 * position 0, one row per reply, and a load-more footer that pages through getReply using the last
 * reply's id. PostReply sends the typed text and puts a local pending reply at the top. Like taps
 * change counts at once, then call the server and undo the change if it fails. RvScrollListener
 * hides or shows the title bar while the list is dragged.
 */
package tw.com.eldevan.chat.timeline;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Vector;

import tw.com.eldevan.chat.Ga4Manager;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetGroupsUsersInfo;
import tw.com.eldevan.chat.connect.GetTimelineEventsDetailResponse;
import tw.com.eldevan.chat.connect.GetTimelineEventsReplyResponse;
import tw.com.eldevan.chat.connect.PostTimelineEventsReplyRequest;
import tw.com.eldevan.chat.connect.PostTimelineEventsReplyResponse;
import tw.com.eldevan.chat.connect.PutLikeEventsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.msg.AllMsgObj;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.KeyboardHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.UtilNumber;
import tw.com.eldevan.chat.util.ViewHelper;

/** 貼文詳細頁面 */
public class TimelineReplyView extends RelativeLayout {

    /**
     * The inflated page layout. Once a detail response succeeds, it is the only child of this
     * view.
     */
    private final View mainView;
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * Replies in display order. Adapter position p (from 1 to size) shows element p - 1. getDetail
     * replaces the whole list, getReply appends a page, and PostReply inserts at index 0.
     */
    private ArrayList<GetTimelineEventsReplyResponse.Reply> mReplyList = new ArrayList<>();
    private final ImageView mMessageSend;
    private final EditText mMessageEdittext;
    /**
     * Id of the shown post. It is taken once from the list event and used for every detail, reply
     * and post request.
     */
    private final String mEi;
    /**
     * Page of the header image pager that is restored when the header is rebound. Swipe refresh
     * resets it to 0.
     */
    private int mSelectPostion;
    /**
     * Ids of posts whose like request is still pending. A second tap on the same post is ignored
     * until the response removes the id.
     */
    private HashSet<String> mLickDetailyClick;
    /**
     * Pending-request guard for reply likes. It is keyed by the reply's getUi() value, so while a
     * request is pending, taps on any reply that has the same value are ignored.
     */
    private HashSet<String> mLickReplyClick;
    /**
     * Non-cancelable loading dialog. It stays up until a detail or post-reply response arrives.
     */
    private Dialog mDialog;
    private RelativeLayout mTitleLayout;
    /**
     * True once the server has no more replies to page in. It hides the footer's load-more text
     * and is reset by swipe refresh.
     */
    private boolean isBottom = false;
    /**
     * Latest detail response. It is null until the first successful load, so the header binds
     * nothing before then.
     */
    private GetTimelineEventsDetailResponse mEvent;
    private TimelineReplyAdapter mTimelineReplyAdapter;
    /**
     * Adapter of the list screen that opened this view. Like changes are copied into
     * mTimelineEvent and this adapter is refreshed, so the list shows the same state after going
     * back.
     */
    private TimelineAdapter mTimelineAdapter;
    /**
     * Holds this view for the anonymous Connection callback, where "this" would refer to the
     * callback.
     */
    private TimelineReplyView mtimelineReplyView;

    private int mProgress = 40;
    private final SwipeRefreshLayout mSwipeRefresh;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * The list item this view was opened from. Its like state wins over a differing detail
     * response, and header like changes are written back into it.
     */
    private TimelineEvent mTimelineEvent;

    public TimelineReplyView(Context pContext, TimelineEvent event, TimelineAdapter adapter) {
        super(pContext);
        mContext = pContext;
        mtimelineReplyView = this;
        mTimelineAdapter = adapter;
        mTimelineEvent = event;
        mEi = event.getId();
        mSelectPostion = 0;
        mLickDetailyClick = new HashSet<>();
        mLickReplyClick = new HashSet<>();
        // Inflated without a parent. getDetail adds it to this view only after the detail arrives,
        // so nothing but the dialog shows before then.
        mainView = LayoutInflater.from(mContext).inflate(R.layout.timeline_reply_view, null);
        // Shown straight away and closed only in the getDetail or PostReply callbacks. Because it
        // cannot be cancelled, the user waits for the first response.
        mDialog = DialogHelper.getLoadingDialog(mContext);
        mDialog.setCancelable(false);
        mDialog.show();
        // Back asks the main screen to remove this view and hides the keyboard. The cast requires
        // the context to be an Activity.
        mainView.findViewById(R.id.back).setOnClickListener(view -> {
            MyNoticeCenter.notifyMainRemoveView(TimelineReplyView.this);
            KeyboardHelper.hideKeyboard((Activity) mContext);
        });

        mTitleLayout = mainView.findViewById(R.id.title);

        mRecyclerView = mainView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RvScrollListener());

        mTimelineReplyAdapter = new TimelineReplyAdapter();
        mRecyclerView.setAdapter(mTimelineReplyAdapter);

        mMessageSend = mainView.findViewById(R.id.message_send);
        // An empty field sends nothing. Otherwise the dialog blocks further taps while the reply
        // is posted, and the field keeps its text until the post succeeds.
        mMessageSend.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mMessageEdittext.getText().toString())) return;
                if (!mDialog.isShowing()) mDialog.show();
                PostReply(mEi, mMessageEdittext.getText().toString());
            }
        });

        mMessageEdittext = mainView.findViewById(R.id.message_edittext);
        mMessageEdittext.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 14));
        // Focus switches the field background and send icon between their focused and normal
        // drawables.
        mMessageEdittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mMessageEdittext.setBackgroundResource(R.drawable.message_editview_focus);
                mMessageSend.setImageResource(R.drawable.timeline_send_focus);
            } else {
                mMessageEdittext.setBackgroundResource(R.drawable.message_editview);
                mMessageSend.setImageResource(R.drawable.timeline_send);
            }
        });

        // Any text change shows the focused styling. Only when the field becomes empty again does
        // afterTextChanged put back the normal styling, even if the field still has focus.
        mMessageEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mMessageSend.setImageResource(R.drawable.timeline_send_focus);
                mMessageEdittext.setBackgroundResource(R.drawable.message_editview_focus);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    mMessageSend.setImageResource(R.drawable.timeline_send);
                    mMessageEdittext.setBackgroundResource(R.drawable.message_editview);
                }
            }
        });

        mSwipeRefresh = mainView.findViewById(R.id.swipe_refresh);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // getDetail is asynchronous, so the spinner stops at once and the loading dialog is not
        // shown. Resetting mSelectPostion and isBottom lets the reloaded header start at the first
        // image and lets the footer offer paging again.
        mSwipeRefresh.setOnRefreshListener(() -> {
            getDetail();
            mSelectPostion = 0;
            mSwipeRefresh.setRefreshing(false);
            isBottom = false;
        });

        // Starts the first load. Its success callback is what puts this view on the main screen.
        getDetail();
        // Registered here once and unregistered in onDetachedFromWindow.
        registerPollingBroadCast();

        Ga4Manager.getInstance().SendScreenView(Ga4Manager.TIMELINE_DETAIL_VIEW);
    }

    /**
     * Loads the post with its first replies and starts and ends the main progress indicator around
     * the call. The success branch is the only place mEvent is set and the reply list is replaced
     * as a whole.
     */
    private void getDetail() {
        MyNoticeCenter.notifyStartProgress();
        RetrofitManager.getAPIService().getTimelineEventsDetail(mEi).enqueue(new Connection<GetTimelineEventsDetailResponse>() {

            @Override
            public void receiveResponse(GetTimelineEventsDetailResponse response) {
                // Only a successful detail load empties this view and adds the main view back; a
                // failed one leaves the page as it was. The view is handed to the main screen once.
                if (response.isSuccess()) {
                    // Clears any earlier copy of mainView so the addView call below never adds it
                    // twice on refresh.
                    removeAllViews();
                    mEvent = response;
                    // When the list item's like flag differs from the server's, both the flag and
                    // the count are taken from the list item. For example, if the list shows liked
                    // with 6 and the detail says not liked with 5, the header shows liked with 6.
                    if (mTimelineEvent != null && mTimelineEvent.getIc() != mEvent.getIc()) {
                        mEvent.setIc(mTimelineEvent.getIc());
                        mEvent.setLc(mTimelineEvent.getLc());
                    }
                    mReplyList.clear();
                    mReplyList.addAll(response.getRpl());
                    mTimelineReplyAdapter.notifyDataSetChanged();
                    // getParent() is null only before the first success, so the main screen gets
                    // this view once even though refresh runs this branch again.
                    if (getParent() == null) MyNoticeCenter.notifyMainAddView(mtimelineReplyView);
                    addView(mainView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                MyNoticeCenter.notifyEndProgress();
                // Closes the dialog shown by the constructor, whether the load succeeded or
                // failed.
                if (mDialog.isShowing()) mDialog.dismiss();
            }

            @Override
            public void backgroundDone(GetTimelineEventsDetailResponse response) {
            }
        });
    }

    /**
     * Loads the next page of replies after the reply whose id is ei, and appends them to the list.
     * The server appears to send pages of 10, so a shorter page marks the end. For example, a page
     * of 4 sets isBottom and the footer hides its load-more text on the next bind.
     */
    private void getReply(String ei) {
        MyNoticeCenter.notifyStartProgress();
        RetrofitManager.getAPIService().getTimelineEventsReply(mEi, ei).enqueue(new Connection<GetTimelineEventsReplyResponse>() {

            @Override
            public void receiveResponse(GetTimelineEventsReplyResponse response) {
                if (response.isSuccess()) {
                    if (response.getRpl().size() < 10)
                        isBottom = true;
                    mReplyList.addAll(response.getRpl());
                    mTimelineReplyAdapter.notifyDataSetChanged();
                } else
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                MyNoticeCenter.notifyEndProgress();
            }

            @Override
            public void backgroundDone(GetTimelineEventsReplyResponse response) {
            }
        });
    }

    /**
     * Posts one text message (type 0) as a reply to post ei. On success the reply is shown at once
     * from local data instead of reloading the detail.
     */
    private void PostReply(String ei, String comment) {
        PostTimelineEventsReplyRequest request = new PostTimelineEventsReplyRequest();

        ArrayList<AllMsgObj> msgs = new ArrayList<>();
        AllMsgObj msg = new AllMsgObj();
        msg.setType(0);
        msg.setContent(comment);
        msgs.add(msg);
        request.setMsgs(msgs);

        RetrofitManager.getAPIService().postTimelineEventsReply(ei, request).enqueue(new Connection<PostTimelineEventsReplyResponse>() {

            @Override
            public void receiveResponse(PostTimelineEventsReplyResponse response) {
                if (response.isSuccess()) {
                    DialogHelper.getToastDialog(mContext, mContext.getString(R.string.s_留言已送出), 2000).show();

                    // The displayed reply reuses the msg object that was sent, wrapped in a Vector
                    // because Reply stores its messages that way.
                    Vector<AllMsgObj> msgs = new Vector<>();
                    msgs.add(msg);

                    GetTimelineEventsReplyResponse.Reply reply = new GetTimelineEventsReplyResponse.Reply();
                    reply.setEi(response.getEi());
                    reply.setEp(response.getEp());
                    reply.setMsgs(msgs);
                    reply.setUi(Me.getUserId());
                    // st 0 marks the reply as pending. setLastReply and setAvatarAndName then draw
                    // it in the pending color and add the uploading label to the author name.
                    reply.setSt(0);
                    // Index 0 puts the new reply directly under the post header at adapter
                    // position 1.
                    mReplyList.add(0, reply);

                    mTimelineReplyAdapter.notifyDataSetChanged();
                    // The field is cleared only on success, so a failed post keeps the text for
                    // another try.
                    mMessageEdittext.setText("");
                } else {
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
                if (mDialog.isShowing()) mDialog.dismiss();
            }

            @Override
            public void backgroundDone(PostTimelineEventsReplyResponse response) {
            }
        });
    }

    /**
     * Redraws the reply list when a polling broadcast reports that user info has been refreshed,
     * so names and avatars that could not be shown earlier appear.
     */
    private void registerPollingBroadCast() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("tw.com.eldevan.chat.eim.POLLING");

        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String event = intent.getExtras().getString("broadcast_event");
                if (TextUtils.isEmpty(event)) return;

                // Other broadcast_event values on this action are ignored.
                if (event.equals("refresh_group_user_done")) {   // 當 name 更新時, 重新 render 頭貼旁的 name
                    if (mTimelineReplyAdapter == null) return;//還沒有資料時,連初始化都不需要做
                    mTimelineReplyAdapter.notifyDataSetChanged();
                }
            }
        };

        // The permission argument means only broadcasters holding that permission reach this
        // receiver.
        mContext.registerReceiver(mBroadcastReceiver, mIntentFilter, "permission.com.family.eim.broadcast", null);
    }

    /**
     * Unregisters the polling receiver when the view leaves the window. Any exception from
     * unregistering, such as the receiver no longer being registered, is swallowed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBroadcastReceiver != null)
            try {
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
            }
    }

    /**
     * Adapter over mReplyList plus two fixed rows, the post header and the load-more footer. Every
     * like change and user-info arrival redraws the whole list with notifyDataSetChanged.
     */
    public class TimelineReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_HEADER = 0;
        private final int TYPE_NORMAL = 1;
        private final int TYPE_FOOTER = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The header reuses the list's timeline_item layout, so onBindViewHolder hides
                // that layout's reply preview and divider parts.
                View view = LayoutInflater.from(mContext).inflate(R.layout.timeline_item, mRecyclerView, false);
                return new HeaderViewHolder(view);
            } else if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.timeline_footer, parent, false);
                return new FooterViewHolder(view);
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.timeline_reply_item, parent, false);
                return new ViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder itemholder, int position) {
            // The header binds from mEvent. It returns early before the first load, leaving the
            // row unfilled.
            if (getItemViewType(position) == TYPE_HEADER) {
                if (mEvent == null) return;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The image pager is made a square the width of the screen. For example, a screen
                // 1080 px wide gives a 1080 x 1080 pager.
                int width = displayMetrics.widthPixels;

                params.height = width;
                params.width = width;

                HeaderViewHolder holder = (HeaderViewHolder) itemholder;
                User user = MyFriend.getUserByUserIdFromAll(mEvent.getUi());

                // An unknown author starts a user-info fetch unless one for that id is already
                // running. Until it succeeds, the name and avatar are not set.
                if (user == null) {
                    if (!StringUtils.isEmpty(mEvent.getUi()) && !GetGroupsUsersInfo.isGettingUser(mEvent.getUi())) {
                        GetGroupsUsersInfo getGroupUsers = new GetGroupsUsersInfo(mEvent.getUi());
                        getGroupUsers.setOnResultListener(success -> {
                            // The result listener may run off the UI thread, so the redraw is
                            // posted to the main looper.
                            if (success)
                                new Handler(Looper.getMainLooper()).post(() -> notifyDataSetChanged());
                        });
                        getGroupUsers.run();
                    }
                } else {
                    holder.name.setText(user.getName());
                    holder.avatar.setAvatar(mEvent.getUi());
                }

                if (mEvent.getTp() == 1)
                    holder.koc.setVisibility(View.VISIBLE);
                else
                    holder.koc.setVisibility(View.GONE);

                // The raw count is set first, then UtilNumber.likeNumber formats it for display.
                holder.like_count.setText(String.valueOf(mEvent.getLc()));
                UtilNumber.likeNumber(holder.like_count, mEvent.getLc());

                if (mEvent.getIc())
                    holder.like.setImageResource(R.drawable.thumbs_up_click);
                else
                    holder.like.setImageResource(R.drawable.thumbs_up);

                holder.share_count.setText(String.valueOf(mEvent.getSc()));
                holder.time.setText(DateTimeUtil.getTimeFromTimestampForTimeline(mContext, mEvent.getCt()));
                holder.otherMsg.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);

                holder.viewpager.setLayoutParams(params);

                ArrayList<String> images = new ArrayList<>();
                Vector<AllMsgObj> msgs = mEvent.getMsgs();
                if (msgs != null) {
                    // A type 0 message sets the text; if there are several, the last one wins.
                    // Each type 1 message adds its content to the image list in order.
                    for (AllMsgObj msg : msgs) {
                        if (msg.getType() == 0) {
                            holder.content.setText(msg.getContent());
                        } else if (msg.getType() == 1) {
                            String base64 = msg.getContent();
                            images.add(base64);
                        }
                    }
                }

                if (images.size() > 0) {
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    setContentImage(images, holder);
                } else
                    holder.imageLayout.setVisibility(View.GONE);

                holder.messageLayout.setVisibility(View.GONE);
                holder.messageSendLayout.setVisibility(View.GONE);

                holder.setting.setOnClickListener(v -> {
                    TimelineSettingPopupWindow window = new TimelineSettingPopupWindow(mContext);
                    window.showAsDropDown(v, 0, 20);
                });

                // Optimistic like toggle on the header. For example, not liked with 5 becomes
                // liked with 6 at once and the request is sent with st true. If it fails,
                // RenewDetailyLikeEvents puts back not liked with 5.
                holder.likeLayout.setOnClickListener(v -> {
                    if (mLickDetailyClick.contains(mEvent.getId())) return;           //api 還沒傳完, 就不給按 favoriate
                    mLickDetailyClick.add(mEvent.getId());
                    mEvent.setIc(!mEvent.getIc());

                    if (mEvent.getIc())
                        mEvent.setLc(mEvent.getLc() + 1);
                    else
                        mEvent.setLc(mEvent.getLc() - 1);

                    notifyDataSetChanged();
                    // Copies the new state into the list item so the list screen matches when the
                    // user goes back.
                    mTimelineEvent.setIc(mEvent.getIc());
                    mTimelineEvent.setLc(mEvent.getLc());
                    mTimelineAdapter.notifyDataSetChanged();   // for back to main screen

                    /** PutLikeRootEvents */
                    boolean st = mEvent.getIc();
                    RenewDetailyLikeEvents(mEvent, st, holder);
                });
            } else if (getItemViewType(position) == TYPE_NORMAL) {

                ViewHolder holder = (ViewHolder) itemholder;
                // Position 0 is the header, so reply rows are shifted by one. With 3 replies,
                // positions 1 to 3 map to indexes 0 to 2.
                GetTimelineEventsReplyResponse.Reply reply = mReplyList.get(position - 1);
                setLastReply(holder, reply);
                holder.message_like_count.setText(String.valueOf(reply.getLc()));

                if (reply.getIc())
                    holder.message_like.setImageResource(R.drawable.thumbs_up_click);
                else
                    holder.message_like.setImageResource(R.drawable.thumbs_up);

                // Optimistic like toggle on a reply, guarded by mLickReplyClick until
                // RenewReplyLikeEvents gets a response. Unlike the header, nothing is copied to
                // the list screen.
                holder.message_like_layout.setOnClickListener(v -> {
                    if (mLickReplyClick.contains(reply.getUi())) return;           //api 還沒傳完, 就不給按 favoriate
                    mLickReplyClick.add(reply.getUi());
                    reply.setIc(!reply.getIc());

                    if (reply.getIc())
                        reply.setLc(reply.getLc() + 1);
                    else
                        reply.setLc(reply.getLc() - 1);

                    notifyDataSetChanged();
                    /** RenewReplyLikeEvents */
                    boolean st = reply.getIc();
                    RenewReplyLikeEvents(reply, st, holder);
                });

            } else if (getItemViewType(position) == TYPE_FOOTER) {
                FooterViewHolder holder = (FooterViewHolder) itemholder;

                // Fewer than 10 loaded replies means the first page was already short, so isBottom
                // is set here and the footer stays hidden without another request.
                if (mReplyList.size() >= 10) holder.loadMore.setText(R.string.s_查看其他回覆);
                else {
                    holder.loadMore.setText("");
                    isBottom = true;
                }

                if (isBottom) holder.loadMore.setVisibility(View.GONE);
                else holder.loadMore.setVisibility(View.VISIBLE);
                // Uses the last loaded reply's id as the paging cursor. With an empty list the tap
                // does nothing.
                holder.loadMore.setOnClickListener(view -> {
                    if (mReplyList.size() > 0) {
                        GetTimelineEventsReplyResponse.Reply reply = mReplyList.get(mReplyList.size() - 1);
                        getReply(reply.getEi());
                    }
                });
            }
        }

        /**
         * Sets the author name and avatar, then every type 0 message writes the text view, so the
         * last one is what shows. st 0 (pending) picks one text color and any other st picks the
         * other, matching the name color.
         */
        private void setLastReply(TimelineReplyView.TimelineReplyAdapter.ViewHolder holder, GetTimelineEventsReplyResponse.Reply reply) {
            setAvatarAndName(reply.getUi(), holder, reply);
            for (AllMsgObj msg : reply.getMsgs()) {
                if (msg.getType() == 0) {   // message
                    if (reply.getSt() == 0)
                        holder.message_content.setTextColor(Color.parseColor("#D3D3D3"));
                    else
                        holder.message_content.setTextColor(Color.parseColor("#363636"));
                    holder.message_content.setText(msg.getContent());
                }
            }
        }

        /**
         * Looks up the author among cached users. If the author is not found, starts a fetch in
         * the same way as the header, and the redraw after it fills the name. A pending reply (st
         * 0) shows the name followed by the uploading label.
         */
        private void setAvatarAndName(String ui, final TimelineReplyView.TimelineReplyAdapter.ViewHolder holder, GetTimelineEventsReplyResponse.Reply reply) {
            User me = MyFriend.getUserByUserIdFromAll(ui);
            if (me == null) {
                if(!StringUtils.isEmpty(ui) && !GetGroupsUsersInfo.isGettingUser(ui)) {
                    GetGroupsUsersInfo getGroupUsers = new GetGroupsUsersInfo(ui);
                    getGroupUsers.setOnResultListener(success -> {
                        if (success)
                            new Handler(Looper.getMainLooper()).post(() -> notifyDataSetChanged());
                    });
                    getGroupUsers.run();
                }
            } else {
                if (reply.getSt() == 0) {
                    holder.message_name.setTextColor(Color.parseColor("#D3D3D3"));
                    holder.message_name.setText(me.getName() + " " + mContext.getString(R.string.s_留言上傳中));
                } else {
                    holder.message_name.setTextColor(Color.parseColor("#363636"));
                    holder.message_name.setText(me.getName());
                }

                holder.message_avatar.setAvatar(ui);
            }
        }

        /**
         * Makes a new pager adapter on every bind and restores the saved page. The counter reads
         * page + 1 over the total, so the second of 3 images shows "2/3".
         */
        private void setContentImage(ArrayList<String> images, HeaderViewHolder itemHolder) {
            TimelineImagePagerAdapter adapter = new TimelineImagePagerAdapter(mContext, images);
            itemHolder.viewpager.setAdapter(adapter);
            itemHolder.viewpager.setCurrentItem(mSelectPostion);
            itemHolder.count.setText(itemHolder.viewpager.getCurrentItem() + 1 + "/" + adapter.getCount());

            itemHolder.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int i) {
                    itemHolder.count.setText(i + 1 + "/" + adapter.getCount());
                    // Saving the page lets the next rebind, such as after a like tap, keep the
                    // same image instead of jumping to the first one.
                    mSelectPostion = i;
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }

        /**
         * With n replies, getItemCount is n + 2. Position 0 is the header, position n + 1 is the
         * footer, and positions 1 to n are reply rows. With no replies, position 1 is the footer.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else
                return TYPE_NORMAL;
        }

        @Override
        public int getItemCount() {
            return mReplyList.size() + 2;
        }

        /**
         * Holds the views of the reused timeline_item layout. The two avatars are drawn oval and
         * the main texts are sized through ViewHelper.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            private final AvatarView avatar;
            private final ViewPager viewpager;
            private final TextView count;
            private final TextView content;
            private final ImageView setting;
            private final AvatarView messageAvatar;
            private final LinearLayout likeLayout;
            private final ImageView like;
            private final TextView name;
            private final ImageView koc;
            private final TextView like_count;
            private final TextView share_count;
            private final TextView time;
            private final RelativeLayout imageLayout;
            private final TextView otherMsg;
            private final RelativeLayout messageLayout;
            private final RelativeLayout messageSendLayout;
            private final View line;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.avatar);
                avatar.setOval(true);
                viewpager = itemView.findViewById(R.id.viewpager);
                count = itemView.findViewById(R.id.count);
                content = itemView.findViewById(R.id.timeline_content);
                content.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 16));
                setting = itemView.findViewById(R.id.timeline_setting);
                messageAvatar = itemView.findViewById(R.id.message_avatar);
                messageAvatar.setOval(true);
                likeLayout = itemView.findViewById(R.id.timeline_like_layout);
                like = itemView.findViewById(R.id.timeline_like);
                name = itemView.findViewById(R.id.timeline_name);
                name.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 16));
                koc = itemView.findViewById(R.id.timeline_koc);
                like_count = itemView.findViewById(R.id.timeline_like_count);
                share_count = itemView.findViewById(R.id.timeline_share_count);
                time = itemView.findViewById(R.id.timeline_time);
                imageLayout = itemView.findViewById(R.id.image_layout);
                otherMsg = itemView.findViewById(R.id.other_msg);
                messageLayout = itemView.findViewById(R.id.message_layout);
                messageSendLayout = itemView.findViewById(R.id.message_send_layout);
                line = itemView.findViewById(R.id.line);
            }
        }

        /**
         * Views of one reply row. The content and name sizes are scaled through ViewHelper, and
         * the avatar is drawn oval.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView message_content, message_name;
            private final AvatarView message_avatar;
            private final TextView message_like_count;
            private final ImageView message_like;
            private final LinearLayout message_like_layout;

            public ViewHolder(View itemView) {
                super(itemView);
                message_content = itemView.findViewById(R.id.message_content);
                message_content.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 16));
                message_name = itemView.findViewById(R.id.message_name);
                message_name.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 14));
                message_avatar = itemView.findViewById(R.id.message_avatar);
                message_like_count = itemView.findViewById(R.id.message_like_count);
                message_like = itemView.findViewById(R.id.message_like);
                message_like_layout = itemView.findViewById(R.id.message_like_layout);

                message_avatar.setOval(true);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            private final TextView loadMore;

            public FooterViewHolder(View itemView) {
                super(itemView);
                loadMore = itemView.findViewById(R.id.load_more);
            }
        }

        /**
         * Sends the header like state st to the server. On failure it toggles the flag back and
         * moves the count one step to match, redraws, and mirrors the result into the list item.
         * The pending guard for the post id is cleared whether the request succeeded or failed.
         */
        private void RenewDetailyLikeEvents(GetTimelineEventsDetailResponse event, boolean st, HeaderViewHolder holder) {
            final PutLikeEventsResponse evt = new PutLikeEventsResponse();
            evt.setSt(st);
            RetrofitManager.getAPIService().putPutLikeRootEvent(event.getId(), evt).enqueue(new Connection<PutLikeEventsResponse>() {

                @Override
                public void receiveResponse(PutLikeEventsResponse response) {
                    if (!response.isSuccess()) {
                        ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                        // set to original position
                        event.setIc(!event.getIc());
                        if (event.getIc())
                            event.setLc(event.getLc() + 1);
                        else
                            event.setLc(event.getLc() - 1);
                        notifyDataSetChanged();
                        if (mTimelineEvent != null && mTimelineAdapter != null) {
                            mTimelineEvent.setIc(event.getIc());
                            mTimelineEvent.setLc(event.getLc());
                            mTimelineAdapter.notifyDataSetChanged();   // for back to main screen
                        }
                    }
                    mLickDetailyClick.remove(event.getId());
                }

                @Override
                public void backgroundDone(PutLikeEventsResponse response) {
                }
            });
        }

        /**
         * Sends a reply like state, addressed by the post id and the reply's ep and ct values. On
         * failure it restores the flag and count. The guard entry is removed after every response,
         * which allows the next tap.
         */
        private void RenewReplyLikeEvents(GetTimelineEventsReplyResponse.Reply reply, boolean st, ViewHolder itemHolder) {
            PutLikeEventsResponse evt = new PutLikeEventsResponse();
            evt.setSt(st);
            RetrofitManager.getAPIService().putPutLikeReplyEvents(mEvent.getId(), reply.getEp(), reply.getCt(), evt).enqueue(new Connection<PutLikeEventsResponse>() {

                @Override
                public void receiveResponse(PutLikeEventsResponse response) {
                    if (!response.isSuccess()) {
                        ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                        // set to original position
                        reply.setIc(!reply.getIc());
                        if (reply.getIc())
                            reply.setLc(reply.getLc() + 1);
                        else
                            reply.setLc(reply.getLc() - 1);
                        notifyDataSetChanged();
                        itemHolder.message_like_layout.setEnabled(true);
                    }
                    mLickReplyClick.remove(reply.getUi());
                }

                @Override
                public void backgroundDone(PutLikeEventsResponse response) {
                }
            });
        }
    }

    /**
     * Hides the title bar once a drag has moved more than HIDE_THRESHOLD px downward in the list,
     * and shows it after more than that upward. Each drag changes the title at most once, because
     * controlsVisible is cleared after the first change and reset only when a new drag starts.
     */
    public class RvScrollListener extends RecyclerView.OnScrollListener {
        private static final int HIDE_THRESHOLD = 100;
        private int scrolledDistance = 0;
        private boolean controlsVisible = true;
        private int newState;

        RvScrollListener() {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Kept because onScrolled does not receive the state. Scrolling that happens outside a
            // drag, such as a fling, only adds to the distance and never toggles the title.
            this.newState = newState;

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                controlsVisible = true;
                scrolledDistance = 0;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // A drag that ends with no net movement makes sure the title is visible.
                if (scrolledDistance == 0) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Distance is summed from the start of the drag. For example, dy values of 40 and then
            // 70 give 110, which passes 100 and hides the title.
            scrolledDistance += dy;

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (controlsVisible) {
                    if (scrolledDistance > HIDE_THRESHOLD) {
                        mTitleLayout.setVisibility(View.GONE);
                        controlsVisible = false;
                    } else if (scrolledDistance < -HIDE_THRESHOLD) {
                        mTitleLayout.setVisibility(View.VISIBLE);
                        controlsVisible = false;
                    }
                }
            }
        }
    }
}
