/*
 * Saves router info with a hash; loads it by device id.
 */
package app.config.source

import app.meep.domain.models.RouterInfo

interface RouterInfoStore {
    fun saveRouterInfo(routerInfo: RouterInfo, hash: String)
    fun loadRouterInfo(deviceId: String): RouterInfo?
}
