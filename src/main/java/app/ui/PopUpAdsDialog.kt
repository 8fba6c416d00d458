package app.ui

import android.os.CountDownTimer
import androidx.fragment.app.DialogFragment

import tw.com.eldevan.www.familymark.api.family.response.newresponse.Ads
import tw.com.eldevan.www.familymark.api.family.response.newresponse.PopUpAdsSetting

class PopUpAdsDialog(private val popUpAdsSetting: PopUpAdsSetting?, private val adList: List<Ads>): DialogFragment() {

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

    private val bindingLazy = lazy {
        AdActionHandler(this)
    }
    private fun getLazyResult():AdActionHandler{
        return bindingLazy.value
    }

    companion object {
        @JvmStatic fun getAdsLoader(dialog: PopUpAdsDialog): AutoScrollHandler? = dialog.adHost
        @JvmStatic fun getVisibleAds(dialog: PopUpAdsDialog): MutableList<Ads> = dialog.pendingAdList as MutableList<Ads>

        /** An ad's action; when its time is up (AutoCloseAction) the dialog's ads count as closed. */
        @JvmStatic fun invokeAdAction(dialog: PopUpAdsDialog, action: AdsActionType, ads: Ads) {
            if (action == AutoCloseAction) dialog.adClosed = true
        }
    }
}
