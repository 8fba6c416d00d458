/*
 * Declares typed references to the views of the fragment_inter_trans_form layout, a slot for an
 * InterTransFormViewModel, and static factories that inflate or bind that layout. A concrete
 * subclass supplies every view through the constructor and implements setViewModel, while
 * getViewModel reads back mViewModel. The deprecated factories call ViewDataBinding's
 * inflateInternal or bind with the layout id directly. The other three pass their arguments and a
 * fixed number to JniLib1708582744.cL and cast whatever it returns to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.intertransfer.viewmodel.InterTransFormViewModel;

/**
 * The view fields are public and final and are set once by the constructor, so callers reach any
 * view of the layout directly. Only mViewModel can change after construction.
 */
public abstract class FragmentInterTransFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatTextView btnPaymentLimit;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatEditText etMemo;

  @NonNull
  public final AppCompatEditText etTranBankAccount;

  /**
   * A ConstraintLayout Group draws nothing itself; it controls the visibility of the views it
   * references as one unit.
   */
  @NonNull
  public final Group groupTransInstitution;

  @NonNull
  public final AppCompatImageView imgAlertClose;

  @NonNull
  public final AppCompatImageView imgVisibleBtn;

  @NonNull
  public final LinearLayout layBalance;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ConstraintLayout layOverLimitAlert;

  @NonNull
  public final LinearLayout layPostHint;

  @NonNull
  public final NestedScrollView layScrollView;

  @NonNull
  public final LinearLayout layTransAccount;

  @NonNull
  public final LinearLayout layTransAmount;

  @NonNull
  public final LinearLayout layTransBank;

  @NonNull
  public final LinearLayout layTransFriend;

  @NonNull
  public final LinearLayout layTransInstitution;

  @NonNull
  public final LinearLayout layTransMemo;

  @NonNull
  public final AppCompatTextView txtAlertMsg;

  @NonNull
  public final AppCompatTextView txtAlertTitle;

  @NonNull
  public final AppCompatTextView txtAmountErrorMsg;

  @NonNull
  public final AppCompatTextView txtBalances;

  @NonNull
  public final AppCompatTextView txtMemoTitle;

  @NonNull
  public final AppCompatTextView txtStored;

  @NonNull
  public final AppCompatTextView txtTranFriendAccount;

  @NonNull
  public final AppCompatTextView txtTransAccountTitle;

  @NonNull
  public final AppCompatTextView txtTransAmountTitle;

  @NonNull
  public final AppCompatTextView txtTransBankTitle;

  @NonNull
  public final AppCompatTextView txtTransInstitution;

  @NonNull
  public final AppCompatTextView txtTransMemoLength;

  @NonNull
  public final AppCompatTextView txtTransTargetTitle;

  /**
   * These three are plain View fields, typed no more narrowly than View.
   */
  @NonNull
  public final View vLineAccount;

  @NonNull
  public final View vLineAmount;

  @NonNull
  public final View vLineBank;

  @Bindable
  protected InterTransFormViewModel mViewModel;

  /**
   * Each view argument is stored into the field of the same name. A subclass has to pass them in
   * exactly this order, because many share a type and a swapped pair would compile without error.
   */
  protected FragmentInterTransFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNext, AppCompatTextView btnPaymentLimit, AppCompatEditText etAmount,
      AppCompatEditText etMemo, AppCompatEditText etTranBankAccount, Group groupTransInstitution,
      AppCompatImageView imgAlertClose, AppCompatImageView imgVisibleBtn, LinearLayout layBalance,
      LinearLayout layBottom, ConstraintLayout layOverLimitAlert, LinearLayout layPostHint,
      NestedScrollView layScrollView, LinearLayout layTransAccount, LinearLayout layTransAmount,
      LinearLayout layTransBank, LinearLayout layTransFriend, LinearLayout layTransInstitution,
      LinearLayout layTransMemo, AppCompatTextView txtAlertMsg, AppCompatTextView txtAlertTitle,
      AppCompatTextView txtAmountErrorMsg, AppCompatTextView txtBalances,
      AppCompatTextView txtMemoTitle, AppCompatTextView txtStored,
      AppCompatTextView txtTranFriendAccount, AppCompatTextView txtTransAccountTitle,
      AppCompatTextView txtTransAmountTitle, AppCompatTextView txtTransBankTitle,
      AppCompatTextView txtTransInstitution, AppCompatTextView txtTransMemoLength,
      AppCompatTextView txtTransTargetTitle, View vLineAccount, View vLineAmount, View vLineBank) {
    // _localFieldCount tells ViewDataBinding how many observable slots to keep for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPaymentLimit = btnPaymentLimit;
    this.etAmount = etAmount;
    this.etMemo = etMemo;
    this.etTranBankAccount = etTranBankAccount;
    this.groupTransInstitution = groupTransInstitution;
    this.imgAlertClose = imgAlertClose;
    this.imgVisibleBtn = imgVisibleBtn;
    this.layBalance = layBalance;
    this.layBottom = layBottom;
    this.layOverLimitAlert = layOverLimitAlert;
    this.layPostHint = layPostHint;
    this.layScrollView = layScrollView;
    this.layTransAccount = layTransAccount;
    this.layTransAmount = layTransAmount;
    this.layTransBank = layTransBank;
    this.layTransFriend = layTransFriend;
    this.layTransInstitution = layTransInstitution;
    this.layTransMemo = layTransMemo;
    this.txtAlertMsg = txtAlertMsg;
    this.txtAlertTitle = txtAlertTitle;
    this.txtAmountErrorMsg = txtAmountErrorMsg;
    this.txtBalances = txtBalances;
    this.txtMemoTitle = txtMemoTitle;
    this.txtStored = txtStored;
    this.txtTranFriendAccount = txtTranFriendAccount;
    this.txtTransAccountTitle = txtTransAccountTitle;
    this.txtTransAmountTitle = txtTransAmountTitle;
    this.txtTransBankTitle = txtTransBankTitle;
    this.txtTransInstitution = txtTransInstitution;
    this.txtTransMemoLength = txtTransMemoLength;
    this.txtTransTargetTitle = txtTransTargetTitle;
    this.vLineAccount = vLineAccount;
    this.vLineAmount = vLineAmount;
    this.vLineBank = vLineBank;
  }

  /**
   * Left to the concrete subclass, which decides how a new model reaches the views. The annotation
   * allows null.
   */
  public abstract void setViewModel(@Nullable InterTransFormViewModel viewModel);

  @Nullable
  public InterTransFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentInterTransFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout with the given parent and attach flag, using component as the binding
    // component, and returns the binding built for it.
    return ViewDataBinding.<FragmentInterTransFormBinding>inflateInternal(inflater, R.layout.fragment_inter_trans_form, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInterTransFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller has to add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentInterTransFormBinding>inflateInternal(inflater, R.layout.fragment_inter_trans_form, null, false, component);
  }

  @Deprecated
  public static FragmentInterTransFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // fragment_inter_trans_form.
    return (FragmentInterTransFormBinding)bind(component, view, R.layout.fragment_inter_trans_form);
  }

  public static FragmentInterTransFormBinding bind(View view) {
    // Hands the view and a fixed number to JniLib1708582744.cL. If the returned object is not this
    // binding type, the cast throws ClassCastException.
    return (FragmentInterTransFormBinding) JniLib1708582744.cL(view, 2066);
  }

  public static FragmentInterTransFormBinding inflate(LayoutInflater inflater) {
    // Same pattern as bind(View), with the inflater and a different fixed number, and the same
    // cast on the result.
    return (FragmentInterTransFormBinding) JniLib1708582744.cL(inflater, 2067);
  }

  public static FragmentInterTransFormBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean b) {
    // Passes the inflater, the parent and the flag b on, with a third fixed number. The result is
    // cast in the same way as in the other two factories.
    return (FragmentInterTransFormBinding) JniLib1708582744.cL(inflater, viewGroup, b, 2068);
  }
}
