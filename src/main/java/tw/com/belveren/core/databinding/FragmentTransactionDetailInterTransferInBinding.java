/*
 * Declares typed handles for the views of the fragment_transaction_detail_inter_transfer_in
 * layout, a bindable model slot, and static factories that inflate or bind that layout. The nine
 * title TextViews are final and are filled only by the protected constructor, in the order its
 * parameters list them. Every inflate and bind overload that takes no component fetches
 * DataBindingUtil's default component and forwards it. Each call then reaches
 * ViewDataBinding.inflateInternal or bind with this one layout id.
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

public abstract class FragmentTransactionDetailInterTransferInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRemarkTitle;

  @NonNull
  public final android.widget.TextView tvTradeNoTitle;

  @NonNull
  public final android.widget.TextView tvTransactionDateTitle;

  @NonNull
  public final android.widget.TextView tvTransactionStatusTitle;

  @NonNull
  public final android.widget.TextView tvTransactionTypeTitle;

  @NonNull
  public final android.widget.TextView tvTransferAmountTitle;

  @NonNull
  public final android.widget.TextView tvTransferChargeFeeTitle;

  @NonNull
  public final android.widget.TextView tvTransferInTitle;

  @NonNull
  public final android.widget.TextView tvTransferOutTitle;

  /**
   * Unlike the title views, this field and the view fields after it are not final and are not
   * assigned anywhere in this class.
   */
  @NonNull
  public android.widget.ScrollView rootScrollView;

  @NonNull
  public android.widget.TextView tvTransactionType;

  @NonNull
  public android.widget.RelativeLayout remarkLayout;

  @NonNull
  public android.widget.TextView tvRemark;

  @NonNull
  public android.widget.TextView tvTransactionStatus;

  @NonNull
  public android.widget.TextView tvTransactionDate;

  @NonNull
  public android.widget.TextView tvInAccount;

  @NonNull
  public android.widget.TextView tvOutAccount;

  @NonNull
  public android.widget.TextView tvTransferAmount;

  @NonNull
  public android.widget.TextView tvChargeFee;

  @NonNull
  public android.widget.TextView tvTradeNo;

  @NonNull
  public android.view.View remarkDivider;

  /**
   * Backing field for getModel. Only the abstract setModel is declared to change it here.
   */
  @Bindable
  protected tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracked-field slots from
   * it. The views must arrive in the same order as the parameters, because each one is stored into
   * the field of the same name.
   */
  protected FragmentTransactionDetailInterTransferInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRemarkTitle,
      android.widget.TextView tvTradeNoTitle,
      android.widget.TextView tvTransactionDateTitle,
      android.widget.TextView tvTransactionStatusTitle,
      android.widget.TextView tvTransactionTypeTitle,
      android.widget.TextView tvTransferAmountTitle,
      android.widget.TextView tvTransferChargeFeeTitle,
      android.widget.TextView tvTransferInTitle,
      android.widget.TextView tvTransferOutTitle) {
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
   * Abstract: the concrete binding decides how storing a model affects the views. getModel only
   * reads mModel back.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel model);

  @Nullable
  public tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTransactionDetailInterTransferInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailInterTransferInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view
    // as a child.
    return ViewDataBinding.<FragmentTransactionDetailInterTransferInBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_inter_transfer_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionDetailInterTransferInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailInterTransferInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout on its own, with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentTransactionDetailInterTransferInBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_inter_transfer_in, null, false, component);
  }

  public static FragmentTransactionDetailInterTransferInBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionDetailInterTransferInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from this layout id.
    return (FragmentTransactionDetailInterTransferInBinding)bind(component, view, R.layout.fragment_transaction_detail_inter_transfer_in);
  }
}
