/*
 * Exposes the expire-auth-identity layout as a binding object. Ten views are passed to the
 * constructor and kept in public final fields: three EditTexts, a RadioGroup with three
 * AppCompatRadioButtons, a TextView and two LinearLayouts. An ExpireAuthIdentityPageModel and an
 * ExpireAuthIdentityPagePresenter are held in @Bindable fields that subclasses set and the getters
 * return. Instances come from the static inflate and bind factories. These either pass their
 * arguments to a native JniLib1708582744 call with a constant argument or, in the deprecated
 * forms, use ViewDataBinding with R.layout.belveren_sdk_fragment_expire_auth_identity.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.register.model.ExpireAuthIdentityPageModel;
import tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter;

public abstract class BelverenSdkFragmentExpireAuthIdentityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonDetermine;

  @NonNull
  public final LinearLayout certificateInfoLayout;

  @NonNull
  public final EditText idnoEdit;

  @NonNull
  public final EditText issueDateEdit;

  @NonNull
  public final EditText issueLocEdit;

  /**
   * The three radio buttons are kept as separate fields alongside issueTypeRadiogroup, so callers
   * can reach each option directly as well as through the group.
   */
  @NonNull
  public final AppCompatRadioButton issueTypeRadiobutton1;

  @NonNull
  public final AppCompatRadioButton issueTypeRadiobutton2;

  @NonNull
  public final AppCompatRadioButton issueTypeRadiobutton3;

  @NonNull
  public final RadioGroup issueTypeRadiogroup;

  @Bindable
  protected ExpireAuthIdentityPageModel mMModel;

  @Bindable
  protected ExpireAuthIdentityPagePresenter mMPresenter;

  /**
   * The ten views arrive in the same order as the fields and are stored as given, each assigned
   * exactly once; _localFieldCount goes to ViewDataBinding for observable tracking.
   */
  protected BelverenSdkFragmentExpireAuthIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView buttonDetermine,
      LinearLayout certificateInfoLayout, EditText idnoEdit, EditText issueDateEdit,
      EditText issueLocEdit, AppCompatRadioButton issueTypeRadiobutton1,
      AppCompatRadioButton issueTypeRadiobutton2, AppCompatRadioButton issueTypeRadiobutton3,
      RadioGroup issueTypeRadiogroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
    this.certificateInfoLayout = certificateInfoLayout;
    this.idnoEdit = idnoEdit;
    this.issueDateEdit = issueDateEdit;
    this.issueLocEdit = issueLocEdit;
    this.issueTypeRadiobutton1 = issueTypeRadiobutton1;
    this.issueTypeRadiobutton2 = issueTypeRadiobutton2;
    this.issueTypeRadiobutton3 = issueTypeRadiobutton3;
    this.issueTypeRadiogroup = issueTypeRadiogroup;
  }

  /**
   * Abstract, so the subclass decides whether setting the model marks bindings dirty and schedules
   * a rebind.
   */
  public abstract void setMModel(@Nullable ExpireAuthIdentityPageModel MModel);

  @Nullable
  public ExpireAuthIdentityPageModel getMModel() {
    return mMModel;
  }

  /**
   * Abstract as well; the getter below returns whatever the subclass last stored in mMPresenter.
   */
  public abstract void setMPresenter(@Nullable ExpireAuthIdentityPagePresenter MPresenter);

  @Nullable
  public ExpireAuthIdentityPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentExpireAuthIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkFragmentExpireAuthIdentityBinding) JniLib1708582744.cL(inflater,root,attachToRoot,2884);
  }

  @NonNull
  public static BelverenSdkFragmentExpireAuthIdentityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return (BelverenSdkFragmentExpireAuthIdentityBinding) JniLib1708582744.cL(inflater,2883);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentExpireAuthIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource against the given parent and returns a binding of this type,
    // passing component through as the binding component.
    return ViewDataBinding.<BelverenSdkFragmentExpireAuthIdentityBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_expire_auth_identity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentExpireAuthIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and the caller must
    // add it.
    return ViewDataBinding.<BelverenSdkFragmentExpireAuthIdentityBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_expire_auth_identity, null, false, component);
  }

  public static BelverenSdkFragmentExpireAuthIdentityBinding bind(@NonNull View view) {
    return (BelverenSdkFragmentExpireAuthIdentityBinding) JniLib1708582744.cL(view,2882);
  }
  @Deprecated
  public static BelverenSdkFragmentExpireAuthIdentityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited ViewDataBinding.bind on an already inflated view of this layout and casts
    // the result.
    return (BelverenSdkFragmentExpireAuthIdentityBinding)bind(component, view, R.layout.belveren_sdk_fragment_expire_auth_identity);
  }
}
