/*
 * Abstract binding for the mix-cart load-failure layout, exposing an image view and a toolbar as
 * final fields and an OnlineMixCartLoadFailViewModel held in mViewModel. A subclass supplies the
 * views through the protected constructor and implements setViewModel to store the model, and
 * getViewModel reads it back. Bindings come from the static overloads. The deprecated ones call
 * ViewDataBinding with an explicit binding component, and the others return whatever
 * JniLib1708582744.cL returns, cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;
import tw.com.belveren.payment.viemodel.OnlineMixCartLoadFailViewModel;

/**
 * This is the binding for belveren_sdk_activity_mix_cart_load_fail. It holds the sad image, the
 * toolbar and a view model variable, which is the only settable variable.
 */
public abstract class BelverenSdkActivityMixCartLoadFailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView duduSad;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @Bindable
  protected OnlineMixCartLoadFailViewModel mViewModel;

  /**
   * Views come in field-name order, duduSad then toolbarLayout. The view model is not a
   * constructor argument and has to be set afterwards.
   */
  protected BelverenSdkActivityMixCartLoadFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView duduSad, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duduSad = duduSad;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable OnlineMixCartLoadFailViewModel viewModel);

  @Nullable
  public OnlineMixCartLoadFailViewModel getViewModel() {
    // Returns null until setViewModel has run, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityMixCartLoadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityMixCartLoadFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_load_fail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityMixCartLoadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityMixCartLoadFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_mix_cart_load_fail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityMixCartLoadFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkActivityMixCartLoadFailBinding)bind(component, view, R.layout.belveren_sdk_activity_mix_cart_load_fail);
  }

  public static BelverenSdkActivityMixCartLoadFailBinding bind(@NonNull View object) {
	return (BelverenSdkActivityMixCartLoadFailBinding) JniLib1708582744.cL( object, 2373);
  }

  public static BelverenSdkActivityMixCartLoadFailBinding inflate(@NonNull LayoutInflater inflater) {
	return (BelverenSdkActivityMixCartLoadFailBinding) JniLib1708582744.cL( inflater, 2374);
  }

  public static BelverenSdkActivityMixCartLoadFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	return (BelverenSdkActivityMixCartLoadFailBinding) JniLib1708582744.cL( inflater, root, attachToRoot, 2375);
  }
}
