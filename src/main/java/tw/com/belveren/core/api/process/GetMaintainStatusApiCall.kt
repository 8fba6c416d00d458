/*
 * Wraps the maintain-status request as an API call that forwards straight to the service's
 * getMaintainStatus endpoint.
 */
package tw.com.belveren.core.api.process

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

class GetMaintainStatusApiCall : CommonApiCall() {

    override suspend fun exec(): Response<BaseEncResponse> {
        return service.getMaintainStatus()
    }

}
