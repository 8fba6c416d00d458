/*
 * Declares the binding type for the service-terms list layout: it exposes the RecyclerView and
 * toolbar, and keeps a list model and a presenter as bindable variables. Subclasses must implement
 * the two setters, while the getters return the stored fields directly. Static factories inflate
 * the layout or bind a view. The deprecated ones go through the data-binding library with the
 * layout id, and the others through JniLib1708582744.cL with a fixed number.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.main.model.ServiceTermsListModel;
import tw.com.belveren.core.main.presenter.ServiceTermsListPresenter;
import tw.com.belveren.core.ui.appbar.ToolbarLayout;

public abstract class BelverenSdkActivityServiceTermsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Both bindable variables may be null, as the getter annotations allow, and are read back
   * without any copy or check.
   */
  @Bindable
  protected ServiceTermsListModel mMModel;

  @Bindable
  protected ServiceTermsListPresenter mMPresenter;

  protected BelverenSdkActivityServiceTermsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * getMModel returns mMModel as written here, so it reflects a new model only if the
   * implementation assigns this field.
   */
  public abstract void setMModel(@Nullable ServiceTermsListModel mModel);

  @Nullable
  public ServiceTermsListModel getMModel() {
    return mMModel;
  }

  /**
   * Likewise, getMPresenter sees a new presenter only if the implementation assigns mMPresenter.
   */
  public abstract void setMPresenter(@Nullable ServiceTermsListPresenter mPresenter);

  @Nullable
  public ServiceTermsListPresenter getMPresenter() {
    return mMPresenter;
  }

  @Deprecated
  @NonNull
  public static BelverenSdkActivityServiceTermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal along with this layout's id; with attachToRoot true
    // the inflated view is added to root.
    return ViewDataBinding.<BelverenSdkActivityServiceTermsListBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_service_terms_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkActivityServiceTermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkActivityServiceTermsListBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_service_terms_list, null, false, component);
  }

  @Deprecated
  @Nullable
  public static BelverenSdkActivityServiceTermsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the base class bind with this layout's id and the given component.
    return (BelverenSdkActivityServiceTermsListBinding) bind(component, view, R.layout.belveren_sdk_activity_service_terms_list);
  }

  @NonNull
  public static BelverenSdkActivityServiceTermsListBinding bind(@NonNull View view) {
    // The result is cast to this type, so a ClassCastException follows if the call returns another
    // type.
    return (BelverenSdkActivityServiceTermsListBinding) JniLib1708582744.cL(view, 2532);
  }

  @NonNull
  public static BelverenSdkActivityServiceTermsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with only the inflater; no parent or component is passed.
    return (BelverenSdkActivityServiceTermsListBinding) JniLib1708582744.cL(inflater, 2533);
  }

  @NonNull
  public static BelverenSdkActivityServiceTermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag along with the inflater and its own fixed number.
    return (BelverenSdkActivityServiceTermsListBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2534);
  }
}
