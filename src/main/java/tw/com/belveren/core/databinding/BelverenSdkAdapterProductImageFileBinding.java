/*
 * Declares the binding type for the belveren_sdk_adapter_product_image_file layout, with no
 * variables or exposed views, only static factories. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin
 * passes the layout id to inflateInternal when inflating, or to bind for a view that already
 * exists, and casts the result to this type.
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

public abstract class BelverenSdkAdapterProductImageFileBinding extends ViewDataBinding {
  protected BelverenSdkAdapterProductImageFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BelverenSdkAdapterProductImageFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterProductImageFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters but the view is not added
    // to it.
    return ViewDataBinding.<BelverenSdkAdapterProductImageFileBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_product_image_file, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkAdapterProductImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterProductImageFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout attributes are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<BelverenSdkAdapterProductImageFileBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_product_image_file, null, false, component);
  }

  public static BelverenSdkAdapterProductImageFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkAdapterProductImageFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkAdapterProductImageFileBinding)bind(component, view, R.layout.belveren_sdk_adapter_product_image_file);
  }
}
