/*
 * Shows one payment method row and serves as a two-way data binding target. Setting
 * paymentMethodModel updates the binding and the text and icon views, then fires the listener that
 * data binding registers through setPaymentMethodModelListener, so getPaymentMethodModel can read
 * the new value back. Equal values return early, so binding the same model again raises no change
 * and cannot loop.
 */
package tw.com.belveren.core.payment.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.InverseBindingListener
import tw.com.belveren.core.api.res.model.ResPreSubscribe
import tw.com.belveren.core.databinding.LayoutPaymentSelectViewBinding
import tw.com.belveren.core.ui.model.PaymentMethodModel

/**
 * The payment method a checkout will use, shown as one row (icon, name, detail); data binding keeps
 * it in step with the page's choice.
 */
class PaymentSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LayoutPaymentSelectViewBinding = LayoutPaymentSelectViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by data binding. Until it is registered, changes notify no one.
     */
    internal var listener: InverseBindingListener? = null

    var paymentMethodModel: PaymentMethodModel? = null
        set(value) {
            // Uses the model's equals; an equal value skips both the views and the listener.
            if (field == value) return
            field = value
            binding.paymentMethodModel = value
            // A null model keeps the old texts and icon on screen but still notifies the listener.
            value?.let {
                binding.tvPaymentName.text = it.name
                binding.tvDesc.text = it.desc
                // An icon id of 0 or below keeps the previous image.
                if (it.iconResId > 0) binding.icon.setImageResource(it.iconResId)
            }
            listener?.onChange()
        }
}

fun getPaymentMethodModel(view: PaymentSelectView): PaymentMethodModel? = view.paymentMethodModel

fun setPaymentMethodModelListener(view: PaymentSelectView, listener: InverseBindingListener?) {
    view.listener = listener
}

/** Shows the chosen method once the subscription to pay is known. */
fun setPaymentMethod(view: PaymentSelectView, resPreSubscribe: ResPreSubscribe?, paymentMethodModel: PaymentMethodModel?) {
    // Until the subscription response arrives, the given model is ignored and the row keeps its
    // current value.
    if (resPreSubscribe != null) view.paymentMethodModel = paymentMethodModel
}
