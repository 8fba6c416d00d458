/*
 * Holds the three views of the layout_coffee_marker_info layout: a ConstraintLayout root with call
 * and favor ImageViews and a title TextView. inflate creates the layout, attaches it if asked, and
 * passes the root to bind. bind finds each child by id in a fixed order and builds the holder only
 * if all three exist; otherwise it throws, naming the first missing one.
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

public final class LayoutCoffeeMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView storeCall;

  @NonNull
  public final ImageView storeFavor;

  @NonNull
  public final TextView storeTitle;

  private LayoutCoffeeMarkerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView storeCall, @NonNull ImageView storeFavor, @NonNull TextView storeTitle) {
    this.rootView = rootView;
    this.storeCall = storeCall;
    this.storeFavor = storeFavor;
    this.storeTitle = storeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoffeeMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoffeeMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coffee_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoffeeMarkerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id still set to the view that was not found, and the code after the
    // block turns it into its resource name. For example, if only the call icon is found, the name
    // has the form package:id/store_favor.
    missingId: {
      id = R.id.store_call;
      ImageView storeCall = rootView.findViewById(id);
      if (storeCall == null) {
        break missingId;
      }

      id = R.id.store_favor;
      ImageView storeFavor = rootView.findViewById(id);
      if (storeFavor == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = rootView.findViewById(id);
      if (storeTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutCoffeeMarkerInfoBinding((ConstraintLayout) rootView, storeCall, storeFavor,
          storeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
