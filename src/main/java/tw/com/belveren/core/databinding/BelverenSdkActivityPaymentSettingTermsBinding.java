/*
 * Gives typed access to the payment-terms layout through static factories. inflate builds the view
 * tree from R.layout.belveren_sdk_activity_payment_setting_terms, and bind wraps a view already
 * inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated partner, which calls
 * ViewDataBinding.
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

public abstract class BelverenSdkActivityPaymentSettingTermsBinding extends ViewDataBinding {
  /**
   * The layout exposes no views or variables, so only the component, root and observed-field count
   * go to the superclass.
   */
  protected BelverenSdkActivityPaymentSettingTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BelverenSdkActivityPaymentSettingTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentSettingTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Either way the binding returned
    // is for the layout's own views.
    return ViewDataBinding.<BelverenSdkActivityPaymentSettingTermsBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_setting_terms, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityPaymentSettingTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentSettingTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout attributes yield no layout parameters until the
    // caller adds the view somewhere.
    return ViewDataBinding.<BelverenSdkActivityPaymentSettingTermsBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_setting_terms, null, false, component);
  }

  public static BelverenSdkActivityPaymentSettingTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityPaymentSettingTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from this terms layout, since the concrete class is chosen by the
    // layout id passed here.
    return (BelverenSdkActivityPaymentSettingTermsBinding)bind(component, view, R.layout.belveren_sdk_activity_payment_setting_terms);
  }
}
