package tw.com.belveren.collection

import android.content.ContentUris
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tw.com.belveren.collection.view.CollectionActivity
import tw.com.belveren.collection.view.ReceiveQRCodeActivity
import tw.com.belveren.collection.view.SelectProductTypeActivity
import tw.com.belveren.core.api.res.model.ResGetVerifyStatus
import tw.com.belveren.core.payment.MoneyTestBase
import tw.com.belveren.core.util.qrcode.QRCodeSave

/** Merchant collection: the status screen, the product types and the receive code. */
class CollectionTest : MoneyTestBase() {
    @Test
    fun collectionScreensOpenUpToTheirNativePresenters() {
        val status = ResGetVerifyStatus(1, 1, true, 1, 1, "3", 1, "reviewing", false)
        val collection = open(CollectionActivity::class.java) { CollectionActivity.onStartActivity(it, status) }
        // CollectionPresenter.setBundle/init are native (nothing): no status page is placed
        assertTrue(collection.supportFragmentManager.fragments.isEmpty())
        assertEquals(status, collection.intent.getSerializableExtra(CollectionActivity.FIELD_GET_VERIFY_STATUS))

        val types = arrayListOf(ProductSubTypeItemData("Food"), ProductSubTypeItemData("Books"))
        val select = Robolectric.buildActivity(SelectProductTypeActivity::class.java, android.content.Intent(app, SelectProductTypeActivity::class.java)
            .putExtra(SelectProductTypeActivity.FIELD_PRODUCT_SUB_TYPE_ITEM_DATA, types)).setup().get()
        assertEquals(false, select.isFinishing)

        opensAndStopsAt(ReceiveQRCodeActivity::class.java, SERVER_URL) { ReceiveQRCodeActivity.onStartActivity(it) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCollectionCodeSavedWithAnAmountFitsTheImageAboveItsCaption() {
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).run {
            setNextDatabaseIdForInserts(1)
            registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        }
        val code = "TWQRP://Lin's Shop/158/01/V1?D1=50000&D3=AbCdEfGhIjKlMnOpQrStUvWx&D10=901&D11=00,0000000000000000;01,0912345678&D12=20261215"
        assertTrue(QRCodeSave().saveCollectionQRCode(app, "Lin's Shop", "0912345678", code, 500L))
        val image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // below the name, account and amount (which end at y 162): the code's black modules, and the gray caption
        fun rowsWhere(test: (Int) -> Boolean) = (162 until image.height).filter { y -> (0 until image.width).any { test(image.getPixel(it, y)) } }
        fun columnsWhere(test: (Int) -> Boolean) = (0 until image.width).filter { x -> (162 until image.height).any { test(image.getPixel(x, it)) } }
        val black = { c: Int -> Color.red(c) < 64 && Color.green(c) < 64 && Color.blue(c) < 64 }
        val codeRows = rowsWhere(black)
        val codeColumns = columnsWhere(black)
        val caption = rowsWhere { Color.red(it) in 120..170 && Math.abs(Color.red(it) - Color.blue(it)) < 12 && Color.green(it) in 120..170 }
        // the code is square, and the white margin below it, down to the caption, is as wide as the one above it
        assertEquals(codeColumns.last() - codeColumns.first(), codeRows.last() - codeRows.first())
        val above = codeRows.first() - 162
        val below = caption.first() - 1 - codeRows.last()
        assertTrue("white above the code $above, below it $below", below >= above)
    }
}
