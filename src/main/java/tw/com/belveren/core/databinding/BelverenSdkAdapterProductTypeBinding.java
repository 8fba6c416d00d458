/*
 * Declares the binding surface for one product type row: two arrow views assigned once by the
 * subclass constructor, a single model slot with an abstract setter and a plain getter, and static
 * factories. The arrow views are exposed for callers to use directly, since the binding's own
 * update writes only the type name text. Factories that take a component inflate or bind the
 * product type layout through ViewDataBinding. The others return the cast result of
 * JniLib1708582744.cL.
 */
package tw.com.belveren.core.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.collection.model.AdapterProductTypeModel;
import tw.com.belveren.core.R;

/**
 * Typed view holder for belveren_sdk_adapter_product_type, exposing the arrow image, the arrow view
 * and the single bindable model. The text view it fills is held privately by the Impl.
 */
@SuppressLint("RestrictedApi")
public abstract class BelverenSdkAdapterProductTypeBinding extends ViewDataBinding {
  /**
   * Fixed for the life of the binding; no binding expression targets it, so any change to it comes
   * from callers.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View arrowView;

  /**
   * Written only by the subclass setter together with a dirty bit; a direct assignment would not
   * refresh the type name.
   */
  @Bindable
  protected AdapterProductTypeModel mMModel;

  /**
   * The subclass passes 1, the single observable slot, used for the model's productTypeName field.
   */
  protected BelverenSdkAdapterProductTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImage, View arrowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.arrowView = arrowView;
  }

  /**
   * A null model is accepted; the next pass then empties the type name text.
   */
  public abstract void setMModel(@Nullable AdapterProductTypeModel mModel);

  @Nullable
  public AdapterProductTypeModel getMModel() {
    return mMModel;
  }

  /**
   * Inflates the product type layout with an explicit binding component, attaching to root only
   * when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkAdapterProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkAdapterProductTypeBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_product_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkAdapterProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkAdapterProductTypeBinding>inflateInternal(inflater, R.layout.belveren_sdk_adapter_product_type, null, false, component);
  }

  /**
   * Wraps an already-inflated product type view instead of inflating a new one; the result is cast
   * to this type.
   */
  @Deprecated
  public static BelverenSdkAdapterProductTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BelverenSdkAdapterProductTypeBinding) ViewDataBinding.bind(component, view, R.layout.belveren_sdk_adapter_product_type);
  }

  /**
   * Casts the result of JniLib1708582744.cL called with the inflater and a constant; bind(View)
   * and the three-argument inflate follow the same shape.
   */
  @NonNull
  public static BelverenSdkAdapterProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return (BelverenSdkAdapterProductTypeBinding) JniLib1708582744.cL(inflater, 2656);
  }

  public static BelverenSdkAdapterProductTypeBinding bind(@NonNull View view) {
    return (BelverenSdkAdapterProductTypeBinding) JniLib1708582744.cL(view, 2655);
  }

  @NonNull
  public static BelverenSdkAdapterProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkAdapterProductTypeBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2657);
  }
}
