/*
 * Holds an audit status and its message; assigning a new status carries over the check and retry
 * flags from the current one.
 */
package tw.com.belveren.core.collection

import com.appGuard.andJni.JniLib1708582744

import java.io.Serializable

class CollectionInfo(collectionStatus: CollectionStatus, receiveAuditMsg:String) : Serializable {
    var collectionStatus:CollectionStatus = collectionStatus
        set(value) {
            //復原判斷狀態
            value.check = field.check
            // Enum constants are shared, so this writes onto the incoming constant itself and
            // every use of it sees these flags.
            value.retry = field.retry
            field = value
        }

    var receiveAuditMsg:String = receiveAuditMsg
}
