/*
 * Binds the layout_home_banner views: a ViewPager, left and right arrow images and a page TextView
 * inside a ConstraintLayout root. inflate always inflates detached, attaches by hand when asked,
 * then hands the root to bind. bind checks the four children in declaration order and stops at the
 * first absent one with a NullPointerException naming it. The holder's fields are final and point
 * at the views found in that one pass.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import tw.com.eldevan.www.familymark.R;

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowL;

  @NonNull
  public final ImageView ivArrowR;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ViewPager viewBanner;

  private LayoutHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowL,
      @NonNull ImageView ivArrowR, @NonNull TextView tvPage, @NonNull ViewPager viewBanner) {
    this.rootView = rootView;
    this.ivArrowL = ivArrowL;
    this.ivArrowR = ivArrowR;
    this.tvPage = tvPage;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while passing false keeps the inflater from attaching. The explicit
    // addView below is therefore the only attach, and the view is never added twice.
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so these ids must exist
      // somewhere under this root, not necessarily as direct children.
      id = R.id.iv_arrow_l;
      ImageView ivArrowL = rootView.findViewById(id);
      if (ivArrowL == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r;
      ImageView ivArrowR = rootView.findViewById(id);
      if (ivArrowR == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.view_banner;
      ViewPager viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before any ClassCastException from a wrong root type.
      return new LayoutHomeBannerBinding((ConstraintLayout) rootView, ivArrowL, ivArrowR, tvPage,
          viewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
