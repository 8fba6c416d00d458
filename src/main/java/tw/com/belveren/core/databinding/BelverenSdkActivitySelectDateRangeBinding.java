/*
 * Exposes the date-range screen's views together with a bindable SelectDateRangeModel and
 * SelectDateRangePresenter. inflate or bind yields a concrete subclass, which passes five views
 * into the constructor; the public final fields then keep them. Model and presenter enter only
 * through the abstract setters, and the getters return the protected fields.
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

public abstract class BelverenSdkActivitySelectDateRangeBinding extends ViewDataBinding {
  /**
   * Two LinearLayouts, one named for the bottom buttons and one for the date-range area; the
   * layout decides how they nest.
   */
  @NonNull
  public final android.widget.LinearLayout llBottomBtn;

  @NonNull
  public final android.widget.LinearLayout llSelectDateRange;

  /**
   * Typed RelativeLayout to match the layout element, because the view arrives already typed.
   */
  @NonNull
  public final android.widget.RelativeLayout rlBody;

  /**
   * Same project toolbar type as on other screens, kept specific so its methods need no cast.
   */
  @NonNull
  public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;

  /**
   * A TextView, not a Button; reacting to taps depends on a listener or a layout expression
   * attached to it.
   */
  @NonNull
  public final android.widget.TextView tvBtnDisapprove;

  @Bindable
  protected tw.com.belveren.core.transactionhistory.model.SelectDateRangeModel mModel;

  @Bindable
  protected tw.com.belveren.core.transactionhistory.presenter.SelectDateRangePresenter mPresenter;

  /**
   * _localFieldCount sizes ViewDataBinding's observer slots. The five views follow in the order
   * the fields are declared.
   */
  protected BelverenSdkActivitySelectDateRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llBottomBtn,
      android.widget.LinearLayout llSelectDateRange,
      android.widget.RelativeLayout rlBody,
      tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout,
      android.widget.TextView tvBtnDisapprove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomBtn = llBottomBtn;
    this.llSelectDateRange = llSelectDateRange;
    this.rlBody = rlBody;
    this.toolbarLayout = toolbarLayout;
    this.tvBtnDisapprove = tvBtnDisapprove;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and when views refresh. Null is
   * permitted.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.SelectDateRangeModel model);

  /**
   * Returns mModel directly, so it is null until a model has been stored.
   */
  @Nullable
  public tw.com.belveren.core.transactionhistory.model.SelectDateRangeModel getModel() {
    return mModel;
  }

  /**
   * Abstract for the same reason as setModel; a null presenter is allowed by the annotation.
   */
  public abstract void setPresenter(@Nullable tw.com.belveren.core.transactionhistory.presenter.SelectDateRangePresenter presenter);

  /**
   * Plain read of mPresenter, null until one is stored.
   */
  @Nullable
  public tw.com.belveren.core.transactionhistory.presenter.SelectDateRangePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkActivitySelectDateRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and forwards to the
    // overload that takes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivitySelectDateRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete binding. With attachToRoot true the tree joins root, yet
    // the binding covers only the layout's own views.
    return ViewDataBinding.<BelverenSdkActivitySelectDateRangeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_select_date_range, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivitySelectDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivitySelectDateRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root's layout attributes are not applied until the caller
    // attaches it.
    return ViewDataBinding.<BelverenSdkActivitySelectDateRangeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_select_date_range, null, false, component);
  }

  public static BelverenSdkActivitySelectDateRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivitySelectDateRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from the date-range layout. The binding reuses that view's
    // existing children.
    return (BelverenSdkActivitySelectDateRangeBinding)bind(component, view, R.layout.belveren_sdk_activity_select_date_range);
  }
}
