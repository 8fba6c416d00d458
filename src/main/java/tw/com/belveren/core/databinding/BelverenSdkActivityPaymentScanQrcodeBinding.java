/*
 * Holds the views of the layout belveren_sdk_activity_payment_scan_qrcode as final fields, plus
 * two bindable variables: a PaymentScanQRcodeModel and a PaymentScanQRcodePresenter. A concrete
 * subclass passes every view into the protected constructor, which hands the binding component,
 * root and local field count to ViewDataBinding before storing the views. The model and presenter
 * setters are abstract, and the getters return the protected fields. Static factories build
 * instances: the deprecated ones that take a component call ViewDataBinding with the layout id,
 * and the others return the result of JniLib1708582744.cL cast to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;
import com.google.android.material.switchmaterial.SwitchMaterial;

import tw.com.belveren.core.R;
import tw.com.belveren.core.other.KeyBackEditText;
import tw.com.belveren.core.payment.model.PaymentScanQRcodeModel;
import tw.com.belveren.core.payment.presenter.PaymentScanQRcodePresenter;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

/**
 * Abstract, so an instance always comes from a subclass that implements setMModel and
 * setMPresenter and calls the protected constructor.
 */
public abstract class BelverenSdkActivityPaymentScanQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView DiscountAmt;

  @NonNull
  public final LinearLayout EscrowUI;

  @NonNull
  public final TextView SwitchMsg;

  @NonNull
  public final SwitchMaterial bonusSwitch;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final KeyBackEditText edtAmount;

  @NonNull
  public final FrameLayout edtFoucs;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCode;

  /**
   * The four layItem fields share the binding type LayoutTwqrFiscItemBinding, so each nested
   * layout exposes the same set of views.
   */
  @NonNull
  public final LayoutTwqrFiscItemBinding layItem1;

  @NonNull
  public final LayoutTwqrFiscItemBinding layItem2;

  @NonNull
  public final LayoutTwqrFiscItemBinding layItem3;

  @NonNull
  public final LayoutTwqrFiscItemBinding layItem4;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout lyBonusSwitch;

  @NonNull
  public final FrameLayout selectPaymentmethod;

  @NonNull
  public final View switchLineUI;

  @NonNull
  public final ConstraintLayout switchUI;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvBonusIcon;

  @NonNull
  public final TextView tvBonusPoints;

  @NonNull
  public final TextView tvSoonPointsDetail;

  @NonNull
  public final TextView txtPaymentCode;

  @NonNull
  public final TextView txtPaymentCodeName;

  /**
   * getMModel returns this field as is; this class never assigns it, so it reads null unless a
   * subclass writes it.
   */
  @Bindable
  protected PaymentScanQRcodeModel mMModel;

  @Bindable
  protected PaymentScanQRcodePresenter mMPresenter;

  protected BelverenSdkActivityPaymentScanQrcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView DiscountAmt, LinearLayout EscrowUI, TextView SwitchMsg,
      SwitchMaterial bonusSwitch, TextView btnOk, KeyBackEditText edtAmount, FrameLayout edtFoucs,
      ImageView img, ImageView imgCode, LayoutTwqrFiscItemBinding layItem1,
      LayoutTwqrFiscItemBinding layItem2, LayoutTwqrFiscItemBinding layItem3,
      LayoutTwqrFiscItemBinding layItem4, LinearLayout llDiscount, LinearLayout lyBonusSwitch,
      FrameLayout selectPaymentmethod, View switchLineUI, ConstraintLayout switchUI,
      ToolbarLayout toolbarLayout, TextView tvBonusAmount, TextView tvBonusIcon,
      TextView tvBonusPoints, TextView tvSoonPointsDetail, TextView txtPaymentCode,
      TextView txtPaymentCodeName) {
    // Java requires the super call first, and every final view field must be assigned exactly once
    // before the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.DiscountAmt = DiscountAmt;
    this.EscrowUI = EscrowUI;
    this.SwitchMsg = SwitchMsg;
    this.bonusSwitch = bonusSwitch;
    this.btnOk = btnOk;
    this.edtAmount = edtAmount;
    this.edtFoucs = edtFoucs;
    this.img = img;
    this.imgCode = imgCode;
    this.layItem1 = layItem1;
    this.layItem2 = layItem2;
    this.layItem3 = layItem3;
    this.layItem4 = layItem4;
    this.llDiscount = llDiscount;
    this.lyBonusSwitch = lyBonusSwitch;
    this.selectPaymentmethod = selectPaymentmethod;
    this.switchLineUI = switchLineUI;
    this.switchUI = switchUI;
    this.toolbarLayout = toolbarLayout;
    this.tvBonusAmount = tvBonusAmount;
    this.tvBonusIcon = tvBonusIcon;
    this.tvBonusPoints = tvBonusPoints;
    this.tvSoonPointsDetail = tvSoonPointsDetail;
    this.txtPaymentCode = txtPaymentCode;
    this.txtPaymentCodeName = txtPaymentCodeName;
  }

  /**
   * The annotation allows null, so callers may clear the model through this setter.
   */
  public abstract void setMModel(@Nullable PaymentScanQRcodeModel MModel);

  @Nullable
  public PaymentScanQRcodeModel getMModel() {
    return mMModel;
  }

  /**
   * Like setMModel, this setter is abstract and accepts null; getMPresenter reads back
   * mMPresenter.
   */
  public abstract void setMPresenter(@Nullable PaymentScanQRcodePresenter MPresenter);

  @Nullable
  public PaymentScanQRcodePresenter getMPresenter() {
    return mMPresenter;
  }

  @Deprecated
  @NonNull
  public static BelverenSdkActivityPaymentScanQrcodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes root, attachToRoot and component straight through, and fixes the layout id so only
    // this layout can be inflated into this type.
    return ViewDataBinding.<BelverenSdkActivityPaymentScanQrcodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_scan_qrcode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkActivityPaymentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false leaves the inflated view detached, and the caller must
    // add it to a parent.
    return ViewDataBinding.<BelverenSdkActivityPaymentScanQrcodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_payment_scan_qrcode, null, false, component);
  }

  @Deprecated
  public static BelverenSdkActivityPaymentScanQrcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a base-typed binding for the layout id, so the cast narrows it
    // to this class.
    return (BelverenSdkActivityPaymentScanQrcodeBinding)bind(component, view, R.layout.belveren_sdk_activity_payment_scan_qrcode);
  }

  public static BelverenSdkActivityPaymentScanQrcodeBinding bind(@NonNull View view) {
    // The view and the constant go to JniLib1708582744.cL; a null result passes the cast, but an
    // object of another type throws ClassCastException.
    return (BelverenSdkActivityPaymentScanQrcodeBinding) JniLib1708582744.cL(view, 2451);
  }

  public static BelverenSdkActivityPaymentScanQrcodeBinding inflate(LayoutInflater layoutInflater) {
    // Same pattern as bind(View), with the inflater and a different constant as arguments.
    return (BelverenSdkActivityPaymentScanQrcodeBinding) JniLib1708582744.cL(layoutInflater, 2452);
  }

  public static BelverenSdkActivityPaymentScanQrcodeBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent together with the inflater, so attaching follows the
    // caller's flag rather than being fixed here.
    return (BelverenSdkActivityPaymentScanQrcodeBinding) JniLib1708582744.cL(layoutInflater, parent, attachToParent, 2453);
  }
}
