// The home feed's lists, carousels and menus: holders, adapters and row bindings missing from the first commit,
// written from the classes that use them (most reach their members by hidden names, so many are the type alone).
// Where a class stands in the tree under another name, the name is a type alias.
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import tw.com.eldevan.www.familymark.api.family.RedirectData
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Icon

// --- business flows ---

/** The flow list FlowViewHolder2 builds (no-argument constructor, flag and listener setters) is BusinessFlowAdapter. */
typealias BusinessFlowAdapter2 = BusinessFlowAdapter

/** FlowViewHolder2's click handlers, built from (holder, home adapter), are FlowDispatcher2; their type is the flow listener. */
typealias FlowItemClickHandler = FlowDispatcher2
/**
 * Both aliases name FlowDispatcher2, so a value typed as one is assignable to the other with no
 * conversion.
 */
typealias BusinessItemClickHandler = FlowDispatcher2
/**
 * FlowItemListener is the same type that FlowCarouselAdapter.listener holds.
 */
typealias FlowItemListener = BusinessFlowHandler

/** The home adapter's listener, which FlowViewHolder2 asks for, is the home screen's HomeListener. */
typealias FlowActionListener = HomeListener

/** BusinessFlowAdapter's row: one flow card. */
class FlowViewHolder(val adapter: BusinessFlowAdapter, val binding: FlowItemBinding) : RecyclerView.ViewHolder(binding.root)

/** appui_flow_item: a flow card (picture, name, three description lines, end date, details button). */
class FlowItemBinding private constructor(
    root: ConstraintLayout,
    val image: ImageView,
    val title: TextView,
    val line1: TextView,
    val line2: TextView,
    val line3: TextView,
    val date: TextView,
    val button: TextView,
) : RootBinding<ConstraintLayout>(root) {
    /**
     * Both inflate here and FlowBinding go through bind, so the child ids of a flow card are
     * listed in one place.
     */
    companion object {
        /**
         * The view is cast to ConstraintLayout, so any other root type throws ClassCastException;
         * the seven children are looked up by id under that root, in the constructor's order.
         */
        @JvmStatic fun bind(view: View) = FlowItemBinding(
            view as ConstraintLayout, view.required(R.id.appui_image), view.required(R.id.appui_title_text),
            view.required(R.id.appui_line1), view.required(R.id.appui_line2), view.required(R.id.appui_line3),
            view.required(R.id.appui_date), view.required(R.id.appui_button),
        )

        /**
         * attach is passed on to inflateLayout unchanged, and the inflated view is then bound.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            bind(inflateLayout<View>(inflater, R.layout.appui_flow_item, parent, attach))
    }
}

/** appui_flow_row: three flow cards side by side (FlowItemViewHolder's row; FlowRowViewHolder's as [first]..[third]). */
class FlowBinding private constructor(
    root: ConstraintLayout,
    val flowCard: FlowItemBinding,
    val view: FlowItemBinding,
    val holder: FlowItemBinding,
) : RootBinding<ConstraintLayout>(root) {
    /**
     * first, second and third are getters over flowCard, view and holder, so FlowRowViewHolder and
     * FlowItemViewHolder read the very same three card bindings.
     */
    val first: FlowItemBinding get() = flowCard
    val second: FlowItemBinding get() = view
    val third: FlowItemBinding get() = holder

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FlowBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_flow_row, parent, attach)
            // Each card is bound from its own container id, so the three bindings stay separate
            // even though their children share ids.
            return FlowBinding(root, FlowItemBinding.bind(root.required(R.id.appui_first)),
                FlowItemBinding.bind(root.required(R.id.appui_second)), FlowItemBinding.bind(root.required(R.id.appui_third)))
        }
    }
}

/** FlowAdapter's and FlowRowViewHolder's row of three flow cards. */
typealias FlowRowBinding = FlowBinding
/**
 * Rows made under FlowRowBinding, ItemFlowRowBinding or FlowBinding are all one class.
 */
typealias ItemFlowRowBinding = FlowBinding

/** A flow section (LayoutListener): the flow pages, their page-number strip and FlowAdapter (read by hidden names). */
class FlowHolder(val binding: FlowPagerBinding, val adapter: FlowAdapter) : RecyclerView.ViewHolder(binding.root)

/** appui_pager_section as FlowHolder's: [viewPager] and its page-number strip [llNumpicker]. */
class FlowPagerBinding private constructor(root: ConstraintLayout, val viewPager: ViewPager2, val llNumpicker: LinearLayout) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FlowPagerBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_pager_section, parent, attach)
            // The same layout and ids as PagerSectionBinding, so both bindings give the same two
            // views for a section.
            return FlowPagerBinding(root, root.required(R.id.appui_pager2), root.required(R.id.appui_indicator))
        }
    }
}

/**
 * The flows shown three to a row (FlowItemViewHolder): [dispatchBind] puts a flow in its card (picture, name,
 * description lines, end date); a card's tap goes to [listener].
 */
class FlowCarouselAdapter : RecyclerView.Adapter<FlowItemViewHolder>() {
    /**
     * flows and listener are plain vars: assigning flows sends no change notification to the
     * RecyclerView.
     */
    var flows: List<BusinessFlow> = emptyList()
    var listener: BusinessFlowHandler? = null

    /**
     * Each row holds three flows, and the count rounds up: 7 flows give (7 + 2) / 3 = 3 rows, the
     * last with one flow; 6 give 2; an empty list gives 0.
     */
    override fun getItemCount(): Int = (flows.size + 2) / 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FlowItemViewHolder(this, FlowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The holder receives the row position, not a flow index, and picks that row's flows itself.
     */
    override fun onBindViewHolder(holder: FlowItemViewHolder, position: Int) = holder.bindFlows(position)

    companion object {
        // Every part of the card is written on each call, so a reused card keeps nothing from the
        // flow it showed before.
        @JvmStatic fun dispatchBind(adapter: FlowCarouselAdapter, card: FlowItemBinding, flow: BusinessFlow, index: Int) {
            // Visibility is set on every bind, overwriting whatever the reused card had.
            card.root.visibility = View.VISIBLE
            Glide.with(card.root.context).load(flow.imgUrl()).into(card.image)
            card.title.text = flow.name()
            // A null description becomes an empty list and hides all three lines; "A\nB" gives [A,
            // B], so line1 shows A, line2 shows B, and line3 gets null text. Lines after the third
            // are not shown.
            val lines = flow.description()?.split("\n").orEmpty()
            listOf(card.line1, card.line2, card.line3).forEachIndexed { i, line ->
                line.text = lines.getOrNull(i)
                // INVISIBLE rather than GONE keeps an unused line's space in the layout.
                line.visibility = if (i < lines.size) View.VISIBLE else View.INVISIBLE
            }
            card.date.text = flow.validTo()
            // The listener is read at tap time, not at bind time, so one set after binding still
            // gets taps, and taps are dropped while it is null.
            card.root.setOnClickListener { adapter.listener?.handleBusinessFlow(flow) }
        }
    }
}

/** appui_parent_holder: a flow section (title, subtitle, its flow list and the "more" action). */
class ParentHolder private constructor(
    root: ConstraintLayout,
    val flowList: RecyclerView,
    val titleText: TextView,
    val subtitleText: TextView,
    val actionView: TextView,
) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ParentHolder {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_parent_holder, parent, attach)
            // The four views are looked up by id under the inflated root; the list is returned
            // unconfigured.
            return ParentHolder(root, root.required(R.id.appui_list), root.required(R.id.appui_title_text),
                root.required(R.id.appui_subtitle), root.required(R.id.appui_action_text))
        }
    }
}

// --- carousels (icons, flows, redirects) with their page indicators ---

/**
 * A pager section (appui_pager_section): its pager and page indicator, under the names each holder reads:
 * IconCarouselViewHolder's icon pages ([pager], [slide], [mlayout]), FlowCarouselViewHolder's flow pages ([slideLayout]),
 * RedirectHolder's redirects ([view], [pageNotifier]).
 */
class PagerSectionBinding private constructor(root: ConstraintLayout, val pager: ViewPager2, val slideLayout: LinearLayout) :
    RootBinding<ConstraintLayout>(root) {
    /**
     * view, slide, mlayout and pageNotifier return the same objects as pager and slideLayout, so
     * every holder works on one pager and one indicator whatever name it reads.
     */
    val view: ViewPager2 get() = pager
    val slide: LinearLayout get() = slideLayout
    val mlayout: LinearLayout get() = slideLayout
    val pageNotifier: LinearLayout get() = slideLayout

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PagerSectionBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_pager_section, parent, attach)
            return PagerSectionBinding(root, root.required(R.id.appui_pager2), root.required(R.id.appui_indicator))
        }
    }
}

/**
 * BannerBinding2, BannerBinding, RedirectBinding, LayoutHolder and PagerBinding are all the one
 * PagerSectionBinding type.
 */
typealias BannerBinding2 = PagerSectionBinding
/** The indicator PageChangeForwarder2 pages is IconCarouselViewHolder's section binding. */
typealias LayoutHolder = PagerSectionBinding
typealias BannerBinding = PagerSectionBinding
typealias RedirectBinding = PagerSectionBinding
/** The section binding PageChangeForwarder reads is RedirectHolder's. */
typealias PagerBinding = PagerSectionBinding

/** The icon pages of IconCarouselViewHolder (reached by hidden names). */
class IconPageAdapter

/** The redirect pages of RedirectHolder (reached by hidden names). */
class PagerModel

/**
 * Each carousel holder's itemView is its section binding's root.
 */
class IconCarouselViewHolder(val binding: BannerBinding2, val adapter: IconPageAdapter) : RecyclerView.ViewHolder(binding.root)

class FlowCarouselViewHolder(val binding: BannerBinding, val adapter: FlowCarouselAdapter) : RecyclerView.ViewHolder(binding.root)

/**
 * Unlike the other holders, this one may have no page owner: pagerModel is nullable.
 */
class RedirectHolder(val binding: RedirectBinding, val pagerModel: PagerModel?) : RecyclerView.ViewHolder(binding.root)

/** appui_redirect_cell: a redirect's picture and subject. */
class RedirectCell private constructor(root: ConstraintLayout, val image: ImageView, val title: TextView) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        /**
         * The same root cast and lookup as FlowItemBinding.bind, with only the picture and
         * subject.
         */
        @JvmStatic fun bind(view: View) = RedirectCell(view as ConstraintLayout, view.required(R.id.appui_image), view.required(R.id.appui_title_text))
    }
}

/** appui_redirect_row: three redirect cells side by side (RedirectViewHolder's row). */
class ItemState private constructor(root: ConstraintLayout, val primary: RedirectCell, val secondary: RedirectCell, val tertiary: RedirectCell) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemState {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_redirect_row, parent, attach)
            // Three cells are bound from their own container ids, as in FlowBinding.
            return ItemState(root, RedirectCell.bind(root.required(R.id.appui_first)),
                RedirectCell.bind(root.required(R.id.appui_second)), RedirectCell.bind(root.required(R.id.appui_third)))
        }
    }
}

/** Redirects three to a row (RedirectViewHolder); [bindItem] shows one in its cell, a tap goes to [listener]. */
class RedirectAdapter : RecyclerView.Adapter<RedirectViewHolder>() {
    /**
     * items and listener are plain vars, so replacing items sends no notification.
     */
    var items: List<RedirectData> = emptyList()
    var listener: RedirectListener? = null

    /**
     * The same rounding up as the flow carousel: 4 redirects give (4 + 2) / 3 = 2 rows.
     */
    override fun getItemCount(): Int = (items.size + 2) / 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RedirectViewHolder(this, ItemState.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RedirectViewHolder, position: Int) = holder.bindPosition(position)

    companion object {
        @JvmStatic fun bindItem(adapter: RedirectAdapter, cell: RedirectCell, data: RedirectData) {
            // The cell is shown and fully rewritten on each bind, so a reused cell keeps nothing
            // from an earlier redirect.
            cell.root.visibility = View.VISIBLE
            Glide.with(cell.root.context).load(data.image).into(cell.image)
            cell.title.text = data.subject
            // listener is read when the cell is tapped; a null listener ignores the tap.
            cell.root.setOnClickListener { adapter.listener?.onRedirect(data) }
        }
    }
}

// --- rows whose views the code reaches through their root only ---

class ItemViews2 private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    /**
     * This binding and the eight below inflate appui_row and keep only its root; inflateLayout's
     * type argument is inferred from the constructor parameter, ConstraintLayout.
     */
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = ItemViews2(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

class ItemData private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = ItemData(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

class ListItem private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = ListItem(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

class ItemBinding6 private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = ItemBinding6(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

class MessageViewHolderBinding private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = MessageViewHolderBinding(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

class IconItemBinding private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = IconItemBinding(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

class IconButtonItemBinding private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = IconButtonItemBinding(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

class VerticalItemBinding private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = VerticalItemBinding(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

class GridItemBinding private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = GridItemBinding(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

class ArticleHolder private constructor(root: ConstraintLayout) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = ArticleHolder(inflateLayout(inflater, R.layout.appui_row, parent, attach))
    }
}

/**
 * ImageHolder alone uses appui_row_linear, whose root must be a LinearLayout.
 */
class ImageHolder private constructor(root: LinearLayout) : RootBinding<LinearLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = ImageHolder(inflateLayout(inflater, R.layout.appui_row_linear, parent, attach))
    }
}

/** appui_text_row: a menu row's text. */
class TextRowBinding private constructor(root: ConstraintLayout, val textView: TextView) : RootBinding<ConstraintLayout>(root) {
    companion object {
        /**
         * The text view is looked up by id under the inflated root.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TextRowBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_text_row, parent, attach)
            return TextRowBinding(root, root.required(R.id.appui_text))
        }
    }
}

/** appui_menu_item: an account menu row's icon and title (MenuItemViewHolder). */
class MenuItemBinding private constructor(root: ConstraintLayout, val iconView: ImageView, val titleView: TextView) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        /**
         * The icon and title share their ids with the flow card's image and title, but each is
         * looked up under this layout's own root.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MenuItemBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_menu_item, parent, attach)
            return MenuItemBinding(root, root.required(R.id.appui_image), root.required(R.id.appui_title_text))
        }
    }
}

// --- holders and owners reached by hidden names ---

class VerticalViewHolder(val adapter: CategoryAdapter, val binding: VerticalItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Each holder keeps its adapter and binding as public properties, and its itemView is the
 * binding's root.
 */
class GridViewHolder(val adapter: CategoryAdapter, val binding: GridItemBinding) : RecyclerView.ViewHolder(binding.root)

class IconViewHolder(val adapter: IconManageAdapter, val binding: IconItemBinding) : RecyclerView.ViewHolder(binding.root)

/** ButtonAdapter's row. */
class ItemViewHolder(val adapter: ButtonAdapter, val binding: IconButtonItemBinding) : RecyclerView.ViewHolder(binding.root)

/** The states ButtonAdapter and IconManageAdapter start in. */
object DefaultCallback : PrivateConstructorBase()
/**
 * DefaultCallback and InitialState are singletons, so an identity check against either always
 * matches the one instance.
 */
object InitialState : PrivateConstructorBase()

/** The account menu's rows (MenuItemViewHolder, ListItemHolder and ModelHolder read its list and handler by hidden names). */
class MenuAdapter

/** Owners whose members the rows reach by hidden names. */
class ArticleAdapter
/**
 * These classes have no members; only their types are used.
 */
class ColorSwatchAdapter
class ReflectivePagerAdapter
class PinShortcutAdapter
class ViewHolderOwner
class DataProvider2

/** A group's icons (IconPickerAdapter): the list and the group's category; its rows are MemberViewHolder's. */
class GroupIconAdapter : RecyclerView.Adapter<MemberViewHolder>() {
    /**
     * Both start empty and change only through the setters below.
     */
    private var items: List<Icon> = emptyList()
    private var category: String = ""

    /**
     * Only the reference is stored and no change notification is sent; later changes to a mutable
     * list that was passed in show through.
     */
    fun setItems(items: List<Icon>) {
        this.items = items
    }

    /**
     * The category string replaces the earlier one whole.
     */
    fun setCategory(category: String) {
        this.category = category
    }

    /**
     * The row count follows the stored list, so it changes as soon as setItems runs, before any
     * notification.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Every row gets this adapter and a freshly inflated ItemBinding6.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberViewHolder(this, ItemBinding6.inflate(LayoutInflater.from(parent.context), parent, false))

    /** The row's binding names no views: the holder reaches them by hidden names. */
    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) = Unit
}

/** appui_icon_group: an icon group (IconPickerAdapter's row, IconGroupViewHolder): its picture, name and icon grid. */
class Item private constructor(
    root: ConstraintLayout,
    val container: LinearLayout,
    val icon: ImageView,
    val label: TextView,
    val list: RecyclerView,
) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): Item {
            // The group layout must have a ConstraintLayout root; the four children are looked up
            // by id under it.
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_icon_group, parent, attach)
            return Item(root, root.required(R.id.appui_container), root.required(R.id.appui_image),
                root.required(R.id.appui_title_text), root.required(R.id.appui_list))
        }
    }
}

/** The commodities ProductViewHolder shows (their list and click listener are read by hidden names). */
class CommodityAdapter

/** appui_product_item: a commodity (ProductViewHolder): picture, badge, name, tags, original and sale price. */
class ProductItemBinding private constructor(
    root: ConstraintLayout,
    val imageView: ImageView,
    val badgeView: LinearLayout,
    val badgeText: TextView,
    val titleText: TextView,
    val tagList: RecyclerView,
    val originalPriceText: TextView,
    val priceText: TextView,
) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductItemBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_product_item, parent, attach)
            // The badge is the appui_counter LinearLayout, and its label is appui_text; the
            // original price is appui_line1 and the sale price appui_line2.
            return ProductItemBinding(root, root.required(R.id.appui_image), root.required(R.id.appui_counter),
                root.required(R.id.appui_text), root.required(R.id.appui_title_text), root.required(R.id.appui_list),
                root.required(R.id.appui_line1), root.required(R.id.appui_line2))
        }
    }
}

/** A commodity's tags, one label each (ProductViewHolder makes it and hands it the tags by a hidden name). */
class TagAdapter : RecyclerView.Adapter<TagAdapter.TagHolder>() {
    /**
     * A plain var: assigning new tags sends no notification.
     */
    var tags: List<String> = emptyList()

    class TagHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun getItemCount(): Int = tags.size

    /**
     * The label is a TextView built in code, with the parent's context and no layout params of its
     * own; it is the holder's itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        // position is valid only while tags matches the count RecyclerView last saw; replacing
        // tags with a shorter list without notifying can make this index throw.
        holder.label.text = tags[position]
    }
}

/** A menu row's marker: the account menu's states; [Markers.restricted] marks the rows that need a log-in. */
typealias Marker3 = BaseState3

object Markers {
    @JvmField val restricted: BaseState3 = OpenGatedAction.instance
}
