/*
 * Typed view holder for the belveren_sdk_fragment_select_product_type layout. It exposes the
 * search field, the clear and search icons, the result list and the confirm button, plus bindable
 * slots for a page model and a presenter. The subclass uses the model's observable fields to fill
 * the search text and to show or hide the clear icon. It uses the presenter for clicks and for
 * text-change callbacks. Instances come from the inflate and bind overloads, which all end in
 * ViewDataBinding with this layout's resource id.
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

public abstract class BelverenSdkFragmentSelectProductTypeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes after that.
   */
  @NonNull
  public final android.widget.Button buttonDetermine;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView imgClearSearch;

  @NonNull
  public final android.widget.ImageView imgSearch;

  /**
   * The binding itself never sets an adapter on this RecyclerView, so callers must supply one
   * through the field.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Holds the last value given to setMModel. While it is null, the search text binds as null and
   * the clear icon binds as hidden.
   */
  @Bindable
  protected tw.com.belveren.collection.model.SelectProductTypePageModel mMModel;

  /**
   * Holds the last value given to setMPresenter. The click callbacks read it at click time; the
   * text watcher is rebuilt only on a rebind.
   */
  @Bindable
  protected tw.com.belveren.collection.presenter.SelectProductTypePagePresenter mMPresenter;

  /**
   * _localFieldCount is how many observables the subclass will register; the concrete class passes
   * 2.
   */
  protected BelverenSdkFragmentSelectProductTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDetermine,
      android.widget.EditText etSearch,
      android.widget.ImageView imgClearSearch,
      android.widget.ImageView imgSearch,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetermine = buttonDetermine;
    this.etSearch = etSearch;
    this.imgClearSearch = imgClearSearch;
    this.imgSearch = imgSearch;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the model, marks its bit dirty, notifies observers of BR.mModel and
   * requests a rebind.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.collection.model.SelectProductTypePageModel mModel);

  @Nullable
  public tw.com.belveren.collection.model.SelectProductTypePageModel getMModel() {
    return mMModel;
  }

  /**
   * The implementation stores the presenter, marks its bit dirty and requests a rebind, which
   * reattaches the text watcher.
   */
  public abstract void setMPresenter(@Nullable tw.com.belveren.collection.presenter.SelectProductTypePagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.collection.presenter.SelectProductTypePagePresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static BelverenSdkFragmentSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentSelectProductTypeBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_select_product_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static BelverenSdkFragmentSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentSelectProductTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentSelectProductTypeBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_select_product_type, null, false, component);
  }

  /**
   * Wraps an already inflated tree. The cast assumes it came from this layout.
   */
  public static BelverenSdkFragmentSelectProductTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentSelectProductTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkFragmentSelectProductTypeBinding)bind(component, view, R.layout.belveren_sdk_fragment_select_product_type);
  }
}
