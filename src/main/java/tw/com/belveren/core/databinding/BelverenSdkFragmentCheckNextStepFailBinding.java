/*
 * Declares the typed binding for the check-next-step-fail layout. It exposes no views as fields
 * and carries only the model and presenter variables. The Impl subclass implements the abstract
 * setters; the getters return the last value set, or null before any set. Static inflate overloads
 * create the layout through inflateInternal, and bind attaches to a view already inflated from it.
 * The short forms of both supply the default component.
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

public abstract class BelverenSdkFragmentCheckNextStepFailBinding extends ViewDataBinding {
  /**
   * Announced through notifyPropertyChanged when set, so other observers of this binding see the
   * change.
   */
  @Bindable
  protected tw.com.belveren.core.register.model.CheckNextStepFailPageModel mMModel;

  @Bindable
  protected tw.com.belveren.core.register.presenter.CheckNextStepFailPagePresenter mMPresenter;

  /**
   * Takes no view arguments, because the layout defines no views with ids.
   */
  protected BelverenSdkFragmentCheckNextStepFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which records a dirty bit and requests a rebind.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.register.model.CheckNextStepFailPageModel mModel);

  @Nullable
  public tw.com.belveren.core.register.model.CheckNextStepFailPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.CheckNextStepFailPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.register.presenter.CheckNextStepFailPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentCheckNextStepFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCheckNextStepFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot false, the caller must add
    // the root view to a parent itself.
    return ViewDataBinding.<BelverenSdkFragmentCheckNextStepFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_check_next_step_fail, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentCheckNextStepFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCheckNextStepFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null, so the inflated view has no parent and gets no layout parameters from one.
    return ViewDataBinding.<BelverenSdkFragmentCheckNextStepFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_check_next_step_fail, null, false, component);
  }

  public static BelverenSdkFragmentCheckNextStepFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentCheckNextStepFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a root view already inflated from this layout.
    return (BelverenSdkFragmentCheckNextStepFailBinding)bind(component, view, R.layout.belveren_sdk_fragment_check_next_step_fail);
  }
}
