/*
 * Feeds a RecyclerView timeline: an optional header at position 0 (a horizontal curation banner
 * carousel, or a single-curation header with description and image), then one card per
 * TimelineEvent, then a footer that shows loading or end-of-list text. Per-event UI state (draft
 * reply text, chosen image page, expanded text, likes awaiting a response) lives in adapter-level
 * maps keyed by event id, so it survives view recycling and full rebinds. The banner auto-scrolls
 * through a Runnable that the header holder creates and posts on a main-thread Handler every 6000
 * ms; removeRunnable and startRunnable pause and resume it. Likes and replies update the local
 * event first, then go through Retrofit, and a failed like is reverted.
 */
package tw.com.eldevan.chat.timeline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import tw.com.eldevan.chat.CommonApp;
import tw.com.eldevan.chat.Ga4Manager;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetCurationsResponse;
import tw.com.eldevan.chat.connect.GetGroupsUsersInfo;
import tw.com.eldevan.chat.connect.GetSingleCurationResponse;
import tw.com.eldevan.chat.connect.GetTimelineEventsReplyResponse;
import tw.com.eldevan.chat.connect.PostTimelineEventsReplyRequest;
import tw.com.eldevan.chat.connect.PostTimelineEventsReplyResponse;
import tw.com.eldevan.chat.connect.PutLikeEventsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.module.GlideApp;
import tw.com.eldevan.chat.msg.AllMsgObj;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.ui.BannerIndicator;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.KeyboardHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;
import tw.com.eldevan.chat.util.UtilNumber;
import tw.com.eldevan.chat.util.ViewHelper;

/**
 * Position layout example: with a header view, isCuration true and 3 events, getItemCount is 5;
 * position 0 is the header, positions 1 to 3 bind events 0 to 2, and position 4 is the footer.
 */
public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Feeds the banner carousel. setCurationData gives it its list, and HeaderViewHolder attaches
     * it and pauses or resumes its auto-scroll.
     */
    private final TimelineHeaderAdapter mHeaderAdapter;
    /**
     * Item view types returned by getItemViewType; TYPE_HEADER and TYPE_SEARCH_HEADER are only
     * returned for position 0.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_SEARCH_HEADER = 1;

    private final int TYPE_NORMAL = 2;
    private final int TYPE_FOOTER = 3;
    /**
     * Used both as a view type and as the value compared against TimelineEvent.getViewType() to
     * insert the curation end marker.
     */
    public static final int TYPE_CURATION_FOOTER = 4;
    //KOC
    public static final int TYPE_KOC = 1;
    //經理人
    public static final int TYPE_MANAGER = 2;
    //一般使用者
    public static final int TYPE_USER = 0;
    /**
     * Whether the search header shows its full description instead of the shortened two-line
     * version. It is adapter-wide, not per event.
     */
    private boolean mIsShowAll;
    private final Context mContext;
    private View mHeaderView;
    /**
     * 0 selects the banner header, 1 the search header, as interpreted by getItemViewType.
     */
    private int mHeaderType = 0;
    private ArrayList<TimelineEvent> mTimelineList = new ArrayList<>();
    private ArrayList<GetCurationsResponse.Curation> mCurationList = new ArrayList<>();
    /**
     * Set by setBottom; makes the footer show the end-of-list text.
     */
    private boolean isBottom = false;
    /**
     * When true, position 0 is reserved for the header, so event indices are shifted by one in
     * onBindViewHolder.
     */
    private boolean isCuration = true;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Auto-scroll task for the banner. It is assigned when a HeaderViewHolder is built and stays
     * null until then, so removeRunnable and startRunnable do nothing before that.
     */
    private Runnable mRunnable;
    public boolean isLoading = false;
    public boolean mIsInCureteView = false;
    private boolean mIsCorrection = false;
    private GetSingleCurationResponse mCuration;
    private TimelineTabView mTimelineTabView;
    /**
     * Draft reply text per event id. It is written while the reply box is focused and removed
     * after a successful post; setData does not clear it.
     */
    private HashMap<String, String> mMessageMap;
    /**
     * Last selected image page per event id, restored when a card is rebound.
     */
    private HashMap<String, Integer> mSelectImgMap;
    /**
     * Ids of events whose text the user expanded; those bind the full text instead of the
     * shortened version.
     */
    private HashSet<String> mShowMoreTextMap;
    /**
     * Ids whose like request is in flight. Further taps on the same event are ignored until the
     * response removes the id.
     */
    public HashSet<String> mLikeClickSet;
    private TimelineImagePagerAdapter mTimelineImagePagerAdapter;
    private Dialog mDialog;
    /**
     * Window Y of the reply EditText while it has focus, or 0 after it loses focus. It is exposed
     * through getMessageY.
     */
    private int mMessageY;
    public TimelineAdapter(Context context) {
        super();
        mContext = context;
        mHeaderAdapter = new TimelineHeaderAdapter(context);
        mMessageMap = new HashMap();
        mSelectImgMap = new HashMap<>();
        mShowMoreTextMap = new HashSet<>();
        mLikeClickSet = new HashSet<>();
        // One shared non-cancelable loading dialog, shown while a reply is posting and dismissed
        // in PostReply's callback.
        mDialog = DialogHelper.getLoadingDialog(mContext);
        mDialog.setCancelable(false);
        mIsShowAll = false;
    }
    public void setTimelineTabView(TimelineTabView timelineTabView){

        mTimelineTabView = timelineTabView;
    }
    public void setHeaderView(View header, int headerType) {
        mHeaderType = headerType;
        mHeaderView = header;
    }

    /**
     * Replaces the event list and clears the per-event image page and expanded-text state, because
     * positions may now refer to other events. Draft replies are kept. A null argument leaves an
     * empty list.
     */
    public void setData(ArrayList<TimelineEvent> data) {
        if (mTimelineList == null) {
            mTimelineList = new ArrayList<>();
        } else {
            mTimelineList.clear();
            mSelectImgMap.clear();
            mShowMoreTextMap.clear();
        }
        if(data!=null)mTimelineList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the banner items and refreshes only the inner header adapter; the outer list is not
     * notified, so the indicator count updates on the next bind of the header.
     */
    public void setCurationData(ArrayList<GetCurationsResponse.Curation> data) {
        if (mCurationList == null) {
            mCurationList = new ArrayList<>();
        } else {
            mCurationList.clear();
        }
        if(data!=null)mCurationList.addAll(data);
        mHeaderAdapter.setCurationList(mCurationList);
        mHeaderAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the curation shown by the search header and rebinds everything so the header picks it
     * up.
     */
    public void setSingleCuration(GetSingleCurationResponse response) {
        mCuration = response;
        notifyDataSetChanged();

    }

    public void setBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    /**
     * Rebinds so the footer can switch to or from the loading text.
     */
    public void setLoading(boolean load) {
        isLoading = load;
        notifyDataSetChanged();
    }

    public void setCuration(boolean isCuration) {
        this.isCuration = isCuration;
    }

    public void setInCureteView(boolean isInCurete) {
        mIsInCureteView = isInCurete;
    }

    /**
     * Stops pending banner auto-scroll posts; pair it with startRunnable, for example when the
     * screen pauses and resumes.
     */
    public void removeRunnable() {
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable);
    }


    /**
     * Schedules the next banner step after 6000 ms; the Runnable then keeps reposting itself.
     */
    public void startRunnable() {
        if (mRunnable != null)
            mHandler.postDelayed(mRunnable, 6000);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Header holders wrap the single externally supplied mHeaderView instead of inflating a
        // layout; without one, header types fall through to the inflated item layout.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mHeaderView);
        } else if (mHeaderView != null && viewType == TYPE_SEARCH_HEADER) {
            return new SearchHeaderViewHolder(mHeaderView);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_footer, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == TYPE_CURATION_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_item, parent, false);
            return new ViewHolder(view);
        }
    }

    public int getMessageY() {
        return mMessageY;
    }

    public void setMessageY(int messageY) {
        this.mMessageY = messageY;
    }

    /**
     * Dispatches on view type. Event cards get all their listeners here, and these closures
     * capture the bound event, so each rebind replaces them for the current event.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // LayoutParams 取螢幕寬做為 圖的寬
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Screen width in pixels, used both for the square image pager size and for the text-width
        // budgets passed to cutStringByNum2.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        params.width = screenWidth;
        params.height = screenWidth;
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder itemHolder = (HeaderViewHolder) holder;
            // The indicator gets a count only when banners exist, so an empty list leaves the
            // previous count in place.
            if (mCurationList.size() > 0)
                itemHolder.indicator.setCount(mCurationList.size());
        } else if (getItemViewType(position) == TYPE_SEARCH_HEADER) {
            SearchHeaderViewHolder itemHolder = (SearchHeaderViewHolder) holder;
            // Without a curation, both the image and the placeholder are hidden; with one, the
            // description and image are filled in.
            if (mCuration != null) {
                itemHolder.img.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mCuration.getDes())) {
                    String curetionStr = mCuration.getDes();
                    int curetionTitleSize = 0;
                    //有設定textSize比較準
                    if (itemHolder.content.getTextSize() == 0) {
                        curetionTitleSize = mContext.getResources().getDimensionPixelSize(R.dimen.PXP22_PX);
                    } else {
                        curetionTitleSize = (int) itemHolder.content.getTextSize();
                    }
                    //處理超過兩排文字顯示
                    SpannableStringBuilder developerText = cutStringByNum2(curetionStr, (screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.PXP27_PX) * 2) * 2, curetionTitleSize, R.string.s_查看更多, itemHolder.content.getLetterSpacing());
                    itemHolder.content.setText(mIsShowAll ? curetionStr : developerText);
                    // A tap expands the text in place and sets mIsShowAll, so later binds keep
                    // showing the full description.
                    itemHolder.content.setOnClickListener(v -> {
                        itemHolder.content.setText(curetionStr);
                        mIsShowAll = true;
                    });
                }
                // The listener switches between the image and the noImage placeholder based on the
                // load outcome. Returning false lets Glide still apply the result to the target.
                GlideApp.with(mContext).load(mCuration.getImg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                itemHolder.noImage.setVisibility(View.VISIBLE);
                                itemHolder.img.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                itemHolder.noImage.setVisibility(View.GONE);
                                itemHolder.img.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(itemHolder.img);

                // A tap on the image only triggers a full rebind.
                itemHolder.img.setOnClickListener(v -> {
                    notifyDataSetChanged();


                });

            } else {
                itemHolder.noImage.setVisibility(View.GONE);
                itemHolder.img.setVisibility(View.GONE);

            }

        } else if (getItemViewType(position) == TYPE_NORMAL) {
            ViewHolder itemHolder = (ViewHolder) holder;
            TimelineEvent event;
            //有 header 時 position 要-1
            if (isCuration) event = mTimelineList.get(position - 1);
            else event = mTimelineList.get(position);
            setAvatarAndName(event, itemHolder);
            //KOC 顯示
            if(CommonApp.mFakeKocSet==null){
                CommonApp.mFakeKocSet=new HashSet<>();
            }
            if (event.getTp() == TYPE_KOC) {
                CommonApp.mFakeKocSet.add(event.getUi());
                itemHolder.koc.setVisibility(View.VISIBLE);
            } else {
                CommonApp.mFakeKocSet.remove(event.getUi());
                itemHolder.koc.setVisibility(View.GONE);
            }
            // The plain count is set first, then UtilNumber.likeNumber rewrites the same view with
            // its own formatting.
            itemHolder.like_count.setText(String.valueOf(event.getLc()));
            if (event.getIc())
                itemHolder.like.setImageResource(R.drawable.thumbs_up_click);
            else
                itemHolder.like.setImageResource(R.drawable.thumbs_up);
            //設定 like 顯示
            UtilNumber.likeNumber(itemHolder.like_count, event.getLc());
            itemHolder.share_count.setText(String.valueOf(event.getSc()));
            itemHolder.time.setText(DateTimeUtil.getTimeFromTimestampForTimeline(mContext, event.getCt()));
            //設定 看更多 回覆
            UtilNumber.replyNumber(itemHolder.otherMsg, event.getRpc(), mContext);
            // Makes the image pager a square as wide as the screen.
            itemHolder.viewpager.setLayoutParams(params);
            //設定  內容
            Vector<AllMsgObj> msgs = event.getMsgs();
            ArrayList<String> imgs = new ArrayList<>();
            // Type 0 entries are text and each one overwrites the content view, so the last text
            // entry wins. Type 1 entries are image sources collected for the pager.
            for (AllMsgObj msg : msgs) {
                if (msg.getType() == 0) {
                    setContent(msg, itemHolder, screenWidth, event);
                } else if (msg.getType() == 1) {
                    imgs.add(msg.getContent());
                }
            }
            //設定  圖片
            if (imgs.size() > 0) {
                itemHolder.imageLayout.setVisibility(View.VISIBLE);
                setContentImage(imgs, itemHolder, event);
            } else {
                itemHolder.imageLayout.setVisibility(View.GONE);
            }
            //設定  回復 頭像
            itemHolder.messageAvatar.setImageResource(R.drawable.avatar_family);
            //判斷是否有最新回覆
            if (event.getLrpe() == null) {
                itemHolder.messageLayout.setVisibility(View.GONE);
            } else {
                itemHolder.messageLayout.setVisibility(View.VISIBLE);
                //回復
                setLastReply(itemHolder, event.getLrpe());
            }
            //日期旁點點
            itemHolder.setting.setOnClickListener(v -> {
                TimelineSettingPopupWindow settingPopupWindow = new TimelineSettingPopupWindow(mContext);
                settingPopupWindow.showAsDropDown(v, 0, 20);

            });
            //按讚
            itemHolder.likeLayout.setOnClickListener(v -> {
                if(mLikeClickSet.contains(event.getId())){
                    return;
                }else{
                    mLikeClickSet.add(event.getId());
                }
                event.setIc(!event.getIc());//change color
                if (event.getIc()) {
                    event.setLc(event.getLc() + 1);
                } else {
                    event.setLc(event.getLc() - 1);
                }
                //change number
                notifyDataSetChanged();
                RenewLikeEvents(event, event.getIc(), itemHolder);
            });
            //找出 儲存的內容
            String s = mMessageMap.get(event.getId());
            //帶入 儲存的內容
            if (StringUtils.isEmpty(s))
                itemHolder.messageEdittext.setText("");
            else {
                itemHolder.messageEdittext.setText(s);
            }

            // On focus gain the EditText gets a new watcher that saves every edit into
            // mMessageMap. The watcher is stored in the view's tag so the next focus change can
            // remove it first; otherwise watchers would pile up and one edit would be handled
            // several times.
            itemHolder.messageEdittext.setOnFocusChangeListener((View v, boolean hasFocus) -> {
                //設定 字出來後 按鈕變色 textview變色
                TextWatcher m_TextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String itemText = s.toString();
                        // Any change turns the send button and background to their focused style;
                        // afterTextChanged reverts them once the text becomes empty.
                        mMessageMap.put(event.getId(), itemText);
                        itemHolder.messageSend.setImageResource(R.drawable.timeline_send_focus);
                        itemHolder.messageEdittext.setBackgroundResource(R.drawable.message_editview_focus);


                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (StringUtils.isEmpty(s.toString())) {
                            itemHolder.messageSend.setImageResource(R.drawable.timeline_send);
                            itemHolder.messageEdittext.setBackgroundResource(R.drawable.message_editview);
                        }
                    }
                };

                //新的 TextWatcher 會被加 若沒有刪除的話 編輯的部分會多餘乘算把上一次的輸入的字打上去
                if (itemHolder.messageEdittext.getTag() instanceof TextWatcher) {
                    itemHolder.messageEdittext.removeTextChangedListener((TextWatcher) itemHolder.messageEdittext.getTag());
                }
                // The Y position in the window is recorded only on focus gain, through
                // getMessageY.
                int[] l = new int[2];
                itemHolder.messageEdittext.getLocationInWindow(l);
                int y = l[1];
                if (hasFocus) {
                    itemHolder.messageEdittext.setBackgroundResource(R.drawable.message_editview_focus);
                    itemHolder.messageSend.setImageResource(R.drawable.timeline_send_focus);
                    itemHolder.messageEdittext.addTextChangedListener(m_TextWatcher);
                    mMessageY = y;

                } else {
                    itemHolder.messageEdittext.setBackgroundResource(R.drawable.message_editview);
                    itemHolder.messageSend.setImageResource(R.drawable.timeline_send);
                    mMessageY = 0;
                    // Losing focus also hides the keyboard for this EditText.
                    KeyboardHelper.hideViewKeyboard((Activity) mContext, itemHolder.messageEdittext);
                }
                itemHolder.messageEdittext.setTag(m_TextWatcher);


            });
            //可以打字 可以scoller
            itemHolder.messageEdittext.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.message_edittext) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                    return false;
                }
            });
            //送出留言
            itemHolder.messageSend.setOnClickListener(v -> {
                // Empty input sends nothing. Otherwise the saved draft from mMessageMap is posted,
                // not the EditText text directly.
                if(StringUtils.isEmpty(itemHolder.messageEdittext.getText().toString()))return;
                if (!mDialog.isShowing())
                    mDialog.show();
                PostReply(event, mMessageMap.get(event.getId()), itemHolder);
            });
            //指向回覆
            itemHolder.messageLayout.setOnClickListener(v -> {
                itemHolder.otherMsg.performClick();
            });
            //回覆整個 view
            itemHolder.otherMsg.setOnClickListener(v -> {
                KeyboardHelper.hideKeyboard((Activity) mContext);
                new TimelineReplyView(mContext, event, TimelineAdapter.this);
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Footer priority: end of list first, then an empty non-curation list with no text,
            // then loading text; otherwise the text is hidden.
            if (isBottom) {
                footerViewHolder.loadMoreLine.setVisibility(View.VISIBLE);
                footerViewHolder.loadMore.setVisibility(View.VISIBLE);
                footerViewHolder.loadMore.setText(R.string.s_這是我的底線);
            } else if (!isCuration && mTimelineList.size() == 0) {
                footerViewHolder.loadMoreLine.setVisibility(View.GONE);
                footerViewHolder.loadMore.setText("");
            } else if (isLoading) {
                footerViewHolder.loadMoreLine.setVisibility(View.GONE);
                footerViewHolder.loadMore.setVisibility(View.VISIBLE);
                footerViewHolder.loadMore.setText(R.string.s_文章載入中);

            } else {
                footerViewHolder.loadMore.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == TYPE_CURATION_FOOTER) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.loadMoreLine.setVisibility(View.VISIBLE);
            footerViewHolder.loadMore.setVisibility(View.VISIBLE);
            footerViewHolder.loadMore.setText(R.string.s_您已瀏覽完目前所有追蹤貼文);
        }

    }

    /**
     * Sets the placeholder avatar, then looks the author up in the cached friends. If the author
     * is unknown and no fetch for that id is running, it starts one whose success posts a full
     * rebind on the main thread; that later bind finds the user and sets the name and avatar.
     */
    private void setAvatarAndName(TimelineEvent event, ViewHolder itemHolder) {
        itemHolder.avatar.setImageResource(R.drawable.avatar_family);
        User user = MyFriend.getUserByUserIdFromAll(event.getUi());
        if (user == null) {
            if (!StringUtils.isEmpty(event.getUi())) {
                if (!GetGroupsUsersInfo.isGettingUser(event.getUi())) {
                    GetGroupsUsersInfo getGroupsUsersInfo = new GetGroupsUsersInfo(event.getUi());
                    getGroupsUsersInfo.setOnResultListener(success -> {
                        if (success) {
                            new Handler(Looper.getMainLooper()).post(() -> notifyDataSetChanged());

                        }

                    });
                    getGroupsUsersInfo.run();
                }
            }
        } else {
            itemHolder.name.setText(user.getName());
            itemHolder.avatar.setAvatar(event.getUi());


        }
    }

    /**
     * Same lookup-and-fetch pattern as setAvatarAndName, for the latest reply's author. A reply
     * with status 0 is shown with a muted name color plus the uploading text; other statuses show
     * the plain name.
     */
    private void setLastReplyAvatarAndName(String userId, ViewHolder itemHolder, GetTimelineEventsReplyResponse.Reply lastReply) {
        User user = MyFriend.getUserByUserIdFromAll(userId);
        if (user == null) {
            if (!StringUtils.isEmpty(userId)) {
                //user沒訂就去訂 而且避免短時間狂發封包
                if (!GetGroupsUsersInfo.isGettingUser(userId)) {
                    GetGroupsUsersInfo getGroupsUsersInfo = new GetGroupsUsersInfo(userId);
                    getGroupsUsersInfo.setOnResultListener(success -> {
                        if (success) {
                            new Handler(Looper.getMainLooper()).post(() -> notifyDataSetChanged());
                        }


                    });
                    getGroupsUsersInfo.run();
                }
            }
        } else {
            //假設最新一筆留言 status = 0 代表上傳中
            if (lastReply.getSt() == 0) {
                itemHolder.messageName.setTextColor(Color.parseColor("#D3D3D3"));
                itemHolder.messageName.setText(user.getName() + " " + mContext.getString(R.string.s_留言上傳中));

            } else {
                itemHolder.messageName.setTextColor(Color.parseColor("#363636"));
                itemHolder.messageName.setText(user.getName());

            }
            itemHolder.messageAvatar.setAvatar(userId);

        }
    }


    /**
     * Shows the full text for expanded events, otherwise a version cut to about two lines with a
     * trailing "more" label. A tap marks the event expanded and rebinds the whole list, because
     * the card's height changes.
     */
    private void setContent(AllMsgObj msg, ViewHolder itemHolder, int screenWidth, TimelineEvent event) {
        String content = msg.getContent();

        if (mShowMoreTextMap.contains(event.getId())) {
            itemHolder.content.setText(content);
        } else {
            int textSize = 0;
            //有設定textSize比較準
            if (itemHolder.content.getTextSize() == 0) {
                textSize = mContext.getResources().getDimensionPixelSize(R.dimen.PXP24_PX);
            } else {
                textSize = (int) itemHolder.content.getTextSize();
            }
            SpannableStringBuilder developerText = cutStringByNum2(content, (screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.PXP27_PX) * 2) * 2, textSize, R.string.s_顯示更多, itemHolder.content.getLetterSpacing());
            itemHolder.content.setText(developerText);
        }

        itemHolder.content.setOnClickListener(v -> {
            mShowMoreTextMap.add(event.getId());
            //顯示全部要換了item view的高度 要notifyDataSetChanged才放的下
            notifyDataSetChanged();
        });

    }


    /**
     * Fills the reply preview. Each text entry overwrites the content, so the last one wins, and
     * status 0 (still uploading, as set by PostReply) uses a muted color.
     */
    private void setLastReply(@NonNull ViewHolder itemHolder, GetTimelineEventsReplyResponse.Reply reply) {
        setLastReplyAvatarAndName(reply.getUi(), itemHolder, reply);
        for (AllMsgObj msg : reply.getMsgs()) {
            if (msg.getType() == 0) {
                //假設最新一筆留言 status = 0 代表上傳中
                if (reply.getSt() == 0) {
                    itemHolder.messageContent.setTextColor(Color.parseColor("#D3D3D3"));
                } else {
                    itemHolder.messageContent.setTextColor(Color.parseColor("#363636"));
                }
                itemHolder.messageContent.setText(msg.getContent());
            }
        }

    }

    //設定  圖片
    private void setContentImage(ArrayList<String> imgs, @NonNull ViewHolder itemHolder, TimelineEvent event) {
        mTimelineImagePagerAdapter = new TimelineImagePagerAdapter(mContext, imgs);
        //上下滑動後 歸零 所以要紀錄滑去第幾頁
        itemHolder.viewpager.clearOnPageChangeListeners();
        itemHolder.viewpager.setAdapter(mTimelineImagePagerAdapter);
        if (mSelectImgMap.get(event.getId()) != null) {
            itemHolder.viewpager.setCurrentItem(mSelectImgMap.get(event.getId()));
        }
        //顯示 幾張圖片
        itemHolder.count.setText(itemHolder.viewpager.getCurrentItem() + 1 + "/" + mTimelineImagePagerAdapter.getCount());
        itemHolder.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                itemHolder.count.setText(position + 1 + "/" + itemHolder.viewpager.getAdapter().getCount());
                mSelectImgMap.put(event.getId(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Single-line cut: returns the content unchanged if its measured width fits the budget.
     * Otherwise it keeps characters while the running width, which starts at the suffix width,
     * stays below the budget. A newline counts as a full budget, so the cut ends at the first line
     * break; the suffix is then appended and colored.
     */
    public SpannableStringBuilder cutStringByNum(String content, int screenWidth, int textSize, int length) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        int msWidth = (int) textPaint.measureText(content);
        if (msWidth < screenWidth) {
            return new SpannableStringBuilder(content);
        }
        // The suffix is six dots plus the string resource whose id is passed as length.
        String etc = "" + "......" + mContext.getString(length);
        int etcLength = etc.length();
        int etcWidths = 0;
        for (int i = 0; i < etcLength; i++) {
            String single = String.valueOf(etc.charAt(i));
            etcWidths += (int) textPaint.measureText(single);
        }
        //累計寬度從 etc 的寬度開始
        int temp = etcWidths;
        for (int i = 0; i < content.length(); i++) {
            String single = String.valueOf(content.charAt(i));
            int widths = (int) textPaint.measureText(single);
            if (single.equals("\n")) widths = screenWidth;
            temp += widths;
            if (temp >= screenWidth) {
                break;
            } else
                ssb.append(single);
        }
        ssb.append(etc);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#6F6F6F")), ssb.length() - etc.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Cuts content to about two lines of a TextView and appends a colored "......" plus label
     * suffix. screenWidth is the two-line budget, and halfScreenWidth is one line, used as the
     * measuring width. Text that is narrower than the budget and measures under three text sizes
     * tall is returned unchanged.
     */
    public SpannableStringBuilder cutStringByNum2(String content, int screenWidth, int textSize, int length, float spacing) {
        int halfScreenWidth = screenWidth / 2;
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        int msWidth = (int) textPaint.measureText(content);
        if (msWidth < screenWidth) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setText(content);
            tv.setLetterSpacing(spacing);
            tv.measure(View.MeasureSpec.makeMeasureSpec((int) halfScreenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));  // textview 的寬度定義, textView的size
            // A measured height under 3 × textSize is taken as at most two lines. Example: with
            // textSize 40, anything under 120 px tall counts as fitting.
            if (tv.getMeasuredHeight() < textSize * 3) {
                return new SpannableStringBuilder(content);
            }
        }
        String etc = "" + "......" + mContext.getString(length);
        int etcLength = etc.length();
        int etcWidths = 0;
        for (int i = 0; i < etcLength; i++) {
            String single = String.valueOf(etc.charAt(i));
            etcWidths += (int) textPaint.measureText(single);
        }
        //累計寬度從 etc 的寬度開始
        int temp = etcWidths;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int i = 0;
        for (i = 0; i < content.length(); i++) {
            int nextNumber = i + 1;
            String single = "";
            // Surrogate pairs, for example emoji, are measured and appended as one unit so the cut
            // never splits them.
            boolean isDoubleCode = nextNumber < content.length() && Character.isSurrogatePair(content.charAt(i), content.charAt(nextNumber));
            //代理對 兩個 char 組成一個字
            if (isDoubleCode) {
                single = String.valueOf(content.charAt(i)) + String.valueOf(content.charAt(nextNumber));
                i = nextNumber;
            } else {
                single = String.valueOf(content.charAt(i));
            }
            int widths = (int) textPaint.measureText(single);
            // A newline jumps the running width to the end of line one, or to the full budget if
            // already past it. Example: with a budget of 2000 and a line of 1000, a newline at
            // running width 400 moves it to 1000 and the text continues on line two; a newline at
            // 1200 moves it to 2000 and ends the scan.
            if (single.equals("\n")) {
                if (temp < halfScreenWidth) {
                    temp = halfScreenWidth;
                } else {
                    temp = screenWidth;
                }

            } else
                temp += widths;


            if (temp < screenWidth) {
                ssb.append(single);
                continue;

            } else {

                if (single.equals("\n")) {
                    if (temp == halfScreenWidth) {
                        ssb.append(single);
                    }
                }
                break;

            }


        }
        // Refinement pass of at most 20 rounds: measure kept text plus suffix at one-line width.
        // Once it fits within about two lines and the final check passes, stop; otherwise remove
        // one character or surrogate pair from the end and retry.
        for (int y = 0; y < 20; y++) {
            SpannableStringBuilder ssbEtc = new SpannableStringBuilder();
            ssbEtc.append(ssb);
            ssbEtc.append(etc);
            //第一次進判斷 把顯示更多 加幾個字
            TextView tvEtc = new TextView(mContext);
            tvEtc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvEtc.setText(ssbEtc);
            tvEtc.setLetterSpacing(spacing);
            tvEtc.measure(View.MeasureSpec.makeMeasureSpec((int) halfScreenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));  // textview 的寬度定義, textView的size
            if (tvEtc.getMeasuredHeight() < textSize * 3) {
                //在看是否要再加字 或退
                String message = "" + ssb.toString() + etc;
                // Splits on CRLF, falling back to LF, to look at what lands on the second logical
                // line.
                String messages[] = message.split("\r\n");
                if (messages.length <= 1)
                    messages = message.split("\n");
                boolean refresh = false;

                // Text without line breaks, or whose second segment is exactly the suffix, gets
                // the extra height comparison below. Other multi-line cases stop right away.
                if (!message.contains("\n")) {
                    refresh = true;
                } else {
                    if (messages.length > 1) {
                        if (messages[1].replace("\r", "").equals(etc)) {
                            refresh = true;
                        }
                    }
                }


                if (refresh) {
                    TextView tvFinal = new TextView(mContext);
                    tvFinal.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tvFinal.setLetterSpacing(spacing);
                    if (messages.length > 1) {
                        String messagePlus = messages[1].replace("\r\n", "");
                        messagePlus = messagePlus.replace("\n", "");
                        tvFinal.setText(messagePlus);
                    } else {
                        tvFinal.setText(ssb);

                    }
                    tvFinal.measure(View.MeasureSpec.makeMeasureSpec((int) halfScreenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));  // textview 的寬度定義, textView的size
                    // Stops when the text plus suffix is no taller than the comparison text plus
                    // half a text size; otherwise the loop trims one more character.
                    if (tvEtc.getMeasuredHeight() <= tvFinal.getMeasuredHeight() + textSize / 2) {
                        break;
                    }

                } else {
                    break;
                }

            }

            // Checks whether the last two chars form a surrogate pair so both are removed
            // together. Note that this deletes from ssb even if it is empty.
            int nextNumber = (ssb.length() - 2);
            boolean isDoubleCode = nextNumber > 0 && Character.isSurrogatePair(ssb.charAt(nextNumber), ssb.charAt(nextNumber + 1));
            //代理對 兩個 char 組成一個字
            if (isDoubleCode)
                ssb.delete(ssb.length() - 2, ssb.length());
            else
                ssb.delete(ssb.length() - 1, ssb.length());


        }
        ssb.append(etc);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#6F6F6F")), ssb.length() - etc.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    /**
     * One extra slot for the footer, plus one more for the header when a header view exists and
     * isCuration is set.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView != null && isCuration) {
            return mTimelineList.size() + 2;
        } else {
            return mTimelineList.size() + 1;
        }
    }

    /**
     * Checked in order: banner header, search header, curation end marker, footer at the last
     * position, otherwise a normal event.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderType == 0 && position == 0 && isCuration) {
            return TYPE_HEADER;
        } else if (mHeaderType == 1 && position == 0) {
            return TYPE_SEARCH_HEADER;
        } else if (mIsInCureteView && mTimelineList.size() > position && isCuration && position - 1 > 0 && mTimelineList.get(position - 1).getViewType() == TYPE_CURATION_FOOTER) {
            return TYPE_CURATION_FOOTER;
        } else if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Caches every view of an event card. Text sizes are set once here through ViewHelper from 16
     * or 14 base values, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AvatarView messageAvatar;
        private final AvatarView avatar;

        private final ViewPager viewpager;
        private final TextView count;
        private final TextView content;
        private final TextView name;
        private final TextView share_count;
        private final TextView like_count;

        private final TextView time;
        private final ImageView setting;
        private final LinearLayout likeLayout;
        private final ImageView like;
        private final ImageView koc;
        private final RelativeLayout imageLayout;
        private final TextView otherMsg;
        private final ImageView messageSend;
        private final RelativeLayout messageLayout;
        private final TextView messageName;
        private final TextView messageContent;
        private final LinearLayout message_likelayout;
        private final ImageView message_like;
        private final TextView message_like_count;
        public final EditText messageEdittext;

        public ViewHolder(@NonNull View itemView) {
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
            messageName = itemView.findViewById(R.id.message_name);
            messageName.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 14));
            messageContent = itemView.findViewById(R.id.message_content);
            messageContent.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 16));
            messageLayout = itemView.findViewById(R.id.message_layout);
            messageEdittext = itemView.findViewById(R.id.message_edittext);
            messageEdittext.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 14));
            messageSend = itemView.findViewById(R.id.message_send);
            message_likelayout = itemView.findViewById(R.id.message_like_layout);
            message_like = itemView.findViewById(R.id.message_like);
            message_like_count = itemView.findViewById(R.id.message_like_count);
        }

    }

    /**
     * Sets up the horizontal banner list, snaps it to whole banners when scrolling stops, logs
     * impressions, and creates and schedules the 6000 ms auto-advance Runnable shared through
     * mRunnable.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView recyclerView;
        private final BannerIndicator indicator;
        private final RelativeLayout header;


        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            recyclerView = itemView.findViewById(R.id.header_recyclerView);
            indicator = itemView.findViewById(R.id.banner_indicator);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(mHeaderAdapter);
            mHeaderAdapter.notifyDataSetChanged();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    Bundle bundle = new Bundle();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int currentItemOffset = recyclerView.computeHorizontalScrollOffset();//當前RecyclerView顯示區域的X軸偏移量（也就是已經滑動了多少）
                        int bannerWidth = mContext.getResources().getDimensionPixelSize(R.dimen.PXP396_PX);
                        int bannerMargin = mContext.getResources().getDimensionPixelSize(R.dimen.PXP12_PX);
                        if (currentItemOffset % (bannerWidth + bannerMargin) != 0) {
                            int currentItem = currentItemOffset / (bannerWidth + bannerMargin);
                            //如果沒有最後一個，你就給我滑過去
                            if ((position + 1) < mHeaderAdapter.getItemCount()) {
                                recyclerView.smoothScrollBy((currentItem + 1) * (bannerWidth + bannerMargin) - currentItemOffset, 0);
                                // mIsCorrection marks a snap in progress, so the impression is
                                // logged only after the follow-up idle state lands on an exact
                                // boundary.
                                mIsCorrection = true;
                            }
                        } else {
                            mIsCorrection = false;
                        }
                        // Falls back to the first partly visible item when none is fully visible.
                        if (position < 0) {
                            position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        }
                        if (position >= 0)
                            indicator.selectPage(position);
                        if (!mIsCorrection) {
                            // Logs a banner impression with its title, image and concatenated
                            // tags, taken from mCurationList at the current position.
                            StringBuilder stringBuffer = new StringBuilder();
                            for (String tag : mCurationList.get(position).getHtl()) {
                                stringBuffer.append(tag);
                            }
                            bundle.putString("banner_name", mCurationList.get(position).getTitle());
                            bundle.putString("banner_image", mCurationList.get(position).getImg());
                            bundle.putString("banner_tag", String.valueOf(stringBuffer));
                            Ga4Manager.getInstance().ImpressionBanner(bundle);
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        Bundle bundleDragging = new Bundle();
                        Ga4Manager.getInstance().ScrollBanner(bundleDragging);
                    }
                }

            });
            // Advances one banner per run. Past the last one, it jumps back to position 0, logs
            // the first banner's impression once layout is posted, and scrolls by 0. It then
            // selects the indicator page and reposts itself every 6000 ms.
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mHeaderAdapter.getItemCount() <= 0) {
                        return;
                    }
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (position < 0) {
                        position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }
                    int bannerMargin = mContext.getResources().getDimensionPixelSize(R.dimen.PXP12_PX);
                    int currentItemWidth = mContext.getResources().getDimensionPixelSize(R.dimen.PXP396_PX);
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    position = position + 1;

                    if (position >= mHeaderAdapter.getItemCount()) {
                        position = 0;
                        recyclerView.scrollToPosition(0);
                        recyclerView.post(() -> {
                            Bundle bundle = new Bundle();
                            StringBuilder stringBuffer = new StringBuilder();
                            for (String tag : mCurationList.get(0).getHtl()) {
                                stringBuffer.append(tag);
                            }
                            bundle.putString("banner_name", mCurationList.get(0).getTitle());
                            bundle.putString("banner_image", mCurationList.get(0).getImg());
                            bundle.putString("banner_tag", String.valueOf(stringBuffer));
                            Ga4Manager.getInstance().ImpressionBanner(bundle);
                        });
                        currentItemWidth = 0;
                    }

                    // Moving forward scrolls one banner width plus the margin; the wrap case
                    // scrolls 0 because scrollToPosition already moved the list.
                    int offset = position == 0 ? 0 : bannerMargin;

                    recyclerView.smoothScrollBy(currentItemWidth + offset, 0);
                    indicator.selectPage(position);
                    mHandler.postDelayed(this, 6000);
                }
            };

            // The first auto-advance is scheduled as soon as the header holder is created.
            mHandler.postDelayed(mRunnable, 6000);
        }

    }

    /**
     * Shared by TYPE_FOOTER and TYPE_CURATION_FOOTER; only the bound text and visibility differ.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private View loadMoreLine;
        private final TextView loadMore;


        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            loadMoreLine = itemView.findViewById(R.id.load_more_line);
            loadMore = itemView.findViewById(R.id.load_more);
        }
    }

    /**
     * Holds the description text, banner image and no-image placeholder. The placeholder starts
     * hidden until Glide reports a failure.
     */
    public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView content;
        private final ImageView img;
        private final View noImage;

        public SearchHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.curate_content);
            content.setTextSize(ViewHelper.getTransFormSizeBySys(mContext, 14));
            img = itemView.findViewById(R.id.banner_img);

            noImage = itemView.findViewById(R.id.no_image);
            noImage.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the new like state for the event. The request body reuses the response type with only
     * st set. On an unsuccessful result it shows the server or network message and reverses the
     * optimistic flag and count, then redraws. In every received response the event leaves
     * mLikeClickSet so it can be tapped again.
     */
    private void RenewLikeEvents(TimelineEvent event, boolean isLike, ViewHolder itemHolder) {
        PutLikeEventsResponse putLikeEventsResponse = new PutLikeEventsResponse();
        putLikeEventsResponse.setSt(isLike);
        RetrofitManager.getAPIService().putPutLikeRootEvent(
                        event.getId(), putLikeEventsResponse)
                .enqueue(new Connection<PutLikeEventsResponse>() {

                    @Override
                    public void receiveResponse(PutLikeEventsResponse result) {
                        if (!result.isSuccess()) {
                            event.setIc(!event.getIc());
                            ToastHelper.show(mContext, result.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                            if (event.getIc())
                                event.setLc(event.getLc() + 1);
                            else
                                event.setLc(event.getLc() - 1);
                            notifyDataSetChanged();
                        }
                        mLikeClickSet.remove(event.getId());
                    }

                    @Override
                    public void backgroundDone(PutLikeEventsResponse result) {

                    }
                });
    }

    /**
     * Posts one text message as a reply. On success it shows a 2000 ms confirmation, builds a
     * local reply with status 0 from the current user, and uses it as the latest-reply preview
     * only if the event had none. It then drops the draft and rebinds. The loading dialog is
     * dismissed in every received response.
     */
    private void PostReply(TimelineEvent event, String text, ViewHolder itemHolder) {
        PostTimelineEventsReplyRequest postTimelineEventsReplyRequest = new PostTimelineEventsReplyRequest();
        ArrayList<AllMsgObj> msgs = new ArrayList<>();
        AllMsgObj allMsgObj = new AllMsgObj();
        allMsgObj.setType(0);
        allMsgObj.setContent(text);
        msgs.add(allMsgObj);
        postTimelineEventsReplyRequest.setMsgs(msgs);
        RetrofitManager.getAPIService().postTimelineEventsReply(
                        event.getId(), postTimelineEventsReplyRequest)
                .enqueue(new Connection<PostTimelineEventsReplyResponse>() {

                    @Override
                    public void receiveResponse(PostTimelineEventsReplyResponse result) {
                        if(result.isSuccess()){
                            DialogHelper.getToastDialog(mContext,mContext.getString(R.string.s_留言已送出),2000).show();

                            Vector msgs = new Vector();
                            msgs.add(allMsgObj);
                            GetTimelineEventsReplyResponse.Reply reply = new GetTimelineEventsReplyResponse.Reply();
                            reply.setEi(result.getEi());
                            reply.setEp(result.getEp());
                            reply.setMsgs(msgs);
                            reply.setUi(Me.getUserId());
                            reply.setSt(0);
                            if(event.getLrpe()==null)event.setLrpe(reply);
                            mMessageMap.remove(event.getId());
                            notifyDataSetChanged();
                        }else{
                            ToastHelper.show(mContext, result.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);

                        }
                        if (mDialog.isShowing()) mDialog.dismiss();
                    }

                    @Override
                    public void backgroundDone(PostTimelineEventsReplyResponse result) {

                    }
                });
    }

}
