/*
 * Pairs a notification's actionID with a decoded payload of some SNtfBase subtype. The companion
 * new copies actionID from a BaseEncNotification and attaches an already decoded SNtfBase, and
 * both values go in through setters that call JniLib1708582744.
 */
package tw.com.belveren.core.socket.notification.field

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.socket.notification.BaseEncNotification
import tw.com.belveren.core.socket.notification.model.SNtfBase

open class BaseNotification<SNtfData : SNtfBase> {
  var actionID: String = ""
    set(s) {
      JniLib1708582744.cV(this, s, 4406)
    }

  @JvmField
  var dataObj: SNtfData? = null

  @Suppress("UNCHECKED_CAST")
  fun getDataObj(): SNtfData = JniLib1708582744.cL(this, 4405) as SNtfData

  fun setDataObj(base: SNtfData) {
    JniLib1708582744.cV(this, base, 4407)
  }

  companion object {
    /**
     * The result is typed BaseNotification<SNtfBase>, so a caller that wants a narrower payload
     * type has to cast it.
     */
    fun new(encData: BaseEncNotification, decData: SNtfBase): BaseNotification<SNtfBase> {
      val result = BaseNotification<SNtfBase>()
      result.actionID = encData.actionID
      result.setDataObj(decData)
      return result
    }
  }
}
