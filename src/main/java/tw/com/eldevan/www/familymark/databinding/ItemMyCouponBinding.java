/*
 * Turns the item_my_coupon layout into a holder. The holder has three guidelines, an icon and an
 * oval image, two text views, and a relativeLayout reference that is the root itself. inflate
 * passes the inflated root to bind. bind looks up the seven child ids in a fixed order and builds
 * the holder only when all of them are found. A missing one stops the lookups and leads to an
 * exception that names that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOval;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so every binding comes from bind with all seven child views found and the root stored
   * twice.
   */
  private ItemMyCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView ivIcon,
      @NonNull ImageView ivOval, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView tvDate, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivIcon = ivIcon;
    this.ivOval = ivOval;
    this.relativeLayout = relativeLayout;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The flag is applied by addView below, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The guidelines are checked first, so if guideline2 and tv_message are both missing, the
      // message names guideline2.
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        id = R.id.guideline2;
        break missingId;
      }
      Guideline guideline3 = rootView.findViewById(R.id.guideline3);
      if (guideline3 == null) {
        id = R.id.guideline3;
        break missingId;
      }
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }
      ImageView ivOval = rootView.findViewById(R.id.iv_oval);
      if (ivOval == null) {
        id = R.id.iv_oval;
        break missingId;
      }
      // Taken from the root, not by id, so no null check is needed. The cast can still throw
      // ClassCastException, but only after the first five lookups have passed.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }
      // The root is passed twice, as rootView and as relativeLayout. Both casts need a
      // ConstraintLayout top element.
      return new ItemMyCouponBinding((ConstraintLayout) rootView, guideline, guideline2, guideline3,
          ivIcon, ivOval, relativeLayout, tvDate, tvMessage);
    }
    // Turns the missing id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
