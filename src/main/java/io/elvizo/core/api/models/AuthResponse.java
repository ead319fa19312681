/*
 * Holds the session identifier that Gson reads from the "session_id" JSON key.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {
    @SerializedName("session_id")
    public final String sessionId;

    public AuthResponse(String sessionId) {
        this.sessionId = sessionId;
    }
}
