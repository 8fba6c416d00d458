/*
 * Drives an auto-scrolling ViewPager2 ad carousel: the adapter binds each AdItem's image, card
 * style and click action, and a companion extension moves pages on a timer. Data enters through
 * setAdItemList and flows into onBindViewHolder, which loads the photo, wires the click and
 * applies elevation. A click reports the ad id through Callback, then opens the ad only if the AD
 * system switch passes, otherwise shows an alert. setAdViewPagerStyle only sets a flag that later
 * binds read, so call it before items are bound.
 */
package tw.com.belveren.core.paymentsetting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.req.model.PlacementType
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.actionToGetWebViewTransferUrl
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.databinding.ItemLayoutAdsBinding
import tw.com.belveren.core.main.AdItem
import tw.com.belveren.core.main.AdViewType
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.setShadowColor
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.RegExpUtil
import tw.com.belveren.core.util.convertDpToPixel
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.glide.GlideUtil
import tw.com.belveren.core.web.view.YoutubeActivity

class AdViewPagerAdapter(
    private var adItemList: List<AdItem>? = null,
    private val callback: Callback,
    private val regExpGod: RegExpGod,
    private val activity: AppCompatActivity
) : RecyclerView.Adapter<AdViewPagerAdapter.AdItemViewHolder>() {

    interface Callback {
        fun setAdCount(adId: Long)
    }

    /**
     * Keeps the parent's context, which is used for Glide loading and dp-to-pixel conversion.
     */
    class AdItemViewHolder(
        val binding: ItemLayoutAdsBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setPhoto(adItem: AdItem, imageUrl: String? = null) {
            // A passed imageUrl takes priority over the item's own adImg; the view's current width
            // and height are the target size.
            GlideUtil.setCenterCropImage(
                context,
                imageUrl ?: adItem.adImg,
                binding.adImage.width,
                binding.adImage.height,
                binding.adImage
            )
        }

        fun setCardView(isHasElevation: Boolean) {
            setCardElevation(isHasElevation)
        }

        private fun setCardElevation(isHasElevation: Boolean) {
            if (!isHasElevation) {
                // Flat style leaves the inflated margins and shadow untouched.
                binding.cardView.elevation = 0f
            } else {
                binding.cardView.setShadowColor(R.color.belveren_sdk_orange_FF4600, itemView.context)

                //Add Margin
                val margin = 4f.convertDpToPixel(context).toInt()

                (binding.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    margin,
                    margin,
                    margin,
                    margin
                )
                binding.cardView.requestLayout()
            }
        }


    }

    /**
     * Starts true and only changes through setAdViewPagerStyle; it is read at bind time, so
     * already bound pages keep their old style until rebound.
     */
    private var isHasElevation = true

    fun setAdItemList(list: List<AdItem>) {
        adItemList = list
        // The whole list is replaced, so every page is rebound rather than diffed.
        notifyDataSetChanged()
    }

    fun setAdViewPagerStyle(type: PlacementType) {
        when (type) {
            PlacementType.OneAppHomePage -> isHasElevation = true
            // Any other placement leaves the current flag as it is.
            PlacementType.PaymentSetting, PlacementType.PaymentResult -> isHasElevation = false
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdItemViewHolder {
        val binding = ItemLayoutAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdItemViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: AdItemViewHolder, position: Int) {
        // A null list or an out-of-range position binds nothing, so a recycled holder keeps what
        // it showed before.
        adItemList?.getOrNull(position)?.let { adItem ->
            setItemPhoto(adItem, holder)
            setHolderClickListener(holder, adItem, activity)
            holder.setCardView(isHasElevation)
        }
    }

    private fun setHolderClickListener(holder: AdItemViewHolder, adItem: AdItem, activity: AppCompatActivity) {
        holder.binding.adLayout.setOnClickListener {
            // The ad is counted before the switch check, so it is counted even when the alert
            // blocks the action.
            callback.setAdCount(adItem.adID)
            checkAdSystemSwitchAndGo(adItem, activity)
        }
    }

    private fun checkAdSystemSwitchAndGo(adItem: AdItem, activity: AppCompatActivity) {
        // Switch config is loaded again on every click.
        val status = SystemFeatureSwitch(activity.applicationContext).loadConfig().check(SystemSwitchId.AD)
        if (status.check) {
            bannerActionByViewType(adItem, activity)
        } else {
            AlertUtil.show(
                activity,
                activity.getString(R.string.belveren_sdk_default_alert_title),
                status.message,
                null,
                activity.getString(R.string.belveren_sdk_default_alert_btn_determine)
            )
        }
    }

    private fun bannerActionByViewType(adItem: AdItem, mActivity: AppCompatActivity) {
        // A viewType matching none of the three types does nothing on click.
        when (adItem.viewType) {
            AdViewType.INSIDE_WEBVIEW.type -> {
                mActivity.actionToGetWebViewTransferUrl(adItem.adInfo)
            }
            AdViewType.OUTSIDE_WEBVIEW.type -> {
                IntentUtil.openWebView(activity, adItem.adInfo)
            }
            AdViewType.VIDEO.type -> {
                YoutubeActivity.onStartActivity(activity, "", adItem.adInfo)
            }
        }
    }

    override fun getItemCount(): Int {
        return adItemList?.size ?: 0
    }

    private fun setItemPhoto(adItem: AdItem, holder: AdItemViewHolder) {
        if (adItem.viewType == AdViewType.VIDEO.type) {
            // A null id becomes an empty string, which only matters when adImg is empty.
            val youtubeId = RegExpUtil.groupYoutubeId(regExpGod, adItem.adInfo)
            // The load runs in the activity's lifecycle scope and is cancelled with it.
            activity.lifecycleScope.launch {
                val imageUrl = createImageUrl(youtubeId ?: "", adItem.adImg)
                if(imageUrl.isNotEmpty()){
                    holder.setPhoto(adItem, imageUrl)
                }
            }
        } else {
            holder.setPhoto(adItem)
        }
    }

    // Uses the ad image if set, otherwise the YouTube thumbnail of the video
    private suspend fun createImageUrl(youtubeId: String, adImg: String): String {
        return coroutineScope {
            // For example, an empty adImg with id "abc" gives the thumbnail URL ending in
            // "/vi/abc/hqdefault.jpg".
            if (adImg.isNotEmpty()) adImg else "https://img.youtube.com/vi/$youtubeId/hqdefault.jpg"
        }
    }

    companion object{
        /**
         * Milliseconds between automatic page changes.
         */
        const val AD_CAROUSEL_INTERVAL = 4000L

        fun BaseActivity.startToPlayAdsBanner(adListSize: Int, viewPager2Ads: ViewPager2) {
            // An empty list gives 0, so the pager is set to page 0 on each tick.
            val lastAdItemIndex = when(adListSize > 0) {
                true -> adListSize - 1
                false -> 0
            }

            // The loop suspends while the activity is not resumed and continues when it resumes.
            lifecycleScope.launchWhenResumed {
                for(i in 0 until Int.MAX_VALUE){
                    delay(AdViewPagerAdapter.AD_CAROUSEL_INTERVAL)

                    // With 3 ads the last index is 2, so pages go 0, 1, 2, 0 every 4000 ms.
                    viewPager2Ads.currentItem = when(viewPager2Ads.currentItem == lastAdItemIndex) {
                        true -> 0
                        false -> viewPager2Ads.currentItem + 1
                    }
                }
            }
        }
    }
}
