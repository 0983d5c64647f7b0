/*
 * Stores one long value under a fixed key in the "gonglue_pref" SharedPreferences file, and reads
 * it back.
 */
package com.prinotro.gonglue.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存/读取关键词时间
 */
public class KeywordTimeStore {

    private static final String PREF_KEYWORDTIME_KEY = "keyword_time";

    /**
     * Returns 0 when the context is null or nothing has been stored yet.
     */
    public static Long getKeywordTime(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("gonglue_pref", 0);
            return prefs.getLong(PREF_KEYWORDTIME_KEY, 0);
        }
        // The null-context case gives the same 0 as an unset value, so callers can't tell the two
        // apart.
        return 0L;
    }

    public static void setKeywordTime(Context context, Long keywordTime) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("gonglue_pref", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(PREF_KEYWORDTIME_KEY, keywordTime);
            // commit() writes to disk synchronously before it returns, so a read right after this
            // call sees the new value.
            editor.commit();
        }
    }
}
