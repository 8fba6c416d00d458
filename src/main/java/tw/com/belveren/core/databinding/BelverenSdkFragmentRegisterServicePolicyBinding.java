/*
 * Typed view holder for the belveren_sdk_fragment_register_service_policy layout. It exposes the
 * confirm button, the web view and the progress bar from the inflated tree, plus two bindable
 * slots for a page model and a presenter. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass implements the
 * setters, which record the change and schedule a rebind, while the getters only read the
 * protected fields.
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

public abstract class BelverenSdkFragmentRegisterServicePolicyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonDetermine;

  @NonNull
  public final android.webkit.WebView webview;

  @NonNull
  public final android.widget.ProgressBar webviewInfoProgressBar;

  /**
   * Holds the last value given to setMModel. It stays null until set, and getMModel returns it
   * unchanged.
   */
  @Bindable
  protected tw.com.belveren.core.register.model.RegisterServicePolicyPageModel mMModel;

  /**
   * Holds the last value given to setMPresenter. The subclass reads it at click time, so a
   * presenter swapped in later is used by the next click without rewiring the button.
   */
  @Bindable
  protected tw.com.belveren.core.register.presenter.RegisterServicePolicyPagePresenter mMPresenter;

  /**
   * The subclass resolves the three views from the array that mapBindings builds and assigns them
   * here once. _localFieldCount tells the base class how many observable slots it must track.
   */
  protected BelverenSdkFragmentRegisterServicePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDetermine,
      android.webkit.WebView webview,
      android.widget.ProgressBar webviewInfoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetermine = buttonDetermine;
    this.webview = webview;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  /**
   * The implementation stores the model, marks it dirty, notifies observers of BR.mModel and
   * requests a rebind.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.register.model.RegisterServicePolicyPageModel mModel);

  @Nullable
  public tw.com.belveren.core.register.model.RegisterServicePolicyPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.RegisterServicePolicyPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.register.presenter.RegisterServicePolicyPagePresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static BelverenSdkFragmentRegisterServicePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentRegisterServicePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentRegisterServicePolicyBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_register_service_policy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static BelverenSdkFragmentRegisterServicePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentRegisterServicePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentRegisterServicePolicyBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_register_service_policy, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated. The cast assumes the view came from this same
   * layout.
   */
  public static BelverenSdkFragmentRegisterServicePolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentRegisterServicePolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkFragmentRegisterServicePolicyBinding)bind(component, view, R.layout.belveren_sdk_fragment_register_service_policy);
  }
}
