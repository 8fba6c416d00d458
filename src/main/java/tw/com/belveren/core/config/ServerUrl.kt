/*
 * Groups the member, payment and socket base URLs for each deployment environment, taking them
 * from SystemConfig; getByEnv turns an integer environment code into one entry, or null.
 */
package tw.com.belveren.core.config

import com.appGuard.andJni.JniLib1708582744

enum class ServerUrl(val member: String, val payment: String, val socket: String) {
    SIT(SystemConfig.SIT_MEMBER, SystemConfig.SIT_PAYMENT, SystemConfig.SIT_SOCKET),
    UAT(SystemConfig.UAT_MEMBER, SystemConfig.UAT_PAYMENT, SystemConfig.UAT_SOCKET),
    PROD(SystemConfig.PROD_MEMBER, SystemConfig.PROD_PAYMENT, SystemConfig.PROD_SOCKET);

    companion object {
        fun getByEnv(env: Int): ServerUrl? = JniLib1708582744.cL(this, env, 1856) as ServerUrl?
    }
}
