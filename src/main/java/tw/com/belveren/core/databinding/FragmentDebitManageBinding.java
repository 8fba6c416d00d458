/*
 * Declares the public view fields and the bindable DebitManageViewModel for the
 * fragment_debit_manage layout, leaving setViewModel to a subclass. The static methods create
 * instances: the deprecated overloads call ViewDataBinding's inflateInternal or bind with that
 * layout id. The plain overloads return what JniLib1708582744.cL returns, cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel;

public abstract class FragmentDebitManageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layPartners;

  @NonNull
  public final RecyclerView rvPartners;

  @NonNull
  public final RecyclerView rvPaymentCycle;

  @NonNull
  public final AppCompatTextView txtDebitPartnersTitle;

  @NonNull
  public final AppCompatTextView txtReadMore;

  /**
   * Protected so a subclass setter can store it. It is null until set.
   */
  @Bindable
  protected DebitManageViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The five views are kept in final fields
   * and never reassigned.
   */
  protected FragmentDebitManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layPartners, RecyclerView rvPartners, RecyclerView rvPaymentCycle,
      AppCompatTextView txtDebitPartnersTitle, AppCompatTextView txtReadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layPartners = layPartners;
    this.rvPartners = rvPartners;
    this.rvPaymentCycle = rvPaymentCycle;
    this.txtDebitPartnersTitle = txtDebitPartnersTitle;
    this.txtReadMore = txtReadMore;
  }

  public abstract void setViewModel(@Nullable DebitManageViewModel viewModel);

  @Nullable
  public DebitManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentDebitManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged, together with the
    // fragment_debit_manage layout id.
    return ViewDataBinding.<FragmentDebitManageBinding>inflateInternal(inflater, R.layout.fragment_debit_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDebitManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must
    // place the returned root view itself.
    return ViewDataBinding.<FragmentDebitManageBinding>inflateInternal(inflater, R.layout.fragment_debit_manage, null, false, component);
  }

  @Deprecated
  public static FragmentDebitManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that bind finds for the view under this layout id.
    return (FragmentDebitManageBinding)bind(component, view, R.layout.fragment_debit_manage);
  }

  public static FragmentDebitManageBinding bind(View view) {
    // Any result that is not a FragmentDebitManageBinding makes this cast throw
    // ClassCastException.
    return (FragmentDebitManageBinding) JniLib1708582744.cL(view, 2047);
  }

  public static FragmentDebitManageBinding inflate(LayoutInflater inflater) {
    return (FragmentDebitManageBinding) JniLib1708582744.cL(inflater, 2048);
  }

  public static FragmentDebitManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Hands the inflater, parent and attach flag to JniLib1708582744.cL and casts what comes back.
    return (FragmentDebitManageBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2049);
  }
}
