/*
 * Filters before writing: subclasses only implement write, and they get only messages that already
 * passed. The level starts at Log.VERBOSE, so every message passes. After setLogLevel(4), a d()
 * call (priority 3) is dropped while i() and e() are written.
 */
package com.miterio.loggercore.controller;

/**
 * Decides whether a message is written: the controller must be loggable and the priority (android.util.Log
 * levels) at least its log level. A message without a tag gets the controller's tag.
 */
public abstract class BaseLogController {
    private boolean loggable = true;
    private String tag = "CGLog";
    private int logLevel = 2;

    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void log(int priority, String tag, String message) {
        if (loggable && priority >= logLevel) {
            write(priority, tag == null ? this.tag : tag, message);
        }
    }

    protected abstract void write(int priority, String tag, String message);
}
