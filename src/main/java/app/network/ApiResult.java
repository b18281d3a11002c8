/*
 * Wraps a Retrofit Response, copying its body and HTTP code once at construction. isSuccessful and
 * isSuccess judge success from the code alone.
 */
package app.network;

import retrofit2.Response;

/**
 * One server reply: the parsed body (null when the reply failed or had none) and the HTTP code.
 * body and data hold the same value.
 */
public class ApiResult<T> {

    public final T body;

    public final T data;

    public final int code;

    public ApiResult(Response<T> response) {
        this.body = response.body();
        this.data = this.body;
        this.code = response.code();
    }

    /**
     * True for an HTTP 2xx reply.
     */
    public boolean isSuccessful() {
        // For example, 204 passes while 301 and 404 fail. A 2xx reply may still carry a null body.
        return code >= 200 && code < 300;
    }

    public boolean isSuccess() {
        return isSuccessful();
    }
}
