/*
 * Holds the views of the payment-setting account-link item layout: a bank image, a bank-name row,
 * a second row, and text views for the bank name, the bank state and the account's last five
 * digits. No bindable variables are declared, so content reaches these views only through the
 * public final fields. The static factories inflate or bind the
 * belveren_sdk_payment_setting_accountlink_item layout, and
 * BelverenSdkPaymentSettingAccountlinkItemBindingImpl supplies the view references.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public abstract class BelverenSdkPaymentSettingAccountlinkItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned once in the constructor, from the array of views the
   * subclass finds by id.
   */
  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LinearLayoutCompat lyBankName;

  @NonNull
  public final TextView tvAccountLast5No;

  @NonNull
  public final TextView tvBackName;

  @NonNull
  public final TextView tvBankState;

  /**
   * The Impl passes 0 for the local field count, so this binding watches no observable values.
   */
  protected BelverenSdkPaymentSettingAccountlinkItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBank, LinearLayoutCompat linearLayout,
      LinearLayoutCompat lyBankName, TextView tvAccountLast5No, TextView tvBackName,
      TextView tvBankState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBank = imgBank;
    this.linearLayout = linearLayout;
    this.lyBankName = lyBankName;
    this.tvAccountLast5No = tvAccountLast5No;
    this.tvBackName = tvBackName;
    this.tvBankState = tvBankState;
  }

  /**
   * Delegates to inflateInternal with this layout id; when attachToRoot is true the inflated view
   * is added to root.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkPaymentSettingAccountlinkItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkPaymentSettingAccountlinkItemBinding>inflateInternal(inflater, R.layout.belveren_sdk_payment_setting_accountlink_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and false, so no parent layout parameters are applied.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkPaymentSettingAccountlinkItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkPaymentSettingAccountlinkItemBinding>inflateInternal(inflater, R.layout.belveren_sdk_payment_setting_accountlink_item, null, false, component);
  }

  /**
   * Uses the inherited bind with this layout id; the cast throws ClassCastException for a binding
   * of another type.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkPaymentSettingAccountlinkItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkPaymentSettingAccountlinkItemBinding)bind(component, view, R.layout.belveren_sdk_payment_setting_accountlink_item);
  }

  /**
   * This factory and the two inflate factories below it return what JniLib1708582744.cL yields for
   * their arguments, cast to this type.
   */
  public static BelverenSdkPaymentSettingAccountlinkItemBinding bind(View view) {
    return (BelverenSdkPaymentSettingAccountlinkItemBinding) JniLib1708582744.cL(view, 3199);
  }

  public static BelverenSdkPaymentSettingAccountlinkItemBinding inflate(
      LayoutInflater layoutInflater) {
    return (BelverenSdkPaymentSettingAccountlinkItemBinding) JniLib1708582744.cL(layoutInflater, 3200);
  }

  public static BelverenSdkPaymentSettingAccountlinkItemBinding inflate(
      LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
    return (BelverenSdkPaymentSettingAccountlinkItemBinding) JniLib1708582744.cL(layoutInflater, viewGroup, b, 3201);
  }
}
