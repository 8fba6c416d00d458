/*
 * Declares the binding for the transaction history layout: five view references, among them a
 * RecyclerView, two TextViews and a RelativeLayout, each set once by a subclass constructor. Its
 * two bindable slots hold a TransactionHistoryModel and a TransactionHistoryPresenter through
 * setModel and setPresenter, which subclasses implement, while the getters read the fields
 * directly. The non-deprecated factories cast the result of JniLib1708582744.cL to this type. The
 * deprecated ones inflate or bind R.layout.belveren_sdk_activity_transaction_history with an
 * explicit component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.model.TransactionHistoryModel;
import tw.com.belveren.core.transactionhistory.presenter.TransactionHistoryPresenter;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class BelverenSdkActivityTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * Here the fields are named mModel and mPresenter, matching setModel and setPresenter, rather
   * than the mMModel form used by the stored-invoice and stored-result bindings.
   */
  @Bindable
  protected TransactionHistoryModel mModel;

  @Bindable
  protected TransactionHistoryPresenter mPresenter;

  /**
   * Each view argument goes straight into the final field of the same name; the two TextViews are
   * told apart only by their position.
   */
  protected BelverenSdkActivityTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlFilter, RecyclerView rvList,
      ToolbarLayout toolbarLayout, TextView tvEmptyHint, TextView tvTransactionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlFilter = rlFilter;
    this.rvList = rvList;
    this.toolbarLayout = toolbarLayout;
    this.tvEmptyHint = tvEmptyHint;
    this.tvTransactionType = tvTransactionType;
  }

  /**
   * getModel returns the mModel field, which stays null until a subclass implementation writes it.
   */
  public abstract void setModel(@Nullable TransactionHistoryModel model);

  @Nullable
  public TransactionHistoryModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable TransactionHistoryPresenter presenter);

  @Nullable
  public TransactionHistoryPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkActivityTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Casts the object from JniLib1708582744.cL to this binding type and throws ClassCastException
    // if it is anything else.
    return (BelverenSdkActivityTransactionHistoryBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2561);
  }

  @NonNull
  public static BelverenSdkActivityTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same path, with only the inflater passed on.
    return (BelverenSdkActivityTransactionHistoryBinding) JniLib1708582744.cL(inflater, 2560);
  }

  public static BelverenSdkActivityTransactionHistoryBinding bind(@NonNull View view) {
    // Binds a view that already exists, through the same cast.
    return (BelverenSdkActivityTransactionHistoryBinding) JniLib1708582744.cL(view, 2559);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout resource id with the given component; with attachToRoot true the
    // hierarchy is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the hierarchy is returned detached.
    return ViewDataBinding.<BelverenSdkActivityTransactionHistoryBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_transaction_history, null, false, component);
  }

  @Deprecated
  public static BelverenSdkActivityTransactionHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the view using this layout id.
    return (BelverenSdkActivityTransactionHistoryBinding)bind(component, view, R.layout.belveren_sdk_activity_transaction_history);
  }
}
