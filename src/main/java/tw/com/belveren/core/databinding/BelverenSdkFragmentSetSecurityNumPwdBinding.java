/*
 * Base binding type for the numeric security-password layout. It exposes the two
 * NativeKeyboardPasswordLayout entry views and their two hint TextViews as final fields, and it
 * holds the bindable model and presenter. Subclasses implement setModel and setPresenter to store
 * into mModel and mPresenter, and the getters read those fields back. The static inflate and bind
 * overloads create or attach the binding for R.layout.belveren_sdk_fragment_set_security_num_pwd.
 * The overloads without a component pass DataBindingUtil's default component.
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

public abstract class BelverenSdkFragmentSetSecurityNumPwdBinding extends ViewDataBinding {
  /**
   * First entry field; the shown implementation takes it from mapped slot 1.
   */
  @NonNull
  public final tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout nkplSecurityPwd;

  /**
   * Confirmation entry field, taken from mapped slot 3.
   */
  @NonNull
  public final tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout nkplSecurityPwdAgain;

  /**
   * Hint under the confirmation field; the implementation sets its text from
   * model.numPwdAgainHint.
   */
  @NonNull
  public final android.widget.TextView tvNumPwdAgainHint;

  /**
   * Hint under the first field; the implementation sets its text from model.numPwdHint.
   */
  @NonNull
  public final android.widget.TextView tvNumPwdHint;

  /**
   * Written by the subclass setModel, which also marks the model dirty and schedules a pass.
   * Assigning this field directly skips both steps.
   */
  @Bindable
  protected tw.com.belveren.core.verify.model.SetSecurityNumPwdModel mModel;

  /**
   * Written by the subclass setPresenter, which also sets its own dirty bit and schedules a pass.
   */
  @Bindable
  protected tw.com.belveren.core.verify.presenter.SetSecurityNumPwdPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots; the implementation passes 2, one for each
   * hint field.
   */
  protected BelverenSdkFragmentSetSecurityNumPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout nkplSecurityPwd,
      tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout nkplSecurityPwdAgain,
      android.widget.TextView tvNumPwdAgainHint,
      android.widget.TextView tvNumPwdHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nkplSecurityPwd = nkplSecurityPwd;
    this.nkplSecurityPwdAgain = nkplSecurityPwdAgain;
    this.tvNumPwdAgainHint = tvNumPwdAgainHint;
    this.tvNumPwdHint = tvNumPwdHint;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.verify.model.SetSecurityNumPwdModel model);

  @Nullable
  public tw.com.belveren.core.verify.model.SetSecurityNumPwdModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable tw.com.belveren.core.verify.presenter.SetSecurityNumPwdPresenter presenter);

  @Nullable
  public tw.com.belveren.core.verify.presenter.SetSecurityNumPwdPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentSetSecurityNumPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentSetSecurityNumPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<BelverenSdkFragmentSetSecurityNumPwdBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_set_security_num_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentSetSecurityNumPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentSetSecurityNumPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller adds the root view itself.
    return ViewDataBinding.<BelverenSdkFragmentSetSecurityNumPwdBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_set_security_num_pwd, null, false, component);
  }

  public static BelverenSdkFragmentSetSecurityNumPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentSetSecurityNumPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on view and casts it to this type.
    return (BelverenSdkFragmentSetSecurityNumPwdBinding)bind(component, view, R.layout.belveren_sdk_fragment_set_security_num_pwd);
  }
}
