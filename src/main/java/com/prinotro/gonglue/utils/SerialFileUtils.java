/*
 * Saves one object to a file with Java serialization and loads it back. A writer and a reader must
 * use the same path, and the object must be serializable. Errors are printed and swallowed in both
 * directions, so no exception reaches callers.
 */
package com.prinotro.gonglue.utils;

import com.baidu.mawmd.corelib.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 读写文件的工具类
 * 实现将对象写入到指定的文件或者从文件中读出来
 */
public class SerialFileUtils {

    /**
     * Returns null if the file does not exist, or if opening or deserializing it fails for any
     * reason. Callers must cast the result to the type that was written.
     */
    public static Object readObjectFromFile(String path) {
        Object obj = null;
        File file = new File(path);
        if (file.exists()) {
            ObjectInputStream objectInputStream = null;
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                objectInputStream = new ObjectInputStream(in);
                obj = objectInputStream.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in the finally block whether or not the read succeeded.
                // Each close has its own try, so a failure closing the first stream still lets the
                // second be closed.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return obj;
    }

    /**
     * A null object is ignored and no file is created or changed. FileUtils.createFile supplies
     * the target File, and the stream then overwrites its contents.
     */
    public static void writeObjectToFile(String path, Object obj) {
        if (obj != null) {
            File file = null;
            FileOutputStream out = null;
            ObjectOutputStream objOut = null;
            try {
                file = FileUtils.createFile(path);
                out = new FileOutputStream(file);
                objOut = new ObjectOutputStream(out);
                objOut.writeObject(obj);
            } catch (Exception e) {
                e.printStackTrace();
                // On a failed write the created file is deleted, so readObjectFromFile later finds
                // no file rather than a partial stream.
                file.delete();
            } finally {
                // Both streams are closed in the finally block whatever the outcome. Errors while
                // closing are only printed.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (objOut != null) {
                    try {
                        objOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
