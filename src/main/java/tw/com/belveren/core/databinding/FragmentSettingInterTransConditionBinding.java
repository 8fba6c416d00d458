/*
 * Holds typed references to the two check boxes, the bottom bar and the texts of the
 * fragment_setting_inter_trans_condition layout, plus a bindable
 * SettingInterTransConditionViewModel. A subclass supplies the views and implements setViewModel.
 * The static factories either use ViewDataBinding with this layout id or pass their arguments and
 * a fixed constant to JniLib1708582744.cL.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.intertransfer.viewmodel.SettingInterTransConditionViewModel;

/**
 * Abstract: setViewModel has no body here, so a concrete binding obtained through the factories
 * does the binding work.
 */
public abstract class FragmentSettingInterTransConditionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox imgFirstCheck;

  @NonNull
  public final AppCompatCheckBox imgSecondCheck;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final AppCompatTextView txtFirstCheck;

  @NonNull
  public final AppCompatTextView txtMsg;

  @NonNull
  public final AppCompatTextView txtSecondCheck;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtVerifyInstructions;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected SettingInterTransConditionViewModel mViewModel;

  /**
   * Passes _localFieldCount to ViewDataBinding unchanged and keeps each view argument in a public
   * final field for the binding's life.
   */
  protected FragmentSettingInterTransConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox imgFirstCheck, AppCompatCheckBox imgSecondCheck,
      LinearLayout layBottom, AppCompatTextView txtFirstCheck, AppCompatTextView txtMsg,
      AppCompatTextView txtSecondCheck, AppCompatTextView txtTitle,
      AppCompatTextView txtVerifyInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFirstCheck = imgFirstCheck;
    this.imgSecondCheck = imgSecondCheck;
    this.layBottom = layBottom;
    this.txtFirstCheck = txtFirstCheck;
    this.txtMsg = txtMsg;
    this.txtSecondCheck = txtSecondCheck;
    this.txtTitle = txtTitle;
    this.txtVerifyInstructions = txtVerifyInstructions;
  }

  /**
   * Implemented by the subclass, which decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable SettingInterTransConditionViewModel viewModel);

  @Nullable
  public SettingInterTransConditionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentSettingInterTransConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Uses inflateInternal with this layout id; when attachToRoot is true the result is added to
    // root.
    return ViewDataBinding.<FragmentSettingInterTransConditionBinding>inflateInternal(inflater, R.layout.fragment_setting_inter_trans_condition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingInterTransConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentSettingInterTransConditionBinding>inflateInternal(inflater, R.layout.fragment_setting_inter_trans_condition, null, false, component);
  }

  @Deprecated
  public static FragmentSettingInterTransConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view via ViewDataBinding.bind with this layout id and casts the result.
    return (FragmentSettingInterTransConditionBinding)bind(component, view, R.layout.fragment_setting_inter_trans_condition);
  }

  public static FragmentSettingInterTransConditionBinding bind(@NonNull View view) {
    // Hands the view and a fixed constant to JniLib1708582744.cL and casts the result; the two
    // inflate overloads below do the same with their own constants.
    return (FragmentSettingInterTransConditionBinding) JniLib1708582744.cL(view, 2140);
  }

  @NonNull
  public static FragmentSettingInterTransConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentSettingInterTransConditionBinding) JniLib1708582744.cL(inflater, 2141);
  }

  @NonNull
  public static FragmentSettingInterTransConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentSettingInterTransConditionBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2142);
  }
}
