/*
 * Holds the single button of the payment-confirm list item layout, together with two bindable
 * values: a PaymentConfirmButtonConfigModel and a PaymentConfirmButtonsPresenter. The abstract
 * setters are implemented in BelverenSdkListPaymentConfirmButtonsBindingImpl, which turns the
 * model's button name into the button text. Static inflate and bind factories produce the binding
 * for the belveren_sdk_list_payment_confirm_buttons layout.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.payment.model.PaymentConfirmButtonConfigModel;
import tw.com.belveren.payment.presenter.PaymentConfirmButtonsPresenter;

/**
 * Only the button is exposed as a field; the layout's root view is kept by the subclass.
 */
public abstract class BelverenSdkListPaymentConfirmButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnItem;

  /**
   * Read by the subclass executeBindings to find the button name; it may be null, in which case
   * the button text becomes null.
   */
  @Bindable
  protected PaymentConfirmButtonConfigModel mModel;

  /**
   * Stored by setPresenter and returned by getPresenter.
   */
  @Bindable
  protected PaymentConfirmButtonsPresenter mPresenter;

  /**
   * The Impl passes a local field count of 1, which gives one observable slot for the model's
   * button name.
   */
  protected BelverenSdkListPaymentConfirmButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnItem = btnItem;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable PaymentConfirmButtonConfigModel model);

  @Nullable
  public PaymentConfirmButtonConfigModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable PaymentConfirmButtonsPresenter presenter);

  @Nullable
  public PaymentConfirmButtonsPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Delegates to inflateInternal with this layout id; root and attachToRoot control whether the
   * view is added to the parent and which layout parameters it gets.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkListPaymentConfirmButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkListPaymentConfirmButtonsBinding>inflateInternal(inflater, R.layout.belveren_sdk_list_payment_confirm_buttons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkListPaymentConfirmButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkListPaymentConfirmButtonsBinding>inflateInternal(inflater, R.layout.belveren_sdk_list_payment_confirm_buttons, null, false, component);
  }

  /**
   * Uses the inherited bind with this layout id and casts the result, which throws
   * ClassCastException for a binding of another type.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkListPaymentConfirmButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkListPaymentConfirmButtonsBinding)bind(component, view, R.layout.belveren_sdk_list_payment_confirm_buttons);
  }

  /**
   * This factory and the two inflate factories below it return what JniLib1708582744.cL yields for
   * their arguments, cast to this type.
   */
  public static BelverenSdkListPaymentConfirmButtonsBinding bind(View view) {
    return (BelverenSdkListPaymentConfirmButtonsBinding) JniLib1708582744.cL(view, 3195);
  }

  public static BelverenSdkListPaymentConfirmButtonsBinding inflate(LayoutInflater layoutInflater) {
    return (BelverenSdkListPaymentConfirmButtonsBinding) JniLib1708582744.cL(layoutInflater, 3196);
  }

  public static BelverenSdkListPaymentConfirmButtonsBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean b) {
    return (BelverenSdkListPaymentConfirmButtonsBinding) JniLib1708582744.cL(layoutInflater, viewGroup, b, 3197);
  }
}
