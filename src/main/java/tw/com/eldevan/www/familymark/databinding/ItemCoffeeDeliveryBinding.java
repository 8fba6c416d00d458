/*
 * Turns the item_coffee_delivery layout into a row holder with one image view and five text views.
 * Both inflate overloads pass the inflated root to bind. bind finds every child id under that root
 * before it builds the holder, so a caller gets either all six views or an exception. The fields
 * are public and final, so code that fills the row reads the views straight from the binding as
 * long as it holds it.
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

public final class ItemCoffeeDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoreCall;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreFavor;

  @NonNull
  public final TextView tvStoreMore;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ItemCoffeeDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStoreCall, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreDistance, @NonNull TextView tvStoreFavor,
      @NonNull TextView tvStoreMore, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivStoreCall = ivStoreCall;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreFavor = tvStoreFavor;
    this.tvStoreMore = tvStoreMore;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoffeeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoffeeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The flag is applied once by addView below, so the row
    // is never added twice.
    View root = inflater.inflate(R.layout.item_coffee_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoffeeDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only the earliest missing id is
      // reported. For example, if tv_store_favor and tv_store_name are both absent, the error
      // names tv_store_favor.
      ImageView ivStoreCall = rootView.findViewById(R.id.iv_store_call);
      if (ivStoreCall == null) {
        id = R.id.iv_store_call;
        break missingId;
      }
      TextView tvStoreAddress = rootView.findViewById(R.id.tv_store_address);
      if (tvStoreAddress == null) {
        id = R.id.tv_store_address;
        break missingId;
      }
      TextView tvStoreDistance = rootView.findViewById(R.id.tv_store_distance);
      if (tvStoreDistance == null) {
        id = R.id.tv_store_distance;
        break missingId;
      }
      TextView tvStoreFavor = rootView.findViewById(R.id.tv_store_favor);
      if (tvStoreFavor == null) {
        id = R.id.tv_store_favor;
        break missingId;
      }
      TextView tvStoreMore = rootView.findViewById(R.id.tv_store_more);
      if (tvStoreMore == null) {
        id = R.id.tv_store_more;
        break missingId;
      }
      TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
        id = R.id.tv_store_name;
        break missingId;
      }
      // The root cast runs only after all six lookups succeed. A root of another type then fails
      // with ClassCastException, not with the missing-view error.
      return new ItemCoffeeDeliveryBinding((ConstraintLayout) rootView, ivStoreCall, tvStoreAddress,
          tvStoreDistance, tvStoreFavor, tvStoreMore, tvStoreName);
    }
    // Resolves the id to its "package:id/name" form for the message, for example one ending in
    // id/iv_store_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
