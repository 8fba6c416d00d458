/*
 * Binding for a transaction record detail info row. It keeps eight views from
 * R.layout.transaction_record_detail_info_item (an arrow image, two ConstraintLayouts and five
 * text views) plus two bindable variables, a RecordDetailInfoItem and a
 * TransactionRecordDetailViewModel. The setters are abstract and left to a concrete subclass,
 * while the getters return the protected fields as they stand, null until something assigns them.
 * Instances come from inflate and bind: the deprecated overloads take a binding component and use
 * ViewDataBinding directly, and the rest pass their arguments to JniLib1708582744.cL and cast its
 * result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.transactionhistory.model.RecordDetailInfoItem;
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordDetailViewModel;

public abstract class TransactionRecordDetailInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBtnArrow;

  @NonNull
  public final ConstraintLayout layInfo;

  @NonNull
  public final ConstraintLayout layOriginalOrder;

  @NonNull
  public final AppCompatTextView txtBtnTitle;

  @NonNull
  public final AppCompatTextView txtMajorInfo;

  @NonNull
  public final AppCompatTextView txtMinorInfo;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTransTypeTag;

  /**
   * Returned as is by getInfo; it holds null until assigned.
   */
  @Bindable
  protected RecordDetailInfoItem mInfo;

  /**
   * Returned as is by getViewModel; it holds null until assigned.
   */
  @Bindable
  protected TransactionRecordDetailViewModel mViewModel;

  /**
   * Views are stored exactly as passed; nothing here checks them for null.
   */
  protected TransactionRecordDetailInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgBtnArrow, ConstraintLayout layInfo,
      ConstraintLayout layOriginalOrder, AppCompatTextView txtBtnTitle,
      AppCompatTextView txtMajorInfo, AppCompatTextView txtMinorInfo, AppCompatTextView txtTitle,
      AppCompatTextView txtTransTypeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnArrow = imgBtnArrow;
    this.layInfo = layInfo;
    this.layOriginalOrder = layOriginalOrder;
    this.txtBtnTitle = txtBtnTitle;
    this.txtMajorInfo = txtMajorInfo;
    this.txtMinorInfo = txtMinorInfo;
    this.txtTitle = txtTitle;
    this.txtTransTypeTag = txtTransTypeTag;
  }

  /**
   * Abstract, so the concrete binding decides how info reaches mInfo and the views.
   */
  public abstract void setInfo(@Nullable RecordDetailInfoItem info);

  @Nullable
  public RecordDetailInfoItem getInfo() {
    return mInfo;
  }

  /**
   * Same contract as setInfo, applied to the view model.
   */
  public abstract void setViewModel(@Nullable TransactionRecordDetailViewModel viewModel);

  @Nullable
  public TransactionRecordDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static TransactionRecordDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionRecordDetailInfoItemBinding>inflateInternal(inflater, R.layout.transaction_record_detail_info_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TransactionRecordDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view never attaches to a parent, since root is null and attachToRoot is false.
    return ViewDataBinding.<TransactionRecordDetailInfoItemBinding>inflateInternal(inflater, R.layout.transaction_record_detail_info_item, null, false, component);
  }

  @Deprecated
  public static TransactionRecordDetailInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is of another type.
    return (TransactionRecordDetailInfoItemBinding)bind(component, view, R.layout.transaction_record_detail_info_item);
  }

  @NonNull
  public static TransactionRecordDetailInfoItemBinding bind(@NonNull View view) {
    // Each of the three delegating methods passes its own fixed number; whatever comes back must
    // be this binding type or the cast throws ClassCastException.
    return (TransactionRecordDetailInfoItemBinding) JniLib1708582744.cL(view, 3234);
  }

  @NonNull
  public static TransactionRecordDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return (TransactionRecordDetailInfoItemBinding) JniLib1708582744.cL(inflater, 3235);
  }

  @NonNull
  public static TransactionRecordDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (TransactionRecordDetailInfoItemBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 3236);
  }
}
