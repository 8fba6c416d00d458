/*
 * Declares the binding for the transaction-detail payment layout: it holds the views that have ids
 * and a TransactionDetailPaymentModel variable, and offers static inflate and bind factories.
 * Every factory goes through the data-binding library with the payment layout's id and casts the
 * result to this type. The object returned is therefore the concrete subclass the library creates
 * for that layout, and that subclass implements setModel.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.model.TransactionDetailPaymentModel;

public abstract class BelverenSdkFragmentTransactionDetailPaymentBinding extends ViewDataBinding {

    // views
    
    @NonNull
    public final android.widget.TextView tvDiscountBonusTitle;
    @NonNull
    public final android.widget.TextView tvFeedbackBonusTitle;
    @NonNull
    public final android.widget.TextView tvMerchantNameTitle;
    @NonNull
    public final android.widget.TextView tvPayAmountTitle;
    @NonNull
    public final android.widget.TextView tvPayAmountValue;
    @NonNull
    public final android.widget.TextView tvPaymentTypeTitle;
    @NonNull
    public final android.widget.TextView tvTradeAmountTitle;
    @NonNull
    public final android.widget.TextView tvTradeNoTitle;
    @NonNull
    public final android.widget.TextView tvTransactionDateTitle;
    @NonNull
    public final android.widget.TextView tvTransactionStatusTitle;
    @NonNull
    public final android.widget.TextView tvTransactionTypeTitle;
    // variables
    @Bindable
    protected TransactionDetailPaymentModel mModel;

    protected BelverenSdkFragmentTransactionDetailPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDiscountBonusTitle
        , android.widget.TextView tvFeedbackBonusTitle
        , android.widget.TextView tvMerchantNameTitle
        , android.widget.TextView tvPayAmountTitle
        , android.widget.TextView tvPayAmountValue
        , android.widget.TextView tvPaymentTypeTitle
        , android.widget.TextView tvTradeAmountTitle
        , android.widget.TextView tvTradeNoTitle
        , android.widget.TextView tvTransactionDateTitle
        , android.widget.TextView tvTransactionStatusTitle
        , android.widget.TextView tvTransactionTypeTitle
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDiscountBonusTitle = tvDiscountBonusTitle;
        this.tvFeedbackBonusTitle = tvFeedbackBonusTitle;
        this.tvMerchantNameTitle = tvMerchantNameTitle;
        this.tvPayAmountTitle = tvPayAmountTitle;
        this.tvPayAmountValue = tvPayAmountValue;
        this.tvPaymentTypeTitle = tvPaymentTypeTitle;
        this.tvTradeAmountTitle = tvTradeAmountTitle;
        this.tvTradeNoTitle = tvTradeNoTitle;
        this.tvTransactionDateTitle = tvTransactionDateTitle;
        this.tvTransactionStatusTitle = tvTransactionStatusTitle;
        this.tvTransactionTypeTitle = tvTransactionTypeTitle;
    }
    public abstract void setModel(@Nullable TransactionDetailPaymentModel Model);
    /**
     * Returns the last model stored, or null before any model has been set.
     */
    @Nullable
    public TransactionDetailPaymentModel getModel() {
        return mModel;
    }

    @NonNull
    public static BelverenSdkFragmentTransactionDetailPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which is null unless one has been
        // installed.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BelverenSdkFragmentTransactionDetailPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the payment layout into root, attaching it only when
        // attachToRoot is true, and returns its binding; the cast relies on that layout producing
        // this class.
        return (BelverenSdkFragmentTransactionDetailPaymentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_payment, root, attachToRoot, component);
    }
    @NonNull
    public static BelverenSdkFragmentTransactionDetailPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and takes no layout params from a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BelverenSdkFragmentTransactionDetailPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag give the same detached result as the overload
        // above.
        return (BelverenSdkFragmentTransactionDetailPaymentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_payment, null, false, component);
    }
    /**
     * Binds a view that was already inflated from belveren_sdk_fragment_transaction_detail_payment,
     * using the default component.
     */
    @NonNull
    public static BelverenSdkFragmentTransactionDetailPaymentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BelverenSdkFragmentTransactionDetailPaymentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the payment layout id so the library builds this layout's binding over the given,
        // already inflated view.
        return (BelverenSdkFragmentTransactionDetailPaymentBinding)bind(component, view, R.layout.belveren_sdk_fragment_transaction_detail_payment);
    }
}
