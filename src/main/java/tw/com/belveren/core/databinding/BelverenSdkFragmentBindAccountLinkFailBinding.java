/*
 * Declares the typed binding for the bind-account-link-fail layout, with a model and a presenter
 * variable. The variable fields live here with getters, while the setters are abstract so the
 * implementing class can mark its dirty bits and request a rebind. The inflate and bind factories
 * create the binding through ViewDataBinding for the layout id.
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

public abstract class BelverenSdkFragmentBindAccountLinkFailBinding extends ViewDataBinding {
  @Bindable
  protected tw.com.belveren.core.other.model.BindAccountLinkFailPageModel mMModel;

  @Bindable
  protected tw.com.belveren.core.other.presenter.BindAccountLinkFailPagePresenter mMPresenter;

  protected BelverenSdkFragmentBindAccountLinkFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMModel(@Nullable tw.com.belveren.core.other.model.BindAccountLinkFailPageModel mModel);

  @Nullable
  public tw.com.belveren.core.other.model.BindAccountLinkFailPageModel getMModel() {
    // Null until setMModel has been called.
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.core.other.presenter.BindAccountLinkFailPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.other.presenter.BindAccountLinkFailPagePresenter getMPresenter() {
    // Null until setMPresenter has been called.
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentBindAccountLinkFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentBindAccountLinkFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the tree to root when true; the return value is this binding either way.
    return ViewDataBinding.<BelverenSdkFragmentBindAccountLinkFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_bind_account_link_fail, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentBindAccountLinkFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentBindAccountLinkFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the tree unattached.
    return ViewDataBinding.<BelverenSdkFragmentBindAccountLinkFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_bind_account_link_fail, null, false, component);
  }

  public static BelverenSdkFragmentBindAccountLinkFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentBindAccountLinkFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to this layout.
    return (BelverenSdkFragmentBindAccountLinkFailBinding)bind(component, view, R.layout.belveren_sdk_fragment_bind_account_link_fail);
  }
}
