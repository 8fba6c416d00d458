/*
 * Abstract data-binding class for the fragment_transaction_detail_inter_transfer_out layout. It
 * holds the nine title TextViews passed in by a concrete subclass, keeps the bindable model in
 * mModel, and leaves setModel to that subclass. The static inflate and bind overloads create an
 * instance from a LayoutInflater or from an already inflated view, using DataBindingUtil's default
 * component unless a component is given.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel;

public abstract class FragmentTransactionDetailInterTransferOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvTradeNoTitle;

  @NonNull
  public final TextView tvTransactionDateTitle;

  @NonNull
  public final TextView tvTransactionStatusTitle;

  @NonNull
  public final TextView tvTransactionTypeTitle;

  @NonNull
  public final TextView tvTransferAmountTitle;

  @NonNull
  public final TextView tvTransferChargeFeeTitle;

  @NonNull
  public final TextView tvTransferInTitle;

  @NonNull
  public final TextView tvTransferOutTitle;

  @Bindable
  protected TransactionDetailInterTransferModel mModel;

  /**
   * The subclass passes the number of observable slots and the title views already found in the
   * layout. The base constructor receives the component, the root and that count.
   */
  protected FragmentTransactionDetailInterTransferOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRemarkTitle, TextView tvTradeNoTitle,
      TextView tvTransactionDateTitle, TextView tvTransactionStatusTitle,
      TextView tvTransactionTypeTitle, TextView tvTransferAmountTitle,
      TextView tvTransferChargeFeeTitle, TextView tvTransferInTitle, TextView tvTransferOutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTradeNoTitle = tvTradeNoTitle;
    this.tvTransactionDateTitle = tvTransactionDateTitle;
    this.tvTransactionStatusTitle = tvTransactionStatusTitle;
    this.tvTransactionTypeTitle = tvTransactionTypeTitle;
    this.tvTransferAmountTitle = tvTransferAmountTitle;
    this.tvTransferChargeFeeTitle = tvTransferChargeFeeTitle;
    this.tvTransferInTitle = tvTransferInTitle;
    this.tvTransferOutTitle = tvTransferOutTitle;
  }

  /**
   * Implemented by the concrete binding. getModel returns whatever is held in mModel, which is
   * null until a model is stored.
   */
  public abstract void setModel(@Nullable TransactionDetailInterTransferModel model);

  @Nullable
  public TransactionDetailInterTransferModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTransactionDetailInterTransferOutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. As with LayoutInflater, attachToRoot true adds the new view to
    // root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailInterTransferOutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentTransactionDetailInterTransferOutBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_inter_transfer_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionDetailInterTransferOutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the new view is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailInterTransferOutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionDetailInterTransferOutBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_inter_transfer_out, null, false, component);
  }

  @NonNull
  public static FragmentTransactionDetailInterTransferOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailInterTransferOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps an already inflated view of this layout to its binding. The cast assumes the view came
    // from fragment_transaction_detail_inter_transfer_out.
    return (FragmentTransactionDetailInterTransferOutBinding)bind(component, view, R.layout.fragment_transaction_detail_inter_transfer_out);
  }
}
