/*
 * Declares the abstract binding for the payment-result screen. Sixteen public final fields hold
 * the views that the generated subclass takes from the inflated layout, and two @Bindable fields
 * hold the presenter and model variables, whose setters the subclass implements. The static
 * inflate and bind factories return a typed instance. The non-deprecated ones pass their arguments
 * to JniLib1708582744.cL and cast the result. The deprecated ones call ViewDataBinding directly
 * with R.layout.belveren_sdk_activity_payment_result and an explicit binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.appGuard.andJni.JniLib1708582744;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import tw.com.belveren.core.R;
import tw.com.belveren.core.payment.model.PaymentResultModel;
import tw.com.belveren.core.payment.presenter.PaymentResultPresenter;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

/**
 * Exposes only the views that carry ids in the layout; the text views bound to model fields are
 * kept privately by the subclass.
 */
public abstract class BelverenSdkActivityPaymentResultBinding extends ViewDataBinding {
  @NonNull
  public final View DiscountAmtLine;

  @NonNull
  public final LinearLayout DiscountAmtUI;

  @NonNull
  public final LinearLayout EscrowUI;

  @NonNull
  public final View FeedBackBonusLine;

  @NonNull
  public final FrameLayout FeedBackBonusUI;

  @NonNull
  public final DotsIndicator adDotsIndicator;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ViewPager2 adViewpage;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final ConstraintLayout lyOk;

  @NonNull
  public final LinearLayout reverseFailUI;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final LinearLayout viewHintBonus1;

  /**
   * Stores the presenter variable; the getter returns it exactly as the subclass setter stored it,
   * including null.
   */
  @Bindable
  protected PaymentResultPresenter mMPresenter;

  /**
   * Stores the model variable read by the subclass's executeBindings and by its inverse text
   * listener; it is null until setMModel is called.
   */
  @Bindable
  protected PaymentResultModel mMModel;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding tracks; the subclass passes
   * 10, one for each slot 0 to 9 it registers with updateRegistration.
   */
  protected BelverenSdkActivityPaymentResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View DiscountAmtLine, LinearLayout DiscountAmtUI,
      LinearLayout EscrowUI, View FeedBackBonusLine, FrameLayout FeedBackBonusUI,
      DotsIndicator adDotsIndicator, LinearLayout adLayout, ViewPager2 adViewpage,
      ImageView imgNext, ImageView imgStatus, LinearLayout llSuccess, ConstraintLayout lyOk,
      LinearLayout reverseFailUI, ToolbarLayout toolbarLayout, TextView tvOk,
      LinearLayout viewHintBonus1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DiscountAmtLine = DiscountAmtLine;
    this.DiscountAmtUI = DiscountAmtUI;
    this.EscrowUI = EscrowUI;
    this.FeedBackBonusLine = FeedBackBonusLine;
    this.FeedBackBonusUI = FeedBackBonusUI;
    this.adDotsIndicator = adDotsIndicator;
    this.adLayout = adLayout;
    this.adViewpage = adViewpage;
    this.imgNext = imgNext;
    this.imgStatus = imgStatus;
    this.llSuccess = llSuccess;
    this.lyOk = lyOk;
    this.reverseFailUI = reverseFailUI;
    this.toolbarLayout = toolbarLayout;
    this.tvOk = tvOk;
    this.viewHintBonus1 = viewHintBonus1;
  }

  /**
   * Reached directly or through setVariable when the id is BR.mPresenter.
   */
  public abstract void setMPresenter(@Nullable PaymentResultPresenter mPresenter);

  @Nullable
  public PaymentResultPresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * Reached directly or through setVariable when the id is BR.mModel; the subclass marks all
   * model-driven views dirty when it is set.
   */
  public abstract void setMModel(@Nullable PaymentResultModel mModel);

  @Nullable
  public PaymentResultModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static BelverenSdkActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned object is cast to this binding type, so a result of any other type fails here
    // with ClassCastException.
    return (BelverenSdkActivityPaymentResultBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 2448);
  }

  @NonNull
  public static BelverenSdkActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return (BelverenSdkActivityPaymentResultBinding)JniLib1708582744.cL(inflater, 2447);
  }

  public static BelverenSdkActivityPaymentResultBinding bind(@NonNull View view) {
    return (BelverenSdkActivityPaymentResultBinding)JniLib1708582744.cL(view, 2446);
  }

  /**
   * When attachToRoot is true the inflated view is added to root; the component is handed to data
   * binding for any custom adapters the layout uses.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates belveren_sdk_activity_payment_result directly, with the given component.
    return ViewDataBinding.<BelverenSdkActivityPaymentResultBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_result, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attach, so the root view gets no layout
   * params from a parent.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityPaymentResultBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_result, null, false, component);
  }

  @Deprecated
  public static BelverenSdkActivityPaymentResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id together with the view, so the view is bound as this layout rather than
    // whichever layout its tag names.
    return (BelverenSdkActivityPaymentResultBinding)bind(component, view, R.layout.belveren_sdk_activity_payment_result);
  }
}
