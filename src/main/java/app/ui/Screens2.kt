// Screens, views and small types of the shell missing from the first commit, written from their callers (which
// mostly start them, cast to them or reach their members by hidden names), with their appui_* layouts.
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import tw.com.eldevan.www.familymark.adapter.HomeAdapter
import tw.com.eldevan.www.familymark.api.family.response.HotNews
import tw.com.eldevan.www.familymark.api.family.response.newresponse.PersonalAssets
import tw.com.eldevan.www.familymark.view.BankListDialog
import tw.com.eldevan.www.familymark.view.CommonDialog

// --- screens the shell starts ---

/** Where BarcodeActivity goes on after its page answers. */
class TargetActivity : BaseActivity2()

/** Where the wallet's "switch to my FamiPay" event leads. */
class DestinationActivity : BaseActivity2()

/** The page WebActivity opens for its host link. */
class ActivityHost : BaseActivity2()

/** The page a flow's or item's link opens (FlowFooterLauncher, ItemsSource). */
class HomeActivity3 : BaseActivity2()

/** The card home screen: ApiCallback3 hands it the decrypted card data, or shows an error in its dialog. */
class CardHomeActivity : BaseActivity2() {
    /**
     * The dialog is created the first time getCardView asks for it.
     */
    private val cardView: CommonDialog by lazy { CommonDialog(this) }
    /**
     * Written only through dispatchJson. It stays null until the card data has been handed over.
     */
    var cardData: JSONObject? = null
        private set

    companion object {
        /**
         * Gives outside callers the private dialog, creating it on first use.
         */
        @JvmStatic fun getCardView(activity: CardHomeActivity): CommonDialog = activity.cardView
        @JvmStatic fun dispatchJson(activity: CardHomeActivity, json: JSONObject) {
            activity.cardData = json
        }
    }
}

/** The member's assets screen: PersonalAssetsCallback hands it the answer (null when it failed). */
class PersonalAssetsActivity : BaseActivity2() {
    /**
     * Written only through setPersonalAssets, so it reads null both before an answer and after a
     * failed one.
     */
    var personalAssets: PersonalAssets? = null
        private set

    companion object {
        @JvmStatic fun setPersonalAssets(activity: PersonalAssetsActivity, assets: PersonalAssets?) {
            activity.personalAssets = assets
        }
    }
}

/** appui_api_invoker: the status picture of a request and the control that starts it. */
class ApiInvokerBinding private constructor(root: ConstraintLayout, val statusImage: ImageView, val clickTarget: View) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): ApiInvokerBinding {
            // Inflated without a parent and not attached; onCreate attaches the root through
            // setContentView.
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_api_invoker, null, false)
            return ApiInvokerBinding(root, root.required(R.id.appui_image), root.required(R.id.appui_button))
        }
    }
}

/** A screen that sends a request and shows its state (news detail, mini-program log-in answers). */
class ApiInvoker : AppCompatActivity() {
    /**
     * Set in onCreate. Calling getController before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ApiInvokerBinding
    /** What handles the request's result (set by the hidden-name code that sends it). */
    var resultHandler: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = ApiInvokerBinding.inflate(layoutInflater)
        setContentView(controller.root)
    }

    /**
     * Returns the binding created in onCreate, so it is valid only after onCreate has run.
     */
    fun getController(): ApiInvokerBinding = controller

    companion object {
        /**
         * Plain static access to resultHandler; it returns null until something assigns it.
         */
        @JvmStatic fun getResultHandler(activity: ApiInvoker): Any? = activity.resultHandler
    }
}

/** What a JavaScript bridge works for: a web screen. */
interface BridgeHost

/** Base of the pages' JavaScript bridges. */
open class BaseJsBridge(private val host: BridgeHost)

/** WebBridgeActivity's bridge, built from the screen, is JsBridge. */
typealias ActionJsBridge = JsBridge

/** A web page whose script can check the member, scan and reload it (WebJsBridge). */
class WebActivity3 : AuthPayloadEncoder(), BridgeHost {
    /**
     * Exposes the inherited binding under another name; no separate object is created.
     */
    val webSettings: WebPageBinding get() = binding
    /**
     * Registering as a property initializer satisfies the rule that registerForActivityResult is
     * called before the activity is STARTED. The empty callback ignores the result.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    companion object {
        /**
         * Reloads the page's WebView in place.
         */
        @JvmStatic fun reload(activity: WebActivity3) = activity.binding.webView.reload()
    }
}

/** FlowLauncher.3's screen is, as for the other launchers, the home screen. */
typealias HostScreen = BannerLoader

// --- the home screen's single actions (each launcher implements one) ---

interface AdsListener { fun showAds() }
/**
 * Each interface below has a single action, so a launcher implements just the one it triggers.
 */
interface FlowSelectListener { fun onFlowSelected(flow: tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow) }
interface EmptyListener { fun showEmpty() }
interface FlowFooterListener { fun showFlowFooter(flow: tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow) }
interface LoadingListener { fun hideLoading() }
interface RefreshHomeListener { fun refreshHome() }
interface FlowBannerListener { fun showFlowBanner(flow: tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow) }
interface BottomBarListener { fun showBottomBar() }
interface TopBarListener { fun showTopBar() }
/**
 * The redirect data is passed through unchanged to the implementer.
 */
interface RedirectSourceListener { fun showRedirect(data: tw.com.eldevan.www.familymark.api.family.RedirectData) }

/** The cursor FlowFooterLauncher decodes with is the shell's StringCursor. */
typealias VideoPlayer = StringCursor

/** A bank chosen in BankDialog goes to the store's bank-list listener. */
typealias BankSelectListener = BankListDialog.OnClick

/** The home adapter's listener RedirectHandler forwards a redirect to is the home screen's HomeListener. */
typealias RedirectReceiver = HomeListener

// --- marquee and news carousel ---

/** What the marquee reports when one of its items is tapped (MarqueeBinder). */
interface Selector {
    /**
     * Takes the tapped item's position in the marquee's list.
     */
    fun select(position: Int)
}

/** The marquee's host (its listener) is the home adapter; an item's tap action is MarqueeBinder. */
typealias MarqueeListener = HomeAdapter
typealias MarqueeClickAction = MarqueeBinder

/** A text view that shows its [items] one after another, each sliding in. */
class MarqueeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * Replacing the list does not reset index, so currentText can point past the new end.
     */
    var items: List<String> = emptyList()
    private var index = 0

    companion object {
        /**
         * getOrElse returns "" when index is out of range, for example with an empty list or after
         * items shrank.
         */
        @JvmStatic fun currentText(view: MarqueeTextView): String = view.items.getOrElse(view.index) { "" }

        /** Moves to the next item and returns its slide-in animation (AnimEndListener shows it and goes on). */
        @JvmStatic fun beginAnimator(view: MarqueeTextView): Animator {
            // Advances before building the animation, wrapping at the end. With 3 items, index 2
            // becomes 0. With no items, index stays unchanged.
            if (view.items.isNotEmpty()) view.index = (view.index + 1) % view.items.size
            // Slides the view from one view height below its place up to 0 over 3000 ms. Each call
            // builds a new animator with its own end listener.
            return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height.toFloat(), 0f).apply {
                duration = 3000
                addListener(AnimEndListener(view))
            }
        }
    }
}

/** appui_marquee: the home marquee row. */
class MarqueeBinding private constructor(root: ConstraintLayout, val marquee: MarqueeTextView) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MarqueeBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_marquee, parent, attach)
            // The marquee is looked up by id in the inflated row.
            return MarqueeBinding(root, root.required(R.id.appui_marquee))
        }
    }
}

/** What the news carousel reports for a tapped item. */
interface HotNewsListener {
    fun onHotNews(news: HotNews)
}

/** The hot-news carousel; [listener] takes its items' taps. */
class NewsCarouselView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Holds the presenter taps go to; it stays null until set.
     */
    var listener: HotNewsPresenter? = null

    companion object {
        @JvmStatic fun getListener(view: NewsCarouselView): HotNewsPresenter? = view.listener
    }
}

// --- pager layout, page number input, scroll views ---

/** What a ReflectiveScrollView reports its scrolling to (PagerLayout). */
interface PagerHost {
    /**
     * Same signature as View.onScrollChanged: new and old scroll offsets in pixels.
     */
    fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int)
}

/** What a ReflectiveScrollView2 reports its scrolling to. */
interface ScrollCallback

/** appui_page_layout: PagerLayout's page strip (a scroll view over a horizontal list). */
class PageBinding private constructor(root: ConstraintLayout, val scrollView: ReflectiveScrollView, val recyclerView: RecyclerView) :
    RootBinding<ConstraintLayout>(root) {
    /**
     * Another name for root, typed as the layout.
     */
    val layout: ConstraintLayout get() = root

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PageBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_page_layout, parent, attach)
            return PageBinding(root, root.required(R.id.appui_scroll), root.required(R.id.appui_list))
        }
    }
}

/** PagerLayout's pages: their titles, one of them selected. */
class SelectableListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<String> = emptyList()
    /**
     * The position drawn as selected. Changing it does not notify the adapter, so rows update only
     * on the next bind.
     */
    var selected = 0

    override fun getItemCount(): Int = items.size

    /**
     * Each row is a bare TextView with no layout parameters or styling of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        text.text = items[position]
        // isSelected drives any state-based drawables, and it is reset on every bind because rows
        // are recycled.
        text.isSelected = position == selected
    }
}

/** PagerLayout's callback for its page list (built around the layout). */
class PageAdapterCallback(private val host: PagerLayout)

/** appui_search_view: a page-number input and its error line. */
class SearchViewBinding private constructor(root: ConstraintLayout, val contentView: EditText, val errorView: TextView) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SearchViewBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_search_view, parent, attach)
            return SearchViewBinding(root, root.required(R.id.appui_input), root.required(R.id.appui_error))
        }
    }
}

/** The page-number input (PageNumberWatcher checks what is typed against [maxPage]). */
class SearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated with attach set, so the input and error line become children of this view at
     * construction.
     */
    val binding = SearchViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays 0 until set. The page-number check uses whatever value is here when text is typed.
     */
    var maxPage = 0

    companion object {
        @JvmStatic fun maxPage(view: SearchView): Int = view.maxPage
    }
}

// --- promotion, barcode, store list, icons and other screens' bindings ---

/** appui_promo: a promotion page (picture, button, the views it builds, its scroll host, divider and top bar). */
class ItemViewRefs private constructor(
    root: RelativeLayout,
    val image: ImageView,
    val button: TextView,
    val container: FrameLayout,
    val hostView: android.widget.ScrollView,
    val divider: View,
    val toolbar: View,
) : RootBinding<RelativeLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): ItemViewRefs {
            val root = inflateLayout<RelativeLayout>(inflater, R.layout.appui_promo, null, false)
            // The scroll host is the appui_scroll view and the top bar is appui_top.
            return ItemViewRefs(root, root.required(R.id.appui_image), root.required(R.id.appui_button), root.required(R.id.appui_container),
                root.required(R.id.appui_scroll), root.required(R.id.appui_divider), root.required(R.id.appui_top))
        }
    }
}

/** Builds a promotion page's views (PromoActivity reaches its members by hidden names). */
class PromoViewBuilder(private val context: Context)

/** PromoActivity's scroll callback. */
class HostCallback(private val activity: PromoActivity) : ScrollCallback

/** appui_barcode: the member barcode page (QR code, code text, bar code). */
class BarcodeBinding private constructor(root: ConstraintLayout, val qrImage: ImageView, val codeText: TextView, val barcodeImage: ImageView) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): BarcodeBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_barcode, null, false)
            return BarcodeBinding(root, root.required(R.id.appui_qr), root.required(R.id.appui_text), root.required(R.id.appui_image))
        }
    }
}

/** appui_store_list: the store search page (keyword grid, store list). */
class ActivityBinding private constructor(root: ConstraintLayout, val gridList: RecyclerView, val linearList: RecyclerView) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): ActivityBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_store_list, null, false)
            return ActivityBinding(root, root.required(R.id.appui_grid), root.required(R.id.appui_list))
        }
    }
}

/** What StoreListActivity is told once the search keywords have loaded. */
interface StringListListener {
    fun onNamesLoaded(keywords: List<String>?)
}

/** The store search's keyword grid. */
class StoreGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing names does not notify the adapter; a notify call must follow.
     */
    var names: List<String> = emptyList()

    override fun getItemCount(): Int = names.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = names[position]
    }
}

/** A divider [drawable] after each row (or column, with [orientation] horizontal). */
class GridDividerDecoration : RecyclerView.ItemDecoration() {
    /**
     * Compared with RecyclerView.VERTICAL; any other value is treated as horizontal.
     */
    var orientation = RecyclerView.VERTICAL
    var drawable: Drawable? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no drawable, items get no gap and nothing is drawn.
        val divider = drawable ?: return
        // Reserves the divider's intrinsic size after every item. A divider 2 px high leaves 2 px
        // under each row, including the last one.
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, divider.intrinsicHeight)
        else outRect.set(0, 0, divider.intrinsicWidth, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        // Walks only the children currently attached, that is, the visible rows.
        for (child in parent.children) {
            // The bounds fill exactly the gap getItemOffsets reserved beside each child.
            if (orientation == RecyclerView.VERTICAL) divider.setBounds(child.left, child.bottom, child.right, child.bottom + divider.intrinsicHeight)
            else divider.setBounds(child.right, child.top, child.right + divider.intrinsicWidth, child.bottom)
            // Drawn in onDraw, so the dividers sit beneath the items rather than over them.
            divider.draw(c)
        }
    }
}

/** appui_list_page: a page that is one list (HomeActivity6's icon groups). */
class HomeBinding private constructor(root: ConstraintLayout, val recycler: RecyclerView) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): HomeBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_list_page, null, false)
            return HomeBinding(root, root.required(R.id.appui_list))
        }
    }
}

/** ContentFragment's own binding (reached by hidden names). */
class BindingRoot private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        /**
         * The root's type is inferred as ConstraintLayout from the constructor.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) = BindingRoot(inflateLayout(inflater, R.layout.appui_row, null, false))
    }
}

/** appui_nav: the icon editor's title, its reset action and its content. */
class NavBinding private constructor(root: ConstraintLayout, val titleText: TextView, val resetText: TextView, val content: FrameLayout) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): NavBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_nav, null, false)
            return NavBinding(root, root.required(R.id.appui_title_text), root.required(R.id.appui_action_text), root.required(R.id.appui_container))
        }
    }
}

/** Base of the icon editor: a title bar with a reset action over the content, and a loading dialog. */
open class BlankNavViewBinder : AppCompatActivity() {
    lateinit var binding: NavBinding
    /**
     * Built lazily, but hideLoading reads isShowing, so its first call creates the dialog even if
     * nothing was ever shown.
     */
    private val loading: ProgressDialog by lazy { ProgressDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NavBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun showLoading() = loading.show()

    fun hideLoading() {
        // Dismisses only while showing, so repeated calls do nothing.
        if (loading.isShowing) loading.dismiss()
    }

    override fun onDestroy() {
        // Dismisses before super.onDestroy, so the dialog's window does not outlive the activity.
        hideLoading()
        super.onDestroy()
    }
}

/** appui_icon_lists: the icon editor's two lists (kept icons, the others). */
class ContentViews private constructor(root: ConstraintLayout, val primaryList: RecyclerView, val secondaryList: RecyclerView) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ContentViews {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_icon_lists, parent, attach)
            // The kept icons come from appui_list and the others from appui_grid.
            return ContentViews(root, root.required(R.id.appui_list), root.required(R.id.appui_grid))
        }
    }
}

/** What the icon editor presents (the interfaces it declares; their members are the editor's hidden ones). */
interface ProductPresentationCallback
interface AdClickHandler

/** The icon editor's state: [DefaultIconState] is the one it starts in and resets to. */
sealed class IconState
/**
 * A single instance, so any state can be compared with it by identity.
 */
object DefaultIconState : IconState()

/** The icon editor's two lists' adapters (reached by hidden names). */
abstract class PrimaryIconAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
abstract class SecondaryIconAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()

/** appui_like: the article's like box. */
class LikeBinding private constructor(root: ConstraintLayout, val checkBox: CheckBox) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): LikeBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_like, null, false)
            return LikeBinding(root, root.required(R.id.appui_like))
        }
    }
}

// --- pop-up ads ---

/** The pop-up ads' pages and pager (reached by hidden names). */
class AdPagerHolder
class AdPagerAdapter

/** The pop-up ads dialog's action handler (built around the dialog). */
class AdActionHandler(private val dialog: PopUpAdsDialog)

/** What happens to a pop-up ad: [AutoCloseAction] when its time is up. */
sealed class AdsActionType
/**
 * A single instance, compared by identity like DefaultIconState.
 */
object AutoCloseAction : AdsActionType()
