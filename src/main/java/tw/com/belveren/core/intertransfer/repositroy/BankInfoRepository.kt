package tw.com.belveren.core.intertransfer.repositroy

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.config.fixed.model.BankInfo
import tw.com.belveren.core.user.isEmailExist

class BankInfoRepository : BaseRepository() {
    // 實作由原生層提供
    fun getBankList(): List<BankInfo> {
        // The cast checks only for List; element types are erased, so a wrong item fails later at
        // use.
        return JniLib1708582744.cL(this, 3348) as List<BankInfo>
    }

    /** A transfer to another bank needs the security tool set and an e-mail address. */
    fun checkInterTransSecPayToolAndEmail(): Boolean =
        (userInfo?.secPayTool ?: false) && (userInfo?.isEmailExist() ?: false)
}
