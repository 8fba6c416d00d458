/*
 * Binds the cell_barcode layout, whose root is a LinearLayout, to typed fields for a nested
 * LinearLayout, a barcode ImageView, an ImageButton and a TextView. A binding comes either from
 * inflate, which inflates the layout and calls bind, or from bind on an existing root. bind checks
 * the four ids in order and stops at the first missing one, turning its resource name into a
 * NullPointerException message.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class CellBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout BarLayout;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageButton imgBtnGoBig;

  @NonNull
  public final TextView tvNo;

  private CellBarcodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BarLayout,
      @NonNull ImageView imgBarcode, @NonNull ImageButton imgBtnGoBig, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.BarLayout = BarLayout;
    this.imgBarcode = imgBarcode;
    this.imgBtnGoBig = imgBtnGoBig;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false for attaching gives the root the parent's layout params
    // without adding it. Adding happens next, only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several are missing. With both
    // img_barcode and tv_no absent, only img_barcode appears in the message.
    missingId: {
      id = R.id.BarLayout;
      LinearLayout BarLayout = rootView.findViewById(id);
      if (BarLayout == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = rootView.findViewById(id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.imgBtn_goBig;
      ImageButton imgBtnGoBig = rootView.findViewById(id);
      if (imgBtnGoBig == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new CellBarcodeBinding((LinearLayout) rootView, BarLayout, imgBarcode, imgBtnGoBig,
          tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
