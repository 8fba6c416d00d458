/*
 * Gives typed access to the foreigner-fail layout, exposing its determine button and remark text
 * view as final fields set once in the constructor. The model and presenter live in protected
 * @Bindable fields. Their setters are abstract so the subclass can mark dirty bits and request a
 * rebind, while the getters only return the stored fields. Static inflate and bind overloads fill
 * in the default component and end in ViewDataBinding.inflateInternal or bind with this layout's
 * id.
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

public abstract class BelverenSdkFragmentForeignerFailBinding extends ViewDataBinding {
  /**
   * Non-null once constructed: the subclass passes the view it found in the layout.
   */
  @NonNull
  public final android.widget.Button buttonDetermine;

  @NonNull
  public final android.widget.TextView tvRemark;

  @Bindable
  protected tw.com.belveren.core.register.model.ForeignerFailPageModel mMModel;

  @Bindable
  protected tw.com.belveren.core.register.presenter.ForeignerFailPagePresenter mMPresenter;

  /**
   * The view arguments must already be located by the caller, here the subclass, before the fields
   * are assigned.
   */
  protected BelverenSdkFragmentForeignerFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDetermine,
      android.widget.TextView tvRemark) {
    // The superclass is initialised first; the view fields are then set and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetermine = buttonDetermine;
    this.tvRemark = tvRemark;
  }

  /**
   * Abstract so that assigning the model goes through the subclass, which also flags it dirty and
   * schedules a rebind.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.register.model.ForeignerFailPageModel mModel);

  @Nullable
  public tw.com.belveren.core.register.model.ForeignerFailPageModel getMModel() {
    // Returns the last value set, or null before any model is set.
    return mMModel;
  }

  /**
   * Same contract as setMModel, with the presenter's own dirty bit.
   */
  public abstract void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.ForeignerFailPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.register.presenter.ForeignerFailPagePresenter getMPresenter() {
    // Null until a presenter is set.
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentForeignerFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the layout is identified by
    // belveren_sdk_fragment_foreigner_fail.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentForeignerFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<BelverenSdkFragmentForeignerFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_foreigner_fail, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentForeignerFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentForeignerFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false.
    return ViewDataBinding.<BelverenSdkFragmentForeignerFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_foreigner_fail, null, false, component);
  }

  public static BelverenSdkFragmentForeignerFailBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentForeignerFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being from this layout, since the lookup uses its id.
    return (BelverenSdkFragmentForeignerFailBinding)bind(component, view, R.layout.belveren_sdk_fragment_foreigner_fail);
  }
}
