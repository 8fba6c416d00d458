/*
 * Holds typed references to the views of the fragment_subscription_de_active_detail layout, plus
 * the SubscriptionActiveViewModel bound to them, on top of the data binding base class. Instances
 * come only from the static factories. The deprecated inflate and bind overloads go through
 * ViewDataBinding's own inflation and binding with the layout id. The others pass their arguments
 * and an integer selector to JniLib1708582744.cL and cast what it returns. A concrete subclass
 * must implement setViewModel, while getViewModel reads the protected mViewModel field.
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

public abstract class FragmentSubscriptionDeActiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final ConstraintLayout layCardBottom;

  @NonNull
  public final ConstraintLayout layCardTop;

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
  public final AppCompatTextView txtCancelTime;

  @NonNull
  public final AppCompatTextView txtCancelTimeTitle;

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
  public final AppCompatTextView txtRecord;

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

  protected FragmentSubscriptionDeActiveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgClose, ShapeableImageView imgIcon,
      ConstraintLayout layCardBottom, ConstraintLayout layCardTop, FrameLayout layTitle,
      AppCompatTextView txtAmount, AppCompatTextView txtAmountTitle,
      AppCompatTextView txtAuthId, AppCompatTextView txtAuthIdTitle,
      AppCompatTextView txtBonusDiscount, AppCompatTextView txtBonusDiscountTitle,
      AppCompatTextView txtCancelTime, AppCompatTextView txtCancelTimeTitle,
      AppCompatTextView txtCommodityName, AppCompatTextView txtCustomLeftBtn,
      AppCompatTextView txtPaymentCycle, AppCompatTextView txtPaymentCycleTitle,
      AppCompatTextView txtPaymentLimit, AppCompatTextView txtPaymentLimitTitle,
      AppCompatTextView txtPaymentType, AppCompatTextView txtPaymentTypeTitle,
      AppCompatTextView txtRecord, AppCompatTextView txtStatus,
      AppCompatTextView txtStatusTitle, AppCompatTextView txtStoreName,
      AppCompatTextView txtTime, AppCompatTextView txtTimeTitle, AppCompatTextView txtTitle,
      View vLineBonusDiscount, View vLinePaymentCycle, View vLinePaymentLimit,
      View vLinePaymentType, View vLineStatus, View vLineTime) {
    // The base class receives the binding component, root view and local field count before any
    // view field is stored, because the fields are independent of that setup.
    super(_bindingComponent, _root, _localFieldCount);
    // Many parameters share the AppCompatTextView type, so a caller that swaps two arguments still
    // compiles but wires the wrong views; the argument order must match the declared parameter
    // order.
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.layCardBottom = layCardBottom;
    this.layCardTop = layCardTop;
    this.layTitle = layTitle;
    this.txtAmount = txtAmount;
    this.txtAmountTitle = txtAmountTitle;
    this.txtAuthId = txtAuthId;
    this.txtAuthIdTitle = txtAuthIdTitle;
    this.txtBonusDiscount = txtBonusDiscount;
    this.txtBonusDiscountTitle = txtBonusDiscountTitle;
    this.txtCancelTime = txtCancelTime;
    this.txtCancelTimeTitle = txtCancelTimeTitle;
    this.txtCommodityName = txtCommodityName;
    this.txtCustomLeftBtn = txtCustomLeftBtn;
    this.txtPaymentCycle = txtPaymentCycle;
    this.txtPaymentCycleTitle = txtPaymentCycleTitle;
    this.txtPaymentLimit = txtPaymentLimit;
    this.txtPaymentLimitTitle = txtPaymentLimitTitle;
    this.txtPaymentType = txtPaymentType;
    this.txtPaymentTypeTitle = txtPaymentTypeTitle;
    this.txtRecord = txtRecord;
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
   * Has no body here, so each concrete binding decides how the model is stored and observed; null
   * is an accepted argument.
   */
  public abstract void setViewModel(@Nullable SubscriptionActiveViewModel viewModel);

  @Nullable
  public SubscriptionActiveViewModel getViewModel() {
    // Can return null whenever no model has been stored yet.
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDeActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource through the base helper; with attachToRoot true the new view is
    // added to root, and the result is cast to this binding type.
    return (FragmentSubscriptionDeActiveDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_de_active_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDeActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so LayoutInflater ignores the root element's layout
    // parameters and the caller must attach the view itself.
    return (FragmentSubscriptionDeActiveDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_de_active_detail, null, false, component);
  }

  @Deprecated
  public static FragmentSubscriptionDeActiveDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the inherited protected ViewDataBinding.bind(Object, View, int), because its
    // argument order differs from this overload; the view must come from this layout for the cast
    // to hold.
    return (FragmentSubscriptionDeActiveDetailBinding)bind(component, view, R.layout.fragment_subscription_de_active_detail);
  }

  @NonNull
  public static FragmentSubscriptionDeActiveDetailBinding bind(View view) {
    // Returns whatever cL yields for the view and selector 2161; if that object is not this
    // binding type, the cast throws ClassCastException.
    return (FragmentSubscriptionDeActiveDetailBinding) JniLib1708582744.cL(view, 2161);
  }

  @NonNull
  public static FragmentSubscriptionDeActiveDetailBinding inflate(
      LayoutInflater inflater) {
    // Same pattern with only the inflater and selector 2162, so it has no parent and no attachment
    // options.
    return (FragmentSubscriptionDeActiveDetailBinding) JniLib1708582744.cL(inflater, 2162);
  }

  @NonNull
  public static FragmentSubscriptionDeActiveDetailBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Forwards the parent, attach flag and selector 2163 to cL, then applies the same cast as the
    // other cL-based factories.
    return (FragmentSubscriptionDeActiveDetailBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2163);
  }
}
