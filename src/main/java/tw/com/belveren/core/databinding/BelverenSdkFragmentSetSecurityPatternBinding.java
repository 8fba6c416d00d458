/*
 * Base binding type for the security-pattern layout. It exposes a PatternView and four TextViews
 * as final fields, and it holds the bindable SetSecurityPatternModel and
 * BaseSetSecurityPatternPresenter. Subclasses must implement setModel and setPresenter, and the
 * getters return whatever is stored in mModel and mPresenter. The static inflate and bind
 * overloads create or attach the binding for R.layout.belveren_sdk_fragment_set_security_pattern.
 * The overloads without a component pass DataBindingUtil's default component.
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

public abstract class BelverenSdkFragmentSetSecurityPatternBinding extends ViewDataBinding {
  /**
   * Pattern input view, supplied by the subclass constructor and never reassigned.
   */
  @NonNull
  public final tw.com.lanrifen.patternlock.PatternView plPattern;

  /**
   * The four TextViews are supplied the same way and stay fixed for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView tvEPaymentAccount;

  @NonNull
  public final android.widget.TextView tvInputPwdTitle;

  @NonNull
  public final android.widget.TextView tvPwdHint;

  @NonNull
  public final android.widget.TextView tvPwdTitle;

  /**
   * Stays null until setModel is called, and getModel returns it as stored.
   */
  @Bindable
  protected tw.com.belveren.core.verify.model.SetSecurityPatternModel mModel;

  /**
   * Typed as the base presenter, so any subclass of BaseSetSecurityPatternPresenter can be set.
   */
  @Bindable
  protected tw.com.belveren.core.verify.presenter.BaseSetSecurityPatternPresenter mPresenter;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount is the number of
   * observable slots the subclass will use.
   */
  protected BelverenSdkFragmentSetSecurityPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      tw.com.lanrifen.patternlock.PatternView plPattern,
      android.widget.TextView tvEPaymentAccount,
      android.widget.TextView tvInputPwdTitle,
      android.widget.TextView tvPwdHint,
      android.widget.TextView tvPwdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plPattern = plPattern;
    this.tvEPaymentAccount = tvEPaymentAccount;
    this.tvInputPwdTitle = tvInputPwdTitle;
    this.tvPwdHint = tvPwdHint;
    this.tvPwdTitle = tvPwdTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is marked dirty and applied.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.verify.model.SetSecurityPatternModel model);

  @Nullable
  public tw.com.belveren.core.verify.model.SetSecurityPatternModel getModel() {
    return mModel;
  }

  /**
   * Abstract for the same reason as setModel; getPresenter only reads the stored field.
   */
  public abstract void setPresenter(@Nullable tw.com.belveren.core.verify.presenter.BaseSetSecurityPatternPresenter presenter);

  @Nullable
  public tw.com.belveren.core.verify.presenter.BaseSetSecurityPatternPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentSetSecurityPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentSetSecurityPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<BelverenSdkFragmentSetSecurityPatternBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_set_security_pattern, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentSetSecurityPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentSetSecurityPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root itself.
    return ViewDataBinding.<BelverenSdkFragmentSetSecurityPatternBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_set_security_pattern, null, false, component);
  }

  public static BelverenSdkFragmentSetSecurityPatternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentSetSecurityPatternBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on view and casts it to this type.
    return (BelverenSdkFragmentSetSecurityPatternBinding)bind(component, view, R.layout.belveren_sdk_fragment_set_security_pattern);
  }
}
