/*
 * Abstract binding for the SMS verification layout. It holds the restart button and hint TextView
 * as public fields, plus two bindable variables, a model and a presenter, whose setters a subclass
 * must supply. Instances come from the static inflate and bind factories.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.verify.model.SMSVerifyPageModel;
import tw.com.belveren.core.verify.presenter.SMSVerifyPagePresenter;

public abstract class BelverenSdkFragmentSmsVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonRestart;

  @NonNull
  public final TextView txtHint;

  /**
   * Written by the subclass's setMModel and read back through getMModel.
   */
  @Bindable
  protected SMSVerifyPageModel mMModel;

  @Bindable
  protected SMSVerifyPagePresenter mMPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected BelverenSdkFragmentSmsVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonRestart, TextView txtHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRestart = buttonRestart;
    this.txtHint = txtHint;
  }

  public abstract void setMPresenter(@Nullable SMSVerifyPagePresenter mPresenter);

  public abstract void setMModel(@Nullable SMSVerifyPageModel mModel);

  @Nullable
  public SMSVerifyPageModel getMModel() {
    return mMModel;
  }

  @Nullable
  public SMSVerifyPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to JniLib1708582744.cL with the inflater and a fixed integer, then casts what it
    // returns; a result of another type throws ClassCastException.
    return (BelverenSdkFragmentSmsVerifyBinding) JniLib1708582744.cL(inflater, 3050);
  }

  @NonNull
  public static BelverenSdkFragmentSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation, with the parent and the attach flag passed along.
    return (BelverenSdkFragmentSmsVerifyBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 3051);
  }

  @NonNull
  public static BelverenSdkFragmentSmsVerifyBinding bind(@NonNull View view) {
    // Same delegation for a view that is already inflated.
    return (BelverenSdkFragmentSmsVerifyBinding) JniLib1708582744.cL(view, 3049);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates belveren_sdk_fragment_sms_verify directly, passing component through as the binding
    // component.
    return ViewDataBinding.<BelverenSdkFragmentSmsVerifyBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_sms_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<BelverenSdkFragmentSmsVerifyBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_sms_verify, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentSmsVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of belveren_sdk_fragment_sms_verify.
    return (BelverenSdkFragmentSmsVerifyBinding)bind(component, view, R.layout.belveren_sdk_fragment_sms_verify);
  }
}
