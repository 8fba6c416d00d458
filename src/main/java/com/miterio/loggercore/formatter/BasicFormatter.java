/*
 * The thread name is read when the message is written, which is the caller's thread since the
 * whole chain runs synchronously. A call from the main thread prints "[main] text".
 */
package com.miterio.loggercore.formatter;

import com.miterio.loggercore.printer.AndroidLogCatPrinter;

/**
 * Prefixes each message with the name of the thread that logs it.
 */
public class BasicFormatter {
    private final AndroidLogCatPrinter printer;

    public BasicFormatter(AndroidLogCatPrinter printer) {
        this.printer = printer;
    }

    public void format(int priority, String tag, String message) {
        printer.print(priority, tag, "[" + Thread.currentThread().getName() + "] " + message);
    }
}
