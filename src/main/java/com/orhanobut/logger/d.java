package com.orhanobut.logger;

/**
 * Every new instance starts from these defaults, and nothing in this class changes them.
 */
public final class d {
    private int a = 2;
    private boolean b = true;
    private int c = 0;
    private LogLevel d = LogLevel.FULL;
}
