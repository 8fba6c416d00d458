/*
 * Adds one call to the terms view model: registering the member and publishing the store's answer.
 */
package tw.com.belveren.core.ebike.viewmodel

import tw.com.belveren.core.api.ApiServiceGetter
import tw.com.belveren.core.api.req.model.ReqRegisterStoreMember
import tw.com.belveren.core.ebike.model.RegisterMemberResponse
import tw.com.belveren.core.terms.viewmodel.TermsViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent

/**
 * The e-bike terms: agreeing (after the terms are approved) registers the member at the e-bike
 * store (RegisterStoreMember, type e-bike); the answer goes to the result page.
 */
class EBikeRegisterTermsViewModel : TermsViewModel() {

    val registerMemberResponse = SingleLiveEvent<RegisterMemberResponse>()

    fun registerStoreMember() {
        launchProgressVM {
            // getOrThrow throws on a failed call, so the throw leaves the block passed to
            // launchProgressVM and registerMemberResponse is set only on success.
            val res = ApiServiceGetter.getMember()
                .registerStoreMember(ReqRegisterStoreMember(ReqRegisterStoreMember.TYPE_EBIKE)).getOrThrow()
            // Only the account data is taken from the answer; iconicKey keeps its empty default.
            registerMemberResponse.value = RegisterMemberResponse(res.RegisterEBike_.data)
        }
    }
}
