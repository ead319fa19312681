package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Container for responses from the API
 * @param <T> POJO to be deserialized for "payload" data
 */
public class Response<T> {
    /** Return status ('ok' on success) */
    @SerializedName("status")
    public final String status;

    /** Error information, only populated if there is an error */
    @SerializedName("error")
    public Error error;

    /** The deserialized POJO of the payload requested */
    @SerializedName("payload")
    public final T payload;

    /**
     * Instantiate the base model with error information and the payload POJO instance
     * @param status status text from API
     * @param error error object, only populated if there is an error
     * @param payload POJO
     */
    public Response(String status, Error error, T payload) {
        this.status = status;
        // The only non-final field, so error can still be replaced after construction.
        this.error = error;
        this.payload = payload;
    }

    /**
     * If the status message was ok, the request was successful
     * @return was the request successful?
     */
    public boolean successful() {
        // Exact, case-sensitive match; "OK" or "Ok" count as failure.
        return status.equals("ok");
    }
    
    /**
     * Error information populated only when there is an error (see response status)
     */
    public static class Error {
        /** Error title */
        @SerializedName("title")
        public String title;
        
        /** Error message */
        @SerializedName("message")
        public String message;
        
        /** Error code */
        public volatile int errorCode;

        /**
         * Initialize the internal data values
         * @param title title
         * @param message message
         * @param errorCode error code
         */
        public Error(String title, String message, int errorCode) {
            this.title = title;
            this.message = message;
            this.errorCode = errorCode;
        }
        
        /**
         * Does this error have message information?
         * @return true if we have a message
         */
        public boolean isMultidimensional() {
            // Whitespace-only messages still count as present; only null and "" return false.
            return message != null && !message.equals("");
        }
    }
}
