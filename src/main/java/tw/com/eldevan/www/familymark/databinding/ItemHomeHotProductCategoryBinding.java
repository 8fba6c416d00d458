/*
 * Turns the item_home_hot_product_category layout into a holder for one category text view. Both
 * inflate overloads end in bind, which finds that text view under the root and wraps it with the
 * root. If the text view is absent, bind throws with its id name.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ItemHomeHotProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategory;

  private ItemHomeHotProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are built for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is applied once by addView below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_hot_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotProductCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The only required child. A null here skips construction and goes straight to the error
      // below.
      TextView tvCategory = rootView.findViewById(R.id.tv_category);
      if (tvCategory == null) {
        id = R.id.tv_category;
        break missingId;
      }
      // The cast assumes the top element is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemHomeHotProductCategoryBinding((ConstraintLayout) rootView, tvCategory);
    }
    // Resolves the id to a "package:id/tv_category" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
