/*
 * Builds LaunchData records that tell the app what to open at startup, each factory setting a
 * LaunchType plus only the fields that type uses. conversionLaunchType maps an EntranceType onto
 * the matching LaunchType for the generic factory. The two suspend launch functions hop to the IO
 * dispatcher and from there launch a main-thread coroutine that schedules the socket job. The
 * login variant schedules the job only when the LaunchData asks for a socket, and the other
 * variant always schedules it. checkNotificationFunctionId tells whether a pushed function id
 * belongs to the notification or news group.
 */
package tw.com.belveren.core.util

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.SdkVersionNotValidException
import tw.com.belveren.core.socket.SocketJobService
import tw.com.belveren.core.intertransfer.model.ReqTransferShortcut
import tw.com.belveren.core.manager.EntranceType
import tw.com.belveren.core.manager.FunctionId
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.ui.event.AlertListener
import tw.com.belveren.core.util.launch.LaunchData
import tw.com.belveren.core.util.launch.LaunchType

class LaunchUtil() {
    /**
     * Every member sits in the companion object, so callers use LaunchUtil.name without creating
     * an instance.
     */
    companion object {
        /**
         * 創建自動啟動資料
         * @param entranceType 自動啟動類別
         * @return 自動啟動資料
         */
        fun creadtLaunchData(entranceType: EntranceType): LaunchData {
            // Only launchType is set here, for example EntranceType.Payment gives
            // LaunchType.BarcodePayment; every other field keeps the value LaunchData() starts
            // with.
            val launchData = LaunchData().apply {
                this.launchType = conversionLaunchType(entranceType)
            }
            return launchData
        }

        /**
         * 創建Notification自動啟動資料
         * @param functionid 通知類別
         * @param param 點到推播後要傳遞的參數
         * @return 自動啟動資料
         */
        fun creadtNotificationLaunchData(functionid: String, param: String): LaunchData {
            val launchData = LaunchData().apply {
                // Only the NOTIFICATION id switches launchType to Notification; any other id keeps
                // the starting launchType, but functionid and param are still stored for it.
                if (functionid == FunctionId.NOTIFICATION.id) {
                    this.launchType = LaunchType.Notification
                }
                this.functionid = functionid
                this.param = param
            }
            return launchData
        }

        /**
         * 創建支付確認自動啟動資料
         * @param barCode 條碼
         * @return 自動啟動資料
         */
        fun creadtPaymentConfirmLaunchData(
            requestCode: Int,
            barCode: String,
            additionalButtonTitle: String,
            okButtonTitle: String): LaunchData {
            // All four arguments are stored as given, with no checks, so empty titles or barcode
            // pass through unchanged.
            val launchData = LaunchData().apply {
                this.launchType = LaunchType.PaymentConfirm
                this.requestCode = requestCode
                this.barcode = barCode
                this.additionalButtonTitle = additionalButtonTitle
                this.okButtonTitle = okButtonTitle
            }
            return launchData
        }

        fun creadtUrlSchemeLaunchData(schemeData: String): LaunchData {
            val launchData = LaunchData().apply {
                // The scheme string is stored as received; reading its parts is left to whoever
                // consumes this LaunchData.
                this.launchType = LaunchType.UrlScheme
                this.schemeData = schemeData
            }
            return launchData
        }

        //創建給朋友轉點自動啟動資料
        fun createTransferValueLaunchData(reqTransferShortcut: ReqTransferShortcut): LaunchData {
            val launchData = LaunchData().apply {
                this.launchType = LaunchType.TransferShortcut
                this.reqTransferShortcut = reqTransferShortcut
            }
            return launchData
        }

        fun creadtVerifyIdentityLaunchData(): LaunchData {
            // This type carries no data beyond launchType.
            val launchData = LaunchData().apply {
                this.launchType = LaunchType.VerifyIdentity
            }
            return launchData
        }

        /**
         * 需登入後才可取得資料的接口 （單步驟）
         * @param  ctx
         * @param  apiProcess
         * @param  prefs
         * @param  alertListener
         * @param  launchData 自動啟動資料
         */
        @Throws(SdkVersionNotValidException::class, Exception::class)
        public suspend fun launchForIsLoginApis(
            ctx: Context,
            apiProcess: NetworkApiProcess,
            prefs: PrefsDataSource,
            alertListener: AlertListener,
            launchData: LaunchData
        ) {
            // The Main coroutine is a child of the withContext scope, so this call does not return
            // until scheduleJob has run on the main thread.
            withContext(Dispatchers.IO) {
                launch(Dispatchers.Main) {
                    // 依自動啟動資料判斷是否要開啟SocketJob
                    if (launchData.isNeedSocket) {
                        SocketJobService.scheduleJob(ctx)
                    }
                }
            }
        }

        /**
         * 需登入後才可取得資料的接口 （單獨取的接口）
         * @param  ctx
         * @param  apiProcess
         * @param  prefs
         * @param  alertListener
         * @param  launchData 自動啟動資料
         */
        @Throws(SdkVersionNotValidException::class, Exception::class)
        public suspend fun launchForNotLoginApis(
            ctx: Context,
            apiProcess: NetworkApiProcess,
            prefs: PrefsDataSource,
            alertListener: AlertListener,
            launchData: LaunchData
        ) {
            // Same IO-then-Main structure as launchForIsLoginApis, but the job is scheduled
            // whatever launchData holds.
            withContext(Dispatchers.IO) {
                launch(Dispatchers.Main) {
                    // 開啟SocketJob
                    SocketJobService.scheduleJob(ctx)
                }
            }
        }

        /**
         * 轉型啟動類別
         * @param entranceType 自動啟動類別
         * @return 自動啟動類別
         */
        private fun conversionLaunchType(entranceType: EntranceType): LaunchType {
            // The when has no else branch, so each EntranceType constant needs its own arm and a
            // new constant fails to compile until it is mapped here.
            return when (entranceType) {
                EntranceType.Default -> {
                    LaunchType.Default
                }
                // This is the one arm whose target name differs from its source: Payment becomes
                // BarcodePayment.
                EntranceType.Payment -> {
                    LaunchType.BarcodePayment
                }
                EntranceType.Transfer -> {
                    LaunchType.Transfer
                }
                EntranceType.TopUp -> {
                    LaunchType.TopUp
                }
                EntranceType.ScanPayment -> {
                    LaunchType.ScanPayment
                }
                EntranceType.TransactionDetails -> {
                    LaunchType.TransactionDetails
                }
                EntranceType.TransactionPasswordSetting -> {
                    LaunchType.TransactionPasswordSetting
                }
                EntranceType.MGM -> {
                    LaunchType.MGM
                }
                EntranceType.PaymentSwitchMyFamiPay -> {
                    LaunchType.PaymentSwitchMyFamiPay
                }
                EntranceType.OneApp -> {
                    LaunchType.OneApp
                }
            }
        }

        /**
         * 判斷是否為需要立即啟動的類別
         * @param functionid 通知類別
         * @return 是否為需要立即啟動的類別
         */
        fun checkNotificationFunctionId(functionid: String): Boolean {

            // Returns true for any of five ids, which is wider than creadtNotificationLaunchData,
            // where only the NOTIFICATION id sets the Notification type.
            return (
                    FunctionId.NOTIFICATION.id == functionid ||
                    FunctionId.NEWS_TYPE_OF_WEVENT.id == functionid ||
                            FunctionId.NEWS_TYPE_OF_SYSTEM.id == functionid ||
                            FunctionId.NEWS_TYPE_OF_EVERYTHING.id == functionid ||
                            FunctionId.NEWS_TYPE_OF_PROMOTION.id == functionid
                    )
        }
    }
}
