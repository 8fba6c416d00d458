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

public abstract class FragmentRegisterTermListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView buttonDetermine;

  @NonNull
  public final android.widget.CheckBox checkboxAgreeAll;

  @NonNull
  public final android.widget.CheckBox checkboxCommonUserService;

  @NonNull
  public final android.widget.CheckBox checkboxFamiShareTerms;

  @NonNull
  public final android.widget.CheckBox checkboxPrivacyTerms;

  @NonNull
  public final android.widget.TextView tvAgreeAll;

  @NonNull
  public final android.widget.TextView tvCommonUserService;

  @NonNull
  public final android.widget.TextView tvFamiShareTerms;

  @NonNull
  public final android.widget.TextView tvPrivacyTerms;

  @Bindable
  protected tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel mLoginRegisterViewModel;

  @Bindable
  protected tw.com.belveren.core.register.presenter.RegisterTermsListViewModel mViewModel;

  protected FragmentRegisterTermListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView buttonDetermine,
      android.widget.CheckBox checkboxAgreeAll,
      android.widget.CheckBox checkboxCommonUserService,
      android.widget.CheckBox checkboxFamiShareTerms,
      android.widget.CheckBox checkboxPrivacyTerms,
      android.widget.TextView tvAgreeAll,
      android.widget.TextView tvCommonUserService,
      android.widget.TextView tvFamiShareTerms,
      android.widget.TextView tvPrivacyTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetermine = buttonDetermine;
    this.checkboxAgreeAll = checkboxAgreeAll;
    this.checkboxCommonUserService = checkboxCommonUserService;
    this.checkboxFamiShareTerms = checkboxFamiShareTerms;
    this.checkboxPrivacyTerms = checkboxPrivacyTerms;
    this.tvAgreeAll = tvAgreeAll;
    this.tvCommonUserService = tvCommonUserService;
    this.tvFamiShareTerms = tvFamiShareTerms;
    this.tvPrivacyTerms = tvPrivacyTerms;
  }

  public abstract void setLoginRegisterViewModel(@Nullable tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel loginRegisterViewModel);

  @Nullable
  public tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel getLoginRegisterViewModel() {
    return mLoginRegisterViewModel;
  }

  public abstract void setViewModel(@Nullable tw.com.belveren.core.register.presenter.RegisterTermsListViewModel viewModel);

  @Nullable
  public tw.com.belveren.core.register.presenter.RegisterTermsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterTermListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterTermListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterTermListBinding>inflateInternal(inflater, R.layout.fragment_register_term_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterTermListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterTermListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterTermListBinding>inflateInternal(inflater, R.layout.fragment_register_term_list, null, false, component);
  }

  public static FragmentRegisterTermListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterTermListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisterTermListBinding)bind(component, view, R.layout.fragment_register_term_list);
  }
}
