/*
 * Wraps the cell_home_hot_product_category layout, whose root is a HotProductCategoryView, in a
 * binding with one field. The inflate overloads inflate the layout and pass it to bind. bind casts
 * the root instead of finding a child, so viewHotProductCategory and getRoot() refer to one
 * object.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.view.home.HotProductCategoryView;

public final class CellHomeHotProductCategoryBinding implements ViewBinding {
  @NonNull
  private final HotProductCategoryView rootView;

  @NonNull
  public final HotProductCategoryView viewHotProductCategory;

  private CellHomeHotProductCategoryBinding(@NonNull HotProductCategoryView rootView,
      @NonNull HotProductCategoryView viewHotProductCategory) {
    this.rootView = rootView;
    this.viewHotProductCategory = viewHotProductCategory;
  }

  @Override
  @NonNull
  public HotProductCategoryView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeHotProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeHotProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true,
    // the root is added to the parent on the next line, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.cell_home_hot_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeHotProductCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of another type.
    HotProductCategoryView viewHotProductCategory = (HotProductCategoryView) rootView;

    return new CellHomeHotProductCategoryBinding((HotProductCategoryView) rootView, viewHotProductCategory);
  }
}
