package tw.com.belveren.core.intertransfer.repositroy

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.config.fixed.model.BankInfo

class BankInfoRepository : BaseRepository() {
    // 實作由原生層提供
    fun getBankList(): List<BankInfo> {
        // The cast checks only for List; element types are erased, so a wrong item fails later at
        // use.
        return JniLib1708582744.cL(this, 3348) as List<BankInfo>
    }
}
