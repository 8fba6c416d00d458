/*
 * Abstract binding for one subscription list row: platform icon, store name, commodity name and
 * description, amount and an arrow. It has two bindable inputs, a SubscriptionItem as the row data
 * and a PaymentCycleListViewModel. Subclass setters store these inputs and schedule a rebind. The
 * static factories create instances for R.layout.item_subscription: the component-taking forms go
 * through ViewDataBinding, and the others cast what JniLib1708582744.cL returns.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;
import com.google.android.material.imageview.ShapeableImageView;

import tw.com.belveren.core.R;
import tw.com.belveren.core.api.req.model.item.SubscriptionItem;
import tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  /**
   * All six view references are assigned once in the constructor from the same inflated row and
   * are non-null by annotation.
   */
  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtCommodityDesc;

  @NonNull
  public final AppCompatTextView txtCommodityName;

  @NonNull
  public final AppCompatTextView txtStoreName;

  /**
   * Written only by setItemInfo in the subclass, and null until set. A null value makes every text
   * and the logo URL bind as null.
   */
  @Bindable
  protected SubscriptionItem mItemInfo;

  /**
   * Written only by setViewModel, and getViewModel returns it, null until set.
   */
  @Bindable
  protected PaymentCycleListViewModel mViewModel;

  /**
   * The subclass supplies the views in constructor order after mapping the layout.
   * _localFieldCount sizes ViewDataBinding's field observers.
   */
  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgArrow, ShapeableImageView imgIcon, AppCompatTextView txtAmount,
      AppCompatTextView txtCommodityDesc, AppCompatTextView txtCommodityName,
      AppCompatTextView txtStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.txtAmount = txtAmount;
    this.txtCommodityDesc = txtCommodityDesc;
    this.txtCommodityName = txtCommodityName;
    this.txtStoreName = txtStoreName;
  }

  public abstract void setItemInfo(@Nullable SubscriptionItem itemInfo);

  @Nullable
  public SubscriptionItem getItemInfo() {
    return mItemInfo;
  }

  public abstract void setViewModel(@Nullable PaymentCycleListViewModel viewModel);

  @Nullable
  public PaymentCycleListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return (ItemSubscriptionBinding)JniLib1708582744.cL(inflater,2259);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemSubscriptionBinding)JniLib1708582744.cL(inflater,root,attachToRoot,2260);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_subscription, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return (ItemSubscriptionBinding)JniLib1708582744.cL(view,2258);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated to this layout id through ViewDataBinding's protected
    // bind.
    return (ItemSubscriptionBinding)bind(component, view, R.layout.item_subscription);
  }
}
