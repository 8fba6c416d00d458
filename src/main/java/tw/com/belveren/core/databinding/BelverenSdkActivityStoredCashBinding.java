/*
 * Declares the binding type for the stored-cash layout with a bindable presenter and model. It
 * holds references to the amount EditText, six amount TextViews, the error and limit texts, the
 * confirm button, a FrameLayout and the toolbar. BelverenSdkActivityStoredCashBindingImpl fills
 * the views from its bindings array and ties edtAmount to the model's edtAmount field in both
 * directions. Non-deprecated factories cast a value returned from JniLib1708582744, and deprecated
 * ones use ViewDataBinding with belveren_sdk_activity_stored_cash.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.core.wallet.model.WalletStoredCashModel;
import tw.com.belveren.core.wallet.presenter.WalletStoredCashPresenter;

public abstract class BelverenSdkActivityStoredCashBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView AvailableTopUp;

  @NonNull
  public final TextView BelveRenCash;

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
  public final TextView btnOk;

  /**
   * This is the one view the Impl binds two-way: its text follows the model's edtAmount field, and
   * typed text is written back into that field.
   */
  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final FrameLayout edtFoucs;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtLimitinfo;

  /**
   * The Impl stores this without a rebind, and its executeBindings does not read it.
   */
  @Bindable
  protected WalletStoredCashPresenter mMPresenter;

  /**
   * The Impl reads this both in executeBindings and in the text listener, which skips writing back
   * while it is null.
   */
  @Bindable
  protected WalletStoredCashModel mMModel;

  protected BelverenSdkActivityStoredCashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AvailableTopUp, TextView BelveRenCash, TextView amount100,
      TextView amount1000, TextView amount2000, TextView amount3000, TextView amount500,
      TextView amount5000, TextView btnOk, EditText edtAmount, FrameLayout edtFoucs,
      ToolbarLayout toolbarLayout, TextView txtError, TextView txtLimitinfo) {
    // The Impl passes 1 here: one observable, the model's edtAmount field.
    super(_bindingComponent, _root, _localFieldCount);
    this.AvailableTopUp = AvailableTopUp;
    this.BelveRenCash = BelveRenCash;
    this.amount100 = amount100;
    this.amount1000 = amount1000;
    this.amount2000 = amount2000;
    this.amount3000 = amount3000;
    this.amount500 = amount500;
    this.amount5000 = amount5000;
    this.btnOk = btnOk;
    this.edtAmount = edtAmount;
    this.edtFoucs = edtFoucs;
    this.toolbarLayout = toolbarLayout;
    this.txtError = txtError;
    this.txtLimitinfo = txtLimitinfo;
  }

  @NonNull
  public static BelverenSdkActivityStoredCashBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The cast throws ClassCastException if the returned object is not this binding type.
    return (BelverenSdkActivityStoredCashBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2548);
  }

  @NonNull
  public static BelverenSdkActivityStoredCashBinding inflate(@NonNull final LayoutInflater inflater) {
    return (BelverenSdkActivityStoredCashBinding) JniLib1708582744.cL(inflater, 2547);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityStoredCashBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<BelverenSdkActivityStoredCashBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_stored_cash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityStoredCashBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent and false inflate the view unattached.
    return ViewDataBinding.<BelverenSdkActivityStoredCashBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_stored_cash, null, false, component);
  }

  public static BelverenSdkActivityStoredCashBinding bind(@NonNull final View view) {
    return (BelverenSdkActivityStoredCashBinding) JniLib1708582744.cL(view, 2546);
  }

  @Deprecated
  public static BelverenSdkActivityStoredCashBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // ViewDataBinding resolves the binding class from the layout id, and the cast narrows its
    // result.
    return (BelverenSdkActivityStoredCashBinding)bind(component, view, R.layout.belveren_sdk_activity_stored_cash);
  }

  @Nullable
  public WalletStoredCashPresenter getMPresenter() {
    // Null until setMPresenter stores a value.
    return mMPresenter;
  }

  @Nullable
  public WalletStoredCashModel getMModel() {
    // Null until setMModel stores a model; while it is null, the Impl shows empty text in
    // edtAmount.
    return mMModel;
  }

  /**
   * Abstract setters let the subclass choose the rebind behaviour. In
   * BelverenSdkActivityStoredCashBindingImpl the model setter flags a rebind and the presenter
   * setter only stores the value.
   */
  public abstract void setMModel(@Nullable final WalletStoredCashModel MModel);

  public abstract void setMPresenter(@Nullable final WalletStoredCashPresenter MPresenter);
}
