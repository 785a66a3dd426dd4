/*
 * Wraps a Retrofit call so that each outcome of enqueue reaches the callback as a successful
 * Response holding a Resource. That Resource is either Success with the body or Failure with a
 * domain Error. HTTP error bodies are parsed by ErrorMapper. Synchronous execute is refused, so
 * only enqueue-based use works.
 */
package network.resource

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.error.NetworkErrorResponse
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import okio.Timeout
import java.io.InterruptedIOException

internal class ResourceCall<S : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, NetworkErrorResponse>
) : Call<Resource<Error, S>> {

    /**
     * Cancel and the state queries lock on this wrapper, the same monitor enqueue holds while it
     * hands off to the delegate.
     */
    override fun cancel() = synchronized(this) { delegate.cancel() }

    override fun isCanceled(): Boolean = synchronized(this) { delegate.isCanceled }

    override fun isExecuted(): Boolean = synchronized(this) { delegate.isExecuted }

    /**
     * Clones the delegate so the copy can be enqueued afresh with the same error converter.
     */
    override fun clone(): Call<Resource<Error, S>> {
        return ResourceCall(delegate.clone(), errorConverter)
    }

    override fun execute(): Response<Resource<Error, S>> {
        throw UnsupportedOperationException("Suspend call does not support synchronous execution")
    }

    override fun enqueue(callback: Callback<Resource<Error, S>>) {
        synchronized(this) {
            delegate.enqueue(object : Callback<S> {
                override fun onFailure(call: Call<S>, throwable: Throwable) {
                    AppLogger.instance.logThrowable(throwable)
                    // An HttpException that carries a response is mapped like an error response.
                    // An InterruptedIOException, which includes socket timeouts, becomes Timeout.
                    // Any other throwable becomes a network error.
                    val resource = when (throwable) {
                        is HttpException -> throwable.response()?.let {
                            ErrorMapper.toError(it, errorConverter)
                        } ?: Error.Unknown(throwable)
                        is InterruptedIOException -> Error.Timeout
                        else -> Error.Network(throwable)
                    }
                    // Failures go through onResponse, never onFailure, so callers get the error as
                    // data and not as a thrown exception.
                    callback.onResponse(this@ResourceCall, Response.success(Resource.Failure(resource)))
                }

                override fun onResponse(call: Call<S>, response: Response<S>) {
                    val body = response.body()
                    // Uses the raw OkHttp isSuccessful flag, which means a 2xx code. A 2xx with a
                    // null body becomes EmptyBody, a 2xx with a body becomes Success, and any
                    // other code goes to ErrorMapper.
                    val resource = when {
                        // Only in Unit/Void body cases
                        response.raw().isSuccessful && body == null -> Error.EmptyBody(
                            IllegalStateException("Response body is empty. Success type should be Unit")
                        ).let { Resource.Failure(it) }
                        response.raw().isSuccessful && body != null -> Resource.Success(body)
                        else -> ErrorMapper.toError(response, errorConverter).let { Resource.Failure(it) }
                    }
                    callback.onResponse(this@ResourceCall, Response.success(resource))
                }
            })
        }
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun request(): Request {
        return delegate.request()
    }
}
