/*
 * Declares typed handles for the eleven TextViews of the fragment_transaction_detail_salary
 * layout, a bindable slot for a TransactionDetailSalaryViewModel, and static factories that
 * inflate or bind that layout. All view fields are final and are set once by the protected
 * constructor. The overloads without a component fetch DataBindingUtil's default component and
 * forward it, so every path reaches ViewDataBinding.inflateInternal or bind with this single
 * layout id.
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

public abstract class FragmentTransactionDetailSalaryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAgencyPaymentAccount;

  @NonNull
  public final android.widget.TextView tvAgencyPaymentAmount;

  @NonNull
  public final android.widget.TextView tvAgencyPaymentOrgName;

  @NonNull
  public final android.widget.TextView tvAgencyPaymentRemark;

  @NonNull
  public final android.widget.TextView tvAgencyPaymentUBN;

  @NonNull
  public final android.widget.TextView tvBelveRenBalance;

  @NonNull
  public final android.widget.TextView tvTradeNo;

  @NonNull
  public final android.widget.TextView tvTransactionDate;

  @NonNull
  public final android.widget.TextView tvTransactionInAccount;

  @NonNull
  public final android.widget.TextView tvTransactionInAccountName;

  @NonNull
  public final android.widget.TextView tvTransactionTypeName;

  /**
   * Backing field read by getViewModel. Only the abstract setViewModel is declared to change it
   * here.
   */
  @Bindable
  protected tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The eleven views must arrive in parameter
   * order, because each is stored into the field of the same name.
   */
  protected FragmentTransactionDetailSalaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAgencyPaymentAccount,
      android.widget.TextView tvAgencyPaymentAmount,
      android.widget.TextView tvAgencyPaymentOrgName,
      android.widget.TextView tvAgencyPaymentRemark,
      android.widget.TextView tvAgencyPaymentUBN,
      android.widget.TextView tvBelveRenBalance,
      android.widget.TextView tvTradeNo,
      android.widget.TextView tvTransactionDate,
      android.widget.TextView tvTransactionInAccount,
      android.widget.TextView tvTransactionInAccountName,
      android.widget.TextView tvTransactionTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgencyPaymentAccount = tvAgencyPaymentAccount;
    this.tvAgencyPaymentAmount = tvAgencyPaymentAmount;
    this.tvAgencyPaymentOrgName = tvAgencyPaymentOrgName;
    this.tvAgencyPaymentRemark = tvAgencyPaymentRemark;
    this.tvAgencyPaymentUBN = tvAgencyPaymentUBN;
    this.tvBelveRenBalance = tvBelveRenBalance;
    this.tvTradeNo = tvTradeNo;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionInAccount = tvTransactionInAccount;
    this.tvTransactionInAccountName = tvTransactionInAccountName;
    this.tvTransactionTypeName = tvTransactionTypeName;
  }

  /**
   * Abstract: the concrete binding decides how a new view model reaches the views. getViewModel
   * only returns the stored field.
   */
  public abstract void setViewModel(@Nullable tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel viewModel);

  @Nullable
  public tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTransactionDetailSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and with attachToRoot true it also receives the inflated
    // view.
    return ViewDataBinding.<FragmentTransactionDetailSalaryBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_salary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionDetailSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach inflate the layout on its own, without parent layout parameters.
    return ViewDataBinding.<FragmentTransactionDetailSalaryBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_salary, null, false, component);
  }

  public static FragmentTransactionDetailSalaryBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionDetailSalaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from the fragment_transaction_detail_salary layout.
    return (FragmentTransactionDetailSalaryBinding)bind(component, view, R.layout.fragment_transaction_detail_salary);
  }
}
