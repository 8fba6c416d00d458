/*
 * Tagged wrapper over android.util.Log in which every output goes through log(priority, tag, msg),
 * which prints only when the constructor's isLoggable flag is true. Long messages go through
 * logBlock, which splits them into 2000-character chunks. prettyLines builds a framed block before
 * handing it to logBlock. exceptionLog also reports exceptions to the tracking SDK on a background
 * coroutine.
 */
package tw.com.belveren.core.util.log

import android.util.Log

import com.belveren.trackingsdk.Tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class Logger(val tag: String = "BelveRen", private val isLoggable: Boolean = CAN_APP_LOG) {

    val isLog: Boolean
        get() = isLoggable

    constructor(instance: Any, isLog: Boolean = CAN_APP_LOG) : this(instance.javaClass.simpleName, isLog)

    fun exceptionLog(e: Throwable, isSendReport: Boolean = true) {
        exceptionLog(tag, e, isSendReport)
    }

    fun exceptionLog(tag: String = this.tag, e: Throwable, isSendReport: Boolean = true) {
        // The tracker report is still sent when logging is disabled, as long as isSendReport is
        // true.
        if (isLog) log(Log.ERROR, tag, Log.getStackTraceString(e))
        // Only Exception instances are forwarded to the tracker
        if (isSendReport) GlobalScope.launch(Dispatchers.IO) {
            (e as? Exception)?.let { Tracker.errorReport(it) }
        }
    }

    fun logBlock(tag: String = this.tag, msg: String, priority: Int = Log.DEBUG) {
        if (isLog) {
            // A 4500-character message gives size 2 and logs characters 0..1999, 2000..3999 and
            // 4000..4499; an empty message logs one empty chunk.
            val size = msg.length / 2000
            for (idx in 0..size) {
                val subMsg = if ((idx + 1) * 2000 >= msg.length) {
                    msg.substring(idx * 2000)
                } else {
                    msg.substring(idx * 2000, (idx + 1) * 2000)
                }
                log(priority, tag, subMsg)
            }
        }
    }

    /**
     * 將資訊包裝成成美觀的 [String] 模式輸出
     * Ex.
     * <pre>
     * msg0 = var x = Random.nextInt()
     * msg1 = String.format("%.3f", x)
     * msg2 = Milliseconds/million(optional): Dec=942, Bin=1111011110, Hex=3AE
     * msg3 = Seconds: 0.942
     * msg4 = Minutes: 0.015717
     *
     * ->
     *
     * D/BelveRen: ___
     *
     * 	<msg0>
     * 	<msg1>
     * 	<msg2>
     * 	<msg3>
     * 	<msg4>
     *
     * ___
     * </pre>
     */
    fun prettyLines(vararg lines: String) {
        prettyLines(Log.DEBUG, tag, *lines)
    }

    fun prettyLines(lines: Array<String>, title: String = tag) = prettyLines(Log.DEBUG, title, *lines)

    fun prettyLines(priority: Int = Log.DEBUG, tag: String = this.tag, vararg lines: String) {
        // Lines "a" and "b" become "___\n\n\ta\n\n\tb\n___", a framed block that is only split if
        // it is longer than 2000 characters.
        logBlock(msg = lines.joinToString(prefix = "___\n\n\t", postfix = "\n___", separator = "\n\n\t"), tag = tag, priority = priority)
    }

    fun e(msg: String) {
        log(Log.ERROR, msg)
    }

    fun info(msg: String) {
        log(Log.INFO, msg)
    }

    fun info(tag: String, msg: String) {
        log(Log.INFO, tag, msg)
    }

    fun log(priority: Int, msg: String) {
        log(priority, tag, msg)
    }

    /** DEBUG with this logger's tag. */
    fun debug(msg: String) {
        log(Log.DEBUG, tag, msg)
    }

    /**
     * INFO with "{}" placeholders filled in order by [args] (the callers' SLF4J-style form).
     */
    fun i(format: String, vararg args: Any?) {
        val sb = StringBuilder()
        var from = 0
        // Each arg replaces the next "{}". Extra args are dropped and extra placeholders stay
        // literal; for example, i("x={} y={}", 1) logs "x=1 y={}".
        for (arg in args) {
            val at = format.indexOf("{}", from)
            if (at < 0) break
            sb.append(format, from, at).append(arg)
            from = at + 2
        }
        sb.append(format.substring(from))
        log(Log.INFO, tag, sb.toString())
    }

    /**
     * 使用 this tag
     */
    fun log(priority: Int = Log.DEBUG, tag: String = this.tag, msg: String) {
        if (isLog) {
            Log.println(priority, tag, msg)
        }
    }

    fun logBlock(msg: String) {
        // LogUtil.toString adds a type prefix, so "hi" is logged as " 'java.lang.String' hi" once
        // the leading newline is removed.
        logBlock(tag, LogUtil.toString(msg).removePrefix("\n"))
    }

    fun log(msg: String) {
        when {
            isLog -> {
                logBlock(msg)
            }
            else -> {
                // no log
            }
        }
    }

    fun log(tag: String, msg: String) {
        // Unlike logBlock(msg), this keeps the leading newline of the type prefix and does not
        // split long text into chunks.
        log(Log.DEBUG, tag, LogUtil.toString(msg))
    }

    companion object {
        private const val CAN_APP_LOG = true
    }
}
