/*
 * Keeps the logging API callable throughout the app; arguments are accepted and discarded, so
 * formats are never checked.
 */
package com.prinotro.gonglue.utils;

// All logging calls are no-ops.
public class Logger {

    public static void log(String msg) {
    }

    public static void logFormatted(String format, Object... obj) {
    }

    public static void logDebug(String format, Object... obj) {
    }

    public static void logError(String format, Object... args) {
    }
}
