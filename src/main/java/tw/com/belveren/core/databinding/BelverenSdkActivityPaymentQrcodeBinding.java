/*
 * Holds typed, final references to the payment QR-code screen's views and two bindable values: a
 * boxed shimmer layout resource id and a PaymentQRCodeViewModel. A subclass builds it by passing
 * the root and forty-one views in the constructor's fixed order, and it supplies the two setters;
 * the getters only read the protected fields. The static inflate and bind methods resolve
 * R.layout.belveren_sdk_activity_payment_qrcode through inflateInternal or bind, defaulting to
 * DataBindingUtil's default component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;

public abstract class BelverenSdkActivityPaymentQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView barcode;

  /**
   * Custom view types such as this one keep their declared type, so code using the field needs no
   * cast.
   */
  @NonNull
  public final tw.com.belveren.core.ui.CustomClickSwitch bonusSwitch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bonusSwitchAlert;

  @NonNull
  public final android.widget.ImageView bottomBackground;

  @NonNull
  public final android.widget.ImageView btnHome;

  @NonNull
  public final android.widget.TextView btnSaveInvoice;

  @NonNull
  public final android.widget.ImageView closeInvoiceUI;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edPPInvoice;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footer;

  @NonNull
  public final com.google.android.material.button.MaterialButton getCarrierInfo;

  @NonNull
  public final android.widget.ImageView imgCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView invoiceBarcode;

  @NonNull
  public final android.widget.FrameLayout invoiceMask;

  @NonNull
  public final android.widget.TextView invoiceTxt;

  @NonNull
  public final android.widget.LinearLayout invoiceUI;

  @NonNull
  public final android.widget.LinearLayout layAddPPInvoice;

  @NonNull
  public final androidx.core.widget.NestedScrollView layContent;

  @NonNull
  public final android.widget.LinearLayout layOneInvoice;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final tw.com.belveren.core.ui.component.ProgressBonus progressBonus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView qrcode;

  /**
   * Both ShimmerFrameLayout containers are exposed as plain fields; this class never starts or
   * stops them.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout qrcodeShimmerLayout;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout selectPaymentmethod;

  @NonNull
  public final com.google.android.material.button.MaterialButton switchMyFamipay;

  @NonNull
  public final android.widget.TextView switchPaymentWarning;

  @NonNull
  public final android.widget.TextView textView5;

  @NonNull
  public final tw.com.belveren.core.ui.component.TipView tipview;

  @NonNull
  public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBonus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSoonPoints;

  @NonNull
  public final android.widget.TextView txtBarcode;

  @NonNull
  public final android.widget.TextView txtBig;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtBonusAmount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtBonusIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtErrorMsg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtInputTitle;

  @NonNull
  public final android.widget.TextView txtLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPaymentCode;

  @NonNull
  public final android.widget.TextView txtPaymentCodeName;

  /**
   * Boxed Integer, so null (no id) is distinct from 0. This class never writes it, so it stays
   * null unless a subclass assigns it.
   */
  @Bindable
  protected java.lang.Integer mPaymentLayoutShimmerResId;

  /**
   * Nullable view model; as with the id above, this class only reads it, and getMViewModel returns
   * null until something assigns it.
   */
  @Bindable
  protected tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mMViewModel;

  /**
   * Parameters follow the fields' alphabetical order. Many share a type, such as tvBonus and
   * tvSoonPoints or the AppCompatTextView run from txtBonusAmount to txtInputTitle, so swapping
   * two still compiles but wires the wrong views; the subclass must keep this order.
   */
  protected BelverenSdkActivityPaymentQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView appCompatImageView3,
      androidx.appcompat.widget.AppCompatImageView barcode,
      tw.com.belveren.core.ui.CustomClickSwitch bonusSwitch,
      androidx.constraintlayout.widget.ConstraintLayout bonusSwitchAlert,
      android.widget.ImageView bottomBackground,
      android.widget.ImageView btnHome,
      android.widget.TextView btnSaveInvoice,
      android.widget.ImageView closeInvoiceUI,
      android.view.View divider,
      androidx.appcompat.widget.AppCompatEditText edPPInvoice,
      androidx.constraintlayout.widget.ConstraintLayout footer,
      com.google.android.material.button.MaterialButton getCarrierInfo,
      android.widget.ImageView imgCode,
      androidx.appcompat.widget.AppCompatImageView invoiceBarcode,
      android.widget.FrameLayout invoiceMask,
      android.widget.TextView invoiceTxt,
      android.widget.LinearLayout invoiceUI,
      android.widget.LinearLayout layAddPPInvoice,
      androidx.core.widget.NestedScrollView layContent,
      android.widget.LinearLayout layOneInvoice,
      android.widget.LinearLayout mainLayout,
      tw.com.belveren.core.ui.component.ProgressBonus progressBonus,
      androidx.appcompat.widget.AppCompatImageView qrcode,
      com.facebook.shimmer.ShimmerFrameLayout qrcodeShimmerLayout,
      com.facebook.shimmer.ShimmerFrameLayout selectPaymentmethod,
      com.google.android.material.button.MaterialButton switchMyFamipay,
      android.widget.TextView switchPaymentWarning,
      android.widget.TextView textView5,
      tw.com.belveren.core.ui.component.TipView tipview,
      tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout,
      androidx.appcompat.widget.AppCompatTextView tvBonus,
      androidx.appcompat.widget.AppCompatTextView tvSoonPoints,
      android.widget.TextView txtBarcode,
      android.widget.TextView txtBig,
      androidx.appcompat.widget.AppCompatTextView txtBonusAmount,
      androidx.appcompat.widget.AppCompatTextView txtBonusIcon,
      androidx.appcompat.widget.AppCompatTextView txtErrorMsg,
      androidx.appcompat.widget.AppCompatTextView txtInputTitle,
      android.widget.TextView txtLogo,
      androidx.appcompat.widget.AppCompatTextView txtPaymentCode,
      android.widget.TextView txtPaymentCodeName) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // provides it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only stores a reference; nothing here changes the views.
    this.appCompatImageView3 = appCompatImageView3;
    this.barcode = barcode;
    this.bonusSwitch = bonusSwitch;
    this.bonusSwitchAlert = bonusSwitchAlert;
    this.bottomBackground = bottomBackground;
    this.btnHome = btnHome;
    this.btnSaveInvoice = btnSaveInvoice;
    this.closeInvoiceUI = closeInvoiceUI;
    this.divider = divider;
    this.edPPInvoice = edPPInvoice;
    this.footer = footer;
    this.getCarrierInfo = getCarrierInfo;
    this.imgCode = imgCode;
    this.invoiceBarcode = invoiceBarcode;
    this.invoiceMask = invoiceMask;
    this.invoiceTxt = invoiceTxt;
    this.invoiceUI = invoiceUI;
    this.layAddPPInvoice = layAddPPInvoice;
    this.layContent = layContent;
    this.layOneInvoice = layOneInvoice;
    this.mainLayout = mainLayout;
    this.progressBonus = progressBonus;
    this.qrcode = qrcode;
    this.qrcodeShimmerLayout = qrcodeShimmerLayout;
    this.selectPaymentmethod = selectPaymentmethod;
    this.switchMyFamipay = switchMyFamipay;
    this.switchPaymentWarning = switchPaymentWarning;
    this.textView5 = textView5;
    this.tipview = tipview;
    this.toolbarLayout = toolbarLayout;
    this.tvBonus = tvBonus;
    this.tvSoonPoints = tvSoonPoints;
    this.txtBarcode = txtBarcode;
    this.txtBig = txtBig;
    this.txtBonusAmount = txtBonusAmount;
    this.txtBonusIcon = txtBonusIcon;
    this.txtErrorMsg = txtErrorMsg;
    this.txtInputTitle = txtInputTitle;
    this.txtLogo = txtLogo;
    this.txtPaymentCode = txtPaymentCode;
    this.txtPaymentCodeName = txtPaymentCodeName;
  }

  /**
   * Abstract, so each concrete binding decides how the value is stored and rebound; null is
   * allowed.
   */
  public abstract void setPaymentLayoutShimmerResId(@Nullable java.lang.Integer paymentLayoutShimmerResId);

  /**
   * Returns the field directly, or null when nothing was stored.
   */
  @Nullable
  public java.lang.Integer getPaymentLayoutShimmerResId() {
    return mPaymentLayoutShimmerResId;
  }

  /**
   * Follows the same pattern as the shimmer id: an abstract setter that accepts null.
   */
  public abstract void setMViewModel(@Nullable tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel mViewModel);

  @Nullable
  public tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * The three-argument form passes DataBindingUtil's default component; with attachToRoot true the
   * inflated view is added to root, as LayoutInflater does.
   */
  @NonNull
  public static BelverenSdkActivityPaymentQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as a plain Object; inflateInternal inflates the
   * layout id and returns the binding typed by the type argument.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityPaymentQrcodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_qrcode, root, attachToRoot, component);
  }

  /**
   * Single-argument form for a view with no parent; it goes through the two-argument overload
   * below.
   */
  @NonNull
  public static BelverenSdkActivityPaymentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityPaymentQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout params and is not attached; the
    // caller adds it.
    return ViewDataBinding.<BelverenSdkActivityPaymentQrcodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_qrcode, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static BelverenSdkActivityPaymentQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityPaymentQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for the view is of this type.
    return (BelverenSdkActivityPaymentQrcodeBinding)bind(component, view, R.layout.belveren_sdk_activity_payment_qrcode);
  }
}
