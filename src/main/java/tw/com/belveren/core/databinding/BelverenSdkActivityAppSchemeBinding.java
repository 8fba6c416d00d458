/*
 * Declares the binding for the app-scheme layout, exposing its one view with an id, frameLayout,
 * and the static ways to create a binding. Every inflate overload ends in inflateInternal with
 * R.layout.belveren_sdk_activity_app_scheme. bind casts what the base bind builds for an existing
 * view. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class BelverenSdkActivityAppSchemeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  protected BelverenSdkActivityAppSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled by the subclass constructor with the FrameLayout found for R.id.frame_layout.
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static BelverenSdkActivityAppSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityAppSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BelverenSdkActivityAppSchemeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_app_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityAppSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityAppSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to anything.
    return ViewDataBinding.<BelverenSdkActivityAppSchemeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_app_scheme, null, false, component);
  }

  public static BelverenSdkActivityAppSchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityAppSchemeBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of this layout; the layout id tells the base class which
    // binding to build.
    return (BelverenSdkActivityAppSchemeBinding)bind(component, view, R.layout.belveren_sdk_activity_app_scheme);
  }
}
