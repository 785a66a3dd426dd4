/*
 * Turns a failed Retrofit response into a domain Error by parsing its error body.
 */
package network.resource

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.error.NetworkErrorResponse
import app.meep.data.sourcesImpl.remote.models.error.toErrorApi
import app.meep.domain.common.state.Error
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import java.io.EOFException

object ErrorMapper {

    fun toError(
        response: Response<*>,
        errorConverter: Converter<ResponseBody, NetworkErrorResponse>
    ): Error = try {
        val error = errorConverter.convert(response.errorBody()!!)!!
        // A body with a non-empty errors list maps through toErrorApi. A null or empty list falls
        // back to a server error with the HTTP code.
        if (!error.errors.isNullOrEmpty()) error.toErrorApi() else Error.Server(response.code())
    } catch (throwable: Exception) {
        AppLogger.instance.logThrowable(throwable)
        // Every exception is logged, including those from a null body or a null conversion. An
        // EOFException still yields a server error; anything else becomes Unknown.
        if (throwable is EOFException) Error.Server(response.code()) else Error.Unknown(throwable)
    }

}
