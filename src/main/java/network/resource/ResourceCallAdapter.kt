package network.resource

import app.meep.data.sourcesImpl.remote.models.error.NetworkErrorResponse
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import bm.d_2
import bm.e_2
import bm.h_2
import bm.s_2
import okhttp3.ResponseBody
import java.lang.reflect.Type

internal class ResourceCallAdapter<S : Any>(
    private val type: Type,
    private val errorConverter: h_2<ResponseBody, NetworkErrorResponse>
) : e_2<S, d_2<Resource<Error, S>>> {
    override fun a(): Type = type

    override fun b(call: s_2<S>): d_2<Resource<Error, S>> {
        return ResourceCall(call, errorConverter)
    }

}
