/*
 * Wraps a view tree inflated from R.layout.layout_overlay and exposes its FCMOverlayView root plus
 * eight child views as final fields. Both inflate overloads hand the inflated root to bind. bind
 * looks up each child by id, throws if any is absent, and only then calls the private constructor,
 * so a returned binding holds no null reference.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.fcm.FCMOverlayView;

/** A view binding for {@code R.layout.layout_overlay}. */
public final class LayoutOverlayBinding implements ViewBinding {

  /**
   * Root of the bound tree; bind casts the view it receives to FCMOverlayView, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull private final FCMOverlayView rootView;

  public final @NonNull ImageView ivLogo;
  public final @NonNull TextView tvMsg;
  public final @NonNull TextView tvTitle;
  public final @NonNull View viewClose;
  public final @NonNull View viewDivide1;
  public final @NonNull View viewDivide2;
  public final @NonNull View viewDivide3;
  public final @NonNull View viewGo;

  private LayoutOverlayBinding(
      @NonNull FCMOverlayView rootView,
      @NonNull ImageView ivLogo,
      @NonNull TextView tvMsg,
      @NonNull TextView tvTitle,
      @NonNull View viewClose,
      @NonNull View viewDivide1,
      @NonNull View viewDivide2,
      @NonNull View viewDivide3,
      @NonNull View viewGo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewDivide1 = viewDivide1;
    this.viewDivide2 = viewDivide2;
    this.viewDivide3 = viewDivide3;
    this.viewGo = viewGo;
  }

  @Override
  public @NonNull FCMOverlayView getRoot() {
    return rootView;
  }

  public static @NonNull LayoutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull LayoutOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params; addView then attaches it. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull LayoutOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // searched, so the exception below names the first missing view in this order, starting with
    // iv_logo.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_divide1;
      View viewDivide1 = rootView.findViewById(id);
      if (viewDivide1 == null) {
        break missingId;
      }

      id = R.id.view_divide2;
      View viewDivide2 = rootView.findViewById(id);
      if (viewDivide2 == null) {
        break missingId;
      }

      id = R.id.view_divide3;
      View viewDivide3 = rootView.findViewById(id);
      if (viewDivide3 == null) {
        break missingId;
      }

      id = R.id.view_go;
      View viewGo = rootView.findViewById(id);
      if (viewGo == null) {
        break missingId;
      }

      return new LayoutOverlayBinding((FCMOverlayView) rootView, ivLogo, tvMsg, tvTitle, viewClose,
          viewDivide1, viewDivide2, viewDivide3, viewGo);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
