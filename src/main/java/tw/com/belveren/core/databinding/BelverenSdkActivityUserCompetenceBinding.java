/*
 * Declares the typed view fields of the user-competence activity layout, a FrameLayout and a
 * ToolbarLayout, and the static ways to get an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the belveren_sdk_activity_user_competence layout, and the
 * short forms fill in DataBindingUtil's default component. bind wraps a view already inflated from
 * that layout. The fields are final and set once in the constructor, so a subclass must pass the
 * matching views there.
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

public abstract class BelverenSdkActivityUserCompetenceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The two views are
   * stored exactly as given.
   */
  protected BelverenSdkActivityUserCompetenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static BelverenSdkActivityUserCompetenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityUserCompetenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns the binding typed as this class. The component
    // argument is passed through unchanged.
    return ViewDataBinding.<BelverenSdkActivityUserCompetenceBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_user_competence, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityUserCompetenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityUserCompetenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is not attached to any group.
    return ViewDataBinding.<BelverenSdkActivityUserCompetenceBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_user_competence, null, false, component);
  }

  public static BelverenSdkActivityUserCompetenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityUserCompetenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from belveren_sdk_activity_user_competence, since the binding
    // class is picked by that layout id.
    return (BelverenSdkActivityUserCompetenceBinding)bind(component, view, R.layout.belveren_sdk_activity_user_competence);
  }
}
