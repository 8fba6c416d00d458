/*
 * Declares the binding type for the belveren_sdk_adapter_home_payment_payment layout, with static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * shorter overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take a
 * component. Those hand the layout id to inflateInternal or bind, and the result is cast back to
 * this type.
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

public abstract class BelverenSdkAdapterHomePaymentPaymentBinding extends ViewDataBinding {
  protected BelverenSdkAdapterHomePaymentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BelverenSdkAdapterHomePaymentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterHomePaymentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BelverenSdkAdapterHomePaymentPaymentBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_home_payment_payment, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkAdapterHomePaymentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterHomePaymentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false attach flag give a parentless view whose root layout attributes are
    // not resolved against any parent.
    return ViewDataBinding.<BelverenSdkAdapterHomePaymentPaymentBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_home_payment_payment, null, false, component);
  }

  public static BelverenSdkAdapterHomePaymentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkAdapterHomePaymentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkAdapterHomePaymentPaymentBinding)bind(component, view, R.layout.belveren_sdk_adapter_home_payment_payment);
  }
}
