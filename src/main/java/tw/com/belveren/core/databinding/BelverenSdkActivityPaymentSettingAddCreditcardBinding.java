/*
 * Holds the views of the add-credit-card payment screen layout, together with a model and a
 * presenter stored in protected fields for a subclass. The subclass must implement setMModel and
 * setMPresenter. The getters only read the protected fields, so they return null until something
 * assigns them. The factories follow the same split as the other binding classes: the deprecated
 * ones call ViewDataBinding helpers with this layout's id, and the rest pass their arguments and a
 * fixed integer to JniLib1708582744.cL and cast the result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel;
import tw.com.belveren.core.paymentsetting.presenter.PaymentSettingAddCreditCardPresenter;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

/**
 * Binding for the belveren_sdk_activity_payment_setting_add_creditcard layout. Besides its views,
 * it carries a model and a presenter as bindable variables.
 */
public abstract class BelverenSdkActivityPaymentSettingAddCreditcardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CheckBox chkDefault;

  @NonNull
  public final EditText edtAlias;

  @NonNull
  public final EditText edtAuthCode;

  @NonNull
  public final EditText edtCardNo;

  @NonNull
  public final TextView errorAlias;

  @NonNull
  public final ImageView imgScanCard;

  @NonNull
  public final Spinner mmSpinner;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBelverenBanks;

  @NonNull
  public final TextView txtAlias;

  @NonNull
  public final TextView txtLimitinfo;

  @NonNull
  public final TextView txtNote5;

  @NonNull
  public final Spinner yySpinner;

  @Bindable
  protected PaymentSettingAddCreditCardModel mMModel;

  /**
   * Read back by getMPresenter; it holds whatever a subclass last wrote, or null if nothing has.
   */
  @Bindable
  protected PaymentSettingAddCreditCardPresenter mMPresenter;

  protected BelverenSdkActivityPaymentSettingAddCreditcardBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView btnOk, CheckBox chkDefault, EditText edtAlias,
      EditText edtAuthCode, EditText edtCardNo, TextView errorAlias, ImageView imgScanCard,
      Spinner mmSpinner, ToolbarLayout toolbarLayout, TextView tvBelverenBanks, TextView txtAlias,
      TextView txtLimitinfo, TextView txtNote5, Spinner yySpinner) {
    // The superclass call must come first, and it takes the local field count that the subclass
    // passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.chkDefault = chkDefault;
    this.edtAlias = edtAlias;
    this.edtAuthCode = edtAuthCode;
    this.edtCardNo = edtCardNo;
    this.errorAlias = errorAlias;
    this.imgScanCard = imgScanCard;
    this.mmSpinner = mmSpinner;
    this.toolbarLayout = toolbarLayout;
    this.tvBelverenBanks = tvBelverenBanks;
    this.txtAlias = txtAlias;
    this.txtLimitinfo = txtLimitinfo;
    this.txtNote5 = txtNote5;
    this.yySpinner = yySpinner;
  }

  /**
   * How the value is stored and when views refresh is left to the subclass; getMModel only
   * reflects the value if that implementation writes mMModel.
   */
  public abstract void setMModel(@Nullable PaymentSettingAddCreditCardModel mModel);

  @Nullable
  public PaymentSettingAddCreditCardModel getMModel() {
    // Returns null until a model is stored in the field.
    return mMModel;
  }

  /**
   * Any implementation must accept null, as the parameter annotation allows it.
   */
  public abstract void setMPresenter(@Nullable PaymentSettingAddCreditCardPresenter mPresenter);

  @Nullable
  public PaymentSettingAddCreditCardPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentSettingAddCreditcardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Builds the add-credit-card layout by id; root and attachToRoot have the same meaning as in
    // LayoutInflater.
    return ViewDataBinding.<BelverenSdkActivityPaymentSettingAddCreditcardBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_add_creditcard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentSettingAddCreditcardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach give a detached view tree.
    return ViewDataBinding.<BelverenSdkActivityPaymentSettingAddCreditcardBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_add_creditcard, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentSettingAddCreditcardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds if the view was inflated from the add-credit-card layout.
    return (BelverenSdkActivityPaymentSettingAddCreditcardBinding)bind(component, view, tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_add_creditcard);
  }

  public static BelverenSdkActivityPaymentSettingAddCreditcardBinding bind(@NonNull View view) {
    // The integer passed to cL differs from the account-info binding's, and the result is cast to
    // this type.
    return (BelverenSdkActivityPaymentSettingAddCreditcardBinding) JniLib1708582744.cL(view, 2465);
  }

  @NonNull
  public static BelverenSdkActivityPaymentSettingAddCreditcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Only the inflater and a fixed integer are passed, so no parent is given.
    return (BelverenSdkActivityPaymentSettingAddCreditcardBinding) JniLib1708582744.cL(inflater, 2466);
  }

  @NonNull
  public static BelverenSdkActivityPaymentSettingAddCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The parent and attach flag are forwarded unchanged, and the returned object is cast to this
    // binding type.
    return (BelverenSdkActivityPaymentSettingAddCreditcardBinding) JniLib1708582744.cL(inflater, viewGroup, attachToParent, 2467);
  }
}
