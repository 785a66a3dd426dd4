package network.resource

import app.meep.data.sourcesImpl.remote.models.error.NetworkErrorResponse
import app.meep.domain.common.state.Resource
import bm.C_2
import bm.G_2
import bm.d_2
import bm.e_2
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ResourceCallAdapterFactory : e_2.a_2() {
    override fun a(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: C_2
    ): e_2<*, *>? {
        check(returnType is ParameterizedType) {
            "$returnType must be parameterized. Raw types are not supported"
        }
        val resourceType = G_2.d(0, returnType)
        if (G_2.e(resourceType) != Resource::class.java) {
            return null
        }
        check(resourceType is ParameterizedType) {
            "$resourceType must be parameterized. Raw types are not supported"
        }
        val successBodyType = G_2.d(1, resourceType)
        val errorBodyType=retrofit.c<NetworkErrorResponse>(
            NetworkErrorResponse::class.java,
            annotations
        )
        val rawObservableType = G_2.e(returnType)
        if (rawObservableType != d_2::class.java) {
            return null
        }
        return ResourceCallAdapter<Any>(successBodyType,errorBodyType)
    }
}
