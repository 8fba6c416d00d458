/*
 * Wraps a view tree inflated from R.layout.layout_pay_barcode, with a ConstraintLayout root, and
 * exposes forty of its descendant views as final fields: text views, edit fields, images, a
 * checkbox, nested ConstraintLayouts, Guidelines and Groups. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds every child by id in a fixed order, throws on the
 * first one that is absent, and only then builds the binding through the private constructor. As a
 * result, every field of a returned binding is non-null.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

/** A view binding for {@code R.layout.layout_pay_barcode}. */
public final class LayoutPayBarcodeBinding implements ViewBinding {

  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view under check_edit_mode_member_point may be a TextView or any
   * subclass, but only TextView members are reachable through this field without a cast;
   * checkMemberPoint, by contrast, is typed CheckBox.
   */
  public final @NonNull TextView checkEditModeMemberPoint;

  public final @NonNull CheckBox checkMemberPoint;

  /**
   * Nested ConstraintLayout bound from R.id.constraintLayout2; that id is already camelCase, so
   * the field name matches it unchanged.
   */
  public final @NonNull ConstraintLayout constraintLayout2;

  /**
   * Bound from edit_edit_mode_TextNumber, whose mixed case carries into the field name; ids are
   * case-sensitive, so changing either spelling in the layout changes which R.id constant bind
   * must use.
   */
  public final @NonNull EditText editEditModeTextNumber;

  /**
   * editGuideline8 and editGuideline9 are separate views from guideline8 and guideline9, bound
   * from edit_guideline8 and edit_guideline9; field names follow the ids with underscores dropped
   * and the following letter capitalised.
   */
  public final @NonNull Guideline editGuideline8;

  public final @NonNull Guideline editGuideline9;

  public final @NonNull EditText editTextNumber;

  /**
   * Guideline is a ConstraintLayout positioning helper that other views constrain against; holding
   * a reference lets code move it at runtime, for example with setGuidePercent.
   */
  public final @NonNull Guideline guideline4;

  public final @NonNull Guideline guideline5;

  public final @NonNull Guideline guideline8;

  public final @NonNull Guideline guideline9;

  public final @NonNull ImageView imgNonDeductible;

  public final @NonNull ImageView imgStoreWallBtn;

  public final @NonNull ImageView imgStoreWallet;

  public final @NonNull ImageView ivPayBarcode;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility on this field shows or hides those views together instead of one by one.
   */
  public final @NonNull Group memberPointGroup;

  public final @NonNull TextView tvChangeCard;

  public final @NonNull TextView tvEditModeMemberPointErrorMessage;

  public final @NonNull TextView tvEditModeMemberPointInfo;

  public final @NonNull TextView tvEditModeMemberPointUnit;

  public final @NonNull TextView tvMemberPointErrorMessage;

  public final @NonNull TextView tvMemberPointInfo;

  public final @NonNull TextView tvMemberPointUnit;

  public final @NonNull TextView tvNotSupport;

  public final @NonNull TextView tvPayBarcode;

  public final @NonNull TextView tvPayBarcodeTime;

  public final @NonNull TextView tvPayTypeCardBank;

  public final @NonNull TextView tvPayTypeCardNum;

  public final @NonNull TextView tvStoreWalletMessageOne;

  public final @NonNull TextView tvStoreWalletMessageTwo;

  public final @NonNull TextView tvWalletGiftAmount;

  public final @NonNull TextView tvWalletInfo1;

  public final @NonNull TextView tvWalletInfo2;

  public final @NonNull TextView tvWalletNonGiftAmount;

  /**
   * viewEditModeArea, viewErrorArea, viewPayBarcode, viewPayType and viewWallInfo are nested
   * ConstraintLayout containers; each must really be a ConstraintLayout in the layout, or its
   * typed assignment in bind fails.
   */
  public final @NonNull ConstraintLayout viewEditModeArea;

  public final @NonNull ConstraintLayout viewErrorArea;

  public final @NonNull ConstraintLayout viewPayBarcode;

  public final @NonNull ConstraintLayout viewPayType;

  public final @NonNull ConstraintLayout viewWallInfo;

  /**
   * Second Group after memberPointGroup; it is the last lookup in bind, so it is reached only when
   * all 39 earlier views were found.
   */
  public final @NonNull Group walletInfoGroup;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup returned a
   * non-null view.
   */
  private LayoutPayBarcodeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView checkEditModeMemberPoint,
      @NonNull CheckBox checkMemberPoint,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText editEditModeTextNumber,
      @NonNull Guideline editGuideline8,
      @NonNull Guideline editGuideline9,
      @NonNull EditText editTextNumber,
      @NonNull Guideline guideline4,
      @NonNull Guideline guideline5,
      @NonNull Guideline guideline8,
      @NonNull Guideline guideline9,
      @NonNull ImageView imgNonDeductible,
      @NonNull ImageView imgStoreWallBtn,
      @NonNull ImageView imgStoreWallet,
      @NonNull ImageView ivPayBarcode,
      @NonNull Group memberPointGroup,
      @NonNull TextView tvChangeCard,
      @NonNull TextView tvEditModeMemberPointErrorMessage,
      @NonNull TextView tvEditModeMemberPointInfo,
      @NonNull TextView tvEditModeMemberPointUnit,
      @NonNull TextView tvMemberPointErrorMessage,
      @NonNull TextView tvMemberPointInfo,
      @NonNull TextView tvMemberPointUnit,
      @NonNull TextView tvNotSupport,
      @NonNull TextView tvPayBarcode,
      @NonNull TextView tvPayBarcodeTime,
      @NonNull TextView tvPayTypeCardBank,
      @NonNull TextView tvPayTypeCardNum,
      @NonNull TextView tvStoreWalletMessageOne,
      @NonNull TextView tvStoreWalletMessageTwo,
      @NonNull TextView tvWalletGiftAmount,
      @NonNull TextView tvWalletInfo1,
      @NonNull TextView tvWalletInfo2,
      @NonNull TextView tvWalletNonGiftAmount,
      @NonNull ConstraintLayout viewEditModeArea,
      @NonNull ConstraintLayout viewErrorArea,
      @NonNull ConstraintLayout viewPayBarcode,
      @NonNull ConstraintLayout viewPayType,
      @NonNull ConstraintLayout viewWallInfo,
      @NonNull Group walletInfoGroup) {
    this.rootView = rootView;
    this.checkEditModeMemberPoint = checkEditModeMemberPoint;
    this.checkMemberPoint = checkMemberPoint;
    this.constraintLayout2 = constraintLayout2;
    this.editEditModeTextNumber = editEditModeTextNumber;
    this.editGuideline8 = editGuideline8;
    this.editGuideline9 = editGuideline9;
    this.editTextNumber = editTextNumber;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imgNonDeductible = imgNonDeductible;
    this.imgStoreWallBtn = imgStoreWallBtn;
    this.imgStoreWallet = imgStoreWallet;
    this.ivPayBarcode = ivPayBarcode;
    this.memberPointGroup = memberPointGroup;
    this.tvChangeCard = tvChangeCard;
    this.tvEditModeMemberPointErrorMessage = tvEditModeMemberPointErrorMessage;
    this.tvEditModeMemberPointInfo = tvEditModeMemberPointInfo;
    this.tvEditModeMemberPointUnit = tvEditModeMemberPointUnit;
    this.tvMemberPointErrorMessage = tvMemberPointErrorMessage;
    this.tvMemberPointInfo = tvMemberPointInfo;
    this.tvMemberPointUnit = tvMemberPointUnit;
    this.tvNotSupport = tvNotSupport;
    this.tvPayBarcode = tvPayBarcode;
    this.tvPayBarcodeTime = tvPayBarcodeTime;
    this.tvPayTypeCardBank = tvPayTypeCardBank;
    this.tvPayTypeCardNum = tvPayTypeCardNum;
    this.tvStoreWalletMessageOne = tvStoreWalletMessageOne;
    this.tvStoreWalletMessageTwo = tvStoreWalletMessageTwo;
    this.tvWalletGiftAmount = tvWalletGiftAmount;
    this.tvWalletInfo1 = tvWalletInfo1;
    this.tvWalletInfo2 = tvWalletInfo2;
    this.tvWalletNonGiftAmount = tvWalletNonGiftAmount;
    this.viewEditModeArea = viewEditModeArea;
    this.viewErrorArea = viewErrorArea;
    this.viewPayBarcode = viewPayBarcode;
    this.viewPayType = viewPayType;
    this.viewWallInfo = viewWallInfo;
    this.walletInfoGroup = walletInfoGroup;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the root's
   * real type without casting.
   */
  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull LayoutPayBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static @NonNull LayoutPayBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not the parent; a
    // non-null parent still supplies layout params. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.layout_pay_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one produced by inflate, such as a
   * root inflated elsewhere from this layout.
   */
  public static @NonNull LayoutPayBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block, and control reaches the return only
    // if all forty lookups succeed. id is assigned before each findViewById, so after a break it
    // holds the id of the first missing view in this order.
    missingId: {
      id = R.id.check_edit_mode_member_point;
      // findViewById is generic, so its result is cast to the variable's type on assignment; a
      // view under this id that is not a TextView throws ClassCastException instead of reaching
      // the null check.
      TextView checkEditModeMemberPoint = rootView.findViewById(id);
      if (checkEditModeMemberPoint == null) {
        break missingId;
      }

      id = R.id.check_member_point;
      CheckBox checkMemberPoint = rootView.findViewById(id);
      if (checkMemberPoint == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.edit_edit_mode_TextNumber;
      EditText editEditModeTextNumber = rootView.findViewById(id);
      if (editEditModeTextNumber == null) {
        break missingId;
      }

      id = R.id.edit_guideline8;
      // Lookups run in the same order as the fields, and that order decides which id is reported
      // when several are missing. For example, if guideline4 and tv_not_support are both absent,
      // only guideline4 is named, because it is searched first; the second gap shows up only once
      // the first is resolved.
      Guideline editGuideline8 = rootView.findViewById(id);
      if (editGuideline8 == null) {
        break missingId;
      }

      id = R.id.edit_guideline9;
      Guideline editGuideline9 = rootView.findViewById(id);
      if (editGuideline9 == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = rootView.findViewById(id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.img_non_deductible;
      ImageView imgNonDeductible = rootView.findViewById(id);
      if (imgNonDeductible == null) {
        break missingId;
      }

      id = R.id.img_store_wall_btn;
      ImageView imgStoreWallBtn = rootView.findViewById(id);
      if (imgStoreWallBtn == null) {
        break missingId;
      }

      id = R.id.img_store_wallet;
      ImageView imgStoreWallet = rootView.findViewById(id);
      if (imgStoreWallet == null) {
        break missingId;
      }

      id = R.id.iv_pay_barcode;
      ImageView ivPayBarcode = rootView.findViewById(id);
      if (ivPayBarcode == null) {
        break missingId;
      }

      id = R.id.member_point_group;
      // Group extends ConstraintHelper, which is a View, so it is found by id like any widget.
      Group memberPointGroup = rootView.findViewById(id);
      if (memberPointGroup == null) {
        break missingId;
      }

      id = R.id.tv_change_card;
      TextView tvChangeCard = rootView.findViewById(id);
      if (tvChangeCard == null) {
        break missingId;
      }

      id = R.id.tv_edit_mode_member_point_error_message;
      TextView tvEditModeMemberPointErrorMessage = rootView.findViewById(id);
      if (tvEditModeMemberPointErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_edit_mode_member_point_info;
      TextView tvEditModeMemberPointInfo = rootView.findViewById(id);
      if (tvEditModeMemberPointInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_mode_member_point_unit;
      TextView tvEditModeMemberPointUnit = rootView.findViewById(id);
      if (tvEditModeMemberPointUnit == null) {
        break missingId;
      }

      id = R.id.tv_member_point_error_message;
      TextView tvMemberPointErrorMessage = rootView.findViewById(id);
      if (tvMemberPointErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_member_point_info;
      TextView tvMemberPointInfo = rootView.findViewById(id);
      if (tvMemberPointInfo == null) {
        break missingId;
      }

      id = R.id.tv_member_point_unit;
      TextView tvMemberPointUnit = rootView.findViewById(id);
      if (tvMemberPointUnit == null) {
        break missingId;
      }

      id = R.id.tv_not_support;
      TextView tvNotSupport = rootView.findViewById(id);
      if (tvNotSupport == null) {
        break missingId;
      }

      id = R.id.tv_pay_barcode;
      TextView tvPayBarcode = rootView.findViewById(id);
      if (tvPayBarcode == null) {
        break missingId;
      }

      id = R.id.tv_pay_barcode_time;
      TextView tvPayBarcodeTime = rootView.findViewById(id);
      if (tvPayBarcodeTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_card_bank;
      TextView tvPayTypeCardBank = rootView.findViewById(id);
      if (tvPayTypeCardBank == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_card_num;
      TextView tvPayTypeCardNum = rootView.findViewById(id);
      if (tvPayTypeCardNum == null) {
        break missingId;
      }

      id = R.id.tv_store_wallet_message_one;
      TextView tvStoreWalletMessageOne = rootView.findViewById(id);
      if (tvStoreWalletMessageOne == null) {
        break missingId;
      }

      id = R.id.tv_store_wallet_message_two;
      TextView tvStoreWalletMessageTwo = rootView.findViewById(id);
      if (tvStoreWalletMessageTwo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_gift_amount;
      TextView tvWalletGiftAmount = rootView.findViewById(id);
      if (tvWalletGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_info1;
      TextView tvWalletInfo1 = rootView.findViewById(id);
      if (tvWalletInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_info2;
      TextView tvWalletInfo2 = rootView.findViewById(id);
      if (tvWalletInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_non_gift_amount;
      TextView tvWalletNonGiftAmount = rootView.findViewById(id);
      if (tvWalletNonGiftAmount == null) {
        break missingId;
      }

      id = R.id.view_edit_mode_area;
      ConstraintLayout viewEditModeArea = rootView.findViewById(id);
      if (viewEditModeArea == null) {
        break missingId;
      }

      id = R.id.view_error_area;
      ConstraintLayout viewErrorArea = rootView.findViewById(id);
      if (viewErrorArea == null) {
        break missingId;
      }

      id = R.id.view_pay_barcode;
      ConstraintLayout viewPayBarcode = rootView.findViewById(id);
      if (viewPayBarcode == null) {
        break missingId;
      }

      id = R.id.view_pay_type;
      ConstraintLayout viewPayType = rootView.findViewById(id);
      if (viewPayType == null) {
        break missingId;
      }

      id = R.id.view_wall_info;
      ConstraintLayout viewWallInfo = rootView.findViewById(id);
      if (viewWallInfo == null) {
        break missingId;
      }

      id = R.id.wallet_info_group;
      Group walletInfoGroup = rootView.findViewById(id);
      if (walletInfoGroup == null) {
        break missingId;
      }

      // Reached only after all forty lookups succeed. The cast of rootView to ConstraintLayout
      // comes after them, so a wrong root type surfaces as ClassCastException only once every
      // child has been found.
      return new LayoutPayBarcodeBinding((ConstraintLayout) rootView, checkEditModeMemberPoint,
          checkMemberPoint, constraintLayout2, editEditModeTextNumber, editGuideline8,
          editGuideline9, editTextNumber, guideline4, guideline5, guideline8, guideline9,
          imgNonDeductible, imgStoreWallBtn, imgStoreWallet, ivPayBarcode, memberPointGroup,
          tvChangeCard, tvEditModeMemberPointErrorMessage, tvEditModeMemberPointInfo,
          tvEditModeMemberPointUnit, tvMemberPointErrorMessage, tvMemberPointInfo,
          tvMemberPointUnit, tvNotSupport, tvPayBarcode, tvPayBarcodeTime, tvPayTypeCardBank,
          tvPayTypeCardNum, tvStoreWalletMessageOne, tvStoreWalletMessageTwo, tvWalletGiftAmount,
          tvWalletInfo1, tvWalletInfo2, tvWalletNonGiftAmount, viewEditModeArea, viewErrorArea,
          viewPayBarcode, viewPayType, viewWallInfo, walletInfoGroup);
    }
    // Resolves the integer id to its resource name, package:id/entry, so the message names the
    // view; when tv_pay_barcode was missing, for example, it ends in id/tv_pay_barcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
