/*
 * Gives the fragment-container-with-app-bar screen a typed binding that exposes two views,
 * rlFragmentContainer and toolbarLayout. Both are set once by the constructor from views that a
 * subclass passes in. Static inflate methods build the binding from
 * R.layout.belveren_sdk_activity_fragment_container_with_app_bar, and bind methods wrap a view
 * already inflated from that layout. Overloads lacking a component pass DataBindingUtil's default
 * to deprecated forms, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class BelverenSdkActivityFragmentContainerWithAppBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlFragmentContainer;

  @NonNull
  public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

  /**
   * The two view arguments come in the order rlFragmentContainer then toolbarLayout, and a
   * subclass must pass them in that order.
   */
  protected BelverenSdkActivityFragmentContainerWithAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlFragmentContainer,
      tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout) {
    // The base is set up first; the two public fields are final and are assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlFragmentContainer = rlFragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static BelverenSdkActivityFragmentContainerWithAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityFragmentContainerWithAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false has root supply only layout parameters.
    return ViewDataBinding.<BelverenSdkActivityFragmentContainerWithAppBarBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_fragment_container_with_app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityFragmentContainerWithAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityFragmentContainerWithAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root is returned detached.
    return ViewDataBinding.<BelverenSdkActivityFragmentContainerWithAppBarBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_fragment_container_with_app_bar, null, false, component);
  }

  public static BelverenSdkActivityFragmentContainerWithAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityFragmentContainerWithAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives the base bind the layout id so it builds the matching binding, then casts the result.
    return (BelverenSdkActivityFragmentContainerWithAppBarBinding)bind(component, view, R.layout.belveren_sdk_activity_fragment_container_with_app_bar);
  }
}
