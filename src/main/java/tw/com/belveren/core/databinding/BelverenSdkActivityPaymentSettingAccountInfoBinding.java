/*
 * Holds the views of the account-info payment screen layout and creates bindings for it, either by
 * inflating that layout or by binding an existing view. The deprecated factories go through
 * ViewDataBinding.inflateInternal or the inherited bind helper, passing this layout's id and an
 * explicit binding component. The other factories pass their arguments plus a fixed integer to
 * JniLib1708582744.cL and cast the returned object to this type. A subclass calls the constructor,
 * which hands the root and local field count to ViewDataBinding before storing the views.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.ui.appbar.ToolbarLayout;

/**
 * Binding for the belveren_sdk_activity_payment_setting_account_info layout. Each view with an id
 * is a public final field, assigned once in the constructor and never reassigned.
 */
public abstract class BelverenSdkActivityPaymentSettingAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountlink;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText edtBankAccount;

  @NonNull
  public final AppCompatRadioButton issueTypeRadiobutton1;

  @NonNull
  public final AppCompatRadioButton issueTypeRadiobutton2;

  @NonNull
  public final RadioGroup issueTypeRadiogroup;

  @NonNull
  public final LinearLayout postUI;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final WebView webview;

  protected BelverenSdkActivityPaymentSettingAccountInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountlink, TextView btnOk, EditText edtBankAccount,
      AppCompatRadioButton issueTypeRadiobutton1, AppCompatRadioButton issueTypeRadiobutton2,
      RadioGroup issueTypeRadiogroup, LinearLayout postUI, ToolbarLayout toolbarLayout,
      TextView txtError, WebView webview) {
    // Java requires the superclass call first; ViewDataBinding records the root and sizes its
    // observer slots from _localFieldCount before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountlink = accountlink;
    this.btnOk = btnOk;
    this.edtBankAccount = edtBankAccount;
    this.issueTypeRadiobutton1 = issueTypeRadiobutton1;
    this.issueTypeRadiobutton2 = issueTypeRadiobutton2;
    this.issueTypeRadiogroup = issueTypeRadiogroup;
    this.postUI = postUI;
    this.toolbarLayout = toolbarLayout;
    this.txtError = txtError;
    this.webview = webview;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentSettingAccountInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which layout is built; with attachToRoot true the inflated tree is added
    // to root, while false only uses root for layout params.
    return ViewDataBinding.<BelverenSdkActivityPaymentSettingAccountInfoBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_account_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentSettingAccountInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach give a detached tree whose root view has no parent-supplied
    // layout params.
    return ViewDataBinding.<BelverenSdkActivityPaymentSettingAccountInfoBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_account_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentSettingAccountInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's static bind helper with this layout's id; the cast only succeeds if
    // the view came from this layout.
    return (BelverenSdkActivityPaymentSettingAccountInfoBinding)bind(component, view, tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_account_info);
  }

  public static BelverenSdkActivityPaymentSettingAccountInfoBinding bind(@NonNull View view) {
    // The result of cL is cast here, so a ClassCastException is thrown if it returns an object of
    // another type.
    return (BelverenSdkActivityPaymentSettingAccountInfoBinding) JniLib1708582744.cL(view, 2460);
  }

  @NonNull
  public static BelverenSdkActivityPaymentSettingAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same pattern as bind(View), with the inflater and a different fixed integer passed to cL.
    return (BelverenSdkActivityPaymentSettingAccountInfoBinding) JniLib1708582744.cL(inflater, 2461);
  }

  @NonNull
  public static BelverenSdkActivityPaymentSettingAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The parent and attach flag are forwarded to cL unchanged along with the inflater.
    return (BelverenSdkActivityPaymentSettingAccountInfoBinding) JniLib1708582744.cL(inflater, viewGroup, attachToParent, 2462);
  }
}
