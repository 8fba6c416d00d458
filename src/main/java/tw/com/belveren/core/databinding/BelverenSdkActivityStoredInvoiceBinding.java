/*
 * Declares the binding for the stored-invoice layout: eight final view references that a subclass
 * constructor fills once, two bindable slots for a WalletStoredInvoiceModel and a
 * WalletStoredInvoicePresenter, and static factories that inflate or bind the layout. The abstract
 * setters leave storing and any rebind behaviour to the concrete subclass, while the getters read
 * the protected fields directly. Three factories return whatever JniLib1708582744.cL produces,
 * cast to this type. The deprecated ones go through ViewDataBinding.inflateInternal or bind with
 * R.layout.belveren_sdk_activity_stored_invoice and an explicit binding component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.core.wallet.model.WalletStoredInvoiceModel;
import tw.com.belveren.core.wallet.presenter.WalletStoredInvoicePresenter;

public abstract class BelverenSdkActivityStoredInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView AvailableTopUp;

  @NonNull
  public final TextView BelveRenCash;

  @NonNull
  public final FrameLayout layAvailable;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final LinearLayout layQRcode;

  @NonNull
  public final AppCompatImageView qrcode;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtLimitinfo;

  /**
   * Holds the model last written by the subclass setMModel; getMModel returns it, and it stays
   * null until set.
   */
  @Bindable
  protected WalletStoredInvoiceModel mMModel;

  @Bindable
  protected WalletStoredInvoicePresenter mMPresenter;

  /**
   * Called by the generated subclass with views already pulled out of the inflated hierarchy;
   * _localFieldCount tells ViewDataBinding how many observable fields it will track, and each view
   * argument is stored by position, so the argument order must match the field it lands in.
   */
  protected BelverenSdkActivityStoredInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AvailableTopUp, TextView BelveRenCash,
      FrameLayout layAvailable, LinearLayout layInfo, LinearLayout layQRcode,
      AppCompatImageView qrcode, ToolbarLayout toolbarLayout, TextView txtLimitinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AvailableTopUp = AvailableTopUp;
    this.BelveRenCash = BelveRenCash;
    this.layAvailable = layAvailable;
    this.layInfo = layInfo;
    this.layQRcode = layQRcode;
    this.qrcode = qrcode;
    this.toolbarLayout = toolbarLayout;
    this.txtLimitinfo = txtLimitinfo;
  }

  /**
   * The subclass implementation writes the value into mMModel, which getMModel then returns.
   */
  public abstract void setMModel(@Nullable WalletStoredInvoiceModel mModel);

  @Nullable
  public WalletStoredInvoiceModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable WalletStoredInvoicePresenter mPresenter);

  @Nullable
  public WalletStoredInvoicePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkActivityStoredInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of JniLib1708582744.cL is narrowed by a cast, so anything that is not a
    // BelverenSdkActivityStoredInvoiceBinding fails here with ClassCastException.
    return (BelverenSdkActivityStoredInvoiceBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2553);
  }

  @NonNull
  public static BelverenSdkActivityStoredInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same cast-and-return path as the three-argument form, with only the inflater passed on.
    return (BelverenSdkActivityStoredInvoiceBinding) JniLib1708582744.cL(inflater, 2552);
  }

  public static BelverenSdkActivityStoredInvoiceBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating one, with the same cast as the inflate
    // factories.
    return (BelverenSdkActivityStoredInvoiceBinding) JniLib1708582744.cL(view, 2551);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityStoredInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the stored-invoice layout by resource id with the given component; with
    // attachToRoot true the new hierarchy is added under root, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_stored_invoice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityStoredInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToRoot, so the inflated hierarchy stays detached
    // and gets no layout params from a parent.
    return ViewDataBinding.<BelverenSdkActivityStoredInvoiceBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_stored_invoice, null, false, component);
  }

  @Deprecated
  public static BelverenSdkActivityStoredInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the layout id so the view is matched against the
    // stored-invoice layout.
    return (BelverenSdkActivityStoredInvoiceBinding)bind(component, view, R.layout.belveren_sdk_activity_stored_invoice);
  }
}
