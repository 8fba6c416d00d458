/*
 * Provides typed inflate and bind helpers for the dialog_fragment_accessible_directions layout as
 * a binding that exposes no view fields. Convenience overloads supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take a component.
 * Those hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result. The binding logic lives in the concrete subclass the library builds.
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

public abstract class DialogFragmentAccessibleDirectionsBinding extends ViewDataBinding {
  /**
   * The count of observed fields is passed to the base unchanged.
   */
  protected DialogFragmentAccessibleDirectionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFragmentAccessibleDirectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the component is filled in; root and attachToRoot decide whether the view is attached
    // and which layout parameters it gets.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAccessibleDirectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both which layout is inflated and which binding type comes back.
    return ViewDataBinding.<DialogFragmentAccessibleDirectionsBinding>inflateInternal(inflater, R.layout.dialog_fragment_accessible_directions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentAccessibleDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAccessibleDirectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller places the returned root, for example in a
    // dialog window.
    return ViewDataBinding.<DialogFragmentAccessibleDirectionsBinding>inflateInternal(inflater, R.layout.dialog_fragment_accessible_directions, null, false, component);
  }

  public static DialogFragmentAccessibleDirectionsBinding bind(@NonNull View view) {
    // Existing views are bound with the default component, the same one inflation uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAccessibleDirectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the concrete binding for this view.
    return (DialogFragmentAccessibleDirectionsBinding)bind(component, view, R.layout.dialog_fragment_accessible_directions);
  }
}
