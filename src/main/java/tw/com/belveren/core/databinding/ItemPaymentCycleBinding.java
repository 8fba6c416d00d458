/*
 * Declares the binding for the item_payment_cycle layout, with three view references (an image
 * view and two text views) and two bindable variables, an item record and a view model. Subclasses
 * supply the views through the protected constructor and implement both setters, and the getters
 * return whatever was last stored. Static entry points either inflate the layout or bind an
 * existing view. They go through ViewDataBinding with a component or through JniLib1708582744 with
 * a fixed integer.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.api.req.model.item.PaymentCycleItem;
import tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel;

public abstract class ItemPaymentCycleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected PaymentCycleItem mItemInfo;

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected DebitManageViewModel mViewModel;

  /**
   * View arguments follow the field order imgArrow, txtContent, txtTitle, and _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ItemPaymentCycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgArrow, AppCompatTextView txtContent, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  public abstract void setItemInfo(@Nullable PaymentCycleItem itemInfo);

  @Nullable
  public PaymentCycleItem getItemInfo() {
    return mItemInfo;
  }

  public abstract void setViewModel(@Nullable DebitManageViewModel viewModel);

  @Nullable
  public DebitManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ItemPaymentCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root, which may be null, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemPaymentCycleBinding>inflateInternal(inflater, R.layout.item_payment_cycle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPaymentCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with no parent and no attachment.
    return ViewDataBinding.<ItemPaymentCycleBinding>inflateInternal(inflater, R.layout.item_payment_cycle, null, false, component);
  }

  @Deprecated
  public static ItemPaymentCycleBinding bind(View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the cast assumes the result is this
    // binding type.
    return (ItemPaymentCycleBinding)bind(component, view, R.layout.item_payment_cycle);
  }

  public static ItemPaymentCycleBinding bind(View view) {
    // The binding comes from JniLib1708582744 and is cast here, so a result of another type throws
    // ClassCastException.
    return (ItemPaymentCycleBinding) JniLib1708582744.cL(view, 2233);
  }

  public static ItemPaymentCycleBinding inflate(LayoutInflater inflater) {
    return (ItemPaymentCycleBinding) JniLib1708582744.cL(inflater, 2234);
  }

  public static ItemPaymentCycleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return (ItemPaymentCycleBinding) JniLib1708582744.cL(inflater, parent, attachToParent, 2235);
  }
}
