/*
 * Declares the generated binding for the pay-fee transaction detail layout. It holds 14 public
 * view references passed in by a subclass and a bindable TransactionDetailPayFeeViewModel that the
 * subclass sets. Its static inflate and bind methods build an instance for the
 * fragment_transaction_detail_pay_fee layout: the deprecated overloads go through ViewDataBinding
 * with an explicit binding component, and the others return whatever the native call yields, cast
 * to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailPayFeeViewModel;

/**
 * The class is abstract because setViewModel is supplied by a concrete subclass. Callers obtain an
 * instance through the static factories.
 */
public abstract class FragmentTransactionDetailPayFeeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRemark;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final TextView tvBonusAmountTitle;

  @NonNull
  public final TextView tvMerchantNameTitle;

  @NonNull
  public final TextView tvPayAmountTitle;

  @NonNull
  public final TextView tvPayAmountValue;

  @NonNull
  public final TextView tvPayFeeRemark;

  @NonNull
  public final TextView tvPaymentTypeTitle;

  @NonNull
  public final TextView tvRemarkTitle;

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
  protected TransactionDetailPayFeeViewModel mViewModel;

  /**
   * Only stores the views it receives. _localFieldCount tells the base class how many observable
   * fields the subclass will watch.
   */
  protected FragmentTransactionDetailPayFeeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRemark, View lineRemark, TextView tvBonusAmountTitle,
      TextView tvMerchantNameTitle, TextView tvPayAmountTitle, TextView tvPayAmountValue,
      TextView tvPayFeeRemark, TextView tvPaymentTypeTitle, TextView tvRemarkTitle,
      TextView tvTradeAmountTitle, TextView tvTradeNoTitle, TextView tvTransactionDateTitle,
      TextView tvTransactionStatusTitle, TextView tvTransactionTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRemark = imgRemark;
    this.lineRemark = lineRemark;
    this.tvBonusAmountTitle = tvBonusAmountTitle;
    this.tvMerchantNameTitle = tvMerchantNameTitle;
    this.tvPayAmountTitle = tvPayAmountTitle;
    this.tvPayAmountValue = tvPayAmountValue;
    this.tvPayFeeRemark = tvPayFeeRemark;
    this.tvPaymentTypeTitle = tvPaymentTypeTitle;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTradeAmountTitle = tvTradeAmountTitle;
    this.tvTradeNoTitle = tvTradeNoTitle;
    this.tvTransactionDateTitle = tvTransactionDateTitle;
    this.tvTransactionStatusTitle = tvTransactionStatusTitle;
    this.tvTransactionTypeTitle = tvTransactionTypeTitle;
  }

  /**
   * The implementation is expected to store mViewModel and schedule a rebind. Null is allowed by
   * the annotation.
   */
  public abstract void setViewModel(@Nullable TransactionDetailPayFeeViewModel viewModel);

  @Nullable
  public TransactionDetailPayFeeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout by resource id under the given parent, attaching it only when attachToRoot
   * is true, and uses the supplied binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentTransactionDetailPayFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionDetailPayFeeBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_pay_fee, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailPayFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned without being attached to
    // any parent.
    return ViewDataBinding.<FragmentTransactionDetailPayFeeBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_pay_fee, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailPayFeeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, checked against the pay-fee layout id, using the given
    // component.
    return (FragmentTransactionDetailPayFeeBinding)bind(component, view, R.layout.fragment_transaction_detail_pay_fee);
  }

  /**
   * The result is only as correct as the native call's return value, because the cast fails at
   * runtime if that value is not this binding type.
   */
  public static FragmentTransactionDetailPayFeeBinding bind(View view) {
    return (FragmentTransactionDetailPayFeeBinding)JniLib1708582744.cL(view, 2179);
  }

  public static FragmentTransactionDetailPayFeeBinding inflate(LayoutInflater inflater) {
    return (FragmentTransactionDetailPayFeeBinding)JniLib1708582744.cL(inflater, 2180);
  }

  public static FragmentTransactionDetailPayFeeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is boxed with Boolean.valueOf because the native call takes object
    // arguments.
    return (FragmentTransactionDetailPayFeeBinding)JniLib1708582744.cL(inflater, parent, Boolean.valueOf(attachToParent), 2181);
  }
}
