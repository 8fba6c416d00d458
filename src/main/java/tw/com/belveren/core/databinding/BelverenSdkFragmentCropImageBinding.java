/*
 * Abstract binding for the crop-image layout. It exposes the CropImageView found in that layout
 * and two bindable variables, a CropImagePageModel and a CropImagePagePresenter, named model and
 * presenter. The setters are abstract so that the subclass can flag each change and request a
 * rebind. The getters return the protected fields, which stay null until set. Instances come from
 * the static inflate and bind methods.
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

public abstract class BelverenSdkFragmentCropImageBinding extends ViewDataBinding {
  /**
   * Final reference to the cropping view, assigned once from the view that the subclass found by
   * id.
   */
  @NonNull
  public final com.theartofdev.edmodo.cropper.CropImageView civCrop;

  /**
   * Backing field for BR.model, which stays null until setModel runs.
   */
  @Bindable
  protected tw.com.belveren.core.util.crop.model.CropImagePageModel mModel;

  @Bindable
  protected tw.com.belveren.core.util.crop.presenter.CropImagePagePresenter mPresenter;

  protected BelverenSdkFragmentCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.theartofdev.edmodo.cropper.CropImageView civCrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civCrop = civCrop;
  }

  /**
   * Declared abstract so that the subclass can pair storing the value with dirty-bit tracking and
   * notifyPropertyChanged.
   */
  public abstract void setModel(@Nullable tw.com.belveren.core.util.crop.model.CropImagePageModel model);

  @Nullable
  public tw.com.belveren.core.util.crop.model.CropImagePageModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable tw.com.belveren.core.util.crop.presenter.CropImagePagePresenter presenter);

  @Nullable
  public tw.com.belveren.core.util.crop.presenter.CropImagePagePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads converge here with the crop-image layout resource. The short forms
    // also pass the default component.
    return ViewDataBinding.<BelverenSdkFragmentCropImageBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the view comes back detached.
    return ViewDataBinding.<BelverenSdkFragmentCropImageBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_crop_image, null, false, component);
  }

  public static BelverenSdkFragmentCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for an existing view of this layout. The cast assumes the view came from
    // this layout.
    return (BelverenSdkFragmentCropImageBinding)bind(component, view, R.layout.belveren_sdk_fragment_crop_image);
  }
}
