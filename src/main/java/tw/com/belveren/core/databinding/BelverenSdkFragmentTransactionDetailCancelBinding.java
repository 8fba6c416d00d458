/*
 * Exposes the views of the belveren_sdk_fragment_transaction_detail_cancel layout as final fields
 * and holds the nullable TransactionDetailCancelModel that the layout's expressions read. A caller
 * gets an instance from inflate, which builds a new view tree from the layout, or from bind, which
 * wraps a tree that is already inflated. Both paths go through ViewDataBinding, which returns a
 * concrete subclass that fills every field through the protected constructor. The caller then
 * hands a model to setModel, and the subclass carries the model's values into the views.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;

/**
 * Abstract because setModel and the code that copies model values into the views come from a
 * concrete subclass; this class only fixes the view fields and the model slot.
 */
public abstract class BelverenSdkFragmentTransactionDetailCancelBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the inflated tree, so it refers
   * to the same view for the whole life of the binding and never needs a null check.
   */
  @NonNull
  public final android.widget.LinearLayout llListItem;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvDiscountBonusTitle;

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
  public final android.widget.TextView tvTransactionStatusValue;

  @NonNull
  public final android.widget.TextView tvTransactionTypeTitle;

  @Bindable
  protected tw.com.belveren.core.transactionhistory.model.TransactionDetailCancelModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks for change callbacks;
   * the view arguments are assigned positionally, so they must arrive in the same order as the
   * field list.
   */
  protected BelverenSdkFragmentTransactionDetailCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llListItem,
      androidx.recyclerview.widget.RecyclerView rvList,
      android.widget.TextView tvDiscountBonusTitle,
      android.widget.TextView tvMerchantNameTitle,
      android.widget.TextView tvPayAmountTitle,
      android.widget.TextView tvPayAmountValue,
      android.widget.TextView tvPaymentTypeTitle,
      android.widget.TextView tvTradeAmountTitle,
      android.widget.TextView tvTradeNoTitle,
      android.widget.TextView tvTransactionDateTitle,
      android.widget.TextView tvTransactionStatusTitle,
      android.widget.TextView tvTransactionStatusValue,
      android.widget.TextView tvTransactionTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llListItem = llListItem;
    this.rvList = rvList;
    this.tvDiscountBonusTitle = tvDiscountBonusTitle;
    this.tvMerchantNameTitle = tvMerchantNameTitle;
    this.tvPayAmountTitle = tvPayAmountTitle;
    this.tvPayAmountValue = tvPayAmountValue;
    this.tvPaymentTypeTitle = tvPaymentTypeTitle;
    this.tvTradeAmountTitle = tvTradeAmountTitle;
    this.tvTradeNoTitle = tvTradeNoTitle;
    this.tvTransactionDateTitle = tvTransactionDateTitle;
    this.tvTransactionStatusTitle = tvTransactionStatusTitle;
    this.tvTransactionStatusValue = tvTransactionStatusValue;
    this.tvTransactionTypeTitle = tvTransactionTypeTitle;
  }

  /**
   * Abstract so each concrete binding decides how a new model reaches the views; null is accepted.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailCancelModel model);

  /**
   * Returns null until setModel has been called with a non-null model, and again after null is
   * set.
   */
  @Nullable
  public tw.com.belveren.core.transactionhistory.model.TransactionDetailCancelModel getModel() {
    return mModel;
  }

  /**
   * Uses DataBindingUtil's default component, so binding adapters resolve as they do for any other
   * data-bound layout; with attachToRoot false, root only supplies layout parameters and the
   * caller adds the view itself.
   */
  @NonNull
  public static BelverenSdkFragmentTransactionDetailCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the overloads without a component call it with the default one, and
   * inflateInternal inflates this layout id and returns the binding mapped to it.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkFragmentTransactionDetailCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentTransactionDetailCancelBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_cancel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static BelverenSdkFragmentTransactionDetailCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentTransactionDetailCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentTransactionDetailCancelBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_cancel, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the two-argument form holds only if
   * the view really came from belveren_sdk_fragment_transaction_detail_cancel.
   */
  public static BelverenSdkFragmentTransactionDetailCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentTransactionDetailCancelBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkFragmentTransactionDetailCancelBinding)bind(component, view, R.layout.belveren_sdk_fragment_transaction_detail_cancel);
  }
}
