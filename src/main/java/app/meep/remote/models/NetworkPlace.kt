/*
 * Place from the network whose coordinates, name, number and level are all nullable.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPlace(
    val lat: Double?,
    val lon: Double?,
    val name: String?,
    val number: String?,
    val level: Int?
)
