/*
 * Declares the abstract binding for a refund row of a transaction detail list: it holds the six
 * views a concrete subclass extracts from the layout, plus the bindable model, and offers static
 * ways to inflate or bind that layout. The deprecated overloads go through ViewDataBinding with
 * the layout id and an explicit component. The remaining bind and inflate overloads hand their
 * arguments to JniLib1708582744.cL and cast whatever it returns.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundItemModel;

public abstract class BelverenSdkListItemTransactionDetailRefundBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRefundAmountTitle;
    @NonNull
    public final TextView tvRemarkTitle;
    @NonNull
    public final TextView tvRefundDate;
    @NonNull
    public final TextView tvReturnBonusTitle;
    @NonNull
    public final RelativeLayout rlListItemRoot;
    @NonNull
    public final TextView tvReturnBonusDate;

    @Bindable
    protected TransactionDetailRefundItemModel mModel;

    /**
     * Subclasses must pass the views in this parameter order, root first and then the TextViews,
     * which is not the field declaration order; the int is the number of observables the subclass
     * tracks.
     */
    protected BelverenSdkListItemTransactionDetailRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlListItemRoot, TextView tvRefundAmountTitle,
            TextView tvRefundDate, TextView tvRemarkTitle, TextView tvReturnBonusDate, TextView tvReturnBonusTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlListItemRoot = rlListItemRoot;
        this.tvRefundAmountTitle = tvRefundAmountTitle;
        this.tvRefundDate = tvRefundDate;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvReturnBonusDate = tvReturnBonusDate;
        this.tvReturnBonusTitle = tvReturnBonusTitle;
    }

    /**
     * Left to the concrete binding, which has to store the model in mModel and request a rebind
     * for getModel and the views to reflect it.
     */
    public abstract void setModel(@Nullable TransactionDetailRefundItemModel Model);

    @Nullable
    public TransactionDetailRefundItemModel getModel() {
        return mModel;
    }

    @Deprecated
    @NonNull
    public static BelverenSdkListItemTransactionDetailRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BelverenSdkListItemTransactionDetailRefundBinding>inflateInternal(inflater, R.layout.belveren_sdk_list_item_transaction_detail_refund, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BelverenSdkListItemTransactionDetailRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BelverenSdkListItemTransactionDetailRefundBinding>inflateInternal(inflater, R.layout.belveren_sdk_list_item_transaction_detail_refund, null, false, component);
    }
    @Deprecated
    @NonNull
    public static BelverenSdkListItemTransactionDetailRefundBinding bind(@NonNull View view, @Nullable Object component) {
        return (BelverenSdkListItemTransactionDetailRefundBinding) bind(component, view, R.layout.belveren_sdk_list_item_transaction_detail_refund);
    }
    public static BelverenSdkListItemTransactionDetailRefundBinding bind(View view) {
        // Same shape as the deprecated bind but without a component; the result is cast to this
        // type, so any other returned object throws ClassCastException here.
        return (BelverenSdkListItemTransactionDetailRefundBinding) JniLib1708582744.cL(view, 3187);
    }
    /**
     * Each native-backed overload passes its own integer argument unchanged to cL along with the
     * caller's arguments.
     */
    public static BelverenSdkListItemTransactionDetailRefundBinding inflate(LayoutInflater inflater) {
        return (BelverenSdkListItemTransactionDetailRefundBinding) JniLib1708582744.cL(inflater, 3188);
    }
    public static BelverenSdkListItemTransactionDetailRefundBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        return (BelverenSdkListItemTransactionDetailRefundBinding) JniLib1708582744.cL(inflater, viewGroup, z, 3189);
    }
}
