/*
 * Routes every log call, under one class-wide lock, to all registered controllers in the order
 * they were added, with the default logcat controller first. Each controller filters and writes on
 * its own, so one message can be written several times.
 */
package com.miterio.loggercore;

import com.miterio.loggercore.controller.BaseLogController;
import com.miterio.loggercore.controller.BasicLogController;
import com.miterio.loggercore.formatter.BasicFormatter;
import com.miterio.loggercore.printer.AndroidLogCatPrinter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logger of the recognition SDK: hands every message to each registered controller.
 */
public class CGLogger {
    /**
     * Created before the map so the static block can register it; its tag differs from the
     * controller default.
     */
    private static final BaseLogController defaultController = new BasicLogController(new BasicFormatter(new AndroidLogCatPrinter()));
    private static final Map<String, BaseLogController> controllers = new LinkedHashMap<>();

    static {
        defaultController.setTag("CGLogger");
        controllers.put("default", defaultController);
    }

    public static BaseLogController getDefaultController() {
        return defaultController;
    }

    /**
     * A name already present replaces that controller; adding one under "default" replaces the
     * built-in one.
     */
    public static synchronized void addController(String name, BaseLogController controller, boolean loggable) {
        controller.setLoggable(loggable);
        controllers.put(name, controller);
    }

    public static void setModuleVersionInfo(String module, String version, int build) {
        i("Module " + module + " version " + version + " build " + build);
    }

    /**
     * 3, 4 and 6 are Log.DEBUG, Log.INFO and Log.ERROR. A null tag lets each controller use its
     * own.
     */
    public static void d(String message) { log(3, null, message); }

    public static void d(String tag, String message) { log(3, tag, message); }

    public static void i(String message) { log(4, null, message); }

    public static void i(String tag, String message) { log(4, tag, message); }

    public static void e(String message) { log(6, null, message); }

    public static void e(String tag, String message) { log(6, tag, message); }

    /**
     * Synchronized with addController, so the map can't change during iteration and messages from
     * different threads don't interleave.
     */
    private static synchronized void log(int priority, String tag, String message) {
        for (BaseLogController controller : controllers.values()) {
            controller.log(priority, tag, message);
        }
    }
}
