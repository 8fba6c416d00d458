/*
 * Binds the layout_home_member_data views into one holder with a RelativeLayout root. Besides
 * plain image, text and ConstraintLayout views, it has eight included cells, each wrapped in its
 * own CellMemberDataBinding, so callers reach a cell's inner views through that nested binding.
 * inflate creates the layout detached, attaches it on request and calls bind. bind walks nineteen
 * ids in a fixed order, binds each cell as soon as it is found, and throws a NullPointerException
 * naming the first id that has no view.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class LayoutHomeMemberDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePoint;

  @NonNull
  public final ImageView imagePointLoading;

  @NonNull
  public final ImageView imagePriceLoading;

  @NonNull
  public final TextView textPoint;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * One of eight fields that hold a CellMemberDataBinding instead of a raw view. The view found
   * under view_collect_seal is passed to CellMemberDataBinding.bind, and only the resulting
   * binding is kept.
   */
  @NonNull
  public final CellMemberDataBinding viewCollectSeal;

  @NonNull
  public final CellMemberDataBinding viewFriendlyMap;

  @NonNull
  public final ConstraintLayout viewMemberDataLevel1;

  @NonNull
  public final ConstraintLayout viewMemberDataLevel2;

  @NonNull
  public final ConstraintLayout viewMemberPointsArea;

  @NonNull
  public final CellMemberDataBinding viewMyBookkeeping;

  @NonNull
  public final CellMemberDataBinding viewMyCoupon;

  @NonNull
  public final CellMemberDataBinding viewMyPackage;

  @NonNull
  public final CellMemberDataBinding viewMyPoints;

  @NonNull
  public final CellMemberDataBinding viewMyProducts;

  @NonNull
  public final CellMemberDataBinding viewMyWallet;

  @NonNull
  public final ConstraintLayout viewRectangleShadow;

  /**
   * Parameter order matches the field order and the argument list in bind. The constructor is
   * private, so holders are built only through bind, which both inflate overloads call.
   */
  private LayoutHomeMemberDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePoint, @NonNull ImageView imagePointLoading,
      @NonNull ImageView imagePriceLoading, @NonNull TextView textPoint,
      @NonNull TextView textPrice, @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull CellMemberDataBinding viewCollectSeal, @NonNull CellMemberDataBinding viewFriendlyMap,
      @NonNull ConstraintLayout viewMemberDataLevel1,
      @NonNull ConstraintLayout viewMemberDataLevel2,
      @NonNull ConstraintLayout viewMemberPointsArea,
      @NonNull CellMemberDataBinding viewMyBookkeeping, @NonNull CellMemberDataBinding viewMyCoupon,
      @NonNull CellMemberDataBinding viewMyPackage, @NonNull CellMemberDataBinding viewMyPoints,
      @NonNull CellMemberDataBinding viewMyProducts, @NonNull CellMemberDataBinding viewMyWallet,
      @NonNull ConstraintLayout viewRectangleShadow) {
    this.rootView = rootView;
    this.imagePoint = imagePoint;
    this.imagePointLoading = imagePointLoading;
    this.imagePriceLoading = imagePriceLoading;
    this.textPoint = textPoint;
    this.textPrice = textPrice;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.viewCollectSeal = viewCollectSeal;
    this.viewFriendlyMap = viewFriendlyMap;
    this.viewMemberDataLevel1 = viewMemberDataLevel1;
    this.viewMemberDataLevel2 = viewMemberDataLevel2;
    this.viewMemberPointsArea = viewMemberPointsArea;
    this.viewMyBookkeeping = viewMyBookkeeping;
    this.viewMyCoupon = viewMyCoupon;
    this.viewMyPackage = viewMyPackage;
    this.viewMyPoints = viewMyPoints;
    this.viewMyProducts = viewMyProducts;
    this.viewMyWallet = viewMyWallet;
    this.viewRectangleShadow = viewRectangleShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMemberDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMemberDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params here. Attaching happens in the addView call below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_member_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMemberDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is reassigned before each one, so
    // after a break it names the view that was missing. For example, if every view up to textView4
    // exists but view_collect_seal does not, the exception names view_collect_seal and no cell
    // binding is made.
    missingId: {
      id = R.id.image_point;
      ImageView imagePoint = rootView.findViewById(id);
      if (imagePoint == null) {
        break missingId;
      }

      id = R.id.image_point_loading;
      ImageView imagePointLoading = rootView.findViewById(id);
      if (imagePointLoading == null) {
        break missingId;
      }

      id = R.id.image_price_loading;
      ImageView imagePriceLoading = rootView.findViewById(id);
      if (imagePriceLoading == null) {
        break missingId;
      }

      id = R.id.text_point;
      TextView textPoint = rootView.findViewById(id);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view_collect_seal;
      // Cell roots are fetched as plain View because they are passed on to
      // CellMemberDataBinding.bind rather than stored directly.
      View viewCollectSeal = rootView.findViewById(id);
      if (viewCollectSeal == null) {
        break missingId;
      }
      // The cell is bound right after its lookup. Any exception from CellMemberDataBinding.bind
      // therefore propagates out of this method before the remaining ids are checked.
      CellMemberDataBinding binding_viewCollectSeal = CellMemberDataBinding.bind(viewCollectSeal);

      id = R.id.view_friendly_map;
      View viewFriendlyMap = rootView.findViewById(id);
      if (viewFriendlyMap == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewFriendlyMap = CellMemberDataBinding.bind(viewFriendlyMap);

      // The three ConstraintLayout lookups sit between the two groups of cells. The search order
      // mixes cell and plain views, so which failure is reported first depends on this sequence,
      // not on view type.
      id = R.id.view_member_data_level1;
      ConstraintLayout viewMemberDataLevel1 = rootView.findViewById(id);
      if (viewMemberDataLevel1 == null) {
        break missingId;
      }

      id = R.id.view_member_data_level2;
      ConstraintLayout viewMemberDataLevel2 = rootView.findViewById(id);
      if (viewMemberDataLevel2 == null) {
        break missingId;
      }

      id = R.id.view_member_points_area;
      ConstraintLayout viewMemberPointsArea = rootView.findViewById(id);
      if (viewMemberPointsArea == null) {
        break missingId;
      }

      id = R.id.view_my_bookkeeping;
      View viewMyBookkeeping = rootView.findViewById(id);
      if (viewMyBookkeeping == null) {
        break missingId;
      }
      // The bookkeeping, coupon, package, points, products and wallet cells follow the same
      // find-then-bind steps, and each is kept only as its nested binding.
      CellMemberDataBinding binding_viewMyBookkeeping = CellMemberDataBinding.bind(viewMyBookkeeping);

      id = R.id.view_my_coupon;
      View viewMyCoupon = rootView.findViewById(id);
      if (viewMyCoupon == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewMyCoupon = CellMemberDataBinding.bind(viewMyCoupon);

      id = R.id.view_my_package;
      View viewMyPackage = rootView.findViewById(id);
      if (viewMyPackage == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewMyPackage = CellMemberDataBinding.bind(viewMyPackage);

      id = R.id.view_my_points;
      View viewMyPoints = rootView.findViewById(id);
      if (viewMyPoints == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewMyPoints = CellMemberDataBinding.bind(viewMyPoints);

      id = R.id.view_my_products;
      View viewMyProducts = rootView.findViewById(id);
      if (viewMyProducts == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewMyProducts = CellMemberDataBinding.bind(viewMyProducts);

      id = R.id.view_my_wallet;
      View viewMyWallet = rootView.findViewById(id);
      if (viewMyWallet == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewMyWallet = CellMemberDataBinding.bind(viewMyWallet);

      // This is the last required view. Reaching the return below means all nineteen lookups and
      // all eight cell bindings succeeded.
      id = R.id.view_rectangle_shadow;
      ConstraintLayout viewRectangleShadow = rootView.findViewById(id);
      if (viewRectangleShadow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a layout whose root has another type throws
      // ClassCastException even though every child was found.
      return new LayoutHomeMemberDataBinding((RelativeLayout) rootView, imagePoint,
          imagePointLoading, imagePriceLoading, textPoint, textPrice, textView2, textView4,
          binding_viewCollectSeal, binding_viewFriendlyMap, viewMemberDataLevel1,
          viewMemberDataLevel2, viewMemberPointsArea, binding_viewMyBookkeeping,
          binding_viewMyCoupon, binding_viewMyPackage, binding_viewMyPoints,
          binding_viewMyProducts, binding_viewMyWallet, viewRectangleShadow);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
