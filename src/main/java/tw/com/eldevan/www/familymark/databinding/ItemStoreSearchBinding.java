/*
 * Turns the item_store_search layout into a store row holder with a location image and four text
 * views: address, more, name and phone. inflate passes the inflated root to bind. bind looks up
 * the five ids in a fixed order and builds the holder only when all are found, and otherwise
 * throws naming the first missing id. The fields are final and public, so code that fills the row
 * reads the views straight from the binding.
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

public final class ItemStoreSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoreLocation;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreMore;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePhone;

  /**
   * Private, so instances come only from bind, after all five lookups have returned views.
   */
  private ItemStoreSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStoreLocation, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreMore, @NonNull TextView tvStoreName,
      @NonNull TextView tvStorePhone) {
    this.rootView = rootView;
    this.ivStoreLocation = ivStoreLocation;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreMore = tvStoreMore;
    this.tvStoreName = tvStoreName;
    this.tvStorePhone = tvStorePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. If tv_store_more and tv_store_phone are both absent, the
      // error names tv_store_more.
      ImageView ivStoreLocation = rootView.findViewById(R.id.iv_store_location);
      if (ivStoreLocation == null) {
        id = R.id.iv_store_location;
        break missingId;
      }
      TextView tvStoreAddress = rootView.findViewById(R.id.tv_store_address);
      if (tvStoreAddress == null) {
        id = R.id.tv_store_address;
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
      // The last required child. Only when this lookup also succeeds does control reach the
      // constructor.
      TextView tvStorePhone = rootView.findViewById(R.id.tv_store_phone);
      if (tvStorePhone == null) {
        id = R.id.tv_store_phone;
        break missingId;
      }
      // The root cast happens after every lookup, so a top element of another type throws
      // ClassCastException here.
      return new ItemStoreSearchBinding((ConstraintLayout) rootView, ivStoreLocation, tvStoreAddress,
          tvStoreMore, tvStoreName, tvStorePhone);
    }
    // Resolves the int id to a "package:id/name" string so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
