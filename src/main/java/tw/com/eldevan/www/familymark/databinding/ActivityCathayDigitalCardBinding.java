/*
 * Ties its layout resource to typed fields: a ScrollView root and two RelativeLayout children
 * found by id. inflate builds the tree and passes it to bind, which constructs the binding only
 * after both lookups succeed.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityCathayDigitalCardBinding implements ViewBinding {
  /**
   * A ScrollView, since bind casts the root to that type; getRoot hands back this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout viewCathayDigitalCardBinding;

  @NonNull
  public final RelativeLayout viewCathayDigitalCardEnable;

  private ActivityCathayDigitalCardBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout viewCathayDigitalCardBinding,
      @NonNull RelativeLayout viewCathayDigitalCardEnable) {
    this.rootView = rootView;
    this.viewCathayDigitalCardBinding = viewCathayDigitalCardBinding;
    this.viewCathayDigitalCardEnable = viewCathayDigitalCardEnable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityCathayDigitalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. The inflater
   * itself never attaches, since it always receives false.
   */
  @NonNull
  public static ActivityCathayDigitalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cathay_digital_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCathayDigitalCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup's id is checked before the second, so if both views are missing only the
    // first is named in the exception.
    missingId: {
      id = R.id.view_cathay_digital_card_binding;
      RelativeLayout viewCathayDigitalCardBinding = rootView.findViewById(id);
      if (viewCathayDigitalCardBinding == null) {
        break missingId;
      }

      id = R.id.view_cathay_digital_card_enable;
      RelativeLayout viewCathayDigitalCardEnable = rootView.findViewById(id);
      if (viewCathayDigitalCardEnable == null) {
        break missingId;
      }

      return new ActivityCathayDigitalCardBinding((ScrollView) rootView,
          viewCathayDigitalCardBinding, viewCathayDigitalCardEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
