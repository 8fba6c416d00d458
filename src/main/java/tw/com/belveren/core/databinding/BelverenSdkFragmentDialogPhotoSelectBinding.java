/*
 * Exposes the photo-select dialog layout as a binding object that holds a PhotoSelectDialogModel
 * and a PhotoSelectDialogPresenter. Subclasses supply the two setters, and the getters return the
 * stored fields. The static inflate and bind factories create or attach an instance. The
 * non-deprecated ones pass the inflater, parent, attach flag or view to a native JniLib1708582744
 * call with a constant argument and cast the result. The deprecated ones go through
 * ViewDataBinding with the layout resource and an explicit binding component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.util.photo.model.PhotoSelectDialogModel;
import tw.com.belveren.core.util.photo.presenter.PhotoSelectDialogPresenter;

public abstract class BelverenSdkFragmentDialogPhotoSelectBinding extends ViewDataBinding {
  @Bindable
  protected PhotoSelectDialogModel mMModel;

  @Bindable
  protected PhotoSelectDialogPresenter mMPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers for
   * change tracking.
   */
  protected BelverenSdkFragmentDialogPhotoSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so each subclass decides whether storing the model also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setMModel(@Nullable PhotoSelectDialogModel MModel);

  @Nullable
  public PhotoSelectDialogModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable PhotoSelectDialogPresenter MPresenter);

  @Nullable
  public PhotoSelectDialogPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentDialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkFragmentDialogPhotoSelectBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2875);
  }

  @NonNull
  public static BelverenSdkFragmentDialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return (BelverenSdkFragmentDialogPhotoSelectBinding) JniLib1708582744.cL(inflater, 2874);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentDialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.belveren_sdk_fragment_dialog_photo_select against the given parent and
    // returns a binding of this type; component is passed through as the binding component.
    return ViewDataBinding.<BelverenSdkFragmentDialogPhotoSelectBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_dialog_photo_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentDialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and attachToRoot false, so the caller must attach the returned
    // root view.
    return ViewDataBinding.<BelverenSdkFragmentDialogPhotoSelectBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_dialog_photo_select, null, false, component);
  }

  public static BelverenSdkFragmentDialogPhotoSelectBinding bind(@NonNull View view) {
    return (BelverenSdkFragmentDialogPhotoSelectBinding) JniLib1708582744.cL(view, 2873);
  }
  @Deprecated
  public static BelverenSdkFragmentDialogPhotoSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the inherited ViewDataBinding.bind, which attaches to a view already
    // inflated from this layout using the given component.
    return (BelverenSdkFragmentDialogPhotoSelectBinding)bind(component, view, R.layout.belveren_sdk_fragment_dialog_photo_select);
  }
}
