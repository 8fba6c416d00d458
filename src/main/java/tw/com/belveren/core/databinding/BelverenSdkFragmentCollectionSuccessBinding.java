/*
 * Abstract binding for the collection-success layout. It holds the determine button and two
 * bindable variables, a CollectionSuccessPageModel and a CollectionSuccessPagePresenter. The
 * setters are abstract so that the concrete subclass can flag the change and rebind, while the
 * getters read the protected fields directly. Instances come from the static inflate and bind
 * methods, which supply the layout resource and the default component.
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

public abstract class BelverenSdkFragmentCollectionSuccessBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the subclass found by id. Because it is final,
   * it cannot be swapped after binding.
   */
  @NonNull
  public final android.widget.Button buttonDetermine;

  @Bindable
  protected tw.com.belveren.collection.model.CollectionSuccessPageModel mMModel;

  @Bindable
  protected tw.com.belveren.collection.presenter.CollectionSuccessPagePresenter mMPresenter;

  protected BelverenSdkFragmentCollectionSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDetermine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetermine = buttonDetermine;
  }

  /**
   * Declared abstract so that the concrete binding can pair storing the value with its own dirty
   * bit and rebind request.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.collection.model.CollectionSuccessPageModel mModel);

  @Nullable
  public tw.com.belveren.collection.model.CollectionSuccessPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.collection.presenter.CollectionSuccessPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.collection.presenter.CollectionSuccessPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentCollectionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, passing the collection-success layout resource. With
    // attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<BelverenSdkFragmentCollectionSuccessBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_success, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentCollectionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentCollectionSuccessBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_success, null, false, component);
  }

  public static BelverenSdkFragmentCollectionSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentCollectionSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout in a binding. The cast assumes the layout resource
    // matches.
    return (BelverenSdkFragmentCollectionSuccessBinding)bind(component, view, R.layout.belveren_sdk_fragment_collection_success);
  }
}
