package tw.com.belveren.core;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tw.com.belveren.core.databinding.BelverenSdkFragmentApplyBusinessCollectionBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentApproveMinorBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentApproveMinorListBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityNoIdcardBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentBindAccountLinkFailBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentBindAccountLinkSuccessBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentBindAccountLinkUpgradeFailBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentBindAccountLinkUpgradeSuccessBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentBindCardFailBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentBindCardSuccessBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentChangeCellphoneBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCheckNextStepFailBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionFailBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionFailReviewBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionNotAppliedBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionPolicyBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionRefuseBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionReviewWaitBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionSuccessBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionSuccessReviewBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCollectionUnknownBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentCropImageBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentDialogKeyinReceiveAmountBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentDialogPhotoSelectBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentDialogStatusBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentExpireAuthIdentityBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentExpireAuthIdentityForeignerBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentFixedQrcodeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentForeignerFailBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentForeignerWaitBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentHomeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentIntroductionBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentIntroductionNo1BindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentIntroductionNo2BindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentIntroductionNo3BindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentIntroductionNo4BindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentIosBottomSheetBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentKeyinAmountQrcodeBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentLegalRepBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentLoginBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentNationalityBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentNearbyStoreBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentNotificationInfoBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentNotificationListBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentPaymentLimitBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentReAgreeServiceTermsBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentRegisterServicePolicyBindingImpl;
import tw.com.belveren.core.databinding.BelverenSdkFragmentScanGasfeeBarcodeBindingImpl;

/**
 * Data binder mapper: turns a layout id into the matching generated binding
 * instance after checking the layout tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 151 through 200.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch maps exactly 50 ids, 151 to 200 inclusive, one layout each. Within this range the
    // ids rise with the layout name in alphabetical order, from apply_business_collection at 151
    // to scan_gasfee_barcode at 200. Each case holds three things that must stay in step: the id,
    // the expected tag string and the binding class. Changing one of them alone either builds the
    // wrong binding or makes every inflation of that layout throw.
    switch(internalId) {
      // Each case block is braced and ends in either return or throw, so no case can fall through
      // into the next one. Local names declared inside one block cannot clash with another.
      case  151: {
        // The literal sits on the left of equals so a null tag compares false instead of raising
        // NullPointerException. A null tag therefore ends in the IllegalArgumentException below,
        // with "Received: null" in its message. The match is exact and case-sensitive, including
        // the "layout/" prefix and the "_0" suffix, so a tag with any other suffix is rejected.
        if ("layout/belveren_sdk_fragment_apply_business_collection_0".equals(tag)) {
          // The component and view are passed to the constructor as received. The tag check above
          // is the only test applied to them here.
          return new BelverenSdkFragmentApplyBusinessCollectionBindingImpl(component, view);
        }
        // Reaching here means the id was recognised but the view carries another layout's tag, or
        // none. Throwing stops a binding class from being constructed over a view tree it was not
        // made for. For example, id 183 with tag "layout/belveren_sdk_fragment_home_0" yields
        // BelverenSdkFragmentHomeBindingImpl. Id 183 with "layout/belveren_sdk_fragment_login_0"
        // throws here, even though that tag is valid for id 192.
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_apply_business_collection is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/belveren_sdk_fragment_approve_minor_0".equals(tag)) {
          return new BelverenSdkFragmentApproveMinorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_approve_minor is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/belveren_sdk_fragment_approve_minor_list_0".equals(tag)) {
          return new BelverenSdkFragmentApproveMinorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_approve_minor_list is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/belveren_sdk_fragment_auth_identity_0".equals(tag)) {
          return new BelverenSdkFragmentAuthIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_auth_identity is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/belveren_sdk_fragment_auth_identity_foreigner_0".equals(tag)) {
          return new BelverenSdkFragmentAuthIdentityForeignerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_auth_identity_foreigner is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/belveren_sdk_fragment_auth_identity_no_idcard_0".equals(tag)) {
          return new BelverenSdkFragmentAuthIdentityNoIdcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_auth_identity_no_idcard is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/belveren_sdk_fragment_bind_account_link_fail_0".equals(tag)) {
          return new BelverenSdkFragmentBindAccountLinkFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_bind_account_link_fail is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/belveren_sdk_fragment_bind_account_link_success_0".equals(tag)) {
          return new BelverenSdkFragmentBindAccountLinkSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_bind_account_link_success is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/belveren_sdk_fragment_bind_account_link_upgrade_fail_0".equals(tag)) {
          return new BelverenSdkFragmentBindAccountLinkUpgradeFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_bind_account_link_upgrade_fail is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/belveren_sdk_fragment_bind_account_link_upgrade_success_0".equals(tag)) {
          return new BelverenSdkFragmentBindAccountLinkUpgradeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_bind_account_link_upgrade_success is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/belveren_sdk_fragment_bind_card_fail_0".equals(tag)) {
          return new BelverenSdkFragmentBindCardFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_bind_card_fail is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/belveren_sdk_fragment_bind_card_success_0".equals(tag)) {
          return new BelverenSdkFragmentBindCardSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_bind_card_success is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/belveren_sdk_fragment_change_cellphone_0".equals(tag)) {
          return new BelverenSdkFragmentChangeCellphoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_change_cellphone is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/belveren_sdk_fragment_check_next_step_fail_0".equals(tag)) {
          return new BelverenSdkFragmentCheckNextStepFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_check_next_step_fail is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/belveren_sdk_fragment_collection_fail_0".equals(tag)) {
          // This tag differs from the one at 179 only by the "expire_" prefix. Because the match
          // is exact, a view tagged for one of them and looked up under the other's id throws
          // rather than binding the other screen.
          return new BelverenSdkFragmentCollectionFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_collection_fail is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/belveren_sdk_fragment_collection_fail_review_0".equals(tag)) {
          return new BelverenSdkFragmentCollectionFailReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_collection_fail_review is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/belveren_sdk_fragment_collection_not_applied_0".equals(tag)) {
          return new BelverenSdkFragmentCollectionNotAppliedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_collection_not_applied is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/belveren_sdk_fragment_collection_policy_0".equals(tag)) {
          return new BelverenSdkFragmentCollectionPolicyBindingImpl(component, view);
        }
        // The message text names the layout without the "layout/" prefix or "_0" suffix, while the
        // check uses the full tag. Someone reading the exception should compare against the full
        // form shown in the condition, not the name in the message.
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_collection_policy is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/belveren_sdk_fragment_collection_refuse_0".equals(tag)) {
          return new BelverenSdkFragmentCollectionRefuseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_collection_refuse is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/belveren_sdk_fragment_collection_review_wait_0".equals(tag)) {
          // Ids 185 to 188 are four separate layouts with four separate binding classes. They
          // share a name stem, but each case accepts only its own numbered tag.
          return new BelverenSdkFragmentCollectionReviewWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_collection_review_wait is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/belveren_sdk_fragment_collection_success_0".equals(tag)) {
          return new BelverenSdkFragmentCollectionSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_collection_success is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/belveren_sdk_fragment_collection_success_review_0".equals(tag)) {
          return new BelverenSdkFragmentCollectionSuccessReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_collection_success_review is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/belveren_sdk_fragment_collection_unknown_0".equals(tag)) {
          return new BelverenSdkFragmentCollectionUnknownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_collection_unknown is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/belveren_sdk_fragment_crop_image_0".equals(tag)) {
          return new BelverenSdkFragmentCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_crop_image is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/belveren_sdk_fragment_dialog_keyin_receive_amount_0".equals(tag)) {
          return new BelverenSdkFragmentDialogKeyinReceiveAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_dialog_keyin_receive_amount is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/belveren_sdk_fragment_dialog_photo_select_0".equals(tag)) {
          return new BelverenSdkFragmentDialogPhotoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_dialog_photo_select is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/belveren_sdk_fragment_dialog_status_0".equals(tag)) {
          return new BelverenSdkFragmentDialogStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_dialog_status is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/belveren_sdk_fragment_expire_auth_identity_0".equals(tag)) {
          return new BelverenSdkFragmentExpireAuthIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_expire_auth_identity is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/belveren_sdk_fragment_expire_auth_identity_foreigner_0".equals(tag)) {
          return new BelverenSdkFragmentExpireAuthIdentityForeignerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_expire_auth_identity_foreigner is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/belveren_sdk_fragment_fixed_qrcode_0".equals(tag)) {
          return new BelverenSdkFragmentFixedQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_fixed_qrcode is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/belveren_sdk_fragment_foreigner_fail_0".equals(tag)) {
          return new BelverenSdkFragmentForeignerFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_foreigner_fail is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/belveren_sdk_fragment_foreigner_wait_0".equals(tag)) {
          return new BelverenSdkFragmentForeignerWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_foreigner_wait is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/belveren_sdk_fragment_home_0".equals(tag)) {
          return new BelverenSdkFragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_home is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/belveren_sdk_fragment_introduction_0".equals(tag)) {
          return new BelverenSdkFragmentIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_introduction is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/belveren_sdk_fragment_introduction_no1_0".equals(tag)) {
          return new BelverenSdkFragmentIntroductionNo1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_introduction_no1 is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/belveren_sdk_fragment_introduction_no2_0".equals(tag)) {
          return new BelverenSdkFragmentIntroductionNo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_introduction_no2 is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/belveren_sdk_fragment_introduction_no3_0".equals(tag)) {
          return new BelverenSdkFragmentIntroductionNo3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_introduction_no3 is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/belveren_sdk_fragment_introduction_no4_0".equals(tag)) {
          return new BelverenSdkFragmentIntroductionNo4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_introduction_no4 is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/belveren_sdk_fragment_ios_bottom_sheet_0".equals(tag)) {
          return new BelverenSdkFragmentIosBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_ios_bottom_sheet is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/belveren_sdk_fragment_keyin_amount_qrcode_0".equals(tag)) {
          return new BelverenSdkFragmentKeyinAmountQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_keyin_amount_qrcode is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/belveren_sdk_fragment_legal_rep_0".equals(tag)) {
          return new BelverenSdkFragmentLegalRepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_legal_rep is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/belveren_sdk_fragment_login_0".equals(tag)) {
          return new BelverenSdkFragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_login is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/belveren_sdk_fragment_nationality_0".equals(tag)) {
          return new BelverenSdkFragmentNationalityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_nationality is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/belveren_sdk_fragment_nearby_store_0".equals(tag)) {
          return new BelverenSdkFragmentNearbyStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_nearby_store is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/belveren_sdk_fragment_notification_info_0".equals(tag)) {
          return new BelverenSdkFragmentNotificationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_notification_info is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/belveren_sdk_fragment_notification_list_0".equals(tag)) {
          return new BelverenSdkFragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_notification_list is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/belveren_sdk_fragment_payment_limit_0".equals(tag)) {
          return new BelverenSdkFragmentPaymentLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_payment_limit is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/belveren_sdk_fragment_re_agree_service_terms_0".equals(tag)) {
          return new BelverenSdkFragmentReAgreeServiceTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_re_agree_service_terms is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/belveren_sdk_fragment_register_service_policy_0".equals(tag)) {
          return new BelverenSdkFragmentRegisterServicePolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_register_service_policy is invalid. Received: " + tag);
      }
      // Id 200 is the top of this method's range; an id of 201 or above skips every case and
      // reaches the null return.
      case  200: {
        if ("layout/belveren_sdk_fragment_scan_gasfee_barcode_0".equals(tag)) {
          return new BelverenSdkFragmentScanGasfeeBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_scan_gasfee_barcode is invalid. Received: " + tag);
      }
    }
    // Only an id outside 151 through 200 reaches this line, because every case either returns a
    // binding or throws. An unknown id gives null rather than an exception, so callers have to
    // check the result for null. An exception from this method always means the id was known but
    // the tag did not match.
    return null;
  }

}
