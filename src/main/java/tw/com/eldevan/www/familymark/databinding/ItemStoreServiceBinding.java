/*
 * Wraps the item_store_service layout, a LinearLayout root holding one required ImageView, so
 * callers reach that view as a field instead of searching for it. Both inflate overloads end in
 * bind, which looks the view up once and builds the holder with final fields.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ItemStoreServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivService;

  private ItemStoreServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivService) {
    this.rootView = rootView;
    this.ivService = ivService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the new root with the parent's layout
    // params without attaching it. Attaching happens only in the addView below, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_store_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemStoreServiceBinding((LinearLayout) rootView, ivService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
