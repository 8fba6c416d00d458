/*
 * Wraps the cell_home_banner layout, whose root view is itself a BannerView, in a binding. Unlike
 * the id-based bindings, bind does no child lookup. It casts the root, so the bannerView field and
 * getRoot() return the same object.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.main.view.banner.BannerView;

public final class CellHomeBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView bannerView;

  private CellHomeBannerBinding(@NonNull BannerView rootView, @NonNull BannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeBannerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here by name
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BannerView.
    BannerView bannerView = (BannerView) rootView;

    return new CellHomeBannerBinding((BannerView) rootView, bannerView);
  }
}
