/*
 * Keeps router info in memory, keyed by provider; saving again for the same provider replaces its
 * earlier entry.
 */
package router

import app.config.source.RouterInfoStore
import app.meep.domain.models.RouterInfo

class Logger : RouterInfoStore {

    private val entries = mutableMapOf<String, RouterInfo>()

    override fun saveRouterInfo(routerInfo: RouterInfo, provider: String) {
        entries[provider] = routerInfo
    }

    /**
     * Returns null for a provider that was never saved.
     */
    override fun loadRouterInfo(provider: String): RouterInfo? {
        return entries[provider]
    }
}
