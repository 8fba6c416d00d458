/*
 * Declares the typed binding for the layout R.layout.belveren_sdk_fragment_bind_card_success. It
 * keeps references to the bottomLayout and buttonDetermine views and holds a model and a presenter
 * whose setters a subclass must supply. The static factories do one of three things: inflate that
 * layout, bind an already inflated view through ViewDataBinding, or pass their arguments with a
 * fixed integer to JniLib1708582744.cL and cast the result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.other.model.BindCardSuccessPageModel;
import tw.com.belveren.core.other.presenter.BindCardSuccessPagePresenter;

public abstract class BelverenSdkFragmentBindCardSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonDetermine;

  /**
   * Read back by getMModel; it stays null until a subclass setter stores a value.
   */
  @Bindable
  protected BindCardSuccessPageModel mMModel;

  @Bindable
  protected BindCardSuccessPagePresenter mMPresenter;

  protected BelverenSdkFragmentBindCardSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView buttonDetermine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
  }

  public abstract void setMModel(@Nullable BindCardSuccessPageModel mModel);

  @Nullable
  public BindCardSuccessPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable BindCardSuccessPagePresenter mPresenter);

  @Nullable
  public BindCardSuccessPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentBindCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaches it only when attachToRoot is
    // true, and uses component as the binding component.
    return ViewDataBinding.<BelverenSdkFragmentBindCardSuccessBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_bind_card_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentBindCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached.
    return ViewDataBinding.<BelverenSdkFragmentBindCardSuccessBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_bind_card_success, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentBindCardSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the fixed layout and casts the result to this type.
    return (BelverenSdkFragmentBindCardSuccessBinding)bind(component, view, R.layout.belveren_sdk_fragment_bind_card_success);
  }

  public static BelverenSdkFragmentBindCardSuccessBinding bind(View view) {
    // Passes the view and a fixed integer to JniLib1708582744.cL; a returned object of any other
    // type throws ClassCastException at this cast.
    return (BelverenSdkFragmentBindCardSuccessBinding) JniLib1708582744.cL(view, 2800);
  }

  public static BelverenSdkFragmentBindCardSuccessBinding inflate(LayoutInflater inflater) {
    // Same pattern with the inflater and a different fixed integer.
    return (BelverenSdkFragmentBindCardSuccessBinding) JniLib1708582744.cL(inflater, 2801);
  }

  public static BelverenSdkFragmentBindCardSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkFragmentBindCardSuccessBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2802);
  }
}
