/*
 * Builds a Retrofit client over OkHttp whose api field turns ElvizoApi method calls into HTTP
 * requests against BASE_URL. Every request passes through intercept, which reads static state from
 * App, Session and AppCache and appends device, language, subscription, session, cache and
 * location query parameters before sending. Response bodies, including error bodies parsed in
 * ResponseCallback, go through the shared Gson from getGson. Its ErrorDeserializer accepts an
 * error given either as an object or as a plain string. App.init creates the instance it keeps in
 * App.communication, and the interceptor needs App.subscriptionManager to be set before any
 * request runs.
 */
package io.elvizo.core.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.elvizo.core.helpers.AppCache;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Handles communication with the API
 */
public final class CommunicationManager {
    /**
     * The endpoint can be overridden through the elvizo.api.url system property. Retrofit requires
     * a base URL ending in a slash, so the relative paths in ElvizoApi resolve beneath it.
     */
    private static final String BASE_URL = System.getProperty("elvizo.api.url", "https://api.service.example/v2/");

    /**
     * Created lazily by getGson and shared by the Retrofit converter and by ResponseCallback when
     * it parses error bodies.
     */
    private static Gson gson;
    private OkHttpClient client;
    private Retrofit retrofit;

    //List of request apis
    public ElvizoApi api;

    /**
     * Creates a new request manager
     */
    public CommunicationManager() {
        //Create OkHttp client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, so it runs once per call, before OkHttp's own
        // network handling.
        builder.addInterceptor(CommunicationManager::intercept);
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(10000); //Allow up to 10000 concurrent requests
        client = builder.dispatcher(dispatcher).build();

        //Create retrofit client to map to gson models
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();

        api = retrofit.create(ElvizoApi.class);
    }

    /**
     * Intercepts every API-Call and adds additional information
     */
    private static Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // The URL is rebuilt from the original, so the parameters below are appended after any
        // query already in the path, such as device=3 on the page statistics call.
        HttpUrl.Builder builder =  chain.request().url().newBuilder();

        // Add general parameters
        builder.addQueryParameter("udid", App.DeviceInfo.androidId);
        builder.addQueryParameter("lang", App.DeviceInfo.language);

        // Add is_plus parameter
        if (App.subscriptionManager.isSubscribed()) {
            builder.addQueryParameter("is_plus", "1");
        }

        // Add WP session ID if exists
        if (AppCache.sessionInfo.wpSessionId != null && !AppCache.sessionInfo.wpSessionId.isEmpty()) {
            builder.addQueryParameter("wp_session_id", AppCache.sessionInfo.wpSessionId);
        }

        // Add session id if user is logged in
        if (Session.loggedIn) {
            builder.addQueryParameter("session_id", Session.sessionId);
        }

        // Cache
        if (AppCache.appInfo != null && AppCache.appInfo.settings != null && AppCache.appInfo.settings.cacheEnabled) {
            builder.addQueryParameter("count", "-1");
        }

        // Sort posts by GPS
        if (App.theme != null && AppCache.appInfo != null && AppCache.appInfo.settings != null && AppCache.appInfo.settings.postsGpsSort) {
            try {
                // The manager holds no Context, so the theme's context supplies the location
                // service. If no GPS fix is cached, the location is null. That exception, like one
                // from a missing permission, is swallowed, so the request still goes out without
                // gps parameters.
                LocationManager locationManager = (LocationManager) App.theme.getContext().getSystemService(Context.LOCATION_SERVICE);
                Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                builder.addQueryParameter("gps_lat", String.valueOf(loc.getLatitude()));
                builder.addQueryParameter("gps_lng", String.valueOf(loc.getLongitude()));
            } catch (Exception ignored) {}
        }

        HttpUrl url = builder.build();

        //Create new request
        Request request = original.newBuilder()
                .url(url)
                .method(original.method(), original.body())
                .build();

        //Send request
        return chain.proceed(request);
    }

    /**
     * Creates a new Gson instance
     *
     * @return a new instance
     */
    private static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(io.elvizo.core.api.models.Response.Error.class, new ErrorDeserializer());
        return gsonBuilder.create();
    }

    /**
     * Gets a valid instance of Gson
     *
     * @return the gson instance
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = createGson();
        }
        return gson;
    }

    /**
     * Handles deserialization for errors
     */
    static final class ErrorDeserializer implements JsonDeserializer<io.elvizo.core.api.models.Response.Error> {
        @Override
        public io.elvizo.core.api.models.Response.Error deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonObject()) {
                // A plain Gson is used here because getGson's instance would route the object back
                // into this deserializer and recurse without end.
                return new Gson().fromJson(json, io.elvizo.core.api.models.Response.Error.class);
            }
            // A bare string such as "Not found" becomes an Error carrying that string first, an
            // empty second field and -1.
            return new io.elvizo.core.api.models.Response.Error(json.getAsString(), "", -1);
        }
    }
}
