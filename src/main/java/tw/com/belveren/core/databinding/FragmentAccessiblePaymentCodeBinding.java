/*
 * Declares the binding for the fragment_accessible_payment_code layout: one final field per view
 * reference it holds, plus two bindable variables, a PaymentQRCodeViewModel and a nullable Integer
 * resource id. The setters for both variables are abstract and left to a concrete subclass. A
 * caller first gets an instance from one of the static inflate or bind methods, then sets the
 * variables; the getters only read back what was stored. The deprecated overloads take an explicit
 * component and go straight through ViewDataBinding with this layout's resource id. The other
 * three hand their arguments and a fixed number to JniLib1708582744.cL and cast the result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import tw.com.belveren.core.R;
import tw.com.belveren.core.payment.viewmodel.PaymentQRCodeViewModel;
import tw.com.belveren.core.ui.autofit.AutoFitTextView;
import tw.com.belveren.core.ui.component.ProgressBonus;

/**
 * Callers hold this abstract type; the instance they get is whatever subclass the static factories
 * below return.
 */
public abstract class FragmentAccessiblePaymentCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView barcode;

  @NonNull
  public final SwitchMaterial bonusSwitch;

  @NonNull
  public final ConstraintLayout bonusSwitchAlert;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnBackHome;

  @NonNull
  public final AppCompatTextView btnDirections;

  @NonNull
  public final TextView btnSaveInvoice;

  @NonNull
  public final ImageView closeInvoiceUI;

  @NonNull
  public final AppCompatEditText edPPInvoice;

  @NonNull
  public final MaterialButton getCarrierInfo;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgBonusIcon;

  @NonNull
  public final AppCompatImageView imgCode;

  @NonNull
  public final AppCompatImageView invoiceBarcode;

  @NonNull
  public final FrameLayout invoiceMask;

  @NonNull
  public final TextView invoiceTxt;

  @NonNull
  public final LinearLayout invoiceUI;

  @NonNull
  public final LinearLayout layAddPPInvoice;

  @NonNull
  public final NestedScrollView layContent;

  @NonNull
  public final LinearLayout layOneInvoice;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBonus progressBonus;

  @NonNull
  public final AppCompatImageView qrcode;

  @NonNull
  public final ShimmerFrameLayout qrcodeShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout selectPaymentmethod;

  @NonNull
  public final TextView switchPaymentWarning;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtBarcode;

  @NonNull
  public final TextView txtBig;

  @NonNull
  public final AutoFitTextView txtBonus;

  @NonNull
  public final AutoFitTextView txtBonusAmount;

  @NonNull
  public final AppCompatTextView txtBonusTitle;

  @NonNull
  public final AppCompatTextView txtErrorMsg;

  @NonNull
  public final AppCompatTextView txtInputTitle;

  @NonNull
  public final TextView txtLogo;

  @NonNull
  public final AppCompatTextView txtMaintainTag;

  @NonNull
  public final AutoFitTextView txtPaymentCode;

  @NonNull
  public final AppCompatTextView txtPaymentCodeName;

  @NonNull
  public final View vBonusLine;

  /**
   * Backing field for the view-model variable; it is protected so the subclass setter can assign
   * it, and it stays null until that setter runs, which getMViewModel returns unchanged.
   */
  @Bindable
  protected PaymentQRCodeViewModel mMViewModel;

  /**
   * Held as a boxed Integer rather than an int, so an unset value is null, not 0; callers of
   * getPaymentLayoutShimmerResId must handle that null before using it as a resource id.
   */
  @Bindable
  protected Integer mPaymentLayoutShimmerResId;

  /**
   * Only a subclass constructor can call this, passing the views it located in exactly this
   * parameter order; swapping two arguments of the same type, for example barcode and qrcode,
   * still compiles and silently wires the wrong view to each field.
   */
  protected FragmentAccessiblePaymentCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView3, AppCompatImageView barcode,
      SwitchMaterial bonusSwitch, ConstraintLayout bonusSwitchAlert, AppCompatImageView btnBack,
      MaterialButton btnBackHome, AppCompatTextView btnDirections, TextView btnSaveInvoice,
      ImageView closeInvoiceUI, AppCompatEditText edPPInvoice, MaterialButton getCarrierInfo,
      AppCompatImageView imgArrow, AppCompatImageView imgBonusIcon, AppCompatImageView imgCode,
      AppCompatImageView invoiceBarcode, FrameLayout invoiceMask, TextView invoiceTxt,
      LinearLayout invoiceUI, LinearLayout layAddPPInvoice, NestedScrollView layContent,
      LinearLayout layOneInvoice, LinearLayout mainLayout, ProgressBonus progressBonus,
      AppCompatImageView qrcode, ShimmerFrameLayout qrcodeShimmerLayout,
      ShimmerFrameLayout selectPaymentmethod, TextView switchPaymentWarning, TextView textView5,
      ConstraintLayout toolbar, TextView txtBarcode, TextView txtBig, AutoFitTextView txtBonus,
      AutoFitTextView txtBonusAmount, AppCompatTextView txtBonusTitle, AppCompatTextView txtErrorMsg,
      AppCompatTextView txtInputTitle, TextView txtLogo, AppCompatTextView txtMaintainTag,
      AutoFitTextView txtPaymentCode, AppCompatTextView txtPaymentCodeName, View vBonusLine) {
    // _localFieldCount sizes the base class's table of observed fields, so it must equal the
    // highest registration slot the subclass uses plus one; a subclass registering slots 0 and 1
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.barcode = barcode;
    this.bonusSwitch = bonusSwitch;
    this.bonusSwitchAlert = bonusSwitchAlert;
    this.btnBack = btnBack;
    this.btnBackHome = btnBackHome;
    this.btnDirections = btnDirections;
    this.btnSaveInvoice = btnSaveInvoice;
    this.closeInvoiceUI = closeInvoiceUI;
    this.edPPInvoice = edPPInvoice;
    this.getCarrierInfo = getCarrierInfo;
    this.imgArrow = imgArrow;
    this.imgBonusIcon = imgBonusIcon;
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
    this.switchPaymentWarning = switchPaymentWarning;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.txtBarcode = txtBarcode;
    this.txtBig = txtBig;
    this.txtBonus = txtBonus;
    this.txtBonusAmount = txtBonusAmount;
    this.txtBonusTitle = txtBonusTitle;
    this.txtErrorMsg = txtErrorMsg;
    this.txtInputTitle = txtInputTitle;
    this.txtLogo = txtLogo;
    this.txtMaintainTag = txtMaintainTag;
    this.txtPaymentCode = txtPaymentCode;
    this.txtPaymentCodeName = txtPaymentCodeName;
    this.vBonusLine = vBonusLine;
  }

  /**
   * Abstract: what storing a view model triggers is up to the subclass, while the getter below
   * only returns whatever mMViewModel holds at that moment.
   */
  public abstract void setMViewModel(@Nullable PaymentQRCodeViewModel mViewModel);

  @Nullable
  public PaymentQRCodeViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * Same split as the view model: the subclass decides the effect of a new id, and the getter
   * returns the stored Integer, possibly null.
   */
  public abstract void setPaymentLayoutShimmerResId(@Nullable Integer paymentLayoutShimmerResId);

  @Nullable
  public Integer getPaymentLayoutShimmerResId() {
    return mPaymentLayoutShimmerResId;
  }

  /**
   * With a non-null root and attachToRoot true, normal LayoutInflater rules add the inflated view
   * to root; with attachToRoot false, root only supplies layout parameters. The component argument
   * is forwarded to inflateInternal unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentAccessiblePaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessiblePaymentCodeBinding>inflateInternal(inflater, R.layout.fragment_accessible_payment_code, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the view comes back detached, without layout parameters from
   * any parent, and the caller must add it to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static FragmentAccessiblePaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessiblePaymentCodeBinding>inflateInternal(inflater, R.layout.fragment_accessible_payment_code, null, false, component);
  }

  /**
   * For a view already inflated from this layout: the base class's bind resolves its binding with
   * the given component, and a binding of another type fails here with ClassCastException.
   */
  @Deprecated
  @NonNull
  public static FragmentAccessiblePaymentCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccessiblePaymentCodeBinding) bind(component, view, R.layout.fragment_accessible_payment_code);
  }

  @NonNull
  public static FragmentAccessiblePaymentCodeBinding bind(@NonNull View view) {
    return (FragmentAccessiblePaymentCodeBinding) JniLib1708582744.cL(view, 2026);
  }

  /**
   * Same pattern with 2027: only the inflater is passed, so no root or attach choice is made by
   * the caller.
   */
  @NonNull
  public static FragmentAccessiblePaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentAccessiblePaymentCodeBinding) JniLib1708582744.cL(inflater, 2027);
  }

  /**
   * Hands inflater, root and attachToRoot to cL along with 2028; unlike the deprecated overload,
   * no component is passed.
   */
  @NonNull
  public static FragmentAccessiblePaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentAccessiblePaymentCodeBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2028);
  }
}
