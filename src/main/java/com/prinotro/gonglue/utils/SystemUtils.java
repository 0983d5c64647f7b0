/*
 * Static helpers for Android framework tasks. They measure list items, read package version and
 * meta-data, launch view and share intents, and compare two objects by hash code. Each method
 * stands alone, and none keeps state between calls.
 */
package com.prinotro.gonglue.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import java.io.File;

/**
 * 系统工具类
 */
public class SystemUtils {
    /**
     * 获得列表最大的子项宽度
     *
     * @param listAdapter 列表的{@link android.widget.ListAdapter}
     * @return 最大子项宽度
     */
    public static int getMaxItemWidth(Context context, ListAdapter listAdapter) {
        // The widest item is found by inflating and measuring every adapter row. An empty adapter
        // skips the loop and returns 0.
        ViewGroup mMeasureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        // Both specs are UNSPECIFIED, so each item reports the natural size of its content instead
        // of a size limited by a parent.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = listAdapter.getItemViewType(i);
            // When the view type differs from the previous row's, the recycled view is dropped. A
            // view of one type is then not passed as convertView for another type.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // A throwaway FrameLayout is created once, at the first row. It is passed as the
            // parent in getView so inflated rows get layout params.
            if (mMeasureParent == null) {
                mMeasureParent = new FrameLayout(context);
                mMeasureParent.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The previous row's view is passed back in as convertView, so an adapter that
            // recycles views reuses one view for a run of same-type rows.
            itemView = listAdapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    /**
     * Throws NameNotFoundException when the package is not installed.
     */
    public static int getVersionCode(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo pi = pm.getPackageInfo(packageName, 0);
        return pi.versionCode;
    }

    /**
     * Returns null when pm is null, or when the application has no meta-data bundle. A missing key
     * also gives null, through Bundle.getString.
     */
    public static String getMetaData(final PackageManager pm, String packageName, String key) throws PackageManager.NameNotFoundException {
        if (pm != null) {
            // GET_META_DATA is needed, otherwise ApplicationInfo.metaData is not filled in.
            final ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                return appInfo.metaData.getString(key);
            }
        }

        return null;
    }

    /**
     * 打开某个链接
     *
     * @param context Activity
     * @param uri     链接
     */
    public static void openUrl(Context context, String uri) {
        // An empty or null uri does nothing. Any exception, such as no activity being able to
        // handle the link, is only printed.
        try {
            if (!TextUtils.isEmpty(uri)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(uri);
                intent.setData(content_url);
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context     上下文管理
     * @param chooserTitle 分享选择框的标题
     * @param subject     主题
     * @param text        分享的文本
     * @param imagePath   分享图片的文件路径，为空时只分享文本
     */
    public static void shareContent(Context context, String chooserTitle, String subject, String text, String imagePath) {
        // A null or empty imagePath sends plain text. An existing regular file is attached as a
        // PNG stream. Subject and text are added in every case.
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (imagePath == null || imagePath.equals("")) {
            intent.setType("text/plain");
        } else {
            File file = new File(imagePath);
            if (file != null && file.exists() && file.isFile()) {
                intent.setType("image/png");
                Uri u = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wrapping the intent in a chooser shows the picker each time, with chooserTitle as its
        // heading.
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * 比较两个对象是否相等，注意hashCode的使用，当其中的对象为null时，不会报空指针异常
     *
     * @param o1 要比较的对象1
     * @param o2 要比较的对象2
     * @return 两者是否相等
     */
    public static boolean equalsByHash(Object o1, Object o2) {
        // Two nulls count as equal, and exactly one null counts as unequal. For two non-null
        // objects the result is true only when their hashCode values match; equals() is never
        // called.
        boolean result = true;
        if (o1 == null) {
            if (o2 != null) {
                result = false;
            }
        } else {
            if (o2 == null) {
                result = false;
            } else {
                if (o1.hashCode() != o2.hashCode()) {
                    result = false;
                }

            }
        }
        return result;
    }

    /**
     * Empty urls are ignored. Unlike openUrl, no NEW_TASK flag is added and exceptions from
     * startActivity are not caught.
     */
    public static void viewUrl(Context context, String url) {
        if (!StringUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }
    }

}
