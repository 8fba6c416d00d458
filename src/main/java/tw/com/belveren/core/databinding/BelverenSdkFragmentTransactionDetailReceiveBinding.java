/*
 * Binds the transaction-detail "receive" layout to typed view references, plus a presenter and a
 * model that the layout's binding expressions can read. The constructor takes every child view
 * already resolved and stores each in a final field, so callers use these fields instead of
 * looking views up. The non-deprecated bind and inflate factories hand their arguments to
 * JniLib1708582744.cL and cast the result to this type. The deprecated factories go straight
 * through ViewDataBinding using the layout resource id.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.model.TransactionDetailReceiveModel;
import tw.com.belveren.core.transactionhistory.presenter.TransactionDetailReceivePresenter;

/**
 * Abstract because setPresenter and setModel have no body here; a concrete subclass supplies them.
 */
public abstract class BelverenSdkFragmentTransactionDetailReceiveBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llListItem;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvAppropriationDateTitle;
    @NonNull
    public final TextView tvCustomerNameTitle;
    @NonNull
    public final TextView tvDiscountBonusTitle;
    @NonNull
    public final TextView tvEscrowStatusTitle;
    @NonNull
    public final TextView tvPaymentTypeTitle;
    @NonNull
    public final TextView tvReceiveAmountTitle;
    @NonNull
    public final TextView tvReceiveFeeTitle;
    @NonNull
    public final TextView tvTradeAmountTitle;
    @NonNull
    public final TextView tvTradeNoTitle;
    @NonNull
    public final TextView tvTransactionDateTitle;
    @NonNull
    public final TextView tvTransactionStatusTitle;
    @NonNull
    public final TextView tvTransactionTypeTitle;
    @Bindable
    protected TransactionDetailReceivePresenter mPresenter;
    @Bindable
    protected TransactionDetailReceiveModel mModel;

    /**
     * _localFieldCount goes to the ViewDataBinding constructor unchanged, and each view is
     * assigned once to its final field, so no field can be replaced later.
     */
    protected BelverenSdkFragmentTransactionDetailReceiveBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llListItem, RecyclerView rvList, TextView tvAppropriationDateTitle,
            TextView tvCustomerNameTitle, TextView tvDiscountBonusTitle, TextView tvEscrowStatusTitle,
            TextView tvPaymentTypeTitle, TextView tvReceiveAmountTitle, TextView tvReceiveFeeTitle,
            TextView tvTradeAmountTitle, TextView tvTradeNoTitle, TextView tvTransactionDateTitle,
            TextView tvTransactionStatusTitle, TextView tvTransactionTypeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llListItem = llListItem;
        this.rvList = rvList;
        this.tvAppropriationDateTitle = tvAppropriationDateTitle;
        this.tvCustomerNameTitle = tvCustomerNameTitle;
        this.tvDiscountBonusTitle = tvDiscountBonusTitle;
        this.tvEscrowStatusTitle = tvEscrowStatusTitle;
        this.tvPaymentTypeTitle = tvPaymentTypeTitle;
        this.tvReceiveAmountTitle = tvReceiveAmountTitle;
        this.tvReceiveFeeTitle = tvReceiveFeeTitle;
        this.tvTradeAmountTitle = tvTradeAmountTitle;
        this.tvTradeNoTitle = tvTradeNoTitle;
        this.tvTransactionDateTitle = tvTransactionDateTitle;
        this.tvTransactionStatusTitle = tvTransactionStatusTitle;
        this.tvTransactionTypeTitle = tvTransactionTypeTitle;
    }

    /**
     * Declared without a body, so what it stores and whether it triggers a rebind depend on the
     * subclass.
     */
    public abstract void setPresenter(@Nullable TransactionDetailReceivePresenter presenter);

    @Nullable
    public TransactionDetailReceivePresenter getPresenter() {
        // Returns whatever mPresenter holds, which may be null because the setter accepts null.
        return mPresenter;
    }

    public abstract void setModel(@Nullable TransactionDetailReceiveModel model);

    @Nullable
    public TransactionDetailReceiveModel getModel() {
        return mModel;
    }

    @NonNull
    public static BelverenSdkFragmentTransactionDetailReceiveBinding bind(@NonNull View view) {
        // Each factory passes its own distinct integer as the last argument, with 3066 here and
        // 3067 and 3068 below, and the cast throws ClassCastException if the returned object is
        // not this binding type.
        return (BelverenSdkFragmentTransactionDetailReceiveBinding) JniLib1708582744.cL(view, 3066);
    }

    @NonNull
    public static BelverenSdkFragmentTransactionDetailReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return (BelverenSdkFragmentTransactionDetailReceiveBinding) JniLib1708582744.cL(inflater, 3067);
    }

    @NonNull
    public static BelverenSdkFragmentTransactionDetailReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the inflater, root and attachToRoot arguments in the same order as the public
        // signature.
        return (BelverenSdkFragmentTransactionDetailReceiveBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 3068);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentTransactionDetailReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only guides
        // layout parameters.
        return ViewDataBinding.<BelverenSdkFragmentTransactionDetailReceiveBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_receive, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentTransactionDetailReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the new view is not attached to any parent.
        return ViewDataBinding.<BelverenSdkFragmentTransactionDetailReceiveBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_receive, null, false, component);
    }

    @NonNull
    @Deprecated
    public static BelverenSdkFragmentTransactionDetailReceiveBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind, passing component first and this layout's id
        // so the view is bound as this layout.
        return (BelverenSdkFragmentTransactionDetailReceiveBinding) bind(component, view, R.layout.belveren_sdk_fragment_transaction_detail_receive);
    }
}
