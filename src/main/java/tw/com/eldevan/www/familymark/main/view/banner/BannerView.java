/*
 * Shows a paging banner: it inflates a layout holding a ViewPager, left and right arrows and an
 * "n/total" page counter, and turns a list of HomeBanner items into auto-advancing pages. The
 * pager is driven around item 1, and the arrows jump to items 0 and 2. BannerInfinityAdapter
 * supplies the pages and reports back through mBannerInfinityListener, which keeps the counter and
 * mBannerStartPosition up to date. AutoPlayHandler advances the pages on a timer. Touch,
 * scroll-state and arrow events pause it and resume it, so auto-play never competes with the user.
 */
package tw.com.eldevan.www.familymark.main.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.List;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.family.response.HomeBanner;
import tw.com.eldevan.www.familymark.util.Logger;

public class BannerView extends RelativeLayout {

    private String TAG = getClass().getSimpleName();
    private BannerListener mListener = null;
    private BannerInfinityAdapter mBannerAdapter;
    private AutoPlayHandler mAutoPlayHandler;

    private Context mContext;
    private ViewPager mViewPager;
    private TextView tv_page;

    /**
     * Duration in milliseconds handed to FixedSpeedScroller, so each page change animates over 500
     * ms.
     */
    private static final int BANNER_SCROLL_TIME = 500;
    /**
     * Delay in milliseconds that AutoPlayHandler waits on each page before advancing.
     */
    private static final int BANNER_STAY_TIME = 3600;

    private ImageView iv_arrow_l;
    private ImageView iv_arrow_r;

    public interface BannerListener {
        void onBannerClicked(HomeBanner banner, int position);
    }

    private int mTotalCount;
    /**
     * Zero-based index of the banner now shown; the counter displays it plus one.
     */
    private int mBannerStartPosition = 0; // default position
    /**
     * Set when there are fewer than two banners, so play() will not start the timer.
     */
    private boolean mNoNeedPlay;

    /**
     * 確保只會init一次
     */
    private boolean bInit = false;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, boolean enableScroll) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // The views below exist only after this inflate, so every findViewById call must come
        // after it.
        inflate(mContext, R.layout.layout_home_banner, this);

        iv_arrow_l = (ImageView) findViewById(R.id.iv_arrow_l);
        iv_arrow_l.setOnClickListener(mArrowClickListener);
        iv_arrow_r = (ImageView) findViewById(R.id.iv_arrow_r);
        iv_arrow_r.setOnClickListener(mArrowClickListener);

        mViewPager = (ViewPager) findViewById(R.id.view_banner);

        // Replaces ViewPager's private scroller by reflection so page changes run at
        // BANNER_SCROLL_TIME; if the field cannot be reached, the error is logged and the pager
        // keeps its default speed.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext(), new AccelerateInterpolator());
            scroller.setDuration(BANNER_SCROLL_TIME);
            mScroller.set(mViewPager, scroller);
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }

        // The handler is created against the pager here, but it only starts once setBannersData
        // calls play() with two or more banners.
        mAutoPlayHandler = new AutoPlayHandler(mViewPager);
        mAutoPlayHandler.setDelayTime(BANNER_STAY_TIME);

        tv_page = (TextView) findViewById(R.id.tv_page);
    }

    public void setBannerListener(BannerListener listener) {
        this.mListener = listener;
    }

    public void setBannersData(List<HomeBanner> infos, int startPostion) {

        // Only the first call takes effect: every later call returns at once, even when the first
        // list was empty.
        if (bInit) {
            return;
        }
        bInit = true;

        // A negative start position leaves the counter index at its default of 0.
        if (startPostion >= 0) {
            this.mBannerStartPosition = startPostion;
        }
        // An empty list hides the pager and both arrows; a single banner keeps the pager visible
        // but hides the arrows.
        if (infos.size() > 0) {
            mViewPager.setVisibility(View.VISIBLE);
            if (infos.size() == 1) {
                iv_arrow_l.setVisibility(View.INVISIBLE);
                iv_arrow_r.setVisibility(View.INVISIBLE);
            }
        } else {
            mViewPager.setVisibility(View.INVISIBLE);
            iv_arrow_l.setVisibility(View.INVISIBLE);
            iv_arrow_r.setVisibility(View.INVISIBLE);
        }

        if (mViewPager != null && infos.size() > 0) {
            mTotalCount = infos.size(); //infos是廣告資料

            mBannerAdapter = new BannerInfinityAdapter(mContext, mBannerInfinityListener, infos, startPostion);
            mViewPager.setAdapter(mBannerAdapter);

            /* 【Setting view pager listener】 */
            mViewPager.addOnPageChangeListener(mVPPageChangeListener); //設置頁面切換事件
            mViewPager.setOnTouchListener(mVPTouchListener); //設置觸控事件

            /* 【Default setting】 */
            mViewPager.setCurrentItem(1); //預設

            // With two or more banners the counter shows, for example, "1/5" for start position 0
            // of 5, and auto-play starts. Otherwise the counter is hidden and play() is blocked.
            if (infos != null && infos.size() > 1) {
                mNoNeedPlay = false;
                tv_page.setVisibility(View.VISIBLE);
                tv_page.setText(mBannerStartPosition + 1 + "/" + mTotalCount);
                play();
            } else {
                tv_page.setVisibility(View.INVISIBLE);
                mNoNeedPlay = true;
                pause();
            }
        }
    }

    public void hideBanner() {
        if (mViewPager != null) {
            mViewPager.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts the timer only if it is not already running and there is more than one banner. This
     * lets touch, scroll and arrow handlers call it freely.
     */
    public void play() {
        if (mAutoPlayHandler != null) {
            if (!mAutoPlayHandler.isStarted() && !mNoNeedPlay) {
                mAutoPlayHandler.startPlayingIfNeed();
            }
        }
    }

    /**
     * Without an adapter, only the stored index changes. The pager is moved only once
     * setBannersData has created the adapter.
     */
    public void setPosition(int position) {
        mBannerStartPosition = position;
        if (mBannerAdapter != null && mViewPager != null) {
            mBannerStartPosition = position;
            mBannerAdapter.setCurrentItem(mBannerStartPosition, mViewPager);
        }
    }

    public void pause() {
        if (mAutoPlayHandler != null) {
            mAutoPlayHandler.stopPlayingIfNeed();
        }
    }

    /**
     * Returns the index last reported by the adapter through onSwitchPageView, or the one last
     * given to setPosition.
     */
    public int getCurrentPosition() {
        return mBannerStartPosition;
    }

    /**
     * Stops the timer before releasing the adapter and the handler. After this, the null checks
     * make play(), pause() and setPosition() do nothing to the pager.
     */
    public void onDestroy() {
        pause();

        if (mBannerAdapter != null) {
            mBannerAdapter.onDestroy();
        }
        mBannerAdapter = null;
        if (mAutoPlayHandler != null) {
            mAutoPlayHandler.clearResource();
            mAutoPlayHandler = null;
        }
    }

    /**
     * 【ViewPager.OnTouchListener】
     * 輪播圖拖拉時的事件
     */

    View.OnTouchListener mVPTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Pauses as soon as a finger goes down or moves and resumes on lift. Returning false
            // lets the ViewPager still handle the swipe itself.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    pause();
                    break;

                case MotionEvent.ACTION_UP:
                    play();
                    break;
            }
            return false;
        }
    };


    /**
     * 【ViewPager.OnPageChangeListener】
     * 輪播圖切換event
     */

    ViewPager.OnPageChangeListener mVPPageChangeListener = new ViewPager.OnPageChangeListener() {
        // Page index seen at the last settled scroll; -1 until the first callback sets it.
        int lastPosition = -1; // 前一頁

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            try {
                if (mBannerAdapter == null) {
                    return;
                }

                if (lastPosition == -1) {
                    lastPosition = position;
                }

                // While the page is moving, the offset is non-zero and only the selected index is
                // updated. Once it settles at offset 0 on a new index, the content is switched
                // exactly once. For example, swiping from item 1 to item 2 sets lastPosition to 2
                // and calls switchContent and setPageAfterSwitch.
                if (positionOffsetPixels != 0) { // 用動畫時, positionOffsetPixels的值一直在變
                    mBannerAdapter.setSelectedPageIndex(position); // 正常設定Selected頁的邏輯
                } else { // 不用動畫時, positionOffsetPixels一直是0

                    mBannerAdapter.setSelectedPageIndex(position); // 正常設定Selected頁的邏輯

                    if (lastPosition != position) {
                        lastPosition = position; // 覆蓋值
                        mBannerAdapter.switchContent();
                        mBannerAdapter.setPageAfterSwitch(mViewPager);
                    }
                }

            } catch (Exception e) {
                Logger.INSTANCE.e(TAG, e.toString());
            }
        }

        @Override
        public void onPageSelected(int position) {
        }


        @Override
        public void onPageScrollStateChanged(int state) {
            // Resumes the timer only when the pager is idle and holds it while a drag or settle is
            // in progress, so automatic and manual moves do not overlap.
            switch (state) {

                case ViewPager.SCROLL_STATE_IDLE:
                    play();
                    break;

                case ViewPager.SCROLL_STATE_DRAGGING:
                case ViewPager.SCROLL_STATE_SETTLING:
                    pause();
                    break;
            }
        }
    };

    /**
     * 【BannerInfinityAdapter.BannerListener】
     * 輪播圖任何動作的event集中在這
     */

    BannerInfinityAdapter.BannerListener mBannerInfinityListener = new BannerInfinityAdapter.BannerListener() {
        @Override
        public void onBannerClicked(HomeBanner info, int position) {
            if (mListener != null)
                mListener.onBannerClicked(info, position);
        }

        @Override
        public void onSwitchPageView(int position) {
            // The adapter reports the new banner index here. It becomes both the value that
            // getCurrentPosition() returns and the counter text, e.g. index 2 of 4 shows "3/4".
            mBannerStartPosition = position;
            if (mTotalCount > 0) {
                tv_page.setText(mBannerStartPosition + 1 + "/" + mTotalCount);
            }
        }
    };

    private View.OnClickListener mArrowClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            pause();
            // The arrows only move the pager when there are at least two banners. The left arrow
            // goes to item 0 and the right arrow to item 2, one step either side of item 1.
            if (mTotalCount > 1) {
                if (id == R.id.iv_arrow_l) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(0);
                    }
                } else if (id == R.id.iv_arrow_r) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(2);
                    }
                }
            }
            // Restarts the timer after the jump. This has no effect when there is only one banner,
            // because mNoNeedPlay blocks it.
            play();
        }
    };
}
