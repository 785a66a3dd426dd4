/*
 * Tells Retrofit which service methods get Resource-wrapped calls: only those returning Call of a
 * parameterized Resource, whose second type argument is the success body type.
 */
package network.resource

import app.meep.data.sourcesImpl.remote.models.error.NetworkErrorResponse
import app.meep.domain.common.state.Resource
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ResourceCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // This throws for any raw return type, even one this factory would not handle, because it
        // runs before the Resource test.
        check(returnType is ParameterizedType) {
            "$returnType must be parameterized. Raw types are not supported"
        }
        val resourceType = getParameterUpperBound(0, returnType)
        // Returning null lets Retrofit try the next factory.
        if (getRawType(resourceType) != Resource::class.java) {
            return null
        }
        check(resourceType is ParameterizedType) {
            "$resourceType must be parameterized. Raw types are not supported"
        }
        // For Resource<Error, User>, index 1 yields User.
        val successBodyType = getParameterUpperBound(1, resourceType)
        val errorBodyType=retrofit.responseBodyConverter<NetworkErrorResponse>(
            NetworkErrorResponse::class.java,
            annotations
        )
        val rawObservableType = getRawType(returnType)
        // The raw Call check comes after the error converter lookup, so that lookup also runs for
        // non-Call types.
        if (rawObservableType != Call::class.java) {
            return null
        }
        return ResourceCallAdapter<Any>(successBodyType,errorBodyType)
    }
}
