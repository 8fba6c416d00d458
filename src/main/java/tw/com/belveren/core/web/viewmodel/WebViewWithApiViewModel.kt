/*
 * apiNumber must be set before getApiWebData runs. The call then picks the fetch by that number
 * inside launchProgressVM and posts the answer's Data to webHtml.
 */
package tw.com.belveren.core.web.viewmodel

import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.web.repository.WebViewWithApiRepository

/**
 * Gets the page that API [apiNumber] answers with and hands it to the web view as a URL or HTML.
 * "M0101" is the e-bike rental record (BikonnectRental), whose Data is the page's HTML.
 */
class WebViewWithApiViewModel(
    private val mRepository: WebViewWithApiRepository = WebViewWithApiRepository()
) : BaseActivityViewModel(mRepository) {
    var apiNumber: String = ""
    val webUrl = SingleLiveEvent<String>()
    val webHtml = SingleLiveEvent<String>()

    fun getApiWebData() {
        launchProgressVM {
            // Any other apiNumber matches no branch, so nothing is fetched or posted.
            when (apiNumber) {
                // getOrThrow rethrows a failed fetch inside the launchProgressVM block, so webHtml
                // is posted only on success.
                API_BIKONNECT_RENTAL -> webHtml.postValue(mRepository.fetchGetBikonnectRental().getOrThrow().Data)
            }
        }
    }

    companion object {
        const val API_BIKONNECT_RENTAL = "M0101"
    }
}
