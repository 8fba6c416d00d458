/*
 * Wraps the layout_bat_hint layout, whose root is itself a TextView, so the binding has no child
 * fields and getRoot returns that TextView. inflate builds the view, and bind only checks it and
 * casts it.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class LayoutBatHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutBatHintBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bat_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatHintBinding bind(@NonNull View rootView) {
    // Null is rejected here despite the annotation, and the message names the argument. A non-null
    // root that is not a TextView fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBatHintBinding((TextView) rootView);
  }
}
