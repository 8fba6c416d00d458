/*
 * Gives the transfer settings check two member API reads: the bound bank accounts and cards, and
 * the login information. Both return a Result and keep nothing here.
 */
package tw.com.belveren.core.intertransfer.repositroy

import tw.com.belveren.core.api.res.model.ResGetBindToolHistory
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.base.BaseRepository

class SettingInterTransConditionRepository : BaseRepository() {
    /** The bank accounts and cards the member has bound, which the transfer check asks for. */
    suspend fun fetchGetBindToolHistory(): Result<ResGetBindToolHistory> = memberApiService.getBindToolHistory()

    /**
     * Only returns the login info from the server; storing it is left to the caller.
     */
    suspend fun updateLoginInfo(): Result<ResGetLoginInfo> = memberApiService.getLoginInfo()
}
