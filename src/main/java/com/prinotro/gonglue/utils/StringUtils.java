package com.prinotro.gonglue.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * 字符串处理工具
 */
public class StringUtils {
    /**
     * 判断字符串是否为空
     *
     * @param text 判断目标
     * @return 是否为null或空
     */

    public static boolean isEmpty(@Nullable final CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 比较两个字符串忽略大小写是否相同
     *
     * @param str1 被比较值
     * @param str2 比较值
     * @return 字符串是否相同
     */
    public static boolean equalsIgnoreCase(final String str1, final String str2) {
        return !isEmpty(str1) && !isEmpty(str2) && TextUtils.equals(str1.toLowerCase(), str2.toLowerCase());
    }


    /***
     * 去除null文案
     * @param text CharSequence
     * @return String
     */
    @NonNull
    public static String stripNullText(@Nullable final CharSequence text) {
        final String value = isEmpty(text) ? "" : text.toString();
        return value.replace("null", "").replace("NULL", "");
    }
}
