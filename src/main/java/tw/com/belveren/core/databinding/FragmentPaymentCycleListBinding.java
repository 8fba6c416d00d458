/*
 * Declares the abstract binding for the fragment_payment_cycle_list layout, exposing its
 * RecyclerView plus two bindable properties: a PaymentCycleListViewModel and a RecyclerView
 * adapter. Subclasses implement both setters, and the getters return the stored fields, which are
 * null until assigned. Instances come from the static factories. The deprecated ones pass an
 * explicit component to ViewDataBinding, and the rest cast the JniLib1708582744.cL result to this
 * type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel;

public abstract class FragmentPaymentCycleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSubscription;

  @Bindable
  protected PaymentCycleListViewModel mViewModel;

  /**
   * The adapter type is raw, so any RecyclerView adapter can be stored without a type check on its
   * view holder.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mItemAdapter;

  protected FragmentPaymentCycleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSubscription) {
    // The superclass is built first; rvSubscription is then fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubscription = rvSubscription;
  }

  /**
   * The subclass implements storing the model; getViewModel only reads the field back.
   */
  public abstract void setViewModel(@Nullable PaymentCycleListViewModel viewModel);

  @Nullable
  public PaymentCycleListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The list's adapter, which PaymentCycleListFragment hands to the layout.
   */
  public abstract void setItemAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter itemAdapter);

  /**
   * Returns the protected field as is, which stays null until something assigns it.
   */
  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getItemAdapter() {
    return mItemAdapter;
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentCycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentCycleListBinding>inflateInternal(inflater, R.layout.fragment_payment_cycle_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentCycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached root.
    return ViewDataBinding.<FragmentPaymentCycleListBinding>inflateInternal(inflater, R.layout.fragment_payment_cycle_list, null, false, component);
  }

  public static FragmentPaymentCycleListBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the returned object is not this binding type.
    return (FragmentPaymentCycleListBinding)JniLib1708582744.cL(view, 2103);
  }

  @Deprecated
  public static FragmentPaymentCycleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited static bind with this layout's id, so the view must come from
    // fragment_payment_cycle_list.
    return (FragmentPaymentCycleListBinding)bind(component, view, R.layout.fragment_payment_cycle_list);
  }

  public static FragmentPaymentCycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentPaymentCycleListBinding)JniLib1708582744.cL(inflater, 2104);
  }

  public static FragmentPaymentCycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentPaymentCycleListBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 2105);
  }
}
