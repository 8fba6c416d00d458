/*
 * Exposes the refund screen's views and two bindable variables, a refund model and a refund
 * presenter. The static inflate overloads inflate belveren_sdk_refund_activity, and bind wraps an
 * existing view from it; the shorter overloads forward to the ones taking a component and supply
 * DataBindingUtil's default. The concrete subclass implements setMModel and setMPresenter, which
 * store into mMModel and mMPresenter for the getters to read. A rebind therefore follows from
 * calling those setters, not from writing the fields.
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

public abstract class BelverenSdkRefundActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnOk;

  @NonNull
  public final android.widget.EditText etRefundNote;

  @NonNull
  public final android.widget.EditText refundAmountApi;

  @NonNull
  public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

  @NonNull
  public final android.widget.TextView tvAccountCash;

  @NonNull
  public final android.widget.TextView tvPlusTradeNo;

  @NonNull
  public final android.widget.TextView tvReason;

  @NonNull
  public final android.widget.TextView tvTradeAmount;

  @NonNull
  public final android.widget.TextView txtError;

  @Bindable
  protected tw.com.belveren.core.transactionhistory.model.RefundModel mMModel;

  @Bindable
  protected tw.com.belveren.core.transactionhistory.presenter.RefundPresenter mMPresenter;

  /**
   * Takes the nine views in alphabetical field order, each already cast by the subclass from its
   * bindings array.
   */
  protected BelverenSdkRefundActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOk,
      android.widget.EditText etRefundNote,
      android.widget.EditText refundAmountApi,
      tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout,
      android.widget.TextView tvAccountCash,
      android.widget.TextView tvPlusTradeNo,
      android.widget.TextView tvReason,
      android.widget.TextView tvTradeAmount,
      android.widget.TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etRefundNote = etRefundNote;
    this.refundAmountApi = refundAmountApi;
    this.toolbarLayout = toolbarLayout;
    this.tvAccountCash = tvAccountCash;
    this.tvPlusTradeNo = tvPlusTradeNo;
    this.tvReason = tvReason;
    this.tvTradeAmount = tvTradeAmount;
    this.txtError = txtError;
  }

  /**
   * The parameter name matches the BR.mModel variable id that setVariable in the subclass routes
   * to this setter.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.transactionhistory.model.RefundModel mModel);

  @Nullable
  public tw.com.belveren.core.transactionhistory.model.RefundModel getMModel() {
    return mMModel;
  }

  /**
   * Routed from BR.mPresenter in setVariable; a null presenter leaves the text callbacks unset and
   * makes clicks on tvReason do nothing.
   */
  public abstract void setMPresenter(@Nullable tw.com.belveren.core.transactionhistory.presenter.RefundPresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.transactionhistory.presenter.RefundPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkRefundActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkRefundActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated screen is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<BelverenSdkRefundActivityBinding>inflateInternal(inflater, R.layout.belveren_sdk_refund_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkRefundActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkRefundActivityBinding>inflateInternal(inflater, R.layout.belveren_sdk_refund_activity, null, false, component);
  }

  public static BelverenSdkRefundActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkRefundActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the refund layout; the binding found for that layout
    // id is cast to this type.
    return (BelverenSdkRefundActivityBinding)bind(component, view, R.layout.belveren_sdk_refund_activity);
  }
}
