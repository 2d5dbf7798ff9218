/*
 * Hands out Retrofit instances whose callbacks run on the main thread. getClient builds one
 * instance for the fixed base URL on first use and returns that same object on every later call,
 * and the other getters all delegate to it, so every caller shares one client and one host;
 * forBaseUrl builds a fresh instance for any other host on each call.
 */
package remote.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;

/**
 * The Retrofit instances that ApiService is created from. The client setup (Gson, logging,
 * connect and read timeouts) is app.api.ApiService.ApiFactory's; callbacks are delivered on the
 * main thread, as a phone's Retrofit does by itself.
 */
public class ApiClient {
    private static final String BASE_URL = "https://api-v1.service.example/v3/";
    private static Retrofit retrofit;

    /**
     * synchronized so that two threads asking at the same moment cannot each build an instance;
     * the first caller pays for the build.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = forBaseUrl(BASE_URL);
        }
        return retrofit;
    }

    public static Retrofit getInstance() {
        return getClient();
    }

    public static Retrofit getRetrofit() {
        return getClient();
    }

    public static Retrofit getAlternateClient() {
        return getClient();
    }

    public static Retrofit getStudentClient() {
        return getClient();
    }

    /**
     * A new instance for another host; the URL must end in "/".
     */
    public static Retrofit forBaseUrl(String baseUrl) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each callback is posted to the main looper's queue, so enqueued calls report on the UI
        // thread after whatever is already queued there.
        Executor mainThread = mainHandler::post;
        // newBuilder copies the factory instance's settings and only the callback executor
        // changes; the factory's own instance is left as it was.
        return app.api.ApiService.factory.retrofit(baseUrl).newBuilder().callbackExecutor(mainThread).build();
    }
}
