// The media pager's own pieces (missing from the first commit; written from MediaPagerLayout, PagerItemListener,
// MediaViewHolder, GalleryViewHolder, WebPageHolder, ZoomLayoutListener and YouTubePlayerActivity), with their layouts.
package app.ui

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MediaContent

/** appui_media_pager: the media pager and its page counter. */
class MediaPagerBinding private constructor(root: ConstraintLayout, val pager: ViewPager2, val counter: TextView) :
    RootBinding<ConstraintLayout>(root) {
    /**
     * listView returns the same ViewPager2 as pager.
     */
    val listView: ViewPager2 get() = pager

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MediaPagerBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_media_pager, parent, attach)
            return MediaPagerBinding(root, root.required(R.id.appui_pager2), root.required(R.id.appui_counter))
        }
    }
}

/** PagerItemListener's owner (its binding and media list) is MediaPagerLayout, which builds it around itself. */
typealias ListFragment2 = MediaPagerLayout

/** What MediaPagerLayout's listener is (the article screen; its methods are called by hidden names). */
interface ArticleFeed

/** Media types of a MediaContent: a picture is 0 (GalleryViewHolder), a video [getStateCode], the rest web pages. */
class DefaultTabView {
    companion object {
        /**
         * MediaContentAdapter treats this value as the video view type, and checks it after the
         * picture type 0.
         */
        fun getStateCode(): Int = 1
    }
}

/** The media pager's pages: a picture, a video or a web page per MediaContent, each told about [listener]. */
class MediaContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assign a whole new list to change the pages. Setting items does not notify the adapter, so
     * the pager shows the change only once the caller notifies it.
     */
    var items: List<MediaContent> = emptyList()
    /**
     * The listener is read when a page is bound, so a listener set later reaches only pages bound
     * after that.
     */
    var listener: ItemActionListener? = null

    override fun getItemCount(): Int = items.size

    /**
     * A null mediaType counts as 0 and gets a picture page. Types 0, null, 1 and 7 give a picture,
     * a picture, a video and a web page.
     */
    override fun getItemViewType(position: Int): Int = items[position].mediaType ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> GalleryViewHolder(GalleryItemBinding.inflate(inflater, parent, false))
            // Every type other than 0 and the state code falls through to a web page holder,
            // negative types included.
            DefaultTabView.getStateCode() -> MediaViewHolder(PlayerItemBinding.inflate(inflater, parent, false))
            else -> WebPageHolder(ArticleItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each holder gets the position, the item and whatever listener is set at bind time. The
        // when has no else because onCreateViewHolder only creates these three holder types.
        when (holder) {
            is GalleryViewHolder -> holder.bind(position, item, listener)
            is MediaViewHolder -> holder.bind(position, item, listener)
            is WebPageHolder -> holder.bind(position, item, listener)
        }
    }
}

/** MediaPagerLayout's page listener: a page change starts the slideshow interval again. */
class PageChangeCallback(private val owner: MediaPagerLayout) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Pause is called before resume on every selected page, whether the user swiped or
        // AutoScrollTimer moved the pager.
        owner.pauseSlideshow()
        owner.resumeSlideshow()
    }
}

/** The media pager's slideshow: every [interval] ms it moves to the next page (after the last, back to the first). */
class AutoScrollTimer(private val owner: MediaPagerLayout, interval: Long) : CountDownTimer(interval, interval) {
    /**
     * Ticks are ignored. The tick interval equals the whole countdown, so only onFinish does any
     * work.
     */
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        val pager = MediaPagerLayout.getBinding(owner).pager
        // Without an adapter the count is 0. With 0 or 1 pages the pager stays where it is, but
        // the timer is still started again.
        val count = pager.adapter?.itemCount ?: 0
        // With 3 pages and page 2 showing, the next page is (2 + 1) % 3 = 0, the first page. From
        // page 0 it is 1.
        if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
        // start() runs the same countdown again, so the slideshow keeps going until cancel is
        // called on this timer.
        start()
    }
}

/** appui_article_item: a web page (its container), the touch layer over it and the overlay shown while it is paged. */
class ArticleItemBinding private constructor(root: ConstraintLayout, val pageLazy: LinearLayout, val listener: View, val overlay: View) :
    RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ArticleItemBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_article_item, parent, attach)
            return ArticleItemBinding(root, root.required(R.id.appui_container), root.required(R.id.appui_touch), root.required(R.id.appui_overlay))
        }
    }
}

/** appui_player_item: a video page (the player and the layer that takes its touches). */
class PlayerItemBinding private constructor(root: ConstraintLayout, val youTubePlayerView: YouTubePlayerView, val contentView: View) :
    RootBinding<ConstraintLayout>(root) {
    /**
     * playerView returns the same view as youTubePlayerView.
     */
    val playerView: YouTubePlayerView get() = youTubePlayerView

    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller has to add the root to a
         * view hierarchy itself.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater): PlayerItemBinding = inflate(inflater, null, false)

        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PlayerItemBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_player_item, parent, attach)
            return PlayerItemBinding(root, root.required(R.id.appui_player), root.required(R.id.appui_touch))
        }
    }
}

/** The player binding MediaPagerLayout and YouTubePlayerActivity read (playerView). */
typealias PlayerBinding = PlayerItemBinding
/**
 * PlayerHolder names the same binding class as PlayerBinding.
 */
typealias PlayerHolder = PlayerItemBinding

/** appui_gallery_item: a picture page. */
class GalleryItemBinding private constructor(root: ConstraintLayout, val image: ImageView) : RootBinding<ConstraintLayout>(root) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GalleryItemBinding {
            val root = inflateLayout<ConstraintLayout>(inflater, R.layout.appui_gallery_item, parent, attach)
            return GalleryItemBinding(root, root.required(R.id.appui_image))
        }
    }
}
