/*
 * Feeds a RecyclerView home screen made of five fixed section rows (banner, member data, hot news,
 * spacer, deal-category tabs), followed by one row per deal of the currently selected category.
 * notifyData rebuilds all per-category state from a HomeResp, keyed by category name.
 * updateDealDataList appends later pages of deals. Category taps, from the tab row or through
 * setCategoryByTop, switch the visible list via notifyCategoryDeals. Holders forward every click
 * to the single OnClickListener. The last created member-data and category holders are kept so
 * that setMemberData and setHotProductCategoryScroll can reach them directly; both do nothing
 * until those rows exist.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.family.response.Deal;
import tw.com.eldevan.www.familymark.api.family.response.Deals;
import tw.com.eldevan.www.familymark.api.family.response.HomeBanner;
import tw.com.eldevan.www.familymark.api.family.response.HomeResp;
import tw.com.eldevan.www.familymark.api.family.response.HotNews;
import tw.com.eldevan.www.familymark.main.view.banner.BannerView;
import tw.com.eldevan.www.familymark.view.home.HotNewsView;
import tw.com.eldevan.www.familymark.view.home.HotProductCategoryView;
import tw.com.eldevan.www.familymark.view.home.MemberDataView;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_DEAL is 0, which is what RecyclerView.Adapter's default getItemViewType returns, so
     * deal rows need no explicit type lookup.
     */
    public static final int TYPE_DEAL = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_MEMBER_DATA = 2;
    public static final int TYPE_HOT_NEWS = 3;
    public static final int TYPE_SPACE = 4;
    public static final int TYPE_HOT_DEAL_CATEGORY = 5;

    /**
     * Kept so the hot news row can read its list at bind time.
     */
    private HomeResp homeDataResponse;
    private boolean isLogin;

    /**
     * Assigned in onCreateViewHolder; null until RecyclerView first creates that row type.
     */
    private CategoryHolder mCategoryHolder;
    private MemberDataHolder mMemberDataHolder;

    private HomeAdapter.OnClickListener listener;
    /**
     * Header rows in display order; its size is the offset of the first deal row in the adapter
     * positions.
     */
    private List<Integer> typeList = new ArrayList<>();
    private List<HomeBanner> bannerDataList = new ArrayList<>();
    /**
     * All four maps are keyed by category name. dealDataMap holds the copied list that paging
     * grows, pageCountMap the number of pages loaded, and totalCountMap the total the response
     * reported.
     */
    private HashMap<String, List<Deal>> dealDataMap = new HashMap<>();
    private HashMap<String, Integer> categoryIdMap = new HashMap<>();
    private HashMap<String, Integer> pageCountMap = new HashMap<>();
    private HashMap<String, Integer> totalCountMap = new HashMap<>();

    /**
     * Points at the same list object as the dealDataMap entry of the selected category, so rows
     * are counted and bound from whatever that entry holds.
     */
    private List<Deal> currentDealList = new ArrayList<>();
    private String currentCategory;
    private int currentCategoryId;
    private int currentPageCount;
    /**
     * Category names in response order; the index of the selected name is handed to the tab view
     * for highlighting.
     */
    private List<String> mCategories = new ArrayList<>();

    private int mCurrentCategoryIndex;

    /**
     * Until the first call, typeList and currentDealList are empty, so getItemCount is 0 and
     * nothing is bound that would read homeDataResponse.
     */
    public void notifyData(HomeResp homeDataResponse, boolean isLogin) {
        this.homeDataResponse = homeDataResponse;

        // Fixes the header rows at positions 0 to 4: banner, member data, hot news, space,
        // category tabs.
        typeList.clear();
        typeList.add(TYPE_BANNER);
        typeList.add(TYPE_MEMBER_DATA);
        typeList.add(TYPE_HOT_NEWS);
        typeList.add(TYPE_SPACE);
        typeList.add(TYPE_HOT_DEAL_CATEGORY);

        bannerDataList = homeDataResponse.getRows().getBanner_list();
        // Banner order is randomized on every refresh, so the order can change between calls.
        Collections.shuffle(bannerDataList);

        this.isLogin = isLogin;
        // If the member row does not exist yet, its constructor applies isLogin instead, which is
        // why isLogin is stored first.
        if (mMemberDataHolder != null) {
            mMemberDataHolder.mMemberDataView.loadingMemberDataView(isLogin);
        }

        List<Deals> dealsList = homeDataResponse.getRows().getDeals_list();
        // Everything is rebuilt from scratch, so a category missing from the new response
        // disappears and loaded extra pages are dropped.
        dealDataMap.clear();
        categoryIdMap.clear();
        pageCountMap.clear();
        totalCountMap.clear();
        currentDealList.clear();
        mCategories.clear();

        currentCategory = null;

        if (dealsList != null && dealsList.size() > 0) {
            int size = dealsList.size();
            for (int i = 0; i < size; i++) {
                Deals deals = dealsList.get(i);

                // deep copy of the deals so that paging appends don't touch the response
                Gson gson = new Gson();
                String json = gson.toJson(deals);
                Deals dealTemp = gson.fromJson(json, Deals.class);
                // If two entries share a category name, the later one overwrites the map values
                // while mCategories lists the name twice.
                dealDataMap.put(deals.getCategory(), dealTemp.getDeals());
                categoryIdMap.put(deals.getCategory(), deals.getCategory_id());

                // A category whose first page came back empty starts at 0 pages, so
                // updateDealDataList will accept page 1 for it; otherwise it starts at 1 and
                // accepts page 2.
                if (deals != null && deals.getDeals().size() > 0) {
                    pageCountMap.put(deals.getCategory(), 1);
                } else {
                    pageCountMap.put(deals.getCategory(), 0);
                }

                totalCountMap.put(deals.getCategory(), deals.getTotal_count());
                mCategories.add(deals.getCategory());
            }

            // currentCategory was just cleared, so the first category always becomes selected. For
            // example, categories A, B, C select A at index 0, regardless of what was selected
            // before.
            if (currentCategory == null) {
                currentCategory = dealsList.get(0).getCategory();
                currentCategoryId = dealsList.get(0).getCategory_id();
                currentDealList = dealDataMap.get(currentCategory);
                currentPageCount = pageCountMap.get(currentCategory);
                mCurrentCategoryIndex = 0;
            }
        }

        notifyDataSetChanged();
    }

    public void setOnClickListener(HomeAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only member-data and category holders are remembered, because those rows are updated
        // directly from outside a bind.
        if (viewType == TYPE_BANNER) {
            return new HomeAdapter.BannerHolder(View.inflate(parent.getContext(), R.layout.cell_home_banner, null));
        } else if (viewType == TYPE_MEMBER_DATA) {
            mMemberDataHolder = new HomeAdapter.MemberDataHolder(View.inflate(parent.getContext(), R.layout.cell_home_member_data, null));
            return mMemberDataHolder;
        } else if (viewType == TYPE_HOT_NEWS) {
            return new HomeAdapter.HotNewstHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_home_hot_news, parent, false));
        } else if (viewType == TYPE_SPACE) {
            return new HomeAdapter.SpaceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_space, parent, false));
        } else if (viewType == TYPE_HOT_DEAL_CATEGORY) {
            mCategoryHolder = new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_home_hot_product_category, parent, false));
            return mCategoryHolder;
        } else if (viewType == TYPE_DEAL) {
            // Inflated without a parent, which is why DealHolder sets its own layout params.
            return new HomeAdapter.DealHolder(View.inflate(parent.getContext(), R.layout.cell_home_deal, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);

        // Member-data and space rows have nothing bound here; member data reaches its holder
        // through notifyData and setMemberData instead.
        if (itemViewType == TYPE_BANNER) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            bannerHolder.setData(bannerDataList);
        } else if (itemViewType == TYPE_HOT_NEWS) {
            HotNewstHolder hotNewstHolder = (HotNewstHolder) holder;
            hotNewstHolder.setData(homeDataResponse.getRows().getHot_news_list());
        } else if (itemViewType == TYPE_HOT_DEAL_CATEGORY) {
            CategoryHolder categoryHolder = (CategoryHolder) holder;
            categoryHolder.setData(mCategories);
        } else if (itemViewType == TYPE_DEAL) {
            DealHolder dealHolder = (DealHolder) holder;
            dealHolder.setData(getDealData(position));
        }
    }

    @Override
    public int getItemCount() {
        // Header rows plus deals of the selected category. For example, 5 headers and 12 deals
        // give 17 rows.
        int count = 0;
        if (typeList != null) count += typeList.size();
        if (currentDealList != null) count += currentDealList.size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the headers are deal rows and fall through to the default type 0, which
        // is TYPE_DEAL.
        if (position < typeList.size()) {
            return typeList.get(position);
        }

        return super.getItemViewType(position);
    }

    /**
     * These lookups return 0 for a category not in the current response.
     */
    public int getCurrentPage(String category) {
        if (pageCountMap.get(category) != null) {
            return pageCountMap.get(category);
        } else {
            return 0;
        }
    }

    /**
     * Deals loaded so far for the category, including appended pages, not the server total.
     */
    public int getCurrentListCount(String category) {
        if (dealDataMap.get(category) != null) {
            return dealDataMap.get(category).size();
        } else {
            return 0;
        }
    }

    public int getCurrentTotalCount(String category) {
        if (totalCountMap.get(category) != null) {
            return totalCountMap.get(category);
        } else {
            return 0;
        }
    }

    public int getCurrentCategoryId() {
        return currentCategoryId;
    }

    public String getCurrentCategory() {
        return currentCategory;
    }

    /**
     * A page is appended only when page exceeds the loaded page count, and the count then rises by
     * exactly one. For example, with 1 page loaded, page 2 appends and sets the count to 2, and a
     * repeated page 2 is ignored. Null or empty results and unknown categories change nothing.
     */
    public void updateDealDataList(String category, int page, Deals deals) {

        if (deals != null && deals.getDeals().size() > 0) {

            if (pageCountMap.get(category) != null && page > pageCountMap.get(category)) {
                dealDataMap.get(category).addAll(deals.getDeals());
                pageCountMap.put(category, pageCountMap.get(category) + 1);

                // Only the visible category triggers a refresh; pages for other categories are
                // stored until that category is selected.
                if (getCurrentCategory().equals(category)) {
                    currentCategoryId = categoryIdMap.get(category);
                    currentDealList = dealDataMap.get(category);
                    currentPageCount = pageCountMap.get(category);

                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Selects a category from outside the tab row, then reports it with its loaded deal count. Any
     * exception, such as from an unknown category whose list lookup is null or from an unset
     * listener, is printed and swallowed.
     */
    public void setCategoryByTop(String category) {
        try {
            notifyCategoryDeals(category);
            this.listener.onCategoryClick(category, dealDataMap.get(category).size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes scroll offsets to the tab view; nothing happens before the category row has been
     * created.
     */
    public void setHotProductCategoryScroll(int x, int y) {
        if (mCategoryHolder != null && mCategoryHolder.mHotProductCategoryView != null){
            mCategoryHolder.mHotProductCategoryView.setCategoryScroll(x, y);
        }
    }

    /**
     * After notifyData this is 4, the tab row position, and deals begin right after it; before any
     * data it is -1.
     */
    public int getDealFirstPosition() {
        return typeList.indexOf(TYPE_HOT_DEAL_CATEGORY);
    }

    /**
     * Dropped silently when the member row has not been created yet.
     */
    public void setMemberData(int pointCount, int productAmount,
                              int couponCount, int walletCount, int packageCount) {
        if (mMemberDataHolder != null) {
            mMemberDataHolder.setData(pointCount, productAmount, couponCount, walletCount, packageCount);
        }
    }

    class DealHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvTitle;
        TextView tvSubtitle;
        TextView tvKnowMore;

        Deal mData;

        public DealHolder(View view) {
            super(view);
            // The view was inflated without a parent, so full-width params are set here for the
            // RecyclerView.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ivImage = view.findViewById(R.id.ivImage);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSubtitle = view.findViewById(R.id.tvSubtitle);
            tvKnowMore = view.findViewById(R.id.tvKnowMore);
        }

        public void setData(Deal data) {
            // mData is reassigned on every bind, so the click listeners below report the deal
            // currently shown in a recycled row.
            mData = data;

            Picasso.get().load(data.getImage()).into(ivImage);
            tvTitle.setText(data.getSubject());
            tvSubtitle.setText(data.getSubject_sub());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDealClick(mData);
                    }
                }
            });

            // The "know more" text reports the same deal as a tap on the whole row.
            tvKnowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDealClick(mData);
                    }
                }
            });
        }
    }

    class BannerHolder extends RecyclerView.ViewHolder {

        BannerView bannerView;

        public BannerHolder(View view) {
            super(view);
            bannerView = view.findViewById(R.id.bannerView);
            // The listener is set once per holder and forwards only the banner, not its position.
            bannerView.setBannerListener(new BannerView.BannerListener() {
                @Override
                public void onBannerClicked(HomeBanner data, int position) {
                    if (listener != null) {
                        listener.onBannerClicked(data);
                    }
                }
            });
        }

        public void setData(List<HomeBanner> dataList) {
            bannerView.setBannersData(dataList, 0);
        }
    }

    class MemberDataHolder extends RecyclerView.ViewHolder {

        private MemberDataView mMemberDataView;

        // View事件的ClickListener
        private MemberDataView.OnMemberDataClick mMemberDataClickListener = new MemberDataView.OnMemberDataClick() {
            @Override
            public void onPointClick() {
                if (listener != null){
                    listener.onPointClick();
                }
            }

            @Override
            public void onProductClick() {
                if (listener != null){
                    listener.onProductClick();
                }
            }

            @Override
            public void onCouponClick() {
                if (listener != null){
                    listener.onCouponClick();
                }
            }

            @Override
            public void onWalletClick() {
                if (listener != null){
                    listener.onWalletClick();
                }
            }

            @Override
            public void onPackageClick() {
                if (listener != null){
                    listener.onPackageClick();
                }
            }

            @Override
            public void onBillClick() {
                if (listener != null){
                    listener.onBillClick();
                }
            }

            @Override
            public void onDeliveryClick() {
                if (listener != null){
                    listener.onDeliveryClick();
                }
            }

            @Override
            public void onBookkeepingClick() {
                if (listener != null){
                    listener.onBookkeepingClick();
                }
            }

            @Override
            public void onOnlinePayClick() {
                if (listener != null){
                    listener.onOnlinePayClick();
                }
            }

            @Override
            public void onFriendlyMapClick() {
                if (listener != null){
                    listener.onFriendlyMapClick();
                }
            }

            @Override
            public void onCollectSealClick() {
                if (listener != null){
                    listener.onCollectSealClick();
                }
            }
        };

        MemberDataHolder(View view) {
            super(view);
            mMemberDataView = view.findViewById(R.id.view_member_data);
            // Login state is applied at creation and again by notifyData, so a later notifyData
            // with a different isLogin reaches an existing holder.
            mMemberDataView.loadingMemberDataView(isLogin);
            // Clicks from every member-data entry are routed to the adapter's listener, and each
            // one is skipped while no listener is set.
            mMemberDataView.setListener(mMemberDataClickListener);
        }

        void setData(int pointCount, int productAmount,
                                        int couponCount, int walletCount, int packageCount) {
            mMemberDataView.setMemberDataView(pointCount, productAmount,
                    couponCount, walletCount, packageCount);
        }

    }

    class HotNewstHolder extends RecyclerView.ViewHolder {

        private HotNewsView mHotNewsView;

        // HotNewsView事件的ClickListener
        private HotNewsView.OnHotNewsClickListener mOnHotNewsClickListener = new HotNewsView.OnHotNewsClickListener() {
            @Override
            public void onShowMoreClick() {
                if (listener != null) {
                    listener.onHotNewsShowMoreClick();
                }
            }

            @Override
            public void onHotNewsClick(HotNews hotNewsData) {
                if (listener != null) {
                    listener.onHotNewsItemClick(hotNewsData);
                }
            }
        };

        HotNewstHolder(View view) {
            super(view);
            mHotNewsView = view.findViewById(R.id.view_hot_news);
        }

        /**
         * The click listener is set on every bind, after the data.
         */
        void setData(List<HotNews> dataList) {
            mHotNewsView.setData(dataList);
            mHotNewsView.setListener(mOnHotNewsClickListener);
        }
    }

    class CategoryHolder extends RecyclerView.ViewHolder {

        private HotProductCategoryView mHotProductCategoryView;

        /**
         * A tab tap switches the selected category first, so the listener sees the new selection
         * along with the count of deals loaded for it.
         */
        private HotProductCategoryView.OnHotProductCategoryClickListener mOnHotProductCategoryClickListener = new HotProductCategoryView.OnHotProductCategoryClickListener() {
            @Override
            public void onCategoryClick(String category) {
                notifyCategoryDeals(category);
                listener.onCategoryClick(category, dealDataMap.get(category).size());
            }

            @Override
            public void onCategoryScroll(int x, int y) {
                listener.onCategoryScroll(x, y);
            }
        };

        CategoryHolder(View view) {
            super(view);
            mHotProductCategoryView = view.findViewById(R.id.view_hot_product_category);
        }

        public void setData(List<String> dataList) {
            // Passing mCurrentCategoryIndex keeps the highlighted tab in step with the selection,
            // since notifyCategoryDeals refreshes and rebinds this row.
            mHotProductCategoryView.setData(dataList, mCurrentCategoryIndex);
            mHotProductCategoryView.setListener(mOnHotProductCategoryClickListener);
        }
    }

    /**
     * Converts an adapter position to a deal index by removing the header rows. For example,
     * position 7 with 5 headers is deal 2.
     */
    private Deal getDealData(int position) {
        int dealPosition = position - typeList.size();
        return currentDealList.get(dealPosition);
    }

    class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(View view) {
            super(view);
        }
    }

    /**
     * Switches selection only for a category present in all three maps; otherwise nothing changes.
     * With duplicate names, the index is the first occurrence. Exceptions are swallowed.
     */
    private void notifyCategoryDeals(String category) {
        try {
            if (categoryIdMap.get(category) != null && dealDataMap.get(category) != null && pageCountMap.get(category) != null) {
                currentCategoryId = categoryIdMap.get(category);
                currentDealList = dealDataMap.get(category);
                currentPageCount = pageCountMap.get(category);
                mCurrentCategoryIndex = mCategories.indexOf(category);
                currentCategory = category;

                notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * One callback per clickable element of the home rows; the adapter calls these from its
     * holders.
     */
    public interface OnClickListener {
        void onBannerClicked(HomeBanner data);

        void onDealClick(Deal deal);

        void onCategoryClick(String category, int size);
        void onCategoryScroll(int x, int y);

        void onPointClick();

        void onProductClick();

        void onCouponClick();

        void onWalletClick();

        void onPackageClick();

        void onBillClick();

        void onDeliveryClick();

        void onBookkeepingClick();

        void onOnlinePayClick();

        void onFriendlyMapClick();

        void onCollectSealClick();

        void onHotNewsShowMoreClick();

        void onHotNewsItemClick(HotNews hotNewsData);
    }
}
