/*
 * Wraps the activity_gift_scanner layout and exposes its seven required child views as final
 * fields beside the root ConstraintLayout. Both inflate overloads build the view tree from the
 * layout resource and pass it to bind. Callers can also call bind directly on a tree that is
 * already inflated. bind checks every view, and only bind calls the private constructor, so no
 * field of a returned binding is null.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityGiftScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imgFirstBarcode;

  @NonNull
  public final ImageView imgFirstBarcodeCheck;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgSecondBarcode;

  @NonNull
  public final ImageView imgSecondBarcodeCheck;

  private ActivityGiftScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull Guideline guideline6,
      @NonNull ImageView imgFirstBarcode, @NonNull ImageView imgFirstBarcodeCheck,
      @NonNull ImageView imgReset, @NonNull ImageView imgSecondBarcode,
      @NonNull ImageView imgSecondBarcodeCheck) {
    this.rootView = rootView;
    this.container = container;
    this.guideline6 = guideline6;
    this.imgFirstBarcode = imgFirstBarcode;
    this.imgFirstBarcodeCheck = imgFirstBarcodeCheck;
    this.imgReset = imgReset;
    this.imgSecondBarcode = imgSecondBarcode;
    this.imgSecondBarcodeCheck = imgSecondBarcodeCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens by hand below, while the parent
    // still supplies layout params. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_gift_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view that was not found. For example, if img_reset is absent, the
    // checks for container, guideline6 and both first-barcode images pass and id ends as
    // R.id.img_reset.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.img_first_barcode;
      ImageView imgFirstBarcode = (ImageView) rootView.findViewById(id);
      if (imgFirstBarcode == null) {
        break missingId;
      }

      id = R.id.img_first_barcode_check;
      ImageView imgFirstBarcodeCheck = (ImageView) rootView.findViewById(id);
      if (imgFirstBarcodeCheck == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = (ImageView) rootView.findViewById(id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.img_second_barcode;
      ImageView imgSecondBarcode = (ImageView) rootView.findViewById(id);
      if (imgSecondBarcode == null) {
        break missingId;
      }

      id = R.id.img_second_barcode_check;
      ImageView imgSecondBarcodeCheck = (ImageView) rootView.findViewById(id);
      if (imgSecondBarcodeCheck == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top view is another type throws
      // ClassCastException here.
      return new ActivityGiftScannerBinding((ConstraintLayout) rootView, container, guideline6,
          imgFirstBarcode, imgFirstBarcodeCheck, imgReset, imgSecondBarcode, imgSecondBarcodeCheck);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
