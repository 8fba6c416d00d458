/*
 * Declares the views and view model slot of the payment-cycle tab layout, a TabLayout and a
 * ViewPager2, and provides the static ways to build it. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those
 * counterparts give the layout id to inflateInternal or to the three-argument bind, then cast the
 * result. Subclasses supply setViewModel.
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

public abstract class FragmentPaymentCycleTabBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout layTab;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 layViewPager;

  @Bindable
  protected tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleTabViewModel mViewModel;

  protected FragmentPaymentCycleTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout layTab,
      androidx.viewpager2.widget.ViewPager2 layViewPager) {
    // The Impl subclass passes a local field count of 0 here, because this layout observes no
    // fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.layTab = layTab;
    this.layViewPager = layViewPager;
  }

  public abstract void setViewModel(@Nullable tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleTabViewModel viewModel);

  @Nullable
  public tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentCycleTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentCycleTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, and a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentPaymentCycleTabBinding>inflateInternal(inflater, R.layout.fragment_payment_cycle_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentCycleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentCycleTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated on its own with no
    // container layout parameters.
    return ViewDataBinding.<FragmentPaymentCycleTabBinding>inflateInternal(inflater, R.layout.fragment_payment_cycle_tab, null, false, component);
  }

  public static FragmentPaymentCycleTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentCycleTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fragment_payment_cycle_tab is passed so that the binding built for the view is
    // of this type before the cast.
    return (FragmentPaymentCycleTabBinding)bind(component, view, R.layout.fragment_payment_cycle_tab);
  }
}
