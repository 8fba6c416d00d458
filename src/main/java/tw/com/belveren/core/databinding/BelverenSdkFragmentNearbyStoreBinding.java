/*
 * Declares the binding for the nearby-store layout, exposing its single ImageView and static ways
 * to inflate the layout or bind an existing view. The deprecated overloads take a binding
 * component and go through ViewDataBinding with this layout's resource id. The overloads without a
 * component return the result of JniLib1708582744.cL cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public abstract class BelverenSdkFragmentNearbyStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected BelverenSdkFragmentNearbyStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    // _localFieldCount is passed through to ViewDataBinding; the implementation class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot and root follow LayoutInflater's rules, and component is handed on unchanged to
    // the created binding.
    return ViewDataBinding.<BelverenSdkFragmentNearbyStoreBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_nearby_store, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is not attached anywhere; the caller must add
    // binding.getRoot() itself.
    return ViewDataBinding.<BelverenSdkFragmentNearbyStoreBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_nearby_store, null, false, component);
  }

  @Deprecated
  @Nullable
  public static BelverenSdkFragmentNearbyStoreBinding bind(View view, Object component) {
    // The cast expects the view to have been inflated from belveren_sdk_fragment_nearby_store.
    return (BelverenSdkFragmentNearbyStoreBinding)bind(component, view, R.layout.belveren_sdk_fragment_nearby_store);
  }

  @Nullable
  public static BelverenSdkFragmentNearbyStoreBinding bind(View view) {
      // A result that is not this binding type makes the cast throw ClassCastException.
      return (BelverenSdkFragmentNearbyStoreBinding) JniLib1708582744.cL(view, 2978);
  }

  @NonNull
  public static BelverenSdkFragmentNearbyStoreBinding inflate(LayoutInflater inflater) {
      return (BelverenSdkFragmentNearbyStoreBinding) JniLib1708582744.cL(inflater, 2979);
  }

  @NonNull
  public static BelverenSdkFragmentNearbyStoreBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return (BelverenSdkFragmentNearbyStoreBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2980);
  }
}
