/*
 * Holds a required list of resources, read and written by Moshi.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMeepCZResource(
    val resources: List<NetworkMeepResource>,
)
