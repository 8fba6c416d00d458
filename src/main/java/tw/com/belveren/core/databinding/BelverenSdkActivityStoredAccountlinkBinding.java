/*
 * Declares the binding type for the stored-account-link layout and a bindable
 * WalletStoredAccountLinkModel. It holds public references to the layout's text views, six amount
 * TextViews, the amount EditText, several FrameLayout and LinearLayout containers, an ImageView, a
 * RecyclerView and the toolbar. A subclass receives the mapped views through the constructor and
 * implements setMModel. Non-deprecated factories cast a value returned from JniLib1708582744, and
 * deprecated ones inflate or bind belveren_sdk_activity_stored_accountlink through ViewDataBinding
 * with an explicit component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.core.wallet.model.WalletStoredAccountLinkModel;

public abstract class BelverenSdkActivityStoredAccountlinkBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView AvailableTopUp;

  @NonNull
  public final TextView BelveRenCash;

  @NonNull
  public final RecyclerView RecyclerViewAccountLink;

  @NonNull
  public final TextView amount100;

  @NonNull
  public final TextView amount1000;

  @NonNull
  public final TextView amount2000;

  @NonNull
  public final TextView amount3000;

  @NonNull
  public final TextView amount500;

  @NonNull
  public final TextView amount5000;

  @NonNull
  public final FrameLayout amountAvailable;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final FrameLayout edtFoucs;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView selectBank;

  @NonNull
  public final LinearLayout selectBk;

  @NonNull
  public final FrameLayout selectMask;

  @NonNull
  public final LinearLayout setAccountlink;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtError;

  @Bindable
  protected WalletStoredAccountLinkModel mMModel;

  protected BelverenSdkActivityStoredAccountlinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AvailableTopUp, TextView BelveRenCash,
      RecyclerView RecyclerViewAccountLink, TextView amount100, TextView amount1000,
      TextView amount2000, TextView amount3000, TextView amount500, TextView amount5000,
      FrameLayout amountAvailable, TextView btnOk, EditText edtAmount, FrameLayout edtFoucs,
      ImageView imgClose, TextView selectBank, LinearLayout selectBk, FrameLayout selectMask,
      LinearLayout setAccountlink, ToolbarLayout toolbarLayout, TextView txtError) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass may register, so it
    // can size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once here, and the fields are final, so a binding never points at
    // other views.
    this.AvailableTopUp = AvailableTopUp;
    this.BelveRenCash = BelveRenCash;
    this.RecyclerViewAccountLink = RecyclerViewAccountLink;
    this.amount100 = amount100;
    this.amount1000 = amount1000;
    this.amount2000 = amount2000;
    this.amount3000 = amount3000;
    this.amount500 = amount500;
    this.amount5000 = amount5000;
    this.amountAvailable = amountAvailable;
    this.btnOk = btnOk;
    this.edtAmount = edtAmount;
    this.edtFoucs = edtFoucs;
    this.imgClose = imgClose;
    this.selectBank = selectBank;
    this.selectBk = selectBk;
    this.selectMask = selectMask;
    this.setAccountlink = setAccountlink;
    this.toolbarLayout = toolbarLayout;
    this.txtError = txtError;
  }

  @NonNull
  public static BelverenSdkActivityStoredAccountlinkBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // The cast throws ClassCastException if the returned object is not this binding type.
    return (BelverenSdkActivityStoredAccountlinkBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2543);
  }

  @NonNull
  public static BelverenSdkActivityStoredAccountlinkBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return (BelverenSdkActivityStoredAccountlinkBinding) JniLib1708582744.cL(inflater, 2542);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityStoredAccountlinkBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<BelverenSdkActivityStoredAccountlinkBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_stored_accountlink, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityStoredAccountlinkBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // A null parent and false inflate the view unattached.
    return ViewDataBinding.<BelverenSdkActivityStoredAccountlinkBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_stored_accountlink, null, false, component);
  }

  public static BelverenSdkActivityStoredAccountlinkBinding bind(@NonNull final View view) {
    return (BelverenSdkActivityStoredAccountlinkBinding) JniLib1708582744.cL(view, 2541);
  }

  @Deprecated
  public static BelverenSdkActivityStoredAccountlinkBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // ViewDataBinding resolves the binding class from the layout id, and the cast narrows its
    // result.
    return (BelverenSdkActivityStoredAccountlinkBinding)bind(component, view, R.layout.belveren_sdk_activity_stored_accountlink);
  }

  @Nullable
  public WalletStoredAccountLinkModel getMModel() {
    // Null until setMModel stores a model, or after it stores null.
    return mMModel;
  }

  /**
   * Abstract so the subclass decides whether storing a model also marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setMModel(@Nullable final WalletStoredAccountLinkModel MModel);
}
