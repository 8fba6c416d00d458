/*
 * Declares the view references for the item_mix_cart_subscript layout and the static ways to
 * create them. The deprecated inflate and bind overloads take a binding component and go through
 * ViewDataBinding. The other three pass their arguments and a fixed integer to JniLib1708582744
 * and cast what comes back. Subclasses pass every view in through the protected constructor, and
 * the final fields never change after that.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public abstract class ItemMixCartSubscriptBinding extends ViewDataBinding {
  @NonNull
  public final TextView authInterval;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payLimitAmount;

  @NonNull
  public final LinearLayout payLimitAmountSection;

  @NonNull
  public final View payLimitAmountSepLine;

  @NonNull
  public final TextView subscribeItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the Impl passes 0. Each view argument
   * must already be resolved from the inflated layout, in this parameter order.
   */
  protected ItemMixCartSubscriptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authInterval, TextView payAmount, TextView payLimitAmount,
      LinearLayout payLimitAmountSection, View payLimitAmountSepLine, TextView subscribeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authInterval = authInterval;
    this.payAmount = payAmount;
    this.payLimitAmount = payLimitAmount;
    this.payLimitAmountSection = payLimitAmountSection;
    this.payLimitAmountSepLine = payLimitAmountSepLine;
    this.subscribeItem = subscribeItem;
  }

  @NonNull
  @Deprecated
  public static ItemMixCartSubscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ItemMixCartSubscriptBinding>inflateInternal(inflater, R.layout.item_mix_cart_subscript, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMixCartSubscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<ItemMixCartSubscriptBinding>inflateInternal(inflater, R.layout.item_mix_cart_subscript, null, false, component);
  }

  @Deprecated
  public static ItemMixCartSubscriptBinding bind(View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the cast assumes the returned
    // binding is of this type.
    return (ItemMixCartSubscriptBinding)bind(component, view, R.layout.item_mix_cart_subscript);
  }

  public static ItemMixCartSubscriptBinding bind(View view) {
    // The binding comes from JniLib1708582744 and is only cast here, so a result of any other type
    // throws ClassCastException.
    return (ItemMixCartSubscriptBinding) JniLib1708582744.cL(view, 2223);
  }

  public static ItemMixCartSubscriptBinding inflate(LayoutInflater inflater) {
    return (ItemMixCartSubscriptBinding) JniLib1708582744.cL(inflater, 2224);
  }

  public static ItemMixCartSubscriptBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return (ItemMixCartSubscriptBinding) JniLib1708582744.cL(inflater, parent, attachToParent, 2225);
  }
}
