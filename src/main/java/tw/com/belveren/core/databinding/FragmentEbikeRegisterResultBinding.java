/*
 * Declares the public views (two action texts, a result layout and two result texts) and the
 * bindable EBikeRegisterResultViewModel for the fragment_ebike_register_result layout, leaving
 * setViewModel to a subclass. The deprecated static overloads call ViewDataBinding's
 * inflateInternal or bind with that layout id. The plain overloads return what JniLib1708582744.cL
 * gives, cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ebike.viewmodel.EBikeRegisterResultViewModel;

public abstract class FragmentEbikeRegisterResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final AppCompatTextView btnHome;

  @NonNull
  public final LinearLayout layResult;

  @NonNull
  public final AppCompatTextView txtResult;

  @NonNull
  public final AppCompatTextView txtResultDesc;

  /**
   * Protected so a subclass setter can store it. getViewModel returns it directly, and it is null
   * until set.
   */
  @Bindable
  protected EBikeRegisterResultViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view is kept in a final field.
   */
  protected FragmentEbikeRegisterResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnAction, AppCompatTextView btnHome,
      LinearLayout layResult, AppCompatTextView txtResult, AppCompatTextView txtResultDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnHome = btnHome;
    this.layResult = layResult;
    this.txtResult = txtResult;
    this.txtResultDesc = txtResultDesc;
  }

  public abstract void setViewModel(@Nullable EBikeRegisterResultViewModel viewModel);

  @Nullable
  public EBikeRegisterResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentEbikeRegisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged, with the result layout id.
    return ViewDataBinding.<FragmentEbikeRegisterResultBinding>inflateInternal(inflater, R.layout.fragment_ebike_register_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEbikeRegisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentEbikeRegisterResultBinding>inflateInternal(inflater, R.layout.fragment_ebike_register_result, null, false, component);
  }

  @Deprecated
  public static FragmentEbikeRegisterResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that bind finds for the view under the result layout id.
    return (FragmentEbikeRegisterResultBinding)bind(component, view, R.layout.fragment_ebike_register_result);
  }

  public static FragmentEbikeRegisterResultBinding bind(View view) {
    // Any result that is not a FragmentEbikeRegisterResultBinding makes this cast throw
    // ClassCastException.
    return (FragmentEbikeRegisterResultBinding) JniLib1708582744.cL(view, 2052);
  }

  public static FragmentEbikeRegisterResultBinding inflate(LayoutInflater inflater) {
    return (FragmentEbikeRegisterResultBinding) JniLib1708582744.cL(inflater, 2053);
  }

  public static FragmentEbikeRegisterResultBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Hands the inflater, parent and attach flag to JniLib1708582744.cL and casts what comes back.
    return (FragmentEbikeRegisterResultBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2054);
  }
}
