/*
 * Connects the inter-transfer result layout to an InterTransResultViewModel by holding a final
 * reference to each named view and a bindable view-model field. The constructor passes the binding
 * component, the root view and the count of observed fields to ViewDataBinding, then stores each
 * view. The concrete subclass supplies setViewModel. The static factories build or attach an
 * instance: the non-deprecated ones return the result of JniLib1708582744.cL cast to this type,
 * and the deprecated ones go through ViewDataBinding with R.layout.fragment_inter_trans_result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import de.hdodenhof.circleimageview.CircleImageView;

import tw.com.belveren.core.R;
import tw.com.belveren.core.intertransfer.viewmodel.InterTransResultViewModel;

public abstract class FragmentInterTransResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAddFriend;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnShared;

  @NonNull
  public final CircleImageView imgTargetAccount;

  @NonNull
  public final LinearLayout layAccountBalance;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layTargetInfo;

  @NonNull
  public final LinearLayout layTransDate;

  @NonNull
  public final LinearLayout layTransFee;

  @NonNull
  public final LinearLayout layTransMemo;

  @NonNull
  public final LinearLayout layTransTargetInfo;

  @NonNull
  public final AppCompatTextView tvAccountBalance;

  @NonNull
  public final AppCompatTextView txtBankAccountId;

  @NonNull
  public final AppCompatTextView txtTargetName;

  @NonNull
  public final AppCompatTextView txtTransAmount;

  @NonNull
  public final AppCompatTextView txtTransAmountTitle;

  @NonNull
  public final AppCompatTextView txtTransDate;

  @NonNull
  public final AppCompatTextView txtTransFee;

  @NonNull
  public final AppCompatTextView txtTransMemo;

  @NonNull
  public final AppCompatTextView txtTransTargetInfoTitle;

  @NonNull
  public final View vInfoLine;

  /**
   * Holds the bound view model. It is null until setViewModel is called and becomes null again if
   * null is passed. getViewModel returns it as stored, and the subclass reads it at each binding
   * pass.
   */
  @Bindable
  protected InterTransResultViewModel mViewModel;

  /**
   * The view arguments are assigned purely by position, so a caller that passes them out of order
   * binds the wrong widget to each field without any error. _localFieldCount sizes the
   * superclass's table of observed fields; the implementation in this package passes 11.
   */
  protected FragmentInterTransResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnAddFriend, TextView btnConfirm,
      TextView btnShared, CircleImageView imgTargetAccount, LinearLayout layAccountBalance,
      LinearLayout layBottom, LinearLayout layTargetInfo, LinearLayout layTransDate,
      LinearLayout layTransFee, LinearLayout layTransMemo, LinearLayout layTransTargetInfo,
      AppCompatTextView tvAccountBalance, AppCompatTextView txtBankAccountId,
      AppCompatTextView txtTargetName, AppCompatTextView txtTransAmount,
      AppCompatTextView txtTransAmountTitle, AppCompatTextView txtTransDate,
      AppCompatTextView txtTransFee, AppCompatTextView txtTransMemo,
      AppCompatTextView txtTransTargetInfoTitle, View vInfoLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFriend = btnAddFriend;
    this.btnConfirm = btnConfirm;
    this.btnShared = btnShared;
    this.imgTargetAccount = imgTargetAccount;
    this.layAccountBalance = layAccountBalance;
    this.layBottom = layBottom;
    this.layTargetInfo = layTargetInfo;
    this.layTransDate = layTransDate;
    this.layTransFee = layTransFee;
    this.layTransMemo = layTransMemo;
    this.layTransTargetInfo = layTransTargetInfo;
    this.tvAccountBalance = tvAccountBalance;
    this.txtBankAccountId = txtBankAccountId;
    this.txtTargetName = txtTargetName;
    this.txtTransAmount = txtTransAmount;
    this.txtTransAmountTitle = txtTransAmountTitle;
    this.txtTransDate = txtTransDate;
    this.txtTransFee = txtTransFee;
    this.txtTransMemo = txtTransMemo;
    this.txtTransTargetInfoTitle = txtTransTargetInfoTitle;
    this.vInfoLine = vInfoLine;
  }

  /**
   * In the implementation this stores the model, marks it dirty and requests a rebind, so the
   * views change only on the next binding pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable InterTransResultViewModel viewModel);

  @Nullable
  public InterTransResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInterTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the inflater, parent and attach flag, plus a fixed integer, to a native-backed static
    // call and casts the result. A result of any other type raises ClassCastException here.
    return (FragmentInterTransResultBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2082);
  }

  @NonNull
  public static FragmentInterTransResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with only the inflater and a different fixed integer, so
    // no parent is supplied to this call.
    return (FragmentInterTransResultBinding) JniLib1708582744.cL(inflater, 2081);
  }

  @NonNull
  public static FragmentInterTransResultBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one; the returned binding is cast
    // the same way as the inflate results.
    return (FragmentInterTransResultBinding) JniLib1708582744.cL(view, 2080);
  }

  @Deprecated
  @NonNull
  public static FragmentInterTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource through ViewDataBinding, passing the optional binding
    // component along. When attachToRoot is true the new view is added to root.
    return ViewDataBinding.<FragmentInterTransResultBinding>inflateInternal(inflater, R.layout.fragment_inter_trans_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInterTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated view is returned detached and its layout
    // parameters come from no parent.
    return ViewDataBinding.<FragmentInterTransResultBinding>inflateInternal(inflater, R.layout.fragment_inter_trans_result, null, false, component);
  }

  @Deprecated
  public static FragmentInterTransResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view via ViewDataBinding.bind with the
    // layout id, then casts the result to this type.
    return (FragmentInterTransResultBinding)bind(component, view, R.layout.fragment_inter_trans_result);
  }
}
