package adapters

import app.cache.spi.ResourceLoader
import app.di7.SuspendFetchAction
import requests.FetchActionResolver

/** Implements [FetchActionResolver] by forwarding each [resolve] call to the given [loader]. */
class DelegatingHandler(
    private val loader: ResourceLoader
) : FetchActionResolver {
    /**
     * The type T is not checked here; the loader decides what is returned for the action.
     */
    override suspend fun resolve(action: SuspendFetchAction): Any? = loader.load()
}
