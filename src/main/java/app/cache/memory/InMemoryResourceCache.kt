/*
 * Keeps resources in a process-local map keyed by id, each stamped with the time it was saved, and
 * decides on every read whether that stamp is still fresh for the resource's kind. The save
 * methods store only single items, and saveResources replaces the whole map in one pass. Stale
 * entries are hidden by getResource but stay in the map until they are overwritten, deleted or
 * cleared.
 */
package app.cache.memory

import app.meep.domain.models.MeepResource
import repository.ResourceRepository
import java.util.concurrent.TimeUnit

class InMemoryResourceCache: ResourceRepository {

    // id, resource, last updated in milliseconds
    private val cache = HashMap<String, Pair<MeepResource, Long>>()

    override fun findResource(code: String): MeepResource? {
        // Scans every entry and matches only Transit items by stop number. If several share a stop
        // number, the one returned depends on HashMap iteration order. Unlike getResource, it
        // applies no age limit.
        return cache.filter {
            (it.value.first as? MeepResource.Item.Single.Transit)?.stopNumber == code
        }.values.firstOrNull()?.first
    }

    override fun saveResource(resource: MeepResource?) {
        // Null values, clusters and groups are silently ignored.
        if (resource is MeepResource.Item.Single) {
            cache[resource.id] = Pair(resource, System.currentTimeMillis())
        }
    }

    override fun saveResources(resources: Set<MeepResource>) {
        val currentTime = System.currentTimeMillis()
        // Save all. Delete resources not present in the set.
        cache.clear() 
        resources.forEach { resource ->
            if (resource is MeepResource.Item.Single) {
                 cache[resource.id] = Pair(resource, currentTime)
            }
        }
    }

    override fun deleteResource(resourceId: String) {
        cache.remove(resourceId)
    }

    override fun getResource(resourceId: String): MeepResource? {
        val entry = cache[resourceId] ?: return null
        val (resource, saved) = entry
        // Age is truncated to whole seconds. For example, 180,999 ms gives 180 s, which still
        // passes the 180-second limit, while 181,000 ms gives 181 s and returns null.
        val cacheAge = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - saved)

        return when(resource) {
            // Clusters are never cached
            is MeepResource.Cluster -> null

            // Items are cached for limited time.
            is MeepResource.Item -> when(resource) {
                is MeepResource.Item.Group -> if (cacheAge <= 60 * 3) resource else null
                is MeepResource.Item.Single.Transit -> if (cacheAge <= 60 * 3) resource else null

                is MeepResource.Item.Single.VehicleSharing -> if (cacheAge <= 10) resource else null
                is MeepResource.Item.Single.Unknown -> if (cacheAge <= 10) resource else null
                is MeepResource.Item.Single.TaxiVehicle -> if (cacheAge <= 10) resource else null
                is MeepResource.Item.Single.GeneralServicesLaaS -> if (cacheAge <= 10) resource else null

                is MeepResource.Item.Single.Parking -> if (cacheAge <= 60 * 2) resource else null
                is MeepResource.Item.Single.ElectricChargingPoint -> if (cacheAge <= 60 * 2) resource else null
            }
        }
    }
}
