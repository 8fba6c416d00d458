/*
 * Carries the notification screen's single argument, a message id, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "field_msgId". When that key is absent, both readers
 * fall back to the constructor's default.
 */
package tw.com.belveren.core.notification.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationInfoPageFragmentArgs(val fieldMsgId: Long = 1234L) : NavArgs
{
 fun toBundle(): Bundle {
  val result = Bundle()
  result.putLong("field_msgId", this.fieldMsgId)
  return result
  }

 fun toSavedStateHandle(): SavedStateHandle {
  val result = SavedStateHandle()
  result.set("field_msgId", this.fieldMsgId)
  return result
  }

 companion object {
   @JvmStatic
   fun fromBundle(bundle: Bundle): NotificationInfoPageFragmentArgs {
   bundle.classLoader = NotificationInfoPageFragmentArgs::class.java.classLoader
   val __field_msgId : Long
   // Without this check, getLong on a missing key would return 0 instead of the declared default.
   if (bundle.containsKey("field_msgId")) {
     __field_msgId = bundle.getLong("field_msgId")
     } else {
     __field_msgId = 1234L
     }
   return NotificationInfoPageFragmentArgs(__field_msgId)
   }

   @JvmStatic
   fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
       NotificationInfoPageFragmentArgs {
   val __field_msgId : Long?
   if (savedStateHandle.contains("field_msgId")) {
     __field_msgId = savedStateHandle["field_msgId"]
     // A SavedStateHandle can hold null under a key that is present. A long argument rejects that
     // with IllegalArgumentException rather than using the default.
     if (__field_msgId == null) {
       throw IllegalArgumentException("Argument \"field_msgId\" of type long does not support null values")
       }
     } else {
     __field_msgId = 1234L
     }
   return NotificationInfoPageFragmentArgs(__field_msgId)
   }
 }
}
