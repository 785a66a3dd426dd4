/*
 * Turns a network company zone into the domain CompanyZone and turns server feature strings into
 * CzFeature values. toCompanyZone fills a default for each absent optional field and calls
 * toCzFeature on every entry of featureEnum. It also uses the imported toIcon and toOperationArea
 * converters and toCompanyExtraInformation for the nested lists and objects.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.companyzone.toIcon
import app.meep.data.sourcesImpl.remote.models.companyzone.toOperationArea
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneBrandId
import app.meep.domain.models.companyZone.CompanyZoneCompanyId
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.companyZone.ResourcesVisualizationMode
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportFilterCategory
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.image.HexColor

/**
 * Defaults for absent fields: description and bookingPhone become "", and productSeller,
 * qrScannable, autoregister, babyStroller and validForDisabledPassengers become false.
 * maxPassengers becomes 1, markerFontColor and clusterColor become "FFFFFF", clusterFontColor
 * becomes "000000", and resourcesVisualizationMode becomes ShowAll. Absent icons, features and
 * operation areas become empty lists, while brandCompanyId, companyId and extraInformation stay
 * null. Several server names differ from the domain names: babyStroller maps to isBabyStroller,
 * validForDisabledPassengers to availableForDisabledPeople, and transportFilterCat to
 * transportFilterCategory.
 */
fun NetworkCompanyZone.toCompanyZone(zoneId: String): CompanyZone {
    // The zone is active only when both flags allow it: a missing activeAndroid counts as true, so
    // active=true with activeAndroid=null stays active. Operation areas whose surface is empty are
    // dropped. The zoneId argument, not a field of this object, becomes the zone id.
    return CompanyZone(
        id = CompanyZoneId(id),
        brandId = brandCompanyId?.let(::CompanyZoneBrandId),
        transportMode = TransportMode.find(transportMode),
        name = name,
        description = description ?: "",
        active = active && (activeAndroid ?: true),
        planSearchActive = planSearchActive,
        productSeller = productSeller ?: false,
        faresEstimationActive = faresEstimationActive,
        bookingActive = bookingActive,
        markerFontColor = HexColor(markerFontColor ?: "FFFFFF"),
        clusterFontColor = HexColor(clusterFontColor ?: "000000"),
        clusterColor = HexColor(clusterColor ?: "FFFFFF"),
        companyId = companyId?.let(::CompanyZoneCompanyId),
        bookingPhone = bookingPhone ?: "",
        maxReserveSecondsAfterTripStart = maxReserveSecondsAfterTripStart,
        resourceImageBaseUrl = resourceImageBaseUrl,
        transportFilterCategory = TransportFilterCategory.find(transportFilterCat),
        qrScannable = (qrScannable ?: false),
        qrFormat = qrFormat,
        icons = icons?.map { it.toIcon() } ?: emptyList(),
        androidMarketUri = androidMarketUri,
        androidPackage = androidPackage,
        androidOpenAppUri = androidOpenAppUri,
        autoregister = (autoregister ?: false),
        isBabyStroller = (babyStroller ?: false),
        extraInformation = extraInformation?.toCompanyExtraInformation(),
        czFeatureList = featureEnum?.map { it.toCzFeature() } ?: emptyList(),
        maxPassengers = maxPassengers ?: 1,
        minimumAmountToAuthorize = minimumAmountToAuthorize,
        operationAreas = operationAreas
            ?.map { it.toOperationArea() }
            ?.filter { it.surface.isNotEmpty() } ?: emptyList(),
        serviceType = ServiceType.find(serviceType),
        availableForDisabledPeople = validForDisabledPassengers ?: false,
        resourcesVisualizationMode = resourcesVisualizationMode?.let { ResourcesVisualizationMode.find(it) }
                ?: ResourcesVisualizationMode.ShowAll,
        zoneId = zoneId,
    )
}

/**
 * Matching is exact and case-sensitive, and any string outside this table maps to UNKNOWN instead
 * of throwing, so an unexpected server value still yields a feature list.
 */
fun String.toCzFeature(): CzFeature {
    // Server spellings differ from the enum names: "WI-FI" gives WIFI and "1_WC" gives WC_1, while
    // "wifi" or "Wi-Fi" give UNKNOWN.
    return when (this) {
        "1_WC" -> CzFeature.WC_1
        "2_WC" -> CzFeature.WC_2
        "AIR_CONDITIONING" -> CzFeature.AIR_CONDITIONING
        "CANCEL_REASON" -> CzFeature.CANCEL_REASON
        "CHANGE_DESTINATION" -> CzFeature.CHANGE_DESTINATION
        "CHANGE_PICK_UP" -> CzFeature.CHANGE_PICK_UP
        "EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS" -> CzFeature.EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS
        "INTERMEDIATE_STOPS" -> CzFeature.INTERMEDIATE_STOPS
        "MANDATORY_LOCATION_OR_STATION_ID_FOR_ENDING_TRIPS" -> CzFeature.MANDATORY_LOCATION_OR_STATION_ID_FOR_ENDING_TRIPS
        "MANDATORY_PARKING_PHOTO_OR_SKIP_PARKING_PHOTO_REASON" -> CzFeature.MANDATORY_PARKING_PHOTO_OR_SKIP_PARKING_PHOTO_REASON
        "MASK" -> CzFeature.MASK
        "NEAR_DRIVERS" -> CzFeature.NEAR_DRIVERS
        "REALTIME" -> CzFeature.REALTIME
        "SCREEN_TV" -> CzFeature.SCREEN_TV
        "SHARED_LOCATION" -> CzFeature.SHARED_LOCATION
        "USB-CHARGER" -> CzFeature.USB_CHARGER
        "WI-FI" -> CzFeature.WIFI
        "ESTIMATED_HOUR" -> CzFeature.ESTIMATED_HOUR

        else -> CzFeature.UNKNOWN
    }
}
