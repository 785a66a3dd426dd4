/*
 * Retrofit adapter that reports the success body type and wraps each call in a ResourceCall,
 * sharing one error converter.
 */
package network.resource

import app.meep.data.sourcesImpl.remote.models.error.NetworkErrorResponse
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

internal class ResourceCallAdapter<S : Any>(
    private val type: Type,
    private val errorConverter: Converter<ResponseBody, NetworkErrorResponse>
) : CallAdapter<S, Call<Resource<Error, S>>> {
    /**
     * Retrofit uses this type to choose the converter for successful bodies.
     */
    override fun responseType(): Type = type

    override fun adapt(call: Call<S>): Call<Resource<Error, S>> {
        return ResourceCall(call, errorConverter)
    }

}
