/*
 * Typed access to the fragment_accessible_function layout: four TextViews and one bindable
 * AccessibleFunctionViewModel. Instances come from the inflate and bind factories, which all hand
 * R.layout.fragment_accessible_function to ViewDataBinding. The concrete subclass passes the
 * located views into the constructor and implements setViewModel. The TextView fields are final,
 * so once constructed each refers to the same view for as long as the binding is kept.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;

public abstract class FragmentAccessibleFunctionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContactService;

  @NonNull
  public final android.widget.TextView tvExit;

  @NonNull
  public final android.widget.TextView tvPaymentCode;

  @NonNull
  public final android.widget.TextView tvScanner;

  /**
   * Protected, so only a subclass assigns it. getViewModel returns null until that happens.
   */
  @Bindable
  protected tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel mViewModel;

  /**
   * Only copies TextViews the subclass has already found. _localFieldCount goes up so
   * ViewDataBinding can size its table of observed fields.
   */
  protected FragmentAccessibleFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContactService,
      android.widget.TextView tvExit,
      android.widget.TextView tvPaymentCode,
      android.widget.TextView tvScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContactService = tvContactService;
    this.tvExit = tvExit;
    this.tvPaymentCode = tvPaymentCode;
    this.tvScanner = tvScanner;
  }

  /**
   * Has no body here. The concrete subclass decides how the view model is stored and when the
   * views pick it up, while getViewModel only reads mViewModel back.
   */
  public abstract void setViewModel(@Nullable tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel viewModel);

  @Nullable
  public tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaching form. It delegates with DataBindingUtil's default component, which is null when none
   * was registered.
   */
  @NonNull
  public static FragmentAccessibleFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessibleFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_accessible_function through inflateInternal. With attachToRoot
    // true the tree joins root, and a null root means no parent layout params are applied.
    return ViewDataBinding.<FragmentAccessibleFunctionBinding>inflateInternal(inflater, R.layout.fragment_accessible_function, root, attachToRoot, component);
  }

  /**
   * Parentless form. The two-argument overload passes a null root and attachToRoot false, so the
   * caller must add the returned root view to a hierarchy.
   */
  @NonNull
  public static FragmentAccessibleFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessibleFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessibleFunctionBinding>inflateInternal(inflater, R.layout.fragment_accessible_function, null, false, component);
  }

  /**
   * Wraps an already inflated view tree using the default component.
   */
  public static FragmentAccessibleFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessibleFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_accessible_function.
    return (FragmentAccessibleFunctionBinding)bind(component, view, R.layout.fragment_accessible_function);
  }
}
