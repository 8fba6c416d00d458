/*
 * Turns the item_coffee_delivery_info layout into a holder for a dot image and an info text.
 * inflate passes the inflated root to bind, which looks up ivDot and then tvInfo. It wraps both
 * with the root only if both are found, and otherwise throws with the name of the first missing
 * id.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ItemCoffeeDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvInfo;

  private ItemCoffeeDeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDot, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent.
    // The flag is then applied once by addView.
    View root = inflater.inflate(R.layout.item_coffee_delivery_info, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeDeliveryInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // ivDot is checked first, so when both views are missing the message names iv_dot, not
      // tv_info.
      ImageView ivDot = rootView.findViewById(R.id.iv_dot);
      if (ivDot == null) {
        id = R.id.iv_dot;
        break missingId;
      }
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        id = R.id.tv_info;
        break missingId;
      }
      // The cast assumes the layout's top element is a ConstraintLayout. It runs only after both
      // lookups have succeeded.
      return new ItemCoffeeDeliveryInfoBinding((ConstraintLayout) rootView, ivDot, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
