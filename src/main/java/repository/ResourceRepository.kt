package repository

import app.meep.domain.models.MeepResource

/**
 * Storage for MeepResource values keyed by id.
 */
interface ResourceRepository {
    fun findResource(id: String): MeepResource?

    fun saveResource(resource: MeepResource)

    fun saveResources(resource: Set<MeepResource>)

    fun deleteResource(id: String)

    /**
     * Unlike findResource, this returns a non-null resource; behaviour for an unknown id is left
     * to the implementation.
     */
    fun getResource(id: String): MeepResource
}
