/*
 * Binds the layout_home_hot_news views under a ConstraintLayout root: a heading TextView, a
 * show-more TextView, an arrow image, a RecyclerView and an inner ConstraintLayout. Both inflate
 * paths end in bind, which resolves each view by id inside the root. The first lookup that returns
 * null ends the search and raises a NullPointerException carrying that id's resource name. A
 * holder therefore exists only when all five views were found.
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
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class LayoutHomeHotNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHotNews;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final ConstraintLayout viewHotNews;

  private LayoutHomeHotNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHotNews, @NonNull TextView tvShowMore,
      @NonNull ConstraintLayout viewHotNews) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tvHotNews = tvHotNews;
    this.tvShowMore = tvShowMore;
    this.viewHotNews = viewHotNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_hot_news, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHotNewsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last value tried, so on a break the message reports exactly the view that
    // failed. For example, a missing tv_show_more, after the arrow, list and heading were found,
    // gives a name ending in tv_show_more.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // LayoutHomeHotProductCategoryBinding looks up this same recyclerView id. That causes no
      // clash, because each search is limited to its own root's subtree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_hot_news;
      TextView tvHotNews = rootView.findViewById(id);
      if (tvHotNews == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.view_hot_news;
      ConstraintLayout viewHotNews = rootView.findViewById(id);
      if (viewHotNews == null) {
        break missingId;
      }

      return new LayoutHomeHotNewsBinding((ConstraintLayout) rootView, ivArrow, recyclerView,
          tvHotNews, tvShowMore, viewHotNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
