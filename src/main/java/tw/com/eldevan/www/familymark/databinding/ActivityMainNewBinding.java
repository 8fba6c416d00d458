/*
 * Wraps the activity_main_new layout and binds eight required child views under a ConstraintLayout
 * root. These include a RecyclerView inside a SwipeRefreshLayout, two TextViews and an arrow
 * ImageView for the top news area, a nested ConstraintLayout, and a HotProductCategoryView from
 * this app's own view package. inflate turns the layout resource into a tree and passes it to
 * bind. bind alone constructs the object, and only after confirming that every view exists, so
 * every field of a returned binding is non-null and fixed for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.view.home.HotProductCategoryView;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopHotNewsArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTopHotNews;

  @NonNull
  public final TextView tvTopHotNewsShowMore;

  @NonNull
  public final ImageView viewFloatButton;

  /**
   * A ConstraintLayout nested inside the tree, separate from rootView. Both have the same type,
   * but rootView is the top of the tree and is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewTopHotNews;

  /**
   * bind casts the view with this ID to HotProductCategoryView, so the layout must declare that
   * class for the ID or binding throws ClassCastException.
   */
  @NonNull
  public final HotProductCategoryView viewTopHotProductCategory;

  private ActivityMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopHotNewsArrow, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTopHotNews,
      @NonNull TextView tvTopHotNewsShowMore, @NonNull ImageView viewFloatButton,
      @NonNull ConstraintLayout viewTopHotNews,
      @NonNull HotProductCategoryView viewTopHotProductCategory) {
    this.rootView = rootView;
    this.ivTopHotNewsArrow = ivTopHotNewsArrow;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTopHotNews = tvTopHotNews;
    this.tvTopHotNewsShowMore = tvTopHotNewsShowMore;
    this.viewFloatButton = viewFloatButton;
    this.viewTopHotNews = viewTopHotNews;
    this.viewTopHotProductCategory = viewTopHotProductCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent supplies layout params either way.
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id set to
    // that view's ID. For example, if tv_top_hot_news is missing, the arrow, list and refresh
    // layout are found and the fourth check stops with id equal to R.id.tv_top_hot_news.
    missingId: {
      id = R.id.iv_top_hot_news_arrow;
      ImageView ivTopHotNewsArrow = (ImageView) rootView.findViewById(id);
      if (ivTopHotNewsArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_hot_news;
      TextView tvTopHotNews = (TextView) rootView.findViewById(id);
      if (tvTopHotNews == null) {
        break missingId;
      }

      id = R.id.tv_top_hot_news_show_more;
      TextView tvTopHotNewsShowMore = (TextView) rootView.findViewById(id);
      if (tvTopHotNewsShowMore == null) {
        break missingId;
      }

      id = R.id.view_float_button;
      ImageView viewFloatButton = (ImageView) rootView.findViewById(id);
      if (viewFloatButton == null) {
        break missingId;
      }

      id = R.id.view_top_hot_news;
      ConstraintLayout viewTopHotNews = (ConstraintLayout) rootView.findViewById(id);
      if (viewTopHotNews == null) {
        break missingId;
      }

      id = R.id.view_top_hot_product_category;
      HotProductCategoryView viewTopHotProductCategory = (HotProductCategoryView) rootView.findViewById(id);
      if (viewTopHotProductCategory == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any binding is returned.
      return new ActivityMainNewBinding((ConstraintLayout) rootView, ivTopHotNewsArrow,
          recyclerView, swipeRefreshLayout, tvTopHotNews, tvTopHotNewsShowMore, viewFloatButton,
          viewTopHotNews, viewTopHotProductCategory);
    }
    // Reached only through a break, so id holds the missing view's ID, and getResourceName gives
    // its readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
