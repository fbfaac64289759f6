package net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * retrofit2.Callback with the call and response wrapped as {@link HttpCall} and
 * {@link HttpResponse}: retrofit's callbacks are handed on to the wrapped ones.
 */
public interface ResponseListener extends Callback {

    void onFailure(HttpCall call, Throwable th);

    void onResponse(HttpCall call, HttpResponse response);

    @Override
    default void onFailure(Call call, Throwable th) {
        onFailure(new HttpCall(call), th);
    }

    @Override
    default void onResponse(Call call, Response response) {
        onResponse(new HttpCall(call), new HttpResponse(response));
    }
}
