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

public abstract class BelverenSdkListItemIosBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlListItemRoot;

  @NonNull
  public final android.widget.TextView tvLabel;

  @NonNull
  public final android.view.View viewDivider;

  @Bindable
  protected tw.com.belveren.core.ui.bottomsheet.model.BottomSheetItemModel mModel;

  @Bindable
  protected tw.com.belveren.core.ui.bottomsheet.presenter.BottomSheetItemPresenter mPresenter;

  protected BelverenSdkListItemIosBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlListItemRoot,
      android.widget.TextView tvLabel, android.view.View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlListItemRoot = rlListItemRoot;
    this.tvLabel = tvLabel;
    this.viewDivider = viewDivider;
  }

  public abstract void setModel(@Nullable tw.com.belveren.core.ui.bottomsheet.model.BottomSheetItemModel model);

  @Nullable
  public tw.com.belveren.core.ui.bottomsheet.model.BottomSheetItemModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable tw.com.belveren.core.ui.bottomsheet.presenter.BottomSheetItemPresenter presenter);

  @Nullable
  public tw.com.belveren.core.ui.bottomsheet.presenter.BottomSheetItemPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkListItemIosBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkListItemIosBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkListItemIosBottomSheetBinding>inflateInternal(inflater, R.layout.belveren_sdk_list_item_ios_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkListItemIosBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkListItemIosBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkListItemIosBottomSheetBinding>inflateInternal(inflater, R.layout.belveren_sdk_list_item_ios_bottom_sheet, null, false, component);
  }

  public static BelverenSdkListItemIosBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkListItemIosBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkListItemIosBottomSheetBinding)bind(component, view, R.layout.belveren_sdk_list_item_ios_bottom_sheet);
  }
}
