/*
 * Declares the binding type for the belveren_sdk_adapter_legal_rep layout, which carries two
 * bindable variables: a LegalRepAdapterModel and a LegalRepAdapterPresenter. Their fields are
 * protected so the subclass's setters can store into them, while the getters here only read them
 * back. The abstract setters leave dirty tracking and change notification to that subclass. In the
 * static inflate and bind overloads, the short forms supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated forms, which pass the layout id to the library.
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

public abstract class BelverenSdkAdapterLegalRepBinding extends ViewDataBinding {
  @Bindable
  protected tw.com.belveren.core.register.model.LegalRepAdapterModel mMModel;

  @Bindable
  protected tw.com.belveren.core.register.presenter.LegalRepAdapterPresenter mMPresenter;

  protected BelverenSdkAdapterLegalRepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMModel(@Nullable tw.com.belveren.core.register.model.LegalRepAdapterModel mModel);

  @Nullable
  public tw.com.belveren.core.register.model.LegalRepAdapterModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.LegalRepAdapterPresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.register.presenter.LegalRepAdapterPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkAdapterLegalRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterLegalRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkAdapterLegalRepBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_legal_rep, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkAdapterLegalRepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterLegalRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkAdapterLegalRepBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_legal_rep, null, false, component);
  }

  public static BelverenSdkAdapterLegalRepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkAdapterLegalRepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subclass of this type.
    return (BelverenSdkAdapterLegalRepBinding)bind(component, view, R.layout.belveren_sdk_adapter_legal_rep);
  }
}
