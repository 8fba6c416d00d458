package tw.com.belveren.core;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tw.com.belveren.core.databinding.BelverenSdkActivityNotificationInfoBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityNotificationListBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityOnlinePaymentBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentBigQrcodeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentConfirmBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentLimitBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentMethodSelectBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentQrcodeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentResultBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentScanQrcodeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingAccountInfoBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingAddCreditcardBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingEditCreditcardBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingResultBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingSelectBankBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingTermsBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityPersonalInfoBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityReceiveQrcodeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivitySelectDateRangeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivitySelectProductTypeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityServiceTermsBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityServiceTermsListBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivitySpinnerBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityStoredAccountlinkBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityStoredCashBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityStoredInvoiceBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityStoredResultBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityTransactionHistoryBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityUserCompetenceBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityUserUpgradeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityWebviewBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityWithdrawResultBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityYoutubeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterHomePaymentNotBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterHomePaymentNotPaymentBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterHomePaymentPaymentBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterLegalRepBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterNationalityBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterNotificationBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductImageAddBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductImageFileBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductImageUrlBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductSubTypeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductSubTypeItemBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductTypeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAdapterServiceTermsItemBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkCancelStoredQrCodeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkCustomViewAnswerQuestionViewBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentAccountBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentAgreeServiceTermsBindingImpl;

/**
 * Picks a binding class for a view by pairing its layout id with the layout tag the view carries.
 * The part shown covers ids 101 to 150. Each id maps to exactly one tag string and one binding
 * class, and each tag and class appears under only one id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the layout tag for layout ids 101..150 and builds the matching binding.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in either a return or a throw, so no case falls through to the next. If a
    // new case has neither, it will run into the following case and test the tag against the wrong
    // layout's string.
    switch(internalId) {
      // The case number and the tag string must name the same layout. If they are paired wrongly,
      // every view of that layout fails the tag check and throws instead of getting its binding.
      case  101:
        // The string literal is on the left, so a null tag makes equals return false rather than
        // raising NullPointerException. A null or non-matching tag then reaches the throw below.
        // The match is exact and case-sensitive, including the "layout/" prefix and the "_0"
        // suffix. For example, "layout/belveren_sdk_activity_notification_info" without "_0" is
        // rejected.
        if ("layout/belveren_sdk_activity_notification_info_0".equals(tag)) {
          // This is reached only after the tag matches, so the binding built here always matches
          // the layout named in the tag. The view and component are passed through unchanged.
          return new BelverenSdkActivityNotificationInfoBindingImpl(component, view);
        }
        // The message gives the layout name without the "layout/" prefix or "_0" suffix, followed
        // by the tag as received. A null tag therefore reads "Received: null". If a layout is
        // renamed, update its tag string, this message and the binding class together.
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_notification_info is invalid. Received: " + tag);
      case  102:
        if ("layout/belveren_sdk_activity_notification_list_0".equals(tag)) {
          return new BelverenSdkActivityNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_notification_list is invalid. Received: " + tag);
      case  103:
        if ("layout/belveren_sdk_activity_online_payment_0".equals(tag)) {
          return new BelverenSdkActivityOnlinePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_online_payment is invalid. Received: " + tag);
      case  104:
        if ("layout/belveren_sdk_activity_payment_big_qrcode_0".equals(tag)) {
          return new BelverenSdkActivityPaymentBigQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_big_qrcode is invalid. Received: " + tag);
      case  105:
        if ("layout/belveren_sdk_activity_payment_confirm_0".equals(tag)) {
          return new BelverenSdkActivityPaymentConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_confirm is invalid. Received: " + tag);
      case  106:
        if ("layout/belveren_sdk_activity_payment_limit_0".equals(tag)) {
          return new BelverenSdkActivityPaymentLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_limit is invalid. Received: " + tag);
      case  107:
        if ("layout/belveren_sdk_activity_payment_method_select_0".equals(tag)) {
          return new BelverenSdkActivityPaymentMethodSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_method_select is invalid. Received: " + tag);
      case  108:
        // This is the lowest id in this range. Any id below 101 is not matched here and falls
        // through to the null return.
        if ("layout/belveren_sdk_activity_payment_qrcode_0".equals(tag)) {
          return new BelverenSdkActivityPaymentQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_qrcode is invalid. Received: " + tag);
      case  109:
        if ("layout/belveren_sdk_activity_payment_result_0".equals(tag)) {
          return new BelverenSdkActivityPaymentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_result is invalid. Received: " + tag);
      case  110:
        if ("layout/belveren_sdk_activity_payment_scan_qrcode_0".equals(tag)) {
          return new BelverenSdkActivityPaymentScanQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_scan_qrcode is invalid. Received: " + tag);
      case  111:
        if ("layout/belveren_sdk_activity_payment_setting_account_info_0".equals(tag)) {
          return new BelverenSdkActivityPaymentSettingAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_setting_account_info is invalid. Received: " + tag);
      case  112:
        // The names belveren_sdk_activity_service_terms and belveren_sdk_activity_service_terms_list
        // share a prefix. Because the match is exact, a service_terms_list tag is rejected here
        // rather than accepted as a prefix match.
        if ("layout/belveren_sdk_activity_payment_setting_add_creditcard_0".equals(tag)) {
          return new BelverenSdkActivityPaymentSettingAddCreditcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_setting_add_creditcard is invalid. Received: " + tag);
      case  113:
        if ("layout/belveren_sdk_activity_payment_setting_edit_creditcard_0".equals(tag)) {
          return new BelverenSdkActivityPaymentSettingEditCreditcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_setting_edit_creditcard is invalid. Received: " + tag);
      case  114:
        if ("layout/belveren_sdk_activity_payment_setting_result_0".equals(tag)) {
          return new BelverenSdkActivityPaymentSettingResultBindingImpl(component, view);
        }
        // Ids 134, 135 and 136 have closely related names: home_payment_not,
        // home_payment_not_payment and home_payment_payment. Since only an exact match succeeds,
        // "layout/belveren_sdk_adapter_home_payment_not_payment_0" is rejected under 134 and
        // accepted only under 135.
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_setting_result is invalid. Received: " + tag);
      case  115:
        if ("layout/belveren_sdk_activity_payment_setting_select_bank_0".equals(tag)) {
          return new BelverenSdkActivityPaymentSettingSelectBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_setting_select_bank is invalid. Received: " + tag);
      // Ids 140, 141 and 142 have separate tags and separate binding classes, even though their
      // layout names differ only in the last word (add, file, url). Each id accepts only its own
      // tag.
      case  116:
        if ("layout/belveren_sdk_activity_payment_setting_terms_0".equals(tag)) {
          return new BelverenSdkActivityPaymentSettingTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_setting_terms is invalid. Received: " + tag);
      case  117:
        if ("layout/belveren_sdk_activity_personal_info_0".equals(tag)) {
          // Not every layout here starts with the activity, adapter or fragment prefix used by its
          // neighbours. The tag must still match this layout name exactly, with "layout/" in front
          // and "_0" after.
          return new BelverenSdkActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_personal_info is invalid. Received: " + tag);
      // This is the highest id in this range. A layout whose id is above 150 is not matched here
      // and falls through to the null return below.
      case  118:
        if ("layout/belveren_sdk_activity_receive_qrcode_0".equals(tag)) {
          return new BelverenSdkActivityReceiveQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_receive_qrcode is invalid. Received: " + tag);
      case  119:
        if ("layout/belveren_sdk_activity_select_date_range_0".equals(tag)) {
          return new BelverenSdkActivitySelectDateRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_select_date_range is invalid. Received: " + tag);
      case  120:
        if ("layout/belveren_sdk_activity_select_product_type_0".equals(tag)) {
          return new BelverenSdkActivitySelectProductTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_select_product_type is invalid. Received: " + tag);
      case  121:
        if ("layout/belveren_sdk_activity_service_terms_0".equals(tag)) {
          return new BelverenSdkActivityServiceTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_service_terms is invalid. Received: " + tag);
      case  122:
        if ("layout/belveren_sdk_activity_service_terms_list_0".equals(tag)) {
          return new BelverenSdkActivityServiceTermsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_service_terms_list is invalid. Received: " + tag);
      case  123:
        if ("layout/belveren_sdk_activity_spinner_0".equals(tag)) {
          return new BelverenSdkActivitySpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_spinner is invalid. Received: " + tag);
      case  124:
        if ("layout/belveren_sdk_activity_stored_accountlink_0".equals(tag)) {
          return new BelverenSdkActivityStoredAccountlinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_stored_accountlink is invalid. Received: " + tag);
      case  125:
        if ("layout/belveren_sdk_activity_stored_cash_0".equals(tag)) {
          return new BelverenSdkActivityStoredCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_stored_cash is invalid. Received: " + tag);
      case  126:
        if ("layout/belveren_sdk_activity_stored_invoice_0".equals(tag)) {
          return new BelverenSdkActivityStoredInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_stored_invoice is invalid. Received: " + tag);
      case  127:
        if ("layout/belveren_sdk_activity_stored_result_0".equals(tag)) {
          return new BelverenSdkActivityStoredResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_stored_result is invalid. Received: " + tag);
      case  128:
        if ("layout/belveren_sdk_activity_transaction_history_0".equals(tag)) {
          return new BelverenSdkActivityTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_transaction_history is invalid. Received: " + tag);
      case  129:
        if ("layout/belveren_sdk_activity_user_competence_0".equals(tag)) {
          return new BelverenSdkActivityUserCompetenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_user_competence is invalid. Received: " + tag);
      case  130:
        if ("layout/belveren_sdk_activity_user_upgrade_0".equals(tag)) {
          return new BelverenSdkActivityUserUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_user_upgrade is invalid. Received: " + tag);
      case  131:
        if ("layout/belveren_sdk_activity_webview_0".equals(tag)) {
          return new BelverenSdkActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_webview is invalid. Received: " + tag);
      case  132:
        if ("layout/belveren_sdk_activity_withdraw_result_0".equals(tag)) {
          return new BelverenSdkActivityWithdrawResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_withdraw_result is invalid. Received: " + tag);
      case  133:
        if ("layout/belveren_sdk_activity_youtube_0".equals(tag)) {
          return new BelverenSdkActivityYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_youtube is invalid. Received: " + tag);
      case  134:
        if ("layout/belveren_sdk_adapter_home_payment_not_0".equals(tag)) {
          return new BelverenSdkAdapterHomePaymentNotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_home_payment_not is invalid. Received: " + tag);
      case  135:
        if ("layout/belveren_sdk_adapter_home_payment_not_payment_0".equals(tag)) {
          return new BelverenSdkAdapterHomePaymentNotPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_home_payment_not_payment is invalid. Received: " + tag);
      case  136:
        if ("layout/belveren_sdk_adapter_home_payment_payment_0".equals(tag)) {
          return new BelverenSdkAdapterHomePaymentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_home_payment_payment is invalid. Received: " + tag);
      case  137:
        if ("layout/belveren_sdk_adapter_legal_rep_0".equals(tag)) {
          return new BelverenSdkAdapterLegalRepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_legal_rep is invalid. Received: " + tag);
      case  138:
        if ("layout/belveren_sdk_adapter_nationality_0".equals(tag)) {
          return new BelverenSdkAdapterNationalityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_nationality is invalid. Received: " + tag);
      case  139:
        if ("layout/belveren_sdk_adapter_notification_0".equals(tag)) {
          return new BelverenSdkAdapterNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_notification is invalid. Received: " + tag);
      case  140:
        if ("layout/belveren_sdk_adapter_product_image_add_0".equals(tag)) {
          return new BelverenSdkAdapterProductImageAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_product_image_add is invalid. Received: " + tag);
      case  141:
        if ("layout/belveren_sdk_adapter_product_image_file_0".equals(tag)) {
          return new BelverenSdkAdapterProductImageFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_product_image_file is invalid. Received: " + tag);
      case  142:
        if ("layout/belveren_sdk_adapter_product_image_url_0".equals(tag)) {
          return new BelverenSdkAdapterProductImageUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_product_image_url is invalid. Received: " + tag);
      case  143:
        if ("layout/belveren_sdk_adapter_product_sub_type_0".equals(tag)) {
          return new BelverenSdkAdapterProductSubTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_product_sub_type is invalid. Received: " + tag);
      case  144:
        if ("layout/belveren_sdk_adapter_product_sub_type_item_0".equals(tag)) {
          return new BelverenSdkAdapterProductSubTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_product_sub_type_item is invalid. Received: " + tag);
      case  145:
        if ("layout/belveren_sdk_adapter_product_type_0".equals(tag)) {
          return new BelverenSdkAdapterProductTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_product_type is invalid. Received: " + tag);
      case  146:
        if ("layout/belveren_sdk_adapter_service_terms_item_0".equals(tag)) {
          return new BelverenSdkAdapterServiceTermsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_adapter_service_terms_item is invalid. Received: " + tag);
      case  147:
        if ("layout/belveren_sdk_cancel_stored_qr_code_0".equals(tag)) {
          return new BelverenSdkCancelStoredQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_cancel_stored_qr_code is invalid. Received: " + tag);
      case  148:
        if ("layout/belveren_sdk_custom_view_answer_question_view_0".equals(tag)) {
          return new BelverenSdkCustomViewAnswerQuestionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_custom_view_answer_question_view is invalid. Received: " + tag);
      case  149:
        if ("layout/belveren_sdk_fragment_account_0".equals(tag)) {
          return new BelverenSdkFragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_account is invalid. Received: " + tag);
      case  150:
        if ("layout/belveren_sdk_fragment_agree_service_terms_0".equals(tag)) {
          return new BelverenSdkFragmentAgreeServiceTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_agree_service_terms is invalid. Received: " + tag);
    }
    // Ids outside 101..150 come here and get null without the tag ever being read. For example,
    // internalId 100 or 151 returns null even if the tag is valid. Callers must treat null as "id
    // not handled here". A tag that does not match its id never yields null; it throws instead.
    return null;
  }

}
