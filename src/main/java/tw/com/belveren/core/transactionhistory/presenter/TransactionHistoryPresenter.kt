/*
 * Presents the transaction history screen: it tags user actions before asking the view to
 * navigate, and loads the transaction type list and paged transaction records through
 * NetworkApiProcess. getTransactionHistory either resets the shared filter to page 1 or advances
 * its page, then hands API callbacks to serialDo. When no types are cached yet, the type-list
 * callback is passed ahead of the record callback. The record callback replaces the stored list
 * for page 1 and appends for later pages, then gives the view the whole list and updates the
 * model's empty flag.
 */
package tw.com.belveren.core.transactionhistory.presenter

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqGetTransactionRecordList
import tw.com.belveren.core.api.res.model.ResGetTransactionRecordList
import tw.com.belveren.core.api.res.model.ResGetTransactionTypeList
import tw.com.belveren.core.api.res.model.item.TransactionRecord
import tw.com.belveren.core.api.res.model.item.TransactionTypeItem
import tw.com.belveren.core.transactionhistory.model.TransactionHistoryModel

import v1.Beagle

class TransactionHistoryPresenter(private val model: TransactionHistoryModel, private val view: ViewI, private val apiProcess: NetworkApiProcess) : TransactionHistoryItemPresenter {

    /**
     * Cache filled by the type-list callback; while it is empty, a refresh also requests the
     * types.
     */
    val transactionTypeList: ArrayList<TransactionTypeItem> = arrayListOf()

    /**
     * The single request object reused by every record call; this presenter changes only its
     * PageNo, which starts at 1.
     */
    val transactionHistoryFilter = ReqGetTransactionRecordList(
        ApiTransactionType.All.type, 1, 30, 2
    )
    /**
     * Accumulated records across pages; starts with a count of 0 and an empty list.
     */
    private var transactionHistory: ResGetTransactionRecordList = ResGetTransactionRecordList(0, arrayListOf())

    interface ViewI {
        fun toTransactionDetail(transaction: TransactionRecord)
        fun toSelectTransactionType()
        fun toSelectDateType()
        fun setTransactionHistory(listData: ArrayList<TransactionRecord>)
    }

    /**
     * Each navigation method sends its tracking tag before calling the view.
     */
    fun toSelectTransactionType() {
        tag(Beagle.ActionTag.A2142)
        view.toSelectTransactionType()
    }

    fun toSelectDateType() {
        tag(Beagle.ActionTag.A2143)
        view.toSelectDateType()
    }

    override fun onClickTransactionHistoryItem(data: TransactionRecord) {
        tag(Beagle.ActionTag.A2144)
        view.toTransactionDetail(data)
    }

    fun init() {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    private fun newApiCallback_GetTransactionRecordList(
        reqData: ReqGetTransactionRecordList,
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<ReqGetTransactionRecordList, ResGetTransactionRecordList> {

        return object :
            CommonApiCallback<ReqGetTransactionRecordList, ResGetTransactionRecordList>(
                apiCallBehavior
            ) {

            override suspend fun prepareReqData(): ReqGetTransactionRecordList {
                return reqData
            }

            override fun getResDataClass(): Class<ResGetTransactionRecordList> {
                return ResGetTransactionRecordList::class.java
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResGetTransactionRecordList) {

                // reqData is the shared filter, so PageNo is read as it stands when the response
                // arrives; page 1 replaces the list, and any other page (for example, 2 after one
                // loadOld) appends to it.
                if (reqData.PageNo == 1) {
                    transactionHistory = resDecObj
                } else {
                    transactionHistory.TransactionRecordList.addAll(resDecObj.TransactionRecordList)
                }

                // Passes the stored list itself, so the view receives every loaded page, not just
                // this response.
                view.setTransactionHistory(transactionHistory.TransactionRecordList)

                // Uses the server's TotalCount rather than the list size, so a later page with no
                // records does not mark history as empty.
                model.isHistoryEmpty.set(resDecObj.TotalCount < 1)
            }

        }
    }

    private fun newApiCallback_GetTransactionTypeList(apiCallBehavior: ApiCallBehavior)
    : CommonApiCallback<BaseRequest, ResGetTransactionTypeList> {

        return object : CommonApiCallback<BaseRequest, ResGetTransactionTypeList>(apiCallBehavior) {

            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            override fun getResDataClass(): Class<ResGetTransactionTypeList> {
                return ResGetTransactionTypeList::class.java
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResGetTransactionTypeList) {

                resDecObj.transactionTypeList.forEach {
                    //Default, only show All on screen
                    if (model.transactionType.get().isNullOrEmpty() && it.TransactionType == ApiTransactionType.All.type){
                        model.transactionType.set(it.TransactionTypeName)
                    }
                }
                // Store data
                transactionTypeList.clear()
                // Clearing first keeps repeated loads from duplicating entries.
                transactionTypeList.addAll(resDecObj.transactionTypeList)
            }
        }
    }

    fun getTransactionHistory(loadOld: Boolean = false) {

        CoroutineScope(Dispatchers.Main).launch {
            apiProcess.init()
        }

        if (loadOld) {
            // Load more: the page goes from 1 to 2, from 2 to 3 and so on, and the callback
            // appends the results.
            transactionHistoryFilter.PageNo++
            apiProcess.serialDo(
                newApiCallback_GetTransactionRecordList(
                    transactionHistoryFilter,
                    ApiCallBehavior()
                )
            )
        } else {
            // A refresh always starts from page 1, so the callback replaces the stored records.
            transactionHistoryFilter.PageNo = 1
            if (transactionTypeList.isEmpty()) {
                // The types are passed first, so serialDo receives the type request ahead of the
                // record request.
                apiProcess.serialDo(
                    newApiCallback_GetTransactionTypeList(ApiCallBehavior()),
                    newApiCallback_GetTransactionRecordList(
                        transactionHistoryFilter,
                        ApiCallBehavior()
                    )
                )
            } else {
                apiProcess.serialDo(
                    newApiCallback_GetTransactionRecordList(
                        transactionHistoryFilter,
                        ApiCallBehavior()
                    )
                )
            }
        }
    }
}
