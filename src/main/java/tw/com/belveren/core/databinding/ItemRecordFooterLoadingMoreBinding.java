/*
 * Typed factories for the item_record_footer_loading_more layout. Every inflate and bind overload
 * ends in a library call with that layout id. The overloads without a component supply
 * DataBindingUtil's default, and the deprecated ones take the component explicitly. No view fields
 * or variables are declared, so callers use only the root view and the base binding behaviour.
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

public abstract class ItemRecordFooterLoadingMoreBinding extends ViewDataBinding {
  /**
   * The count of observed local fields is passed straight to the base class.
   */
  protected ItemRecordFooterLoadingMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecordFooterLoadingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordFooterLoadingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; otherwise it only supplies layout
    // params.
    return ViewDataBinding.<ItemRecordFooterLoadingMoreBinding>inflateInternal(inflater, R.layout.item_record_footer_loading_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordFooterLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordFooterLoadingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the view with no parent and leaves it detached.
    return ViewDataBinding.<ItemRecordFooterLoadingMoreBinding>inflateInternal(inflater, R.layout.item_record_footer_loading_more, null, false, component);
  }

  public static ItemRecordFooterLoadingMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordFooterLoadingMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_record_footer_loading_more for the cast to hold.
    return (ItemRecordFooterLoadingMoreBinding)bind(component, view, R.layout.item_record_footer_loading_more);
  }
}
