/*
 * Holds direct references to the six views of the cancel stored QR code layout: a toolbar, an
 * image and four text views, all assigned once in the constructor. Callers write to these views
 * directly, since the binding sets nothing in them. Static factories inflate this layout or attach
 * to an existing view of it. Those that take a component go through ViewDataBinding; the rest
 * return the cast result of JniLib1708582744.cL.
 */
package tw.com.belveren.core.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

/**
 * View holder for belveren_sdk_cancel_stored_qr_code with six views and no bindable variables.
 * There is no data to set and nothing rebinds from data.
 */
@SuppressLint("RestrictedApi")
public abstract class BelverenSdkCancelStoredQrCodeBinding extends ViewDataBinding {
  /**
   * Capitalized names such as TopUpChannel and TransactionDate follow the layout's view IDs and
   * must be referenced exactly as written.
   */
  @NonNull
  public final TextView TopUpChannel;

  @NonNull
  public final TextView TransactionDate;

  /**
   * Only a reference: whatever image it shows is set by callers.
   */
  @NonNull
  public final ImageView qrcode;

  /**
   * Typed as this module's ToolbarLayout, so its own methods are reachable without a cast.
   */
  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtLimitinfo;

  /**
   * Fields are assigned in parameter order, and all are final, so a subclass must pass each view
   * in the slot matching its name.
   */
  protected BelverenSdkCancelStoredQrCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView TopUpChannel, TextView TransactionDate, ImageView qrcode,
      ToolbarLayout toolbarLayout, TextView txtAmount, TextView txtLimitinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TopUpChannel = TopUpChannel;
    this.TransactionDate = TransactionDate;
    this.qrcode = qrcode;
    this.toolbarLayout = toolbarLayout;
    this.txtAmount = txtAmount;
    this.txtLimitinfo = txtLimitinfo;
  }

  /**
   * Inflates the cancel stored QR code layout with an explicit component, attaching to root only
   * when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkCancelStoredQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkCancelStoredQrCodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_cancel_stored_qr_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkCancelStoredQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkCancelStoredQrCodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_cancel_stored_qr_code, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one, and casts the result.
   */
  @Deprecated
  public static BelverenSdkCancelStoredQrCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkCancelStoredQrCodeBinding) ViewDataBinding.bind(component, view, R.layout.belveren_sdk_cancel_stored_qr_code);
  }

  /**
   * Casts the result of JniLib1708582744.cL called with the inflater and a constant; bind(View)
   * and the three-argument inflate below do the same with their own arguments.
   */
  @NonNull
  public static BelverenSdkCancelStoredQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return (BelverenSdkCancelStoredQrCodeBinding) JniLib1708582744.cL(inflater, 2665);
  }

  public static BelverenSdkCancelStoredQrCodeBinding bind(@NonNull View view) {
    return (BelverenSdkCancelStoredQrCodeBinding) JniLib1708582744.cL(view, 2664);
  }

  @NonNull
  public static BelverenSdkCancelStoredQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkCancelStoredQrCodeBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2666);
  }
}
