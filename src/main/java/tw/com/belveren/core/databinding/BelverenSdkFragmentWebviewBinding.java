/*
 * Typed access to the belveren_sdk_fragment_webview layout, exposing its WebView and ProgressBar
 * as final fields that the subclass constructor fills once. Static overloads without a component
 * fetch DataBindingUtil's default component and forward to those with one, which inflate or bind
 * by this layout id through ViewDataBinding.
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

public abstract class BelverenSdkFragmentWebviewBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the views mapped by the concrete class.
   */
  @NonNull
  public final android.webkit.WebView webview;

  /**
   * Filled from slot 2 of the mapped views.
   */
  @NonNull
  public final android.widget.ProgressBar webviewInfoProgressBar;

  /**
   * Views arrive already located, in the order the concrete class lists them.
   */
  protected BelverenSdkFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webview,
      android.widget.ProgressBar webviewInfoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  @NonNull
  public static BelverenSdkFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated root to root; false keeps it detached.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentWebviewBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentWebviewBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_webview, null, false, component);
  }

  public static BelverenSdkFragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast.
    return (BelverenSdkFragmentWebviewBinding)bind(component, view, R.layout.belveren_sdk_fragment_webview);
  }
}
