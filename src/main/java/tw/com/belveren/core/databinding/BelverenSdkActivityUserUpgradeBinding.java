/*
 * Declares the typed view fields of the user-upgrade activity layout, a FrameLayout and a
 * ToolbarLayout, and the static factories for this binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with belveren_sdk_activity_user_upgrade, and the overloads
 * without a component use DataBindingUtil's default. bind wraps an already inflated view of that
 * layout. Both fields are final and set only in the constructor, so subclasses supply the views at
 * construction.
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

public abstract class BelverenSdkActivityUserUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

  /**
   * _localFieldCount goes to the base class as the number of observable fields. The frame and
   * toolbar are stored as passed.
   */
  protected BelverenSdkActivityUserUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static BelverenSdkActivityUserUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. attachToRoot controls whether the new view joins root,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityUserUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields the same view tree.
    return ViewDataBinding.<BelverenSdkActivityUserUpgradeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_user_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityUserUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityUserUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<BelverenSdkActivityUserUpgradeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_user_upgrade, null, false, component);
  }

  public static BelverenSdkActivityUserUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityUserUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from belveren_sdk_activity_user_upgrade.
    return (BelverenSdkActivityUserUpgradeBinding)bind(component, view, R.layout.belveren_sdk_activity_user_upgrade);
  }
}
