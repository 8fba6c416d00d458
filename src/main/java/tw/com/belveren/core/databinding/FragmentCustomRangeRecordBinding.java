/*
 * Abstract base binding for the custom range transaction record layout. Each view it keeps is a
 * public final field, assigned once by the constructor. It also holds a bindable
 * TransactionRecordViewModel that the concrete subclass sets through setViewModel. Static inflate
 * and bind factories produce instances tied to R.layout.fragment_custom_range_record, and the
 * deprecated overloads accept an explicit binding component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appGuard.andJni.JniLib1708582744;
import com.facebook.shimmer.ShimmerFrameLayout;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel;

public abstract class FragmentCustomRangeRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final AppCompatImageView imgSelectMode;

  @NonNull
  public final LinearLayout layBtnFilter;

  @NonNull
  public final ConstraintLayout layDataMode;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final LinearLayout laySelectBegin;

  @NonNull
  public final LinearLayout laySelectEnd;

  @NonNull
  public final ConstraintLayout laySelectMode;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShimmerFrameLayout sfLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView txtBeginTitle;

  @NonNull
  public final AppCompatTextView txtCancelSelect;

  @NonNull
  public final AppCompatTextView txtEndTitle;

  @NonNull
  public final AppCompatTextView txtSelectAction;

  @NonNull
  public final AppCompatTextView txtSelectBegin;

  @NonNull
  public final AppCompatTextView txtSelectEnd;

  @NonNull
  public final AppCompatTextView txtSelectMode;

  @NonNull
  public final AppCompatTextView txtUntil;

  @NonNull
  public final View vSelectBegin;

  @NonNull
  public final View vSelectEnd;

  /**
   * Protected so the subclass's setViewModel can store it; getViewModel returns null until a model
   * is set.
   */
  @Bindable
  protected TransactionRecordViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sizes the observable slots the subclass
   * may register; the view arguments must already be resolved from the inflated layout, since the
   * fields are final and set only here.
   */
  protected FragmentCustomRangeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnFilter, AppCompatImageView imgSelectMode,
      LinearLayout layBtnFilter, ConstraintLayout layDataMode, LinearLayout layEmpty,
      LinearLayout laySelectBegin, LinearLayout laySelectEnd,
      ConstraintLayout laySelectMode, RecyclerView rvList, ShimmerFrameLayout sfLoading,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView txtBeginTitle,
      AppCompatTextView txtCancelSelect, AppCompatTextView txtEndTitle,
      AppCompatTextView txtSelectAction, AppCompatTextView txtSelectBegin,
      AppCompatTextView txtSelectEnd, AppCompatTextView txtSelectMode, AppCompatTextView txtUntil,
      View vSelectBegin, View vSelectEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.imgSelectMode = imgSelectMode;
    this.layBtnFilter = layBtnFilter;
    this.layDataMode = layDataMode;
    this.layEmpty = layEmpty;
    this.laySelectBegin = laySelectBegin;
    this.laySelectEnd = laySelectEnd;
    this.laySelectMode = laySelectMode;
    this.rvList = rvList;
    this.sfLoading = sfLoading;
    this.swipeRefresh = swipeRefresh;
    this.txtBeginTitle = txtBeginTitle;
    this.txtCancelSelect = txtCancelSelect;
    this.txtEndTitle = txtEndTitle;
    this.txtSelectAction = txtSelectAction;
    this.txtSelectBegin = txtSelectBegin;
    this.txtSelectEnd = txtSelectEnd;
    this.txtSelectMode = txtSelectMode;
    this.txtUntil = txtUntil;
    this.vSelectBegin = vSelectBegin;
    this.vSelectEnd = vSelectEnd;
  }

  /**
   * The subclass both stores the model and schedules a rebind, so the views follow the new model.
   */
  public abstract void setViewModel(@Nullable TransactionRecordViewModel viewModel);

  @Nullable
  public TransactionRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomRangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is cast to this type, and a binding of any other type throws ClassCastException
    // here.
    return (FragmentCustomRangeRecordBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2044);
  }

  @Deprecated
  @NonNull
  public static FragmentCustomRangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root and attaches it only when attachToRoot
    // is true, binding with the given component.
    return ViewDataBinding.<FragmentCustomRangeRecordBinding>inflateInternal(inflater, R.layout.fragment_custom_range_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomRangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentCustomRangeRecordBinding) JniLib1708582744.cL(inflater, 2043);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomRangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached view hierarchy and its binding.
    return ViewDataBinding.<FragmentCustomRangeRecordBinding>inflateInternal(inflater, R.layout.fragment_custom_range_record, null, false, component);
  }

  public static FragmentCustomRangeRecordBinding bind(@NonNull View view) {
    // As with inflate, the returned object is cast, so it must be a binding of this type.
    return (FragmentCustomRangeRecordBinding) JniLib1708582744.cL(view, 2042);
  }

  @Deprecated
  public static FragmentCustomRangeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given the fixed layout id, so view must be the root of an inflated
    // fragment_custom_range_record layout.
    return (FragmentCustomRangeRecordBinding)bind(component, view, R.layout.fragment_custom_range_record);
  }
}
