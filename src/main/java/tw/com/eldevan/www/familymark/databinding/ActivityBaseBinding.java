/*
 * Binds the shared base layout, R.layout.activity_base, to typed fields over a ConstraintLayout
 * root holding action-bar, title, tab and container views. inflate builds the tree and passes its
 * root to bind, which finds each required view by ID in a fixed order and hands the results to the
 * private constructor. Five of the children are tab cells, and each is wrapped by
 * CellTabBinding.bind, so they appear here as nested bindings rather than plain views. A missing
 * view stops the binding and raises a NullPointerException naming that ID, so the object is only
 * built when every looked-up view is present.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageButton ibRight;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivMyCoupon;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewActionBar;

  @NonNull
  public final ConstraintLayout viewBadge;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final ConstraintLayout viewMemberBarcode;

  @NonNull
  public final ConstraintLayout viewMyCoupon;

  @NonNull
  public final ConstraintLayout viewTab;

  /**
   * Nested binding for one tab cell; that cell's own widgets are reached through this object, not
   * through fields on this class.
   */
  @NonNull
  public final CellTabBinding viewTabFamiGo;

  @NonNull
  public final CellTabBinding viewTabHome;

  @NonNull
  public final CellTabBinding viewTabMember;

  @NonNull
  public final CellTabBinding viewTabPay;

  @NonNull
  public final CellTabBinding viewTabPreorder;

  @NonNull
  public final FrameLayout viewTitle;

  /**
   * Called only from bind. Its argument order matches the lookup order there: 18 child references
   * plus the root, each stored as received.
   */
  private ActivityBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibLeft,
      @NonNull ImageButton ibRight, @NonNull ImageView ivBarcode, @NonNull ImageView ivMyCoupon,
      @NonNull ImageView ivTitle, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewActionBar, @NonNull ConstraintLayout viewBadge,
      @NonNull FrameLayout viewContainer, @NonNull ConstraintLayout viewMemberBarcode,
      @NonNull ConstraintLayout viewMyCoupon, @NonNull ConstraintLayout viewTab,
      @NonNull CellTabBinding viewTabFamiGo, @NonNull CellTabBinding viewTabHome,
      @NonNull CellTabBinding viewTabMember, @NonNull CellTabBinding viewTabPay,
      @NonNull CellTabBinding viewTabPreorder, @NonNull FrameLayout viewTitle) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
    this.ibRight = ibRight;
    this.ivBarcode = ivBarcode;
    this.ivMyCoupon = ivMyCoupon;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
    this.viewActionBar = viewActionBar;
    this.viewBadge = viewBadge;
    this.viewContainer = viewContainer;
    this.viewMemberBarcode = viewMemberBarcode;
    this.viewMyCoupon = viewMyCoupon;
    this.viewTab = viewTab;
    this.viewTabFamiGo = viewTabFamiGo;
    this.viewTabHome = viewTabHome;
    this.viewTabMember = viewTabMember;
    this.viewTabPay = viewTabPay;
    this.viewTabPreorder = viewTabPreorder;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given container layout params;
    // the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root itself, not the parent, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it holds the ID of the first view that
    // was not found.
    missingId: {
      id = R.id.ib_left;
      ImageButton ibLeft = rootView.findViewById(id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageButton ibRight = rootView.findViewById(id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_my_coupon;
      ImageView ivMyCoupon = rootView.findViewById(id);
      if (ivMyCoupon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_action_bar;
      ConstraintLayout viewActionBar = rootView.findViewById(id);
      if (viewActionBar == null) {
        break missingId;
      }

      id = R.id.view_badge;
      ConstraintLayout viewBadge = rootView.findViewById(id);
      if (viewBadge == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_member_barcode;
      ConstraintLayout viewMemberBarcode = rootView.findViewById(id);
      if (viewMemberBarcode == null) {
        break missingId;
      }

      id = R.id.view_my_coupon;
      ConstraintLayout viewMyCoupon = rootView.findViewById(id);
      if (viewMyCoupon == null) {
        break missingId;
      }

      id = R.id.view_tab;
      ConstraintLayout viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      // Tab cells are fetched as plain View, since only their presence is checked at this level.
      // Each found view is then passed to CellTabBinding.bind to build the nested binding for that
      // cell's children.
      id = R.id.view_tab_fami_go;
      View viewTabFamiGo = rootView.findViewById(id);
      if (viewTabFamiGo == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup succeeds. So if view_title is missing,
      // all five tab bindings have already been built before the failure is reported.
      CellTabBinding binding_viewTabFamiGo = CellTabBinding.bind(viewTabFamiGo);

      id = R.id.view_tab_home;
      View viewTabHome = rootView.findViewById(id);
      if (viewTabHome == null) {
        break missingId;
      }
      CellTabBinding binding_viewTabHome = CellTabBinding.bind(viewTabHome);

      id = R.id.view_tab_member;
      View viewTabMember = rootView.findViewById(id);
      if (viewTabMember == null) {
        break missingId;
      }
      CellTabBinding binding_viewTabMember = CellTabBinding.bind(viewTabMember);

      id = R.id.view_tab_pay;
      View viewTabPay = rootView.findViewById(id);
      if (viewTabPay == null) {
        break missingId;
      }
      CellTabBinding binding_viewTabPay = CellTabBinding.bind(viewTabPay);

      id = R.id.view_tab_preorder;
      View viewTabPreorder = rootView.findViewById(id);
      if (viewTabPreorder == null) {
        break missingId;
      }
      CellTabBinding binding_viewTabPreorder = CellTabBinding.bind(viewTabPreorder);

      // view_title is the last lookup, so it is checked only after every tab cell was found and
      // bound.
      id = R.id.view_title;
      FrameLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails here
      // with ClassCastException, not with a missing-ID error.
      return new ActivityBaseBinding((ConstraintLayout) rootView, ibLeft, ibRight, ivBarcode,
          ivMyCoupon, ivTitle, tvTitle, viewActionBar, viewBadge, viewContainer, viewMemberBarcode,
          viewMyCoupon, viewTab, binding_viewTabFamiGo, binding_viewTabHome, binding_viewTabMember,
          binding_viewTabPay, binding_viewTabPreorder, viewTitle);
    }
    // Converts the numeric ID left in id into a readable resource name. For example, an absent
    // view_badge yields a message ending in id/view_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
