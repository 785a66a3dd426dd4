/*
 * Holds one company zone as decoded by Moshi from a trip-plan network response, keeping the raw
 * strings, flags and nested icon, operation-area and extra-information models. Decoding fails if a
 * non-null property such as id, name or serviceType is missing from the JSON, while a missing
 * nullable property becomes null.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.companyzone.NetworkIcon
import app.meep.data.sourcesImpl.remote.models.companyzone.NetworkOperationArea
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter for this class, and every property reads the JSON key of its own
 * name except qrScannable, which reads "QrScannable".
 */
@JsonClass(generateAdapter = true)
data class NetworkCompanyZone(
    val id: String,
    val brandCompanyId: String?,
    val transportMode: String,
    val name: String,
    val description: String?,
    val active: Boolean,
    val activeAndroid: Boolean?,
    val planSearchActive: Boolean,
    val productSeller: Boolean?,
    val faresEstimationActive: Boolean,
    val bookingActive: Boolean,
    val markerFontColor: String?,
    val clusterFontColor: String?,
    val clusterColor: String?,
    val companyId: String?,
    val bookingPhone: String?,
    val resourcesVisualizationMode: String?,
    val maxReserveSecondsAfterTripStart: Int?,
    val resourceImageBaseUrl: String?,
    val transportFilterCat: String,
    val icons: List<NetworkIcon>?,
    val androidMarketUri: String?,
    @Json(name = "QrScannable")
    val qrScannable: Boolean?,
    val autoregister: Boolean?,
    val qrFormat: String?,
    val androidPackage: String?,
    val androidOpenAppUri: String?,
    val operationAreas: List<NetworkOperationArea>?,
    val validForDisabledPassengers: Boolean?,
    val maxPassengers: Int?,
    val minimumAmountToAuthorize: Double?,
    val babyStroller: Boolean?,
    val extraInformation: NetworkExtraInformation?,
    val serviceType: String,
    val featureEnum: List<String>?
)
