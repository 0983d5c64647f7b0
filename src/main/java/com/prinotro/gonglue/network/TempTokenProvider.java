package com.prinotro.gonglue.network;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.TempTokenModel;

import java.io.IOException;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Keeps the temporary code the server hands out for this device until its expires_in runs out,
 * then asks for a new one. The api client is taken lazily, because it is built after this.
 */
public class TempTokenProvider {
    private final Provider<ApiClient> apiClientProvider;
    private final String deviceId = UUID.randomUUID().toString();
    private TempTokenModel tempToken;

    public TempTokenProvider(Provider<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Blocks on the network when a new code is needed, so call it off the main thread.
     */
    public synchronized String getCode() throws IOException {
        if (tempToken == null
                || System.currentTimeMillis() >= tempToken.saveTimeMillis + tempToken.expires_in) {
            TempTokenModel model = apiClientProvider.get().requestTempToken(deviceId).execute().body();
            if (model == null) {
                throw new IOException("no temporary code for " + deviceId);
            }
            model.saveTimeMillis = System.currentTimeMillis();
            tempToken = model;
        }
        return tempToken.temp_code;
    }

    /**
     * Drops the code, so the next getCode asks for a new one.
     */
    public synchronized void invalidate() {
        tempToken = null;
    }
}
