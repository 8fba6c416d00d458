/*
 * Holds typed references to four views of the item_layout_ads layout: the ad image, its
 * LinearLayout, a CardView and a ConstraintLayout. Static inflate and bind factories build the
 * binding for that layout. The overloads without a component pass DataBindingUtil's default
 * component, and those with one are deprecated. The view fields are final and set once by the
 * constructor, which a subclass calls with the views it mapped.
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

public abstract class ItemLayoutAdsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView adImage;

  @NonNull
  public final android.widget.LinearLayout adLayout;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lyContext;

  /**
   * The fields are assigned from the parameters in order. A subclass must pass the views as
   * adImage, adLayout, cardView, lyContext, or each field will point at the wrong view.
   */
  protected ItemLayoutAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView adImage,
      android.widget.LinearLayout adLayout,
      androidx.cardview.widget.CardView cardView,
      androidx.constraintlayout.widget.ConstraintLayout lyContext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.cardView = cardView;
    this.lyContext = lyContext;
  }

  @NonNull
  public static ItemLayoutAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // params.
    return ViewDataBinding.<ItemLayoutAdsBinding>inflateInternal(inflater, R.layout.item_layout_ads, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is built unattached and gets no parent layout
    // params.
    return ViewDataBinding.<ItemLayoutAdsBinding>inflateInternal(inflater, R.layout.item_layout_ads, null, false, component);
  }

  public static ItemLayoutAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_layout_ads.
    return (ItemLayoutAdsBinding)bind(component, view, R.layout.item_layout_ads);
  }
}
