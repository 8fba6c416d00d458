package tw.com.belveren.core;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tw.com.belveren.core.databinding.FragmentSubscriptionDeActiveDetailBindingImpl;
import tw.com.belveren.core.databinding.FragmentTermsBindingImpl;
import tw.com.belveren.core.databinding.FragmentTransactionDetailInterTransferInBindingImpl;
import tw.com.belveren.core.databinding.FragmentTransactionDetailInterTransferOutBindingImpl;
import tw.com.belveren.core.databinding.FragmentTransactionDetailPayFeeBindingImpl;
import tw.com.belveren.core.databinding.FragmentTransactionDetailSalaryBindingImpl;
import tw.com.belveren.core.databinding.FragmentTransactionRecordBindingImpl;
import tw.com.belveren.core.databinding.ItemAddTransFriendBindingImpl;
import tw.com.belveren.core.databinding.ItemBankInfoBindingImpl;
import tw.com.belveren.core.databinding.ItemBonusCardBindingImpl;
import tw.com.belveren.core.databinding.ItemBonusListBindingImpl;
import tw.com.belveren.core.databinding.ItemBonusViewpagerBindingImpl;
import tw.com.belveren.core.databinding.ItemDebitPartnersBindingImpl;
import tw.com.belveren.core.databinding.ItemLayoutAdsBindingImpl;
import tw.com.belveren.core.databinding.ItemMixCartSubscriptBindingImpl;
import tw.com.belveren.core.databinding.ItemMixCartSubscriptResultBindingImpl;
import tw.com.belveren.core.databinding.ItemPaymentCycleBindingImpl;
import tw.com.belveren.core.databinding.ItemRecordFooterLoadingMoreBindingImpl;
import tw.com.belveren.core.databinding.ItemRecordHasNoMoreDataBindingImpl;
import tw.com.belveren.core.databinding.ItemResultPageBindingImpl;
import tw.com.belveren.core.databinding.ItemSelectTransFriendBindingImpl;
import tw.com.belveren.core.databinding.ItemSubscribeInfoBindingImpl;
import tw.com.belveren.core.databinding.ItemSubscriptionBindingImpl;
import tw.com.belveren.core.databinding.LayoutBonusProgressBindingImpl;
import tw.com.belveren.core.databinding.LayoutFragmentRegisterCompleteBindingImpl;
import tw.com.belveren.core.databinding.LayoutPaymentSelectViewBindingImpl;
import tw.com.belveren.core.databinding.LayoutTwqrFiscItemBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkAccountlinkSmsVerifyBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityAccountLinkCompleteResultBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityAccountlinkBankInfoBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityAccountlinkBankInfoCheckBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityAccountlinkWithdrawBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityAppSchemeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityBindAccountlinkSelectBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityBindCardResultBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityBindNoncoopBankInfoBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityChangeCellphoneBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityCollectionBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityContactUsBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityCropImageBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityFinanceServiceBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityLoginRegisterBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityMainTabbarBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartLoadFailBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartPaymentConfirmBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartPaymentResultBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartSubscriptConfirmBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartTermsBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkActivityNationalityBindingImpl;

/**
 * Maps a layout id and the tag on an inflated root view to the binding class for that layout.
 * Every case checks both: the id chooses the binding class, and the tag must confirm the view came
 * from that same layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Handles layout ids 51 to 100 only. An id outside that range falls through to return null, and
   * this method never looks at it. A known id with the wrong tag throws instead of returning null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Cases run from 51 to 100 with no gaps, and the layout names rise in alphabetical order with
    // the ids. A layout added between two existing names breaks that order unless every later id
    // moves up with it. The ids here must also match whatever hands them in.
    switch(localizedLayoutId) {
      // Every case block ends in a return or a throw, so no case falls into the next one. A new
      // case needs the same shape.
      case  51: {
        // The string literal sits on the left of equals, so a null tag gives false instead of a
        // NullPointerException. It then reaches the throw, and the message reads "Received: null".
        if ("layout/fragment_subscription_de_active_detail_0".equals(tag)) {
          return new FragmentSubscriptionDeActiveDetailBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix and the "_0" suffix. Search
        // for the bare name to find the case that threw.
        throw new IllegalArgumentException("The tag for fragment_subscription_de_active_detail is invalid. Received: " + tag);
      }
      // Each tag string repeats the layout file name character for character. Renaming a layout
      // file means changing the tag literal, the message text and the binding class together, or
      // this case starts throwing.
      case  52: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new FragmentTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_transaction_detail_inter_transfer_in_0".equals(tag)) {
          return new FragmentTransactionDetailInterTransferInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_detail_inter_transfer_in is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_transaction_detail_inter_transfer_out_0".equals(tag)) {
          return new FragmentTransactionDetailInterTransferOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_detail_inter_transfer_out is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_transaction_detail_pay_fee_0".equals(tag)) {
          return new FragmentTransactionDetailPayFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_detail_pay_fee is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_transaction_detail_salary_0".equals(tag)) {
          return new FragmentTransactionDetailSalaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_detail_salary is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_transaction_record_0".equals(tag)) {
          return new FragmentTransactionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_record is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_add_trans_friend_0".equals(tag)) {
          return new ItemAddTransFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_trans_friend is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_bank_info_0".equals(tag)) {
          return new ItemBankInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_info is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_bonus_card_0".equals(tag)) {
          return new ItemBonusCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_card is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_bonus_list_0".equals(tag)) {
          return new ItemBonusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_list is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_bonus_viewpager_0".equals(tag)) {
          return new ItemBonusViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_viewpager is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/item_debit_partners_0".equals(tag)) {
          return new ItemDebitPartnersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_debit_partners is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/item_layout_ads_0".equals(tag)) {
          return new ItemLayoutAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_ads is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/item_mix_cart_subscript_0".equals(tag)) {
          return new ItemMixCartSubscriptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mix_cart_subscript is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/item_mix_cart_subscript_result_0".equals(tag)) {
          return new ItemMixCartSubscriptResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mix_cart_subscript_result is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/item_payment_cycle_0".equals(tag)) {
          return new ItemPaymentCycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_cycle is invalid. Received: " + tag);
      }
      // The next two layouts sit side by side only because their names sort together. Nothing here
      // links the two ids.
      case  68: {
        if ("layout/item_record_footer_loading_more_0".equals(tag)) {
          return new ItemRecordFooterLoadingMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_footer_loading_more is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/item_record_has_no_more_data_0".equals(tag)) {
          return new ItemRecordHasNoMoreDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_has_no_more_data is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/item_result_page_0".equals(tag)) {
          return new ItemResultPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_result_page is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/item_select_trans_friend_0".equals(tag)) {
          return new ItemSelectTransFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_trans_friend is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/item_subscribe_info_0".equals(tag)) {
          return new ItemSubscribeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscribe_info is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/item_subscription_0".equals(tag)) {
          return new ItemSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/layout_bonus_progress_0".equals(tag)) {
          return new LayoutBonusProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bonus_progress is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/layout_fragment_register_complete_0".equals(tag)) {
          return new LayoutFragmentRegisterCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_register_complete is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/layout_payment_select_view_0".equals(tag)) {
          return new LayoutPaymentSelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_select_view is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/layout_twqr_fisc_item_0".equals(tag)) {
          return new LayoutTwqrFiscItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_twqr_fisc_item is invalid. Received: " + tag);
      }
      // This name has no "activity" segment, unlike the belveren_sdk names that follow. The tag
      // must keep the name exactly as written, not match its neighbours.
      case  78: {
        if ("layout/belveren_sdk_accountlink_sms_verify_0".equals(tag)) {
          return new BelverenSdkAccountlinkSmsVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_accountlink_sms_verify is invalid. Received: " + tag);
      }
      // This layout spells "account_link" with an underscore. The three cases after it spell
      // "accountlink" as one word. Both spellings must stay as they are, because the tag is
      // compared verbatim.
      case  79: {
        if ("layout/belveren_sdk_activity_account_link_complete_result_0".equals(tag)) {
          return new BelverenSdkActivityAccountLinkCompleteResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_account_link_complete_result is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/belveren_sdk_activity_accountlink_bank_info_0".equals(tag)) {
          return new BelverenSdkActivityAccountlinkBankInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_accountlink_bank_info is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/belveren_sdk_activity_accountlink_bank_info_check_0".equals(tag)) {
          return new BelverenSdkActivityAccountlinkBankInfoCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_accountlink_bank_info_check is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/belveren_sdk_activity_accountlink_withdraw_0".equals(tag)) {
          return new BelverenSdkActivityAccountlinkWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_accountlink_withdraw is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/belveren_sdk_activity_app_scheme_0".equals(tag)) {
          return new BelverenSdkActivityAppSchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_app_scheme is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/belveren_sdk_activity_bind_accountlink_select_0".equals(tag)) {
          return new BelverenSdkActivityBindAccountlinkSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_bind_accountlink_select is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/belveren_sdk_activity_bind_card_result_0".equals(tag)) {
          return new BelverenSdkActivityBindCardResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_bind_card_result is invalid. Received: " + tag);
      }
      // "noncoop" is compared as it stands. Any change to the file name has to change this literal
      // too.
      case  86: {
        if ("layout/belveren_sdk_activity_bind_noncoop_bank_info_0".equals(tag)) {
          return new BelverenSdkActivityBindNoncoopBankInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_bind_noncoop_bank_info is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/belveren_sdk_activity_change_cellphone_0".equals(tag)) {
          return new BelverenSdkActivityChangeCellphoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_change_cellphone is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/belveren_sdk_activity_collection_0".equals(tag)) {
          return new BelverenSdkActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_collection is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/belveren_sdk_activity_contact_us_0".equals(tag)) {
          return new BelverenSdkActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_contact_us is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/belveren_sdk_activity_crop_image_0".equals(tag)) {
          return new BelverenSdkActivityCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_crop_image is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/belveren_sdk_activity_finance_service_0".equals(tag)) {
          return new BelverenSdkActivityFinanceServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_finance_service is invalid. Received: " + tag);
      }
      // The longest name in the range. Its tag, message and class name are each spelled out in
      // full, so check all three when editing.
      case  92: {
        if ("layout/belveren_sdk_activity_fragment_container_with_app_bar_0".equals(tag)) {
          return new BelverenSdkActivityFragmentContainerWithAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_fragment_container_with_app_bar is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/belveren_sdk_activity_login_register_0".equals(tag)) {
          return new BelverenSdkActivityLoginRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_login_register is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/belveren_sdk_activity_main_tabbar_0".equals(tag)) {
          return new BelverenSdkActivityMainTabbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_main_tabbar is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/belveren_sdk_activity_mix_cart_load_fail_0".equals(tag)) {
          return new BelverenSdkActivityMixCartLoadFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_mix_cart_load_fail is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/belveren_sdk_activity_mix_cart_payment_confirm_0".equals(tag)) {
          return new BelverenSdkActivityMixCartPaymentConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_mix_cart_payment_confirm is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/belveren_sdk_activity_mix_cart_payment_result_0".equals(tag)) {
          return new BelverenSdkActivityMixCartPaymentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_mix_cart_payment_result is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/belveren_sdk_activity_mix_cart_subscript_confirm_0".equals(tag)) {
          return new BelverenSdkActivityMixCartSubscriptConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_mix_cart_subscript_confirm is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/belveren_sdk_activity_mix_cart_terms_0".equals(tag)) {
          return new BelverenSdkActivityMixCartTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_mix_cart_terms is invalid. Received: " + tag);
      }
      // The highest id this method accepts. A layout after this one in alphabetical order needs id
      // 101 and a branch that handles it, since this switch has no case for it.
      case  100: {
        if ("layout/belveren_sdk_activity_nationality_0".equals(tag)) {
          return new BelverenSdkActivityNationalityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_nationality is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches no case. Callers get null for an unknown id but an
    // IllegalArgumentException for a known id with a bad tag, so both outcomes must be handled.
    return null;
  }

}
