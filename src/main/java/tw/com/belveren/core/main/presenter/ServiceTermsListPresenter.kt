/*
 * init fetches the member's terms through NetworkApiProcess and passes the list to the view. The
 * request asks for the register-service-policy type in the multiple form. The answer is stored in
 * the model before the view is updated, so the model and the view hold the same list. A row tap is
 * forwarded to the view to open that term's detail.
 */
package tw.com.belveren.core.main.presenter

import android.content.Context
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.main.model.ServiceTermsListModel
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.presenter.GetMemberTermsApiCall

/**
 * Loads the list of the member's terms (GetMemberTerms, list form) and opens the one tapped.
 */
class ServiceTermsListPresenter(
    private val ctx: Context,
    private val mModel: ServiceTermsListModel,
    private val mView: ViewI
) {
    interface ViewI {
        fun updateTermsDataList(termsDataList: ArrayList<Term>)
        fun toServiceTermDetail(term: Term)
    }

    fun init() {
        val process = NetworkApiProcess(ctx)
        // Each init call creates its own MainScope and NetworkApiProcess, so calling init twice
        // sends two requests.
        MainScope().launch {
            process.callApi(process.init(), GetMemberTermsApiCall(), object : CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms>() {
                override suspend fun prepareReqData() = ReqGetMemberTerms(
                    TermsType.REGISTER_SERVICE_POLICY.type, ReqGetMemberTerms.TERMS_METHOD_MULTIPLE
                )

                override suspend fun onResponseDataSuccess(resDecObj: ResGetMemberTerms) {
                    // A null list becomes an empty one, so the view always gets a non-null list.
                    mModel.termsDataList = resDecObj.multipleTerms ?: ArrayList()
                    mView.updateTermsDataList(mModel.termsDataList)
                }

                // Tells the callback which class to decode the response into.
                override fun getResDataClass() = ResGetMemberTerms::class.java
            })
        }
    }

    fun onClickTerm(term: Term) = mView.toServiceTermDetail(term)
}
