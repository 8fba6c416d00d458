/*
 * Typed binding for the belveren_sdk_fragment_scan_gasfee_barcode layout. It exposes no views by
 * field and no bindable variables, so its only job is to inflate the layout or wrap an existing
 * tree. Each overload ends in ViewDataBinding.inflateInternal or bind with this layout's resource
 * id. The overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class BelverenSdkFragmentScanGasfeeBarcodeBinding extends ViewDataBinding {
  /**
   * With no views or variables to hold, the constructor only forwards to ViewDataBinding.
   */
  protected BelverenSdkFragmentScanGasfeeBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true, the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static BelverenSdkFragmentScanGasfeeBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentScanGasfeeBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentScanGasfeeBarcodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_scan_gasfee_barcode, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static BelverenSdkFragmentScanGasfeeBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentScanGasfeeBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentScanGasfeeBarcodeBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_scan_gasfee_barcode, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  public static BelverenSdkFragmentScanGasfeeBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentScanGasfeeBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkFragmentScanGasfeeBarcodeBinding)bind(component, view, R.layout.belveren_sdk_fragment_scan_gasfee_barcode);
  }
}
