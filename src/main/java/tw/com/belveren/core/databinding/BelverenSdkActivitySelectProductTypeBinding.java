/*
 * Declares the binding type for the select-product-type layout, holding its frame layout and
 * toolbar views, with static factories to inflate the layout or bind an existing view. The
 * deprecated factories pass a binding component and the layout id to the data-binding library. The
 * others delegate to JniLib1708582744.cL with their arguments and a fixed number, and cast
 * whatever it returns.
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

public abstract class BelverenSdkActivitySelectProductTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass may register; the
   * concrete binding passes 0.
   */
  protected BelverenSdkActivitySelectProductTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Deprecated
  @NonNull
  public static BelverenSdkActivitySelectProductTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the component is handed on with
    // this layout's id.
    return ViewDataBinding.<BelverenSdkActivitySelectProductTypeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_select_product_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkActivitySelectProductTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivitySelectProductTypeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_select_product_type, null, false, component);
  }

  @Deprecated
  @Nullable
  public static BelverenSdkActivitySelectProductTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkActivitySelectProductTypeBinding) bind(component, view, R.layout.belveren_sdk_activity_select_product_type);
  }

  @NonNull
  public static BelverenSdkActivitySelectProductTypeBinding bind(@NonNull View view) {
    // The result is cast to this type, so a ClassCastException follows if the call returns any
    // other binding type.
    return (BelverenSdkActivitySelectProductTypeBinding) JniLib1708582744.cL(view, 2522);
  }

  @NonNull
  public static BelverenSdkActivitySelectProductTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same delegation with only the inflater; no parent or component is passed.
    return (BelverenSdkActivitySelectProductTypeBinding) JniLib1708582744.cL(inflater, 2523);
  }

  @NonNull
  public static BelverenSdkActivitySelectProductTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag along with the inflater, plus its own fixed number.
    return (BelverenSdkActivitySelectProductTypeBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2524);
  }
}
