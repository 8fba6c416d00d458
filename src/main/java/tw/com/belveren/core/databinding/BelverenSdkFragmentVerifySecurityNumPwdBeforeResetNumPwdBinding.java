/*
 * Declares the typed handle for the layout
 * belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd. The handle holds nine
 * non-null view references fixed at construction, plus model and presenter variables that a
 * subclass fills through the abstract setters. The deprecated factories pass a binding component
 * to ViewDataBinding.inflateInternal or bind. The others pass their arguments and an integer to
 * JniLib1708582744.cL and cast what it returns.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout;
import tw.com.belveren.core.R;
import tw.com.belveren.core.verify.model.VerifySecurityNumPwdBeforeResetNumPwdModel;
import tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdBeforeResetNumPwdPresenter;

public abstract class BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdentityNumber;

  @NonNull
  public final NativeKeyboardPasswordLayout nkplSecurityPwd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvIdentityNumberHint;

  @NonNull
  public final TextView tvIdentityNumberTitle;

  @NonNull
  public final TextView tvInputPwdTitle;

  @NonNull
  public final TextView tvPwdHint;

  @NonNull
  public final TextView tvPwdTitle;

  /**
   * Read by getModel. It is written only by a subclass's setModel, and it stays null until then.
   */
  @Bindable
  protected VerifySecurityNumPwdBeforeResetNumPwdModel mModel;

  @Bindable
  protected VerifySecurityNumPwdBeforeResetNumPwdPresenter mPresenter;

  /**
   * The views are passed in already looked up and are stored as given. _localFieldCount goes to
   * ViewDataBinding as the number of observables the subclass will register.
   */
  protected BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText etIdentityNumber,
      NativeKeyboardPasswordLayout nkplSecurityPwd, TextView tvConfirm, TextView tvForgetPwd,
      TextView tvIdentityNumberHint, TextView tvIdentityNumberTitle, TextView tvInputPwdTitle,
      TextView tvPwdHint, TextView tvPwdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdentityNumber = etIdentityNumber;
    this.nkplSecurityPwd = nkplSecurityPwd;
    this.tvConfirm = tvConfirm;
    this.tvForgetPwd = tvForgetPwd;
    this.tvIdentityNumberHint = tvIdentityNumberHint;
    this.tvIdentityNumberTitle = tvIdentityNumberTitle;
    this.tvInputPwdTitle = tvInputPwdTitle;
    this.tvPwdHint = tvPwdHint;
    this.tvPwdTitle = tvPwdTitle;
  }

  /**
   * Declared abstract so that each subclass can both store the model and mark its bindings dirty.
   */
  public abstract void setModel(
      @Nullable VerifySecurityNumPwdBeforeResetNumPwdModel Model);

  public abstract void setPresenter(
      @Nullable VerifySecurityNumPwdBeforeResetNumPwdPresenter Presenter);

  @Nullable
  public VerifySecurityNumPwdBeforeResetNumPwdModel getModel() {
    return mModel;
  }

  @Nullable
  public VerifySecurityNumPwdBeforeResetNumPwdPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates the layout with an explicit binding component. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @Deprecated
  @NonNull
  public static BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above, but with no parent and not attached, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view. The cast fails if the view was inflated from a different layout.
    return (BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding) bind(component, view, R.layout.belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd);
  }

  @NonNull
  public static BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding bind(
      @NonNull View view) {
    // The view and 3137 are handed to the native call. Its result is assumed to be this binding
    // type, and the cast throws if it is not.
    return (BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding) JniLib1708582744.cL(
      view, 3137);
  }

  @NonNull
  public static BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The inflater and 3138 are passed to the native call. The result is cast to this binding
    // type.
    return (BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding) JniLib1708582744.cL(inflater, 3138);
  }

  @NonNull
  public static BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and the attach choice are passed with 3139 to the native call, and the result is
    // cast.
    return (BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 3139);
  }
}
