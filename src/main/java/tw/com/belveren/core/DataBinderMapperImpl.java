/*
 * Turns an R.layout resource id and an inflated root view into the matching ViewDataBinding
 * subclass, and answers the tag and name lookups that DataBinderMapper asks for. getDataBinder
 * maps the resource id to a dense internal id from 1 to 239 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then requires the root view to carry a tag and hands off to one of five
 * internalGetViewDataBinding methods, each covering a block of up to 50 ids. Each of those
 * compares the tag with the exact expected string before constructing a binding, and throws
 * IllegalArgumentException on any mismatch. getLayoutId goes the other way, from tag string to
 * resource id through InnerLayoutIdLookup, and convertBrIdToString names the numeric ids held in
 * InnerBrLookup. All tables are static and filled once, so the LAYOUT_ constants, the map entries,
 * the case literals and the tag strings must stay in step with each other.
 */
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
import android.util.SparseIntArray;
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
import android.util.SparseArray;

/**
 * Maps layout ids to the generated binding implementations, validating the
 * layout tag for each one before creating the matching binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids number the layouts densely from 1 to 239, one per layout and none repeated, in
   * the same order as the put calls and the case labels. No constant is 0: SparseIntArray.get
   * returns 0 for a key that was never put, and getDataBinder reads any result of 0 or less as a
   * layout this mapper does not know. These constants are read only by the static block, while the
   * switch statements repeat the same numbers as literals. A renumbering therefore has to change
   * both places, or the lookup and the case labels will disagree.
   */
  private static final int LAYOUT_ACTIVITYACCESSIBLE = 1;
  private static final int LAYOUT_ACTIVITYCLOSEACCOUNT = 2;
  private static final int LAYOUT_ACTIVITYEBIKE = 3;
  private static final int LAYOUT_ACTIVITYEINVOICESETTING = 4;
  private static final int LAYOUT_ACTIVITYINTERTRANS = 5;
  private static final int LAYOUT_ACTIVITYNEWBONUSLIST = 6;
  private static final int LAYOUT_ACTIVITYPAYMENTSETTING = 7;
  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 8;
  private static final int LAYOUT_ACTIVITYSUBSCRIBEMANAGE = 9;
  private static final int LAYOUT_ACTIVITYTRANSACTIONRECORD = 10;
  private static final int LAYOUT_ACTIVITYTRANSACTIONRECORDDETAIL = 11;
  private static final int LAYOUT_ACTIVITYWEBVIEWWITHAPI = 12;
  private static final int LAYOUT_CONTEXTPAYMENTSETTINGEDITACL = 13;
  private static final int LAYOUT_CONTEXTPAYMENTSETTINGEDITCREDITCARD = 14;
  private static final int LAYOUT_CONTEXTPAYMENTSETTINGNONBIND = 15;
  private static final int LAYOUT_DIALOGADDPAYMENTMETHODTYPE = 16;
  private static final int LAYOUT_DIALOGALERTWITHCHECKBOX = 17;
  private static final int LAYOUT_DIALOGFRAGMENTACCESSIBLEDIRECTIONS = 18;
  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMAUTHIDENTITY = 19;
  private static final int LAYOUT_DIALOGFRAGMENTCUSTOMQRCODEAMOUNT = 20;
  /**
   * Ids 21 to 25 are the five layouts whose names start with ecp_lib_. That prefix is part of both
   * the resource name and the tag string the matching case checks, so a tag without it is
   * rejected.
   */
  private static final int LAYOUT_ECPLIBFRAGMENTCAMERAX = 21;
  private static final int LAYOUT_ECPLIBLAYOUTIDCARDFRONT = 22;
  private static final int LAYOUT_ECPLIBLAYOUTIDCARDREVERSE = 23;
  private static final int LAYOUT_ECPLIBLAYOUTRESIDENTCERTIFICATEFRONT = 24;
  private static final int LAYOUT_ECPLIBLAYOUTRESIDENTCERTIFICATEREVERSE = 25;
  private static final int LAYOUT_FRAGMENTACCESSIBLEFUNCTION = 26;
  private static final int LAYOUT_FRAGMENTACCESSIBLEPAYMENTCODE = 27;
  private static final int LAYOUT_FRAGMENTADDTRANSFROMCONTACTS = 28;
  private static final int LAYOUT_FRAGMENTCONFIRMTRANS = 29;
  private static final int LAYOUT_FRAGMENTCUSTOMRANGERECORD = 30;
  private static final int LAYOUT_FRAGMENTDEBITMANAGE = 31;
  private static final int LAYOUT_FRAGMENTEBIKEREGISTERRESULT = 32;
  private static final int LAYOUT_FRAGMENTEBIKEREGISTERTERMS = 33;
  private static final int LAYOUT_FRAGMENTFAILEDANDRESTART = 34;
  private static final int LAYOUT_FRAGMENTINTERTRANSFORM = 35;
  /**
   * One internal id stands for two variants of this layout, a default one and an h640dp one,
   * because both share R.layout.fragment_inter_trans_qr_code. The tag on the view, not this
   * number, decides which of the two binding classes case 36 builds.
   */
  private static final int LAYOUT_FRAGMENTINTERTRANSQRCODE = 36;
  private static final int LAYOUT_FRAGMENTINTERTRANSRESULT = 37;
  private static final int LAYOUT_FRAGMENTINTERVERIFYINSTRUCTIONS = 38;
  private static final int LAYOUT_FRAGMENTKEYINEMAIL = 39;
  private static final int LAYOUT_FRAGMENTNAVWEBVIEW = 40;
  private static final int LAYOUT_FRAGMENTPAYMENTCYCLELIST = 41;
  private static final int LAYOUT_FRAGMENTPAYMENTCYCLETAB = 42;
  private static final int LAYOUT_FRAGMENTREGISTERTERMLIST = 43;
  private static final int LAYOUT_FRAGMENTRESULT = 44;
  private static final int LAYOUT_FRAGMENTSECONDPAYTOOLINSTRUCTIONS = 45;
  private static final int LAYOUT_FRAGMENTSELECTTRANSBANK = 46;
  private static final int LAYOUT_FRAGMENTSELECTTRANSFRIEND = 47;
  /**
   * Like 36, this id covers both the default and the h640dp variant of its layout. Case 48 tells
   * them apart by tag alone.
   */
  private static final int LAYOUT_FRAGMENTSETTINGINTERTRANSCONDITION = 48;
  private static final int LAYOUT_FRAGMENTSUBSCRIBECONFIRM = 49;
  /**
   * Last id of the first block: getDataBinder computes (50 - 1) / 50 = 0 and sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONACTIVEDETAIL = 50;
  /**
   * First id of the second block: (51 - 1) / 50 = 1, so this layout is handled by
   * internalGetViewDataBinding1. Its near namesake at 50, which lacks only the de_ segment, is
   * handled by internalGetViewDataBinding0 instead.
   */
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONDEACTIVEDETAIL = 51;
  private static final int LAYOUT_FRAGMENTTERMS = 52;
  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILINTERTRANSFERIN = 53;
  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILINTERTRANSFEROUT = 54;
  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILPAYFEE = 55;
  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILSALARY = 56;
  private static final int LAYOUT_FRAGMENTTRANSACTIONRECORD = 57;
  /**
   * Ids 58 to 73 are the sixteen layouts whose names begin with item_; each has its own tag and
   * binding class.
   */
  private static final int LAYOUT_ITEMADDTRANSFRIEND = 58;
  private static final int LAYOUT_ITEMBANKINFO = 59;
  private static final int LAYOUT_ITEMBONUSCARD = 60;
  private static final int LAYOUT_ITEMBONUSLIST = 61;
  private static final int LAYOUT_ITEMBONUSVIEWPAGER = 62;
  private static final int LAYOUT_ITEMDEBITPARTNERS = 63;
  private static final int LAYOUT_ITEMLAYOUTADS = 64;
  private static final int LAYOUT_ITEMMIXCARTSUBSCRIPT = 65;
  private static final int LAYOUT_ITEMMIXCARTSUBSCRIPTRESULT = 66;
  private static final int LAYOUT_ITEMPAYMENTCYCLE = 67;
  private static final int LAYOUT_ITEMRECORDFOOTERLOADINGMORE = 68;
  private static final int LAYOUT_ITEMRECORDHASNOMOREDATA = 69;
  private static final int LAYOUT_ITEMRESULTPAGE = 70;
  private static final int LAYOUT_ITEMSELECTTRANSFRIEND = 71;
  private static final int LAYOUT_ITEMSUBSCRIBEINFO = 72;
  private static final int LAYOUT_ITEMSUBSCRIPTION = 73;
  /**
   * Ids 74 to 77 have names that begin with layout_, so their tags contain the word twice, as in
   * "layout/layout_bonus_progress_0". The repeated word is part of the exact string the case
   * compares.
   */
  private static final int LAYOUT_LAYOUTBONUSPROGRESS = 74;
  private static final int LAYOUT_LAYOUTFRAGMENTREGISTERCOMPLETE = 75;
  private static final int LAYOUT_LAYOUTPAYMENTSELECTVIEW = 76;
  private static final int LAYOUT_LAYOUTTWQRFISCITEM = 77;
  /**
   * From 78 through 238 every layout name starts with belveren_sdk_; 239 is the only later id
   * without that prefix.
   */
  private static final int LAYOUT_BELVERENSDKACCOUNTLINKSMSVERIFY = 78;
  private static final int LAYOUT_BELVERENSDKACTIVITYACCOUNTLINKCOMPLETERESULT = 79;
  private static final int LAYOUT_BELVERENSDKACTIVITYACCOUNTLINKBANKINFO = 80;
  private static final int LAYOUT_BELVERENSDKACTIVITYACCOUNTLINKBANKINFOCHECK = 81;
  private static final int LAYOUT_BELVERENSDKACTIVITYACCOUNTLINKWITHDRAW = 82;
  private static final int LAYOUT_BELVERENSDKACTIVITYAPPSCHEME = 83;
  private static final int LAYOUT_BELVERENSDKACTIVITYBINDACCOUNTLINKSELECT = 84;
  private static final int LAYOUT_BELVERENSDKACTIVITYBINDCARDRESULT = 85;
  private static final int LAYOUT_BELVERENSDKACTIVITYBINDNONCOOPBANKINFO = 86;
  private static final int LAYOUT_BELVERENSDKACTIVITYCHANGECELLPHONE = 87;
  private static final int LAYOUT_BELVERENSDKACTIVITYCOLLECTION = 88;
  private static final int LAYOUT_BELVERENSDKACTIVITYCONTACTUS = 89;
  private static final int LAYOUT_BELVERENSDKACTIVITYCROPIMAGE = 90;
  private static final int LAYOUT_BELVERENSDKACTIVITYFINANCESERVICE = 91;
  private static final int LAYOUT_BELVERENSDKACTIVITYFRAGMENTCONTAINERWITHAPPBAR = 92;
  private static final int LAYOUT_BELVERENSDKACTIVITYLOGINREGISTER = 93;
  private static final int LAYOUT_BELVERENSDKACTIVITYMAINTABBAR = 94;
  private static final int LAYOUT_BELVERENSDKACTIVITYMIXCARTLOADFAIL = 95;
  private static final int LAYOUT_BELVERENSDKACTIVITYMIXCARTPAYMENTCONFIRM = 96;
  private static final int LAYOUT_BELVERENSDKACTIVITYMIXCARTPAYMENTRESULT = 97;
  private static final int LAYOUT_BELVERENSDKACTIVITYMIXCARTSUBSCRIPTCONFIRM = 98;
  private static final int LAYOUT_BELVERENSDKACTIVITYMIXCARTTERMS = 99;
  /**
   * Last id handled by internalGetViewDataBinding1: (100 - 1) / 50 = 1. Without the subtraction of
   * 1 in getDataBinder, 100 / 50 = 2 would route this id to a method that has no case 100 and
   * returns null.
   */
  private static final int LAYOUT_BELVERENSDKACTIVITYNATIONALITY = 100;
  /**
   * (101 - 1) / 50 = 2, so the third block, handled by internalGetViewDataBinding2, starts here.
   */
  private static final int LAYOUT_BELVERENSDKACTIVITYNOTIFICATIONINFO = 101;
  private static final int LAYOUT_BELVERENSDKACTIVITYNOTIFICATIONLIST = 102;
  private static final int LAYOUT_BELVERENSDKACTIVITYONLINEPAYMENT = 103;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTBIGQRCODE = 104;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTCONFIRM = 105;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTLIMIT = 106;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTMETHODSELECT = 107;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTQRCODE = 108;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTRESULT = 109;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTSCANQRCODE = 110;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGACCOUNTINFO = 111;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGADDCREDITCARD = 112;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGEDITCREDITCARD = 113;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGRESULT = 114;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGSELECTBANK = 115;
  private static final int LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGTERMS = 116;
  private static final int LAYOUT_BELVERENSDKACTIVITYPERSONALINFO = 117;
  private static final int LAYOUT_BELVERENSDKACTIVITYRECEIVEQRCODE = 118;
  private static final int LAYOUT_BELVERENSDKACTIVITYSELECTDATERANGE = 119;
  private static final int LAYOUT_BELVERENSDKACTIVITYSELECTPRODUCTTYPE = 120;
  private static final int LAYOUT_BELVERENSDKACTIVITYSERVICETERMS = 121;
  private static final int LAYOUT_BELVERENSDKACTIVITYSERVICETERMSLIST = 122;
  private static final int LAYOUT_BELVERENSDKACTIVITYSPINNER = 123;
  private static final int LAYOUT_BELVERENSDKACTIVITYSTOREDACCOUNTLINK = 124;
  private static final int LAYOUT_BELVERENSDKACTIVITYSTOREDCASH = 125;
  private static final int LAYOUT_BELVERENSDKACTIVITYSTOREDINVOICE = 126;
  private static final int LAYOUT_BELVERENSDKACTIVITYSTOREDRESULT = 127;
  private static final int LAYOUT_BELVERENSDKACTIVITYTRANSACTIONHISTORY = 128;
  private static final int LAYOUT_BELVERENSDKACTIVITYUSERCOMPETENCE = 129;
  private static final int LAYOUT_BELVERENSDKACTIVITYUSERUPGRADE = 130;
  private static final int LAYOUT_BELVERENSDKACTIVITYWEBVIEW = 131;
  private static final int LAYOUT_BELVERENSDKACTIVITYWITHDRAWRESULT = 132;
  private static final int LAYOUT_BELVERENSDKACTIVITYYOUTUBE = 133;
  /**
   * Ids 134 to 146 are the thirteen layouts named belveren_sdk_adapter_, all dispatched by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_BELVERENSDKADAPTERHOMEPAYMENTNOT = 134;
  private static final int LAYOUT_BELVERENSDKADAPTERHOMEPAYMENTNOTPAYMENT = 135;
  private static final int LAYOUT_BELVERENSDKADAPTERHOMEPAYMENTPAYMENT = 136;
  private static final int LAYOUT_BELVERENSDKADAPTERLEGALREP = 137;
  private static final int LAYOUT_BELVERENSDKADAPTERNATIONALITY = 138;
  private static final int LAYOUT_BELVERENSDKADAPTERNOTIFICATION = 139;
  private static final int LAYOUT_BELVERENSDKADAPTERPRODUCTIMAGEADD = 140;
  private static final int LAYOUT_BELVERENSDKADAPTERPRODUCTIMAGEFILE = 141;
  private static final int LAYOUT_BELVERENSDKADAPTERPRODUCTIMAGEURL = 142;
  private static final int LAYOUT_BELVERENSDKADAPTERPRODUCTSUBTYPE = 143;
  private static final int LAYOUT_BELVERENSDKADAPTERPRODUCTSUBTYPEITEM = 144;
  private static final int LAYOUT_BELVERENSDKADAPTERPRODUCTTYPE = 145;
  private static final int LAYOUT_BELVERENSDKADAPTERSERVICETERMSITEM = 146;
  private static final int LAYOUT_BELVERENSDKCANCELSTOREDQRCODE = 147;
  private static final int LAYOUT_BELVERENSDKCUSTOMVIEWANSWERQUESTIONVIEW = 148;
  private static final int LAYOUT_BELVERENSDKFRAGMENTACCOUNT = 149;
  /**
   * Last id of the third block: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_BELVERENSDKFRAGMENTAGREESERVICETERMS = 150;
  /**
   * (151 - 1) / 50 = 3, so internalGetViewDataBinding3 handles ids from here through 200.
   */
  private static final int LAYOUT_BELVERENSDKFRAGMENTAPPLYBUSINESSCOLLECTION = 151;
  private static final int LAYOUT_BELVERENSDKFRAGMENTAPPROVEMINOR = 152;
  private static final int LAYOUT_BELVERENSDKFRAGMENTAPPROVEMINORLIST = 153;
  private static final int LAYOUT_BELVERENSDKFRAGMENTAUTHIDENTITY = 154;
  private static final int LAYOUT_BELVERENSDKFRAGMENTAUTHIDENTITYFOREIGNER = 155;
  private static final int LAYOUT_BELVERENSDKFRAGMENTAUTHIDENTITYNOIDCARD = 156;
  private static final int LAYOUT_BELVERENSDKFRAGMENTBINDACCOUNTLINKFAIL = 157;
  private static final int LAYOUT_BELVERENSDKFRAGMENTBINDACCOUNTLINKSUCCESS = 158;
  private static final int LAYOUT_BELVERENSDKFRAGMENTBINDACCOUNTLINKUPGRADEFAIL = 159;
  private static final int LAYOUT_BELVERENSDKFRAGMENTBINDACCOUNTLINKUPGRADESUCCESS = 160;
  private static final int LAYOUT_BELVERENSDKFRAGMENTBINDCARDFAIL = 161;
  private static final int LAYOUT_BELVERENSDKFRAGMENTBINDCARDSUCCESS = 162;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCHANGECELLPHONE = 163;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCHECKNEXTSTEPFAIL = 164;
  /**
   * Ids 165 to 173 are nine collection_ fragments, each with its own tag and binding class. Their
   * tags share a long common start, so only the full string separates them.
   */
  private static final int LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONFAIL = 165;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONFAILREVIEW = 166;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONNOTAPPLIED = 167;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONPOLICY = 168;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONREFUSE = 169;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONREVIEWWAIT = 170;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONSUCCESS = 171;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONSUCCESSREVIEW = 172;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONUNKNOWN = 173;
  private static final int LAYOUT_BELVERENSDKFRAGMENTCROPIMAGE = 174;
  private static final int LAYOUT_BELVERENSDKFRAGMENTDIALOGKEYINRECEIVEAMOUNT = 175;
  private static final int LAYOUT_BELVERENSDKFRAGMENTDIALOGPHOTOSELECT = 176;
  private static final int LAYOUT_BELVERENSDKFRAGMENTDIALOGSTATUS = 177;
  private static final int LAYOUT_BELVERENSDKFRAGMENTEXPIREAUTHIDENTITY = 178;
  private static final int LAYOUT_BELVERENSDKFRAGMENTEXPIREAUTHIDENTITYFOREIGNER = 179;
  private static final int LAYOUT_BELVERENSDKFRAGMENTFIXEDQRCODE = 180;
  private static final int LAYOUT_BELVERENSDKFRAGMENTFOREIGNERFAIL = 181;
  private static final int LAYOUT_BELVERENSDKFRAGMENTFOREIGNERWAIT = 182;
  private static final int LAYOUT_BELVERENSDKFRAGMENTHOME = 183;
  private static final int LAYOUT_BELVERENSDKFRAGMENTINTRODUCTION = 184;
  private static final int LAYOUT_BELVERENSDKFRAGMENTINTRODUCTIONNO1 = 185;
  private static final int LAYOUT_BELVERENSDKFRAGMENTINTRODUCTIONNO2 = 186;
  private static final int LAYOUT_BELVERENSDKFRAGMENTINTRODUCTIONNO3 = 187;
  private static final int LAYOUT_BELVERENSDKFRAGMENTINTRODUCTIONNO4 = 188;
  private static final int LAYOUT_BELVERENSDKFRAGMENTIOSBOTTOMSHEET = 189;
  private static final int LAYOUT_BELVERENSDKFRAGMENTKEYINAMOUNTQRCODE = 190;
  private static final int LAYOUT_BELVERENSDKFRAGMENTLEGALREP = 191;
  private static final int LAYOUT_BELVERENSDKFRAGMENTLOGIN = 192;
  private static final int LAYOUT_BELVERENSDKFRAGMENTNATIONALITY = 193;
  private static final int LAYOUT_BELVERENSDKFRAGMENTNEARBYSTORE = 194;
  private static final int LAYOUT_BELVERENSDKFRAGMENTNOTIFICATIONINFO = 195;
  private static final int LAYOUT_BELVERENSDKFRAGMENTNOTIFICATIONLIST = 196;
  private static final int LAYOUT_BELVERENSDKFRAGMENTPAYMENTLIMIT = 197;
  private static final int LAYOUT_BELVERENSDKFRAGMENTREAGREESERVICETERMS = 198;
  private static final int LAYOUT_BELVERENSDKFRAGMENTREGISTERSERVICEPOLICY = 199;
  /**
   * (200 - 1) / 50 = 3, which makes this the last id of the fourth block.
   */
  private static final int LAYOUT_BELVERENSDKFRAGMENTSCANGASFEEBARCODE = 200;
  /**
   * (201 - 1) / 50 = 4: the fifth and last block begins here.
   */
  private static final int LAYOUT_BELVERENSDKFRAGMENTSCANPAYMENTQRCODE = 201;
  private static final int LAYOUT_BELVERENSDKFRAGMENTSELECTPRODUCTTYPE = 202;
  private static final int LAYOUT_BELVERENSDKFRAGMENTSERVICETERMS = 203;
  private static final int LAYOUT_BELVERENSDKFRAGMENTSETSECURITYNUMPWD = 204;
  private static final int LAYOUT_BELVERENSDKFRAGMENTSETSECURITYPATTERN = 205;
  private static final int LAYOUT_BELVERENSDKFRAGMENTSMSVERIFY = 206;
  private static final int LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILCANCEL = 207;
  private static final int LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILPAYMENT = 208;
  private static final int LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILRECEIVE = 209;
  private static final int LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILREFUND = 210;
  private static final int LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILTOPUP = 211;
  private static final int LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILWITHDRAWAL = 212;
  private static final int LAYOUT_BELVERENSDKFRAGMENTTRANSPARENTPAGE = 213;
  private static final int LAYOUT_BELVERENSDKFRAGMENTUNDERAGEFAIL = 214;
  private static final int LAYOUT_BELVERENSDKFRAGMENTUNDERAGEWAIT = 215;
  private static final int LAYOUT_BELVERENSDKFRAGMENTUPGRADECOMPLETE = 216;
  private static final int LAYOUT_BELVERENSDKFRAGMENTUPLOADLEGALREPDOCUMENT = 217;
  private static final int LAYOUT_BELVERENSDKFRAGMENTUPLOADUNIFORMDOCUMENT = 218;
  private static final int LAYOUT_BELVERENSDKFRAGMENTVERIFYIDNO = 219;
  private static final int LAYOUT_BELVERENSDKFRAGMENTVERIFYIDNOBEFORERESETMATURENUMPWD = 220;
  private static final int LAYOUT_BELVERENSDKFRAGMENTVERIFYIDENTITYSECURITYNUMPWD = 221;
  private static final int LAYOUT_BELVERENSDKFRAGMENTVERIFYSECURITYNUMPWD = 222;
  private static final int LAYOUT_BELVERENSDKFRAGMENTVERIFYSECURITYNUMPWDBEFORERESETNUMPWD = 223;
  private static final int LAYOUT_BELVERENSDKFRAGMENTVERIFYSECURITYPATTERN = 224;
  private static final int LAYOUT_BELVERENSDKFRAGMENTWALLET = 225;
  private static final int LAYOUT_BELVERENSDKFRAGMENTWEBVIEW = 226;
  private static final int LAYOUT_BELVERENSDKFRAGMENTYOUTUBE = 227;
  private static final int LAYOUT_BELVERENSDKLAYOUTAD = 228;
  private static final int LAYOUT_BELVERENSDKLISTITEMAPPROVEMINOR = 229;
  private static final int LAYOUT_BELVERENSDKLISTITEMIOSBOTTOMSHEET = 230;
  private static final int LAYOUT_BELVERENSDKLISTITEMTRANSACTIONDETAILREFUND = 231;
  private static final int LAYOUT_BELVERENSDKLISTITEMTRANSACTIONHISTORY = 232;
  private static final int LAYOUT_BELVERENSDKLISTPAYMENTCONFIRMBUTTONS = 233;
  private static final int LAYOUT_BELVERENSDKPAYMENTSETTINGACCOUNTLINKITEM = 234;
  private static final int LAYOUT_BELVERENSDKPAYMENTSETTINGCREDITCARDITEM = 235;
  private static final int LAYOUT_BELVERENSDKREFUNDACTIVITY = 236;
  private static final int LAYOUT_BELVERENSDKSTOREDQRCODE = 237;
  private static final int LAYOUT_BELVERENSDKUICUSTOMTOAST = 238;
  /**
   * Highest id. (239 - 1) / 50 = 4, so it is handled in internalGetViewDataBinding4. A new id from
   * 240 to 250 would still route to that method, but 251 would give 5. The switch in getDataBinder
   * has no case 5, so such an id would need another method and another case there.
   */
  private static final int LAYOUT_TRANSACTIONRECORDDETAILINFOITEM = 239;

  /**
   * Sized to the 239 entries put below, and read only by the two getDataBinder overloads.
   * SparseIntArray keeps int keys and values unboxed and returns 0 for a missing key, which is the
   * unknown-layout signal those methods test for.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(239);

  static {
    // Keys are R.layout resource ids, which can be any int; values are the dense internal ids. The
    // dense numbering lets getDataBinder pick a method by integer division instead of comparing
    // resource ids. A second put with the same key would silently overwrite the first value, so
    // each resource id has to appear only once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_accessible, LAYOUT_ACTIVITYACCESSIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_close_account, LAYOUT_ACTIVITYCLOSEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_ebike, LAYOUT_ACTIVITYEBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_einvoice_setting, LAYOUT_ACTIVITYEINVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_inter_trans, LAYOUT_ACTIVITYINTERTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_new_bonus_list, LAYOUT_ACTIVITYNEWBONUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_payment_setting, LAYOUT_ACTIVITYPAYMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_subscribe_manage, LAYOUT_ACTIVITYSUBSCRIBEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_transaction_record, LAYOUT_ACTIVITYTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_transaction_record_detail, LAYOUT_ACTIVITYTRANSACTIONRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.activity_web_view_with_api, LAYOUT_ACTIVITYWEBVIEWWITHAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.context_payment_setting_edit_acl, LAYOUT_CONTEXTPAYMENTSETTINGEDITACL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.context_payment_setting_edit_credit_card, LAYOUT_CONTEXTPAYMENTSETTINGEDITCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.context_payment_setting_nonbind, LAYOUT_CONTEXTPAYMENTSETTINGNONBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.dialog_add_payment_method_type, LAYOUT_DIALOGADDPAYMENTMETHODTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.dialog_alert_with_checkbox, LAYOUT_DIALOGALERTWITHCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.dialog_fragment_accessible_directions, LAYOUT_DIALOGFRAGMENTACCESSIBLEDIRECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.dialog_fragment_confirm_auth_identity, LAYOUT_DIALOGFRAGMENTCONFIRMAUTHIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.dialog_fragment_custom_qrcode_amount, LAYOUT_DIALOGFRAGMENTCUSTOMQRCODEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.ecp_lib_fragment_camerax, LAYOUT_ECPLIBFRAGMENTCAMERAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.ecp_lib_layout_id_card_front, LAYOUT_ECPLIBLAYOUTIDCARDFRONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.ecp_lib_layout_id_card_reverse, LAYOUT_ECPLIBLAYOUTIDCARDREVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.ecp_lib_layout_resident_certificate_front, LAYOUT_ECPLIBLAYOUTRESIDENTCERTIFICATEFRONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.ecp_lib_layout_resident_certificate_reverse, LAYOUT_ECPLIBLAYOUTRESIDENTCERTIFICATEREVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_accessible_function, LAYOUT_FRAGMENTACCESSIBLEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_accessible_payment_code, LAYOUT_FRAGMENTACCESSIBLEPAYMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_add_trans_from_contacts, LAYOUT_FRAGMENTADDTRANSFROMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_confirm_trans, LAYOUT_FRAGMENTCONFIRMTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_custom_range_record, LAYOUT_FRAGMENTCUSTOMRANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_debit_manage, LAYOUT_FRAGMENTDEBITMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_ebike_register_result, LAYOUT_FRAGMENTEBIKEREGISTERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_ebike_register_terms, LAYOUT_FRAGMENTEBIKEREGISTERTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_failed_and_restart, LAYOUT_FRAGMENTFAILEDANDRESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_inter_trans_form, LAYOUT_FRAGMENTINTERTRANSFORM);
    // One entry serves both variants of this layout, because the default and h640dp versions share
    // R.layout.fragment_inter_trans_qr_code. The tag, checked in case 36, decides which binding
    // class is built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_inter_trans_qr_code, LAYOUT_FRAGMENTINTERTRANSQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_inter_trans_result, LAYOUT_FRAGMENTINTERTRANSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_inter_verify_instructions, LAYOUT_FRAGMENTINTERVERIFYINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_key_in_email, LAYOUT_FRAGMENTKEYINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_nav_web_view, LAYOUT_FRAGMENTNAVWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_payment_cycle_list, LAYOUT_FRAGMENTPAYMENTCYCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_payment_cycle_tab, LAYOUT_FRAGMENTPAYMENTCYCLETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_register_term_list, LAYOUT_FRAGMENTREGISTERTERMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_second_pay_tool_instructions, LAYOUT_FRAGMENTSECONDPAYTOOLINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_select_trans_bank, LAYOUT_FRAGMENTSELECTTRANSBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_select_trans_friend, LAYOUT_FRAGMENTSELECTTRANSFRIEND);
    // As with fragment_inter_trans_qr_code, the h640dp variant has no entry of its own; both
    // variants reach case 48 through this single resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_setting_inter_trans_condition, LAYOUT_FRAGMENTSETTINGINTERTRANSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_subscribe_confirm, LAYOUT_FRAGMENTSUBSCRIBECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_subscription_active_detail, LAYOUT_FRAGMENTSUBSCRIPTIONACTIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_subscription_de_active_detail, LAYOUT_FRAGMENTSUBSCRIPTIONDEACTIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_transaction_detail_inter_transfer_in, LAYOUT_FRAGMENTTRANSACTIONDETAILINTERTRANSFERIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_transaction_detail_inter_transfer_out, LAYOUT_FRAGMENTTRANSACTIONDETAILINTERTRANSFEROUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_transaction_detail_pay_fee, LAYOUT_FRAGMENTTRANSACTIONDETAILPAYFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_transaction_detail_salary, LAYOUT_FRAGMENTTRANSACTIONDETAILSALARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.fragment_transaction_record, LAYOUT_FRAGMENTTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_add_trans_friend, LAYOUT_ITEMADDTRANSFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_bank_info, LAYOUT_ITEMBANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_bonus_card, LAYOUT_ITEMBONUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_bonus_list, LAYOUT_ITEMBONUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_bonus_viewpager, LAYOUT_ITEMBONUSVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_debit_partners, LAYOUT_ITEMDEBITPARTNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_layout_ads, LAYOUT_ITEMLAYOUTADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_mix_cart_subscript, LAYOUT_ITEMMIXCARTSUBSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_mix_cart_subscript_result, LAYOUT_ITEMMIXCARTSUBSCRIPTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_payment_cycle, LAYOUT_ITEMPAYMENTCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_record_footer_loading_more, LAYOUT_ITEMRECORDFOOTERLOADINGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_record_has_no_more_data, LAYOUT_ITEMRECORDHASNOMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_result_page, LAYOUT_ITEMRESULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_select_trans_friend, LAYOUT_ITEMSELECTTRANSFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_subscribe_info, LAYOUT_ITEMSUBSCRIBEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.layout_bonus_progress, LAYOUT_LAYOUTBONUSPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.layout_fragment_register_complete, LAYOUT_LAYOUTFRAGMENTREGISTERCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.layout_payment_select_view, LAYOUT_LAYOUTPAYMENTSELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.layout_twqr_fisc_item, LAYOUT_LAYOUTTWQRFISCITEM);
    // Insertion order does not matter to SparseIntArray, which keeps its keys sorted internally
    // and finds them by binary search. The order here only follows the internal ids, for reading.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_accountlink_sms_verify, LAYOUT_BELVERENSDKACCOUNTLINKSMSVERIFY);
    // account_link with an underscore here and accountlink on the next lines are different
    // resource names and so different keys. The same spellings carry into each tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_account_link_complete_result, LAYOUT_BELVERENSDKACTIVITYACCOUNTLINKCOMPLETERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_accountlink_bank_info, LAYOUT_BELVERENSDKACTIVITYACCOUNTLINKBANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_accountlink_bank_info_check, LAYOUT_BELVERENSDKACTIVITYACCOUNTLINKBANKINFOCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_accountlink_withdraw, LAYOUT_BELVERENSDKACTIVITYACCOUNTLINKWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_app_scheme, LAYOUT_BELVERENSDKACTIVITYAPPSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_bind_accountlink_select, LAYOUT_BELVERENSDKACTIVITYBINDACCOUNTLINKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_bind_card_result, LAYOUT_BELVERENSDKACTIVITYBINDCARDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_bind_noncoop_bank_info, LAYOUT_BELVERENSDKACTIVITYBINDNONCOOPBANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_change_cellphone, LAYOUT_BELVERENSDKACTIVITYCHANGECELLPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_collection, LAYOUT_BELVERENSDKACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_contact_us, LAYOUT_BELVERENSDKACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_crop_image, LAYOUT_BELVERENSDKACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_finance_service, LAYOUT_BELVERENSDKACTIVITYFINANCESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_fragment_container_with_app_bar, LAYOUT_BELVERENSDKACTIVITYFRAGMENTCONTAINERWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_login_register, LAYOUT_BELVERENSDKACTIVITYLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_main_tabbar, LAYOUT_BELVERENSDKACTIVITYMAINTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_mix_cart_load_fail, LAYOUT_BELVERENSDKACTIVITYMIXCARTLOADFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_mix_cart_payment_confirm, LAYOUT_BELVERENSDKACTIVITYMIXCARTPAYMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_mix_cart_payment_result, LAYOUT_BELVERENSDKACTIVITYMIXCARTPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_mix_cart_subscript_confirm, LAYOUT_BELVERENSDKACTIVITYMIXCARTSUBSCRIPTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_mix_cart_terms, LAYOUT_BELVERENSDKACTIVITYMIXCARTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_nationality, LAYOUT_BELVERENSDKACTIVITYNATIONALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_notification_info, LAYOUT_BELVERENSDKACTIVITYNOTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_notification_list, LAYOUT_BELVERENSDKACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_online_payment, LAYOUT_BELVERENSDKACTIVITYONLINEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_big_qrcode, LAYOUT_BELVERENSDKACTIVITYPAYMENTBIGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_confirm, LAYOUT_BELVERENSDKACTIVITYPAYMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_limit, LAYOUT_BELVERENSDKACTIVITYPAYMENTLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_method_select, LAYOUT_BELVERENSDKACTIVITYPAYMENTMETHODSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_qrcode, LAYOUT_BELVERENSDKACTIVITYPAYMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_result, LAYOUT_BELVERENSDKACTIVITYPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_scan_qrcode, LAYOUT_BELVERENSDKACTIVITYPAYMENTSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_account_info, LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_add_creditcard, LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGADDCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_edit_creditcard, LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGEDITCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_result, LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_select_bank, LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGSELECTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_payment_setting_terms, LAYOUT_BELVERENSDKACTIVITYPAYMENTSETTINGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_personal_info, LAYOUT_BELVERENSDKACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_receive_qrcode, LAYOUT_BELVERENSDKACTIVITYRECEIVEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_select_date_range, LAYOUT_BELVERENSDKACTIVITYSELECTDATERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_select_product_type, LAYOUT_BELVERENSDKACTIVITYSELECTPRODUCTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_service_terms, LAYOUT_BELVERENSDKACTIVITYSERVICETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_service_terms_list, LAYOUT_BELVERENSDKACTIVITYSERVICETERMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_spinner, LAYOUT_BELVERENSDKACTIVITYSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_stored_accountlink, LAYOUT_BELVERENSDKACTIVITYSTOREDACCOUNTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_stored_cash, LAYOUT_BELVERENSDKACTIVITYSTOREDCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_stored_invoice, LAYOUT_BELVERENSDKACTIVITYSTOREDINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_stored_result, LAYOUT_BELVERENSDKACTIVITYSTOREDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_transaction_history, LAYOUT_BELVERENSDKACTIVITYTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_user_competence, LAYOUT_BELVERENSDKACTIVITYUSERCOMPETENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_user_upgrade, LAYOUT_BELVERENSDKACTIVITYUSERUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_webview, LAYOUT_BELVERENSDKACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_withdraw_result, LAYOUT_BELVERENSDKACTIVITYWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_activity_youtube, LAYOUT_BELVERENSDKACTIVITYYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_home_payment_not, LAYOUT_BELVERENSDKADAPTERHOMEPAYMENTNOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_home_payment_not_payment, LAYOUT_BELVERENSDKADAPTERHOMEPAYMENTNOTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_home_payment_payment, LAYOUT_BELVERENSDKADAPTERHOMEPAYMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_legal_rep, LAYOUT_BELVERENSDKADAPTERLEGALREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_nationality, LAYOUT_BELVERENSDKADAPTERNATIONALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_notification, LAYOUT_BELVERENSDKADAPTERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_product_image_add, LAYOUT_BELVERENSDKADAPTERPRODUCTIMAGEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_product_image_file, LAYOUT_BELVERENSDKADAPTERPRODUCTIMAGEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_product_image_url, LAYOUT_BELVERENSDKADAPTERPRODUCTIMAGEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_product_sub_type, LAYOUT_BELVERENSDKADAPTERPRODUCTSUBTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_product_sub_type_item, LAYOUT_BELVERENSDKADAPTERPRODUCTSUBTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_product_type, LAYOUT_BELVERENSDKADAPTERPRODUCTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_adapter_service_terms_item, LAYOUT_BELVERENSDKADAPTERSERVICETERMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_cancel_stored_qr_code, LAYOUT_BELVERENSDKCANCELSTOREDQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_custom_view_answer_question_view, LAYOUT_BELVERENSDKCUSTOMVIEWANSWERQUESTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_account, LAYOUT_BELVERENSDKFRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_agree_service_terms, LAYOUT_BELVERENSDKFRAGMENTAGREESERVICETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_apply_business_collection, LAYOUT_BELVERENSDKFRAGMENTAPPLYBUSINESSCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_approve_minor, LAYOUT_BELVERENSDKFRAGMENTAPPROVEMINOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_approve_minor_list, LAYOUT_BELVERENSDKFRAGMENTAPPROVEMINORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_auth_identity, LAYOUT_BELVERENSDKFRAGMENTAUTHIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_auth_identity_foreigner, LAYOUT_BELVERENSDKFRAGMENTAUTHIDENTITYFOREIGNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_auth_identity_no_idcard, LAYOUT_BELVERENSDKFRAGMENTAUTHIDENTITYNOIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_bind_account_link_fail, LAYOUT_BELVERENSDKFRAGMENTBINDACCOUNTLINKFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_bind_account_link_success, LAYOUT_BELVERENSDKFRAGMENTBINDACCOUNTLINKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_bind_account_link_upgrade_fail, LAYOUT_BELVERENSDKFRAGMENTBINDACCOUNTLINKUPGRADEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_bind_account_link_upgrade_success, LAYOUT_BELVERENSDKFRAGMENTBINDACCOUNTLINKUPGRADESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_bind_card_fail, LAYOUT_BELVERENSDKFRAGMENTBINDCARDFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_bind_card_success, LAYOUT_BELVERENSDKFRAGMENTBINDCARDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_change_cellphone, LAYOUT_BELVERENSDKFRAGMENTCHANGECELLPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_check_next_step_fail, LAYOUT_BELVERENSDKFRAGMENTCHECKNEXTSTEPFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_collection_fail, LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_collection_fail_review, LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONFAILREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_collection_not_applied, LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONNOTAPPLIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_collection_policy, LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_collection_refuse, LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONREFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_collection_review_wait, LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONREVIEWWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_collection_success, LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_collection_success_review, LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONSUCCESSREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_collection_unknown, LAYOUT_BELVERENSDKFRAGMENTCOLLECTIONUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_crop_image, LAYOUT_BELVERENSDKFRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_dialog_keyin_receive_amount, LAYOUT_BELVERENSDKFRAGMENTDIALOGKEYINRECEIVEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_dialog_photo_select, LAYOUT_BELVERENSDKFRAGMENTDIALOGPHOTOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_dialog_status, LAYOUT_BELVERENSDKFRAGMENTDIALOGSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_expire_auth_identity, LAYOUT_BELVERENSDKFRAGMENTEXPIREAUTHIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_expire_auth_identity_foreigner, LAYOUT_BELVERENSDKFRAGMENTEXPIREAUTHIDENTITYFOREIGNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_fixed_qrcode, LAYOUT_BELVERENSDKFRAGMENTFIXEDQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_foreigner_fail, LAYOUT_BELVERENSDKFRAGMENTFOREIGNERFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_foreigner_wait, LAYOUT_BELVERENSDKFRAGMENTFOREIGNERWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_home, LAYOUT_BELVERENSDKFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_introduction, LAYOUT_BELVERENSDKFRAGMENTINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_introduction_no1, LAYOUT_BELVERENSDKFRAGMENTINTRODUCTIONNO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_introduction_no2, LAYOUT_BELVERENSDKFRAGMENTINTRODUCTIONNO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_introduction_no3, LAYOUT_BELVERENSDKFRAGMENTINTRODUCTIONNO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_introduction_no4, LAYOUT_BELVERENSDKFRAGMENTINTRODUCTIONNO4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_ios_bottom_sheet, LAYOUT_BELVERENSDKFRAGMENTIOSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_keyin_amount_qrcode, LAYOUT_BELVERENSDKFRAGMENTKEYINAMOUNTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_legal_rep, LAYOUT_BELVERENSDKFRAGMENTLEGALREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_login, LAYOUT_BELVERENSDKFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_nationality, LAYOUT_BELVERENSDKFRAGMENTNATIONALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_nearby_store, LAYOUT_BELVERENSDKFRAGMENTNEARBYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_notification_info, LAYOUT_BELVERENSDKFRAGMENTNOTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_notification_list, LAYOUT_BELVERENSDKFRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_payment_limit, LAYOUT_BELVERENSDKFRAGMENTPAYMENTLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_re_agree_service_terms, LAYOUT_BELVERENSDKFRAGMENTREAGREESERVICETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_register_service_policy, LAYOUT_BELVERENSDKFRAGMENTREGISTERSERVICEPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_scan_gasfee_barcode, LAYOUT_BELVERENSDKFRAGMENTSCANGASFEEBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_scan_payment_qr_code, LAYOUT_BELVERENSDKFRAGMENTSCANPAYMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_select_product_type, LAYOUT_BELVERENSDKFRAGMENTSELECTPRODUCTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_service_terms, LAYOUT_BELVERENSDKFRAGMENTSERVICETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_set_security_num_pwd, LAYOUT_BELVERENSDKFRAGMENTSETSECURITYNUMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_set_security_pattern, LAYOUT_BELVERENSDKFRAGMENTSETSECURITYPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_sms_verify, LAYOUT_BELVERENSDKFRAGMENTSMSVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_transaction_detail_cancel, LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_transaction_detail_payment, LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_transaction_detail_receive, LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_transaction_detail_refund, LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_transaction_detail_top_up, LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_transaction_detail_withdrawal, LAYOUT_BELVERENSDKFRAGMENTTRANSACTIONDETAILWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_transparent_page, LAYOUT_BELVERENSDKFRAGMENTTRANSPARENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_underage_fail, LAYOUT_BELVERENSDKFRAGMENTUNDERAGEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_underage_wait, LAYOUT_BELVERENSDKFRAGMENTUNDERAGEWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_upgrade_complete, LAYOUT_BELVERENSDKFRAGMENTUPGRADECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_upload_legal_rep_document, LAYOUT_BELVERENSDKFRAGMENTUPLOADLEGALREPDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_upload_uniform_document, LAYOUT_BELVERENSDKFRAGMENTUPLOADUNIFORMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_verify_id_no, LAYOUT_BELVERENSDKFRAGMENTVERIFYIDNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_verify_id_no_before_reset_mature_num_pwd, LAYOUT_BELVERENSDKFRAGMENTVERIFYIDNOBEFORERESETMATURENUMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_verify_identity_security_num_pwd, LAYOUT_BELVERENSDKFRAGMENTVERIFYIDENTITYSECURITYNUMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_verify_security_num_pwd, LAYOUT_BELVERENSDKFRAGMENTVERIFYSECURITYNUMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_verify_security_num_pwd_before_reset_num_pwd, LAYOUT_BELVERENSDKFRAGMENTVERIFYSECURITYNUMPWDBEFORERESETNUMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_verify_security_pattern, LAYOUT_BELVERENSDKFRAGMENTVERIFYSECURITYPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_wallet, LAYOUT_BELVERENSDKFRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_webview, LAYOUT_BELVERENSDKFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_fragment_youtube, LAYOUT_BELVERENSDKFRAGMENTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_layout_ad, LAYOUT_BELVERENSDKLAYOUTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_list_item_approve_minor, LAYOUT_BELVERENSDKLISTITEMAPPROVEMINOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_list_item_ios_bottom_sheet, LAYOUT_BELVERENSDKLISTITEMIOSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_list_item_transaction_detail_refund, LAYOUT_BELVERENSDKLISTITEMTRANSACTIONDETAILREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_list_item_transaction_history, LAYOUT_BELVERENSDKLISTITEMTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_list_payment_confirm_buttons, LAYOUT_BELVERENSDKLISTPAYMENTCONFIRMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_payment_setting_accountlink_item, LAYOUT_BELVERENSDKPAYMENTSETTINGACCOUNTLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_payment_setting_credit_card_item, LAYOUT_BELVERENSDKPAYMENTSETTINGCREDITCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_refund_activity, LAYOUT_BELVERENSDKREFUNDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_stored_qr_code, LAYOUT_BELVERENSDKSTOREDQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.belveren_sdk_ui_custom_toast, LAYOUT_BELVERENSDKUICUSTOMTOAST);
    // Last of 239 puts, matching the capacity given to the array, so all entries fit that initial
    // size.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.belveren.core.R.layout.transaction_record_detail_info_item, LAYOUT_TRANSACTIONRECORDDETAILINFOITEM);
  }


  /**
   * Builds the binding for internal ids 1 through 50. For each id it accepts only the exact tag
   * string for that layout and constructs the matching binding from component and view. Otherwise
   * it throws IllegalArgumentException naming the expected layout and the tag actually found. Ids
   * 36 and 48 accept two tags each and choose between two binding classes accordingly.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are integer literals, not the LAYOUT_ constants. Renumbering a constant
    // without editing its literal here would send that layout to a case expecting another tag, and
    // the check would throw.
    switch(internalId) {
      // For example, a view whose tag is "layout/activity_accessible_0" passes the check and gets
      // ActivityAccessibleBindingImpl. A view tagged for any other layout, including a valid tag
      // such as "layout/activity_ebike_0", reaches the throw.
      case  1: {
        if ("layout/activity_accessible_0".equals(tag)) {
          // Each call constructs a new binding object; nothing is cached in this class, so asking
          // twice for the same view builds two bindings.
          return new ActivityAccessibleBindingImpl(component, view);
        }
        // String concatenation calls toString on the tag for the message. getDataBinder has
        // already rejected a null tag, so here the value is a non-null object that simply differs
        // from the expected string. A tag that is not a String at all also ends here, because
        // String.equals returns false for other types.
        throw new IllegalArgumentException("The tag for activity_accessible is invalid. Received: " + tag);
      }
      // Every case below follows the case 1 pattern: one exact tag, one binding class, otherwise
      // an exception naming that layout. Only 36 and 48 accept a second tag.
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
      // activity_subscribe (8) and activity_subscribe_manage (9) share a prefix, but equals
      // compares whole strings. A tag ending in subscribe_manage_0 therefore never satisfies this
      // case, even though it starts with the same characters.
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
      // The _0 suffix follows the full layout name, so "layout/activity_transaction_record_0" and
      // "layout/activity_transaction_record_detail_0" already differ before the suffix and cannot
      // satisfy each other's case.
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
      // Ids 13 to 15 are the three context_payment_setting layouts. Each has its own binding
      // class, and a view tagged for one of them but passed under another of these ids throws
      // rather than falling through to a sibling.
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
      // Names starting dialog_fragment_ keep both words in the tag; a tag reading
      // "layout/fragment_accessible_directions_0" would not match here.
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
      // First of the ecp_lib_ layouts. Its tag must contain the full ecp_lib_fragment_camerax
      // name; the fragment_ layouts further on are unrelated ids.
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
      // accessible appears in ids 1, 18, 26 and 27, each with a different leading segment. Only
      // the exact full name is accepted, so a view from activity_accessible passed with id 26
      // throws here.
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
      // The word trans in ids 28 to 29 and 35 to 37 is part of each name as written; each tag has
      // to keep it unexpanded.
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
      // fragment_inter_trans_form (35) is followed by the two-variant id 36. Only id 36 has an
      // h640dp tag among these inter_trans layouts, so an h640dp tag for this layout is rejected.
      case  35: {
        if ("layout/fragment_inter_trans_form_0".equals(tag)) {
          return new FragmentInterTransFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inter_trans_form is invalid. Received: " + tag);
      }
      // Two tags are accepted because the layout has a default and an h640dp version that share
      // one resource id and so one internal id. "layout-h640dp/fragment_inter_trans_qr_code_0"
      // builds the H640dp binding, and "layout/fragment_inter_trans_qr_code_0" builds the default
      // one. The two strings cannot both match one tag, so the order of the checks does not change
      // the result.
      case  36: {
        if ("layout-h640dp/fragment_inter_trans_qr_code_0".equals(tag)) {
          // The H640dp part of the class name corresponds to the -h640dp qualifier in the folder
          // part of the tag.
          return new FragmentInterTransQrCodeBindingH640dpImpl(component, view);
        }
        // Reached only when the tag is not the h640dp string; this is the default variant's check.
        if ("layout/fragment_inter_trans_qr_code_0".equals(tag)) {
          return new FragmentInterTransQrCodeBindingImpl(component, view);
        }
        // A tag from any folder qualifier other than the two listed, for example
        // "layout-land/fragment_inter_trans_qr_code_0", is rejected here even though the layout
        // name itself is right.
        throw new IllegalArgumentException("The tag for fragment_inter_trans_qr_code is invalid. Received: " + tag);
      }
      // fragment_inter_trans_result (37) and fragment_result (44) both end in result_0. Comparing
      // whole strings keeps each tag tied to its own id.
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
      // fragment_nav_web_view spells web_view with an underscore, as does
      // activity_web_view_with_api at 12, while the belveren_sdk_ layouts at 131 and 226 use
      // webview. The tag must use the spelling of its own layout.
      case  40: {
        if ("layout/fragment_nav_web_view_0".equals(tag)) {
          return new FragmentNavWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_web_view is invalid. Received: " + tag);
      }
      // payment_cycle appears in ids 41, 42 and 67. The list (41) and tab (42) fragments and the
      // item (67) row are separate layouts, and each is accepted only with its own tag.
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
      // fragment_register_term_list uses term in the singular; the tags containing terms (33, 52)
      // are other layouts and are rejected here.
      case  43: {
        if ("layout/fragment_register_term_list_0".equals(tag)) {
          return new FragmentRegisterTermListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_term_list is invalid. Received: " + tag);
      }
      case  44: {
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
      // This uses the same two-variant scheme as id 36, but the default tag is tested first. Since
      // both tests are exact, an h640dp tag fails the first test and is matched by the second.
      case  48: {
        if ("layout/fragment_setting_inter_trans_condition_0".equals(tag)) {
          return new FragmentSettingInterTransConditionBindingImpl(component, view);
        }
        // Reached only when the tag is not the default string; it builds the H640dp binding.
        if ("layout-h640dp/fragment_setting_inter_trans_condition_0".equals(tag)) {
          return new FragmentSettingInterTransConditionBindingH640dpImpl(component, view);
        }
        // Neither variant's tag matched, so the view belongs to some other layout or carries an
        // unrelated tag.
        throw new IllegalArgumentException("The tag for fragment_setting_inter_trans_condition is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_subscribe_confirm_0".equals(tag)) {
          return new FragmentSubscribeConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_confirm is invalid. Received: " + tag);
      }
      // Last id of this method. fragment_subscription_de_active_detail, which differs only by de_,
      // is id 51 and lives in internalGetViewDataBinding1.
      case  50: {
        if ("layout/fragment_subscription_active_detail_0".equals(tag)) {
          return new FragmentSubscriptionActiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_active_detail is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only ids 1 to 50 here, and each of those has a case that returns or
    // throws, so this null is reached only if an id outside that block were passed.
    return null;
  }



  /**
   * Same scheme for internal ids 51 through 100. Despite its name, the localizedLayoutId parameter
   * carries the internal id read from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Each case returns or throws inside its own braces. For example, id 57 arrives here because
    // (57 - 1) / 50 = 1.
    switch(localizedLayoutId) {
      // The de_ segment is what separates this tag from case 50's; removing it from the tag gives
      // a string that only id 50 accepts.
      case  51: {
        if ("layout/fragment_subscription_de_active_detail_0".equals(tag)) {
          return new FragmentSubscriptionDeActiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_de_active_detail is invalid. Received: " + tag);
      }
      // fragment_terms (52), fragment_ebike_register_terms (33) and fragment_register_term_list
      // (43) all contain terms or term. The exact comparison accepts only
      // "layout/fragment_terms_0" here.
      case  52: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new FragmentTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      // Transfer in (53) and transfer out (54) differ only in the last word before _0. A view
      // tagged for one and passed with the other's id throws.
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
      // fragment_transaction_record has the same ending as activity_transaction_record at 10. They
      // are separate internal ids and binding classes, so id 57 with a view tagged
      // "layout/activity_transaction_record_0" throws.
      case  57: {
        if ("layout/fragment_transaction_record_0".equals(tag)) {
          return new FragmentTransactionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_record is invalid. Received: " + tag);
      }
      // First of the sixteen item_ layouts, ids 58 to 73. Each expects a tag beginning
      // "layout/item_".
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
      // Three bonus rows, at ids 60, 61 and 62, end in card, list and viewpager respectively.
      // item_bonus_list (61) is unrelated to activity_new_bonus_list (6), whose tag has a
      // different leading segment.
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
      // item_mix_cart_subscript (65) and item_mix_cart_subscript_result (66) share a prefix; only
      // the full string decides which binding is built.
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
      // The two record footer rows, 68 and 69, are distinct layouts and each binds only its own
      // tag.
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
      // item_result_page (70) and fragment_result (44) both contain result; the leading item_
      // segment keeps this tag from matching case 44.
      case  70: {
        if ("layout/item_result_page_0".equals(tag)) {
          return new ItemResultPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_result_page is invalid. Received: " + tag);
      }
      // select_trans_friend appears in both fragment_ (47) and item_ (71) layouts, and
      // add_trans_friend appears at 58. The leading segment and the verb both have to match.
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
      // layout_bonus_progress and the following layout_ names carry layout twice in the tag, once
      // as the folder and once in the name; dropping either occurrence makes the check fail.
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
      // Last layout without the belveren_sdk_ prefix until id 239.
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
      // This name writes account_link with an underscore, while ids 80 to 82 use accountlink. Each
      // tag must keep its own spelling exactly.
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
      // bank_info_check (81) extends bank_info (80). With exact comparison,
      // "layout/belveren_sdk_activity_accountlink_bank_info_0" is rejected under 81 and accepted
      // only under 80.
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
      // activity_bind_card_result (85) and the fragment_bind_card layouts at 161 and 162 are
      // separate ids with their own binding classes.
      case  85: {
        if ("layout/belveren_sdk_activity_bind_card_result_0".equals(tag)) {
          return new BelverenSdkActivityBindCardResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_bind_card_result is invalid. Received: " + tag);
      }
      // The noncoop segment is part of the name as written, and the tag must match it letter for
      // letter.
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
      // activity_collection (88) is one layout; the nine fragment_collection_ layouts at 165 to
      // 173 are others, so this id accepts none of their tags.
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
      // One of the longest names in this block. The whole name, from layout/ through _0, must
      // match, and any difference in word order fails the check.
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
      // Ids 95 to 99 are the five mix_cart activities; 65 and 66 are mix_cart item rows handled in
      // the same method under other ids.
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
      // Last id of this method: (100 - 1) / 50 = 1. activity_nationality here, adapter_nationality
      // at 138 and fragment_nationality at 193 are three separate layouts.
      case  100: {
        if ("layout/belveren_sdk_activity_nationality_0".equals(tag)) {
          return new BelverenSdkActivityNationalityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_nationality is invalid. Received: " + tag);
      }
    }
    // Like the other sub-methods, this is reached only if an id outside 51 to 100 were passed,
    // which getDataBinder's routing does not do.
    return null;
  }



  // Checks the layout tag for layout ids 101..150 and builds the matching binding.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Unlike the other four methods, these cases have no braces. Every case ends in return or
    // throw, so control never falls through into the next label; adding a case without one of
    // those would let it run into the following case.
    switch(internalId) {
      // Id 101 opens this block: getDataBinder computes (101 - 1) / 50 = 2.
      case  101:
        // The string literal is on the left, so a null tag makes equals return false rather than
        // raising NullPointerException. A null or non-matching tag then reaches the throw below.
        // The match is exact and case-sensitive, including the "layout/" prefix and the "_0"
        // suffix. For example, "layout/belveren_sdk_activity_notification_info" without "_0" is
        // rejected.
        if ("layout/belveren_sdk_activity_notification_info_0".equals(tag)) {
          return new BelverenSdkActivityNotificationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_notification_info is invalid. Received: " + tag);
      // activity_notification_list (102) and activity_notification_info (101) differ only in the
      // last word. The fragment_notification layouts at 195 and 196 are separate ids again.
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
      // Three QR screens sit near each other: payment_big_qrcode (104), payment_qrcode (108) and
      // payment_scan_qrcode (110). Only the exact name is accepted under each id.
      case  104:
        if ("layout/belveren_sdk_activity_payment_big_qrcode_0".equals(tag)) {
          return new BelverenSdkActivityPaymentBigQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_big_qrcode is invalid. Received: " + tag);
      // activity_payment_confirm (105) is distinct from activity_mix_cart_payment_confirm (96),
      // although one name ends with the other.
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
      // add_creditcard (112) and edit_creditcard (113) differ only in the verb, and each maps to
      // its own binding class.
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
      // payment_setting_result (114), payment_result (109) and mix_cart_payment_result (97) are
      // three result layouts whose tags differ in the middle; each is accepted only under its own
      // id.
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
      case  116:
        if ("layout/belveren_sdk_activity_payment_setting_terms_0".equals(tag)) {
          return new BelverenSdkActivityPaymentSettingTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_payment_setting_terms is invalid. Received: " + tag);
      case  117:
        if ("layout/belveren_sdk_activity_personal_info_0".equals(tag)) {
          return new BelverenSdkActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_activity_personal_info is invalid. Received: " + tag);
      // activity_receive_qrcode (118) has no payment_ segment, unlike 104, 108 and 110; the tag
      // must not contain one.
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
      // fragment_service_terms at 203 and adapter_service_terms_item at 146 share the
      // service_terms words, but the activity_ segment keeps this tag distinct from both.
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
      // Ids 124 to 127 are the four stored_ activities. Their tags differ only after stored_, so
      // each reaches its binding only under its own id.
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
      // activity_webview (131) and fragment_webview (226) differ only in the segment after
      // belveren_sdk_, and the unprefixed activity_web_view_with_api (12) spells web_view
      // differently again.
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
      // activity_youtube (133) and fragment_youtube (227) are separate layouts, so a fragment view
      // passed with id 133 throws.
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
      // adapter_legal_rep (137), fragment_legal_rep (191) and fragment_upload_legal_rep_document
      // (217) share legal_rep but are three ids with three binding classes.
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
      // The product_image adapters at 140 to 142 end in add, file and url; the last word is the
      // only difference between their tags.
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
      // adapter_product_sub_type (143) is a prefix of adapter_product_sub_type_item (144), and
      // adapter_product_type (145) lacks the sub_ segment. Whole-string comparison keeps all three
      // apart.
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
      // cancel_stored_qr_code (147) contains stored_qr_code (237) as its ending; the extra cancel_
      // segment makes them different strings and different ids.
      case  147:
        if ("layout/belveren_sdk_cancel_stored_qr_code_0".equals(tag)) {
          return new BelverenSdkCancelStoredQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_cancel_stored_qr_code is invalid. Received: " + tag);
      // The name repeats view, in custom_view and in question_view. Both occurrences belong in the
      // tag.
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
      // Last id of the third block: (150 - 1) / 50 = 2. fragment_agree_service_terms here and
      // fragment_re_agree_service_terms at 198 differ only by re_.
      case  150:
        if ("layout/belveren_sdk_fragment_agree_service_terms_0".equals(tag)) {
          return new BelverenSdkFragmentAgreeServiceTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_agree_service_terms is invalid. Received: " + tag);
    }
    // Reached only for an id outside 101 to 150, which getDataBinder does not pass here.
    return null;
  }



  // Layout ids 151 through 200.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The literals run 151 to 200 with none skipped, and this method is reached only when
    // getDataBinder's division gives 3. For example, id 175 gives 174 / 50 = 3.
    switch(internalId) {
      case  151: {
        if ("layout/belveren_sdk_fragment_apply_business_collection_0".equals(tag)) {
          return new BelverenSdkFragmentApplyBusinessCollectionBindingImpl(component, view);
        }
        // Reaching here means the id was recognised but the view carries another layout's tag, or
        // none. Throwing stops a binding class from being constructed over a view tree it was not
        // made for. For example, id 183 with tag "layout/belveren_sdk_fragment_home_0" yields
        // BelverenSdkFragmentHomeBindingImpl. Id 183 with "layout/belveren_sdk_fragment_login_0"
        // throws here, even though that tag is valid for id 192.
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_apply_business_collection is invalid. Received: " + tag);
      }
      // fragment_approve_minor (152) is a prefix of fragment_approve_minor_list (153), and
      // list_item_approve_minor (229) is a separate row layout. Each tag is accepted under one id
      // only.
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
      // Ids 154 to 156 are three auth_identity fragments: plain, foreigner and no_idcard. The
      // expire_auth_identity pair at 178 and 179 is separate again.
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
      // Ids 157 to 160 cover success and fail for bind_account_link, each with and without
      // upgrade_. Four tags that differ only in their last one or two words.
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
      // fragment_bind_card_fail (161) and fragment_bind_card_success (162) are not
      // activity_bind_card_result (85), though all three bind card screens.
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
      // fragment_change_cellphone (163) and activity_change_cellphone (87) differ only in the
      // segment after belveren_sdk_.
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
      // First of the nine collection_ fragments, 165 to 173. fragment_collection_fail here and
      // fragment_collection_fail_review at 166 differ by the _review ending.
      case  165: {
        if ("layout/belveren_sdk_fragment_collection_fail_0".equals(tag)) {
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
      // fragment_crop_image (174) and activity_crop_image (90) are two layouts with two binding
      // classes.
      case  174: {
        if ("layout/belveren_sdk_fragment_crop_image_0".equals(tag)) {
          return new BelverenSdkFragmentCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_crop_image is invalid. Received: " + tag);
      }
      // Ids 175 to 177 are named fragment_dialog_, so their tags begin with fragment_ rather than
      // dialog_, unlike ids 16 to 20.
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
      // fragment_fixed_qrcode (180) and fragment_keyin_amount_qrcode (190) both end in qrcode; the
      // middle words decide the match.
      case  180: {
        if ("layout/belveren_sdk_fragment_fixed_qrcode_0".equals(tag)) {
          return new BelverenSdkFragmentFixedQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_fixed_qrcode is invalid. Received: " + tag);
      }
      // Foreigner fail (181) and wait (182) mirror the underage pair at 214 and 215, yet every one
      // of them is a separate id with its own tag.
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
      // fragment_introduction (184) is followed by numbered pages 185 to 188. The number sits
      // before _0, so "layout/belveren_sdk_fragment_introduction_0" matches only here and never a
      // numbered page.
      case  184: {
        if ("layout/belveren_sdk_fragment_introduction_0".equals(tag)) {
          return new BelverenSdkFragmentIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_introduction is invalid. Received: " + tag);
      }
      // The page number is part of the name; a tag with no1 is accepted only under 185 and is
      // rejected by 186 to 188.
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
      // fragment_ios_bottom_sheet (189) and list_item_ios_bottom_sheet (230) share the ending but
      // are separate layouts.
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
      // Third layout named nationality, after activity (100) and adapter (138); the fragment_
      // segment is what this case requires.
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
      // fragment_notification_info (195) and fragment_notification_list (196) parallel the
      // activity pair at 101 and 102. A fragment view passed with an activity id, or the reverse,
      // throws.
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
      // fragment_payment_limit (197) and activity_payment_limit (106) differ only in the segment
      // after belveren_sdk_.
      case  197: {
        if ("layout/belveren_sdk_fragment_payment_limit_0".equals(tag)) {
          return new BelverenSdkFragmentPaymentLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_payment_limit is invalid. Received: " + tag);
      }
      // The re_ segment separates this layout from fragment_agree_service_terms at 150.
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
      // Last id of the fourth block: (200 - 1) / 50 = 3.
      case  200: {
        if ("layout/belveren_sdk_fragment_scan_gasfee_barcode_0".equals(tag)) {
          return new BelverenSdkFragmentScanGasfeeBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_scan_gasfee_barcode is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200, which getDataBinder does not pass here.
    return null;
  }



  /**
   * Covers ids 201 through 239, the last block and the only one with fewer than 50 ids. The checks
   * and the exception follow the same pattern as the other four methods.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels here are written without the extra space the other methods use; the spacing
    // has no effect on matching.
    switch(internalId) {
      // fragment_scan_payment_qr_code (201) spells qr_code with an underscore, while
      // activity_payment_scan_qrcode (110) uses qrcode. The two tags cannot stand in for each
      // other.
      case 201: {
        if ("layout/belveren_sdk_fragment_scan_payment_qr_code_0".equals(tag)) {
          return new BelverenSdkFragmentScanPaymentQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_scan_payment_qr_code is invalid. Received: " + tag);
      }
      // fragment_select_product_type (202) and activity_select_product_type (120) are separate
      // layouts with separate bindings.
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
      // The set_security layouts at 204 and 205 are different from the verify_security layouts at
      // 222 and 224, although they end in the same words.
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
      // fragment_sms_verify (206) and accountlink_sms_verify (78) share sms_verify. Only the full
      // name before _0 is compared.
      case 206: {
        if ("layout/belveren_sdk_fragment_sms_verify_0".equals(tag)) {
          return new BelverenSdkFragmentSmsVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_sms_verify is invalid. Received: " + tag);
      }
      // Ids 207 to 212 are six belveren_sdk_ transaction_detail fragments. The unprefixed
      // fragment_transaction_detail_ layouts at 53 to 56 are other ids handled in
      // internalGetViewDataBinding1.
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
      // fragment_transaction_detail_refund (210) and list_item_transaction_detail_refund (231)
      // share their ending but are a fragment and a row with different bindings.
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
      // transparent_page is matched like any other layout; a view of this layout still needs its
      // exact tag.
      case 213: {
        if ("layout/belveren_sdk_fragment_transparent_page_0".equals(tag)) {
          return new BelverenSdkFragmentTransparentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_transparent_page is invalid. Received: " + tag);
      }
      // Underage fail (214) and wait (215) end in different words and are accepted only under
      // their own ids.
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
      // fragment_upgrade_complete (216) is not activity_user_upgrade (130), and
      // fragment_bind_account_link_upgrade_success (160) is different again.
      case 216: {
        if ("layout/belveren_sdk_fragment_upgrade_complete_0".equals(tag)) {
          return new BelverenSdkFragmentUpgradeCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_upgrade_complete is invalid. Received: " + tag);
      }
      // The two upload fragments, legal_rep_document (217) and uniform_document (218), differ in
      // the middle of the name.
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
      // fragment_verify_id_no (219) is a prefix of 220's name, which adds
      // _before_reset_mature_num_pwd. The exact comparison keeps the shorter tag from matching 220
      // and the longer one from matching here.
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
      // verify_identity_security_num_pwd (221) and verify_security_num_pwd (222) differ by the
      // identity_ segment; dropping it from the tag yields 222's string.
      case 221: {
        if ("layout/belveren_sdk_fragment_verify_identity_security_num_pwd_0".equals(tag)) {
          return new BelverenSdkFragmentVerifyIdentitySecurityNumPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_verify_identity_security_num_pwd is invalid. Received: " + tag);
      }
      // verify_security_num_pwd (222) is also a prefix of 223's name, which appends
      // _before_reset_num_pwd. Each tag is accepted only under its own id.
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
      // fragment_webview (226) pairs with activity_webview (131) by name only; nothing here links
      // the two ids.
      case 226: {
        if ("layout/belveren_sdk_fragment_webview_0".equals(tag)) {
          return new BelverenSdkFragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_webview is invalid. Received: " + tag);
      }
      // fragment_youtube (227) and activity_youtube (133) are two layouts, and each needs its own
      // tag.
      case 227: {
        if ("layout/belveren_sdk_fragment_youtube_0".equals(tag)) {
          return new BelverenSdkFragmentYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_fragment_youtube is invalid. Received: " + tag);
      }
      // belveren_sdk_layout_ad (228) is not the unprefixed item_layout_ads (64); the prefix and
      // the plural both differ.
      case 228: {
        if ("layout/belveren_sdk_layout_ad_0".equals(tag)) {
          return new BelverenSdkLayoutAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_layout_ad is invalid. Received: " + tag);
      }
      // Ids 229 to 232 are list_item_ rows, followed by list_payment_confirm_buttons at 233, which
      // has list_ without item_.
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
      // The two payment_setting rows at 234 and 235 end in accountlink_item and credit_card_item.
      // credit_card is spelled with an underscore here, unlike creditcard at 112 and 113.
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
      // This name ends with activity instead of placing it after belveren_sdk_, so the accepted
      // tag is "layout/belveren_sdk_refund_activity_0".
      case 236: {
        if ("layout/belveren_sdk_refund_activity_0".equals(tag)) {
          return new BelverenSdkRefundActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belveren_sdk_refund_activity is invalid. Received: " + tag);
      }
      // stored_qr_code (237) is the ending of cancel_stored_qr_code (147); only the shorter full
      // name is accepted here.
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
      // Last case: (239 - 1) / 50 = 4. Like the first 77 ids, this name has no belveren_sdk_
      // prefix.
      case 239: {
        if ("layout/transaction_record_detail_info_item_0".equals(tag)) {
          return new TransactionRecordDetailInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_record_detail_info_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 201 to 239, which getDataBinder does not pass here.
    return null;
  }

  /**
   * Entry point for a single root view. It turns the resource id into an internal id, insists the
   * view has a tag, and routes to one of the five block methods, which build the binding or throw.
   * For example, the resource id of belveren_sdk_fragment_home becomes 183, (183 - 1) / 50 = 3
   * selects internalGetViewDataBinding3, and that method checks the tag and builds the binding.
   * Unknown resource ids give null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0, so unknown layouts fall through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so this test is false exactly when the resource id was never put in
    // the array.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down so that every check compares the same value. It is
      // read only after the lookup succeeds, so views of layouts this mapper does not know are
      // never asked for their tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A RuntimeException here means the view has no tag at all; a tag that names the wrong
        // layout is instead reported by the block methods with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 internal ids.
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers ids 1 to 50; for example id 36 gives 35 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers ids 51 to 100; for example id 57 gives 56 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers ids 101 to 150; for example id 121 gives 120 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Quotient 3 covers ids 151 to 200; for example id 200 gives 199 / 50 = 3, which is why 1
        // is subtracted first, since 200 / 50 would be 4.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Quotient 4 covers ids 201 to 239; for example id 239 gives 238 / 50 = 4. No other
        // quotient can arise from ids 1 to 239, so there is no default case.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, and null tells the caller
    // this mapper has no binding for it. For a known id every case above has already returned or
    // thrown.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several root views for one layout. It checks the array,
   * then the layout id, then the first view's tag, in that order. For every layout known to this
   * mapper it ends by returning null, so no binding is built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before anything else, so view[0] below is never read out
    // of bounds.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: a result of 0 means the resource id is unknown, and
    // null comes back without the views being read.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is inspected; the tags of the other views in the array are never
    // read.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A caller therefore receives null for every input that does not throw at the tag check.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, using InnerLayoutIdLookup rather than the
   * internal id array. It returns 0 for a null or unknown tag. For example,
   * "layout/fragment_terms_0" gives R.layout.fragment_terms, while "layout/fragment_terms" without
   * _0 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check only short-cuts: HashMap accepts a null key, so looking null up would simply
    // miss and give 0 as well.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block and fills all
    // 241 entries; later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked before it is unboxed, because converting a null Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric id from InnerBrLookup to its name. Ids 0 to 19 are present, so for example 9
   * gives "mViewModel"; any other id, such as 20 or -1, gives null, which is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup.sKeys initializes that class and fills its twenty entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. There is exactly one, the base adapters mapper
   * from androidx data binding, and a new instance and a new list are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name,
    // DataBinderMapperImpl, as this one; an import could not tell the two apart.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }



  /**
   * Static holder for the tag-to-layout map used by getLayoutId. As a nested class it is
   * initialized on first use of sKeys rather than together with the outer class, so the map is
   * built only when getLayoutId first needs it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 241 entries: one per layout for the 239 layouts, plus the extra h640dp tags for ids 36 and
     * 48. The keys are the same strings the block methods compare, so a tag spelled differently
     * here and in a case would make getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(241);

    static {
      // R resolves to tw.com.belveren.core.R through the package, the same class the outer static
      // block names in full.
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
      // The h640dp and default tags on this line and the next map to the same resource id, so
      // getLayoutId does not report which variant a tag came from; only getDataBinder's tag check
      // in case 36 tells them apart.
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
      // Same pair as at 2306, with the default tag listed first here; HashMap keeps no order, so
      // the order of these two lines has no effect.
      sKeys.put("layout/fragment_setting_inter_trans_condition_0", R.layout.fragment_setting_inter_trans_condition);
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
      // First belveren_sdk_ tag. HashMap keeps no insertion order, so the placement of entries in
      // this block only aids reading.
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
      // Last of the 241 puts, matching the capacity passed to the HashMap.
      sKeys.put("layout/transaction_record_detail_info_item_0", R.layout.transaction_record_detail_info_item);
    }

    /**
     * Private constructor: the class only holds sKeys and is never instantiated.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Static holder for convertBrIdToString. Its keys are the consecutive ints 0 to 19, with no
   * gaps, each mapped to a name string.
   */
  public static class InnerBrLookup {
    /**
     * The capacity 20 matches the keys 0 through 19 put below (the ids of BR).
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Key 0 is "_all"; the names for 1 to 19 follow in order of their character codes. That is
      // why "mModel" (7) and "mViewModel" (9) sort before "model" (10): an uppercase letter's code
      // is lower than a lowercase one's.
      sKeys.put(0, "_all");
      sKeys.put(1, "bankInfo");
      sKeys.put(2, "bonusInfo");
      sKeys.put(3, "content");
      sKeys.put(4, "info");
      sKeys.put(5, "itemInfo");
      sKeys.put(6, "loginRegisterViewModel");
      sKeys.put(7, "mModel");
      sKeys.put(8, "mPresenter");
      // mModel (7), mViewModel (9), model (10) and viewModel (19) are all distinct entries. The
      // lookup is by number, so names that differ only by an m prefix or by case never collide.
      sKeys.put(9, "mViewModel");
      sKeys.put(10, "model");
      sKeys.put(11, "paymentLayoutShimmerResId");
      sKeys.put(12, "paymentMethodModel");
      sKeys.put(13, "presenter");
      sKeys.put(14, "recordInfo");
      sKeys.put(15, "selectPresenter");
      sKeys.put(16, "strangerModel");
      sKeys.put(17, "tipAlertText");
      sKeys.put(18, "title");
      // Highest key; convertBrIdToString returns null for any id above 19.
      sKeys.put(19, "viewModel");
    }

    /**
     * Private constructor: the class only holds sKeys and is never instantiated.
     */
    private InnerBrLookup() {}
  }
}
