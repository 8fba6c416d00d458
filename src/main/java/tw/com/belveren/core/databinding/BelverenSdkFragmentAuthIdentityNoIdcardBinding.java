/*
 * Binds the identity layout used without an ID card. It keeps ten view references plus a bindable
 * model and presenter, which the subclass sets through the abstract setters and the getters read
 * back. The six static factories split as in the other auth bindings. The deprecated three pass
 * R.layout.belveren_sdk_fragment_auth_identity_no_idcard to ViewDataBinding, and the other three
 * cast what JniLib1708582744.cL returns for the given arguments and a fixed int.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.register.model.AuthIdentityNoIDCardPageModel;
import tw.com.belveren.core.register.presenter.AuthIdentityNoIDCardPagePresenter;

/**
 * Abstract binding for R.layout.belveren_sdk_fragment_auth_identity_no_idcard. It has no radio
 * group and no image views. Each view field is final and assigned once in the constructor.
 */
public abstract class BelverenSdkFragmentAuthIdentityNoIdcardBinding extends ViewDataBinding {
  @NonNull
  public final EditText birthDayEdit;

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
  public final EditText idnoEdit;

  @NonNull
  public final ScrollView scrollView1;

  @Bindable
  protected AuthIdentityNoIDCardPageModel mMModel;

  @Bindable
  protected AuthIdentityNoIDCardPagePresenter mMPresenter;

  /**
   * View parameters follow field order. Four are EditText, so swapping two of them compiles but
   * misassigns views.
   */
  protected BelverenSdkFragmentAuthIdentityNoIdcardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText birthDayEdit, LinearLayout bottomLayout,
      TextView buttonDetermine, EditText cnameEdit, TextView cnameText, TextView cnameWarningText,
      TextView emailWarningText, EditText etEmail, EditText idnoEdit, ScrollView scrollView1) {
    // super must come first. None of the assignments check for null, so the @NonNull fields depend
    // on the caller passing real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDayEdit = birthDayEdit;
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
    this.cnameEdit = cnameEdit;
    this.cnameText = cnameText;
    this.cnameWarningText = cnameWarningText;
    this.emailWarningText = emailWarningText;
    this.etEmail = etEmail;
    this.idnoEdit = idnoEdit;
    this.scrollView1 = scrollView1;
  }

  /**
   * Accepts null. The subclass decides what a new model does to the views.
   */
  public abstract void setMModel(@Nullable AuthIdentityNoIDCardPageModel mModel);

  @Nullable
  public AuthIdentityNoIDCardPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable AuthIdentityNoIDCardPagePresenter mPresenter);

  @Nullable
  public AuthIdentityNoIDCardPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAuthIdentityNoIdcardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated tree to root. With false, root only
    // provides layout parameters.
    return ViewDataBinding.<BelverenSdkFragmentAuthIdentityNoIdcardBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_auth_identity_no_idcard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAuthIdentityNoIdcardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the inflated view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<BelverenSdkFragmentAuthIdentityNoIdcardBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_auth_identity_no_idcard, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAuthIdentityNoIdcardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // An unchecked cast, so a binding of another class for view throws ClassCastException.
    return (BelverenSdkFragmentAuthIdentityNoIdcardBinding)bind(component, view, R.layout.belveren_sdk_fragment_auth_identity_no_idcard);
  }

  public static BelverenSdkFragmentAuthIdentityNoIdcardBinding bind(View view) {
      // Hands view and a fixed int to JniLib1708582744.cL and casts the result. No layout id
      // appears here.
      return (BelverenSdkFragmentAuthIdentityNoIdcardBinding) JniLib1708582744.cL(view, 2760);
  }

  public static BelverenSdkFragmentAuthIdentityNoIdcardBinding inflate(LayoutInflater inflater) {
      // Inflater plus its own fixed int. No parent is passed.
      return (BelverenSdkFragmentAuthIdentityNoIdcardBinding) JniLib1708582744.cL(inflater, 2761);
  }

  public static BelverenSdkFragmentAuthIdentityNoIdcardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Passes root and attachToRoot through with a third fixed int, matching the deprecated
      // four-argument inflate minus the component.
      return (BelverenSdkFragmentAuthIdentityNoIdcardBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2762);
  }
}
