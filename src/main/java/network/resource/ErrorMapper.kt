package network.resource

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.error.NetworkErrorResponse
import app.meep.data.sourcesImpl.remote.models.error.toErrorApi
import app.meep.domain.common.state.Error
import bm.B_2
import bm.h_2
import okhttp3.ResponseBody
import java.io.EOFException

object ErrorMapper {

    fun toError(
        response: B_2<*>,
        errorConverter: h_2<ResponseBody, NetworkErrorResponse>
    ): Error = try {
        val error = errorConverter.a(response.c!!)!!
        if (!error.errors.isNullOrEmpty()) error.toErrorApi() else Error.Server(response.a.code)
    } catch (throwable: Exception) {
        AppLogger.instance.logThrowable(throwable)
        if (throwable is EOFException) Error.Server(response.a.code) else Error.Unknown(throwable)
    }

}
