/*
 * Declares the binding for the fourth introduction page layout, with typed references to its
 * image, background, title and message views and a bindable IntroductionPagViewModel. A subclass
 * supplies the mapped views to the protected constructor, which first forwards the component, root
 * and field count to ViewDataBinding. inflate and bind fall back to
 * DataBindingUtil.getDefaultComponent() and pass this layout's resource to inflateInternal or the
 * base bind. The model setter is abstract, and the getter returns the stored field.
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

public abstract class BelverenSdkFragmentIntroductionNo4Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView introductionImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lyBackground;

  @NonNull
  public final android.widget.TextView txtMsg;

  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * Protected so that a subclass's setter can write it; it is null until a model is set.
   */
  @Bindable
  protected tw.com.belveren.core.register.viewmodel.IntroductionPagViewModel mMViewModel;

  /**
   * Views are passed already cast, in image, background, message, title order.
   */
  protected BelverenSdkFragmentIntroductionNo4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView introductionImage,
      androidx.constraintlayout.widget.ConstraintLayout lyBackground,
      android.widget.TextView txtMsg,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introductionImage = introductionImage;
    this.lyBackground = lyBackground;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  public abstract void setMViewModel(@Nullable tw.com.belveren.core.register.viewmodel.IntroductionPagViewModel mViewModel);

  @Nullable
  public tw.com.belveren.core.register.viewmodel.IntroductionPagViewModel getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static BelverenSdkFragmentIntroductionNo4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentIntroductionNo4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentIntroductionNo4Binding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_introduction_no4, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentIntroductionNo4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentIntroductionNo4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is returned unattached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<BelverenSdkFragmentIntroductionNo4Binding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_introduction_no4, null, false, component);
  }

  public static BelverenSdkFragmentIntroductionNo4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkFragmentIntroductionNo4Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout's resource to the declared type.
    return (BelverenSdkFragmentIntroductionNo4Binding)bind(component, view, R.layout.belveren_sdk_fragment_introduction_no4);
  }
}
