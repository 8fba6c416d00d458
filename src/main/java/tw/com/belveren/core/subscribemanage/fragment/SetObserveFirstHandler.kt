/*
 * Boolean callback bound to a SubscriptionDeActiveDetailFragment; invoking it has no effect.
 */
package tw.com.belveren.core.subscribemanage.fragment

internal class SetObserveFirstHandler(
    private val fragment: tw.com.belveren.core.subscribemanage.fragment.SubscriptionDeActiveDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
