/*
 * Passes each message the base filter let through to its formatter, unchanged; the formatter is
 * fixed at construction.
 */
package com.miterio.loggercore.controller;

import com.miterio.loggercore.formatter.BasicFormatter;

public class BasicLogController extends BaseLogController {
    private final BasicFormatter formatter;

    public BasicLogController(BasicFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    protected void write(int priority, String tag, String message) {
        formatter.format(priority, tag, message);
    }
}
