/*
 * Turns the item_city_town layout into views and keeps references to them. Both inflate overloads
 * end in bind, which finds the one text view under the root and wraps it, together with the root,
 * in a holder whose fields never change.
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

public final class ItemCityTownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  private ItemCityTownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityTownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityTownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters for it.
    // Attaching happens in the step below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_town, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityTownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }
      // The cast works only when the layout's top element is a ConstraintLayout.
      return new ItemCityTownBinding((ConstraintLayout) rootView, tvText);
    }
    // Turns the int id back into its "package:id/tv_text" text, so the error names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
