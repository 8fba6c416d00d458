/*
 * Exposes typed references to the views of the foreigner identity layout and holds a bindable page
 * model and presenter of the foreigner types. The views include text inputs, two image views, a
 * radio group with its buttons, and a LinearLayout that wraps the expire-date input. As in the
 * other auth binding, the subclass implements setMModel and setMPresenter, while the getters read
 * the protected fields directly. Three deprecated factories go through ViewDataBinding with
 * R.layout.belveren_sdk_fragment_auth_identity_foreigner. Three more cast the result of
 * JniLib1708582744.cL, each called with its own fixed int.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel;
import tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter;

/**
 * Abstract binding for R.layout.belveren_sdk_fragment_auth_identity_foreigner. The view fields are
 * final and set once in the constructor. This layout has two type radio buttons where the identity
 * layout has three.
 */
public abstract class BelverenSdkFragmentAuthIdentityForeignerBinding extends ViewDataBinding {
  /**
   * Spelled birthdayEdit with a lowercase d, unlike birthDayEdit in the other auth bindings, so
   * code that reaches the field by name must use this spelling.
   */
  @NonNull
  public final EditText birthdayEdit;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonDetermine;

  @NonNull
  public final EditText cnameEdit;

  @NonNull
  public final TextView cnameText;

  @NonNull
  public final TextView cnameWarningText;

  @NonNull
  public final TextView emailWarningText;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText nationalityIdEdit;

  @NonNull
  public final ImageView residencyFrontImg;

  @NonNull
  public final ImageView residencyReverseImg;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final EditText uniformExpireDateEdit;

  /**
   * A separate reference from uniformExpireDateEdit, so the wrapping layout and the input inside
   * it can be handled independently.
   */
  @NonNull
  public final LinearLayout uniformExpireDateLayout;

  @NonNull
  public final EditText uniformIssueDateEdit;

  @NonNull
  public final EditText uniformNumberEdit;

  @NonNull
  public final AppCompatRadioButton uniformTypeRadioButton1;

  @NonNull
  public final AppCompatRadioButton uniformTypeRadioButton2;

  @NonNull
  public final RadioGroup uniformTypeRadiogroup;

  @NonNull
  public final EditText uniformidEdit;

  @Bindable
  protected AuthIdentityForeignerPageModel mMModel;

  @Bindable
  protected AuthIdentityForeignerPagePresenter mMPresenter;

  /**
   * Twenty view parameters follow the base arguments in field order, and eight of them are
   * EditText. An argument swap among those compiles silently and puts the wrong input behind a
   * field name.
   */
  protected BelverenSdkFragmentAuthIdentityForeignerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText birthdayEdit, LinearLayout bottomLayout,
      TextView buttonDetermine, EditText cnameEdit, TextView cnameText, TextView cnameWarningText,
      TextView emailWarningText, EditText etEmail, EditText nationalityIdEdit,
      ImageView residencyFrontImg, ImageView residencyReverseImg, ScrollView scrollView1,
      EditText uniformExpireDateEdit, LinearLayout uniformExpireDateLayout,
      EditText uniformIssueDateEdit, EditText uniformNumberEdit,
      AppCompatRadioButton uniformTypeRadioButton1, AppCompatRadioButton uniformTypeRadioButton2,
      RadioGroup uniformTypeRadiogroup, EditText uniformidEdit) {
    // The base constructor must run first. The assignments after it do no null checks, so the
    // @NonNull on the fields holds only if the caller passes real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayEdit = birthdayEdit;
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
    this.cnameEdit = cnameEdit;
    this.cnameText = cnameText;
    this.cnameWarningText = cnameWarningText;
    this.emailWarningText = emailWarningText;
    this.etEmail = etEmail;
    this.nationalityIdEdit = nationalityIdEdit;
    this.residencyFrontImg = residencyFrontImg;
    this.residencyReverseImg = residencyReverseImg;
    this.scrollView1 = scrollView1;
    this.uniformExpireDateEdit = uniformExpireDateEdit;
    this.uniformExpireDateLayout = uniformExpireDateLayout;
    this.uniformIssueDateEdit = uniformIssueDateEdit;
    this.uniformNumberEdit = uniformNumberEdit;
    this.uniformTypeRadioButton1 = uniformTypeRadioButton1;
    this.uniformTypeRadioButton2 = uniformTypeRadioButton2;
    this.uniformTypeRadiogroup = uniformTypeRadiogroup;
    this.uniformidEdit = uniformidEdit;
  }

  /**
   * Null is accepted. How the model reaches the views is left to the subclass.
   */
  public abstract void setMModel(@Nullable AuthIdentityForeignerPageModel mModel);

  @Nullable
  public AuthIdentityForeignerPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable AuthIdentityForeignerPagePresenter mPresenter);

  @Nullable
  public AuthIdentityForeignerPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAuthIdentityForeignerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated view is added to root. Otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<BelverenSdkFragmentAuthIdentityForeignerBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_auth_identity_foreigner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAuthIdentityForeignerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root view unattached and without parent layout parameters.
    return ViewDataBinding.<BelverenSdkFragmentAuthIdentityForeignerBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_auth_identity_foreigner, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAuthIdentityForeignerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is unchecked and throws ClassCastException if the binding found for view is of
    // another class.
    return (BelverenSdkFragmentAuthIdentityForeignerBinding)bind(component, view, R.layout.belveren_sdk_fragment_auth_identity_foreigner);
  }

  public static BelverenSdkFragmentAuthIdentityForeignerBinding bind(View view) {
      // Calls JniLib1708582744.cL with view and a fixed int, without naming the layout, and casts
      // the Object result to this binding type.
      return (BelverenSdkFragmentAuthIdentityForeignerBinding) JniLib1708582744.cL(view, 2743);
  }

  public static BelverenSdkFragmentAuthIdentityForeignerBinding inflate(LayoutInflater inflater) {
      // Same pattern with the inflater alone and a different fixed int, so no parent layout
      // parameters are involved.
      return (BelverenSdkFragmentAuthIdentityForeignerBinding) JniLib1708582744.cL(inflater, 2744);
  }

  public static BelverenSdkFragmentAuthIdentityForeignerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // root and attachToRoot are forwarded along with a third fixed int, mirroring the deprecated
      // four-argument inflate without a component.
      return (BelverenSdkFragmentAuthIdentityForeignerBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2745);
  }
}
