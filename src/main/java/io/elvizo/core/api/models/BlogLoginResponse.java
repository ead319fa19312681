/*
 * Carries a session identifier that Gson fills from the "wp_session_id" JSON key, fixed once
 * constructed.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

public class BlogLoginResponse {

    @SerializedName("wp_session_id")
    public final String sessionId;

    public BlogLoginResponse(String sessionId) {
        this.sessionId = sessionId;
    }

}
