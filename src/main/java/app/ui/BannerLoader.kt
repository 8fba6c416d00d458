/*
 * Home screen. It builds a RecyclerView in code over a HomeAdapter, places it in the base screen's
 * container, and wires the toolbar through setupViews. Network callbacks record in flags which
 * requests have answered and ask for a redraw through reloadContent. A pending payment payload
 * waits in bridge until clearBridge drops it. The companion lets helpers reach the private dialog
 * and start activities with this screen as the context.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

/**
 * The shell's home screen after log-in (missing from the first commit; written from its callers): the store's
 * home list (HomeAdapter) in the base screen's content, its scroll reported to LastVisibleItemListener, and
 * the dialog its callbacks show errors in.
 */
class BannerLoader : BaseActivity2() {
    /**
     * A single adapter serves the screen's whole life; reloadContent only tells it to redraw.
     */
    val promoLoader: HomeAdapter = HomeAdapter()
    private val dialog: Dialog by lazy { Dialog(this) }

    /** A payment page's payload waiting to be handed back to its page (dropped at log-out). */
    var bridge: BridgeType? = null

    fun clearBridge() {
        bridge = null
    }

    /** Which of the home's requests have answered (NewsListCallback2 marks [1], the news list). */
    private val flags = BooleanArray(2)

    /**
     * The screen's own array is returned, not a copy, so callers write the flags straight into
     * this screen's state.
     */
    fun getFlags(): BooleanArray = flags

    /** Shows the list again after an answer. */
    fun reloadContent() = promoLoader.notifyDataSetChanged()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = promoLoader
        list.addOnScrollListener(LastVisibleItemListener(this))
        // The new list has no parent yet, so setContentLayout appends it to the container.
        // BaseActivity2.onCreate does not call setupViews, so it is called explicitly here.
        setContentLayout(list)
        setupViews(savedInstanceState)
    }

    /** What a web page hands the home screen back (payment pages); the Parcelable forms go through intents. */
    sealed class BridgeType : Parcelable {
        /**
         * No file descriptors are written, so both forms report 0.
         */
        override fun describeContents() = 0

        class PAYMENT(
            val arg1: String?, val arg2: String?, val arg3: String?, val arg4: String?,
            val arg5: String?, val arg6: String?, val arg7: String?,
        ) : BridgeType() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Seven strings, null allowed, are written in order arg1 to arg7.
                // PaymentParcelCreator must read them back in that same order.
                for (value in arrayOf(arg1, arg2, arg3, arg4, arg5, arg6, arg7)) dest.writeString(value)
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<PAYMENT> = PaymentParcelCreator()
            }
        }

        class PAYMENT_WEB(val arg1: String?, val arg2: String?) : BridgeType() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Two strings are written in the order arg1, arg2, which PaymentWebCreator must
                // follow when it reads them.
                dest.writeString(arg1)
                dest.writeString(arg2)
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<PAYMENT_WEB?> = PaymentWebCreator()
            }
        }
    }

    companion object {
        @JvmStatic fun dialogOf(loader: BannerLoader): Dialog = loader.dialog
        /**
         * Any intent is started with this screen as the launching context.
         */
        @JvmStatic fun dispatchIntent(loader: BannerLoader, intent: Intent) = loader.startActivity(intent)
    }
}
