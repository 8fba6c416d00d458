package tw.com.belveren.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import tw.com.belveren.core.databinding.BelverenSdkFragmentScanPaymentQrCodeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentSelectProductTypeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentServiceTermsBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentSetSecurityNumPwdBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentSetSecurityPatternBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentSmsVerifyBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailCancelBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailPaymentBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailReceiveBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailRefundBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailTopUpBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransactionDetailWithdrawalBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransparentPageBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentUnderageFailBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentUnderageWaitBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentUpgradeCompleteBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentUploadLegalRepDocumentBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentUploadUniformDocumentBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifyIdNoBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifyIdentitySecurityNumPwdBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifySecurityNumPwdBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentVerifySecurityPatternBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentWalletBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentWebviewBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentYoutubeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkLayoutAdBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkListItemApproveMinorBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkListItemIosBottomSheetBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkListItemTransactionDetailRefundBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkListItemTransactionHistoryBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkListPaymentConfirmButtonsBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkPaymentSettingAccountlinkItemBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkPaymentSettingCreditCardItemBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkRefundActivityBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkStoredQrCodeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkUiCustomToastBindingImpl;
import tw.com.belveren.core.databinding.TransactionRecordDetailInfoItemBindingImpl;

/**
 * Resolves this module's layouts to their binding classes in two steps. A layout id is first
 * mapped to a small internal id, then a switch picks the binding. The view's tag must confirm the
 * layout before a binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to the internal id that selects a block method and a case. The initial
   * capacity of 239 equals the highest internal id, 239. It is a sizing hint only; the array still
   * grows if more keys are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(239);

  /**
   * Builds the binding for internal ids 201 to 239, the fifth block of 50. The view and component
   * go straight to the chosen binding's constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case values must stay inside 201 to 250 to agree with the block arithmetic in getDataBinder.
    // An id placed in the wrong block method is never reached.
    switch(internalId) {
      case 201: {
        // The tag must match this exact string, suffix included. Any other tag for the same id,
        // including a non-string one, ends in the exception below rather than a binding for the
        // wrong layout.
        if ("layout/belveren_sdk_fragment_scan_payment_qr_code_0".equals(tag)) {
          return new BelverenSdkFragmentScanPaymentQrCodeBindingImpl(component, view);
        }
        // The message carries the received tag so a mismatched view can be identified. Reaching
        // here means the id was known but the view was not inflated from this layout.
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_scan_payment_qr_code is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/belveren_sdk_fragment_select_product_type_0".equals(tag)) {
          return new BelverenSdkFragmentSelectProductTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_select_product_type is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/belveren_sdk_fragment_service_terms_0".equals(tag)) {
          return new BelverenSdkFragmentServiceTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_service_terms is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/belveren_sdk_fragment_set_security_num_pwd_0".equals(tag)) {
          return new BelverenSdkFragmentSetSecurityNumPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_set_security_num_pwd is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/belveren_sdk_fragment_set_security_pattern_0".equals(tag)) {
          return new BelverenSdkFragmentSetSecurityPatternBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_set_security_pattern is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/belveren_sdk_fragment_sms_verify_0".equals(tag)) {
          return new BelverenSdkFragmentSmsVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_sms_verify is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/belveren_sdk_fragment_transaction_detail_cancel_0".equals(tag)) {
          return new BelverenSdkFragmentTransactionDetailCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_transaction_detail_cancel is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/belveren_sdk_fragment_transaction_detail_payment_0".equals(tag)) {
          return new BelverenSdkFragmentTransactionDetailPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_transaction_detail_payment is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/belveren_sdk_fragment_transaction_detail_receive_0".equals(tag)) {
          return new BelverenSdkFragmentTransactionDetailReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_transaction_detail_receive is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/belveren_sdk_fragment_transaction_detail_refund_0".equals(tag)) {
          return new BelverenSdkFragmentTransactionDetailRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_transaction_detail_refund is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/belveren_sdk_fragment_transaction_detail_top_up_0".equals(tag)) {
          return new BelverenSdkFragmentTransactionDetailTopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_transaction_detail_top_up is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/belveren_sdk_fragment_transaction_detail_withdrawal_0".equals(tag)) {
          return new BelverenSdkFragmentTransactionDetailWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_transaction_detail_withdrawal is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/belveren_sdk_fragment_transparent_page_0".equals(tag)) {
          return new BelverenSdkFragmentTransparentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_transparent_page is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/belveren_sdk_fragment_underage_fail_0".equals(tag)) {
          return new BelverenSdkFragmentUnderageFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_underage_fail is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/belveren_sdk_fragment_underage_wait_0".equals(tag)) {
          return new BelverenSdkFragmentUnderageWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_underage_wait is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/belveren_sdk_fragment_upgrade_complete_0".equals(tag)) {
          return new BelverenSdkFragmentUpgradeCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_upgrade_complete is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/belveren_sdk_fragment_upload_legal_rep_document_0".equals(tag)) {
          return new BelverenSdkFragmentUploadLegalRepDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_upload_legal_rep_document is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/belveren_sdk_fragment_upload_uniform_document_0".equals(tag)) {
          return new BelverenSdkFragmentUploadUniformDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_upload_uniform_document is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/belveren_sdk_fragment_verify_id_no_0".equals(tag)) {
          return new BelverenSdkFragmentVerifyIdNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_verify_id_no is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd_0".equals(tag)) {
          return new BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/belveren_sdk_fragment_verify_identity_security_num_pwd_0".equals(tag)) {
          return new BelverenSdkFragmentVerifyIdentitySecurityNumPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_verify_identity_security_num_pwd is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/belveren_sdk_fragment_verify_security_num_pwd_0".equals(tag)) {
          return new BelverenSdkFragmentVerifySecurityNumPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_verify_security_num_pwd is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd_0".equals(tag)) {
          return new BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/belveren_sdk_fragment_verify_security_pattern_0".equals(tag)) {
          return new BelverenSdkFragmentVerifySecurityPatternBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_verify_security_pattern is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/belveren_sdk_fragment_wallet_0".equals(tag)) {
          return new BelverenSdkFragmentWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_wallet is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/belveren_sdk_fragment_webview_0".equals(tag)) {
          return new BelverenSdkFragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_webview is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/belveren_sdk_fragment_youtube_0".equals(tag)) {
          return new BelverenSdkFragmentYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_youtube is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/belveren_sdk_layout_ad_0".equals(tag)) {
          return new BelverenSdkLayoutAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_layout_ad is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/belveren_sdk_list_item_approve_minor_0".equals(tag)) {
          return new BelverenSdkListItemApproveMinorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_list_item_approve_minor is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/belveren_sdk_list_item_ios_bottom_sheet_0".equals(tag)) {
          return new BelverenSdkListItemIosBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_list_item_ios_bottom_sheet is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/belveren_sdk_list_item_transaction_detail_refund_0".equals(tag)) {
          return new BelverenSdkListItemTransactionDetailRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_list_item_transaction_detail_refund is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/belveren_sdk_list_item_transaction_history_0".equals(tag)) {
          return new BelverenSdkListItemTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_list_item_transaction_history is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/belveren_sdk_list_payment_confirm_buttons_0".equals(tag)) {
          return new BelverenSdkListPaymentConfirmButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_list_payment_confirm_buttons is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/belveren_sdk_payment_setting_accountlink_item_0".equals(tag)) {
          return new BelverenSdkPaymentSettingAccountlinkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_payment_setting_accountlink_item is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/belveren_sdk_payment_setting_credit_card_item_0".equals(tag)) {
          return new BelverenSdkPaymentSettingCreditCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_payment_setting_credit_card_item is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/belveren_sdk_refund_activity_0".equals(tag)) {
          return new BelverenSdkRefundActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_refund_activity is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/belveren_sdk_stored_qr_code_0".equals(tag)) {
          return new BelverenSdkStoredQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_stored_qr_code is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/belveren_sdk_ui_custom_toast_0".equals(tag)) {
          return new BelverenSdkUiCustomToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_ui_custom_toast is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/transaction_record_detail_info_item_0".equals(tag)) {
          return new TransactionRecordDetailInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_record_detail_info_item is invalid. Received: " + tag);
      }
    }
    // Ids 240 to 250 fall in this block but have no case, so they come back as null rather than
    // throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Internal ids therefore start at 1,
    // and 0 always means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id not in the table skips the tag check entirely and yields null. Callers must
    // treat null as "not mine", not as an error.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each case compares the same object against its
      // expected string.
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout. This throws instead of returning null,
      // so it is not mistaken for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 internal ids.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 land here, since (1 - 1) / 50 and (50 - 1) / 50 are both 0. Subtracting 1
        // keeps 50 in block 0 rather than block 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250 land here. For example, 239 gives (239 - 1) / 50 = 238 / 50 = 4. An id
        // above 250 would give 5, match no case and fall through to null.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids and for ids whose block has no case.
    return null;
  }

  /**
   * Overload for a layout bound from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below is never read out of
    // range.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same "0 means unknown" rule as the single-view overload. Negative values are treated as
    // unknown too.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. A missing tag still throws here even though this
    // method returns null on every other path.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // After the checks above pass, the result is still null. Callers get no binding from this
    // overload for any layout handled here.
    return null;
  }

  /**
   * Maps a layout tag string back to its layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, matching the "0 means unknown" rule used for
    // internal ids.
    if (tag == null) {
      return 0;
    }
    // A tag absent from the map gives null here. The next line turns that into 0 instead of
    // letting unboxing throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The result is whatever InnerBrLookup.sKeys holds for this id, returned as is with no default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this module relies on. Each call builds a new list and a new mapper
   * instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the base adapters mapper from the data binding library. Layouts that
    // this class does not know can only be resolved there, not here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout-id table read by getLayoutId. Entries are not filled in this class
   * body, so an empty map makes every tag resolve to 0.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity is a sizing hint for the expected number of tags. It does not limit how
     * many entries the map can hold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(241);
  }
}
