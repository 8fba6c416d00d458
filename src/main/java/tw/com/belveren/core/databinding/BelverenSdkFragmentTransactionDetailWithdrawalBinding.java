/*
 * Exposes the five text views of the belveren_sdk_fragment_transaction_detail_withdrawal layout
 * and holds the nullable TransactionDetailWithdrawalModel they display. The static inflate and
 * bind methods obtain the concrete binding through ViewDataBinding, and that binding passes the
 * views to the protected constructor. After construction the caller sets a model, whose observable
 * fields the implementation watches so that it can refresh the matching text.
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
 * Abstract holder of the view references; the concrete implementation supplies setModel and the
 * rebinding logic.
 */
public abstract class BelverenSdkFragmentTransactionDetailWithdrawalBinding extends ViewDataBinding {
  /**
   * Final references taken from the inflated tree; the implementation writes model text into these
   * same objects, so they must not be swapped for other views.
   */
  @NonNull
  public final android.widget.TextView tvInAccount;

  @NonNull
  public final android.widget.TextView tvOutAccount;

  @NonNull
  public final android.widget.TextView tvWithdrawalAmount;

  @NonNull
  public final android.widget.TextView tvWithdrawalDate;

  @NonNull
  public final android.widget.TextView tvWithdrawalFee;

  @Bindable
  protected tw.com.belveren.core.transactionhistory.model.TransactionDetailWithdrawalModel mModel;

  /**
   * Views arrive in alphabetical field order (in-account, out-account, amount, date, fee); the
   * implementation maps its binding indices onto this order. _localFieldCount is 5, one slot per
   * observable model field.
   */
  protected BelverenSdkFragmentTransactionDetailWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvInAccount,
      android.widget.TextView tvOutAccount,
      android.widget.TextView tvWithdrawalAmount,
      android.widget.TextView tvWithdrawalDate,
      android.widget.TextView tvWithdrawalFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInAccount = tvInAccount;
    this.tvOutAccount = tvOutAccount;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalDate = tvWithdrawalDate;
    this.tvWithdrawalFee = tvWithdrawalFee;
  }

  /**
   * Implemented by the concrete binding, which stores the model, flags it dirty and schedules a
   * rebind; null is allowed.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailWithdrawalModel model);

  /**
   * Null until a model is set.
   */
  @Nullable
  public tw.com.belveren.core.transactionhistory.model.TransactionDetailWithdrawalModel getModel() {
    return mModel;
  }

  /**
   * Fills in the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static BelverenSdkFragmentTransactionDetailWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentTransactionDetailWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentTransactionDetailWithdrawalBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_withdrawal, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, with the default component.
   */
  @NonNull
  public static BelverenSdkFragmentTransactionDetailWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentTransactionDetailWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentTransactionDetailWithdrawalBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_transaction_detail_withdrawal, null, false, component);
  }

  /**
   * Wraps a view already inflated from the withdrawal layout, using the default component.
   */
  public static BelverenSdkFragmentTransactionDetailWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentTransactionDetailWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkFragmentTransactionDetailWithdrawalBinding)bind(component, view, R.layout.belveren_sdk_fragment_transaction_detail_withdrawal);
  }
}
