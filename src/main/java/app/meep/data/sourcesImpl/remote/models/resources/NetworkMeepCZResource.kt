/*
 * Models a JSON object carrying one required list field, resources.
 */
package app.meep.data.sourcesImpl.remote.models.resources

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMeepCZResource(
    val resources: List<NetworkMeepResource>
)
