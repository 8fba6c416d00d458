package tw.com.belveren.core.intertransfer.model

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.api.req.model.ReqSentTransferMsg
import tw.com.belveren.core.user.data.UserInfo

// 實作由原生層提供
fun InterTransModel.toReqSentTransferMsg(userInfo: UserInfo): ReqSentTransferMsg =
    JniLib1708582744.cL(this, userInfo, 3345) as ReqSentTransferMsg
