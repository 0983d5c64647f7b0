package com.orhanobut.logger;

/**
 * Each call to a(String) below replaces the shared instance before delegating.
 */
public final class a_2 {

    private static Printer a = new LoggerPrinter();

    public static Settings a() {
        // Falls back to the tag "PRETTYLOGGER" when the caller gives none.
        return a("PRETTYLOGGER");
    }

    public static Settings a(String tag) {
        // A fresh b_2 on every call drops whatever the previous instance held.
        a = new LoggerPrinter();
        return a.init(tag);
    }
}
