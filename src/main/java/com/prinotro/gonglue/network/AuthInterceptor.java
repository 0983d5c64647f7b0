/*
 * OkHttp interceptor on the API client that gets tokens from AccessTokenProvider. The token
 * endpoints pass through untouched, so fetching a token never runs back into this interceptor.
 */
package com.prinotro.gonglue.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.prinotro.gonglue.models.ResponseModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the access token to every API request but the two token calls. When the server answers
 * that the token is not valid, the token is dropped and the request is sent once more with a new
 * one.
 */
public class AuthInterceptor implements Interceptor {
    /**
     * Compared with ResponseModel.info in the body of a 401 response.
     */
    private static final String TOKEN_INVALID = "token_invalid";

    private final Gson gson;
    private final AccessTokenProvider accessTokenProvider;

    public AuthInterceptor(Gson gson, AccessTokenProvider accessTokenProvider) {
        this.gson = gson;
        this.accessTokenProvider = accessTokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String path = request.url().encodedPath();
        if (path.endsWith("token/temp") || path.endsWith("token/access")) {
            return chain.proceed(request);
        }
        // getToken may block on the network, and it runs on the thread that executes the call.
        Response response = chain.proceed(withToken(request, accessTokenProvider.getToken()));
        if (isTokenInvalid(response)) {
            // The first body is closed before the retry so that its connection is released.
            response.body().close();
            accessTokenProvider.invalidate();
            // There is only one retry; a second 401 goes back to the caller as it is.
            response = chain.proceed(withToken(request, accessTokenProvider.getToken()));
        }
        return response;
    }

    private static Request withToken(Request request, String token) {
        // setQueryParameter replaces any existing access_token, so a retried request never carries
        // two.
        return request.newBuilder()
                .url(request.url().newBuilder().setQueryParameter("access_token", token).build())
                .build();
    }

    private boolean isTokenInvalid(Response response) throws IOException {
        if (response.code() != 401) {
            return false;
        }
        try {
            // peekBody copies at most 1024 bytes and leaves the response body readable for the
            // caller.
            ResponseModel error = gson.fromJson(response.peekBody(1024).string(), ResponseModel.class);
            // A 401 whose body is empty or has a different info counts as an ordinary error, not a
            // token failure.
            return error != null && TOKEN_INVALID.equals(error.info);
        } catch (JsonParseException e) {
            // A 401 body that is not JSON is also treated as an ordinary error.
            return false;
        }
    }
}
