/*
 * Typed holder for the service-terms layout, exposing the web view, its progress bar, the approve
 * checkbox and the confirm button as final fields. It declares no bindable variables, so callers
 * use it only to reach these views after inflate or bind, while the base class does the inflation
 * and tree walk. The overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil's default component.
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

public abstract class BelverenSdkFragmentAgreeServiceTermsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced, so these references stay valid as long as
   * the binding does.
   */
  @NonNull
  public final android.widget.Button buttonDetermine;

  @NonNull
  public final android.widget.CheckBox cbApprove;

  @NonNull
  public final android.webkit.WebView webview;

  @NonNull
  public final android.widget.ProgressBar webviewInfoProgressBar;

  protected BelverenSdkFragmentAgreeServiceTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDetermine,
      android.widget.CheckBox cbApprove,
      android.webkit.WebView webview,
      android.widget.ProgressBar webviewInfoProgressBar) {
    // The base constructor runs first and receives the number of observable fields to watch; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetermine = buttonDetermine;
    this.cbApprove = cbApprove;
    this.webview = webview;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  @NonNull
  public static BelverenSdkFragmentAgreeServiceTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The usual entry point when no custom DataBindingComponent is in use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAgreeServiceTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<BelverenSdkFragmentAgreeServiceTermsBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_agree_service_terms, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentAgreeServiceTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAgreeServiceTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is returned detached.
    return ViewDataBinding.<BelverenSdkFragmentAgreeServiceTermsBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_agree_service_terms, null, false, component);
  }

  public static BelverenSdkFragmentAgreeServiceTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentAgreeServiceTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (BelverenSdkFragmentAgreeServiceTermsBinding)bind(component, view, R.layout.belveren_sdk_fragment_agree_service_terms);
  }
}
