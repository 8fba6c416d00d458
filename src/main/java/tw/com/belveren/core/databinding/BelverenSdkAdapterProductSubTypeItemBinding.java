/*
 * Declares the public surface of the binding for one product sub-type row. It holds two view
 * references filled by the subclass constructor, plus a model slot and a presenter slot that only
 * the subclass setters write. The getters return whatever the last setter stored, and the views
 * stay fixed for the life of the binding. Factories that take a component inflate or bind the
 * sub-type item layout through ViewDataBinding; the others pass their arguments and a constant to
 * JniLib1708582744.cL and cast what comes back.
 */
package tw.com.belveren.core.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.collection.model.AdapterProductSubTypeItemModel;
import tw.com.belveren.collection.presenter.AdapterProductSubTypeItemPresenter;
import tw.com.belveren.core.R;

/**
 * Typed view holder for the belveren_sdk_adapter_product_sub_type_item layout. It exposes the image
 * and name views and the two bindable variables; the concrete binding work lives in the Impl
 * subclass.
 */
@SuppressLint("RestrictedApi")
public abstract class BelverenSdkAdapterProductSubTypeItemBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass constructor, which takes it from slot 3 of the mapped views.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  /**
   * Written only by the subclass setMModel, which also sets a dirty bit; assigning the field
   * directly would not refresh the name text.
   */
  @Bindable
  protected AdapterProductSubTypeItemModel mMModel;

  @Bindable
  protected AdapterProductSubTypeItemPresenter mMPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observables this binding can watch at once;
   * the subclass passes 1, for the model's name field.
   */
  protected BelverenSdkAdapterProductSubTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.nameText = nameText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted and
   * empties the name text on the next pass.
   */
  public abstract void setMModel(@Nullable AdapterProductSubTypeItemModel mModel);

  @Nullable
  public AdapterProductSubTypeItemModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable AdapterProductSubTypeItemPresenter mPresenter);

  @Nullable
  public AdapterProductSubTypeItemPresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * Inflates the sub-type item layout with an explicit binding component, attaching to root only
   * when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkAdapterProductSubTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkAdapterProductSubTypeItemBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_product_sub_type_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterProductSubTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkAdapterProductSubTypeItemBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_product_sub_type_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from the sub-type item layout instead of inflating a new one;
   * the result is cast to this type.
   */
  @Deprecated
  public static BelverenSdkAdapterProductSubTypeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkAdapterProductSubTypeItemBinding) ViewDataBinding.bind(component, view, R.layout.belveren_sdk_adapter_product_sub_type_item);
  }

  /**
   * Casts the result of JniLib1708582744.cL called with the inflater and a constant; bind(View)
   * and the three-argument inflate below follow the same shape with their own arguments.
   */
  @NonNull
  public static BelverenSdkAdapterProductSubTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return (BelverenSdkAdapterProductSubTypeItemBinding) JniLib1708582744.cL(inflater, 2651);
  }

  public static BelverenSdkAdapterProductSubTypeItemBinding bind(@NonNull View view) {
    return (BelverenSdkAdapterProductSubTypeItemBinding) JniLib1708582744.cL(view, 2650);
  }

  @NonNull
  public static BelverenSdkAdapterProductSubTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkAdapterProductSubTypeItemBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2652);
  }
}
