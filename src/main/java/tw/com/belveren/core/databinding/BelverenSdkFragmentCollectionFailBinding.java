/*
 * Declares the typed binding for the collection-fail layout: the confirm button and status message
 * view as fields, and the collection model and presenter variables. The Impl subclass implements
 * the setters and the binding logic. This class stores the fields and offers static inflate and
 * bind entry points that all resolve to the same layout id. The short forms supply
 * DataBindingUtil's default component and defer to the deprecated overloads that take one
 * explicitly.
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

public abstract class BelverenSdkFragmentCollectionFailBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument; the subclass attaches its click listener here.
   */
  @NonNull
  public final android.widget.Button buttonDetermine;

  /**
   * Receives the model's Spanned status message, so the text can carry styling.
   */
  @NonNull
  public final android.widget.TextView tvFailStatusMessage;

  /**
   * Read by the subclass on each pass. A null model sends a null message to the text view.
   */
  @Bindable
  protected tw.com.belveren.collection.model.CollectionFailPageModel mMModel;

  @Bindable
  protected tw.com.belveren.collection.presenter.CollectionFailPagePresenter mMPresenter;

  /**
   * The local field count sizes the base class's observer slots; the subclass passes 1.
   */
  protected BelverenSdkFragmentCollectionFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDetermine,
      android.widget.TextView tvFailStatusMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetermine = buttonDetermine;
    this.tvFailStatusMessage = tvFailStatusMessage;
  }

  public abstract void setMModel(@Nullable tw.com.belveren.collection.model.CollectionFailPageModel mModel);

  @Nullable
  public tw.com.belveren.collection.model.CollectionFailPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.collection.presenter.CollectionFailPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.collection.presenter.CollectionFailPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentCollectionFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the root-less form, so the layout id appears only in
    // these two calls.
    return ViewDataBinding.<BelverenSdkFragmentCollectionFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_fail, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentCollectionFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<BelverenSdkFragmentCollectionFailBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_fail, null, false, component);
  }

  public static BelverenSdkFragmentCollectionFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentCollectionFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of a view inflated from this layout and casts it.
    return (BelverenSdkFragmentCollectionFailBinding)bind(component, view, R.layout.belveren_sdk_fragment_collection_fail);
  }
}
