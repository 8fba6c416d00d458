/*
 * Abstract binding for the collection-unknown layout, declaring no views or variables of its own.
 * Its static methods inflate or bind that layout and return the concrete subclass.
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

public abstract class BelverenSdkFragmentCollectionUnknownBinding extends ViewDataBinding {
  protected BelverenSdkFragmentCollectionUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BelverenSdkFragmentCollectionUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, after which inflation goes through the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is where the collection-unknown layout resource is finally supplied. A null
    // root means nothing is attached, even when attachToRoot is true.
    return ViewDataBinding.<BelverenSdkFragmentCollectionUnknownBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentCollectionUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<BelverenSdkFragmentCollectionUnknownBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_unknown, null, false, component);
  }

  public static BelverenSdkFragmentCollectionUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentCollectionUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an existing view. The cast relies on the view having been inflated
    // from this layout.
    return (BelverenSdkFragmentCollectionUnknownBinding)bind(component, view, R.layout.belveren_sdk_fragment_collection_unknown);
  }
}
