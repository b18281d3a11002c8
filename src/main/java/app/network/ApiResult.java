package app.network;

import retrofit2.Response;

/** One server reply (d0_2 holds its members): the parsed body and the HTTP code. */
public class ApiResult<T> extends d0_2<T> {

    public ApiResult(Response<T> response) {
        super(response);
    }
}
