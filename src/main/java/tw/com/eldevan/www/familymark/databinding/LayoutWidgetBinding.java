/*
 * Binds the views of the layout_widget layout to typed fields so callers use them without their
 * own lookups. Either inflate overload inflates the layout and hands the root to bind, which looks
 * up each child by id in a fixed order. bind builds an instance only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id that was not found. The root view
 * serves both as getRoot and as layoutWidget, so those two refer to the same object.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class LayoutWidgetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the same root into layoutWidget, so both
   * hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivDivide;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final ImageView ivWidget1;

  @NonNull
  public final ImageView ivWidget2;

  @NonNull
  public final ImageView ivWidget3;

  @NonNull
  public final ImageView ivWidget4;

  @NonNull
  public final RelativeLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutBarcodeLogin;

  @NonNull
  public final TextView layoutBarcodeLogout;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final LinearLayout layoutIconFamipay;

  @NonNull
  public final LinearLayout layoutIconFamipoint;

  @NonNull
  public final LinearLayout layoutIconMyProduct;

  @NonNull
  public final LinearLayout layoutIconPreorder;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Never looked up by id: bind assigns the root view here, so this is the layout's outer
   * LinearLayout itself.
   */
  @NonNull
  public final LinearLayout layoutWidget;

  @NonNull
  public final TextView tvBarcode;

  /**
   * Private, so bind is the only way in; it calls this after every lookup has returned non-null,
   * which keeps all public fields non-null.
   */
  private LayoutWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarcode,
      @NonNull ImageView ivDivide, @NonNull ImageView ivTitleIcon, @NonNull ImageView ivWidget1,
      @NonNull ImageView ivWidget2, @NonNull ImageView ivWidget3, @NonNull ImageView ivWidget4,
      @NonNull RelativeLayout layoutBarcode, @NonNull LinearLayout layoutBarcodeLogin,
      @NonNull TextView layoutBarcodeLogout, @NonNull LinearLayout layoutIcon,
      @NonNull LinearLayout layoutIconFamipay, @NonNull LinearLayout layoutIconFamipoint,
      @NonNull LinearLayout layoutIconMyProduct, @NonNull LinearLayout layoutIconPreorder,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout layoutWidget,
      @NonNull TextView tvBarcode) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.ivDivide = ivDivide;
    this.ivTitleIcon = ivTitleIcon;
    this.ivWidget1 = ivWidget1;
    this.ivWidget2 = ivWidget2;
    this.ivWidget3 = ivWidget3;
    this.ivWidget4 = ivWidget4;
    this.layoutBarcode = layoutBarcode;
    this.layoutBarcodeLogin = layoutBarcodeLogin;
    this.layoutBarcodeLogout = layoutBarcodeLogout;
    this.layoutIcon = layoutIcon;
    this.layoutIconFamipay = layoutIconFamipay;
    this.layoutIconFamipoint = layoutIconFamipoint;
    this.layoutIconMyProduct = layoutIconMyProduct;
    this.layoutIconPreorder = layoutIconPreorder;
    this.layoutTitle = layoutTitle;
    this.layoutWidget = layoutWidget;
    this.tvBarcode = tvBarcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static LayoutWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params for the
    // parent's type while leaving the attach to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_widget, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the views bind requires.
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the return and falls through to the error lines. id still
    // holds the id whose lookup failed. For example, if iv_barcode is found but iv_divide is not,
    // id equals R.id.iv_divide at the break, and the message names that id.
    missingId: {
      id = R.id.iv_barcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_divide;
      ImageView ivDivide = rootView.findViewById(id);
      if (ivDivide == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = rootView.findViewById(id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.iv_widget1;
      ImageView ivWidget1 = rootView.findViewById(id);
      if (ivWidget1 == null) {
        break missingId;
      }

      id = R.id.iv_widget2;
      ImageView ivWidget2 = rootView.findViewById(id);
      if (ivWidget2 == null) {
        break missingId;
      }

      id = R.id.iv_widget3;
      ImageView ivWidget3 = rootView.findViewById(id);
      if (ivWidget3 == null) {
        break missingId;
      }

      id = R.id.iv_widget4;
      ImageView ivWidget4 = rootView.findViewById(id);
      if (ivWidget4 == null) {
        break missingId;
      }

      id = R.id.layout_barcode;
      RelativeLayout layoutBarcode = rootView.findViewById(id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layout_barcode_login;
      LinearLayout layoutBarcodeLogin = rootView.findViewById(id);
      if (layoutBarcodeLogin == null) {
        break missingId;
      }

      id = R.id.layout_barcode_logout;
      TextView layoutBarcodeLogout = rootView.findViewById(id);
      if (layoutBarcodeLogout == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      LinearLayout layoutIcon = rootView.findViewById(id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_icon_famipay;
      LinearLayout layoutIconFamipay = rootView.findViewById(id);
      if (layoutIconFamipay == null) {
        break missingId;
      }

      id = R.id.layout_icon_famipoint;
      LinearLayout layoutIconFamipoint = rootView.findViewById(id);
      if (layoutIconFamipoint == null) {
        break missingId;
      }

      id = R.id.layout_icon_my_product;
      LinearLayout layoutIconMyProduct = rootView.findViewById(id);
      if (layoutIconMyProduct == null) {
        break missingId;
      }

      id = R.id.layout_icon_preorder;
      LinearLayout layoutIconPreorder = rootView.findViewById(id);
      if (layoutIconPreorder == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // A cast rather than a lookup, and id is not updated first. A root that is not a
      // LinearLayout throws ClassCastException rather than the named-id error.
      LinearLayout layoutWidget = (LinearLayout) rootView;

      id = R.id.tv_barcode;
      TextView tvBarcode = rootView.findViewById(id);
      if (tvBarcode == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field.
      return new LayoutWidgetBinding((LinearLayout) rootView, ivBarcode, ivDivide, ivTitleIcon,
          ivWidget1, ivWidget2, ivWidget3, ivWidget4, layoutBarcode, layoutBarcodeLogin,
          layoutBarcodeLogout, layoutIcon, layoutIconFamipay, layoutIconFamipoint,
          layoutIconMyProduct, layoutIconPreorder, layoutTitle, layoutWidget, tvBarcode);
    }
    // getResourceName returns the full "package:type/entry" form, so the message shows which id
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
