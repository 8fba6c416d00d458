/*
 * Wraps the receive-QR-code layout, exposing one FrameLayout and offering inflate and bind
 * factories. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones. Those call ViewDataBinding with
 * R.layout.belveren_sdk_activity_receive_qrcode.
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

public abstract class BelverenSdkActivityReceiveQrcodeBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes. It is final, so the reference cannot be swapped after
   * construction.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  /**
   * Gets the FrameLayout already cast by the subclass, which finds it through the layout's id map
   * at index 1.
   */
  protected BelverenSdkActivityReceiveQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static BelverenSdkActivityReceiveQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityReceiveQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the receive-QR-code layout and builds its concrete binding. root supplies layout
    // parameters, and with attachToRoot true it also receives the tree.
    return ViewDataBinding.<BelverenSdkActivityReceiveQrcodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_receive_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityReceiveQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityReceiveQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation: the root's layout attributes are ignored, and the caller adds the view
    // later.
    return ViewDataBinding.<BelverenSdkActivityReceiveQrcodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_receive_qrcode, null, false, component);
  }

  public static BelverenSdkActivityReceiveQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityReceiveQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from the receive-QR-code layout, since the layout
    // id picks the class.
    return (BelverenSdkActivityReceiveQrcodeBinding)bind(component, view, R.layout.belveren_sdk_activity_receive_qrcode);
  }
}
