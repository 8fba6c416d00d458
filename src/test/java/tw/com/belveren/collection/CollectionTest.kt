/*
 * Opens the merchant collection screens one after another. CollectionActivity is started through
 * its own onStartActivity with a verify-status extra. SelectProductTypeActivity is built with a
 * list of product subtypes. ReceiveQRCodeActivity is started through opensAndStopsAt.
 */
package tw.com.belveren.collection

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import tw.com.belveren.collection.view.CollectionActivity
import tw.com.belveren.collection.view.ReceiveQRCodeActivity
import tw.com.belveren.collection.view.SelectProductTypeActivity
import tw.com.belveren.core.api.res.model.ResGetVerifyStatus
import tw.com.belveren.core.payment.MoneyTestBase

/** Merchant collection: the status screen, the product types and the receive code. */
class CollectionTest : MoneyTestBase() {
    @Test
    fun collectionScreensOpenUpToTheirNativePresenters() {
        val status = ResGetVerifyStatus(1, 1, true, 1, 1, "3", 1, "reviewing", false)
        val collection = open(CollectionActivity::class.java) { CollectionActivity.onStartActivity(it, status) }
        // CollectionPresenter.setBundle/init are native (nothing): no status page is placed
        assertTrue(collection.supportFragmentManager.fragments.isEmpty())
        assertEquals(status, collection.intent.getSerializableExtra(CollectionActivity.FIELD_GET_VERIFY_STATUS))

        // ArrayList is Serializable, so the list can travel as a single extra.
        val types = arrayListOf(ProductSubTypeItemData("Food"), ProductSubTypeItemData("Books"))
        val select = Robolectric.buildActivity(SelectProductTypeActivity::class.java, android.content.Intent(app, SelectProductTypeActivity::class.java)
            .putExtra(SelectProductTypeActivity.FIELD_PRODUCT_SUB_TYPE_ITEM_DATA, types)).setup().get()
        // The screen stays open after setup with this list instead of finishing.
        assertEquals(false, select.isFinishing)

        opensAndStopsAt(ReceiveQRCodeActivity::class.java, SERVER_URL) { ReceiveQRCodeActivity.onStartActivity(it) }
    }
}
