package repository

import app.meep.domain.models.MeepResource

/**
 * Storage for MeepResource values keyed by id.
 */
interface ResourceRepository {
    fun findResource(id: String): MeepResource?

    fun saveResource(resource: MeepResource?)

    fun saveResources(resource: Set<MeepResource>)

    fun deleteResource(id: String)

    /**
     * Looks the resource up by id; null for an unknown id (or one the implementation no longer
     * holds as valid).
     */
    fun getResource(id: String): MeepResource?
}
