/*
 * Typed holder for the business-collection application form. It exposes the form's text fields and
 * their asterisk labels, two arrow icons, two recycler views, the bottom bar and the confirm text
 * as final fields. It also keeps two bindable slots, a presenter and a model, whose only writers
 * are the abstract setMPresenter and setMModel that a concrete subclass must supply; the getters
 * return them unchanged. Instances come only from inflate or bind, which name the layout resource
 * and let ViewDataBinding build the tree. The overloads without a component forward to the
 * deprecated ones, passing DataBindingUtil's default component.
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

public abstract class BelverenSdkFragmentApplyBusinessCollectionBinding extends ViewDataBinding {
  /**
   * Every view field is set once in the constructor and never replaced, so these references stay
   * valid for the binding's lifetime.
   */
  @NonNull
  public final android.widget.TextView addressAsteriskText;

  @NonNull
  public final android.widget.EditText addressEdit;

  @NonNull
  public final android.widget.EditText areaEdit;

  @NonNull
  public final android.widget.ImageView arrowDown1;

  @NonNull
  public final android.widget.ImageView arrowDown2;

  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.TextView buttonDetermine;

  @NonNull
  public final android.widget.TextView commodityDescriptionAsteriskText;

  @NonNull
  public final android.widget.EditText commodityDescriptionEdit;

  @NonNull
  public final android.widget.EditText countyEdit;

  @NonNull
  public final android.widget.TextView emailAsteriskText;

  @NonNull
  public final android.widget.EditText emailEdit;

  @NonNull
  public final android.widget.TextView englishStoreNameAsteriskText;

  @NonNull
  public final android.widget.EditText englishStoreNameEdit;

  /**
   * Only the RecyclerView references live here; no adapter or layout manager is set in this class,
   * so whoever holds the binding must supply them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productImageRecyclerview;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productTypeRecyclerview;

  @NonNull
  public final android.widget.TextView storeNameAsteriskText;

  @NonNull
  public final android.widget.EditText storeNameEdit;

  @NonNull
  public final android.widget.EditText websiteEdit;

  /**
   * Null until setMPresenter stores a value; a null argument clears it again.
   */
  @Bindable
  protected tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mMPresenter;

  /**
   * Written only through setMModel and read through getMModel, with the same null handling as the
   * presenter slot.
   */
  @Bindable
  protected tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mMModel;

  protected BelverenSdkFragmentApplyBusinessCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addressAsteriskText,
      android.widget.EditText addressEdit,
      android.widget.EditText areaEdit,
      android.widget.ImageView arrowDown1,
      android.widget.ImageView arrowDown2,
      android.widget.LinearLayout bottomLayout,
      android.widget.TextView buttonDetermine,
      android.widget.TextView commodityDescriptionAsteriskText,
      android.widget.EditText commodityDescriptionEdit,
      android.widget.EditText countyEdit,
      android.widget.TextView emailAsteriskText,
      android.widget.EditText emailEdit,
      android.widget.TextView englishStoreNameAsteriskText,
      android.widget.EditText englishStoreNameEdit,
      androidx.recyclerview.widget.RecyclerView productImageRecyclerview,
      androidx.recyclerview.widget.RecyclerView productTypeRecyclerview,
      android.widget.TextView storeNameAsteriskText,
      android.widget.EditText storeNameEdit,
      android.widget.EditText websiteEdit) {
    // The base constructor runs first and receives the number of observable fields the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressAsteriskText = addressAsteriskText;
    this.addressEdit = addressEdit;
    this.areaEdit = areaEdit;
    this.arrowDown1 = arrowDown1;
    this.arrowDown2 = arrowDown2;
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
    this.commodityDescriptionAsteriskText = commodityDescriptionAsteriskText;
    this.commodityDescriptionEdit = commodityDescriptionEdit;
    this.countyEdit = countyEdit;
    this.emailAsteriskText = emailAsteriskText;
    this.emailEdit = emailEdit;
    this.englishStoreNameAsteriskText = englishStoreNameAsteriskText;
    this.englishStoreNameEdit = englishStoreNameEdit;
    this.productImageRecyclerview = productImageRecyclerview;
    this.productTypeRecyclerview = productTypeRecyclerview;
    this.storeNameAsteriskText = storeNameAsteriskText;
    this.storeNameEdit = storeNameEdit;
    this.websiteEdit = websiteEdit;
  }

  /**
   * Abstract, so the subclass can mark the binding dirty and schedule a rebind along with storing
   * the value.
   */
  public abstract void setMPresenter(@Nullable tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter mPresenter);

  @Nullable
  public tw.com.belveren.collection.presenter.ApplyBusinessCollectionPagePresenter getMPresenter() {
    return mMPresenter;
  }

  public abstract void setMModel(@Nullable tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel mModel);

  @Nullable
  public tw.com.belveren.collection.model.ApplyBusinessCollectionPageModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static BelverenSdkFragmentApplyBusinessCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The usual entry point when no custom DataBindingComponent is in use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentApplyBusinessCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BelverenSdkFragmentApplyBusinessCollectionBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_apply_business_collection, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentApplyBusinessCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentApplyBusinessCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the tree comes back detached and without parent-derived layout parameters.
    return ViewDataBinding.<BelverenSdkFragmentApplyBusinessCollectionBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_apply_business_collection, null, false, component);
  }

  public static BelverenSdkFragmentApplyBusinessCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentApplyBusinessCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this form's layout.
    return (BelverenSdkFragmentApplyBusinessCollectionBinding)bind(component, view, R.layout.belveren_sdk_fragment_apply_business_collection);
  }
}
