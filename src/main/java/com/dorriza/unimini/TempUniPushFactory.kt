/*
 * Makes a fresh instance from uniPush, initialised with softReference's context, or returns null
 * when uniPush is null.
 */
package com.dorriza.unimini

import com.dorriza.unimini.module.push.UniPush

object TempUniPushFactory : () -> UniPush? {
    override fun invoke(): UniPush? {
        return JBUniMini.uniPush?.newInstance()?.apply {
            init(JBUniMini.softReference?.get())
        }
    }
}
