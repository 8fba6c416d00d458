/*
 * Gives typed access to the foreigner-wait layout, exposing its determine button as a final field
 * assigned once in the constructor. The model and presenter are held in protected @Bindable
 * fields. Their setters are abstract so the subclass can record dirty bits and schedule a rebind,
 * and the getters return the stored fields. Static inflate and bind overloads use the default
 * component when none is passed and end in ViewDataBinding.inflateInternal or bind with this
 * layout's id.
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

public abstract class BelverenSdkFragmentForeignerWaitBinding extends ViewDataBinding {
  /**
   * Non-null after construction; the subclass passes the button it found in the layout.
   */
  @NonNull
  public final android.widget.Button buttonDetermine;

  @Bindable
  protected tw.com.belveren.core.register.model.ForeignerWaitPageModel mMModel;

  @Bindable
  protected tw.com.belveren.core.register.presenter.ForeignerWaitPagePresenter mMPresenter;

  /**
   * The button must already be located by the subclass before this constructor stores it.
   */
  protected BelverenSdkFragmentForeignerWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDetermine) {
    // The superclass is initialised before the field is set, and the field never changes
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetermine = buttonDetermine;
  }

  /**
   * Abstract so the model is set through the subclass, which also marks it dirty and requests a
   * rebind.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.register.model.ForeignerWaitPageModel mModel);

  @Nullable
  public tw.com.belveren.core.register.model.ForeignerWaitPageModel getMModel() {
    // Returns the last model set, or null before any.
    return mMModel;
  }

  /**
   * Same contract as setMModel, with the presenter's own dirty bit.
   */
  public abstract void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.ForeignerWaitPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.register.presenter.ForeignerWaitPagePresenter getMPresenter() {
    // Null until a presenter is set.
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentForeignerWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component for callers with no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentForeignerWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<BelverenSdkFragmentForeignerWaitBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_foreigner_wait, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentForeignerWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentForeignerWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment; the caller places the root view.
    return ViewDataBinding.<BelverenSdkFragmentForeignerWaitBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_foreigner_wait, null, false, component);
  }

  public static BelverenSdkFragmentForeignerWaitBinding bind(@NonNull View view) {
    // Wraps a view tree of this layout that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentForeignerWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being from this layout, since the lookup uses its id.
    return (BelverenSdkFragmentForeignerWaitBinding)bind(component, view, R.layout.belveren_sdk_fragment_foreigner_wait);
  }
}
