/*
 * Declares the typed binding for the card-fail layout: the button and message text view as fields,
 * the model and presenter variables, and static inflate and bind entry points. The Impl subclass
 * implements the abstract setters, marking dirty flags and requesting a rebind; the getters here
 * only return the stored fields. Every inflate overload ends in inflateInternal with the same
 * layout id. The overloads without a component argument supply DataBindingUtil's default
 * component.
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

public abstract class BelverenSdkFragmentBindCardFailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array. The subclass attaches its click
   * listener to this button.
   */
  @NonNull
  public final android.widget.Button btnDetermine;

  @NonNull
  public final android.widget.TextView tvFailMessage;

  @Bindable
  protected tw.com.belveren.core.other.model.BindCardFailPageModel mMModel;

  @Bindable
  protected tw.com.belveren.core.other.presenter.BindCardFailPagePresenter mMPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the Impl passes 1, for the model's message field.
   */
  protected BelverenSdkFragmentBindCardFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDetermine,
      android.widget.TextView tvFailMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetermine = btnDetermine;
    this.tvFailMessage = tvFailMessage;
  }

  /**
   * Implemented by the subclass, which also marks the model dirty so the message text is read
   * again on the next pass.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.other.model.BindCardFailPageModel mModel);

  @Nullable
  public tw.com.belveren.core.other.model.BindCardFailPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.core.other.presenter.BindCardFailPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.core.other.presenter.BindCardFailPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentBindCardFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentBindCardFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater semantics. With true, the inflated layout is added to
    // root; with false, root only supplies layout parameters.
    return ViewDataBinding.<BelverenSdkFragmentBindCardFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_bind_card_fail, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentBindCardFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentBindCardFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent until the caller adds
    // it.
    return ViewDataBinding.<BelverenSdkFragmentBindCardFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_bind_card_fail, null, false, component);
  }

  public static BelverenSdkFragmentBindCardFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentBindCardFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view already inflated from this layout and casts it to this type.
    return (BelverenSdkFragmentBindCardFailBinding)bind(component, view, R.layout.belveren_sdk_fragment_bind_card_fail);
  }
}
