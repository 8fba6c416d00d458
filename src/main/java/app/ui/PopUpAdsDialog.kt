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
}
