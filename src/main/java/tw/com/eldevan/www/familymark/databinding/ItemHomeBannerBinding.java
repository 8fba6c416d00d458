/*
 * Turns the item_home_banner layout into a holder whose root is a RelativeLayout, with an image
 * for the banner and a play icon. inflate passes the inflated root to bind. bind reuses the root
 * itself as bannerBackground and then finds the two image views by id. It throws with the missing
 * view's name if either is absent.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot. It is not a separate child view.
   */
  @NonNull
  public final RelativeLayout bannerBackground;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView ivPlay;

  private ItemHomeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerBackground, @NonNull ImageView imgBanner,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.imgBanner = imgBanner;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching, if asked for, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when both ids exist. No null check is needed, because the root
      // itself is used.
      RelativeLayout bannerBackground = (RelativeLayout) rootView;
      ImageView imgBanner = rootView.findViewById(R.id.img_banner);
      if (imgBanner == null) {
        id = R.id.img_banner;
        break missingId;
      }
      // Checked after img_banner, so when both are missing only img_banner is reported.
      ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
      if (ivPlay == null) {
        id = R.id.ivPlay;
        break missingId;
      }
      return new ItemHomeBannerBinding((RelativeLayout) rootView, bannerBackground, imgBanner,
          ivPlay);
    }
    // Turns the id into its "package:id/name" text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
