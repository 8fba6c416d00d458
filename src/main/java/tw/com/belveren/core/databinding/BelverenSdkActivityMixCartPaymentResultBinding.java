/*
 * Abstract data-binding base for the mix-cart payment result layout. It holds final references to
 * the layout's views and a bindable OnlineMixCartResultViewModel that only a subclass's
 * setViewModel writes. Static inflate and bind factories return instances. The deprecated
 * overloads go through ViewDataBinding with
 * R.layout.belveren_sdk_activity_mix_cart_payment_result, while the others are passed to native
 * JniLib1708582744 methods along with a constant. The constructor stores each view exactly as
 * received and never checks for null.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.payment.viemodel.OnlineMixCartResultViewModel;

/**
 * Instances come from the static factories below; the concrete
 * BelverenSdkActivityMixCartPaymentResultBindingImpl supplies the view arguments.
 */
public abstract class BelverenSdkActivityMixCartPaymentResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPaymentTool;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final LinearLayout backBonusSection;

  @NonNull
  public final View backBonusSectionSpecLine;

  @NonNull
  public final LinearLayout bonusDirection;

  @NonNull
  public final TextView bonusDirectionArrow;

  @NonNull
  public final LinearLayout bottomWhiteHideLayout;

  @NonNull
  public final TextView discountAmt;

  @NonNull
  public final ImageView dudu;

  @NonNull
  public final TextView failReason;

  @NonNull
  public final LinearLayout failReasonSection;

  @NonNull
  public final LinearLayout failSection;

  @NonNull
  public final View failSectionSpecLine;

  @NonNull
  public final TextView feeBackBonus;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final LinearLayout normalProductSection;

  @NonNull
  public final LinearLayout noteSection;

  @NonNull
  public final TextView originalTotal;

  @NonNull
  public final TextView payResultText;

  @NonNull
  public final TextView realAmount;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textTotalCostDetailTitle;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final LinearLayout totalCostSection;

  @NonNull
  public final TextView totalCostTitle;

  @NonNull
  public final TextView transferTime;

  /**
   * Written by a subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected OnlineMixCartResultViewModel mViewModel;

  /**
   * The parameters are in alphabetical order of view name, and a subclass must pass its casts in
   * that same order. _localFieldCount is the number of observables the subclass tracks.
   */
  protected BelverenSdkActivityMixCartPaymentResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addPaymentTool, TextView authTitle,
      LinearLayout backBonusSection, View backBonusSectionSpecLine, LinearLayout bonusDirection,
      TextView bonusDirectionArrow, LinearLayout bottomWhiteHideLayout, TextView discountAmt,
      ImageView dudu, TextView failReason, LinearLayout failReasonSection,
      LinearLayout failSection, View failSectionSpecLine, TextView feeBackBonus, ImageView img,
      TextView merchantName, LinearLayout normalProductSection, LinearLayout noteSection,
      TextView originalTotal, TextView payResultText, TextView realAmount, RecyclerView rv,
      TextView textTotalCostDetailTitle, ToolbarLayout toolbarLayout, TextView totalCost,
      LinearLayout totalCostSection, TextView totalCostTitle, TextView transferTime) {
    // Must run first so the ViewDataBinding state exists before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPaymentTool = addPaymentTool;
    this.authTitle = authTitle;
    this.backBonusSection = backBonusSection;
    this.backBonusSectionSpecLine = backBonusSectionSpecLine;
    this.bonusDirection = bonusDirection;
    this.bonusDirectionArrow = bonusDirectionArrow;
    this.bottomWhiteHideLayout = bottomWhiteHideLayout;
    this.discountAmt = discountAmt;
    this.dudu = dudu;
    this.failReason = failReason;
    this.failReasonSection = failReasonSection;
    this.failSection = failSection;
    this.failSectionSpecLine = failSectionSpecLine;
    this.feeBackBonus = feeBackBonus;
    this.img = img;
    this.merchantName = merchantName;
    this.normalProductSection = normalProductSection;
    this.noteSection = noteSection;
    this.originalTotal = originalTotal;
    this.payResultText = payResultText;
    this.realAmount = realAmount;
    this.rv = rv;
    this.textTotalCostDetailTitle = textTotalCostDetailTitle;
    this.toolbarLayout = toolbarLayout;
    this.totalCost = totalCost;
    this.totalCostSection = totalCostSection;
    this.totalCostTitle = totalCostTitle;
    this.transferTime = transferTime;
  }

  /**
   * Implementations store the model and request a rebind; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable OnlineMixCartResultViewModel viewModel);

  @Nullable
  public OnlineMixCartResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Both deprecated inflate overloads use R.layout.belveren_sdk_activity_mix_cart_payment_result.
   * The cast throws if that layout resolves to a different binding class.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkActivityMixCartPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (BelverenSdkActivityMixCartPaymentResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_payment_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkActivityMixCartPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is not attached and the
    // caller must add it to a hierarchy.
    return (BelverenSdkActivityMixCartPaymentResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_payment_result, null, false, component);
  }

  @Deprecated
  public static BelverenSdkActivityMixCartPaymentResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through ViewDataBinding's bind with the given component and the result layout id, then
    // narrows the result to this type.
    return (BelverenSdkActivityMixCartPaymentResultBinding)bind(component, view, R.layout.belveren_sdk_activity_mix_cart_payment_result);
  }

  /**
   * Passed to a native method with a constant; the returned object is cast, so a result of any
   * other type raises ClassCastException here.
   */
  public static BelverenSdkActivityMixCartPaymentResultBinding bind(@NonNull View view) {
    return (BelverenSdkActivityMixCartPaymentResultBinding)JniLib1708582744.cL(view, 2383);
  }

  @NonNull
  public static BelverenSdkActivityMixCartPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passed to a native method with a constant; no parent or component is supplied by this
    // overload.
    return (BelverenSdkActivityMixCartPaymentResultBinding)JniLib1708582744.cL(inflater, 2384);
  }

  @NonNull
  public static BelverenSdkActivityMixCartPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot together with a constant to a native method; the cast narrows
    // whatever it returns.
    return (BelverenSdkActivityMixCartPaymentResultBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 2385);
  }
}
