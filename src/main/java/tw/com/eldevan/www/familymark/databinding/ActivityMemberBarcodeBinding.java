/*
 * Wraps the activity_member_barcode layout: a ConstraintLayout root with an ImageButton, two
 * ImageViews and a TextView that must all be present. inflate builds the tree from the layout
 * resource and defers to bind. bind looks up each view in turn, stops at the first absent one, and
 * otherwise returns a binding that holds all four alongside the root.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityMemberBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibExit;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvBarcode;

  private ActivityMemberBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibExit, @NonNull ImageView ivBarcode, @NonNull ImageView ivBg,
      @NonNull TextView tvBarcode) {
    this.rootView = rootView;
    this.ibExit = ibExit;
    this.ivBarcode = ivBarcode;
    this.ivBg = ivBg;
    this.tvBarcode = tvBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. attaching is done by hand afterwards,
    // so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_member_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. For example, if
    // only iv_bg is missing, ib_exit and iv_barcode pass and id ends as R.id.iv_bg.
    missingId: {
      id = R.id.ib_exit;
      ImageButton ibExit = (ImageButton) rootView.findViewById(id);
      if (ibExit == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = (ImageView) rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) rootView.findViewById(id);
      if (tvBarcode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMemberBarcodeBinding((ConstraintLayout) rootView, ibExit, ivBarcode, ivBg,
          tvBarcode);
    }
    // The numeric id is turned into its package:type/name resource name so the
    // NullPointerException message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
