/*
 * Holds the string keys under which individual app config nodes are looked up, gathered as
 * compile-time constants in a companion object so they are used as AppConfigNodeId.X without an
 * instance. Each Kotlin name is only a label: the string value is what must match the node name,
 * and many values differ from their constant names in wording, prefix or case. The region comments
 * only group keys by feature and have no effect on lookup. Regex patterns, their hint texts and
 * one regex group are keyed by numbered ids rather than descriptive names.
 */
package tw.com.belveren.core.config.dynamic.appconfig

class AppConfigNodeId {
    /**
     * const val accepts only a String or primitive fixed at compile time, so each key is inlined
     * where it is used and can appear in when branches.
     */
    companion object {

        // region update-time
        const val IsCampaignsInside = "isCampaignsInside"
        /**
         * The value starts with a lower-case letter while the constant starts with a capital;
         * always reference the constant rather than retyping the key.
         */
        const val IsPromoInside = "isPromoInside"
        // endregion update-time

        // region Url
        const val SystemNewsURL = "SystemNewsURL"
        /**
         * The value spells "URL" in capitals although the constant ends in "Url". The per-service
         * variants below add a lower-case suffix to the same base.
         */
        const val PayTheBillsUrl = "PayTheBillsURL"
        const val PayTheBillsUrlFM = "PayTheBillsURLfm"
        const val PayTheBillsUrlBelveRenPP = "PayTheBillsURLpp"
        const val PayTheBillsUrlSmartDaily = "PayTheBillsURLsmartdaily"
        const val PayTheBillsUrlStayFun = "PayTheBillsURLstayfun"
        const val TravelURL = "TravelURL"
        /**
         * Unlike most keys in this region, this value and the next begin with a lower-case letter.
         */
        const val CampaignsURL = "campaignsURL"
        const val PromotionsURL = "promotionsURL"
        const val AboutPartnersURL = "AboutPartnersURL"
        const val ConvenienceServicesURL = "ConvenienceServicesURL"
        /**
         * From here on, several constants carry a Text prefix or Url suffix that the stored key
         * lacks. For example, TextMemberCardUrl maps to "MemberCard".
         */
        const val TextAccountLinkLimitUrl = "AccountLinkLimitUrl"
        /**
         * Title and URL for the same item are kept under two separate keys here, as are MGMTitle
         * and MGMUrl below.
         */
        const val TextFinancialServicesBidTitle = "FinancialServicesBidTitle"
        const val TextFinancialServicesBidUrl = "FinancialServicesBid"
        const val CooperationChannelDescriptionURL = "CooperationChannelDescription"
        const val CarbonCreditURL = "CarbonCreditURL"
        const val TextMemberCardUrl = "MemberCard"
        const val TextFrequentlyAskedQuestionsUrl = "FrequentlyAskedQuestions"
        const val TextJointMarketingContract = "JointMarketingContract"
        const val TextMGMTitle = "MGMTitle"
        const val TextMGMUrl = "MGMUrl"
        const val TextMembershipTermsAndCondition = "MembershipTermsAndCondition"
        const val TextMembershipLevelUrl = "MembershipLevel"
        const val TextServiceTermsUrl = "ServiceTerms"
        const val TextPrivacyPolicyUrl = "PrivacyPolicy"
        const val TextUserGuideUrl = "UserGuide"
        const val FISCTransferRequirementURL = "FISCTransferRequirementURL"
        /**
         * This key sits among the URL keys, but regions only organise the source, so its value is
         * read like any other node.
         */
        const val EbikeStoreId = "EbikeStoreId"
        const val CustomerServiceFormUrl = "CustomerServiceForm"
        // endregion Url

        // region OneAppHomeItem
        const val ArrayHomeItem = "HomeItemArray"
        /**
         * There is one general home item array key, plus separate array keys for page 1 and page
         * 2.
         */
        const val OneAppArrayHomeItemPage1 = "OneAppHomeItemPage1Array"
        const val OneAppArrayHomeItemPage2 = "OneAppHomeItemPage2Array"
        const val OneAppHomeAnnounce = "OneAppHomeAnnounce"
        // endregion OneAppHomeItem

        // region Info
        const val TextSupportInFMBanks = "SupportInFMBanks"
        const val TextSupportCreditCardBanks = "SupportCreditCardBanks"
        /**
         * This is the shared prefix of every value in the RegexHint region. A hint key can be
         * built as this prefix followed by a three-digit number, e.g. "RegexHint" + "001" equals
         * REGEX_HINT_001.
         */
        const val REGEX_HINT_ID_PREFIX = "RegexHint"
        const val TextAndroidFMAppUrl = "androidfmAppURL"
        const val TextAndroidSmartDailyAppUrl = "androidsmartdailyAppURL"
        const val FISCApproveTime = "FISCApproveTime"
        const val FISCApproveAppName = "FISCApproveAppName"
        // endregion Info

        // region PaymentSetting
        const val PaymentSettingADContent = "PaymentSettingADContent"
        const val PaymentSettingADIsInside = "PaymentSettingADIsInside"
        const val PaymentSettingADInsideTitle = "PaymentSettingADInsideTitle"
        const val PaymentSettingADUrl = "PaymentSettingADUrl"
        const val Adult18Time = "Adult18Time"
        // endregion PaymentSetting

        // region BankData
        const val TextBankIcon = "BankIcon"
        // endregion BankData

        // region Regex
        const val REGEX_USER_CODE = "Regex001"
        /**
         * Regex ids run from Regex001 to Regex036 with every number present exactly once, but they
         * are declared out of numeric order, so find a constant by name, not by position.
         */
        const val REGEX_USER_PW = "Regex002"
        const val REGEX_USER_NAME1 = "Regex003"
        const val REGEX_BEFORE_AFTER_BLANK = "Regex004"
        const val REGEX_CELLPHONE = "Regex005"
        const val REGEX_EMAIL = "Regex006"
        const val REGEX_USER_INFO_ID_NO = "Regex007"
        const val REGEX_ID_NO = "Regex008"
        const val REGEX_RESIDENT_ID_NO = "Regex009"
        const val REGEX_SECURITY_PW = "Regex012"
        const val REGEX_NICKNAME = "Regex013"
        const val REGEX_CONTINUOUS_SPACE = "Regex014"
        /**
         * The numeric suffixes do not follow id order: CONTINUOUS_NUMBERS1 is Regex015,
         * CONTINUOUS_NUMBERS2 is Regex023 and CONTINUOUS_NUMBERS3 is Regex016.
         */
        const val REGEX_CONTINUOUS_NUMBERS1 = "Regex015"
        const val REGEX_RESIDENT_REVERSE_NO = "Regex017"
        /**
         * REGEX_USER_NAME2 is Regex031 while REGEX_USER_NAME1 is Regex003; the suffix is not
         * derived from the id.
         */
        const val REGEX_USER_NAME2 = "Regex031"
        /**
         * From here down to REGEX_VISA_CARD_NUMBER the ids count down one by one from 029 to 018.
         */
        const val REGEX_YOUTUBE_ID = "Regex029"
        const val REGEX_ADDRESS = "Regex028"
        const val REGEX_WEBSITE = "Regex027"
        const val REGEX_COMMODITY_DESCRIPTION = "Regex026"
        const val REGEX_ENGLISH_STORE_NAME = "Regex025"
        const val REGEX_STORE_NAME = "Regex024"
        const val REGEX_CONTINUOUS_NUMBERS2 = "Regex023"
        const val REGEX_WEB_AUTH_CODE = "Regex022"
        const val REGEX_AE_CARD_NUMBER = "Regex021"
        const val REGEX_JCB_CARD_NUMBER = "Regex020"
        const val REGEX_MASTER_CARD_NUMBER = "Regex019"
        const val REGEX_VISA_CARD_NUMBER = "Regex018"
        const val REGEX_CONTINUOUS_NUMBERS3 = "Regex016"
        const val REGEX_PP_MID = "Regex010"
        const val REGEX_AUTH_CODE = "Regex011"

        const val REGEX_CONTAINS_SPECIAL_CHARACTERS_1 = "Regex030"

        /**
         * The QA answer has two ids, one for its content rule and one for its length rule.
         */
        const val REGEX_QA_ANSWER = "Regex032"
        const val REGEX_QA_ANSWER_LENGTH = "Regex033"
        /**
         * The web auth code has a general id, Regex022, plus the three per-provider ids here.
         */
        const val REGEX_WEB_AUTH_CODE_FUBON = "Regex034"
        const val REGEX_WEB_AUTH_CODE_MACOTO = "Regex035"
        const val REGEX_WEB_AUTH_CODE_CHB = "Regex036"


        // endregion Regex

        // region RegexHint
        const val REGEX_HINT_001 = "RegexHint001"
        /**
         * Hint ids cover only 001 to 031 while regex ids reach 036, so these constants give no
         * hint with the same number as Regex032 to Regex036.
         */
        const val REGEX_HINT_002 = "RegexHint002"
        const val REGEX_HINT_003 = "RegexHint003"
        const val REGEX_HINT_004 = "RegexHint004"
        const val REGEX_HINT_005 = "RegexHint005"
        const val REGEX_HINT_006 = "RegexHint006"
        const val REGEX_HINT_007 = "RegexHint007"
        const val REGEX_HINT_008 = "RegexHint008"
        const val REGEX_HINT_009 = "RegexHint009"
        const val REGEX_HINT_010 = "RegexHint010"
        const val REGEX_HINT_011 = "RegexHint011"
        const val REGEX_HINT_012 = "RegexHint012"
        const val REGEX_HINT_013 = "RegexHint013"
        const val REGEX_HINT_014 = "RegexHint014"
        const val REGEX_HINT_015 = "RegexHint015"
        const val REGEX_HINT_016 = "RegexHint016"
        const val REGEX_HINT_017 = "RegexHint017"
        const val REGEX_HINT_018 = "RegexHint018"
        const val REGEX_HINT_019 = "RegexHint019"
        const val REGEX_HINT_020 = "RegexHint020"
        const val REGEX_HINT_021 = "RegexHint021"
        const val REGEX_HINT_022 = "RegexHint022"
        const val REGEX_HINT_023 = "RegexHint023"
        const val REGEX_HINT_024 = "RegexHint024"
        const val REGEX_HINT_025 = "RegexHint025"
        const val REGEX_HINT_026 = "RegexHint026"
        const val REGEX_HINT_027 = "RegexHint027"
        const val REGEX_HINT_028 = "RegexHint028"
        const val REGEX_HINT_029 = "RegexHint029"
        const val REGEX_HINT_030 = "RegexHint030"
        const val REGEX_HINT_031 = "RegexHint031"
        // endregion RegexHint

        // region RegexGroup
        const val REGEX_GROUP_YOUTUBE_ID = "RegexGroup001"
        // endregion RegexGroup


        // region TopUp
        const val TextTopUpChannelMID = "TextTopUpChannelMID"
        // endregion TopUp


        // region Webview
        const val TextYoutubeThumbnail = "YoutubeThumbnail"
        /**
         * The value keeps the Text prefix, unlike most Text-named constants in this file.
         */
        const val TextStoreConfirmURLCountDownSec = "TextStoreConfirmURLCountDownSec"
        const val TextRootPromptMsg = "RootPromptMsg"
        /**
         * The value is the numbered id "Text001", so searching the config for the constant's name
         * will not find it.
         */
        const val TEXT_LOGOUT_MSG = "Text001"
        const val TextFeatureNotSupportedMsg = "FeatureNotSupportedMsg"
        /**
         * There is one failed-page URL key per environment; choosing between UAT and PROD happens
         * outside this class.
         */
        const val FailedPageUrl_UAT = "failedPageUrl_UAT"
        const val FailedPageUrl_PROD = "failedPageUrl_PROD"
        // endregion Webview


        // region Socket
        const val TextSocketSignKey = "TextSocket001"
        /**
         * Socket keys also use numbered values rather than descriptive ones.
         */
        const val TextSocketSwitch = "TextSocket002"
        // endregion Socket


        // region QR code
        const val TextFriendQRCodeEncKey = "TextFriendQRCodeEncKey"
        /**
         * The key and IV are stored under separate node names; these constants name the nodes, not
         * their contents.
         */
        const val TextFriendQRCodeEncIv = "TextFriendQRCodeEncIv"
        // endregion QR code
    }
}
