/*
 * Maps a Retrofit Unit response to a Resource. A successful response becomes Success(Unit).
 * Otherwise the error body is parsed as a JSON network error and converted to a domain error
 * inside Failure.
 */
package app.signup

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.error.NetworkErrorResponse
import app.meep.data.sourcesImpl.remote.models.error.toErrorApi
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.remote.json.MoshiFactory.buildMoshi
import okhttp3.ResponseBody
import retrofit2.Response

fun parseErrorResponse(errorBody: ResponseBody?): NetworkErrorResponse? = try {
    val moshi = buildMoshi(null)
    val adapter = moshi.adapter(NetworkErrorResponse::class.java)
    // A failed parse of the body, including an empty one, is logged and yields null.
    adapter.fromJson(errorBody?.string().orEmpty())
} catch (e: Exception) {
    AppLogger.instance.logThrowable(e)
    null
}

fun Response<Unit>.toResource(): Resource<Error, Unit> {
    return if(raw().isSuccessful){
        Resource.Success(Unit)
    } else {
        // Falls back to Unknown when the body is absent or cannot be parsed.
        val networkErrorApi = errorBody()?.let { parseErrorResponse(it) }?.toErrorApi()
            ?: Error.Unknown(IllegalStateException("ErrorBody is null"))
        Resource.Failure(networkErrorApi)
    }
}
