/*
 * Binds the layout_home_hot_product_category views under a ConstraintLayout root: an
 * ElasticityHorizontalScrollView, a RecyclerView, a heading TextView and an inner
 * ConstraintLayout. inflate creates the layout detached, attaches it by hand if asked, and calls
 * bind. bind resolves the four ids in a fixed order. It either returns a holder with all of them
 * or throws a NullPointerException naming the first one it could not find.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.view.ElasticityHorizontalScrollView;

public final class LayoutHomeHotProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as ElasticityHorizontalScrollView, so the view carrying this id must be
   * that class or a subclass. Otherwise, assigning the findViewById result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ElasticityHorizontalScrollView horizontalScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHotProduct;

  @NonNull
  public final ConstraintLayout viewHotProduct;

  private LayoutHomeHotProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElasticityHorizontalScrollView horizontalScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHotProduct,
      @NonNull ConstraintLayout viewHotProduct) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.recyclerView = recyclerView;
    this.tvHotProduct = tvHotProduct;
    this.viewHotProduct = viewHotProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHotProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHotProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root, while false defers attaching to the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_home_hot_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHotProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one. After a break, the code
      // below therefore reports the view that failed rather than an earlier one.
      id = R.id.horizontalScrollView;
      ElasticityHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hot_product;
      TextView tvHotProduct = rootView.findViewById(id);
      if (tvHotProduct == null) {
        break missingId;
      }

      id = R.id.view_hot_product;
      ConstraintLayout viewHotProduct = rootView.findViewById(id);
      if (viewHotProduct == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a missing
      // child is reported before any ClassCastException from a wrong root type.
      return new LayoutHomeHotProductCategoryBinding((ConstraintLayout) rootView,
          horizontalScrollView, recyclerView, tvHotProduct, viewHotProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
