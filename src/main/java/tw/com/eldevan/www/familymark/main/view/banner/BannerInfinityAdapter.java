/*
 * Backs an endless banner carousel with only three pager pages. The left, middle and right pages
 * each hold a wrapped index into the banner list, starting at initIndex - 1, initIndex and
 * initIndex + 1. switchContent shifts the three indexes toward the side recorded by
 * setSelectedPageIndex. setPageAfterSwitch then redraws the middle page, jumps the pager back to
 * it without animation and redraws the sides. The user therefore always rests on the middle page
 * while the shown banner moves through the list, and BannerListener hears each new middle index
 * and each click.
 */
package tw.com.eldevan.www.familymark.main.view.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tw.com.eldevan.www.familymark.FamilyApplication;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.family.response.HomeBanner;

/**
 * Infinity banner view pager adapter.
 * [N-1, N, N+1]
 */
public class BannerInfinityAdapter extends PagerAdapter {

    public static final int SWITCH_TO_LEFT = 1;
    public static final int SWITCH_TO_RIGHT = 2;
    private String TAG = this.getClass().getSimpleName();

    private BannerListener mListener;
    private Context mContext;
    private List<HomeBanner> mData;
    // Record the direction
    private int mSelectedPageIndex = 1;
    /**
     * Three holders indexed by pager position and reused for the life of the adapter;
     * instantiateItem gives each one a fresh view.
     */
    private InfinityPageHolder[] mPageModel;

    private static final int PAGE_LEFT = 0;
    private static final int PAGE_MIDDLE = 1;
    private static final int PAGE_RIGHT = 2;

    public BannerInfinityAdapter(final Context context,
                                 final BannerListener listener,
                                 List<HomeBanner> data,
                                 int initIndex) {
        mPageModel = new InfinityPageHolder[3];
        this.mData = data;
        if (data == null) {
            this.mData = new ArrayList<HomeBanner>();
        }
        this.mContext = context;
        this.mListener = listener;

        // Init
        initPageModel(initIndex);
    }

    // If initIndex = 0, we get [N, 0 ,1]
    private void initPageModel(int initIndex) {
        int size = mPageModel.length;
        // A negative start is treated as 0. With 5 banners and initIndex 2, the holders get 1, 2
        // and 3.
        if (initIndex < 0) {
            initIndex = 0;
        }

        for (int i = 0 ; i < size ; i++) {
            // get left, middle, right
            int realIndex = (initIndex - 1) + i;
            mPageModel[i] = new InfinityPageHolder(getItemIndex(realIndex));
        }
    }

    // Calculate item's index, return 0 to N-1
    private int getItemIndex(int originIndex) {
        // Wraps by one list length only, which is enough for the steps of one used here: with 5
        // banners, -1 becomes 4 and 5 becomes 0. Lists with zero or one item always map to 0.
        if ((mData != null) && (mData.size() > 1)) {
            int size = mData.size();
            if (originIndex >= size) {
                originIndex -= size;
            } else if (originIndex < 0) {
                originIndex += size;
            }
        } else {
            originIndex = 0;
        }
        return originIndex;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return (view == o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ImageView imageView = (ImageView) view.findViewById(R.id.img_banner);
        // Clears the image and background before removal so the page drops its bitmap.
        recycleBitmap(imageView);
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates with the application context from FamilyApplication, not with mContext.
        LayoutInflater inflater = (LayoutInflater) FamilyApplication.Companion.getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View pagerItem = inflater.inflate(R.layout.item_home_banner, container, false);
        final InfinityPageHolder model = mPageModel[position];
        model.setContentView(pagerItem);
        // The view must be set first, because render returns early without one.
        model.setIndex(getItemIndex(model.getIndex()));
        model.render();
        container.addView(model.getContentView());

        return pagerItem;
    }

    private void recycleBitmap(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageBitmap(null);
            imageView.setBackground(null);
        }
    }

    @Override
    public int getCount() {
        // A single banner is shown without the infinite three-page loop
        if (mData.size() == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    public void onDestroy() {
        // After this, clicks and page switches are no longer reported, but the holders keep
        // rendering.
        mListener = null;
    }

    public void setSelectedPageIndex(int index) {
        mSelectedPageIndex = index;
    }

    // Pager switched. Synchronized the content view.
    public void switchContent() {
        // front
        final InfinityPageHolder page_left = mPageModel[PAGE_LEFT];

        // current
        final InfinityPageHolder page_middle = mPageModel[PAGE_MIDDLE];

        // next
        final InfinityPageHolder page_right = mPageModel[PAGE_RIGHT];

        int index_left = page_left.getIndex();
        int index_middle = page_middle.getIndex();
        int index_right = page_right.getIndex();

        // With 5 banners showing [4, 0, 1], settling left gives [3, 4, 0] and settling right gives
        // [0, 1, 2].
        if (mSelectedPageIndex == PAGE_LEFT) {
            // shift all indexes back by one
            page_left.setIndex(getItemIndex(index_left - 1));
            page_middle.setIndex(getItemIndex(index_left));
            page_right.setIndex(getItemIndex(index_middle));
        } else if (mSelectedPageIndex == PAGE_RIGHT) {
            // shift all indexes forward by one
            page_left.setIndex(getItemIndex(index_middle));
            page_middle.setIndex(getItemIndex(index_right));
            page_right.setIndex(getItemIndex(index_right + 1));
        }
    }

    public void setPageAfterSwitch(final ViewPager mViewPager) {
        //reset default page and update
        if (isFirstTime) {
            isFirstTime = false;
            mViewPager.postDelayed(new Runnable() {
                public void run() {
                    switchContent(mViewPager);
                }
            }, 200);
        } else {
            switchContent(mViewPager);
        }

    }

    private boolean isFirstTime = true;

    private void switchContent(ViewPager mViewPager) {
        // Both branches render the middle page before snapping back to it and fill the sides
        // afterward, so the page that becomes visible already shows the shifted banner.
        if (mSelectedPageIndex == PAGE_LEFT) {
            setContent(PAGE_MIDDLE);
            setDefaultPage(mViewPager);
            setContent(PAGE_RIGHT);
            setContent(PAGE_LEFT);
        } else if (mSelectedPageIndex == PAGE_RIGHT) {
            setContent(PAGE_MIDDLE);
            setDefaultPage(mViewPager);
            setContent(PAGE_RIGHT);
            setContent(PAGE_LEFT);
        }

        if (mListener != null) {
            mListener.onSwitchPageView(mPageModel[PAGE_MIDDLE].getIndex());
        }
    }

    // If we want to set current_item, we also want to sync the page display
    public void setCurrentItem(int position, ViewPager mViewPager) {
        final InfinityPageHolder page_left = mPageModel[PAGE_LEFT];
        final InfinityPageHolder page_middle = mPageModel[PAGE_MIDDLE];
        final InfinityPageHolder page_right = mPageModel[PAGE_RIGHT];
        page_left.setIndex(getItemIndex(position - 1));
        page_middle.setIndex(getItemIndex(position));
        page_right.setIndex(getItemIndex(position + 1));
        setContent(PAGE_MIDDLE);

        // If the pager already sits on the middle page, no page change follows, so the sides and
        // the listener are updated here. Otherwise the pager animates to page 1, and isFirstTime
        // makes the next setPageAfterSwitch call wait 200 ms.
        if (mViewPager.getCurrentItem() == PAGE_MIDDLE) {
            setContent(PAGE_LEFT);
            setContent(PAGE_RIGHT);
            if (mListener != null) {
                mListener.onSwitchPageView(page_middle.getIndex());
            }
            return;
        }

        isFirstTime = true;
        mViewPager.setCurrentItem(1, true);
    }

    private void setContent(int idx) {
        mPageModel[idx].render();
    }

    public void setDefaultPage(ViewPager mViewPager) {
        // Passing false skips the scroll animation, so the jump back to the middle is not seen.
        mViewPager.setCurrentItem(PAGE_MIDDLE, false);
    }

    /**
     * Inner class to hold each banner item
     */
    public class InfinityPageHolder {
        private int mIndex;
        private View mView;

        public InfinityPageHolder(int index) {
            setIndex(index);
        }

        public int getIndex() {
            return mIndex;
        }

        public void setIndex(int index) {
            mIndex = index;
        }

        public void setContentView(View view) {
            mView = view;
        }

        public View getContentView() {
            return mView;
        }

        // Update click handling, play icon and image
        public void render() {
            if (mView == null) return;
            // The click handler reads mIndex when tapped, so it reports the holder's current
            // banner even after later index shifts.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeBanner data = mData.get(mIndex);
                    if (mListener != null) {
                        mListener.onBannerClicked(data, mIndex);
                    }
                }
            });

            ImageView iv = (ImageView) mView.findViewById(R.id.ivPlay);
            if ("Video".equals(mData.get(mIndex).getNews_type())) {
                iv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the play icon but keeps its layout space.
                iv.setVisibility(View.INVISIBLE);
            }

            ImageView ivBannerImg = (ImageView) mView.findViewById(R.id.img_banner);
            // The image loads only when the list is non-empty and the banner's image string is
            // non-null and not empty.
            if ((mData != null) && (mData.size() > 0)
                    && (mData.get(mIndex).getImage() != null)
                    && !mData.get(mIndex).getImage().equals("")) {
                Picasso.get()
                        .load(mData.get(mIndex).getImage())
                        .into(ivBannerImg);
            } else {
                // Cancelling stops an earlier pending load from filling this view after it is
                // cleared.
                Picasso.get().cancelRequest(ivBannerImg);
                ivBannerImg.setImageDrawable(null);
            }
        }
    }

    public interface BannerListener {
        void onBannerClicked(HomeBanner data, int idx);

        void onSwitchPageView(int idx);
    }
}
