/*
 * Declares the abstract data binding for the plain ID verification layout. It holds six view
 * references, a VerifyIdNoModel and a VerifyIdNoPresenter. The abstract setters leave storing the
 * variables and scheduling a rebind to a subclass, while the getters return the protected fields.
 * The three non-deprecated factories return JniLib1708582744.cL's result cast to this type. The
 * deprecated ones inflate or bind through ViewDataBinding with this layout's resource id and an
 * explicit component.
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
import tw.com.belveren.core.verify.presenter.VerifyIdNoPresenter;

/**
 * Binding for the belveren_sdk_fragment_verify_id_no layout. It has the same views as the variant
 * before reset, except there is no tvUseOldPwd.
 */
public abstract class BelverenSdkFragmentVerifyIdNoBinding extends ViewDataBinding {
  /**
   * Input for the identity number; it has the same model type as the reset variant, so both
   * layouts read and write a VerifyIdNoModel.
   */
  @NonNull
  public final EditText etIdentityNumber;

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
   * Protected so a subclass setter can assign it; the getter returns null until a model is set.
   */
  @Bindable
  protected VerifyIdNoModel mModel;

  /**
   * Typed as VerifyIdNoPresenter rather than the reset variant's presenter, so the two bindings
   * are not interchangeable for setPresenter.
   */
  @Bindable
  protected VerifyIdNoPresenter mPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks; the view
   * arguments are stored in the final fields unchanged.
   */
  protected BelverenSdkFragmentVerifyIdNoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etIdentityNumber, TextView tvConfirm,
      TextView tvIdentityNumberHint, TextView tvIdentityNumberNote, TextView tvIdentityNumberTitle,
      TextView tvInputIdentityNumberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdentityNumber = etIdentityNumber;
    this.tvConfirm = tvConfirm;
    this.tvIdentityNumberHint = tvIdentityNumberHint;
    this.tvIdentityNumberNote = tvIdentityNumberNote;
    this.tvIdentityNumberTitle = tvIdentityNumberTitle;
    this.tvInputIdentityNumberTitle = tvInputIdentityNumberTitle;
  }

  public abstract void setModel(@Nullable VerifyIdNoModel model);

  @Nullable
  public VerifyIdNoModel getModel() {
    return mModel;
  }

  /**
   * The subclass implements this; the base class only declares it and exposes the stored value
   * through getPresenter.
   */
  public abstract void setPresenter(@Nullable VerifyIdNoPresenter presenter);

  @Nullable
  public VerifyIdNoPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentVerifyIdNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns whatever JniLib1708582744.cL gives for these arguments plus a fixed integer; a
    // result of any other type throws ClassCastException at this cast.
    return (BelverenSdkFragmentVerifyIdNoBinding)JniLib1708582744.cL(inflater,root,attachToRoot,3123);
  }

  @NonNull
  public static BelverenSdkFragmentVerifyIdNoBinding inflate(@NonNull LayoutInflater inflater) {
    return (BelverenSdkFragmentVerifyIdNoBinding)JniLib1708582744.cL(inflater,3122);
  }

  @NonNull
  public static BelverenSdkFragmentVerifyIdNoBinding bind(@NonNull View view) {
    return (BelverenSdkFragmentVerifyIdNoBinding)JniLib1708582744.cL(view,3121);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentVerifyIdNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates belveren_sdk_fragment_verify_id_no through ViewDataBinding.inflateInternal, using
    // the given component instead of the default one.
    return ViewDataBinding.<BelverenSdkFragmentVerifyIdNoBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_id_no, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentVerifyIdNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an inflated view that is not attached
    // anywhere.
    return ViewDataBinding.<BelverenSdkFragmentVerifyIdNoBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_verify_id_no, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentVerifyIdNoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view through ViewDataBinding.bind with the explicit component and
    // this layout's id.
    return (BelverenSdkFragmentVerifyIdNoBinding)bind(component, view, R.layout.belveren_sdk_fragment_verify_id_no);
  }
}
