package app.meep.data.sourcesImpl.remote.models.parking

import com.squareup.moshi.JsonClass

/**
 * Only openingHour and closingHour may be null; day and open are required by the adapter.
 */
@JsonClass(generateAdapter = true)
data class NetworkParkingSchedule(
    val day: String,
    val open: Boolean,
    val openingHour: String?,
    val closingHour: String?,
)
