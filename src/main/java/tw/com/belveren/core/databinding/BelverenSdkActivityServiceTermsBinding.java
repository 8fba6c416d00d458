/*
 * Declares the binding type for the service-terms layout, exposing its frame layout and toolbar,
 * with static factories to inflate the layout or bind an existing view. The deprecated factories
 * give the data-binding library a component and the layout id. The others call JniLib1708582744.cL
 * with their arguments and a fixed number, and cast its result to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class BelverenSdkActivityServiceTermsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * _localFieldCount sets how many observable fields a subclass may register; the concrete binding
   * passes 0.
   */
  protected BelverenSdkActivityServiceTermsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Deprecated
  @NonNull
  public static BelverenSdkActivityServiceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the component travels with this
    // layout's id.
    return ViewDataBinding.<BelverenSdkActivityServiceTermsBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_service_terms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkActivityServiceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityServiceTermsBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_service_terms, null, false, component);
  }

  @Deprecated
  @Nullable
  public static BelverenSdkActivityServiceTermsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkActivityServiceTermsBinding) bind(component, view, R.layout.belveren_sdk_activity_service_terms);
  }

  @NonNull
  public static BelverenSdkActivityServiceTermsBinding bind(@NonNull View view) {
    // A result of any other type makes the cast throw ClassCastException.
    return (BelverenSdkActivityServiceTermsBinding) JniLib1708582744.cL(view, 2527);
  }

  @NonNull
  public static BelverenSdkActivityServiceTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation with only the inflater; no parent or component is given.
    return (BelverenSdkActivityServiceTermsBinding) JniLib1708582744.cL(inflater, 2528);
  }

  @NonNull
  public static BelverenSdkActivityServiceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag too, with its own fixed number.
    return (BelverenSdkActivityServiceTermsBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2529);
  }
}
