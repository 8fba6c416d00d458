package tw.com.belveren.core.ui.databinding

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.zxing.WriterException
import java.text.DecimalFormat
import tw.com.belveren.core.R
import tw.com.belveren.core.register.model.AuthIdentityBaseModel
import tw.com.belveren.core.ui.enhanceauthidentity.AnswerQuestionView
import tw.com.belveren.core.ui.event.NoDoubleClickListener
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.HtmlUtil
import tw.com.belveren.core.util.QRCodeUtil
import tw.com.belveren.core.util.convertDpToPixel
import tw.com.belveren.core.util.formatter.MoneyFormatter
import tw.com.belveren.core.util.loadHTML
import tw.com.belveren.core.util.log.Logger

class ViewBindingAdapter {

    companion object {
        private val logger = Logger("ViewBindingAdapter")

        @BindingAdapter("onClick")
        @JvmStatic
        fun setOnClick(view: View, listener: View.OnClickListener?) {
            // Routes the click through noDoubleClick instead of setOnClickListener, so repeated
            // taps are filtered by that extension at its default interval.
            view.noDoubleClick(listener)
        }

        /**
         * Data binding picks this overload only when both onClick and clickInterval are set,
         * because requireAll is true. Binding therefore always passes the attribute value, and the
         * 500L default only applies to direct Kotlin callers.
         */
        @BindingAdapter(value = ["onClick", "clickInterval"],
            requireAll = true)
        @JvmStatic
        fun setOnClick(view: View, listener: View.OnClickListener?, clickInterval: Long = 500L) {
            view.noDoubleClick(listener, clickInterval)
        }

        // Enlarges the view's touch area through the parent's TouchDelegate.
        @BindingAdapter("extraTouchSpace")
        @JvmStatic
        fun setExtraTouchSpace(view: View, extraTouchSpace: Float) {
            // Deferred with post because getHitRect gives the view's bounds in its parent's
            // coordinates only after layout. Before layout it would give an empty rect at the
            // origin.
            view.post {
                val addPixel = extraTouchSpace.convertDpToPixel(view.context).toInt()

                val delegateArea = Rect()
                view.getHitRect(delegateArea)

                // Grows the rect by the same amount on all four sides. For example, a hit rect of
                // (10,10,50,50) with addPixel 24 becomes (-14,-14,74,74).
                delegateArea.top -= addPixel
                delegateArea.bottom += addPixel
                delegateArea.left -= addPixel
                delegateArea.right += addPixel

                (view.parent as? ViewGroup)?.touchDelegate = TouchDelegate(delegateArea, view)
            }
        }

        /**
         * Exposes the view's model setter as the authIdentityBaseModel attribute, passing the
         * model through unchanged.
         */
        @BindingAdapter("authIdentityBaseModel")
        @JvmStatic
        fun AnswerQuestionView.setModel(
            authIdentityBaseModel: AuthIdentityBaseModel
        ) {
            this.setModel(authIdentityBaseModel)
        }

        @BindingAdapter("isSelected")
        @JvmStatic
        fun View.setViewSelected(selected: Boolean) {
            // Drives the selected state, which state-list drawables and color selectors on the
            // view react to.
            isSelected = selected
        }

        @JvmStatic
        @BindingAdapter("imageUrl")
        fun imageUrl(view: AppCompatImageView, url: String?) {
            // A null or empty url leaves whatever image the view already shows; nothing is cleared
            // and no placeholder is set.
            if (!url.isNullOrEmpty()) {
                // Glide ties the request to the lifecycle of the view's context and fills the view
                // asynchronously.
                view.let { Glide.with(it.context).load(url).into(view) }
            }
        }

        /**
         * Same body as imageUrl under another attribute name, so layouts can use either name.
         */
        @JvmStatic
        @BindingAdapter("loadImageUrl")
        fun loadImage(view: AppCompatImageView, url: String?) {
            if (!url.isNullOrEmpty()) {
                view.let { Glide.with(it.context).load(url).into(view) }
            }
        }

        @BindingAdapter("onNoDoubleClick")
        @JvmStatic
        fun noDoubleClick(view: View, listener: (View) -> Unit) {
            // Lets the binding expression be a plain Kotlin lambda instead of a
            // View.OnClickListener. The lambda is wrapped in NoDoubleClickListener and gets the
            // clicked view.
            view.setOnClickListener(NoDoubleClickListener({ clickedView ->
                listener.invoke(clickedView)
            }))
        }

        @JvmStatic
        @BindingAdapter("barcode")
        fun setBarcode(view: ImageView, barcode: String?) {
            // If the value is not blank it cannot be null, so the later barcode!! holds. Inside
            // this branch isBlank is false, so isLoading is passed as false.
            val isBlank = barcode == null || barcode.isBlank()
            if (!isBlank) {
                // view.context must be an Activity, or the cast throws a ClassCastException.
                view.setImageBitmap(
                    QRCodeUtil.BarcodePayment(
                        activity = view.context as Activity,
                        content = barcode!!,
                        isLoading = isBlank
                    )
                )
            } else {
                // Null, empty or whitespace-only content shows the loading barcode drawable in
                // place of a generated image.
                view.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        view.resources, R.drawable.ic_payment_loading_barcode, null
                    )
                )
            }
        }

        @JvmStatic
        @BindingAdapter("qrcode")
        fun setQRCode(view: ImageView, qRCode: String?) {

            val isBlank = qRCode == null || qRCode.isBlank()
            if (!isBlank) {
                // Padding is reset because the blank branch adds 20dp on each side. Without this,
                // a view that first showed the loading icon would keep that inset once real
                // content arrives.
                view.setPadding(0, 0, 0, 0)
                view.setImageBitmap(
                    QRCodeUtil.QRcodeFormatCode(
                        context = view.context as Activity, content = qRCode!!, isLoading = isBlank
                    )
                )
            } else {
                // The loading icon is inset by 20dp on every side, while the generated QR bitmap
                // is drawn edge to edge.
                val margin = 20f.convertDpToPixel(view.context).toInt()
                view.setPadding(margin, margin, margin, margin)
                view.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        view.resources, R.drawable.ic_payment_loading_qrcode, null
                    )
                )
            }
        }

        @JvmStatic
        @BindingAdapter("barcodeWithNoMargin")
        fun setBarcodeNoMargin(view: ImageView, barcode: String?) {
            val isBlank = barcode == null || barcode.isBlank()
            // The extra null check lets Kotlin smart-cast barcode to String, so no !! is needed.
            // Unlike setBarcode, this path needs no Activity.
            if (!isBlank && barcode != null) {
                view.setImageBitmap(
                    QRCodeUtil.BarcodePaymentNoMargin(
                        content = barcode,
                        isLoading = isBlank
                    )
                )
            } else {
                view.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        view.resources, R.drawable.ic_payment_loading_barcode, null
                    )
                )
            }
        }

        @JvmStatic
        @BindingAdapter("qrcodeWithNoLogo")
        @Throws(WriterException::class)
        fun setQRCodeNoLogo(view: ImageView, qRCode: String?) {

            val isBlank = qRCode == null || qRCode.isBlank()
            if (!isBlank && qRCode != null) {
                view.setPadding(0, 0, 0, 0)
                view.setImageBitmap(
                    QRCodeUtil.QRcodeFormatCode(code = qRCode)
                )
            } else {
                view.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        view.resources, R.drawable.ic_payment_loading_qrcode, null
                    )
                )
            }
        }

        @JvmStatic
        @BindingAdapter("invoice")
        fun setInvoice(view: ImageView, invoice: String?) {
            // Null or blank input leaves the current image; unlike the barcode adapters, this one
            // sets no loading placeholder.
            if (invoice != null && !invoice.isBlank()) {
                view.setImageBitmap(
                    QRCodeUtil.InvoiceBarcodeFormatCode(
                        activity = view.context as Activity,
                        content = invoice,
                    )
                )
            }
        }

        /**
         * Same rendering as setInvoice, written as an ImageView extension so the view is the
         * receiver and its context is cast to Activity.
         */
        @JvmStatic
        @BindingAdapter("invoice")
        fun ImageView.setCarrier(invoice: String?) {
            if (invoice != null && !invoice.isBlank()) {
                setImageBitmap(
                    QRCodeUtil.InvoiceBarcodeFormatCode(
                        activity = context as Activity,
                        content = invoice,
                    )
                )
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["minuteSecondText"])
        fun setMinuteSecondText(view: TextView, seconds: Long?) {
            // A null value returns early and keeps the previous text.
            if (seconds == null) return
            val numFormat = DecimalFormat("00")
            // Minutes are not wrapped at 60, and "00" pads short values without cutting long ones.
            // For example, 125 gives "02 : 05" and 3725 gives "62 : 05".
            val minuteSecondText =
                "${numFormat.format(seconds / 60)} : ${numFormat.format(seconds % 60)}"
            view.text = minuteSecondText
        }

        @JvmStatic
        @BindingAdapter(
            value = ["isShimmerShown", "shimmerBackground"],
            requireAll = false
        )
        /**
         * This overload is picked when shimmerBackground is a resource id. Because requireAll is
         * false, an unset shimmerBackground arrives as null.
         */
        fun ShimmerFrameLayout.setShimmerShow(
            isShimmerShown: Boolean,
            shimmerBackgroundResId: Int?
        ) {
            if (isShimmerShown) {
                showShimmer(true)
                // Children are hidden only when a background is given; without one, the shimmer
                // runs over the children and their visibility is left as it was.
                shimmerBackgroundResId?.let {
                    background = ResourcesCompat.getDrawable(
                        resources,
                        it,
                        null
                    )
                    showAllChild(false)
                }
            } else {
                hideShimmer()
                // Clearing the background and showing the children again undoes the shown branch.
                // This is skipped when no background id was passed, which matches the shown
                // branch, where nothing was changed.
                shimmerBackgroundResId?.let {
                    background = null
                    showAllChild(true)
                }
            }
        }

        @JvmStatic
        @BindingAdapter(
            value = ["isShimmerShown", "shimmerBackground"],
            requireAll = false
        )
        /**
         * This overload is picked when shimmerBackground is bound to a Drawable. The drawable
         * itself becomes the background.
         */
        fun ShimmerFrameLayout.setShimmerShow(
            isShimmerShown: Boolean,
            shimmerBackgroundRes: Drawable?
        ) {
            if (isShimmerShown) {
                showShimmer(true)
                shimmerBackgroundRes?.let {
                    background = it
                    showAllChild(false)
                }
            } else {
                hideShimmer()
                shimmerBackgroundRes?.let {
                    background = null
                    showAllChild(true)
                }

            }
        }

        private fun ViewGroup.showAllChild(isShown: Boolean) {
            this.children.forEach {
                // Uses INVISIBLE rather than GONE so the children keep their layout space and the
                // frame does not change size while the shimmer runs.
                it.visibility = if (isShown) View.VISIBLE else View.INVISIBLE
            }
        }

        @JvmStatic
        @BindingAdapter("backgroundColorRes")
        fun setBackgroundColorRes(view: View, res: Int) {
            // Only positive ids are applied; 0 or a negative value leaves the background as it
            // was.
            if (res > 0) {
                view.setBackgroundColor(ContextCompat.getColor(view.context, res))
            }
        }

        @JvmStatic
        @BindingAdapter("timestampSecondsDateString")
        fun TextView.setTimestampSecondsDateString(timestampSeconds: Long) {
            // Converts seconds to milliseconds in Long arithmetic, for example 90 to 90000, so
            // large timestamps do not overflow.
            text = DateTimeUtil.getTaipeiDateString(timestampSeconds * 1000)
        }

        @JvmStatic
        @BindingAdapter("currencyAmount")
        fun TextView.setCurrencyAmount(amount: Int) {
            // The Int and Double overloads use separate attribute names, so a layout picks the
            // formatter by the attribute it uses.
            text =
                MoneyFormatter.formatNTDollar(context, amount)
        }

        @JvmStatic
        @BindingAdapter("currencyAmountDouble")
        fun TextView.setCurrencyAmount(amount: Double) {
            text =
                MoneyFormatter.formatNTDollar(context, amount)
        }

        @JvmStatic
        @BindingAdapter("invisibleBoolean")
        fun View.setInvisibleBoolean(visible: Boolean) {
            // INVISIBLE hides the view but keeps its space in the layout, unlike visibleOrGone.
            visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        @JvmStatic
        @BindingAdapter("visibleOrGone")
        fun View.setGoneBoolean(visible: Boolean) {
            // GONE removes the view from layout, so its siblings move into its space.
            visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        @BindingAdapter("htmlTextStringId")
        fun TextView.setHTMLText(htmlTextStringId: Int) {
            // The id must name a string resource; an invalid id such as 0 makes getString throw
            // Resources.NotFoundException.
            val htmlString = resources.getString(htmlTextStringId)
            text = HtmlUtil.fromHtml(htmlString)
        }

        @JvmStatic
        @BindingAdapter("htmlTextString")
        fun TextView.setHTMLText(htmlTextString: String) {
            text = HtmlUtil.fromHtml(htmlTextString)
        }

        @BindingAdapter("htmlTextString")
        @JvmStatic
        fun WebView.setHTMLText(htmlTextString: String?) {
            // Null or blank input keeps the page already loaded instead of loading empty content.
            if (!htmlTextString.isNullOrBlank()) {
                loadHTML(htmlTextString)
            }
        }

        @BindingAdapter("url")
        @JvmStatic
        fun WebView.setUrl(url: String?) {
            if (!url.isNullOrBlank()) {
                // Null or blank input keeps the page already loaded.
                loadUrl(url)
            }
        }

        @BindingAdapter(
            requireAll = true, value = ["bonus", "bonusCash"]
        )
        @JvmStatic
        fun TextView.setBonusAndBonusCash(bonus: Long, bonusAmount: Int) {
            // Both numbers are passed through addComma and inserted into the string resource's
            // format placeholders in the order bonus, then bonusCash. String.format uses the
            // default locale.
            val bonusText = String.format(
                context.getString(R.string.belveren_sdk_payment_bonus),
                AmountUtil.addComma(bonus),
                AmountUtil.addComma(bonusAmount)
            )
            // The result is parsed as HTML, so markup in the string resource is rendered rather
            // than shown as text.
            text = HtmlUtil.fromHtml(bonusText)
        }
    }
}
