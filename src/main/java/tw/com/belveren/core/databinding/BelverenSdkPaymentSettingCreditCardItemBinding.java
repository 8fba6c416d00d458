/*
 * Gives typed access to the six views of the payment-setting credit card item layout: a card-type
 * image, a container and four text fields. Instances come from the static inflate overloads, which
 * inflate the layout, or from bind, which wraps an existing view from that layout. The overloads
 * without a component forward to their counterparts with DataBindingUtil's default component. No
 * bindable variables are declared, so callers fill the views directly through the public fields.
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

public abstract class BelverenSdkPaymentSettingCreditCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgCreditType;

  @NonNull
  public final android.widget.LinearLayout lyCreditCardItem;

  @NonNull
  public final android.widget.TextView tvCreditCardDesc;

  @NonNull
  public final android.widget.TextView tvCreditCardLastNo;

  @NonNull
  public final android.widget.TextView tvCreditCardState;

  @NonNull
  public final android.widget.TextView tvCreditCardTitle;

  /**
   * Stores the views handed in by the concrete subclass, which takes them from its bindings array;
   * the subclass must pass its casts in this parameter order, image first and title last.
   */
  protected BelverenSdkPaymentSettingCreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgCreditType,
      android.widget.LinearLayout lyCreditCardItem,
      android.widget.TextView tvCreditCardDesc,
      android.widget.TextView tvCreditCardLastNo,
      android.widget.TextView tvCreditCardState,
      android.widget.TextView tvCreditCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCreditType = imgCreditType;
    this.lyCreditCardItem = lyCreditCardItem;
    this.tvCreditCardDesc = tvCreditCardDesc;
    this.tvCreditCardLastNo = tvCreditCardLastNo;
    this.tvCreditCardState = tvCreditCardState;
    this.tvCreditCardTitle = tvCreditCardTitle;
  }

  @NonNull
  public static BelverenSdkPaymentSettingCreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkPaymentSettingCreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true the inflated row is
    // added to root before the binding is returned.
    return ViewDataBinding.<BelverenSdkPaymentSettingCreditCardItemBinding>inflateInternal(inflater, R.layout.belveren_sdk_payment_setting_credit_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkPaymentSettingCreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkPaymentSettingCreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated row has no container layout parameters until a caller
    // adds it.
    return ViewDataBinding.<BelverenSdkPaymentSettingCreditCardItemBinding>inflateInternal(inflater, R.layout.belveren_sdk_payment_setting_credit_card_item, null, false, component);
  }

  public static BelverenSdkPaymentSettingCreditCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkPaymentSettingCreditCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the credit card item layout id to fetch the binding for the view, then narrows it to
    // this type with the cast.
    return (BelverenSdkPaymentSettingCreditCardItemBinding)bind(component, view, R.layout.belveren_sdk_payment_setting_credit_card_item);
  }
}
