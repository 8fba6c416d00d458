/*
 * Declares the binding for the fragment_confirm_trans layout: final references to twenty-four of
 * its views, among them a CircleImageView from the hdodenhof library and eleven AppCompatTextView
 * fields, plus one bindable ConfirmTransViewModel. An instance comes from the static inflate or
 * bind methods. After that, setViewModel, implemented by a concrete subclass, supplies the model,
 * and getViewModel reads back the stored field. The deprecated overloads route through
 * ViewDataBinding with this layout's resource id and an explicit component. The others pass their
 * arguments and a fixed number to JniLib1708582744.cL and cast the result.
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
import tw.com.belveren.core.intertransfer.viewmodel.ConfirmTransViewModel;

public abstract class FragmentConfirmTransBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library, not the platform, so its API
   * is that library's.
   */
  @NonNull
  public final CircleImageView imgTargetAccount;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layTargetInfo;

  /**
   * layTips1 to layTips3 share one type and are assigned by position, so their order in the
   * subclass's constructor call decides which view each field holds.
   */
  @NonNull
  public final LinearLayout layTips1;

  @NonNull
  public final LinearLayout layTips2;

  @NonNull
  public final LinearLayout layTips3;

  @NonNull
  public final LinearLayout layTransDate;

  @NonNull
  public final LinearLayout layTransFee;

  @NonNull
  public final LinearLayout layTransMemo;

  @NonNull
  public final LinearLayout layTransOutputBankAccount;

  @NonNull
  public final LinearLayout layTransTargetInfo;

  @NonNull
  public final AppCompatTextView txtBankAccountId;

  @NonNull
  public final AppCompatTextView txtOutputBankAccountId;

  @NonNull
  public final AppCompatTextView txtOutputName;

  @NonNull
  public final AppCompatTextView txtTargetName;

  @NonNull
  public final AppCompatTextView txtTipsTitle;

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
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected ConfirmTransViewModel mViewModel;

  /**
   * A subclass passes the views in this parameter order; with eleven AppCompatTextView parameters
   * in one run, a shifted argument still compiles but, for example, wires txtTransDate's view into
   * txtTransFee.
   */
  protected FragmentConfirmTransBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, CircleImageView imgTargetAccount,
      LinearLayout layBottom, LinearLayout layTargetInfo, LinearLayout layTips1,
      LinearLayout layTips2, LinearLayout layTips3, LinearLayout layTransDate,
      LinearLayout layTransFee, LinearLayout layTransMemo, LinearLayout layTransOutputBankAccount,
      LinearLayout layTransTargetInfo, AppCompatTextView txtBankAccountId,
      AppCompatTextView txtOutputBankAccountId, AppCompatTextView txtOutputName,
      AppCompatTextView txtTargetName, AppCompatTextView txtTipsTitle,
      AppCompatTextView txtTransAmount, AppCompatTextView txtTransAmountTitle,
      AppCompatTextView txtTransDate, AppCompatTextView txtTransFee,
      AppCompatTextView txtTransMemo, AppCompatTextView txtTransTargetInfoTitle, View vInfoLine) {
    // _localFieldCount sets how many observable slots the base class keeps for the subclass's
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.imgTargetAccount = imgTargetAccount;
    this.layBottom = layBottom;
    this.layTargetInfo = layTargetInfo;
    this.layTips1 = layTips1;
    this.layTips2 = layTips2;
    this.layTips3 = layTips3;
    this.layTransDate = layTransDate;
    this.layTransFee = layTransFee;
    this.layTransMemo = layTransMemo;
    this.layTransOutputBankAccount = layTransOutputBankAccount;
    this.layTransTargetInfo = layTransTargetInfo;
    this.txtBankAccountId = txtBankAccountId;
    this.txtOutputBankAccountId = txtOutputBankAccountId;
    this.txtOutputName = txtOutputName;
    this.txtTargetName = txtTargetName;
    this.txtTipsTitle = txtTipsTitle;
    this.txtTransAmount = txtTransAmount;
    this.txtTransAmountTitle = txtTransAmountTitle;
    this.txtTransDate = txtTransDate;
    this.txtTransFee = txtTransFee;
    this.txtTransMemo = txtTransMemo;
    this.txtTransTargetInfoTitle = txtTransTargetInfoTitle;
    this.vInfoLine = vInfoLine;
  }

  public abstract void setViewModel(@Nullable ConfirmTransViewModel viewModel);

  @Nullable
  public ConfirmTransViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root, attachToRoot decides whether the inflated view is added to it; component
   * is forwarded to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentConfirmTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmTransBinding>inflateInternal(inflater, R.layout.fragment_confirm_trans, root, attachToRoot, component);
  }

  /**
   * Returns a detached hierarchy, because root is null and attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static FragmentConfirmTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmTransBinding>inflateInternal(inflater, R.layout.fragment_confirm_trans, null, false, component);
  }

  /**
   * Looks up the binding for a view already inflated from this layout through the base class's
   * bind; a binding of another type fails the cast.
   */
  @Deprecated
  @NonNull
  public static FragmentConfirmTransBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConfirmTransBinding) bind(component, view, R.layout.fragment_confirm_trans);
  }

  @NonNull
  public static FragmentConfirmTransBinding bind(@NonNull View view) {
    return (FragmentConfirmTransBinding) JniLib1708582744.cL(view, 2038);
  }

  @NonNull
  public static FragmentConfirmTransBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentConfirmTransBinding) JniLib1708582744.cL(inflater, 2039);
  }

  /**
   * Forwards root and attachToRoot to cL with 2040 rather than through inflateInternal, and passes
   * no component.
   */
  @NonNull
  public static FragmentConfirmTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentConfirmTransBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2040);
  }
}
