/*
 * Writes each line to logcat at its priority, and a null text as "null".
 */
package com.miterio.loggercore.printer;

import android.util.Log;

public class AndroidLogCatPrinter {
    public void print(int priority, String tag, String text) {
        Log.println(priority, tag, String.valueOf(text));
    }
}
