package com.prinotro.gonglue.constants;

import android.os.Environment;

public class StoragePaths {

    /**
     * Read once, when the class loads.
     */
    public static final String externalStorageDir =
            Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * With "/storage/emulated/0" as the root this gives
     * "/storage/emulated/0/prinotro/gonglue/cache".
     */
    public static final String cacheDir = externalStorageDir + "/prinotro/gonglue/cache";

    /**
     * The search files sit under "/gonglue", not under "/prinotro/gonglue".
     */
    public static final String searchKeywordFile = externalStorageDir + "/gonglue/search/search_keyword.dat";
    public static final String searchHistoryFile = externalStorageDir + "/gonglue/search/search_history.dat";
}
