/*
 * Binds the three views of the pop_out_dialog layout, a button, an image and an image button, to
 * typed fields under a RelativeLayout root. Inflation always goes through bind, which returns an
 * instance only if each id is found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class PopOutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetMore;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageButton imgBtnCancel;

  private PopOutDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetMore,
      @NonNull ImageView imgAd, @NonNull ImageButton imgBtnCancel) {
    this.rootView = rootView;
    this.btnGetMore = btnGetMore;
    this.imgAd = imgAd;
    this.imgBtnCancel = imgBtnCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params. Attaching happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_out_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOutDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first miss breaks out with id still set to it. A
    // missing img_ad reports img_ad even if imgBtn_cancel is also absent.
    missingId: {
      id = R.id.btn_get_more;
      Button btnGetMore = rootView.findViewById(id);
      if (btnGetMore == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.imgBtn_cancel;
      ImageButton imgBtnCancel = rootView.findViewById(id);
      if (imgBtnCancel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopOutDialogBinding((RelativeLayout) rootView, btnGetMore, imgAd, imgBtnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
