/*
 * View binding for the R.layout.activity_member layout, which keeps one typed reference to each
 * view the member screen needs. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each required id under that root in a fixed order. It
 * stops at the first id it cannot find and throws a NullPointerException that names the resource.
 * Seven included cells are wrapped by calling CellMemberDataBinding.bind on their found roots, so
 * each one exposes its own child views. Every reference is final and set once in the private
 * constructor, so a binding never changes after it is built.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Each public field therefore points at a view that was non-null when the binding was
 * built. The binding holds these references for as long as it is reachable; it does not remove or
 * detach any view itself.
 */
public final class ActivityMemberBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it was given to ScrollView, so this field and
   * getRoot both give back that same view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field below holds the match that bind found for the resource id of the same
   * name. A caller can use any of them without a null check, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final ImageView imagePoint;

  @NonNull
  public final ImageView imagePointLoading;

  @NonNull
  public final ImageView imagePriceLoading;

  /**
   * Typed as Switch because bind assigns the lookup for R.id.screenshot_switch straight to a
   * Switch variable. If that id pointed at another widget class, the assignment would fail with a
   * ClassCastException.
   */
  @NonNull
  public final Switch screenshotSwitch;

  @NonNull
  public final TextView textPoint;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final RelativeLayout viewAddFamipayShortcut;

  @NonNull
  public final RelativeLayout viewAddMyPointShortcut;

  @NonNull
  public final RelativeLayout viewAddMyProductShortcut;

  @NonNull
  public final RelativeLayout viewAppInformation;

  @NonNull
  public final RelativeLayout viewAutoWashLink;

  @NonNull
  public final RelativeLayout viewBookkeeping;

  @NonNull
  public final RelativeLayout viewCarrier;

  @NonNull
  public final RelativeLayout viewCoffeeDeliveryLink;

  @NonNull
  public final RelativeLayout viewContactUs;

  @NonNull
  public final RelativeLayout viewCustomService;

  @NonNull
  public final RelativeLayout viewElecTktBinding;

  @NonNull
  public final RelativeLayout viewFacebookLink;

  @NonNull
  public final RelativeLayout viewFamiPaySetting;

  @NonNull
  public final RelativeLayout viewFamiTicket;

  @NonNull
  public final RelativeLayout viewFamilyGoLink;

  @NonNull
  public final RelativeLayout viewGoodSellerPlus;

  @NonNull
  public final RelativeLayout viewHaofresh;

  @NonNull
  public final RelativeLayout viewIgLink;

  @NonNull
  public final RelativeLayout viewInvoiceTransactionDetail;

  @NonNull
  public final RelativeLayout viewLineLink;

  /**
   * The only LinearLayout field. As with every other field here, its type comes from the variable
   * that bind assigns the lookup to, not from any check at runtime.
   */
  @NonNull
  public final LinearLayout viewLogin;

  /**
   * A nested binding, not a raw view. bind finds the included view as a plain View, null-checks
   * it, and wraps it with CellMemberDataBinding.bind. The cell's inner views are then reached
   * through this object, for example viewMemberBookkeeping.getRoot() or its public fields.
   */
  @NonNull
  public final CellMemberDataBinding viewMemberBookkeeping;

  @NonNull
  public final CellMemberDataBinding viewMemberCollectSeal;

  @NonNull
  public final CellMemberDataBinding viewMemberCoupon;

  @NonNull
  public final RelativeLayout viewMemberData;

  @NonNull
  public final RelativeLayout viewMemberDataEdit;

  /**
   * Like the other ConstraintLayout fields, this one is cast from findViewById by assignment in
   * bind. A layout change that swaps the widget class for this id would throw at bind time rather
   * than fail silently.
   */
  @NonNull
  public final ConstraintLayout viewMemberDataLevel1;

  @NonNull
  public final ConstraintLayout viewMemberDataLevel2;

  @NonNull
  public final CellMemberDataBinding viewMemberFriendlyMap;

  @NonNull
  public final CellMemberDataBinding viewMemberPackage;

  @NonNull
  public final CellMemberDataBinding viewMemberPoints;

  @NonNull
  public final ConstraintLayout viewMemberPointsArea;

  @NonNull
  public final CellMemberDataBinding viewMemberProducts;

  @NonNull
  public final CellMemberDataBinding viewMemberWallet;

  @NonNull
  public final RelativeLayout viewMyFamiPortLink;

  @NonNull
  public final RelativeLayout viewOnlinePay;

  @NonNull
  public final RelativeLayout viewOther;

  @NonNull
  public final RelativeLayout viewPay;

  @NonNull
  public final RelativeLayout viewPhoneBarcodeSettings;

  @NonNull
  public final RelativeLayout viewPointCard;

  @NonNull
  public final RelativeLayout viewPushSetting;

  @NonNull
  public final RelativeLayout viewQuickLink;

  @NonNull
  public final ConstraintLayout viewRectangleShadow;

  @NonNull
  public final RelativeLayout viewScreenshotSetting;

  @NonNull
  public final RelativeLayout viewScreenshotSwitch;

  @NonNull
  public final RelativeLayout viewShortcut;

  @NonNull
  public final RelativeLayout viewStoreSearchLink;

  @NonNull
  public final RelativeLayout viewStoreToStore;

  @NonNull
  public final RelativeLayout viewStoreWallet;

  @NonNull
  public final RelativeLayout viewTeachPage;

  @NonNull
  public final RelativeLayout viewTransactionDetail;

  @NonNull
  public final RelativeLayout viewWalletTransfer;

  /**
   * Every argument is positional, and most of them share the type RelativeLayout. The order here
   * must match the single call in bind exactly: swapping two same-typed arguments still compiles
   * but wires a view to the wrong field.
   */
  private ActivityMemberBinding(@NonNull ScrollView rootView, @NonNull ImageView imagePoint,
      @NonNull ImageView imagePointLoading, @NonNull ImageView imagePriceLoading,
      @NonNull Switch screenshotSwitch, @NonNull TextView textPoint, @NonNull TextView textPrice,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView tvLogin,
      @NonNull RelativeLayout viewAddFamipayShortcut,
      @NonNull RelativeLayout viewAddMyPointShortcut,
      @NonNull RelativeLayout viewAddMyProductShortcut,
      @NonNull RelativeLayout viewAppInformation,
      @NonNull RelativeLayout viewAutoWashLink,
      @NonNull RelativeLayout viewBookkeeping,
      @NonNull RelativeLayout viewCarrier,
      @NonNull RelativeLayout viewCoffeeDeliveryLink,
      @NonNull RelativeLayout viewContactUs,
      @NonNull RelativeLayout viewCustomService,
      @NonNull RelativeLayout viewElecTktBinding,
      @NonNull RelativeLayout viewFacebookLink,
      @NonNull RelativeLayout viewFamiPaySetting,
      @NonNull RelativeLayout viewFamiTicket,
      @NonNull RelativeLayout viewFamilyGoLink,
      @NonNull RelativeLayout viewGoodSellerPlus,
      @NonNull RelativeLayout viewHaofresh,
      @NonNull RelativeLayout viewIgLink,
      @NonNull RelativeLayout viewInvoiceTransactionDetail,
      @NonNull RelativeLayout viewLineLink,
      @NonNull LinearLayout viewLogin,
      @NonNull CellMemberDataBinding viewMemberBookkeeping,
      @NonNull CellMemberDataBinding viewMemberCollectSeal,
      @NonNull CellMemberDataBinding viewMemberCoupon,
      @NonNull RelativeLayout viewMemberData,
      @NonNull RelativeLayout viewMemberDataEdit,
      @NonNull ConstraintLayout viewMemberDataLevel1,
      @NonNull ConstraintLayout viewMemberDataLevel2,
      @NonNull CellMemberDataBinding viewMemberFriendlyMap,
      @NonNull CellMemberDataBinding viewMemberPackage,
      @NonNull CellMemberDataBinding viewMemberPoints,
      @NonNull ConstraintLayout viewMemberPointsArea,
      @NonNull CellMemberDataBinding viewMemberProducts,
      @NonNull CellMemberDataBinding viewMemberWallet,
      @NonNull RelativeLayout viewMyFamiPortLink,
      @NonNull RelativeLayout viewOnlinePay,
      @NonNull RelativeLayout viewOther,
      @NonNull RelativeLayout viewPay,
      @NonNull RelativeLayout viewPhoneBarcodeSettings,
      @NonNull RelativeLayout viewPointCard,
      @NonNull RelativeLayout viewPushSetting,
      @NonNull RelativeLayout viewQuickLink,
      @NonNull ConstraintLayout viewRectangleShadow,
      @NonNull RelativeLayout viewScreenshotSetting,
      @NonNull RelativeLayout viewScreenshotSwitch,
      @NonNull RelativeLayout viewShortcut,
      @NonNull RelativeLayout viewStoreSearchLink,
      @NonNull RelativeLayout viewStoreToStore,
      @NonNull RelativeLayout viewStoreWallet,
      @NonNull RelativeLayout viewTeachPage,
      @NonNull RelativeLayout viewTransactionDetail,
      @NonNull RelativeLayout viewWalletTransfer) {
    // Plain field copies with no checks. Non-null values are guaranteed only by the null checks
    // bind runs before it calls this constructor.
    this.rootView = rootView;
    this.imagePoint = imagePoint;
    this.imagePointLoading = imagePointLoading;
    this.imagePriceLoading = imagePriceLoading;
    this.screenshotSwitch = screenshotSwitch;
    this.textPoint = textPoint;
    this.textPrice = textPrice;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvLogin = tvLogin;
    this.viewAddFamipayShortcut = viewAddFamipayShortcut;
    this.viewAddMyPointShortcut = viewAddMyPointShortcut;
    this.viewAddMyProductShortcut = viewAddMyProductShortcut;
    this.viewAppInformation = viewAppInformation;
    this.viewAutoWashLink = viewAutoWashLink;
    this.viewBookkeeping = viewBookkeeping;
    this.viewCarrier = viewCarrier;
    this.viewCoffeeDeliveryLink = viewCoffeeDeliveryLink;
    this.viewContactUs = viewContactUs;
    this.viewCustomService = viewCustomService;
    this.viewElecTktBinding = viewElecTktBinding;
    this.viewFacebookLink = viewFacebookLink;
    this.viewFamiPaySetting = viewFamiPaySetting;
    this.viewFamiTicket = viewFamiTicket;
    this.viewFamilyGoLink = viewFamilyGoLink;
    this.viewGoodSellerPlus = viewGoodSellerPlus;
    this.viewHaofresh = viewHaofresh;
    this.viewIgLink = viewIgLink;
    this.viewInvoiceTransactionDetail = viewInvoiceTransactionDetail;
    this.viewLineLink = viewLineLink;
    this.viewLogin = viewLogin;
    this.viewMemberBookkeeping = viewMemberBookkeeping;
    this.viewMemberCollectSeal = viewMemberCollectSeal;
    this.viewMemberCoupon = viewMemberCoupon;
    this.viewMemberData = viewMemberData;
    this.viewMemberDataEdit = viewMemberDataEdit;
    this.viewMemberDataLevel1 = viewMemberDataLevel1;
    this.viewMemberDataLevel2 = viewMemberDataLevel2;
    this.viewMemberFriendlyMap = viewMemberFriendlyMap;
    this.viewMemberPackage = viewMemberPackage;
    this.viewMemberPoints = viewMemberPoints;
    this.viewMemberPointsArea = viewMemberPointsArea;
    this.viewMemberProducts = viewMemberProducts;
    this.viewMemberWallet = viewMemberWallet;
    this.viewMyFamiPortLink = viewMyFamiPortLink;
    this.viewOnlinePay = viewOnlinePay;
    this.viewOther = viewOther;
    this.viewPay = viewPay;
    this.viewPhoneBarcodeSettings = viewPhoneBarcodeSettings;
    this.viewPointCard = viewPointCard;
    this.viewPushSetting = viewPushSetting;
    this.viewQuickLink = viewQuickLink;
    this.viewRectangleShadow = viewRectangleShadow;
    this.viewScreenshotSetting = viewScreenshotSetting;
    this.viewScreenshotSwitch = viewScreenshotSwitch;
    this.viewShortcut = viewShortcut;
    this.viewStoreSearchLink = viewStoreSearchLink;
    this.viewStoreToStore = viewStoreToStore;
    this.viewStoreWallet = viewStoreWallet;
    this.viewTeachPage = viewTeachPage;
    this.viewTransactionDetail = viewTransactionDetail;
    this.viewWalletTransfer = viewWalletTransfer;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower return type ScrollView, which Java allows as a
   * covariant override. Callers therefore get the root without a cast, for example to pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance on every call; the binding never creates another root.
    return rootView;
  }

  /**
   * Shortcut for callers that set the content view themselves. The result is never attached to
   * anything.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, LayoutInflater cannot resolve the root's
    // layout_* attributes against one, so the returned tree carries no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the call on parent throws a NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater returns the parent instead of the new view when attachToRoot is true, and
    // bind needs the layout's own root. A non-null parent is still passed so the root's layout
    // params are generated for that parent type.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    // Attaching is done by hand after inflation, so the view added to parent is exactly the root
    // later passed to bind.
    if (attachToParent) {
      // Adds the root as the parent's last child with the layout params made during inflation. Any
      // layout rules in parent then apply as usual.
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks a required id fails the same way
    // whether the tree was inflated or supplied by the caller.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_member tree, and it must be a ScrollView, because the
   * constructor call casts it. findViewById searches rootView itself and its descendants, so ids
   * must be unique within the tree or the first match found is the one bound.
   */
  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // The labeled block gives a single exit for every failed lookup. A successful run returns from
    // inside the block. Only a break reaches the code after it, with id holding the failed
    // resource.
    missingId: {
      // id is updated before each findViewById. That is why, after any break, id names exactly the
      // view that was missing and not the last one that was found.
      id = R.id.image_point;
      ImageView imagePoint = rootView.findViewById(id);
      if (imagePoint == null) {
        // Stops at the first missing view, so the lookups after it never run. If both
        // R.id.image_point and R.id.tv_login were absent, only image_point would be reported.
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

      id = R.id.screenshot_switch;
      Switch screenshotSwitch = rootView.findViewById(id);
      if (screenshotSwitch == null) {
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

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_add_famipay_shortcut;
      RelativeLayout viewAddFamipayShortcut = rootView.findViewById(id);
      if (viewAddFamipayShortcut == null) {
        break missingId;
      }

      id = R.id.view_add_my_point_shortcut;
      RelativeLayout viewAddMyPointShortcut = rootView.findViewById(id);
      if (viewAddMyPointShortcut == null) {
        break missingId;
      }

      id = R.id.view_add_my_product_shortcut;
      RelativeLayout viewAddMyProductShortcut = rootView.findViewById(id);
      if (viewAddMyProductShortcut == null) {
        break missingId;
      }

      id = R.id.view_app_information;
      RelativeLayout viewAppInformation = rootView.findViewById(id);
      if (viewAppInformation == null) {
        break missingId;
      }

      id = R.id.view_auto_wash_link;
      RelativeLayout viewAutoWashLink = rootView.findViewById(id);
      if (viewAutoWashLink == null) {
        break missingId;
      }

      id = R.id.view_bookkeeping;
      RelativeLayout viewBookkeeping = rootView.findViewById(id);
      if (viewBookkeeping == null) {
        break missingId;
      }

      id = R.id.view_carrier;
      RelativeLayout viewCarrier = rootView.findViewById(id);
      if (viewCarrier == null) {
        break missingId;
      }

      id = R.id.view_coffee_delivery_link;
      RelativeLayout viewCoffeeDeliveryLink = rootView.findViewById(id);
      if (viewCoffeeDeliveryLink == null) {
        break missingId;
      }

      id = R.id.view_contact_us;
      RelativeLayout viewContactUs = rootView.findViewById(id);
      if (viewContactUs == null) {
        break missingId;
      }

      id = R.id.view_custom_service;
      RelativeLayout viewCustomService = rootView.findViewById(id);
      if (viewCustomService == null) {
        break missingId;
      }

      id = R.id.view_elec_tkt_binding;
      RelativeLayout viewElecTktBinding = rootView.findViewById(id);
      if (viewElecTktBinding == null) {
        break missingId;
      }

      id = R.id.view_facebook_link;
      RelativeLayout viewFacebookLink = rootView.findViewById(id);
      if (viewFacebookLink == null) {
        break missingId;
      }

      id = R.id.view_fami_pay_setting;
      RelativeLayout viewFamiPaySetting = rootView.findViewById(id);
      if (viewFamiPaySetting == null) {
        break missingId;
      }

      id = R.id.view_fami_ticket;
      RelativeLayout viewFamiTicket = rootView.findViewById(id);
      if (viewFamiTicket == null) {
        break missingId;
      }

      id = R.id.view_familyGo_link;
      RelativeLayout viewFamilyGoLink = rootView.findViewById(id);
      if (viewFamilyGoLink == null) {
        break missingId;
      }

      id = R.id.view_good_seller_plus;
      RelativeLayout viewGoodSellerPlus = rootView.findViewById(id);
      if (viewGoodSellerPlus == null) {
        break missingId;
      }

      id = R.id.view_haofresh;
      RelativeLayout viewHaofresh = rootView.findViewById(id);
      if (viewHaofresh == null) {
        break missingId;
      }

      id = R.id.view_ig_link;
      RelativeLayout viewIgLink = rootView.findViewById(id);
      if (viewIgLink == null) {
        break missingId;
      }

      id = R.id.view_invoice_transaction_detail;
      RelativeLayout viewInvoiceTransactionDetail = rootView.findViewById(id);
      if (viewInvoiceTransactionDetail == null) {
        break missingId;
      }

      id = R.id.view_line_link;
      RelativeLayout viewLineLink = rootView.findViewById(id);
      if (viewLineLink == null) {
        break missingId;
      }

      id = R.id.view_login;
      LinearLayout viewLogin = rootView.findViewById(id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.view_member_bookkeeping;
      // Included cells are found as plain View, because only their root is needed here. The cell's
      // own binding then checks and types its children.
      View viewMemberBookkeeping = rootView.findViewById(id);
      if (viewMemberBookkeeping == null) {
        break missingId;
      }
      // Runs only after the null check above, so CellMemberDataBinding.bind always receives a
      // non-null root. Anything that binding throws for missing inner views passes straight
      // through this method.
      CellMemberDataBinding binding_viewMemberBookkeeping = CellMemberDataBinding.bind(viewMemberBookkeeping);

      id = R.id.view_member_collect_seal;
      View viewMemberCollectSeal = rootView.findViewById(id);
      if (viewMemberCollectSeal == null) {
        break missingId;
      }
      // Same pattern as the cell above, using the included view for R.id.view_member_collect_seal.
      CellMemberDataBinding binding_viewMemberCollectSeal = CellMemberDataBinding.bind(viewMemberCollectSeal);

      id = R.id.view_member_coupon;
      View viewMemberCoupon = rootView.findViewById(id);
      if (viewMemberCoupon == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewMemberCoupon = CellMemberDataBinding.bind(viewMemberCoupon);

      id = R.id.view_member_data;
      RelativeLayout viewMemberData = rootView.findViewById(id);
      if (viewMemberData == null) {
        break missingId;
      }

      id = R.id.view_member_data_edit;
      RelativeLayout viewMemberDataEdit = rootView.findViewById(id);
      if (viewMemberDataEdit == null) {
        break missingId;
      }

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

      id = R.id.view_member_friendly_map;
      View viewMemberFriendlyMap = rootView.findViewById(id);
      if (viewMemberFriendlyMap == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewMemberFriendlyMap = CellMemberDataBinding.bind(viewMemberFriendlyMap);

      id = R.id.view_member_package;
      View viewMemberPackage = rootView.findViewById(id);
      if (viewMemberPackage == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewMemberPackage = CellMemberDataBinding.bind(viewMemberPackage);

      id = R.id.view_member_points;
      View viewMemberPoints = rootView.findViewById(id);
      if (viewMemberPoints == null) {
        break missingId;
      }
      // R.id.view_member_points is wrapped as a cell binding. R.id.view_member_points_area just
      // below is kept as a raw ConstraintLayout, so the two are separate views reached in
      // different ways.
      CellMemberDataBinding binding_viewMemberPoints = CellMemberDataBinding.bind(viewMemberPoints);

      id = R.id.view_member_points_area;
      ConstraintLayout viewMemberPointsArea = rootView.findViewById(id);
      if (viewMemberPointsArea == null) {
        break missingId;
      }

      id = R.id.view_member_products;
      View viewMemberProducts = rootView.findViewById(id);
      if (viewMemberProducts == null) {
        break missingId;
      }
      CellMemberDataBinding binding_viewMemberProducts = CellMemberDataBinding.bind(viewMemberProducts);

      id = R.id.view_member_wallet;
      View viewMemberWallet = rootView.findViewById(id);
      if (viewMemberWallet == null) {
        break missingId;
      }
      // This is the last of the seven included cells bound in this method. The remaining lookups
      // are plain layout views.
      CellMemberDataBinding binding_viewMemberWallet = CellMemberDataBinding.bind(viewMemberWallet);

      id = R.id.view_myFamiPort_link;
      RelativeLayout viewMyFamiPortLink = rootView.findViewById(id);
      if (viewMyFamiPortLink == null) {
        break missingId;
      }

      id = R.id.view_online_pay;
      RelativeLayout viewOnlinePay = rootView.findViewById(id);
      if (viewOnlinePay == null) {
        break missingId;
      }

      id = R.id.view_other;
      RelativeLayout viewOther = rootView.findViewById(id);
      if (viewOther == null) {
        break missingId;
      }

      id = R.id.view_pay;
      RelativeLayout viewPay = rootView.findViewById(id);
      if (viewPay == null) {
        break missingId;
      }

      id = R.id.view_phone_barcode_settings;
      RelativeLayout viewPhoneBarcodeSettings = rootView.findViewById(id);
      if (viewPhoneBarcodeSettings == null) {
        break missingId;
      }

      id = R.id.view_point_card;
      RelativeLayout viewPointCard = rootView.findViewById(id);
      if (viewPointCard == null) {
        break missingId;
      }

      id = R.id.view_push_setting;
      RelativeLayout viewPushSetting = rootView.findViewById(id);
      if (viewPushSetting == null) {
        break missingId;
      }

      id = R.id.view_quick_link;
      RelativeLayout viewQuickLink = rootView.findViewById(id);
      if (viewQuickLink == null) {
        break missingId;
      }

      id = R.id.view_rectangle_shadow;
      ConstraintLayout viewRectangleShadow = rootView.findViewById(id);
      if (viewRectangleShadow == null) {
        break missingId;
      }

      id = R.id.view_screenshot_setting;
      RelativeLayout viewScreenshotSetting = rootView.findViewById(id);
      if (viewScreenshotSetting == null) {
        break missingId;
      }

      id = R.id.view_screenshot_switch;
      RelativeLayout viewScreenshotSwitch = rootView.findViewById(id);
      if (viewScreenshotSwitch == null) {
        break missingId;
      }

      id = R.id.view_shortcut;
      RelativeLayout viewShortcut = rootView.findViewById(id);
      if (viewShortcut == null) {
        break missingId;
      }

      id = R.id.view_store_search_link;
      RelativeLayout viewStoreSearchLink = rootView.findViewById(id);
      if (viewStoreSearchLink == null) {
        break missingId;
      }

      id = R.id.view_store_to_store;
      RelativeLayout viewStoreToStore = rootView.findViewById(id);
      if (viewStoreToStore == null) {
        break missingId;
      }

      id = R.id.view_store_wallet;
      RelativeLayout viewStoreWallet = rootView.findViewById(id);
      if (viewStoreWallet == null) {
        break missingId;
      }

      id = R.id.view_teach_page;
      RelativeLayout viewTeachPage = rootView.findViewById(id);
      if (viewTeachPage == null) {
        break missingId;
      }

      id = R.id.view_transaction_detail;
      RelativeLayout viewTransactionDetail = rootView.findViewById(id);
      if (viewTransactionDetail == null) {
        break missingId;
      }

      id = R.id.view_wallet_transfer;
      RelativeLayout viewWalletTransfer = rootView.findViewById(id);
      if (viewWalletTransfer == null) {
        // Breaking here is the last possible failure point. Passing this check means every
        // required id was found.
        break missingId;
      }

      // The cast to ScrollView happens only after every lookup has succeeded. A root of another
      // class therefore passes all the id checks and then fails here with a ClassCastException,
      // not the NullPointerException below.
      return new ActivityMemberBinding((ScrollView) rootView, imagePoint, imagePointLoading,
          imagePriceLoading, screenshotSwitch, textPoint, textPrice, textView2, textView4, tvLogin,
          viewAddFamipayShortcut, viewAddMyPointShortcut, viewAddMyProductShortcut,
          viewAppInformation, viewAutoWashLink, viewBookkeeping, viewCarrier, viewCoffeeDeliveryLink,
          viewContactUs, viewCustomService, viewElecTktBinding, viewFacebookLink, viewFamiPaySetting,
          viewFamiTicket, viewFamilyGoLink, viewGoodSellerPlus, viewHaofresh, viewIgLink,
          viewInvoiceTransactionDetail, viewLineLink, viewLogin, binding_viewMemberBookkeeping,
          binding_viewMemberCollectSeal, binding_viewMemberCoupon, viewMemberData,
          viewMemberDataEdit, viewMemberDataLevel1, viewMemberDataLevel2, binding_viewMemberFriendlyMap,
          binding_viewMemberPackage, binding_viewMemberPoints, viewMemberPointsArea,
          binding_viewMemberProducts, binding_viewMemberWallet, viewMyFamiPortLink, viewOnlinePay,
          viewOther, viewPay, viewPhoneBarcodeSettings, viewPointCard, viewPushSetting,
          viewQuickLink, viewRectangleShadow, viewScreenshotSetting, viewScreenshotSwitch,
          viewShortcut, viewStoreSearchLink, viewStoreToStore, viewStoreWallet, viewTeachPage,
          viewTransactionDetail, viewWalletTransfer);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // a missing R.id.view_pay produces a message ending in :id/view_pay. Both getResourceName and
    // this lookup run only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the method's @NonNull result always holds and callers
    // never see a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
