/*
 * Exposes the status dialog layout as a binding object that holds a StatusDialogModel, a
 * StatusDialogPresenter and the statusImage view. Subclasses supply the two setters, and the
 * getters return the stored fields. The non-deprecated static factories pass their arguments to a
 * native JniLib1708582744 call with a constant argument and cast the result. The deprecated forms
 * inflate or bind R.layout.belveren_sdk_fragment_dialog_status through ViewDataBinding with an
 * explicit component.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.util.status.model.StatusDialogModel;
import tw.com.belveren.core.util.status.presenter.StatusDialogPresenter;

public abstract class BelverenSdkFragmentDialogStatusBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped for the status_image id, so
   * callers can reach the image without a lookup.
   */
  @NonNull
  public final ImageView statusImage;

  @Bindable
  protected StatusDialogModel mMModel;

  @Bindable
  protected StatusDialogPresenter mMPresenter;

  /**
   * The subclass passes statusImage after resolving it from its mapped views; the remaining
   * arguments go straight to ViewDataBinding.
   */
  protected BelverenSdkFragmentDialogStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
  }

  /**
   * Abstract, so the subclass decides whether a new model marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setMModel(@Nullable StatusDialogModel MModel);

  @Nullable
  public StatusDialogModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable StatusDialogPresenter MPresenter);

  @Nullable
  public StatusDialogPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentDialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkFragmentDialogStatusBinding) JniLib1708582744.cL(inflater,root,attachToRoot,2880);
  }

  @NonNull
  public static BelverenSdkFragmentDialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return (BelverenSdkFragmentDialogStatusBinding) JniLib1708582744.cL(inflater,2879);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentDialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the status layout against the given parent; component is passed through as the
    // binding component.
    return ViewDataBinding.<BelverenSdkFragmentDialogStatusBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_dialog_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentDialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.<BelverenSdkFragmentDialogStatusBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_dialog_status, null, false, component);
  }

  public static BelverenSdkFragmentDialogStatusBinding bind(@NonNull View view) {
    return (BelverenSdkFragmentDialogStatusBinding) JniLib1708582744.cL(view, 2878);
  }
  @Deprecated
  public static BelverenSdkFragmentDialogStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited ViewDataBinding.bind on an already inflated status view and casts the
    // result to this type.
    return (BelverenSdkFragmentDialogStatusBinding)bind(component, view, R.layout.belveren_sdk_fragment_dialog_status);
  }
}
