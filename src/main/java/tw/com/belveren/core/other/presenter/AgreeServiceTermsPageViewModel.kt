/*
 * Backs a page where the user accepts a finance service's terms before that service opens.
 * setBundle must run first: it stores the service data and posts either a terms URL or terms HTML.
 * userApproveTerms sends the approval and then picks where to go next. For termAction 3 it
 * refreshes login info and then either raises the payment-tool alert or fetches a target URL by
 * itemId. For any other termAction it uses the service's own action and url.
 */
package tw.com.belveren.core.other.presenter

import androidx.lifecycle.MutableLiveData

import com.belveren.trackingsdk.tag

import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.other.FinanceServiceData
import tw.com.belveren.core.other.repository.FinanceServiceRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.user.hasSecPayTool

import v1.Beagle

class AgreeServiceTermsPageViewModel(
    private val repository: FinanceServiceRepository = FinanceServiceRepository()
) :
    BaseViewModel(repository) {

    /**
     * IN_PAGE_WEB_VIEW matches service action 0 and ON_OUTSIDE_BROWSER matches action 1, as mapped
     * in checkFinanceServiceActionToOpen.
     */
    enum class ActionOpenFinanceService {
        IN_PAGE_WEB_VIEW, ON_OUTSIDE_BROWSER
    }

    data class ActionOpenFinanceServiceWebViewAndUrl(
        val actionOpenFinanceService: ActionOpenFinanceService,
        val url: String
    )

    /**
     * Set only by setBundle with non-null data. While it is null, userApproveTerms does nothing.
     */
    private var financeService: FinanceServiceData? = null

    val termHtml = MutableLiveData<String>()

    val termUrl = MutableLiveData<String>()

    val isNeedShowSettingSecPayToolsAlert = SingleLiveEvent<Boolean>()

    val actionOpenFinanceServiceLiveData =
        SingleLiveEvent<ActionOpenFinanceServiceWebViewAndUrl>()

    /**
     * A null argument is ignored, so earlier data stays and nothing is posted.
     */
    fun setBundle(financeService: FinanceServiceData?) {
        if (financeService != null) {
            this.financeService = financeService
            getTerm(financeService)
        }
    }

    /**
     * termAction values other than 0, 1 and 3 post nothing. For 1 or 3, a null termDetail or
     * MemberTerms also leaves termHtml unchanged.
     */
    private fun getTerm(financeService: FinanceServiceData) {
        //action中 0 用url开启 1 用termDetail开启
        when (financeService.termAction) {
            0 -> {
                termUrl.postValue(financeService.termsURL)
            }
            // termAction 3 同样用termDetail显示条款
            1, 3 -> {
                financeService.termDetail?.MemberTerms?.let {
                    termHtml.postValue(it)
                }
            }
        }
    }


    fun userApproveTerms() {
        financeService?.let { financeServiceData ->
            if (financeServiceData.termDetail != null) {
                launchProgressVM {
                    // MemberTermsVer and TermsType must both be non-null, or no request is sent
                    // and no navigation follows.
                    financeService?.termDetail?.MemberTermsVer?.let { memberTermsVersion ->
                        financeService?.termDetail?.TermsType?.let { termType ->
                            repository.fetchApproveMemberTerms(
                                termsVersion = memberTermsVersion,
                                termType = termType
                            ).getOrThrow()
                            // Reached only after the approval succeeds. getOrThrow throws on
                            // failure, which skips both the tag and the routing.
                            tag(Beagle.ActionTag.A177)
                            checkNextPage(financeServiceData = financeService!!)
                        }
                    }
                }
            }
        }
    }

    // 结束条款动作之后 termAction 3 需要先更新登录信息再检查安全卡
    private suspend fun checkNextPage(financeServiceData: FinanceServiceData) {
        if (financeServiceData.termAction != 3) {
            checkFinanceServiceActionToOpen(
                financeServiceAction = financeServiceData.action,
                financeServiceUrl = financeServiceData.url
            )
        } else {
            updateUserLoginInfo()
            checkUserHasSecPayToolAndAction(financeServiceData)
        }
    }

    /**
     * Any other action value emits nothing. For example, action 1 with url "x" posts
     * ON_OUTSIDE_BROWSER with "x".
     */
    private fun checkFinanceServiceActionToOpen(financeServiceAction: Int, financeServiceUrl: String) {
        // 微金融的服务 action 0 用应用内开启 1 用外部浏览器开启
        when (financeServiceAction) {
            0 -> {
                actionOpenFinanceServiceLiveData.postValue(
                    ActionOpenFinanceServiceWebViewAndUrl(
                        actionOpenFinanceService = ActionOpenFinanceService.IN_PAGE_WEB_VIEW,
                        url = financeServiceUrl
                    )
                )
            }
            1 -> {
                actionOpenFinanceServiceLiveData.postValue(
                    ActionOpenFinanceServiceWebViewAndUrl(
                        actionOpenFinanceService = ActionOpenFinanceService.ON_OUTSIDE_BROWSER,
                        url = financeServiceUrl
                    )
                )
            }
        }
    }

    private suspend fun checkUserHasSecPayToolAndAction(financeServiceData: FinanceServiceData) {
        val userInfo = UserInfoUtil.getUserInfo()
        // Missing user info counts as having no payment tool, so the alert is raised.
        val hasSecPayTool = userInfo != null && userInfo.hasSecPayTool()
        // 走这条的都要检查是否有安全卡 再根据此「Service项目」获得应去的地址url做动作
        if (!hasSecPayTool) {
            isNeedShowSettingSecPayToolsAlert.postValue(true)
        } else {
            // If itemId is null, no request is made and neither the alert nor an open event is
            // emitted.
            financeServiceData.itemId?.let {
                // The action and URL used here come from this response, not from the stored action
                // and url fields.
                val financialService = repository.getMicroFinancialServiceUrl(
                    itemId = it
                ).getOrThrow()
                checkFinanceServiceActionToOpen(
                    financeServiceAction = financialService.Action,
                    financeServiceUrl = financialService.NextUrl
                )
            }
        }
    }


    private suspend fun updateUserLoginInfo() {
        repository.updateUserLoginInfo()
    }
}
