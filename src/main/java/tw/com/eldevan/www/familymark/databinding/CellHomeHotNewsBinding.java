/*
 * Wraps the cell_home_hot_news layout, whose root is a HotNewsView, in a binding. bind does not
 * search children; it casts the root, so viewHotNews and getRoot() are the same view.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.view.home.HotNewsView;

public final class CellHomeHotNewsBinding implements ViewBinding {
  @NonNull
  private final HotNewsView rootView;

  @NonNull
  public final HotNewsView viewHotNews;

  private CellHomeHotNewsBinding(@NonNull HotNewsView rootView,
      @NonNull HotNewsView viewHotNews) {
    this.rootView = rootView;
    this.viewHotNews = viewHotNews;
  }

  @Override
  @NonNull
  public HotNewsView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the HotNewsView root and not the parent.
    View root = inflater.inflate(R.layout.cell_home_hot_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeHotNewsBinding bind(@NonNull View rootView) {
    // Run-time guard for a null root, since @NonNull alone does not stop one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    HotNewsView viewHotNews = (HotNewsView) rootView;

    return new CellHomeHotNewsBinding((HotNewsView) rootView, viewHotNews);
  }
}
