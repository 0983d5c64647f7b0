/*
 * Offers static helpers for files: a readable size string, deletion of every file under a
 * directory, the total size of a directory tree, and file creation that first makes missing parent
 * directories.
 */
package com.baidu.mawmd.corelib.util;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件工具类
 *
 */
public class FileUtils {
    
    /** 
     * 根据文件的大小格式化描述字符串（G,M,K,B）一位小数
     * @param size 待格式化的文件的大小
     * @return String 文件大小的描述字符串
     */ 
    public static String formatSize(long size){
        // The pattern prints one decimal and no leading zero, so 1536 gives "1.5K" and 0 gives
        // ".0B", which the check below turns into "0.0B".
        DecimalFormat df = new DecimalFormat("#.0");

        String showSize;
        if(size<1024){
            showSize=df.format((double)size)+"B";
        }else if(size<1048576){
            showSize=df.format((double)size/1024)+"K";
        }else if(size<1073741824){
            showSize=df.format((double)size/1048576)+"M";
        }else{
            showSize=df.format((double)size/1073741824)+"G";
        }
        if(showSize.startsWith("."))
            return "0"+showSize;
        else
            return showSize;
    }

    /**
     * 级联删除文件，或文件夹中的内容（文件夹本身保留）
     *
     * @param dir 待删除的文件或文件夹
     * @return 是否完成级联删除
     */
    public static boolean deleteRecursively(File dir) {
        boolean isDelete;
        // Only non-directories are passed to delete, so the directory and its emptied
        // subdirectories remain. The result is true only if every file was removed.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            isDelete = true;
//            递归删除目录中的子目录下
            for (int i = 0; i<children.length; i++) {
                // &= keeps going after a failure, so the remaining children are still tried.
                isDelete &= deleteRecursively(new File(dir, children[i]));
            }
        } else {
            isDelete = dir.delete();
        }
        return isDelete;
    }

    /**
     * 获取文件夹大小
     *
     * @param file 文件夹
     * @return 文件的大小
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        // Sums the lengths of regular files at every depth; directory entries add nothing
        // themselves.
        File files[] = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                size += getFileSize(files[i]);
            } else {
                size += files[i].length();
            }
        }
        return size;
    }

    /**
     * 创建文件，连同不存在的上级目录
     *
     * @param path 文件路径
     * @return 创建的文件
     */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parents are created; a failed mkdirs raises IOException, and createNewFile's
        // result is not checked, so an existing file is returned as it is.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("can't make dirs in " + parent.getAbsolutePath());
        }
        file.createNewFile();
        return file;
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件路径
     * @return 是否存在
     */
    public static boolean exists(String path) {
        return new File(path).exists();
    }

}
