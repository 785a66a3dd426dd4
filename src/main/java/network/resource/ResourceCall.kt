package network.resource

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.error.NetworkErrorResponse
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import bm.B_2
import bm.d_2
import bm.f_2
import bm.h_2
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.InterruptedIOException

internal class ResourceCall<S : Any>(
    private val delegate: d_2<S>,
    private val errorConverter: h_2<ResponseBody, NetworkErrorResponse>
) : d_2<Resource<Error, S>> {

    override fun cancel() = synchronized(this) { delegate.cancel() }

    override fun isCanceled(): Boolean = synchronized(this) { delegate.isCanceled }

    override fun clone(): d_2<Resource<Error, S>> {
        return ResourceCall(delegate.clone(), errorConverter)
    }

    override fun execute(): B_2<Resource<Error, S>> {
        throw UnsupportedOperationException("Suspend call does not support synchronous execution")
    }

    override fun n(callback: f_2<Resource<Error, S>>) {
        synchronized(this) {
            delegate.n(object : f_2<S> {
                override fun a(call: d_2<S>, throwable: Throwable) {
                    AppLogger.instance.logThrowable(throwable)
                    val resource = when (throwable) {
                        is HttpException -> throwable.p?.let {
                            ErrorMapper.toError(it, errorConverter)
                        } ?: Error.Unknown(throwable)
                        is InterruptedIOException -> Error.Timeout
                        else -> Error.Network(throwable)
                    }
                    callback.b(this@ResourceCall, B_2.a(Resource.Failure(resource)))
                }

                override fun b(call: d_2<S>, response: B_2<S>) {
                    val body = response.b
                    val resource = when {
                        // Only in Unit/Void body cases
                        response.a.isSuccessful && body == null -> Error.EmptyBody(
                            IllegalStateException("Response body is empty. Success type should be Unit")
                        ).let { Resource.Failure(it) }
                        response.a.isSuccessful && body != null -> Resource.Success(body)
                        else -> ErrorMapper.toError(response, errorConverter).let { Resource.Failure(it) }
                    }
                    callback.b(this@ResourceCall, B_2.a(resource))
                }
            })
        }
    }

    override fun request(): Request {
        return delegate.request()
    }
}
