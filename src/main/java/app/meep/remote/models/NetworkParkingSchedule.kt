/*
 * A day entry: required day and open flag, optional opening and closing hours.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkParkingSchedule(
    val day: String,
    val open: Boolean,
    val openingHour: String?,
    val closingHour: String?
)
