/*
 * Declares the binding for the stored-value result layout: eleven final view references that a
 * subclass fills once, plus bindable slots for a StoredResultModel and a StoredResultPresenter.
 * Subclasses implement the two setters, and the getters return the protected fields as they stand,
 * null before any set. The static factories either cast the result of JniLib1708582744.cL to this
 * type or, in their deprecated forms, inflate or bind R.layout.belveren_sdk_activity_stored_result
 * through ViewDataBinding with a caller-supplied component.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.wallet.model.StoredResultModel;
import tw.com.belveren.core.wallet.presenter.StoredResultPresenter;

public abstract class BelverenSdkActivityStoredResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView Amount;

  @NonNull
  public final TextView BankName;

  @NonNull
  public final TextView TopUpDate;

  @NonNull
  public final TextView TotalCoins;

  @NonNull
  public final FrameLayout addOk;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView txtFailMsg;

  @NonNull
  public final TextView txtItem1;

  @NonNull
  public final TextView txtItem2;

  @NonNull
  public final TextView txtSuccess;

  /**
   * Written by the subclass setMModel and returned unchanged by getMModel.
   */
  @Bindable
  protected StoredResultModel mMModel;

  /**
   * Same contract as mMModel, for the presenter.
   */
  @Bindable
  protected StoredResultPresenter mMPresenter;

  /**
   * Parameter order fixes which view goes into which field, and the subclass passes its mapped
   * views in exactly this order; reordering parameters of the same type, such as the four
   * TextViews before addOk, would still compile but would swap views silently.
   */
  protected BelverenSdkActivityStoredResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView Amount, TextView BankName, TextView TopUpDate,
      TextView TotalCoins, FrameLayout addOk, ImageView imgResult, LinearLayout llSuccess,
      TextView txtFailMsg, TextView txtItem1, TextView txtItem2, TextView txtSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Amount = Amount;
    this.BankName = BankName;
    this.TopUpDate = TopUpDate;
    this.TotalCoins = TotalCoins;
    this.addOk = addOk;
    this.imgResult = imgResult;
    this.llSuccess = llSuccess;
    this.txtFailMsg = txtFailMsg;
    this.txtItem1 = txtItem1;
    this.txtItem2 = txtItem2;
    this.txtSuccess = txtSuccess;
  }

  /**
   * The subclass implementation stores the value without requesting a rebind.
   */
  public abstract void setMModel(@Nullable StoredResultModel mModel);

  @Nullable
  public StoredResultModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable StoredResultPresenter mPresenter);

  @Nullable
  public StoredResultPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkActivityStoredResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the object produced by JniLib1708582744.cL after a cast; a value of another type
    // throws ClassCastException.
    return (BelverenSdkActivityStoredResultBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2557);
  }

  @NonNull
  public static BelverenSdkActivityStoredResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflater-only variant of the same cast path.
    return (BelverenSdkActivityStoredResultBinding) JniLib1708582744.cL(inflater, 2556);
  }

  public static BelverenSdkActivityStoredResultBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already exists, using the same cast path.
    return (BelverenSdkActivityStoredResultBinding) JniLib1708582744.cL(view, 2555);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityStoredResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id with the supplied component; with attachToRoot true the hierarchy is
    // added under root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_activity_stored_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityStoredResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new hierarchy unattached.
    return ViewDataBinding.<BelverenSdkActivityStoredResultBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_stored_result, null, false, component);
  }

  @Deprecated
  public static BelverenSdkActivityStoredResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind, which resolves the binding from the layout id.
    return (BelverenSdkActivityStoredResultBinding)bind(component, view, R.layout.belveren_sdk_activity_stored_result);
  }
}
