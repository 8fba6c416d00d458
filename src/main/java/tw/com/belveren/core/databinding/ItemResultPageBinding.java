/*
 * Gives typed access to the item_result_page layout's two TextViews, tvInfo and tvTitle, and the
 * ways to get a binding for it. The inflate overloads without a component fill in
 * DataBindingUtil's default one and forward. The overloads that take a component pass the layout
 * id to inflateInternal, and bind attaches to a view tree that is already inflated. The two view
 * fields are set once at construction.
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

public abstract class ItemResultPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Subclasses pass the two TextViews they found in the inflated tree; both fields are final, so a
   * binding always points at the same views.
   */
  protected ItemResultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvInfo,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResultPageBinding>inflateInternal(inflater, R.layout.item_result_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached: the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<ItemResultPageBinding>inflateInternal(inflater, R.layout.item_result_page, null, false, component);
  }

  public static ItemResultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResultPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the result of bind is cast to this type.
    return (ItemResultPageBinding)bind(component, view, R.layout.item_result_page);
  }
}
