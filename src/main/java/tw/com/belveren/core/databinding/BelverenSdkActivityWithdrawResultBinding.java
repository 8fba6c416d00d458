/*
 * Declares the abstract binding for the withdraw result layout. Public final fields hold the views
 * that have IDs in it, and a bindable WithDrawModel field holds the model whose values the
 * subclass shows. Static factories build instances: the non-deprecated inflate and bind calls go
 * through JniLib1708582744 and cast the result. The deprecated ones call ViewDataBinding with
 * R.layout.belveren_sdk_activity_withdraw_result. The subclass in
 * BelverenSdkActivityWithdrawResultBindingImpl sets the model and schedules a rebind.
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
import tw.com.belveren.core.paymentsetting.model.WithDrawModel;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class BelverenSdkActivityWithdrawResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout failUI;

  @NonNull
  public final FrameLayout flHandlingCharge;

  @NonNull
  public final FrameLayout flTransferDate;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final View lineHandlingCharge;

  @NonNull
  public final View lineTransferDate;

  @NonNull
  public final LinearLayout maintainDotView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Null until the subclass's setMModel writes it; getMModel returns it as is, with no copy.
   */
  @Bindable
  protected WithDrawModel mMModel;

  /**
   * The subclass passes views it picked out of its mapped-bindings array. _localFieldCount is how
   * many observable fields it may register listeners for, which is nine in the Impl.
   */
  protected BelverenSdkActivityWithdrawResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOk, LinearLayout failUI, FrameLayout flHandlingCharge,
      FrameLayout flTransferDate, ImageView imgResult, View lineHandlingCharge,
      View lineTransferDate, LinearLayout maintainDotView, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.failUI = failUI;
    this.flHandlingCharge = flHandlingCharge;
    this.flTransferDate = flTransferDate;
    this.imgResult = imgResult;
    this.lineHandlingCharge = lineHandlingCharge;
    this.lineTransferDate = lineTransferDate;
    this.maintainDotView = maintainDotView;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views change
   * on a later binding pass rather than inside this call.
   */
  public abstract void setMModel(@Nullable WithDrawModel mModel);

  @Nullable
  public WithDrawModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static BelverenSdkActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Whatever JniLib1708582744.cL returns is cast to this type, so any other result fails here
    // with a ClassCastException.
    return (BelverenSdkActivityWithdrawResultBinding) JniLib1708582744.cL(inflater,2580);
  }

  @NonNull
  public static BelverenSdkActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkActivityWithdrawResultBinding) JniLib1708582744.cL(inflater,root,attachToRoot,2581);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityWithdrawResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.belveren_sdk_activity_withdraw_result with the given binding component
    // instead of the default one.
    return ViewDataBinding.<BelverenSdkActivityWithdrawResultBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_withdraw_result, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument deprecated form with no parent and attachToRoot false, so the
   * returned root view is attached to nothing.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityWithdrawResultBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_withdraw_result, null, false, component);
  }

  /**
   * The same cast rule as the inflate methods applies to the result for an already inflated view.
   */
  public static BelverenSdkActivityWithdrawResultBinding bind(@NonNull View view) {
    return (BelverenSdkActivityWithdrawResultBinding) JniLib1708582744.cL(view,2579);
  }

  @Deprecated
  public static BelverenSdkActivityWithdrawResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to ViewDataBinding's own bind, together with the caller's component,
    // rather than the default one.
    return (BelverenSdkActivityWithdrawResultBinding)bind(component, view, R.layout.belveren_sdk_activity_withdraw_result);
  }
}
