/*
 * JSON model of a place in which coordinates, name, number and level may all be null.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPlace(val lat: Double?,
                        val lon: Double?,
                        val name: String?,
                        val number: String?,
                        val level: Int?)
