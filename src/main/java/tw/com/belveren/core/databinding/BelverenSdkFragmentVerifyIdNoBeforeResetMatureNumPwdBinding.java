/*
 * Declares the abstract data binding for the ID-number check that comes before resetting the
 * mature number password. It holds seven view references, a VerifyIdNoModel and a
 * VerifyIdNoBeforeResetMatureNumPwdPresenter. The setters are abstract, so
 * BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBindingImpl stores the values and schedules
 * a rebind, while the getters return the protected fields. The three non-deprecated factories
 * return what JniLib1708582744.cL yields, cast to this type. The deprecated factories go through
 * ViewDataBinding with the layout resource and an explicit binding component.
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

import tw.com.belveren.core.R;
import tw.com.belveren.core.verify.model.VerifyIdNoModel;
import tw.com.belveren.core.verify.presenter.VerifyIdNoBeforeResetMatureNumPwdPresenter;

/**
 * Binding for the belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd layout. The
 * constructor sets each view field once and never reassigns it.
 */
public abstract class BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding extends ViewDataBinding {
  /**
   * Input for the identity number; the subclass writes model.identityNumber into it and copies
   * typed text back into that field.
   */
  @NonNull
  public final EditText etIdentityNumber;

  /**
   * A click on this view calls presenter.onConfirm() in the subclass, and only when a presenter is
   * set.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIdentityNumberHint;

  @NonNull
  public final TextView tvIdentityNumberNote;

  @NonNull
  public final TextView tvIdentityNumberTitle;

  @NonNull
  public final TextView tvInputIdentityNumberTitle;

  /**
   * A click on this view calls presenter.onClickUseOldPwd() in the subclass, and only when a
   * presenter is set.
   */
  @NonNull
  public final TextView tvUseOldPwd;

  /**
   * Null until setModel is called; while it is null, the subclass skips every model read and drops
   * text typed into the bound views.
   */
  @Bindable
  protected VerifyIdNoModel mModel;

  @Bindable
  protected VerifyIdNoBeforeResetMatureNumPwdPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 2, one
   * for identityNumberHint and one for identityNumber.
   */
  protected BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText etIdentityNumber, TextView tvConfirm,
      TextView tvIdentityNumberHint, TextView tvIdentityNumberNote, TextView tvIdentityNumberTitle,
      TextView tvInputIdentityNumberTitle, TextView tvUseOldPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdentityNumber = etIdentityNumber;
    this.tvConfirm = tvConfirm;
    this.tvIdentityNumberHint = tvIdentityNumberHint;
    this.tvIdentityNumberNote = tvIdentityNumberNote;
    this.tvIdentityNumberTitle = tvIdentityNumberTitle;
    this.tvInputIdentityNumberTitle = tvInputIdentityNumberTitle;
    this.tvUseOldPwd = tvUseOldPwd;
  }

  public abstract void setModel(@Nullable VerifyIdNoModel model);

  @Nullable
  public VerifyIdNoModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(
      @Nullable VerifyIdNoBeforeResetMatureNumPwdPresenter presenter);

  @Nullable
  public VerifyIdNoBeforeResetMatureNumPwdPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns whatever JniLib1708582744.cL gives for these arguments plus a fixed integer; a
    // result of any other type throws ClassCastException at this cast.
    return (BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding)JniLib1708582744.cL(inflater,root,attachToRoot,3116);
  }

  @NonNull
  public static BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return (BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding)JniLib1708582744.cL(inflater,3115);
  }

  @NonNull
  public static BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding bind(@NonNull View view) {
    return (BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding)JniLib1708582744.cL(view,3114);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout resource through ViewDataBinding.inflateInternal, using the given
    // component instead of the default one.
    return ViewDataBinding.<BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back without a
    // parent.
    return ViewDataBinding.<BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view through ViewDataBinding.bind with the explicit component and this
    // layout's resource id.
    return (BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding)bind(component, view, R.layout.belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd);
  }
}
