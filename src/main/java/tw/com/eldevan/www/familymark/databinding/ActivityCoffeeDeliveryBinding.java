/*
 * Binds fifteen child views of its layout under a ConstraintLayout root: one ImageView, one
 * RecyclerView, seven TextViews, three nested ConstraintLayouts and three plain Views. inflate
 * creates the tree and passes it to bind, which resolves each id in field order and calls the
 * private constructor only when every lookup succeeds. Callers then use the public fields directly
 * without null checks, and getRoot returns the top view.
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

public final class ActivityCoffeeDeliveryBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecyclerViewThumbnail;

  /**
   * If the tree held more than one view with the id recyclerView, findViewById would return the
   * first it meets in its depth-first search.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCoffeeEmpty;

  @NonNull
  public final TextView tvCoffeeList;

  @NonNull
  public final TextView tvCoffeeMap;

  @NonNull
  public final TextView tvCoffeeTabFavor;

  @NonNull
  public final TextView tvCoffeeTabNear;

  @NonNull
  public final TextView tvCoffeeTabSearch;

  @NonNull
  public final TextView tvRecyclerViewTitle;

  @NonNull
  public final ConstraintLayout viewCoffeeNearSubTab;

  @NonNull
  public final ConstraintLayout viewCoffeeTab;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * viewSubLine1 and viewSubLine2.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewRecyclerViewTop;

  @NonNull
  public final View viewSubLine1;

  @NonNull
  public final View viewSubLine2;

  /**
   * Private; only bind calls it, with every argument already checked non-null.
   */
  private ActivityCoffeeDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecyclerViewThumbnail, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCoffeeEmpty, @NonNull TextView tvCoffeeList, @NonNull TextView tvCoffeeMap,
      @NonNull TextView tvCoffeeTabFavor, @NonNull TextView tvCoffeeTabNear,
      @NonNull TextView tvCoffeeTabSearch, @NonNull TextView tvRecyclerViewTitle,
      @NonNull ConstraintLayout viewCoffeeNearSubTab, @NonNull ConstraintLayout viewCoffeeTab,
      @NonNull View viewLine, @NonNull ConstraintLayout viewRecyclerViewTop,
      @NonNull View viewSubLine1, @NonNull View viewSubLine2) {
    this.rootView = rootView;
    this.ivRecyclerViewThumbnail = ivRecyclerViewThumbnail;
    this.recyclerView = recyclerView;
    this.tvCoffeeEmpty = tvCoffeeEmpty;
    this.tvCoffeeList = tvCoffeeList;
    this.tvCoffeeMap = tvCoffeeMap;
    this.tvCoffeeTabFavor = tvCoffeeTabFavor;
    this.tvCoffeeTabNear = tvCoffeeTabNear;
    this.tvCoffeeTabSearch = tvCoffeeTabSearch;
    this.tvRecyclerViewTitle = tvRecyclerViewTitle;
    this.viewCoffeeNearSubTab = viewCoffeeNearSubTab;
    this.viewCoffeeTab = viewCoffeeTab;
    this.viewLine = viewLine;
    this.viewRecyclerViewTop = viewRecyclerViewTop;
    this.viewSubLine1 = viewSubLine1;
    this.viewSubLine2 = viewSubLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoffeeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the inflater does not apply
    // the root's layout attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoffeeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false keeps it
    // from adding the root. The branch below does that instead when asked.
    View root = inflater.inflate(R.layout.activity_coffee_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoffeeDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All fifteen lookups share the missingId block, and each break leaves id on the view just
    // searched. For example, if the first eleven views exist but view_line does not, the exception
    // names view_line and the last three lookups never run.
    missingId: {
      id = R.id.iv_recyclerView_thumbnail;
      ImageView ivRecyclerViewThumbnail = rootView.findViewById(id);
      if (ivRecyclerViewThumbnail == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_coffee_empty;
      TextView tvCoffeeEmpty = rootView.findViewById(id);
      if (tvCoffeeEmpty == null) {
        break missingId;
      }

      id = R.id.tv_coffee_list;
      TextView tvCoffeeList = rootView.findViewById(id);
      if (tvCoffeeList == null) {
        break missingId;
      }

      id = R.id.tv_coffee_map;
      TextView tvCoffeeMap = rootView.findViewById(id);
      if (tvCoffeeMap == null) {
        break missingId;
      }

      id = R.id.tv_coffee_tab_favor;
      TextView tvCoffeeTabFavor = rootView.findViewById(id);
      if (tvCoffeeTabFavor == null) {
        break missingId;
      }

      id = R.id.tv_coffee_tab_near;
      TextView tvCoffeeTabNear = rootView.findViewById(id);
      if (tvCoffeeTabNear == null) {
        break missingId;
      }

      id = R.id.tv_coffee_tab_search;
      TextView tvCoffeeTabSearch = rootView.findViewById(id);
      if (tvCoffeeTabSearch == null) {
        break missingId;
      }

      id = R.id.tv_recyclerView_title;
      TextView tvRecyclerViewTitle = rootView.findViewById(id);
      if (tvRecyclerViewTitle == null) {
        break missingId;
      }

      // A nested ConstraintLayout. Like viewCoffeeTab and viewRecyclerViewTop, it must be that
      // type or the assignment fails with ClassCastException.
      id = R.id.view_coffee_near_sub_tab;
      ConstraintLayout viewCoffeeNearSubTab = rootView.findViewById(id);
      if (viewCoffeeNearSubTab == null) {
        break missingId;
      }

      id = R.id.view_coffee_tab;
      ConstraintLayout viewCoffeeTab = rootView.findViewById(id);
      if (viewCoffeeTab == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_recyclerView_top;
      ConstraintLayout viewRecyclerViewTop = rootView.findViewById(id);
      if (viewRecyclerViewTop == null) {
        break missingId;
      }

      id = R.id.view_sub_line_1;
      View viewSubLine1 = rootView.findViewById(id);
      if (viewSubLine1 == null) {
        break missingId;
      }

      id = R.id.view_sub_line_2;
      View viewSubLine2 = rootView.findViewById(id);
      if (viewSubLine2 == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The argument order must match the
      // constructor's parameter order, since several share a type and the compiler would not catch
      // a swap.
      return new ActivityCoffeeDeliveryBinding((ConstraintLayout) rootView, ivRecyclerViewThumbnail,
          recyclerView, tvCoffeeEmpty, tvCoffeeList, tvCoffeeMap, tvCoffeeTabFavor, tvCoffeeTabNear,
          tvCoffeeTabSearch, tvRecyclerViewTitle, viewCoffeeNearSubTab, viewCoffeeTab, viewLine,
          viewRecyclerViewTop, viewSubLine1, viewSubLine2);
    }
    // getResourceName gives the readable name for the id at which the lookups stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
