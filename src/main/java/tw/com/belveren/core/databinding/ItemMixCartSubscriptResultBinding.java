/*
 * Declares the view references and two bindable variables, a presenter and a view model, for the
 * item_mix_cart_subscript_result layout. It also provides static inflate and bind entry points for
 * that layout. A subclass supplies all twenty-one views through the protected constructor and
 * implements both setters, and the getters here return the stored fields unchanged. Deprecated
 * overloads go through ViewDataBinding with a binding component, while the others pass their
 * arguments and a fixed integer to JniLib1708582744 and cast the result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.payment.presenter.OnlineMixCartResultSubscriptPresenter;
import tw.com.belveren.payment.viemodel.OnlineMixCartResultViewModel;

public abstract class ItemMixCartSubscriptResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrowImage;

  @NonNull
  public final TextView authFee;

  @NonNull
  public final LinearLayout authNumber;

  @NonNull
  public final TextView authPlatformName;

  @NonNull
  public final LinearLayout authPlatformSection;

  @NonNull
  public final LinearLayout authTimingSection;

  @NonNull
  public final LinearLayout btnSection;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView fields, so the Impl must cast its slot
   * to that class.
   */
  @NonNull
  public final AppCompatTextView checkMoreBtn;

  @NonNull
  public final TextView failDesc;

  @NonNull
  public final LinearLayout failDescSection;

  @NonNull
  public final LinearLayout failSection;

  @NonNull
  public final View failSectionSpecLine;

  @NonNull
  public final TextView payCycle;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final LinearLayout paymentTypeSection;

  @NonNull
  public final TextView productName;

  @NonNull
  public final View sepLine1;

  @NonNull
  public final View sepLine2;

  @NonNull
  public final View sepLine3;

  @NonNull
  public final TextView subscriptID;

  @NonNull
  public final TextView subscriptTime;

  @Bindable
  protected OnlineMixCartResultSubscriptPresenter mMPresenter;

  /**
   * Null until setViewModel stores a value. In the Impl, storing it reports no change and requests
   * no rebind.
   */
  @Bindable
  protected OnlineMixCartResultViewModel mViewModel;

  /**
   * Parameters are ordered by field name, not by position in the layout. A subclass must cast each
   * mapped slot to match this order, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemMixCartSubscriptResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrowImage, TextView authFee, LinearLayout authNumber,
      TextView authPlatformName, LinearLayout authPlatformSection,
      LinearLayout authTimingSection, LinearLayout btnSection, AppCompatTextView checkMoreBtn,
      TextView failDesc, LinearLayout failDescSection, LinearLayout failSection,
      View failSectionSpecLine, TextView payCycle, TextView paymentType,
      LinearLayout paymentTypeSection, TextView productName, View sepLine1, View sepLine2,
      View sepLine3, TextView subscriptID, TextView subscriptTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.authFee = authFee;
    this.authNumber = authNumber;
    this.authPlatformName = authPlatformName;
    this.authPlatformSection = authPlatformSection;
    this.authTimingSection = authTimingSection;
    this.btnSection = btnSection;
    this.checkMoreBtn = checkMoreBtn;
    this.failDesc = failDesc;
    this.failDescSection = failDescSection;
    this.failSection = failSection;
    this.failSectionSpecLine = failSectionSpecLine;
    this.payCycle = payCycle;
    this.paymentType = paymentType;
    this.paymentTypeSection = paymentTypeSection;
    this.productName = productName;
    this.sepLine1 = sepLine1;
    this.sepLine2 = sepLine2;
    this.sepLine3 = sepLine3;
    this.subscriptID = subscriptID;
    this.subscriptTime = subscriptTime;
  }

  /**
   * Implementations decide whether setting the view model marks anything dirty; getViewModel
   * returns the stored field either way.
   */
  public abstract void setViewModel(@Nullable OnlineMixCartResultViewModel viewModel);

  @Nullable
  public OnlineMixCartResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the presenter in mMPresenter, which getMPresenter returns unchanged.
   */
  public abstract void setMPresenter(@Nullable OnlineMixCartResultSubscriptPresenter mPresenter);

  @Nullable
  public OnlineMixCartResultSubscriptPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  @Deprecated
  public static ItemMixCartSubscriptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<ItemMixCartSubscriptResultBinding>inflateInternal(inflater, R.layout.item_mix_cart_subscript_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMixCartSubscriptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and no attachment.
    return ViewDataBinding.<ItemMixCartSubscriptResultBinding>inflateInternal(inflater, R.layout.item_mix_cart_subscript_result, null, false, component);
  }

  @Deprecated
  public static ItemMixCartSubscriptResultBinding bind(View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the returned binding is of this
    // type.
    return (ItemMixCartSubscriptResultBinding)bind(component, view, R.layout.item_mix_cart_subscript_result);
  }

  public static ItemMixCartSubscriptResultBinding bind(View view) {
    // JniLib1708582744 produces the binding, and a result of another type makes this cast throw
    // ClassCastException.
    return (ItemMixCartSubscriptResultBinding) JniLib1708582744.cL(view, 2228);
  }

  public static ItemMixCartSubscriptResultBinding inflate(LayoutInflater inflater) {
    return (ItemMixCartSubscriptResultBinding) JniLib1708582744.cL(inflater, 2229);
  }

  public static ItemMixCartSubscriptResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return (ItemMixCartSubscriptResultBinding) JniLib1708582744.cL(inflater, parent, attachToParent, 2230);
  }
}
