/*
 * Gives the entry points for the item_record_has_no_more_data layout: inflating a new view tree,
 * or attaching to a view that is already inflated. Each result is cast to this binding type. The
 * short overloads fill in DataBindingUtil's default component and forward to the overload that
 * takes one. That overload passes the layout id to inflateInternal or bind. The class holds no
 * views or variables of its own.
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

public abstract class ItemRecordHasNoMoreDataBinding extends ViewDataBinding {
  protected ItemRecordHasNoMoreDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecordHasNoMoreDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; whether the new view is added to it follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordHasNoMoreDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordHasNoMoreDataBinding>inflateInternal(inflater, R.layout.item_record_has_no_more_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordHasNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument inflate with no parent and attachToRoot false, so the caller
    // must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordHasNoMoreDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordHasNoMoreDataBinding>inflateInternal(inflater, R.layout.item_record_has_no_more_data, null, false, component);
  }

  public static ItemRecordHasNoMoreDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordHasNoMoreDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result of bind is cast to this type.
    return (ItemRecordHasNoMoreDataBinding)bind(component, view, R.layout.item_record_has_no_more_data);
  }
}
