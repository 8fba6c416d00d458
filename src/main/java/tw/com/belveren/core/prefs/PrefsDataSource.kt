/*
 * Gives the app one point of access to its stored preferences. For nearly every value it chooses
 * between two PrefsUtil overloads: one that takes the LocalMasterKey and one that takes only the
 * context. init must run first to set ctx. localMasterKey is assigned from outside this object,
 * and while it is null most calls fall back to the key-less overloads. The private checkPrefsData
 * gate decides the branch for most members, and it may write the key back through
 * PrefsUtil.saveLocalMasterKey before returning true. A few members test the key directly, do
 * nothing without it, or require it outright.
 */
package tw.com.belveren.core.prefs

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import java.util.Date
import tw.com.belveren.core.api.res.model.ResGetBindToolHistory
import tw.com.belveren.core.manager.EnvType
import tw.com.belveren.core.security.LocalMasterKey
import tw.com.belveren.core.security.model.KeyExchangeInfo
import tw.com.belveren.core.util.locale.CustomLocale

/**
 * As a Kotlin object, its two fields are single process-wide values shared by every caller, so
 * assigning localMasterKey in one place changes the branch taken by all later reads and writes.
 */
object PrefsDataSource {
    /**
     * Holding the Application in a static field is what the lint suppression covers. The
     * Application context lives as long as the process, unlike an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var ctx: Application
    /**
     * Null means every gated call takes the key-less PrefsUtil overload. Non-null makes gated
     * calls pass this key. getBindToolHistory and setBindToolHistory dereference it with !!
     * unconditionally, so they throw NullPointerException while it is null.
     */
    var localMasterKey: LocalMasterKey? = null

    /**
     * Pattern shared by the gated wrappers below: checkPrefsData returns true only after seeing a
     * non-null key, which is what the !! in the first branch relies on.
     */
    fun setLaunchEnv(env: EnvType, appName: String) {
        if (checkPrefsData()) {
            PrefsUtil.setLaunchEnv(ctx, localMasterKey!!, env, appName)
        } else {
            PrefsUtil.setLaunchEnv(ctx, env, appName)
        }
    }

    /**
     * The environment is written as an EnvType but read back as an Int, so callers turn the number
     * back into an environment themselves.
     */
    fun getLaunchEnv(): Int {
        return if (checkPrefsData()) {
            PrefsUtil.getLaunchEnv(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getLaunchEnv(ctx)
        }
    }

    fun getLaunchAppName(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getLaunchAppName(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getLaunchAppName(ctx)
        }
    }

    /**
     * Stores token, carrier and phone in one call, while setSdkUserInfoAppToken below updates only
     * the token.
     */
    fun setSdkUserInfo(appToken: String, einvoiceCarrier: String, cellPhone: String) {
        if (checkPrefsData()) {
            PrefsUtil.setSdkUserInfo(ctx, localMasterKey!!, appToken, einvoiceCarrier, cellPhone)
        } else {
            PrefsUtil.setSdkUserInfo(ctx, appToken, einvoiceCarrier, cellPhone)
        }
    }

    fun setSdkUserInfoAppToken(appToken: String) {
        if (checkPrefsData()) {
            PrefsUtil.setSdkUserInfoAppToken(
                ctx, localMasterKey!!, appToken
            )
        } else {
            PrefsUtil.setSdkUserInfoAppToken(
                ctx, appToken
            )
        }
    }

    /**
     * Reads a token through a differently named PrefsUtil call than the setters above, so it
     * should not be assumed to return what setSdkUserInfoAppToken wrote without checking
     * PrefsUtil.
     */
    fun getUserInfoToken(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getUserInfoToken(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getUserInfoToken(ctx)
        }
    }

    fun getSystemMaintainSwitch(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getSystemMaintainSwitch(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getSystemMaintainSwitch(ctx)
        }
    }

    /**
     * The maintenance switch is kept as a raw JSON string; parsing and validation are left to the
     * caller on read.
     */
    fun setSystemMaintainSwitch(json: String) {
        if (checkPrefsData()) {
            PrefsUtil.setSystemMaintainSwitch(ctx, localMasterKey!!, json)
        } else {
            PrefsUtil.setSystemMaintainSwitch(ctx, json)
        }
    }

    fun getAppXmlSettings(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getAppXmlSettings(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getAppXmlSettings(ctx)
        }
    }

    /**
     * Stored as an opaque string, like the other json parameters in this object; nothing here
     * checks that it is well-formed.
     */
    fun setAppXmlSettings(json: String) {
        if (checkPrefsData()) {
            PrefsUtil.setAppXmlSettings(ctx, localMasterKey!!, json)
        } else {
            PrefsUtil.setAppXmlSettings(ctx, json)
        }
    }

    /**
     * Only a setter exists here for the settings version, so any reader must go to PrefsUtil
     * directly.
     */
    fun setAppXmlSettingsVersion(version: String) {
        if (checkPrefsData()) {
            PrefsUtil.setAppXmlSettingsVersion(ctx, localMasterKey!!, version)
        } else {
            PrefsUtil.setAppXmlSettingsVersion(ctx, version)
        }
    }

    /**
     * Paired with the setter below to remember when the XML settings were last refreshed; the unit
     * is whatever the caller stored.
     */
    fun getAppXmlSettingsLastUpdateTimestamp(): Long {
        return if (checkPrefsData()) {
            PrefsUtil.getAppXmlSettingsLastUpdateTimestamp(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getAppXmlSettingsLastUpdateTimestamp(ctx)
        }
    }

    fun setAppXmlSettingsLastUpdateTimestamp(lastUpdateTimestamp: Long) {
        if (checkPrefsData()) {
            PrefsUtil.setAppXmlSettingsLastUpdateTimestamp(ctx, localMasterKey!!, lastUpdateTimestamp)
        } else {
            PrefsUtil.setAppXmlSettingsLastUpdateTimestamp(ctx, lastUpdateTimestamp)
        }
    }

    fun getApplicationId(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getApplicationId(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getApplicationId(ctx)
        }
    }

    /**
     * Clock skew is stored as a plain Long of seconds. The getter returns whatever PrefsUtil
     * yields when nothing was stored yet.
     */
    fun getClockSkewSeconds(): Long {
        return if (checkPrefsData()) {
            PrefsUtil.getClockSkewSeconds(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getClockSkewSeconds(ctx)
        }
    }

    fun setClockSkewSeconds(seconds: Long) {
        if (checkPrefsData()) {
            PrefsUtil.setClockSkewSeconds(ctx, localMasterKey!!, seconds)
        } else {
            PrefsUtil.setClockSkewSeconds(ctx, seconds)
        }
    }

    /**
     * Marked suspend, so it can only be called from a coroutine or another suspend function. Its
     * getter just below is an ordinary function.
     */
    suspend fun setCustomLocale(customLocale: CustomLocale) {
        if (checkPrefsData()) {
            PrefsUtil.setCustomLocale(ctx, localMasterKey!!, customLocale)
        } else {
            PrefsUtil.setCustomLocale(ctx, customLocale)
        }
    }

    /**
     * Nullable result, so callers must handle the case of no stored locale.
     */
    fun getCustomLocale(): CustomLocale? {
        return if (checkPrefsData()) {
            PrefsUtil.getCustomLocale(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getCustomLocale(ctx)
        }
    }

    fun getFCMToken(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getFCMToken(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getFCMToken(ctx)
        }
    }

    fun setFCMToken(token: String) {
        if (checkPrefsData()) {
            PrefsUtil.setFCMToken(ctx, localMasterKey!!, token)
        } else {
            PrefsUtil.setFCMToken(ctx, token)
        }
    }

    fun getDeviceId(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getDeviceId(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getDeviceId(ctx)
        }
    }

    fun setDeviceId(deviceId: String) {
        if (checkPrefsData()) {
            PrefsUtil.setDeviceId(ctx, localMasterKey!!, deviceId)
        } else {
            PrefsUtil.setDeviceId(ctx, deviceId)
        }
    }

    /**
     * Skips checkPrefsData entirely. It always uses the key-less overload and never triggers the
     * key write-back, whether or not a key is set.
     */
    fun clearUserFile() {
        PrefsUtil.clearUserFile(ctx)
    }

    fun getSecuritySessionID(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getSecuritySessionID(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getSecuritySessionID(ctx)
        }
    }

    fun setSecuritySessionID(sessionID: String) {
        if (checkPrefsData()) {
            PrefsUtil.setSecuritySessionID(ctx, localMasterKey!!, sessionID)
        } else {
            PrefsUtil.setSecuritySessionID(ctx, sessionID)
        }
    }

    /**
     * Returns null when PrefsUtil finds no stored exchange info.
     */
    fun getKeyExchangeInfo(): KeyExchangeInfo? {
        return if (checkPrefsData()) {
            PrefsUtil.getKeyExchangeInfo(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getKeyExchangeInfo(ctx)
        }
    }

    fun setKeyExchangeInfo(info: KeyExchangeInfo) {
        if (checkPrefsData()) {
            PrefsUtil.setKeyExchangeInfo(ctx, localMasterKey!!, info)
        } else {
            PrefsUtil.setKeyExchangeInfo(ctx, info)
        }
    }

    /**
     * Writes the key id and the public key together. They are read back separately by
     * getExchangeServerPublicKey and getExchangeServerPublicKeyID.
     */
    fun setExchangeServerPublicKey(id: String, publicKey: String) {
        if (checkPrefsData()) {
            PrefsUtil.setExchangeServerPublicKey(ctx, localMasterKey!!, id, publicKey)
        } else {
            PrefsUtil.setExchangeServerPublicKey(ctx, id, publicKey)
        }
    }

    fun getExchangeServerPublicKey(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getExchangeServerPublicKey(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getExchangeServerPublicKey(ctx)
        }
    }

    fun getUserInfo(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getUserInfo(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getUserInfo(ctx)
        }
    }

    fun setUserInfo(json: String) {
        if (checkPrefsData()) {
            PrefsUtil.setUserInfo(ctx, localMasterKey!!, json)
        } else {
            PrefsUtil.setUserInfo(ctx, json)
        }
    }

    fun getUserCheckVerifyStatus(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getUserCheckVerifyStatus(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getUserCheckVerifyStatus(ctx)
        }
    }

    fun setUserCheckVerifyStatus(json: String) {
        if (checkPrefsData()) {
            PrefsUtil.setUserCheckVerifyStatus(ctx, localMasterKey!!, json)
        } else {
            PrefsUtil.setUserCheckVerifyStatus(ctx, json)
        }
    }

    /**
     * Suspend, like setCustomLocale, while the matching getter below is not.
     */
    suspend fun setMemberPreferences(json: String) {
        if (checkPrefsData()) {
            PrefsUtil.setMemberPreferences(ctx, localMasterKey!!, json)
        } else {
            PrefsUtil.setMemberPreferences(ctx, json)
        }
    }

    fun getMemberPreferences(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getMemberPreferences(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getMemberPreferences(ctx)
        }
    }

    /**
     * Nullable Date, so a missing sync time reaches the caller as null rather than as a default
     * date.
     */
    fun getChatFriendListSyncTime(): Date? {
        return if (checkPrefsData()) {
            PrefsUtil.getChatFriendListSyncTime(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getChatFriendListSyncTime(ctx)
        }
    }

    fun setChatFriendListSyncTime(dateTime: Date) {
        if (checkPrefsData()) {
            PrefsUtil.setChatFriendListSyncTime(ctx, localMasterKey!!, dateTime)
        } else {
            PrefsUtil.setChatFriendListSyncTime(ctx, dateTime)
        }
    }

    /**
     * Boolean flag kept across launches. The setter below is the only way this object changes it.
     */
    fun getSecurityFailTooManyTimes(): Boolean {
        return if (checkPrefsData()) {
            PrefsUtil.getSecurityFailTooManyTimes(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getSecurityFailTooManyTimes(ctx)
        }
    }

    fun setSecurityFailTooManyTimes(isFail: Boolean) {
        if (checkPrefsData()) {
            PrefsUtil.setSecurityFailTooManyTimes(ctx, localMasterKey!!, isFail)
        } else {
            PrefsUtil.setSecurityFailTooManyTimes(ctx, isFail)
        }
    }

    fun setLoginVerifySecurity(loginVerifySecurityStatus: String) {
        if (checkPrefsData()) {
            PrefsUtil.setLoginVerifySecurity(ctx, localMasterKey!!, loginVerifySecurityStatus)
        } else {
            PrefsUtil.setLoginVerifySecurity(ctx, loginVerifySecurityStatus)
        }
    }

    fun getLoginVerifySecurity(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getLoginVerifySecurity(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getLoginVerifySecurity(ctx)
        }
    }

    /**
     * Same string-status pattern as setLoginVerifySecurity, under a separate entry.
     */
    fun setChangeSessionIDVerifySecurity(changeSeseionIdVerifySecurityStatus: String) {
        if (checkPrefsData()) {
            PrefsUtil.setChangeSessionIDVerifySecurity(ctx, localMasterKey!!, changeSeseionIdVerifySecurityStatus)
        } else {
            PrefsUtil.setChangeSessionIDVerifySecurity(ctx, changeSeseionIdVerifySecurityStatus)
        }
    }

    fun getChangeSessionIDVerifySecurity(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getChangeSessionIDVerifySecurity(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getChangeSessionIDVerifySecurity(ctx)
        }
    }

    fun getCustomEInvoice(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getCustomEInvoice(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getCustomEInvoice(ctx)
        }
    }

    fun setCustomEInvoice(customEInvoice: String) {
        if (checkPrefsData()) {
            PrefsUtil.setCustomEInvoice(ctx, localMasterKey!!, customEInvoice)
        } else {
            PrefsUtil.setCustomEInvoice(ctx, customEInvoice)
        }
    }

    fun getCarrierAlertNotShow(): Boolean {
        return if (checkPrefsData()) {
            PrefsUtil.getCarrierAlertNotShow(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getCarrierAlertNotShow(ctx)
        }
    }

    fun setCarrierAlertNotShow(notShowAgain: Boolean) {
        if (checkPrefsData()) {
            PrefsUtil.setCarrierAlertNotShow(ctx, localMasterKey!!, notShowAgain)
        } else {
            PrefsUtil.setCarrierAlertNotShow(ctx, notShowAgain)
        }
    }

    /**
     * Like clearUserFile, this always uses the key-less overload and bypasses checkPrefsData.
     */
    fun clearAppFile() {
        PrefsUtil.clearAppFile(ctx)
    }

    /**
     * Returned as a raw Long; any freshness check against it is done by callers.
     */
    fun getVerifySecurityTimestamp(): Long {
        return if (checkPrefsData()) {
            PrefsUtil.getVerifySecurityTimestamp(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getVerifySecurityTimestamp(ctx)
        }
    }

    fun setVerifySecurityTimestamp(timestamp: Long) {
        if (checkPrefsData()) {
            PrefsUtil.setVerifySecurityTimestamp(ctx, localMasterKey!!, timestamp)
        } else {
            PrefsUtil.setVerifySecurityTimestamp(ctx, timestamp)
        }
    }

    fun getPaymentSettingEntrance(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getPaymentSettingEntrance(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getPaymentSettingEntrance(ctx)
        }
    }

    fun setPaymentSettingEntrance(paymentSettingEntrance: String) {
        if (checkPrefsData()) {
            PrefsUtil.setPaymentSettingEntrance(ctx, localMasterKey!!, paymentSettingEntrance)
        } else {
            PrefsUtil.setPaymentSettingEntrance(ctx, paymentSettingEntrance)
        }
    }

    /**
     * Tests localMasterKey directly instead of calling checkPrefsData, so this read never runs
     * checkContent or saveLocalMasterKey. The setter below does go through the gate.
     */
    fun getOneAppHomeWalletAmountVisible(): Boolean {
        return if (localMasterKey != null) PrefsUtil.getOneAppIsShowingWalletNumber(ctx, localMasterKey!!)
        else PrefsUtil.getOneAppIsShowingWalletNumber(ctx)
    }

    fun setOneAppHomeWalletAmountVisible(isVisible: Boolean) {
        if (checkPrefsData()) {
            PrefsUtil.setOneAppIsShowingWalletNumber(ctx, localMasterKey!!, isVisible)
        } else {
            PrefsUtil.setOneAppIsShowingWalletNumber(ctx, isVisible)
        }
    }

    /**
     * Also checks the key directly and bypasses the write-back step; suspend, unlike its getter.
     */
    suspend fun setOneAppTeachPageRead(isRead: Boolean) {
        if (localMasterKey != null) PrefsUtil.setOneAppIsReadTeach(ctx, localMasterKey!!, isRead)
        else PrefsUtil.setOneAppIsReadTeach(ctx, isRead)
    }

    /**
     * Direct null test again. Same branch choice as the gated calls, minus the possible
     * saveLocalMasterKey side effect.
     */
    fun getOneAppTeachPageRead(): Boolean {
        return if (localMasterKey != null) {
            PrefsUtil.getOneAppIsReadTeach(ctx, localMasterKey!!)
        } else PrefsUtil.getOneAppIsReadTeach(ctx)
    }

    /**
     * Third clear method. Like the other two, it takes no key and always calls
     * PrefsUtil.clearStateFile(ctx).
     */
    fun clearStateFile() {
        PrefsUtil.clearStateFile(ctx)
    }

    fun getAuthIdentityNoIdCard(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getAuthIdentityNoIdCard(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getAuthIdentityNoIdCard(ctx)
        }
    }

    fun setAuthIdentityNoIdCard(state: String) {
        if (checkPrefsData()) {
            PrefsUtil.setAuthIdentityNoIdCard(ctx, localMasterKey!!, state)
        } else {
            PrefsUtil.setAuthIdentityNoIdCard(ctx, state)
        }
    }

    fun getLegalRepState(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getLegalRepState(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getLegalRepState(ctx)
        }
    }

    fun setLegalRepState(state: String) {
        if (checkPrefsData()) {
            PrefsUtil.setLegalRepState(ctx, localMasterKey!!, state)
        } else {
            PrefsUtil.setLegalRepState(ctx, state)
        }
    }

    fun getAuthIdentityForeignerState(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getAuthIdentityForeignerState(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getAuthIdentityForeignerState(ctx)
        }
    }

    fun setAuthIdentityForeignerState(state: String) {
        if (checkPrefsData()) {
            PrefsUtil.setAuthIdentityForeignerState(ctx, localMasterKey!!, state)
        } else {
            PrefsUtil.setAuthIdentityForeignerState(ctx, state)
        }
    }

    fun getUploadLegalRepDocumentState(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getUploadLegalRepDocumentState(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getUploadLegalRepDocumentState(ctx)
        }
    }

    fun setUploadLegalRepDocumentState(state: String) {
        if (checkPrefsData()) {
            PrefsUtil.setUploadLegalRepDocumentState(ctx, localMasterKey!!, state)
        } else {
            PrefsUtil.setUploadLegalRepDocumentState(ctx, state)
        }
    }

    fun getAuthIdentityState(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getAuthIdentityState(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getAuthIdentityState(ctx)
        }
    }

    fun setAuthIdentityState(state: String) {
        if (checkPrefsData()) {
            PrefsUtil.setAuthIdentityState(ctx, localMasterKey!!, state)
        } else {
            PrefsUtil.setAuthIdentityState(ctx, state)
        }
    }

    /**
     * Suspend getter, so it cannot be called from plain UI code without a coroutine.
     */
    suspend fun getUserInfoEInvoiceCarrier(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getUserInfoEInvoiceCarrier(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getUserInfoEInvoiceCarrier(ctx)
        }
    }

    /**
     * In the keyed overload the key comes before ctx in the argument list, unlike every other
     * keyed PrefsUtil call here.
     */
    fun setPaymentSwitchStatus(isOn: Boolean) {
        if (checkPrefsData()) {
            PrefsUtil.setPaymentSwitchStatus(localMasterKey!!, ctx, isOn)
        } else {
            PrefsUtil.setPaymentSwitchStatus(ctx, isOn)
        }
    }

    /**
     * Written as a Boolean but read back as a String, so callers must convert it themselves.
     */
    suspend fun getPaymentSwitchStatus(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getPaymentSwitchStatus(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getPaymentSwitchStatus(ctx)
        }
    }

    fun getScreenShotStatus(): Boolean {
        return if (checkPrefsData()) {
            PrefsUtil.getScreenShotStatus(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getScreenShotStatus(ctx)
        }
    }

    fun setScreenShotStatus(state: Boolean) {
        if (checkPrefsData()) {
            PrefsUtil.setScreenShotStatus(ctx, localMasterKey!!, state)
        } else {
            PrefsUtil.setScreenShotStatus(ctx, state)
        }
    }

    /**
     * Suspend setter for the id that getApplicationId reads through the same branch choice.
     */
    suspend fun setApplicationId(appId: String) {
        if (checkPrefsData()) {
            PrefsUtil.setApplicationId(ctx, localMasterKey!!, appId)
        } else {
            PrefsUtil.setApplicationId(ctx, appId)
        }
    }

    /**
     * Records whether a prompt has been read, presumably so it is not shown again; the decision to
     * show it lies with the caller.
     */
    fun isReadPromptInstallAntivirus(): Boolean {
        return if (checkPrefsData()) {
            PrefsUtil.isReadPromptInstallAntivirus(ctx, localMasterKey!!)
        } else {
            PrefsUtil.isReadPromptInstallAntivirus(ctx)
        }
    }

    fun setReadPromptInstallAntivirus(read: Boolean) {
        if (checkPrefsData()) {
            PrefsUtil.setReadPromptInstallAntivirus(ctx, localMasterKey!!, read)
        } else {
            PrefsUtil.setReadPromptInstallAntivirus(ctx, read)
        }
    }

    /**
     * Reads the id half of what setExchangeServerPublicKey stored.
     */
    fun getExchangeServerPublicKeyID(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getExchangeServerPublicKeyID(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getExchangeServerPublicKeyID(ctx)
        }
    }

    /**
     * No setter exists here for this alert, so it is only read through this object.
     */
    fun getHomepageBonusSwitchAlert(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getHomepageBonusSwitchAlert(ctx, localMasterKey!!)
        } else {
            PrefsUtil.getHomepageBonusSwitchAlert(ctx)
        }
    }

    /**
     * With no key set, nothing is written and the call returns silently; there is no key-less
     * branch.
     */
    fun setTipHomeClicked(clicked: String) {
        if (checkPrefsData()) {
            PrefsUtil.setTipHomeClicked(ctx, localMasterKey!!, clicked)
        }
    }

    /**
     * Without a key this returns an empty string instead of reading storage. This matches the
     * setter, which stores nothing without a key.
     */
    fun getTipHomeClicked(): String {
        return if (checkPrefsData()) {
            PrefsUtil.getTipHomeClicked(ctx, localMasterKey!!)
        } else {
            ""
        }
    }

    /**
     * No gate and no fallback: localMasterKey must be non-null here, otherwise !! throws
     * NullPointerException. When a key is present, the nullable result reflects whatever PrefsUtil
     * stored.
     */
    fun getBindToolHistory(): ResGetBindToolHistory? {
        return PrefsUtil.getBindToolHistory(ctx, localMasterKey!!)
    }

    /**
     * Same precondition as the getter: a key must already be assigned. This write also skips the
     * checkContent write-back that the gated wrappers perform.
     */
    fun setBindToolHistory(resGetBindToolHistory: ResGetBindToolHistory) {
        PrefsUtil.setBindToolHistory(ctx, localMasterKey!!, resGetBindToolHistory)
    }

    /**
     * Chooses the branch for every gated wrapper and, as a side effect, may persist the key. Key
     * present and checkContent false: saveLocalMasterKey runs, then true. Key present and
     * checkContent true: true with no write. Key null: false. The return inside the first let
     * leaves the function, so the elvis branch runs only for a null key.
     */
    private fun checkPrefsData(): Boolean{
        localMasterKey?.let{
            // This runs on every gated read and write, so a key whose checkContent stays false is
            // saved again on each call.
            if (!it.checkContent()){
                PrefsUtil.saveLocalMasterKey(ctx, it)
            }
            return true
        }?: let{
            // The let here takes the object itself as receiver and only serves to return false
            // when the key is null.
            return false
        }
    }

    //region utils
    fun init(application: Context) {
        // The parameter is typed Context, but anything other than an Application makes this cast
        // throw ClassCastException; pass applicationContext or the Application. This must run
        // before any other member, because every wrapper reads ctx.
        ctx = application as Application
    }
    //endregion utils
}
