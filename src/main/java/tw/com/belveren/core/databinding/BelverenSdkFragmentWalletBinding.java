/*
 * Holds non-null references to the wallet screen's views along with a bindable WalletPageModel and
 * WalletPagePresenter, which concrete subclasses store and rebind through setModel and
 * setPresenter. The non-deprecated factories delegate to JniLib1708582744.cL, passing their
 * arguments plus a fixed integer, and cast what it returns. The deprecated factories inflate or
 * bind the wallet layout through ViewDataBinding with a caller-supplied component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.main.model.WalletPageModel;
import tw.com.belveren.core.main.presenter.WalletPagePresenter;
import tw.com.belveren.core.ui.component.ProgressBonus;
import tw.com.belveren.core.ui.component.TipView;

/**
 * Callers reach the views through the public final fields and obtain instances only through the
 * static factories.
 */
public abstract class BelverenSdkFragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout PaymentSetting;

  @NonNull
  public final TextView BelveRenCash;

  @NonNull
  public final LinearLayout TransactionRecord;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final FrameLayout bonusList;

  @NonNull
  public final FrameLayout bonusListNoBind;

  @NonNull
  public final LinearLayout btnMonthlyQuota;

  @NonNull
  public final FrameLayout commercialPayment;

  @NonNull
  public final FrameLayout commercialPaymentSetting;

  @NonNull
  public final View commercialPaymentSettingLine;

  @NonNull
  public final AppCompatImageView ivLeftArrowWhite;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final FrameLayout laySubscribeManage;

  @NonNull
  public final LinearLayout llStored;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final ProgressBonus progressBonus;

  @NonNull
  public final TipView tipview;

  @NonNull
  public final TextView tvDollar;

  @NonNull
  public final TextView txt1;

  /**
   * Written by the subclass setModel; getModel returns null until a model has been set.
   */
  @Bindable
  protected WalletPageModel mModel;

  @Bindable
  protected WalletPagePresenter mPresenter;

  /**
   * _localFieldCount sizes the base class's table of observable-field registrations. The view
   * arguments are stored as given, so callers must pass them in this exact parameter order.
   */
  protected BelverenSdkFragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout PaymentSetting, TextView BelveRenCash, LinearLayout TransactionRecord,
      RelativeLayout amountLayout, AppCompatImageView background, FrameLayout bonusList,
      FrameLayout bonusListNoBind, LinearLayout btnMonthlyQuota, FrameLayout commercialPayment,
      FrameLayout commercialPaymentSetting, View commercialPaymentSettingLine,
      AppCompatImageView ivLeftArrowWhite, AppCompatImageView ivNotice,
      FrameLayout laySubscribeManage, LinearLayout llStored, LinearLayout llWallet,
      ProgressBonus progressBonus, TipView tipview, TextView tvDollar, TextView txt1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PaymentSetting = PaymentSetting;
    this.BelveRenCash = BelveRenCash;
    this.TransactionRecord = TransactionRecord;
    this.amountLayout = amountLayout;
    this.background = background;
    this.bonusList = bonusList;
    this.bonusListNoBind = bonusListNoBind;
    this.btnMonthlyQuota = btnMonthlyQuota;
    this.commercialPayment = commercialPayment;
    this.commercialPaymentSetting = commercialPaymentSetting;
    this.commercialPaymentSettingLine = commercialPaymentSettingLine;
    this.ivLeftArrowWhite = ivLeftArrowWhite;
    this.ivNotice = ivNotice;
    this.laySubscribeManage = laySubscribeManage;
    this.llStored = llStored;
    this.llWallet = llWallet;
    this.progressBonus = progressBonus;
    this.tipview = tipview;
    this.tvDollar = tvDollar;
    this.txt1 = txt1;
  }

  /**
   * Implementations are expected to store the model in mModel and schedule a rebind.
   */
  public abstract void setModel(@Nullable WalletPageModel Model);

  @Nullable
  public WalletPageModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable WalletPagePresenter Presenter);

  @Nullable
  public WalletPagePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast throws ClassCastException if cL returns an object that is not this binding type.
    return (BelverenSdkFragmentWalletBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 3161);
  }

  @NonNull
  public static BelverenSdkFragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent view, leaving attachment to the caller.
    return (BelverenSdkFragmentWalletBinding) JniLib1708582744.cL(inflater, 3160);
  }

  @NonNull
  public static BelverenSdkFragmentWalletBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated rather than inflating a new one.
    return (BelverenSdkFragmentWalletBinding) JniLib1708582744.cL(view, 3159);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads inflate R.layout.belveren_sdk_fragment_wallet through
    // ViewDataBinding directly, passing the given component.
    return ViewDataBinding.<BelverenSdkFragmentWalletBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_wallet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached.
    return ViewDataBinding.<BelverenSdkFragmentWalletBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_wallet, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class bind with the wallet layout id and casts the result to this
    // type.
    return (BelverenSdkFragmentWalletBinding)bind(component, view, R.layout.belveren_sdk_fragment_wallet);
  }
}
