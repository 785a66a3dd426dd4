/*
 * Holds one company zone as read from trip-plan JSON. A Moshi-generated adapter fills this data
 * class and nests icon, operation-area and extra-information models. It has no logic of its own.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass
import app.meep.remote.models.NetworkIcon
import app.meep.remote.models.companyzone.NetworkOperationArea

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
    val bookingPhone: String?,
    val resourcesVisualizationMode: String?,
    val maxReserveSecondsAfterTripStart: Int?,
    val resourceImageBaseUrl: String?,
    val transportFilterCat: String,
    val icons: List<NetworkIcon>?,
    val androidMarketUri: String?,
    val QrScannable: Boolean?,
    val autoregister: Boolean?,
    val qrFormat: String?,
    val androidPackage: String?,
    val androidOpenAppUri: String?,
    val operationAreas: List<NetworkOperationArea>?,
    val validForDisabledPassengers: Boolean?,
    val maxPassengers: Int?,
    val minimumAmountToAuthorize: Int?,
    val babyStroller: Boolean?,
    val extraInformation: NetworkExtraInformation?,
    val serviceType: String,
    val featureEnum: List<String>?
)
