package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.collection.model.CollectionRefusePageModel;
import tw.com.belveren.collection.presenter.CollectionRefusePagePresenter;
import tw.com.belveren.core.R;

/**
 * Base binding for the collection refuse page. It exposes header, message, registration and status
 * views. The model and presenter setters are left to a subclass.
 */
public abstract class BelverenSdkFragmentCollectionRefuseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout regLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected CollectionRefusePageModel mMModel;

  @Bindable
  protected CollectionRefusePagePresenter mMPresenter;

  /**
   * Views are assigned in argument order, so a subclass's super call must match it.
   * _localFieldCount is the number of observable fields it watches.
   */
  protected BelverenSdkFragmentCollectionRefuseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, TextView messageText,
      LinearLayout regLayout, LinearLayout statusLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.messageText = messageText;
    this.regLayout = regLayout;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }

  /**
   * Abstract, so the subclass decides how a new model is tracked and rebound.
   */
  public abstract void setMModel(@Nullable CollectionRefusePageModel mModel);

  @Nullable
  public CollectionRefusePageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable CollectionRefusePagePresenter mPresenter);

  @Nullable
  public CollectionRefusePagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentCollectionRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the arguments and a fixed number to JniLib1708582744.cL and casts the result. Any
    // other returned type throws ClassCastException.
    return (BelverenSdkFragmentCollectionRefuseBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2840);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_refuse, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentCollectionRefuseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return (BelverenSdkFragmentCollectionRefuseBinding) JniLib1708582744.cL(inflater, 2839);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionRefuseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_refuse, null, false, component);
  }

  public static BelverenSdkFragmentCollectionRefuseBinding bind(@NonNull View view) {
    return (BelverenSdkFragmentCollectionRefuseBinding) JniLib1708582744.cL(view, 2838);
  }

  @Deprecated
  public static BelverenSdkFragmentCollectionRefuseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the inherited ViewDataBinding.bind with the component first, not to this
    // overload.
    return (BelverenSdkFragmentCollectionRefuseBinding)bind(component, view, R.layout.belveren_sdk_fragment_collection_refuse);
  }
}
