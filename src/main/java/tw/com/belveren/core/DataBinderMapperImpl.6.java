package tw.com.belveren.core;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds two static lookup tables: layout tag strings to layout resource ids, and int keys to
 * variable names. Each table sits in its own nested class, so neither is built until code first
 * touches that class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Static holder for the layout table. The static block below runs the first time this class is
   * used, such as on the first read of sKeys, and not when the outer class loads. Java class
   * initialisation also finishes before any other thread can use the class, so every thread that
   * reads sKeys sees all 241 entries.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity 241 equals the number of puts below, and there are no duplicate keys. HashMap
     * rounds 241 up to a 256-slot table. At the default 0.75 load factor that table's resize
     * threshold is 192, so the table grows to 512 slots once while this block runs. If entries are
     * added or removed, this number no longer matches the count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(241);

    static {
      // Every key has the form "<resource folder>/<layout name>_0". Lookup is an exact string
      // match, so the folder prefix and the "_0" suffix are both part of the key. HashMap.get
      // returns null for any string not listed here, so a caller must check for null before
      // unboxing the result to an int.
      sKeys.put("layout/activity_accessible_0", R.layout.activity_accessible);
      sKeys.put("layout/activity_close_account_0", R.layout.activity_close_account);
      sKeys.put("layout/activity_ebike_0", R.layout.activity_ebike);
      sKeys.put("layout/activity_einvoice_setting_0", R.layout.activity_einvoice_setting);
      sKeys.put("layout/activity_inter_trans_0", R.layout.activity_inter_trans);
      sKeys.put("layout/activity_new_bonus_list_0", R.layout.activity_new_bonus_list);
      sKeys.put("layout/activity_payment_setting_0", R.layout.activity_payment_setting);
      sKeys.put("layout/activity_subscribe_0", R.layout.activity_subscribe);
      sKeys.put("layout/activity_subscribe_manage_0", R.layout.activity_subscribe_manage);
      sKeys.put("layout/activity_transaction_record_0", R.layout.activity_transaction_record);
      sKeys.put("layout/activity_transaction_record_detail_0", R.layout.activity_transaction_record_detail);
      sKeys.put("layout/activity_web_view_with_api_0", R.layout.activity_web_view_with_api);
      sKeys.put("layout/context_payment_setting_edit_acl_0", R.layout.context_payment_setting_edit_acl);
      sKeys.put("layout/context_payment_setting_edit_credit_card_0", R.layout.context_payment_setting_edit_credit_card);
      sKeys.put("layout/context_payment_setting_nonbind_0", R.layout.context_payment_setting_nonbind);
      sKeys.put("layout/dialog_add_payment_method_type_0", R.layout.dialog_add_payment_method_type);
      sKeys.put("layout/dialog_alert_with_checkbox_0", R.layout.dialog_alert_with_checkbox);
      sKeys.put("layout/dialog_fragment_accessible_directions_0", R.layout.dialog_fragment_accessible_directions);
      sKeys.put("layout/dialog_fragment_confirm_auth_identity_0", R.layout.dialog_fragment_confirm_auth_identity);
      sKeys.put("layout/dialog_fragment_custom_qrcode_amount_0", R.layout.dialog_fragment_custom_qrcode_amount);
      sKeys.put("layout/ecp_lib_fragment_camerax_0", R.layout.ecp_lib_fragment_camerax);
      sKeys.put("layout/ecp_lib_layout_id_card_front_0", R.layout.ecp_lib_layout_id_card_front);
      sKeys.put("layout/ecp_lib_layout_id_card_reverse_0", R.layout.ecp_lib_layout_id_card_reverse);
      sKeys.put("layout/ecp_lib_layout_resident_certificate_front_0", R.layout.ecp_lib_layout_resident_certificate_front);
      sKeys.put("layout/ecp_lib_layout_resident_certificate_reverse_0", R.layout.ecp_lib_layout_resident_certificate_reverse);
      sKeys.put("layout/fragment_accessible_function_0", R.layout.fragment_accessible_function);
      sKeys.put("layout/fragment_accessible_payment_code_0", R.layout.fragment_accessible_payment_code);
      sKeys.put("layout/fragment_add_trans_from_contacts_0", R.layout.fragment_add_trans_from_contacts);
      sKeys.put("layout/fragment_confirm_trans_0", R.layout.fragment_confirm_trans);
      sKeys.put("layout/fragment_custom_range_record_0", R.layout.fragment_custom_range_record);
      sKeys.put("layout/fragment_debit_manage_0", R.layout.fragment_debit_manage);
      sKeys.put("layout/fragment_ebike_register_result_0", R.layout.fragment_ebike_register_result);
      sKeys.put("layout/fragment_ebike_register_terms_0", R.layout.fragment_ebike_register_terms);
      sKeys.put("layout/fragment_failed_and_restart_0", R.layout.fragment_failed_and_restart);
      sKeys.put("layout/fragment_inter_trans_form_0", R.layout.fragment_inter_trans_form);
      // Two keys lead to fragment_inter_trans_qr_code: this one for the "layout-h640dp" folder and
      // the next for the default "layout" folder. Both store the same R.layout id, so a lookup
      // succeeds whichever folder the tag names. Renaming or removing that layout means changing
      // both entries.
      sKeys.put("layout-h640dp/fragment_inter_trans_qr_code_0", R.layout.fragment_inter_trans_qr_code);
      sKeys.put("layout/fragment_inter_trans_qr_code_0", R.layout.fragment_inter_trans_qr_code);
      sKeys.put("layout/fragment_inter_trans_result_0", R.layout.fragment_inter_trans_result);
      sKeys.put("layout/fragment_inter_verify_instructions_0", R.layout.fragment_inter_verify_instructions);
      sKeys.put("layout/fragment_key_in_email_0", R.layout.fragment_key_in_email);
      sKeys.put("layout/fragment_nav_web_view_0", R.layout.fragment_nav_web_view);
      sKeys.put("layout/fragment_payment_cycle_list_0", R.layout.fragment_payment_cycle_list);
      sKeys.put("layout/fragment_payment_cycle_tab_0", R.layout.fragment_payment_cycle_tab);
      sKeys.put("layout/fragment_register_term_list_0", R.layout.fragment_register_term_list);
      sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
      sKeys.put("layout/fragment_second_pay_tool_instructions_0", R.layout.fragment_second_pay_tool_instructions);
      sKeys.put("layout/fragment_select_trans_bank_0", R.layout.fragment_select_trans_bank);
      sKeys.put("layout/fragment_select_trans_friend_0", R.layout.fragment_select_trans_friend);
      sKeys.put("layout/fragment_setting_inter_trans_condition_0", R.layout.fragment_setting_inter_trans_condition);
      // Same pairing as fragment_inter_trans_qr_code above, with the default folder's entry listed
      // first. HashMap ignores insertion order, so which of the two comes first makes no
      // difference.
      sKeys.put("layout-h640dp/fragment_setting_inter_trans_condition_0", R.layout.fragment_setting_inter_trans_condition);
      sKeys.put("layout/fragment_subscribe_confirm_0", R.layout.fragment_subscribe_confirm);
      sKeys.put("layout/fragment_subscription_active_detail_0", R.layout.fragment_subscription_active_detail);
      sKeys.put("layout/fragment_subscription_de_active_detail_0", R.layout.fragment_subscription_de_active_detail);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_transaction_detail_inter_transfer_in_0", R.layout.fragment_transaction_detail_inter_transfer_in);
      sKeys.put("layout/fragment_transaction_detail_inter_transfer_out_0", R.layout.fragment_transaction_detail_inter_transfer_out);
      sKeys.put("layout/fragment_transaction_detail_pay_fee_0", R.layout.fragment_transaction_detail_pay_fee);
      sKeys.put("layout/fragment_transaction_detail_salary_0", R.layout.fragment_transaction_detail_salary);
      sKeys.put("layout/fragment_transaction_record_0", R.layout.fragment_transaction_record);
      sKeys.put("layout/item_add_trans_friend_0", R.layout.item_add_trans_friend);
      sKeys.put("layout/item_bank_info_0", R.layout.item_bank_info);
      sKeys.put("layout/item_bonus_card_0", R.layout.item_bonus_card);
      sKeys.put("layout/item_bonus_list_0", R.layout.item_bonus_list);
      sKeys.put("layout/item_bonus_viewpager_0", R.layout.item_bonus_viewpager);
      sKeys.put("layout/item_debit_partners_0", R.layout.item_debit_partners);
      sKeys.put("layout/item_layout_ads_0", R.layout.item_layout_ads);
      sKeys.put("layout/item_mix_cart_subscript_0", R.layout.item_mix_cart_subscript);
      sKeys.put("layout/item_mix_cart_subscript_result_0", R.layout.item_mix_cart_subscript_result);
      sKeys.put("layout/item_payment_cycle_0", R.layout.item_payment_cycle);
      sKeys.put("layout/item_record_footer_loading_more_0", R.layout.item_record_footer_loading_more);
      sKeys.put("layout/item_record_has_no_more_data_0", R.layout.item_record_has_no_more_data);
      sKeys.put("layout/item_result_page_0", R.layout.item_result_page);
      sKeys.put("layout/item_select_trans_friend_0", R.layout.item_select_trans_friend);
      sKeys.put("layout/item_subscribe_info_0", R.layout.item_subscribe_info);
      sKeys.put("layout/item_subscription_0", R.layout.item_subscription);
      sKeys.put("layout/layout_bonus_progress_0", R.layout.layout_bonus_progress);
      sKeys.put("layout/layout_fragment_register_complete_0", R.layout.layout_fragment_register_complete);
      sKeys.put("layout/layout_payment_select_view_0", R.layout.layout_payment_select_view);
      sKeys.put("layout/layout_twqr_fisc_item_0", R.layout.layout_twqr_fisc_item);
      sKeys.put("layout/belveren_sdk_accountlink_sms_verify_0", R.layout.belveren_sdk_accountlink_sms_verify);
      sKeys.put("layout/belveren_sdk_activity_account_link_complete_result_0", R.layout.belveren_sdk_activity_account_link_complete_result);
      sKeys.put("layout/belveren_sdk_activity_accountlink_bank_info_0", R.layout.belveren_sdk_activity_accountlink_bank_info);
      sKeys.put("layout/belveren_sdk_activity_accountlink_bank_info_check_0", R.layout.belveren_sdk_activity_accountlink_bank_info_check);
      sKeys.put("layout/belveren_sdk_activity_accountlink_withdraw_0", R.layout.belveren_sdk_activity_accountlink_withdraw);
      sKeys.put("layout/belveren_sdk_activity_app_scheme_0", R.layout.belveren_sdk_activity_app_scheme);
      sKeys.put("layout/belveren_sdk_activity_bind_accountlink_select_0", R.layout.belveren_sdk_activity_bind_accountlink_select);
      sKeys.put("layout/belveren_sdk_activity_bind_card_result_0", R.layout.belveren_sdk_activity_bind_card_result);
      sKeys.put("layout/belveren_sdk_activity_bind_noncoop_bank_info_0", R.layout.belveren_sdk_activity_bind_noncoop_bank_info);
      sKeys.put("layout/belveren_sdk_activity_change_cellphone_0", R.layout.belveren_sdk_activity_change_cellphone);
      sKeys.put("layout/belveren_sdk_activity_collection_0", R.layout.belveren_sdk_activity_collection);
      sKeys.put("layout/belveren_sdk_activity_contact_us_0", R.layout.belveren_sdk_activity_contact_us);
      sKeys.put("layout/belveren_sdk_activity_crop_image_0", R.layout.belveren_sdk_activity_crop_image);
      sKeys.put("layout/belveren_sdk_activity_finance_service_0", R.layout.belveren_sdk_activity_finance_service);
      sKeys.put("layout/belveren_sdk_activity_fragment_container_with_app_bar_0", R.layout.belveren_sdk_activity_fragment_container_with_app_bar);
      sKeys.put("layout/belveren_sdk_activity_login_register_0", R.layout.belveren_sdk_activity_login_register);
      sKeys.put("layout/belveren_sdk_activity_main_tabbar_0", R.layout.belveren_sdk_activity_main_tabbar);
      sKeys.put("layout/belveren_sdk_activity_mix_cart_load_fail_0", R.layout.belveren_sdk_activity_mix_cart_load_fail);
      sKeys.put("layout/belveren_sdk_activity_mix_cart_payment_confirm_0", R.layout.belveren_sdk_activity_mix_cart_payment_confirm);
      sKeys.put("layout/belveren_sdk_activity_mix_cart_payment_result_0", R.layout.belveren_sdk_activity_mix_cart_payment_result);
      sKeys.put("layout/belveren_sdk_activity_mix_cart_subscript_confirm_0", R.layout.belveren_sdk_activity_mix_cart_subscript_confirm);
      sKeys.put("layout/belveren_sdk_activity_mix_cart_terms_0", R.layout.belveren_sdk_activity_mix_cart_terms);
      sKeys.put("layout/belveren_sdk_activity_nationality_0", R.layout.belveren_sdk_activity_nationality);
      sKeys.put("layout/belveren_sdk_activity_notification_info_0", R.layout.belveren_sdk_activity_notification_info);
      sKeys.put("layout/belveren_sdk_activity_notification_list_0", R.layout.belveren_sdk_activity_notification_list);
      sKeys.put("layout/belveren_sdk_activity_online_payment_0", R.layout.belveren_sdk_activity_online_payment);
      sKeys.put("layout/belveren_sdk_activity_payment_big_qrcode_0", R.layout.belveren_sdk_activity_payment_big_qrcode);
      sKeys.put("layout/belveren_sdk_activity_payment_confirm_0", R.layout.belveren_sdk_activity_payment_confirm);
      sKeys.put("layout/belveren_sdk_activity_payment_limit_0", R.layout.belveren_sdk_activity_payment_limit);
      sKeys.put("layout/belveren_sdk_activity_payment_method_select_0", R.layout.belveren_sdk_activity_payment_method_select);
      sKeys.put("layout/belveren_sdk_activity_payment_qrcode_0", R.layout.belveren_sdk_activity_payment_qrcode);
      sKeys.put("layout/belveren_sdk_activity_payment_result_0", R.layout.belveren_sdk_activity_payment_result);
      sKeys.put("layout/belveren_sdk_activity_payment_scan_qrcode_0", R.layout.belveren_sdk_activity_payment_scan_qrcode);
      sKeys.put("layout/belveren_sdk_activity_payment_setting_account_info_0", R.layout.belveren_sdk_activity_payment_setting_account_info);
      sKeys.put("layout/belveren_sdk_activity_payment_setting_add_creditcard_0", R.layout.belveren_sdk_activity_payment_setting_add_creditcard);
      sKeys.put("layout/belveren_sdk_activity_payment_setting_edit_creditcard_0", R.layout.belveren_sdk_activity_payment_setting_edit_creditcard);
      sKeys.put("layout/belveren_sdk_activity_payment_setting_result_0", R.layout.belveren_sdk_activity_payment_setting_result);
      sKeys.put("layout/belveren_sdk_activity_payment_setting_select_bank_0", R.layout.belveren_sdk_activity_payment_setting_select_bank);
      sKeys.put("layout/belveren_sdk_activity_payment_setting_terms_0", R.layout.belveren_sdk_activity_payment_setting_terms);
      sKeys.put("layout/belveren_sdk_activity_personal_info_0", R.layout.belveren_sdk_activity_personal_info);
      sKeys.put("layout/belveren_sdk_activity_receive_qrcode_0", R.layout.belveren_sdk_activity_receive_qrcode);
      sKeys.put("layout/belveren_sdk_activity_select_date_range_0", R.layout.belveren_sdk_activity_select_date_range);
      sKeys.put("layout/belveren_sdk_activity_select_product_type_0", R.layout.belveren_sdk_activity_select_product_type);
      sKeys.put("layout/belveren_sdk_activity_service_terms_0", R.layout.belveren_sdk_activity_service_terms);
      sKeys.put("layout/belveren_sdk_activity_service_terms_list_0", R.layout.belveren_sdk_activity_service_terms_list);
      sKeys.put("layout/belveren_sdk_activity_spinner_0", R.layout.belveren_sdk_activity_spinner);
      sKeys.put("layout/belveren_sdk_activity_stored_accountlink_0", R.layout.belveren_sdk_activity_stored_accountlink);
      sKeys.put("layout/belveren_sdk_activity_stored_cash_0", R.layout.belveren_sdk_activity_stored_cash);
      sKeys.put("layout/belveren_sdk_activity_stored_invoice_0", R.layout.belveren_sdk_activity_stored_invoice);
      sKeys.put("layout/belveren_sdk_activity_stored_result_0", R.layout.belveren_sdk_activity_stored_result);
      sKeys.put("layout/belveren_sdk_activity_transaction_history_0", R.layout.belveren_sdk_activity_transaction_history);
      sKeys.put("layout/belveren_sdk_activity_user_competence_0", R.layout.belveren_sdk_activity_user_competence);
      sKeys.put("layout/belveren_sdk_activity_user_upgrade_0", R.layout.belveren_sdk_activity_user_upgrade);
      sKeys.put("layout/belveren_sdk_activity_webview_0", R.layout.belveren_sdk_activity_webview);
      sKeys.put("layout/belveren_sdk_activity_withdraw_result_0", R.layout.belveren_sdk_activity_withdraw_result);
      sKeys.put("layout/belveren_sdk_activity_youtube_0", R.layout.belveren_sdk_activity_youtube);
      sKeys.put("layout/belveren_sdk_adapter_home_payment_not_0", R.layout.belveren_sdk_adapter_home_payment_not);
      sKeys.put("layout/belveren_sdk_adapter_home_payment_not_payment_0", R.layout.belveren_sdk_adapter_home_payment_not_payment);
      sKeys.put("layout/belveren_sdk_adapter_home_payment_payment_0", R.layout.belveren_sdk_adapter_home_payment_payment);
      sKeys.put("layout/belveren_sdk_adapter_legal_rep_0", R.layout.belveren_sdk_adapter_legal_rep);
      sKeys.put("layout/belveren_sdk_adapter_nationality_0", R.layout.belveren_sdk_adapter_nationality);
      sKeys.put("layout/belveren_sdk_adapter_notification_0", R.layout.belveren_sdk_adapter_notification);
      sKeys.put("layout/belveren_sdk_adapter_product_image_add_0", R.layout.belveren_sdk_adapter_product_image_add);
      sKeys.put("layout/belveren_sdk_adapter_product_image_file_0", R.layout.belveren_sdk_adapter_product_image_file);
      sKeys.put("layout/belveren_sdk_adapter_product_image_url_0", R.layout.belveren_sdk_adapter_product_image_url);
      sKeys.put("layout/belveren_sdk_adapter_product_sub_type_0", R.layout.belveren_sdk_adapter_product_sub_type);
      sKeys.put("layout/belveren_sdk_adapter_product_sub_type_item_0", R.layout.belveren_sdk_adapter_product_sub_type_item);
      sKeys.put("layout/belveren_sdk_adapter_product_type_0", R.layout.belveren_sdk_adapter_product_type);
      sKeys.put("layout/belveren_sdk_adapter_service_terms_item_0", R.layout.belveren_sdk_adapter_service_terms_item);
      sKeys.put("layout/belveren_sdk_cancel_stored_qr_code_0", R.layout.belveren_sdk_cancel_stored_qr_code);
      sKeys.put("layout/belveren_sdk_custom_view_answer_question_view_0", R.layout.belveren_sdk_custom_view_answer_question_view);
      sKeys.put("layout/belveren_sdk_fragment_account_0", R.layout.belveren_sdk_fragment_account);
      sKeys.put("layout/belveren_sdk_fragment_agree_service_terms_0", R.layout.belveren_sdk_fragment_agree_service_terms);
      sKeys.put("layout/belveren_sdk_fragment_apply_business_collection_0", R.layout.belveren_sdk_fragment_apply_business_collection);
      sKeys.put("layout/belveren_sdk_fragment_approve_minor_0", R.layout.belveren_sdk_fragment_approve_minor);
      sKeys.put("layout/belveren_sdk_fragment_approve_minor_list_0", R.layout.belveren_sdk_fragment_approve_minor_list);
      sKeys.put("layout/belveren_sdk_fragment_auth_identity_0", R.layout.belveren_sdk_fragment_auth_identity);
      sKeys.put("layout/belveren_sdk_fragment_auth_identity_foreigner_0", R.layout.belveren_sdk_fragment_auth_identity_foreigner);
      sKeys.put("layout/belveren_sdk_fragment_auth_identity_no_idcard_0", R.layout.belveren_sdk_fragment_auth_identity_no_idcard);
      sKeys.put("layout/belveren_sdk_fragment_bind_account_link_fail_0", R.layout.belveren_sdk_fragment_bind_account_link_fail);
      sKeys.put("layout/belveren_sdk_fragment_bind_account_link_success_0", R.layout.belveren_sdk_fragment_bind_account_link_success);
      sKeys.put("layout/belveren_sdk_fragment_bind_account_link_upgrade_fail_0", R.layout.belveren_sdk_fragment_bind_account_link_upgrade_fail);
      sKeys.put("layout/belveren_sdk_fragment_bind_account_link_upgrade_success_0", R.layout.belveren_sdk_fragment_bind_account_link_upgrade_success);
      sKeys.put("layout/belveren_sdk_fragment_bind_card_fail_0", R.layout.belveren_sdk_fragment_bind_card_fail);
      sKeys.put("layout/belveren_sdk_fragment_bind_card_success_0", R.layout.belveren_sdk_fragment_bind_card_success);
      sKeys.put("layout/belveren_sdk_fragment_change_cellphone_0", R.layout.belveren_sdk_fragment_change_cellphone);
      sKeys.put("layout/belveren_sdk_fragment_check_next_step_fail_0", R.layout.belveren_sdk_fragment_check_next_step_fail);
      sKeys.put("layout/belveren_sdk_fragment_collection_fail_0", R.layout.belveren_sdk_fragment_collection_fail);
      sKeys.put("layout/belveren_sdk_fragment_collection_fail_review_0", R.layout.belveren_sdk_fragment_collection_fail_review);
      sKeys.put("layout/belveren_sdk_fragment_collection_not_applied_0", R.layout.belveren_sdk_fragment_collection_not_applied);
      sKeys.put("layout/belveren_sdk_fragment_collection_policy_0", R.layout.belveren_sdk_fragment_collection_policy);
      sKeys.put("layout/belveren_sdk_fragment_collection_refuse_0", R.layout.belveren_sdk_fragment_collection_refuse);
      sKeys.put("layout/belveren_sdk_fragment_collection_review_wait_0", R.layout.belveren_sdk_fragment_collection_review_wait);
      sKeys.put("layout/belveren_sdk_fragment_collection_success_0", R.layout.belveren_sdk_fragment_collection_success);
      sKeys.put("layout/belveren_sdk_fragment_collection_success_review_0", R.layout.belveren_sdk_fragment_collection_success_review);
      sKeys.put("layout/belveren_sdk_fragment_collection_unknown_0", R.layout.belveren_sdk_fragment_collection_unknown);
      sKeys.put("layout/belveren_sdk_fragment_crop_image_0", R.layout.belveren_sdk_fragment_crop_image);
      sKeys.put("layout/belveren_sdk_fragment_dialog_keyin_receive_amount_0", R.layout.belveren_sdk_fragment_dialog_keyin_receive_amount);
      sKeys.put("layout/belveren_sdk_fragment_dialog_photo_select_0", R.layout.belveren_sdk_fragment_dialog_photo_select);
      sKeys.put("layout/belveren_sdk_fragment_dialog_status_0", R.layout.belveren_sdk_fragment_dialog_status);
      sKeys.put("layout/belveren_sdk_fragment_expire_auth_identity_0", R.layout.belveren_sdk_fragment_expire_auth_identity);
      sKeys.put("layout/belveren_sdk_fragment_expire_auth_identity_foreigner_0", R.layout.belveren_sdk_fragment_expire_auth_identity_foreigner);
      sKeys.put("layout/belveren_sdk_fragment_fixed_qrcode_0", R.layout.belveren_sdk_fragment_fixed_qrcode);
      sKeys.put("layout/belveren_sdk_fragment_foreigner_fail_0", R.layout.belveren_sdk_fragment_foreigner_fail);
      sKeys.put("layout/belveren_sdk_fragment_foreigner_wait_0", R.layout.belveren_sdk_fragment_foreigner_wait);
      sKeys.put("layout/belveren_sdk_fragment_home_0", R.layout.belveren_sdk_fragment_home);
      sKeys.put("layout/belveren_sdk_fragment_introduction_0", R.layout.belveren_sdk_fragment_introduction);
      sKeys.put("layout/belveren_sdk_fragment_introduction_no1_0", R.layout.belveren_sdk_fragment_introduction_no1);
      sKeys.put("layout/belveren_sdk_fragment_introduction_no2_0", R.layout.belveren_sdk_fragment_introduction_no2);
      sKeys.put("layout/belveren_sdk_fragment_introduction_no3_0", R.layout.belveren_sdk_fragment_introduction_no3);
      sKeys.put("layout/belveren_sdk_fragment_introduction_no4_0", R.layout.belveren_sdk_fragment_introduction_no4);
      sKeys.put("layout/belveren_sdk_fragment_ios_bottom_sheet_0", R.layout.belveren_sdk_fragment_ios_bottom_sheet);
      sKeys.put("layout/belveren_sdk_fragment_keyin_amount_qrcode_0", R.layout.belveren_sdk_fragment_keyin_amount_qrcode);
      sKeys.put("layout/belveren_sdk_fragment_legal_rep_0", R.layout.belveren_sdk_fragment_legal_rep);
      sKeys.put("layout/belveren_sdk_fragment_login_0", R.layout.belveren_sdk_fragment_login);
      sKeys.put("layout/belveren_sdk_fragment_nationality_0", R.layout.belveren_sdk_fragment_nationality);
      sKeys.put("layout/belveren_sdk_fragment_nearby_store_0", R.layout.belveren_sdk_fragment_nearby_store);
      sKeys.put("layout/belveren_sdk_fragment_notification_info_0", R.layout.belveren_sdk_fragment_notification_info);
      sKeys.put("layout/belveren_sdk_fragment_notification_list_0", R.layout.belveren_sdk_fragment_notification_list);
      sKeys.put("layout/belveren_sdk_fragment_payment_limit_0", R.layout.belveren_sdk_fragment_payment_limit);
      sKeys.put("layout/belveren_sdk_fragment_re_agree_service_terms_0", R.layout.belveren_sdk_fragment_re_agree_service_terms);
      sKeys.put("layout/belveren_sdk_fragment_register_service_policy_0", R.layout.belveren_sdk_fragment_register_service_policy);
      sKeys.put("layout/belveren_sdk_fragment_scan_gasfee_barcode_0", R.layout.belveren_sdk_fragment_scan_gasfee_barcode);
      sKeys.put("layout/belveren_sdk_fragment_scan_payment_qr_code_0", R.layout.belveren_sdk_fragment_scan_payment_qr_code);
      sKeys.put("layout/belveren_sdk_fragment_select_product_type_0", R.layout.belveren_sdk_fragment_select_product_type);
      sKeys.put("layout/belveren_sdk_fragment_service_terms_0", R.layout.belveren_sdk_fragment_service_terms);
      sKeys.put("layout/belveren_sdk_fragment_set_security_num_pwd_0", R.layout.belveren_sdk_fragment_set_security_num_pwd);
      sKeys.put("layout/belveren_sdk_fragment_set_security_pattern_0", R.layout.belveren_sdk_fragment_set_security_pattern);
      sKeys.put("layout/belveren_sdk_fragment_sms_verify_0", R.layout.belveren_sdk_fragment_sms_verify);
      sKeys.put("layout/belveren_sdk_fragment_transaction_detail_cancel_0", R.layout.belveren_sdk_fragment_transaction_detail_cancel);
      sKeys.put("layout/belveren_sdk_fragment_transaction_detail_payment_0", R.layout.belveren_sdk_fragment_transaction_detail_payment);
      sKeys.put("layout/belveren_sdk_fragment_transaction_detail_receive_0", R.layout.belveren_sdk_fragment_transaction_detail_receive);
      sKeys.put("layout/belveren_sdk_fragment_transaction_detail_refund_0", R.layout.belveren_sdk_fragment_transaction_detail_refund);
      sKeys.put("layout/belveren_sdk_fragment_transaction_detail_top_up_0", R.layout.belveren_sdk_fragment_transaction_detail_top_up);
      sKeys.put("layout/belveren_sdk_fragment_transaction_detail_withdrawal_0", R.layout.belveren_sdk_fragment_transaction_detail_withdrawal);
      sKeys.put("layout/belveren_sdk_fragment_transparent_page_0", R.layout.belveren_sdk_fragment_transparent_page);
      sKeys.put("layout/belveren_sdk_fragment_underage_fail_0", R.layout.belveren_sdk_fragment_underage_fail);
      sKeys.put("layout/belveren_sdk_fragment_underage_wait_0", R.layout.belveren_sdk_fragment_underage_wait);
      sKeys.put("layout/belveren_sdk_fragment_upgrade_complete_0", R.layout.belveren_sdk_fragment_upgrade_complete);
      sKeys.put("layout/belveren_sdk_fragment_upload_legal_rep_document_0", R.layout.belveren_sdk_fragment_upload_legal_rep_document);
      sKeys.put("layout/belveren_sdk_fragment_upload_uniform_document_0", R.layout.belveren_sdk_fragment_upload_uniform_document);
      sKeys.put("layout/belveren_sdk_fragment_verify_id_no_0", R.layout.belveren_sdk_fragment_verify_id_no);
      sKeys.put("layout/belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd_0", R.layout.belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd);
      sKeys.put("layout/belveren_sdk_fragment_verify_identity_security_num_pwd_0", R.layout.belveren_sdk_fragment_verify_identity_security_num_pwd);
      sKeys.put("layout/belveren_sdk_fragment_verify_security_num_pwd_0", R.layout.belveren_sdk_fragment_verify_security_num_pwd);
      sKeys.put("layout/belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd_0", R.layout.belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd);
      sKeys.put("layout/belveren_sdk_fragment_verify_security_pattern_0", R.layout.belveren_sdk_fragment_verify_security_pattern);
      sKeys.put("layout/belveren_sdk_fragment_wallet_0", R.layout.belveren_sdk_fragment_wallet);
      sKeys.put("layout/belveren_sdk_fragment_webview_0", R.layout.belveren_sdk_fragment_webview);
      sKeys.put("layout/belveren_sdk_fragment_youtube_0", R.layout.belveren_sdk_fragment_youtube);
      sKeys.put("layout/belveren_sdk_layout_ad_0", R.layout.belveren_sdk_layout_ad);
      sKeys.put("layout/belveren_sdk_list_item_approve_minor_0", R.layout.belveren_sdk_list_item_approve_minor);
      sKeys.put("layout/belveren_sdk_list_item_ios_bottom_sheet_0", R.layout.belveren_sdk_list_item_ios_bottom_sheet);
      sKeys.put("layout/belveren_sdk_list_item_transaction_detail_refund_0", R.layout.belveren_sdk_list_item_transaction_detail_refund);
      sKeys.put("layout/belveren_sdk_list_item_transaction_history_0", R.layout.belveren_sdk_list_item_transaction_history);
      sKeys.put("layout/belveren_sdk_list_payment_confirm_buttons_0", R.layout.belveren_sdk_list_payment_confirm_buttons);
      sKeys.put("layout/belveren_sdk_payment_setting_accountlink_item_0", R.layout.belveren_sdk_payment_setting_accountlink_item);
      sKeys.put("layout/belveren_sdk_payment_setting_credit_card_item_0", R.layout.belveren_sdk_payment_setting_credit_card_item);
      sKeys.put("layout/belveren_sdk_refund_activity_0", R.layout.belveren_sdk_refund_activity);
      sKeys.put("layout/belveren_sdk_stored_qr_code_0", R.layout.belveren_sdk_stored_qr_code);
      sKeys.put("layout/belveren_sdk_ui_custom_toast_0", R.layout.belveren_sdk_ui_custom_toast);
      sKeys.put("layout/transaction_record_detail_info_item_0", R.layout.transaction_record_detail_info_item);
    }

    /**
     * The private constructor means no instance can be made outside this class. The class exists
     * only to hold the static sKeys table.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Static holder for the int-to-name table, built lazily on first use in the same way as the
   * layout table. Only the ints listed below resolve to a name.
   */
  public static class InnerBrLookup {
    /**
     * The capacity 18 matches the keys 0 through 17 put below. Adding a key past 17 makes the
     * array grow on that put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Keys run in ascending order from 0 with no gaps. SparseArray keeps its keys sorted, so
      // ascending puts append at the end and never shift earlier entries. Renumbering an entry
      // changes which name that int resolves to. SparseArray.get returns null for any key not
      // listed here.
      sKeys.put(0, "_all");
      sKeys.put(1, "bankInfo");
      sKeys.put(2, "bonusInfo");
      sKeys.put(3, "content");
      sKeys.put(4, "info");
      sKeys.put(5, "itemInfo");
      sKeys.put(6, "loginRegisterViewModel");
      sKeys.put(7, "mModel");
      sKeys.put(8, "mPresenter");
      sKeys.put(9, "mViewModel");
      sKeys.put(10, "model");
      sKeys.put(11, "paymentLayoutShimmerResId");
      sKeys.put(12, "paymentMethodModel");
      sKeys.put(13, "presenter");
      sKeys.put(14, "recordInfo");
      sKeys.put(15, "tipAlertText");
      sKeys.put(16, "title");
      sKeys.put(17, "viewModel");
    }

    /**
     * Same as the layout holder: the private constructor prevents instances, because only the
     * static table is used.
     */
    private InnerBrLookup() {}
  }
}
