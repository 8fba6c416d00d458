/*
 * Gives the collection screen a typed binding whose one named view is frameLayout. Static methods
 * inflate R.layout.belveren_sdk_activity_collection or bind a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to their deprecated
 * twins, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class BelverenSdkActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  protected BelverenSdkActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass decides which view arrives here; the Impl passes slot 1 of its mapped array.
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static BelverenSdkActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false lets root only supply layout parameters.
    return ViewDataBinding.<BelverenSdkActivityCollectionBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_collection, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<BelverenSdkActivityCollectionBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_collection, null, false, component);
  }

  public static BelverenSdkActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind knows which binding to create, then casts the result.
    return (BelverenSdkActivityCollectionBinding)bind(component, view, R.layout.belveren_sdk_activity_collection);
  }
}
