/*
 * Application-wide logger with a fixed tag, plus helpers that build per-instance tags and flatten
 * any arguments into one multi-line string.
 */
package tw.com.belveren.core.util.log

import android.util.Log

import tw.com.belveren.core.util.toHexString

/**
 * Logs with the tag "BelveRen" and logging enabled.
 */
object LogUtil : Logger("BelveRen", true) {

    fun <T : Any> genTag(instance: T): String {
        val clazz = instance.javaClass
        val hashCode = instance.hashCode().toHexString()

        // Anonymous classes have an empty simple name, so the first implemented interface, or else
        // the superclass, names the tag; for example, an anonymous Runnable gives "Runnable-"
        // followed by its hex hash.
        val className = if (clazz.isAnonymousClass) {
            if (clazz.interfaces.isNotEmpty()) {
                clazz.interfaces[0].simpleName
            } else {
                clazz.superclass.simpleName
            }
        } else {
            clazz.simpleName
        }
        return "${className}-${hashCode}"
    }

    fun toString(vararg args: Any?): String {
        var msgStr = ""
        args.forEach {
            when (it) {
                is Throwable -> {
                    msgStr += "\n '" + it.javaClass.name + "' " + it.message + " \n\t" + Log.getStackTraceString(
                        it
                    )
                }

                null -> {
                    msgStr += "\n null"
                }

                else -> {
                    if (!it.javaClass.isArray) {
                        msgStr += "\n '" + it.javaClass.name + "' " + it
                    } else {
                        // Arrays are expanded element by element through this same method, so
                        // nested arrays recurse; for example, arrayOf(1) yields "\n arr_elm\n
                        // 'java.lang.Integer' 1".
                        for (i in 0 until java.lang.reflect.Array.getLength(it)) {
                            msgStr += "\n arr_elm" + toString(java.lang.reflect.Array.get(it, i))
                        }
                    }
                }
            }
        }
        return msgStr
    }
}
