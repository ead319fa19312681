/*
 * Groups the token fields of an auth state, which Gson maps from snake_case JSON keys such as
 * access_token and expires_in.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

public class Disqus {

    public static class DisqusAuthState {
        @SerializedName("access_token") public String accessToken;
        @SerializedName("refresh_token") public String refreshToken;
        @SerializedName("expires_in") public long expiresIn;
        @SerializedName("expire_time") public long expireTime;
    }

}
