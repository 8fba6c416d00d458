/*
 * Abstract binding type for the re-agree service terms layout, exposing a WebView and its progress
 * bar as public final fields, plus two bindable variables, a page model and a presenter. The
 * constructor stores the two views that the concrete subclass casts from the mapped bindings
 * array. The setters are abstract so the subclass records a dirty bit and requests a rebind, while
 * the getters return the protected fields. Static inflate and bind factories return the layout's
 * binding as this type, with DataBindingUtil's default component unless one is supplied.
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

public abstract class BelverenSdkFragmentReAgreeServiceTermsBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webview;

  @NonNull
  public final android.widget.ProgressBar webviewInfoProgressBar;

  /**
   * It stays null until setMModel is called; because it is bindable, the subclass setter can
   * notify listeners through BR.mModel.
   */
  @Bindable
  protected tw.com.belveren.core.register.model.ReAgreeServiceTermsPageModel mMModel;

  /**
   * It stays null until setMPresenter is called; the subclass setter notifies listeners through
   * BR.mPresenter.
   */
  @Bindable
  protected tw.com.belveren.core.register.presenter.ReAgreeServiceTermsPagePresenter mMPresenter;

  /**
   * The WebView must come before the progress bar, because the subclass passes slot 1 and then
   * slot 2 in that order.
   */
  protected BelverenSdkFragmentReAgreeServiceTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webview,
      android.widget.ProgressBar webviewInfoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  public abstract void setMModel(@Nullable tw.com.belveren.core.register.model.ReAgreeServiceTermsPageModel mModel);

  @Nullable
  public tw.com.belveren.core.register.model.ReAgreeServiceTermsPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.ReAgreeServiceTermsPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.register.presenter.ReAgreeServiceTermsPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentReAgreeServiceTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentReAgreeServiceTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new layout is added to root only when attachToRoot is true; otherwise root just provides
    // layout parameters.
    return ViewDataBinding.<BelverenSdkFragmentReAgreeServiceTermsBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_re_agree_service_terms, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentReAgreeServiceTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentReAgreeServiceTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached view for the caller to place.
    return ViewDataBinding.<BelverenSdkFragmentReAgreeServiceTermsBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_re_agree_service_terms, null, false, component);
  }

  public static BelverenSdkFragmentReAgreeServiceTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentReAgreeServiceTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id, so the view must come from this layout.
    return (BelverenSdkFragmentReAgreeServiceTermsBinding)bind(component, view, R.layout.belveren_sdk_fragment_re_agree_service_terms);
  }
}
