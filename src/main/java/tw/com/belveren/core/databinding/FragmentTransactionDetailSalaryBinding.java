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
  @Bindable
  protected tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel mViewModel;

  protected FragmentTransactionDetailSalaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel viewModel);

  @Nullable
  public tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTransactionDetailSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionDetailSalaryBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_salary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionDetailSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionDetailSalaryBinding>inflateInternal(inflater, R.layout.fragment_transaction_detail_salary, null, false, component);
  }

  public static FragmentTransactionDetailSalaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionDetailSalaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransactionDetailSalaryBinding)bind(component, view, R.layout.fragment_transaction_detail_salary);
  }
}
