package io.elvizo.core.api;

import io.elvizo.core.api.models.Response;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Default Retrofit Response handler
 *
 * @param <T> class type of the response
 */
public abstract class ResponseCallback<T extends Response> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, retrofit2.Response<T> response) {
        //Simple error handling
        if (response.code() > 300) {
            ResponseBody errorBody = response.errorBody();

            if (errorBody != null) {
                //Extract error
                Response errorResponse;
                try {
                    errorResponse = CommunicationManager.getGson().fromJson(errorBody.string(), Response.class);
                } catch (Exception e) {
                    onError(new UnknownError(), null);
                    return;
                }

                if (errorResponse.error == null) {
                    errorResponse.error = new Response.Error("", "", 0);
                }

                errorResponse.error.errorCode = response.code();

                onError(null, errorResponse);
            } else {
                onError(new UnknownError(), null);
            }
        } else {
            //Handle correct response
            onSuccess(response.body());
        }
    }

    /**
     * Called if the request was successful
     *
     * @param body the correct body
     */
    public abstract void onSuccess(T body);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t, null);
    }

    /**
     * Called when the response fails for any reason
     *
     * @param e     the error
     * @param error the valid error response if existing
     */
    public abstract void onError(Throwable e, Response error);

    /**
     * A callback which can be used if the response of the api should be ignored.
     */
    public static final class EmptyCallback extends ResponseCallback<Response> {
        @Override
        public final void onSuccess(Response body) {
            //Ignore response
        }

        @Override
        public final void onError(Throwable e, Response error) {
            //Ignore error
        }
    }
}
