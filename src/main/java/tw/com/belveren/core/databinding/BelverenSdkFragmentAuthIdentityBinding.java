/*
 * Gives typed access to the views of the identity-authentication layout and holds two bindable
 * values, a page model and a presenter, which a concrete subclass accepts through the abstract
 * setters. Instances come from six static factories. The three deprecated ones pass
 * R.layout.belveren_sdk_fragment_auth_identity to ViewDataBinding, and the other three cast
 * whatever JniLib1708582744.cL returns. The getters only read the protected fields, so they return
 * null until something assigns them.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.register.model.AuthIdentityPageModel;
import tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter;
import tw.com.belveren.core.ui.component.TipView;

/**
 * Abstract binding for R.layout.belveren_sdk_fragment_auth_identity. The subclass supplies the
 * setters and the binding updates. Every view field is final and is assigned exactly once, in the
 * constructor.
 */
public abstract class BelverenSdkFragmentAuthIdentityBinding extends ViewDataBinding {
  @NonNull
  public final EditText birthDayEdit;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatImageView btnCamera;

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
  public final EditText issueDateEdit;

  @NonNull
  public final EditText issueLocEdit;

  @NonNull
  public final AppCompatRadioButton issueTypeRadiobutton1;

  @NonNull
  public final AppCompatRadioButton issueTypeRadiobutton2;

  @NonNull
  public final AppCompatRadioButton issueTypeRadiobutton3;

  @NonNull
  public final RadioGroup issueTypeRadiogroup;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TipView tipview;

  @Bindable
  protected AuthIdentityPageModel mMModel;

  @Bindable
  protected AuthIdentityPagePresenter mMPresenter;

  /**
   * The view parameters come in the same order as the fields. Six are EditText and four are
   * TextView, so swapping two arguments of the same type still compiles but wires the wrong view
   * into a field.
   */
  protected BelverenSdkFragmentAuthIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText birthDayEdit, LinearLayout bottomLayout,
      AppCompatImageView btnCamera, TextView buttonDetermine, EditText cnameEdit,
      TextView cnameText, TextView cnameWarningText, TextView emailWarningText, EditText etEmail,
      EditText idnoEdit, EditText issueDateEdit, EditText issueLocEdit,
      AppCompatRadioButton issueTypeRadiobutton1, AppCompatRadioButton issueTypeRadiobutton2,
      AppCompatRadioButton issueTypeRadiobutton3, RadioGroup issueTypeRadiogroup,
      ScrollView scrollView1, TipView tipview) {
    // Java requires the super call first, so ViewDataBinding gets the component, the root and the
    // local field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDayEdit = birthDayEdit;
    this.bottomLayout = bottomLayout;
    this.btnCamera = btnCamera;
    this.buttonDetermine = buttonDetermine;
    this.cnameEdit = cnameEdit;
    this.cnameText = cnameText;
    this.cnameWarningText = cnameWarningText;
    this.emailWarningText = emailWarningText;
    this.etEmail = etEmail;
    this.idnoEdit = idnoEdit;
    this.issueDateEdit = issueDateEdit;
    this.issueLocEdit = issueLocEdit;
    this.issueTypeRadiobutton1 = issueTypeRadiobutton1;
    this.issueTypeRadiobutton2 = issueTypeRadiobutton2;
    this.issueTypeRadiobutton3 = issueTypeRadiobutton3;
    this.issueTypeRadiogroup = issueTypeRadiogroup;
    this.scrollView1 = scrollView1;
    this.tipview = tipview;
  }

  /**
   * The subclass decides how a new model reaches the views, and null is allowed. getMModel reads
   * mMModel directly, so it shows only what the subclass stored there.
   */
  public abstract void setMModel(@Nullable AuthIdentityPageModel mModel);

  @Nullable
  public AuthIdentityPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable AuthIdentityPagePresenter mPresenter);

  @Nullable
  public AuthIdentityPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAuthIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With false,
    // root only supplies layout parameters. component is passed on, untyped, as the binding
    // component.
    return ViewDataBinding.<BelverenSdkFragmentAuthIdentityBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_auth_identity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAuthIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<BelverenSdkFragmentAuthIdentityBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_auth_identity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentAuthIdentityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is unchecked, so a binding of another class for this view fails here with
    // ClassCastException.
    return (BelverenSdkFragmentAuthIdentityBinding)bind(component, view, R.layout.belveren_sdk_fragment_auth_identity);
  }

  public static BelverenSdkFragmentAuthIdentityBinding bind(View view) {
      // This overload does not name the layout. It passes view and a fixed int to
      // JniLib1708582744.cL and casts the Object it gets back, so a result of another type throws
      // ClassCastException at this line.
      return (BelverenSdkFragmentAuthIdentityBinding) JniLib1708582744.cL(view, 2726);
  }

  public static BelverenSdkFragmentAuthIdentityBinding inflate(LayoutInflater inflater) {
      return (BelverenSdkFragmentAuthIdentityBinding) JniLib1708582744.cL(inflater, 2727);
  }

  public static BelverenSdkFragmentAuthIdentityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Forwards root and attachToRoot to cL with a third fixed int. It has the same shape as the
      // deprecated four-argument inflate, minus the component.
      return (BelverenSdkFragmentAuthIdentityBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2728);
  }
}
