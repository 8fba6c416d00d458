package tw.com.belveren.core;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.databinding.ActivityAccessibleBindingImpl;
import tw.com.belveren.core.databinding.ActivityCloseAccountBindingImpl;
import tw.com.belveren.core.databinding.ActivityEbikeBindingImpl;
import tw.com.belveren.core.databinding.ActivityEinvoiceSettingBindingImpl;
import tw.com.belveren.core.databinding.ActivityInterTransBindingImpl;
import tw.com.belveren.core.databinding.ActivityNewBonusListBindingImpl;
import tw.com.belveren.core.databinding.ActivityPaymentSettingBindingImpl;
import tw.com.belveren.core.databinding.ActivitySubscribeBindingImpl;
import tw.com.belveren.core.databinding.ActivitySubscribeManageBindingImpl;
import tw.com.belveren.core.databinding.ActivityTransactionRecordBindingImpl;
import tw.com.belveren.core.databinding.ActivityTransactionRecordDetailBindingImpl;
import tw.com.belveren.core.databinding.ActivityWebViewWithApiBindingImpl;
import tw.com.belveren.core.databinding.ContextPaymentSettingEditAclBindingImpl;
import tw.com.belveren.core.databinding.ContextPaymentSettingEditCreditCardBindingImpl;
import tw.com.belveren.core.databinding.ContextPaymentSettingNonbindBindingImpl;
import tw.com.belveren.core.databinding.DialogAddPaymentMethodTypeBindingImpl;
import tw.com.belveren.core.databinding.DialogAlertWithCheckboxBindingImpl;
import tw.com.belveren.core.databinding.DialogFragmentAccessibleDirectionsBindingImpl;
import tw.com.belveren.core.databinding.DialogFragmentConfirmAuthIdentityBindingImpl;
import tw.com.belveren.core.databinding.DialogFragmentCustomQrcodeAmountBindingImpl;
import tw.com.belveren.core.databinding.EcpLibFragmentCameraxBindingImpl;
import tw.com.belveren.core.databinding.EcpLibLayoutIdCardFrontBindingImpl;
import tw.com.belveren.core.databinding.EcpLibLayoutIdCardReverseBindingImpl;
import tw.com.belveren.core.databinding.EcpLibLayoutResidentCertificateFrontBindingImpl;
import tw.com.belveren.core.databinding.EcpLibLayoutResidentCertificateReverseBindingImpl;
import tw.com.belveren.core.databinding.FragmentAccessibleFunctionBindingImpl;
import tw.com.belveren.core.databinding.FragmentAccessiblePaymentCodeBindingImpl;
import tw.com.belveren.core.databinding.FragmentAddTransFromContactsBindingImpl;
import tw.com.belveren.core.databinding.FragmentConfirmTransBindingImpl;
import tw.com.belveren.core.databinding.FragmentCustomRangeRecordBindingImpl;
import tw.com.belveren.core.databinding.FragmentDebitManageBindingImpl;
import tw.com.belveren.core.databinding.FragmentEbikeRegisterResultBindingImpl;
import tw.com.belveren.core.databinding.FragmentEbikeRegisterTermsBindingImpl;
import tw.com.belveren.core.databinding.FragmentFailedAndRestartBindingImpl;
import tw.com.belveren.core.databinding.FragmentInterTransFormBindingImpl;
import tw.com.belveren.core.databinding.FragmentInterTransQrCodeBindingH640dpImpl;
import tw.com.belveren.core.databinding.FragmentInterTransQrCodeBindingImpl;
import tw.com.belveren.core.databinding.FragmentInterTransResultBindingImpl;
import tw.com.belveren.core.databinding.FragmentInterVerifyInstructionsBindingImpl;
import tw.com.belveren.core.databinding.FragmentKeyInEmailBindingImpl;
import tw.com.belveren.core.databinding.FragmentNavWebViewBindingImpl;
import tw.com.belveren.core.databinding.FragmentPaymentCycleListBindingImpl;
import tw.com.belveren.core.databinding.FragmentPaymentCycleTabBindingImpl;
import tw.com.belveren.core.databinding.FragmentRegisterTermListBindingImpl;
import tw.com.belveren.core.databinding.FragmentResultBindingImpl;
import tw.com.belveren.core.databinding.FragmentSecondPayToolInstructionsBindingImpl;
import tw.com.belveren.core.databinding.FragmentSelectTransBankBindingImpl;
import tw.com.belveren.core.databinding.FragmentSelectTransFriendBindingImpl;
import tw.com.belveren.core.databinding.FragmentSettingInterTransConditionBindingH640dpImpl;
import tw.com.belveren.core.databinding.FragmentSettingInterTransConditionBindingImpl;
import tw.com.belveren.core.databinding.FragmentSubscribeConfirmBindingImpl;
import tw.com.belveren.core.databinding.FragmentSubscriptionActiveDetailBindingImpl;

/**
 * Maps layout ids to the generated binding implementations, validating the
 * layout tag for each one before creating the matching binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one view whose layout has already been resolved to an internal id. The
   * id picks the expected layout, and the view's tag must name that exact layout. A tag from any
   * other layout makes the call throw instead of building a binding whose fields would not fit the
   * view. An id with no case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 1 to 50 follow the same alphabetical order as the imports. Adding or renaming a layout
    // shifts every later id, so each case number, tag string and binding class must move together.
    switch(internalId) {
      case  1: {
        // The tag is compared by exact string equality, with the constant on the left. A null tag
        // therefore never throws NullPointerException here. It fails the match and reaches the
        // throw below, where the message reads "Received: null".
        if ("layout/activity_accessible_0".equals(tag)) {
          return new ActivityAccessibleBindingImpl(component, view);
        }
        // A view reaching a case with the wrong tag is a hard error rather than a null return.
        // Callers can treat null as "id not handled here" and an exception as "view does not
        // belong to this layout".
        throw new IllegalArgumentException("The tag for activity_accessible is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_close_account_0".equals(tag)) {
          return new ActivityCloseAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_account is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_ebike_0".equals(tag)) {
          return new ActivityEbikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ebike is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_einvoice_setting_0".equals(tag)) {
          return new ActivityEinvoiceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_einvoice_setting is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_inter_trans_0".equals(tag)) {
          return new ActivityInterTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inter_trans is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_new_bonus_list_0".equals(tag)) {
          return new ActivityNewBonusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_bonus_list is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_payment_setting_0".equals(tag)) {
          return new ActivityPaymentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_setting is invalid. Received: " + tag);
      }
      // Exact equality keeps "activity_subscribe" from also matching the tag of
      // "activity_subscribe_manage" in case 9. A prefix or contains check would break that
      // separation.
      case  8: {
        if ("layout/activity_subscribe_0".equals(tag)) {
          return new ActivitySubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_subscribe_manage_0".equals(tag)) {
          return new ActivitySubscribeManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_manage is invalid. Received: " + tag);
      }
      // Exact equality also keeps this case apart from "activity_transaction_record_detail" in
      // case 11. The two tags share the whole shorter name.
      case  10: {
        if ("layout/activity_transaction_record_0".equals(tag)) {
          return new ActivityTransactionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_record is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_transaction_record_detail_0".equals(tag)) {
          return new ActivityTransactionRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_record_detail is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_web_view_with_api_0".equals(tag)) {
          return new ActivityWebViewWithApiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_with_api is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/context_payment_setting_edit_acl_0".equals(tag)) {
          return new ContextPaymentSettingEditAclBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for context_payment_setting_edit_acl is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/context_payment_setting_edit_credit_card_0".equals(tag)) {
          return new ContextPaymentSettingEditCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for context_payment_setting_edit_credit_card is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/context_payment_setting_nonbind_0".equals(tag)) {
          return new ContextPaymentSettingNonbindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for context_payment_setting_nonbind is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/dialog_add_payment_method_type_0".equals(tag)) {
          return new DialogAddPaymentMethodTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_payment_method_type is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/dialog_alert_with_checkbox_0".equals(tag)) {
          return new DialogAlertWithCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_with_checkbox is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/dialog_fragment_accessible_directions_0".equals(tag)) {
          return new DialogFragmentAccessibleDirectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_accessible_directions is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/dialog_fragment_confirm_auth_identity_0".equals(tag)) {
          return new DialogFragmentConfirmAuthIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_confirm_auth_identity is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/dialog_fragment_custom_qrcode_amount_0".equals(tag)) {
          return new DialogFragmentCustomQrcodeAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_custom_qrcode_amount is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/ecp_lib_fragment_camerax_0".equals(tag)) {
          return new EcpLibFragmentCameraxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecp_lib_fragment_camerax is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/ecp_lib_layout_id_card_front_0".equals(tag)) {
          return new EcpLibLayoutIdCardFrontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecp_lib_layout_id_card_front is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/ecp_lib_layout_id_card_reverse_0".equals(tag)) {
          return new EcpLibLayoutIdCardReverseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecp_lib_layout_id_card_reverse is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/ecp_lib_layout_resident_certificate_front_0".equals(tag)) {
          return new EcpLibLayoutResidentCertificateFrontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecp_lib_layout_resident_certificate_front is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/ecp_lib_layout_resident_certificate_reverse_0".equals(tag)) {
          return new EcpLibLayoutResidentCertificateReverseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecp_lib_layout_resident_certificate_reverse is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_accessible_function_0".equals(tag)) {
          return new FragmentAccessibleFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accessible_function is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_accessible_payment_code_0".equals(tag)) {
          return new FragmentAccessiblePaymentCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accessible_payment_code is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_add_trans_from_contacts_0".equals(tag)) {
          return new FragmentAddTransFromContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_trans_from_contacts is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_confirm_trans_0".equals(tag)) {
          return new FragmentConfirmTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_trans is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_custom_range_record_0".equals(tag)) {
          return new FragmentCustomRangeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_range_record is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_debit_manage_0".equals(tag)) {
          return new FragmentDebitManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debit_manage is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_ebike_register_result_0".equals(tag)) {
          return new FragmentEbikeRegisterResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ebike_register_result is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_ebike_register_terms_0".equals(tag)) {
          return new FragmentEbikeRegisterTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ebike_register_terms is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_failed_and_restart_0".equals(tag)) {
          return new FragmentFailedAndRestartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_failed_and_restart is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_inter_trans_form_0".equals(tag)) {
          return new FragmentInterTransFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inter_trans_form is invalid. Received: " + tag);
      }
      // This layout has two resource variants under one id, the default directory and the
      // "layout-h640dp" qualified directory. Each variant gets its own binding class, and the
      // tag's directory prefix decides which class is built.
      case  36: {
        // The "layout-h640dp/" prefix is part of the tag. A view inflated from that directory
        // never equals the plain "layout/" string, so it needs its own check.
        if ("layout-h640dp/fragment_inter_trans_qr_code_0".equals(tag)) {
          return new FragmentInterTransQrCodeBindingH640dpImpl(component, view);
        }
        // Both tags are distinct exact strings, so checking the qualified one first does not hide
        // the default one. Swapping these two checks changes nothing.
        if ("layout/fragment_inter_trans_qr_code_0".equals(tag)) {
          return new FragmentInterTransQrCodeBindingImpl(component, view);
        }
        // The message names only the layout, not the directory. The same text appears whichever
        // variant was expected, and the received tag shows which one actually arrived.
        throw new IllegalArgumentException("The tag for fragment_inter_trans_qr_code is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_inter_trans_result_0".equals(tag)) {
          return new FragmentInterTransResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inter_trans_result is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_inter_verify_instructions_0".equals(tag)) {
          return new FragmentInterVerifyInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inter_verify_instructions is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_key_in_email_0".equals(tag)) {
          return new FragmentKeyInEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_in_email is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_nav_web_view_0".equals(tag)) {
          return new FragmentNavWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_web_view is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_payment_cycle_list_0".equals(tag)) {
          return new FragmentPaymentCycleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_cycle_list is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_payment_cycle_tab_0".equals(tag)) {
          return new FragmentPaymentCycleTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_cycle_tab is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_register_term_list_0".equals(tag)) {
          return new FragmentRegisterTermListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_term_list is invalid. Received: " + tag);
      }
      case  44: {
        // "layout/fragment_result_0" must match whole. Tags of other layouts whose names contain
        // "fragment_result" fall to the throw below, not to this binding.
        if ("layout/fragment_result_0".equals(tag)) {
          return new FragmentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_second_pay_tool_instructions_0".equals(tag)) {
          return new FragmentSecondPayToolInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_pay_tool_instructions is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_select_trans_bank_0".equals(tag)) {
          return new FragmentSelectTransBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_trans_bank is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_select_trans_friend_0".equals(tag)) {
          return new FragmentSelectTransFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_trans_friend is invalid. Received: " + tag);
      }
      // This second two-variant layout checks the default directory before "layout-h640dp", the
      // reverse of case 36. The order is harmless because the two tags cannot both equal the same
      // value.
      case  48: {
        if ("layout/fragment_setting_inter_trans_condition_0".equals(tag)) {
          return new FragmentSettingInterTransConditionBindingImpl(component, view);
        }
        // Removing either check would make views from that directory throw. Both the default and
        // the h640dp resource can be inflated for this one id.
        if ("layout-h640dp/fragment_setting_inter_trans_condition_0".equals(tag)) {
          return new FragmentSettingInterTransConditionBindingH640dpImpl(component, view);
        }
        // Reached when the tag matches neither directory variant, including a null tag.
        throw new IllegalArgumentException("The tag for fragment_setting_inter_trans_condition is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_subscribe_confirm_0".equals(tag)) {
          return new FragmentSubscribeConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_confirm is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/fragment_subscription_active_detail_0".equals(tag)) {
          return new FragmentSubscriptionActiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_active_detail is invalid. Received: " + tag);
      }
    }
    // Only an id outside 1 to 50 gets here, since every listed case either returns or throws.
    // Callers must handle null as "no binding for this id" rather than assume a binding was made.
    return null;
  }

}
