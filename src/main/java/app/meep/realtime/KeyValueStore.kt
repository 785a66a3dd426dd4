/*
 * Declares a string-keyed store with one suspending save and three lookups that stream Resource
 * results as Flows.
 */
package app.meep.realtime

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.realtime.TalraRexInfo
import app.meep.domain.models.realtime.VehicleLocation
import kotlinx.coroutines.flow.Flow

interface KeyValueStore {

    suspend fun save(
        key: String,
    ): Any?
    fun byId(key: String): Flow<Resource<Throwable, TalraRexInfo>>
    fun byName(key: String): Flow<Resource<Throwable, VehicleLocation>>
    /**
     * Failures here use the domain Error type, while byId and byName report Throwable.
     */
    fun byTag(key: String): Flow<Resource<Error, Boolean>>
}
