/*
 * Abstract binding for the mix-cart payment confirmation layout, holding its views as final fields
 * and an OnlineMixCartPaymentConfirmViewModel in mViewModel. A subclass finds the views, passes
 * them all to the protected constructor and implements setViewModel; getViewModel reads the field
 * back and is null until it is set. Callers build a binding through the static overloads. The
 * deprecated ones call ViewDataBinding with an explicit binding component. The others return
 * whatever JniLib1708582744.cL returns for their arguments and a fixed integer, cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.other.KeyBackEditText;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.payment.viemodel.OnlineMixCartPaymentConfirmViewModel;

/**
 * This is the binding for belveren_sdk_activity_mix_cart_payment_confirm. It exposes 21 non-null
 * views and a view model variable.
 */
public abstract class BelverenSdkActivityMixCartPaymentConfirmBinding extends ViewDataBinding {
  /**
   * The three fields with leading capitals sort before all lowercase names, which is why they open
   * the constructor's parameter list.
   */
  @NonNull
  public final TextView DiscountAmt;

  @NonNull
  public final LinearLayout EscrowUI;

  @NonNull
  public final TextView SwitchMsg;

  @NonNull
  public final TextView btnOk;

  /**
   * Declared as KeyBackEditText, so callers reach that type's own methods without a cast.
   */
  @NonNull
  public final KeyBackEditText edtAmount;

  /**
   * Declared as a FrameLayout despite the edt prefix, so it has no text-editing methods.
   */
  @NonNull
  public final FrameLayout edtFoucs;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView nt;

  @NonNull
  public final TextView payDateTime;

  @NonNull
  public final TextView payEAccount;

  @NonNull
  public final TextView payUnit;

  @NonNull
  public final TextView payeeAccount;

  @NonNull
  public final TextView payeeName;

  @NonNull
  public final FrameLayout selectPaymentmethod;

  @NonNull
  public final View switchLineUI;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView totalPayAmount;

  @NonNull
  public final TextView txtPaymentCode;

  @NonNull
  public final TextView txtPaymentCodeName;

  @Bindable
  protected OnlineMixCartPaymentConfirmViewModel mViewModel;

  /**
   * Views arrive sorted by field name with uppercase before lowercase, DiscountAmt first and
   * txtPaymentCodeName last. Twelve parameters share TextView, and ImageView, LinearLayout and
   * FrameLayout have two each. A subclass that passes two of the same type in swapped slots still
   * compiles and silently assigns the wrong views.
   */
  protected BelverenSdkActivityMixCartPaymentConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView DiscountAmt, LinearLayout EscrowUI, TextView SwitchMsg,
      TextView btnOk, KeyBackEditText edtAmount, FrameLayout edtFoucs, ImageView img,
      ImageView imgCode, LinearLayout llDiscount, TextView nt, TextView payDateTime,
      TextView payEAccount, TextView payUnit, TextView payeeAccount, TextView payeeName,
      FrameLayout selectPaymentmethod, View switchLineUI, ToolbarLayout toolbarLayout,
      TextView totalPayAmount, TextView txtPaymentCode, TextView txtPaymentCodeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DiscountAmt = DiscountAmt;
    this.EscrowUI = EscrowUI;
    this.SwitchMsg = SwitchMsg;
    this.btnOk = btnOk;
    this.edtAmount = edtAmount;
    this.edtFoucs = edtFoucs;
    this.img = img;
    this.imgCode = imgCode;
    this.llDiscount = llDiscount;
    this.nt = nt;
    this.payDateTime = payDateTime;
    this.payEAccount = payEAccount;
    this.payUnit = payUnit;
    this.payeeAccount = payeeAccount;
    this.payeeName = payeeName;
    this.selectPaymentmethod = selectPaymentmethod;
    this.switchLineUI = switchLineUI;
    this.toolbarLayout = toolbarLayout;
    this.totalPayAmount = totalPayAmount;
    this.txtPaymentCode = txtPaymentCode;
    this.txtPaymentCodeName = txtPaymentCodeName;
  }

  public abstract void setViewModel(@Nullable OnlineMixCartPaymentConfirmViewModel viewModel);

  @Nullable
  public OnlineMixCartPaymentConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityMixCartPaymentConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; component is the binding component
    // for this binding and may be null.
    return ViewDataBinding.<BelverenSdkActivityMixCartPaymentConfirmBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_payment_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityMixCartPaymentConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is not attached and its layout params are not resolved against
    // a container.
    return ViewDataBinding.<BelverenSdkActivityMixCartPaymentConfirmBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_payment_confirm, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityMixCartPaymentConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating one.
    return (BelverenSdkActivityMixCartPaymentConfirmBinding)bind(component, view, R.layout.belveren_sdk_activity_mix_cart_payment_confirm);
  }

  public static BelverenSdkActivityMixCartPaymentConfirmBinding bind(@NonNull View object) {
	// The cast throws ClassCastException if the returned object is not this binding type.
	return (BelverenSdkActivityMixCartPaymentConfirmBinding) JniLib1708582744.cL( object, 2378);
  }

  public static BelverenSdkActivityMixCartPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
	return (BelverenSdkActivityMixCartPaymentConfirmBinding) JniLib1708582744.cL( inflater, 2379);
  }

  public static BelverenSdkActivityMixCartPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	return (BelverenSdkActivityMixCartPaymentConfirmBinding) JniLib1708582744.cL( inflater, root, attachToRoot, 2380);
  }
}
