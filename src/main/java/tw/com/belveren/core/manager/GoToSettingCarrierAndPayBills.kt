/*
 * Opens EInvoiceSettingActivity, not a web view, handing it a pay-bills title and the URL from
 * BelverenFunctionEntry.getPayBillsUrlByAppName as named arguments; the URL is resolved before the
 * screen starts.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.invoice.EInvoiceSettingActivity

internal suspend fun BaseActivity.goToSettingCarrierAndPayBills(appConfigFactory: AppConfigFactory) {
    val url = BelverenFunctionEntry.getPayBillsUrlByAppName(appConfigFactory, this)
        // The second and third parameters keep their default values
        EInvoiceSettingActivity.onStartActivity(
            this,
            payBillTitle = getString(R.string.belveren_sdk_home_item_pay_bills),
            payBillUrl = url
        )
}
