/*
 * Declares the binding type for the spinner activity layout and exposes its single CustomSpinner
 * to callers. Static factories create instances. The non-deprecated inflate and bind cast a value
 * returned from JniLib1708582744, while the deprecated overloads go through ViewDataBinding with
 * the belveren_sdk_activity_spinner layout and an explicit component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.component.CustomSpinner;

public abstract class BelverenSdkActivitySpinnerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomSpinner csSpinner;

  protected BelverenSdkActivitySpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSpinner csSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the Impl passes the view it mapped to bindings slot 1.
    this.csSpinner = csSpinner;
  }

  @NonNull
  public static BelverenSdkActivitySpinnerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The cast throws ClassCastException if the returned object is not this binding type.
    return (BelverenSdkActivitySpinnerBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2538);
  }

  @NonNull
  public static BelverenSdkActivitySpinnerBinding inflate(@NonNull final LayoutInflater inflater) {
    return (BelverenSdkActivitySpinnerBinding) JniLib1708582744.cL(inflater, 2537);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivitySpinnerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<BelverenSdkActivitySpinnerBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivitySpinnerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passing a null parent and false leaves the inflated view unattached.
    return ViewDataBinding.<BelverenSdkActivitySpinnerBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_spinner, null, false, component);
  }

  public static BelverenSdkActivitySpinnerBinding bind(@NonNull final View view) {
    return (BelverenSdkActivitySpinnerBinding) JniLib1708582744.cL(view, 2536);
  }

  @Deprecated
  public static BelverenSdkActivitySpinnerBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // ViewDataBinding uses the layout id to pick the binding class, and the cast narrows its
    // generic result.
    return (BelverenSdkActivitySpinnerBinding)bind(component, view, R.layout.belveren_sdk_activity_spinner);
  }
}
