/*
 * Declares the binding type for the belveren_sdk_adapter_nationality layout, exposing its nameText
 * view and two bindable variables: a NationalityItemAdapterModel and a
 * NationalityItemAdapterPresenter. The subclass constructor passes in the TextView it found in the
 * layout. That field is final and set once here, so the same view stays for the binding's whole
 * life. The abstract setters are left to the subclass, while the getters read back the protected
 * fields. The static inflate and bind overloads forward to the library with the layout id, filling
 * in DataBindingUtil.getDefaultComponent() where no component is given.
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

public abstract class BelverenSdkAdapterNationalityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameText;

  @Bindable
  protected tw.com.belveren.core.util.nationality.model.NationalityItemAdapterModel mMModel;

  @Bindable
  protected tw.com.belveren.core.util.nationality.presenter.NationalityItemAdapterPresenter mMPresenter;

  protected BelverenSdkAdapterNationalityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setMModel(@Nullable tw.com.belveren.core.util.nationality.model.NationalityItemAdapterModel mModel);

  @Nullable
  public tw.com.belveren.core.util.nationality.model.NationalityItemAdapterModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.core.util.nationality.presenter.NationalityItemAdapterPresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.util.nationality.presenter.NationalityItemAdapterPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkAdapterNationalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterNationalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<BelverenSdkAdapterNationalityBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_nationality, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkAdapterNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterNationalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkAdapterNationalityBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_nationality, null, false, component);
  }

  public static BelverenSdkAdapterNationalityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkAdapterNationalityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subclass of this type.
    return (BelverenSdkAdapterNationalityBinding)bind(component, view, R.layout.belveren_sdk_adapter_nationality);
  }
}
