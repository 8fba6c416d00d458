/*
 * Declares the binding for R.layout.belveren_sdk_activity_bind_noncoop_bank_info, which has no
 * view fields, along with the static ways to get one. Overloads that omit the component pass
 * DataBindingUtil.getDefaultComponent(). The inflate paths end in inflateInternal with this layout
 * id, and bind builds a binding for a view already inflated from it.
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

public abstract class BelverenSdkActivityBindNoncoopBankInfoBinding extends ViewDataBinding {
  protected BelverenSdkActivityBindNoncoopBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 as _localFieldCount, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BelverenSdkActivityBindNoncoopBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityBindNoncoopBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<BelverenSdkActivityBindNoncoopBankInfoBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_bind_noncoop_bank_info, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityBindNoncoopBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityBindNoncoopBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the view detached from any container.
    return ViewDataBinding.<BelverenSdkActivityBindNoncoopBankInfoBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_bind_noncoop_bank_info, null, false, component);
  }

  public static BelverenSdkActivityBindNoncoopBankInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityBindNoncoopBankInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create, so view should be this layout's
    // root.
    return (BelverenSdkActivityBindNoncoopBankInfoBinding)bind(component, view, R.layout.belveren_sdk_activity_bind_noncoop_bank_info);
  }
}
