package remoteapi

import java.util.ArrayList

/**
 * Both calls return Any?, so callers must check the type of a result themselves.
 */
interface RemoteSearchApi {
    suspend fun lookupPlace(id: String): Any?

    suspend fun submitRequest(
        apiKey: String,
        planItems: ArrayList<*>,
        activateScheduled: Boolean,
        reduceOption: String,
    ): Any?
}
