/*
 * Binds R.layout.layout_space, exposing only its LinearLayout root and no child views, so bind
 * needs no id lookups.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

/** A view binding for {@code R.layout.layout_space}. */
public final class LayoutSpaceBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  private LayoutSpaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull LayoutSpaceBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only null guard; without it, a null root
    // would pass the cast below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutSpaceBinding((LinearLayout) rootView);
  }
}
