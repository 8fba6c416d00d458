/*
 * Exposes the payment-method-select layout's five id'd views as final fields and holds two
 * bindable variables, a PaymentMethodSelectModel and a PaymentMethodSelectPresenter. A subclass
 * constructor hands over the views and supplies the abstract setters, and the getters return the
 * protected fields. The static inflate and bind methods all end in inflateInternal or bind with
 * R.layout.belveren_sdk_activity_payment_method_select, using DataBindingUtil's default component
 * unless one is passed.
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

public abstract class BelverenSdkActivityPaymentMethodSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.LinearLayout paymentmmethodui;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.view.View selectMask;

  @NonNull
  public final android.widget.TextView tvTopup;

  /**
   * Written by the subclass setter; it is null until a model is set, and getMModel returns it as
   * is.
   */
  @Bindable
  protected tw.com.belveren.core.payment.model.PaymentMethodSelectModel mMModel;

  @Bindable
  protected tw.com.belveren.core.payment.presenter.PaymentMethodSelectPresenter mMPresenter;

  /**
   * Views arrive in name order, not in the subclass's array-slot order: paymentmmethodui is
   * bindings[3] yet is the second view argument, so a caller must match this parameter list
   * exactly.
   */
  protected BelverenSdkActivityPaymentMethodSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgClose,
      android.widget.LinearLayout paymentmmethodui,
      androidx.core.widget.NestedScrollView scrollView,
      android.view.View selectMask,
      android.widget.TextView tvTopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.paymentmmethodui = paymentmmethodui;
    this.scrollView = scrollView;
    this.selectMask = selectMask;
    this.tvTopup = tvTopup;
  }

  /**
   * The implementing setter stores the model, marks its own dirty bit and schedules a rebind.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.payment.model.PaymentMethodSelectModel mModel);

  @Nullable
  public tw.com.belveren.core.payment.model.PaymentMethodSelectModel getMModel() {
    return mMModel;
  }

  /**
   * Implemented alongside setMModel but with a separate dirty bit, so the two variables are
   * tracked apart.
   */
  public abstract void setMPresenter(@Nullable tw.com.belveren.core.payment.presenter.PaymentMethodSelectPresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.payment.presenter.PaymentMethodSelectPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkActivityPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityPaymentMethodSelectBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_method_select, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityPaymentMethodSelectBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_method_select, null, false, component);
  }

  /**
   * Uses the default component; the cast expects the view to come from this layout.
   */
  public static BelverenSdkActivityPaymentMethodSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityPaymentMethodSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkActivityPaymentMethodSelectBinding)bind(component, view, R.layout.belveren_sdk_activity_payment_method_select);
  }
}
