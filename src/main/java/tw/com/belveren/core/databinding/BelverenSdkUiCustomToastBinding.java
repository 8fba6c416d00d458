/*
 * Wraps the inflated R.layout.belveren_sdk_ui_custom_toast view in a ViewDataBinding that keeps a
 * reference to its text view. Instances come from the static inflate and bind methods. The
 * deprecated overloads take an extra binding component and go through ViewDataBinding's own
 * inflateInternal or bind. The other three pass their arguments and a fixed number to
 * JniLib1708582744.cL and cast what it returns.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

/**
 * Binding for R.layout.belveren_sdk_ui_custom_toast. It exposes only txtMsg, which is set once in
 * the constructor and never changes.
 */
public abstract class BelverenSdkUiCustomToastBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtMsg;

  protected BelverenSdkUiCustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMsg = txtMsg;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkUiCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root; with a null root
    // it is never attached.
    return ViewDataBinding.<BelverenSdkUiCustomToastBinding>inflateInternal(inflater, R.layout.belveren_sdk_ui_custom_toast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkUiCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkUiCustomToastBinding>inflateInternal(inflater, R.layout.belveren_sdk_ui_custom_toast, null, false, component);
  }

  @Deprecated
  public static BelverenSdkUiCustomToastBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkUiCustomToastBinding)bind(component, view, R.layout.belveren_sdk_ui_custom_toast);
  }

  @NonNull
  public static BelverenSdkUiCustomToastBinding bind(@NonNull View view) {
    // If the returned object is of any other type, this cast throws ClassCastException; the same
    // holds for both inflate overloads below.
    return (BelverenSdkUiCustomToastBinding) JniLib1708582744.cL(view, 3229);
  }

  @NonNull
  public static BelverenSdkUiCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return (BelverenSdkUiCustomToastBinding) JniLib1708582744.cL(inflater, 3230);
  }

  @NonNull
  public static BelverenSdkUiCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkUiCustomToastBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 3231);
  }
}
