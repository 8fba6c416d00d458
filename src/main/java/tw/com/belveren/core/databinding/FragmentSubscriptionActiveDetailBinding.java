/*
 * Holds typed references to every view of the fragment_subscription_active_detail layout, together
 * with the SubscriptionActiveViewModel bound to it, so a fragment can fill the subscription detail
 * screen without looking views up by id. Callers get an instance from one of the static inflate or
 * bind factories. They then hand it a model through setViewModel. getViewModel returns null until
 * a model has been stored.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;
import com.google.android.material.imageview.ShapeableImageView;

import tw.com.belveren.core.R;
import tw.com.belveren.core.subscribemanage.viewmodel.SubscriptionActiveViewModel;

/**
 * Declared abstract because setViewModel has no body here, so a concrete subclass must supply how
 * a model is stored and pushed into these views.
 */
public abstract class FragmentSubscriptionActiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDeActive;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final ConstraintLayout layCard;

  @NonNull
  public final FrameLayout layTitle;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtAmountTitle;

  @NonNull
  public final AppCompatTextView txtAuthId;

  @NonNull
  public final AppCompatTextView txtAuthIdTitle;

  @NonNull
  public final AppCompatTextView txtBonusDiscount;

  @NonNull
  public final AppCompatTextView txtBonusDiscountTitle;

  @NonNull
  public final AppCompatTextView txtCommodityName;

  @NonNull
  public final AppCompatTextView txtCustomLeftBtn;

  @NonNull
  public final AppCompatTextView txtPaymentCycle;

  @NonNull
  public final AppCompatTextView txtPaymentCycleTitle;

  @NonNull
  public final AppCompatTextView txtPaymentLimit;

  @NonNull
  public final AppCompatTextView txtPaymentLimitTitle;

  @NonNull
  public final AppCompatTextView txtPaymentType;

  @NonNull
  public final AppCompatTextView txtPaymentTypeTitle;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtStatusTitle;

  @NonNull
  public final AppCompatTextView txtStoreName;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTimeTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View vLineBonusDiscount;

  @NonNull
  public final View vLinePaymentCycle;

  @NonNull
  public final View vLinePaymentLimit;

  @NonNull
  public final View vLinePaymentType;

  @NonNull
  public final View vLineStatus;

  @NonNull
  public final View vLineTime;

  @Bindable
  protected SubscriptionActiveViewModel mViewModel;

  /**
   * Receives each view already resolved from the inflated hierarchy and keeps it in a final field,
   * so the references never change for the life of the binding. The _localFieldCount argument goes
   * to ViewDataBinding, which uses it to size its table of observed local fields.
   */
  protected FragmentSubscriptionActiveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnDeActive, AppCompatImageView imgClose,
      ShapeableImageView imgIcon, ConstraintLayout layCard, FrameLayout layTitle,
      AppCompatTextView txtAmount, AppCompatTextView txtAmountTitle, AppCompatTextView txtAuthId,
      AppCompatTextView txtAuthIdTitle, AppCompatTextView txtBonusDiscount,
      AppCompatTextView txtBonusDiscountTitle, AppCompatTextView txtCommodityName,
      AppCompatTextView txtCustomLeftBtn, AppCompatTextView txtPaymentCycle,
      AppCompatTextView txtPaymentCycleTitle, AppCompatTextView txtPaymentLimit,
      AppCompatTextView txtPaymentLimitTitle, AppCompatTextView txtPaymentType,
      AppCompatTextView txtPaymentTypeTitle, AppCompatTextView txtStatus,
      AppCompatTextView txtStatusTitle, AppCompatTextView txtStoreName, AppCompatTextView txtTime,
      AppCompatTextView txtTimeTitle, AppCompatTextView txtTitle, View vLineBonusDiscount,
      View vLinePaymentCycle, View vLinePaymentLimit, View vLinePaymentType, View vLineStatus,
      View vLineTime) {
    // Java requires the base constructor to run first, so the root view and binding component are
    // recorded before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeActive = btnDeActive;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.layCard = layCard;
    this.layTitle = layTitle;
    this.txtAmount = txtAmount;
    this.txtAmountTitle = txtAmountTitle;
    this.txtAuthId = txtAuthId;
    this.txtAuthIdTitle = txtAuthIdTitle;
    this.txtBonusDiscount = txtBonusDiscount;
    this.txtBonusDiscountTitle = txtBonusDiscountTitle;
    this.txtCommodityName = txtCommodityName;
    this.txtCustomLeftBtn = txtCustomLeftBtn;
    this.txtPaymentCycle = txtPaymentCycle;
    this.txtPaymentCycleTitle = txtPaymentCycleTitle;
    this.txtPaymentLimit = txtPaymentLimit;
    this.txtPaymentLimitTitle = txtPaymentLimitTitle;
    this.txtPaymentType = txtPaymentType;
    this.txtPaymentTypeTitle = txtPaymentTypeTitle;
    this.txtStatus = txtStatus;
    this.txtStatusTitle = txtStatusTitle;
    this.txtStoreName = txtStoreName;
    this.txtTime = txtTime;
    this.txtTimeTitle = txtTimeTitle;
    this.txtTitle = txtTitle;
    this.vLineBonusDiscount = vLineBonusDiscount;
    this.vLinePaymentCycle = vLinePaymentCycle;
    this.vLinePaymentLimit = vLinePaymentLimit;
    this.vLinePaymentType = vLinePaymentType;
    this.vLineStatus = vLineStatus;
    this.vLineTime = vLineTime;
  }

  /**
   * Accepts null, so callers may bind no model at all. Every call site reads the current value
   * back through getViewModel.
   */
  public abstract void setViewModel(@Nullable SubscriptionActiveViewModel viewModel);

  @Nullable
  public SubscriptionActiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubscriptionActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to JniLib1708582744.cL, passing the inflater and the fixed integer 2157. The
    // result is cast, so if some other type comes back the call fails with a ClassCastException.
    return (FragmentSubscriptionActiveDetailBinding) JniLib1708582744.cL(inflater, 2157);
  }

  @NonNull
  public static FragmentSubscriptionActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same delegation as the one-argument form, but also passes the parent and attach
    // flag, with its own fixed integer 2158.
    return (FragmentSubscriptionActiveDetailBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2158);
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource directly through ViewDataBinding.inflateInternal and passes
    // component through as the binding component. When attachToRoot is true, the inflated views
    // are added to root.
    return ViewDataBinding.<FragmentSubscriptionActiveDetailBinding>inflateInternal(inflater, R.layout.fragment_subscription_active_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot false. The caller must
    // therefore add the binding's root view to a hierarchy itself.
    return ViewDataBinding.<FragmentSubscriptionActiveDetailBinding>inflateInternal(inflater, R.layout.fragment_subscription_active_detail, null, false, component);
  }

  public static FragmentSubscriptionActiveDetailBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one. It delegates to cL with the
    // view and the fixed integer 2156, then casts the result.
    return (FragmentSubscriptionActiveDetailBinding) JniLib1708582744.cL(view, 2156);
  }

  @Deprecated
  public static FragmentSubscriptionActiveDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(component, view, layoutId), which builds a binding
    // for an existing view of this layout. The cast narrows that general result to this class.
    return (FragmentSubscriptionActiveDetailBinding)bind(component, view, R.layout.fragment_subscription_active_detail);
  }
}
