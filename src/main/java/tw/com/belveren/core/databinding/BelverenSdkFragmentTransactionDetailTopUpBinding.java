/*
 * Declares the data-binding contract for the top-up transaction detail layout. It holds the
 * layout's id-bearing containers and text views, plus the bound model and presenter, and offers
 * static factories that inflate or bind that layout. Subclasses must implement setModel and
 * setPresenter, and the getters return the protected fields that the Impl setters write. The
 * current factory overloads go through JniLib1708582744, while the deprecated overloads call
 * ViewDataBinding directly with an explicit binding component.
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

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.model.TransactionDetailTopUpModel;
import tw.com.belveren.core.transactionhistory.presenter.TransactionDetailTopUpPresenter;

public abstract class BelverenSdkFragmentTransactionDetailTopUpBinding extends ViewDataBinding {
  /**
   * Views that carry ids but no binding expressions; the Impl passes them in from fixed slots of
   * its mapped bindings array.
   */
  @NonNull
  public final LinearLayout layBalance;

  @NonNull
  public final LinearLayout layRemark;

  @NonNull
  public final LinearLayout layRevokeTopUp;

  @NonNull
  public final TextView tvTopUpAmountTitle;

  @NonNull
  public final TextView tvTopUpBalanceTitle;

  @NonNull
  public final TextView tvTopUpChannelTitle;

  @NonNull
  public final TextView tvTopUpTypeTitle;

  @NonNull
  public final TextView tvTradeNoTitle;

  @NonNull
  public final TextView tvTransactionDateTitle;

  @NonNull
  public final TextView tvTransactionStatusTitle;

  @NonNull
  public final TextView tvTransactionTypeTitle;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtRemark;

  /**
   * Written by the Impl's setModel before it marks the model dirty, then read by getModel and by
   * the binding pass.
   */
  @Bindable
  protected TransactionDetailTopUpModel mModel;

  @Bindable
  protected TransactionDetailTopUpPresenter mPresenter;

  protected BelverenSdkFragmentTransactionDetailTopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layBalance, LinearLayout layRemark,
      LinearLayout layRevokeTopUp, TextView tvTopUpAmountTitle, TextView tvTopUpBalanceTitle,
      TextView tvTopUpChannelTitle, TextView tvTopUpTypeTitle, TextView tvTradeNoTitle,
      TextView tvTransactionDateTitle, TextView tvTransactionStatusTitle,
      TextView tvTransactionTypeTitle, TextView txtBalance, TextView txtRemark) {
    // _localFieldCount tells the base class how many observable slots to track; the Impl passes
    // 12, one per observable model field it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.layBalance = layBalance;
    this.layRemark = layRemark;
    this.layRevokeTopUp = layRevokeTopUp;
    this.tvTopUpAmountTitle = tvTopUpAmountTitle;
    this.tvTopUpBalanceTitle = tvTopUpBalanceTitle;
    this.tvTopUpChannelTitle = tvTopUpChannelTitle;
    this.tvTopUpTypeTitle = tvTopUpTypeTitle;
    this.tvTradeNoTitle = tvTradeNoTitle;
    this.tvTransactionDateTitle = tvTransactionDateTitle;
    this.tvTransactionStatusTitle = tvTransactionStatusTitle;
    this.tvTransactionTypeTitle = tvTransactionTypeTitle;
    this.txtBalance = txtBalance;
    this.txtRemark = txtRemark;
  }

  /**
   * Implementations must store the model and schedule a rebind so the views pick up the new
   * values.
   */
  public abstract void setModel(@Nullable TransactionDetailTopUpModel model);

  @Nullable
  public TransactionDetailTopUpModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(
      @Nullable TransactionDetailTopUpPresenter presenter);

  @Nullable
  public TransactionDetailTopUpPresenter getPresenter() {
    return mPresenter;
  }

  // implemented in native code
  @NonNull
  public static BelverenSdkFragmentTransactionDetailTopUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of JniLib1708582744.cL for these arguments is cast to this binding type; any
    // other type fails the cast at runtime.
    return (BelverenSdkFragmentTransactionDetailTopUpBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 3077);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentTransactionDetailTopUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.belveren_sdk_fragment_transaction_detail_top_up through ViewDataBinding
    // with the given component; the layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<BelverenSdkFragmentTransactionDetailTopUpBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_top_up, root, attachToRoot, component);
  }

  // implemented in native code
  @NonNull
  public static BelverenSdkFragmentTransactionDetailTopUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return (BelverenSdkFragmentTransactionDetailTopUpBinding) JniLib1708582744.cL(inflater, 3076);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentTransactionDetailTopUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with no parent (root null, attachToRoot false), so the returned root view is
    // not attached anywhere.
    return ViewDataBinding.<BelverenSdkFragmentTransactionDetailTopUpBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_top_up, null, false, component);
  }

  // implemented in native code
  public static BelverenSdkFragmentTransactionDetailTopUpBinding bind(@NonNull View view) {
    return (BelverenSdkFragmentTransactionDetailTopUpBinding) JniLib1708582744.cL(view, 3075);
  }

  @Deprecated
  public static BelverenSdkFragmentTransactionDetailTopUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated through ViewDataBinding.bind; the cast holds only if
    // that view came from this layout.
    return (BelverenSdkFragmentTransactionDetailTopUpBinding)bind(component, view, R.layout.belveren_sdk_fragment_transaction_detail_top_up);
  }
}
