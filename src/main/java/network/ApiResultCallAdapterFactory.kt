/*
 * Retrofit asks this factory for an adapter for each ApiService method. It accepts only return
 * types shaped Call<ApiResult<T>>, which is how Retrofit presents a suspend function returning
 * ApiResult<T>, and wraps the call so that every HTTP reply arrives as a successful Response
 * holding an ApiResult. Any other type, such as getTrendingCall's Call<MovieAPIResponse>, gets
 * null and falls through to Retrofit's default adapter.
 */
package network

import app.network.ApiResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Hands each ApiService reply back as an ApiResult (the parsed body and the HTTP code, whatever the
 * code), which is what the repository's flows emit. A failed connection still throws.
 */
class ApiResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try its next adapter factory.
        if (getRawType(returnType) != Call::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != ApiResult::class.java) return null
        // Example: ApiResult<GenreAPIResponse> yields GenreAPIResponse as bodyType.
        val bodyType = getParameterUpperBound(0, resultType as ParameterizedType)
        return object : CallAdapter<Any, Call<ApiResult<Any>>> {
            // The converter parses the body as bodyType; Retrofit converts only 2xx bodies, so for
            // other codes the wrapped Response has no parsed body.
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<ApiResult<Any>> = ResultCall(call)
        }
    }

    private class ResultCall(private val call: Call<Any>) : Call<ApiResult<Any>> {
        override fun enqueue(callback: Callback<ApiResult<Any>>) = call.enqueue(object : Callback<Any> {
            override fun onResponse(source: Call<Any>, response: Response<Any>) =
                callback.onResponse(this@ResultCall, Response.success(ApiResult(response)))

            // Only connection errors and bodies that cannot be converted arrive here, and a
            // suspend caller sees them thrown.
            override fun onFailure(source: Call<Any>, t: Throwable) = callback.onFailure(this@ResultCall, t)
        })

        /**
         * The blocking path wraps the raw Response the same way, whatever its code.
         */
        override fun execute(): Response<ApiResult<Any>> = Response.success(ApiResult(call.execute()))
        /**
         * A Retrofit call runs only once, so clone wraps a fresh copy of the inner call.
         */
        override fun clone(): Call<ApiResult<Any>> = ResultCall(call.clone())
        override fun isExecuted(): Boolean = call.isExecuted
        override fun cancel() = call.cancel()
        override fun isCanceled(): Boolean = call.isCanceled
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }
}
