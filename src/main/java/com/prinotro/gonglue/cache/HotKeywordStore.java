package com.prinotro.gonglue.cache;

import android.content.Context;

import com.baidu.mawmd.corelib.util.FileUtils;
import com.prinotro.gonglue.constants.StoragePaths;
import com.prinotro.gonglue.utils.KeywordTimeStore;
import com.prinotro.gonglue.utils.SerialFileUtils;

import java.util.ArrayList;
import java.util.List;

public class HotKeywordStore {
    public static ArrayList<String> getCachedKeywords (Context context){
        // A saved list older than 24 hours (86,400,000 ms) returns null, so the caller fetches
        // fresh keywords. If the file is absent, the read result is returned as is.
        if (FileUtils.exists(StoragePaths.searchKeywordFile) && isExpired(context)) {
            return null;
        }

        return (ArrayList<String>) SerialFileUtils.readObjectFromFile(StoragePaths.searchKeywordFile);
    }

    public static void saveKeywords(Context context, List<String> keywords){
        SerialFileUtils.writeObjectToFile(StoragePaths.searchKeywordFile, keywords);

        // The time is stamped after writing. It marks when the keywords were saved, and the expiry
        // check measures from it.
        KeywordTimeStore.setKeywordTime(context, System.currentTimeMillis());
    }

    public static boolean isExpired(Context context){
        long time = System.currentTimeMillis() - KeywordTimeStore.getKeywordTime(context);

        return time > 24 * 60 * 60 * 1000L;
    }
}
