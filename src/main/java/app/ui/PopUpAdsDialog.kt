/*
 * A dialog fragment that keeps its pop-up ad setting and ad list in the arguments bundle, so the
 * no-argument constructor Android uses on recreation still finds them. The properties read that
 * bundle on each access rather than caching it. Companion functions expose the scroll handler and
 * pending list, and mark the ads closed.
 */
package app.ui

import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.DialogFragment

import tw.com.eldevan.www.familymark.api.family.response.newresponse.Ads
import tw.com.eldevan.www.familymark.api.family.response.newresponse.PopUpAdsSetting

class PopUpAdsDialog(): DialogFragment() {

    /**
     * Packs both values into arguments instead of fields; the list is copied into an ArrayList so
     * it can be stored as parcelables.
     */
    constructor(popUpAdsSetting: PopUpAdsSetting?, adList: List<Ads>) : this() {
        arguments = Bundle().apply {
            putParcelable(ARG_SETTING, popUpAdsSetting)
            putParcelableArrayList(ARG_ADS, ArrayList(adList))
        }
    }

    private val popUpAdsSetting: PopUpAdsSetting? get() = arguments?.getParcelable(ARG_SETTING)
    /**
     * Yields an empty list when arguments or the entry are missing.
     */
    private val adList: List<Ads> get() = arguments?.getParcelableArrayList<Ads>(ARG_ADS) ?: emptyList()

    private var adHost: AutoScrollHandler? = null
    private var countDownTimer: CountDownTimer? = null
    private var adContainer: AdPagerHolder? = null
    private var adViewer: AdPagerAdapter? = null
    private var pageIndex = 0
    private var adClosed = false
    private var pendingAdList: List<Ads> = ArrayList()
    fun getAds():List<Ads>{
        return adList
    }

    /**
     * The handler is built on the first getLazyResult call and reused after that.
     */
    private val bindingLazy = lazy {
        AdActionHandler(this)
    }
    private fun getLazyResult():AdActionHandler{
        return bindingLazy.value
    }

    companion object {
        private const val ARG_SETTING = "popUpAdsSetting"
        private const val ARG_ADS = "adList"

        @JvmStatic fun getAdsLoader(dialog: PopUpAdsDialog): AutoScrollHandler? = dialog.adHost
        /**
         * The cast returns the same list object, so changes made through the result change
         * pendingAdList.
         */
        @JvmStatic fun getVisibleAds(dialog: PopUpAdsDialog): MutableList<Ads> = dialog.pendingAdList as MutableList<Ads>

        /** An ad's action; when its time is up (AutoCloseAction) the dialog's ads count as closed. */
        @JvmStatic fun invokeAdAction(dialog: PopUpAdsDialog, action: AdsActionType, ads: Ads) {
            if (action == AutoCloseAction) dialog.adClosed = true
        }
    }
}
