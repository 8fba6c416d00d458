/*
 * Extension checks on UserInfo, each answered by a native library call with a fixed selector.
 */
package tw.com.belveren.core.user

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.user.data.UserInfo

fun UserInfo.hasSecPayTool(): Boolean {
    return JniLib1708582744.cZ(this, 4860)
}

fun UserInfo.isEmailExist(): Boolean {
    return JniLib1708582744.cZ(this, 4861)
}
