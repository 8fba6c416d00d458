/*
 * Binding type for the item_bank_info layout. It exposes the LinearLayout layItem and two
 * TextViews (tvBankCode, tvBankName) as final fields, and holds two @Bindable variables, a
 * BankInfo and a BankInfoViewModel. The setters are abstract, while each getter only returns its
 * protected field, so what it reports is whatever a subclass stored. The inflate overloads and
 * bind all use R.layout.item_bank_info, and those without a component take DataBindingUtil's
 * default.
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

public abstract class ItemBankInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layItem;

  @NonNull
  public final android.widget.TextView tvBankCode;

  @NonNull
  public final android.widget.TextView tvBankName;

  /**
   * Null until a setter stores a value; getBankInfo returns this field as it is.
   */
  @Bindable
  protected tw.com.belveren.core.config.fixed.model.BankInfo mBankInfo;

  @Bindable
  protected tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel mViewModel;

  /**
   * The three views are assigned once here and are final, so they stay tied to this inflated
   * layout for the binding's lifetime.
   */
  protected ItemBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layItem,
      android.widget.TextView tvBankCode,
      android.widget.TextView tvBankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layItem = layItem;
    this.tvBankCode = tvBankCode;
    this.tvBankName = tvBankName;
  }

  /**
   * Abstract: the concrete binding decides how a new BankInfo is stored and when the views
   * refresh.
   */
  public abstract void setBankInfo(@Nullable tw.com.belveren.core.config.fixed.model.BankInfo bankInfo);

  @Nullable
  public tw.com.belveren.core.config.fixed.model.BankInfo getBankInfo() {
    return mBankInfo;
  }

  public abstract void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel viewModel);

  @Nullable
  public tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the item root is added to the parent or only takes layout
    // params from it.
    return ViewDataBinding.<ItemBankInfoBinding>inflateInternal(inflater, R.layout.item_bank_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item has no container layout params until one adds it.
    return ViewDataBinding.<ItemBankInfoBinding>inflateInternal(inflater, R.layout.item_bank_info, null, false, component);
  }

  public static ItemBankInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBankInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_bank_info; the result is cast to this type.
    return (ItemBankInfoBinding)bind(component, view, R.layout.item_bank_info);
  }
}
