@file:JvmName("NetworkCompanyZoneKt")

package app.meep.remote.models.tripplan

import app.meep.domain.models.HexColor
import app.meep.domain.models.companyZone.BrandCompanyZoneId
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.companyZone.ResourcesVisualizationMode
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportFilterCategory
import app.meep.domain.models.companyZone.TransportMode
import app.meep.remote.models.toIcon
import app.meep.remote.models.companyzone.toDomain

/**
 * The active flag parses as active && (activeAndroid ?: true), because the elvis operator binds
 * tighter than &&. A null Android flag therefore never switches off a zone that is active, while
 * false does. Operation areas whose converted surface is empty are dropped after mapping, so a
 * zone with two areas, one with no surface points, ends with one area. maxPassengers defaults to
 * 1. An unreadable visualization mode falls back to ShowAll.
 */
fun NetworkCompanyZone.toDomain(zoneId: String) =
    CompanyZone(
        id = CompanyZoneId(id),
        brandCompanyZoneId = brandCompanyId?.let { BrandCompanyZoneId(it) },
        transportMode = TransportMode.find(transportMode),
        name = name,
        description = description ?: "",
        isActiveZone = active && activeAndroid ?: true,
        isPlanSearchActiveZone = planSearchActive,
        productSeller = productSeller ?: false,
        faresEstimationActive = faresEstimationActive,
        resourcesVisualizationMode =
        resourcesVisualizationMode
            ?.let { ResourcesVisualizationMode.find(it) }
            ?: ResourcesVisualizationMode.ShowAll,
        bookingActive = bookingActive,
        markerFontColor = HexColor(markerFontColor ?: "FFFFFF"),
        clusterFontColor = HexColor(clusterFontColor ?: "000000"),
        clusterColor = HexColor(clusterColor ?: "FFFFFF"),
        bookingPhone = bookingPhone ?: "",
        maxReserveSecondsAfterTripStart = maxReserveSecondsAfterTripStart,
        resourceImageBaseUrl = resourceImageBaseUrl,
        transportFilterCategory = TransportFilterCategory.find(transportFilterCat),
        qrScannable = qrScannable ?: false,
        qrFormat = qrFormat,
        icons = icons?.map { it.toIcon() } ?: listOf(),
        androidMarketUri = androidMarketUri,
        androidPackage = androidPackage,
        androidOpenAppUri = androidOpenAppUri,
        isAutoRegister = autoregister ?: false,
        babyStroller = babyStroller ?: false,
        extraInformation = extraInformation?.toCompanyExtraInformation(),
        feature = featureEnum?.map { it.toCzFeature() } ?: listOf(),
        maxPassengers = maxPassengers ?: 1,
        minimumAmountToAuthorize = minimumAmountToAuthorize,
        operationAreas = operationAreas
            ?.map { it.toDomain() }
            ?.filter { it.surface.isNotEmpty() } ?: listOf(),
        visibility = ServiceType.find(serviceType),
        isValidForDisabledPassengers = validForDisabledPassengers ?: false,
        fareZoneId = zoneId
    )

/**
 * Matching is exact and case-sensitive, so "wi-fi" or "REALTIME " map to UNKNOWN. Some wire names
 * differ from the enum names: "1_WC" maps to WC_1, "WI-FI" to WIFI and "USB-CHARGER" to
 * USB_CHARGER.
 */
fun String.toCzFeature() = when (this) {
    "CANCEL_REASON" -> CzFeature.CANCEL_REASON
    "SCREEN_TV" -> CzFeature.SCREEN_TV
    "MANDATORY_PARKING_PHOTO_OR_SKIP_PARKING_PHOTO_REASON" -> CzFeature.MANDATORY_PARKING_PHOTO_OR_SKIP_PARKING_PHOTO_REASON
    "CHANGE_DESTINATION" -> CzFeature.CHANGE_DESTINATION
    "CHANGE_PICK_UP" -> CzFeature.CHANGE_PICK_UP
    "INTERMEDIATE_STOPS" -> CzFeature.INTERMEDIATE_STOPS
    "REALTIME" -> CzFeature.REALTIME
    "1_WC" -> CzFeature.WC_1
    "2_WC" -> CzFeature.WC_2
    "MASK" -> CzFeature.MASK
    "AIR_CONDITIONING" -> CzFeature.AIR_CONDITIONING
    "WI-FI" -> CzFeature.WIFI
    "EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS" -> CzFeature.EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS
    "ESTIMATED_HOUR" -> CzFeature.ESTIMATED_HOUR
    "NEAR_DRIVERS" -> CzFeature.NEAR_DRIVERS
    "SHARED_LOCATION" -> CzFeature.SHARED_LOCATION
    "USB-CHARGER" -> CzFeature.USB_CHARGER
    else -> CzFeature.UNKNOWN
}
