/*
 * Boolean callback that ignores its value and opens WebViewWithApiActivity for the "M0101" key,
 * titled by a string resource, with a close icon, started from the held fragment.
 */
package tw.com.belveren.core.subscribemanage.fragment

import tw.com.belveren.core.R
import tw.com.belveren.core.web.view.WebViewWithApiActivity

internal class SetObserveSecondHandler(
    private val fragment: tw.com.belveren.core.subscribemanage.fragment.SubscriptionDeActiveDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        WebViewWithApiActivity.startActivity(
            "M0101",
            fragment.requireContext().getString(R.string.text_subscribe_detail_left_buttom_for_ebike_record),
            R.drawable.ic_close,
            fragment
        )
    }
}
