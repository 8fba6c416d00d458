/*
 * Abstract binding for the login/register layout, holding its frame layout and toolbar as final
 * fields that the protected constructor sets once. A subclass maps the inflated views and passes
 * them in, and callers get a binding through the static inflate and bind overloads. The deprecated
 * overloads go through ViewDataBinding with an explicit binding component. The others return
 * whatever JniLib1708582744.cL returns for their arguments and a fixed integer, cast to this type.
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

/**
 * This is the binding for belveren_sdk_activity_login_register. The generated Impl supplies the
 * views, and code elsewhere obtains it through the static methods below.
 */
public abstract class BelverenSdkActivityLoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Views arrive in field-name order, frameLayout then toolbarLayout. _localFieldCount is how many
   * observable fields the subclass watches, and the Impl gives 0.
   */
  protected BelverenSdkActivityLoginRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root; component may be null.
    return ViewDataBinding.<BelverenSdkActivityLoginRegisterBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_login_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityLoginRegisterBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_login_register, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityLoginRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkActivityLoginRegisterBinding)bind(component, view, R.layout.belveren_sdk_activity_login_register);
  }

  public static BelverenSdkActivityLoginRegisterBinding bind(@NonNull View object) {
	// The cast throws ClassCastException if the returned object is not this binding type.
	return (BelverenSdkActivityLoginRegisterBinding) JniLib1708582744.cL( object, 2363);
  }

  public static BelverenSdkActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
	return (BelverenSdkActivityLoginRegisterBinding) JniLib1708582744.cL( inflater, 2364);
  }

  public static BelverenSdkActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	return (BelverenSdkActivityLoginRegisterBinding) JniLib1708582744.cL( inflater, root, attachToRoot, 2365);
  }
}
