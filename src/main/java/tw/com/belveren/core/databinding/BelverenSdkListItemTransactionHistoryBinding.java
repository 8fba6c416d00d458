/*
 * Holds the views of the transaction-history list item layout and the two bindable values, a
 * TransactionRecord and a TransactionRecordViewModel, that the subclass
 * BelverenSdkListItemTransactionHistoryBindingImpl pushes into those views. Callers get an
 * instance from the static inflate or bind factories, set the values through the abstract setters,
 * and read them back through the getters. The getters return whatever the subclass setters last
 * stored in the protected fields.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.api.res.model.item.TransactionRecord;
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel;

/**
 * Abstract so that the view fields and the factory methods live here, while dirty tracking and
 * view updates live in the Impl subclass.
 */
public abstract class BelverenSdkListItemTransactionHistoryBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, from the array of
   * views the subclass builds out of the inflated layout.
   */
  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final ConstraintLayout rlListItemRoot;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final AppCompatTextView tvTransactionDate;

  @NonNull
  public final AppCompatTextView tvTransactionName;

  @NonNull
  public final AppCompatTextView tvTransactionType;

  /**
   * Protected so that the subclass setter can store it and executeBindings can read it when a
   * rebind runs; it may be null, and executeBindings handles that case.
   */
  @Bindable
  protected TransactionRecord mRecordInfo;

  /**
   * Written only by the subclass setViewModel and returned by getViewModel.
   */
  @Bindable
  protected TransactionRecordViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sets how many observable values
   * this binding can watch; the Impl subclass passes 0 here.
   */
  protected BelverenSdkListItemTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layBottom, LinearLayout layTop,
      ConstraintLayout rlListItemRoot, TextView tvTransactionAmount,
      AppCompatTextView tvTransactionDate, AppCompatTextView tvTransactionName,
      AppCompatTextView tvTransactionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBottom = layBottom;
    this.layTop = layTop;
    this.rlListItemRoot = rlListItemRoot;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionName = tvTransactionName;
    this.tvTransactionType = tvTransactionType;
  }

  /**
   * The subclass stores the record, marks it dirty and requests a rebind, so the views change only
   * after executeBindings runs.
   */
  public abstract void setRecordInfo(@Nullable TransactionRecord recordInfo);

  @Nullable
  public TransactionRecordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable TransactionRecordViewModel viewModel);

  @Nullable
  public TransactionRecord getRecordInfo() {
    return mRecordInfo;
  }

  /**
   * Delegates to inflateInternal with this item's layout id; when attachToRoot is true the
   * inflated view is added to root, and otherwise root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkListItemTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkListItemTransactionHistoryBinding>inflateInternal(inflater, R.layout.belveren_sdk_list_item_transaction_history, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so no parent layout parameters are applied to the inflated
   * root view.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkListItemTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkListItemTransactionHistoryBinding>inflateInternal(inflater, R.layout.belveren_sdk_list_item_transaction_history, null, false, component);
  }

  /**
   * Uses the inherited bind with this layout id; the cast means a binding of another type fails
   * with ClassCastException.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkListItemTransactionHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkListItemTransactionHistoryBinding)bind(component, view, R.layout.belveren_sdk_list_item_transaction_history);
  }

  /**
   * This factory and the two inflate factories below it return what JniLib1708582744.cL yields for
   * their arguments, cast to this type; a result of any other type throws ClassCastException.
   */
  public static BelverenSdkListItemTransactionHistoryBinding bind(View view) {
    return (BelverenSdkListItemTransactionHistoryBinding) JniLib1708582744.cL(view, 3191);
  }

  public static BelverenSdkListItemTransactionHistoryBinding inflate(LayoutInflater layoutInflater) {
    return (BelverenSdkListItemTransactionHistoryBinding) JniLib1708582744.cL(layoutInflater, 3192);
  }

  public static BelverenSdkListItemTransactionHistoryBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean b) {
    return (BelverenSdkListItemTransactionHistoryBinding) JniLib1708582744.cL(layoutInflater, viewGroup, b, 3193);
  }
}
