/*
 * Binds the big-barcode screen layout to typed fields over a RelativeLayout root. The fields are
 * an InteractiveScrollView, two arrow views, two images, a cancel button and a LinearLayout.
 * inflate creates the tree and passes its root to bind, which finds the seven children by ID. The
 * object is built only if all seven are present; otherwise a NullPointerException naming the first
 * absent ID is thrown.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.InteractiveScrollView;
import tw.com.eldevan.www.familymark.R;

public final class ActivityBigBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get just generic View methods from this field; the same holds
   * for TopArrow.
   */
  @NonNull
  public final View BottomArrow;

  /**
   * The field name matches its layout ID and reads like a type name, but its type is the
   * InteractiveScrollView from the app's own package.
   */
  @NonNull
  public final InteractiveScrollView ScrollView;

  @NonNull
  public final View TopArrow;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageButton imgBtnCancel;

  @NonNull
  public final LinearLayout llMain;

  private ActivityBigBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull View BottomArrow,
      @NonNull InteractiveScrollView ScrollView, @NonNull View TopArrow,
      @NonNull ImageView imageView5, @NonNull ImageView imgBg, @NonNull ImageButton imgBtnCancel,
      @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.BottomArrow = BottomArrow;
    this.ScrollView = ScrollView;
    this.TopArrow = TopArrow;
    this.imageView5 = imageView5;
    this.imgBg = imgBg;
    this.imgBtnCancel = imgBtnCancel;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by hand so that
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.activity_big_barcode, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left with id set to that view's ID, and the views after it are
    // not searched.
    missingId: {
      id = R.id.BottomArrow;
      View BottomArrow = rootView.findViewById(id);
      if (BottomArrow == null) {
        break missingId;
      }

      id = R.id.ScrollView;
      // findViewById is generic, so the cast happens on assignment. A view with this ID but of
      // another class throws ClassCastException here instead of being reported as missing.
      InteractiveScrollView ScrollView = rootView.findViewById(id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.TopArrow;
      View TopArrow = rootView.findViewById(id);
      if (TopArrow == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBtn_cancel;
      ImageButton imgBtnCancel = rootView.findViewById(id);
      if (imgBtnCancel == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityBigBarcodeBinding((RelativeLayout) rootView, BottomArrow, ScrollView,
          TopArrow, imageView5, imgBg, imgBtnCancel, llMain);
    }
    // For example, if img_bg is absent, the message ends in id/img_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
