/*
 * Declares the bank-selection layout, a search EditText above a RecyclerView list, with one
 * bindable BankInfoViewModel. Subclasses implement setViewModel, and getViewModel reads the stored
 * field. The static inflate and bind overloads fill in the default binding component when none is
 * given. They pass fragment_select_trans_bank to inflateInternal or bind and cast the result.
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

public abstract class FragmentSelectTransBankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @Bindable
  protected tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel mViewModel;

  protected FragmentSelectTransBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      androidx.recyclerview.widget.RecyclerView rvList) {
    // Subclasses pass the views in this parameter order: etSearch, then rvList.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvList = rvList;
  }

  public abstract void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel viewModel);

  @Nullable
  public tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectTransBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectTransBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSelectTransBankBinding>inflateInternal(inflater, R.layout.fragment_select_trans_bank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectTransBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectTransBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so no container layout parameters apply.
    return ViewDataBinding.<FragmentSelectTransBankBinding>inflateInternal(inflater, R.layout.fragment_select_trans_bank, null, false, component);
  }

  public static FragmentSelectTransBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectTransBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the binding built for the view is of this type before the
    // cast.
    return (FragmentSelectTransBankBinding)bind(component, view, R.layout.fragment_select_trans_bank);
  }
}
