// The home feed's adapters and banner pieces (missing from the first commit; written from their callers: the
// holders, BannerView and the listeners that reach them), with their appui_* layouts.
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import tw.com.eldevan.www.familymark.api.family.response.BannerData
import tw.com.eldevan.www.familymark.api.family.response.Deal

/**
 * The deals of the home feed, by category (the shell's counterpart of the store's HomeAdapter deal rows):
 * it shows the deals of the chosen category; [listener] takes the rows' clicks (by hidden names).
 */
class DealsAdapter : RecyclerView.Adapter<DealViewHolder>() {
    var listener: Any? = null
    private var bannerClickListener: Any? = null
    /**
     * Maps each category name to its deals, in insertion order, because selectedIndex is a
     * category's place among the keys; onItemMove returns this same map, so callers see later
     * changes.
     */
    private val dealMap = LinkedHashMap<String, List<Deal>>()
    /**
     * Null until registerListener runs, which leaves the list empty.
     */
    private var category: String? = null
    private var selectedIndex = 0

    /**
     * Looked up afresh on every call, so the count and binding follow the current category; a null
     * or unknown category gives an empty list.
     */
    private fun deals(): List<Deal> = dealMap[category] ?: emptyList()

    override fun getItemCount(): Int = deals().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DealViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.appui_deal_item, parent, false))

    /**
     * Takes the Deal from the same deals() list that getItemCount measured.
     */
    override fun onBindViewHolder(holder: DealViewHolder, position: Int) = holder.bind(deals()[position])

    companion object {
        /** Chooses the category whose deals the list shows. */
        @JvmStatic fun registerListener(adapter: DealsAdapter, category: String) {
            adapter.category = category
            // indexOf gives -1 for a category that is not a key, and this is clamped to 0: with
            // keys [A, B, C], choosing B gives 1 and choosing Z gives 0.
            adapter.selectedIndex = adapter.dealMap.keys.indexOf(category).coerceAtLeast(0)
            // Changing the category replaces every row, so the whole list is rebound.
            adapter.notifyDataSetChanged()
        }

        /** The deals of each category. */
        @JvmStatic fun onItemMove(adapter: DealsAdapter): Map<String, List<Deal>> = adapter.dealMap
        // Returns listener, the same value as listenerOf.
        @JvmStatic fun replaceCategory(adapter: DealsAdapter): Any? = adapter.listener
        @JvmStatic fun listenerOf(adapter: DealsAdapter): Any? = adapter.listener
        @JvmStatic fun getSelectedIndex(adapter: DealsAdapter): Int = adapter.selectedIndex
        @JvmStatic fun getBannerClickListener(adapter: DealsAdapter): Any? = adapter.bannerClickListener
    }
}

/** appui_banner_view: BannerView's pager, its arrows and the page counter. */
class BannerViews private constructor(
    root: RelativeLayout,
    val pager: ViewPager,
    val leftArrow: ImageView,
    val rightArrow: ImageView,
    val counter: TextView,
) : RootBinding<RelativeLayout>(root) {
    val viewPager: ViewPager get() = pager

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BannerViews {
            val root = inflateLayout<RelativeLayout>(inflater, R.layout.appui_banner_view, parent, attach)
            // All four views are looked up by id on the inflated RelativeLayout root, so
            // appui_banner_view must hold appui_pager, left_arrow, right_arrow and appui_counter.
            return BannerViews(root, root.required(R.id.appui_pager), root.required(R.id.left_arrow),
                root.required(R.id.right_arrow), root.required(R.id.appui_counter))
        }
    }
}

/** appui_banner_item: a feed row that is one BannerView. */
class BannerItemBinding private constructor(val bannerView: BannerView) : RootBinding<BannerView>(bannerView) {
    companion object {
        /**
         * The inflated root of appui_banner_item is itself the BannerView, and the binding holds
         * no other view.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            BannerItemBinding(inflateLayout(inflater, R.layout.appui_banner_item, parent, attach))
    }
}

/** What a banner page reports when it is tapped. */
interface OnBannerItemListener {
    /**
     * position is the banner's index in the adapter's list, not the pager page.
     */
    fun onBannerItemClick(banner: BannerData, position: Int)
}

/** BannerView's page listener: a tapped banner goes to the view's BannerTapListener. */
class BannerItemCallback(private val owner: BannerView) : OnBannerItemListener {
    override fun onBannerItemClick(banner: BannerData, position: Int) {
        // With no listener on the view, the safe call drops the tap; otherwise the banner and
        // index pass on unchanged.
        BannerView.getListener(owner)?.bindBanner(banner, position)
    }
}

/**
 * BannerView's pages: three around the current banner (previous, current, next; BannerView re-centres on
 * page 1), or one when there is a single banner; each shows its banner's picture.
 */
class BannerPagerAdapter(
    private val context: Context,
    private val listener: OnBannerItemListener,
    private val banners: List<BannerData>,
    private var position: Int,
) : PagerAdapter() {
    /**
     * No banners give no pages and one banner gives one page; any longer list gives exactly three,
     * so 5 banners still give 3 pages.
     */
    override fun getCount(): Int = if (banners.size > 1) 3 else banners.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so identity is the test.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, page: Int): Any {
        // With several banners page 1 is the current one, so the page is moved back by one and
        // wrapped: with 5 banners and position 0, page 0 shows index 4, page 1 shows index 0 and
        // page 2 shows index 1. floorMod keeps the result non-negative where % would give -1, and
        // ViewPager asks only for pages below getCount, so banners is not empty here.
        val index = Math.floorMod(position + page - (if (banners.size > 1) 1 else 0), banners.size)
        val banner = banners[index]
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // homeBanner.image is used when present, and otherwise retailMediaData.adUnitId.
        Glide.with(context).load(banner.homeBanner?.image ?: banner.retailMediaData?.adUnitId).into(image)
        // The captured index, not the page number, is reported, so the callback gets the banner
        // actually shown.
        image.setOnClickListener { listener.onBannerItemClick(banner, index) }
        container.addView(image)
        return image
    }

    /**
     * The cast holds because instantiateItem only ever returns an ImageView.
     */
    override fun destroyItem(container: ViewGroup, page: Int, item: Any) = container.removeView(item as View)
}

/** The banner pager's scroller (set with its duration). */
typealias BannerScroller = ScrollerWithDuration

/** BannerView's page-change listener. */
typealias BannerPageChangeListener = PageChangeListener

/** The banner view's listener built around the store's home adapter. */
typealias BannerViewAdapter = BannerBinder

/** appui_news_item: a news row (its views are reached by hidden names). */
class NewsItemBinding private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        /**
         * Inflates appui_row, whose root must be a ConstraintLayout.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            NewsItemBinding(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

/** A banner row (its views are reached by hidden names). */
class BannerItem private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        /**
         * Inflates the same appui_row layout as NewsItemBinding.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            BannerItem(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}
