/*
 * Defines the serializable company zone model, a set of fixture zones and a helper that picks one
 * zone from a collection. A zone's transport type is not stored. It is derived on each read from
 * its transport mode and service type, and feature checks go through its feature list. Three
 * fixtures are built from positional arguments. The other four are copies of the bus fixture, or
 * of a copy of it, so a change to the bus fixture carries into all four. mostRelevant drops zones
 * with non-valid transport modes before it looks for a single remaining zone.
 */
package app.meep.domain.models.companyZone

import app.meep.domain.models.image.HexColor
import app.meep.domain.models.image.Icon
import java.io.Serializable

/**
 * A company's service in one zone: its transport mode, booking flags, map colours, icons, operation
 * areas and the features the zone offers.
 */
data class CompanyZone(
    val id: CompanyZoneId,
    val brandId: CompanyZoneBrandId?,
    val transportMode: TransportMode,
    val name: String,
    val description: String,
    val active: Boolean,
    val planSearchActive: Boolean,
    val productSeller: Boolean,
    val faresEstimationActive: Boolean,
    val resourcesVisualizationMode: ResourcesVisualizationMode,
    val bookingActive: Boolean,
    val markerFontColor: HexColor,
    val clusterFontColor: HexColor,
    val clusterColor: HexColor,
    val companyId: CompanyZoneCompanyId?,
    val bookingPhone: String,
    val maxReserveSecondsAfterTripStart: Int?,
    val resourceImageBaseUrl: String?,
    val transportFilterCategory: TransportFilterCategory,
    val qrScannable: Boolean,
    val qrFormat: String?,
    val icons: List<Icon>,
    val androidMarketUri: String?,
    val androidPackage: String?,
    val androidOpenAppUri: String?,
    val autoregister: Boolean,
    val isBabyStroller: Boolean,
    val extraInformation: CompanyExtraInformation?,
    val czFeatureList: List<CzFeature>,
    val maxPassengers: Int,
    val minimumAmountToAuthorize: Double?,
    val operationAreas: List<OperationArea>,
    val serviceType: ServiceType,
    val availableForDisabledPeople: Boolean,
    val zoneId: String,
) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; it is
     * recomputed on each access and so always follows the current transportMode and serviceType.
     */
    val transportType: TransportType
        get() = TransportType.findType(transportMode, serviceType)

    /** True when the zone offers [feature]. */
    fun hasFeature(feature: CzFeature): Boolean = feature in czFeatureList
}

/**
 * Arguments are positional and follow the constructor order, so 42 is maxPassengers and the last
 * string is zoneId; with so many Boolean and String parameters in a row, reordering the
 * constructor would shift values without a compile error.
 */
val fakeBusCompanyZone = CompanyZone(
    CompanyZoneId(""),
    null,
    TransportMode.Bus,
    "Fake Bus",
    "",
    true,
    false,
    true,
    false,
    ResourcesVisualizationMode.ShowAll,
    false,
    HexColor("#000000"),
    HexColor("#000000"),
    HexColor("#993300"),
    CompanyZoneCompanyId("123"),
    "",
    null,
    null,
    TransportFilterCategory.Transit,
    false,
    "",
    emptyList(),
    null,
    null,
    null,
    false,
    true,
    null,
    emptyList(),
    42,
    null,
    emptyList(),
    ServiceType.Urban,
    true,
    "GLOBAL",
)

/**
 * Each icon URL here equals resourceImageBaseUrl followed by the icon name, and the icons cover
 * three densities of two image kinds; booking is off and maxPassengers is 1.
 */
val fakeGeneralServicesLaaSCompanyZone = CompanyZone(
    CompanyZoneId("4452"),
    null,
    TransportMode.GeneralServicesLaaS,
    "Atracciones turisticas barcelona",
    "Atracciones turisticas barcelona",
    true,
    false,
    false,
    false,
    ResourcesVisualizationMode.ShowAll,
    false,
    HexColor("#FFFFFF"),
    HexColor("#FFFFFF"),
    HexColor("#5B4B87"),
    CompanyZoneCompanyId("123"),
    "",
    null,
    "https://icons.example/common/api/v1/icon/raw/",
    TransportFilterCategory.Unknown,
    false,
    null,
    listOf(
        Icon(
            name = "hdpi_marker_info_tiqets",
            url = "https://icons.example/common/api/v1/icon/raw/hdpi_marker_info_tiqets"
        ),
        Icon(
            name = "xhdpi_logo_round_tiqets",
            url = "https://icons.example/common/api/v1/icon/raw/xhdpi_logo_round_tiqets"
        ),
        Icon(
            name = "mdpi_logo_round_tiqets",
            url = "https://icons.example/common/api/v1/icon/raw/mdpi_logo_round_tiqets"
        ),
        Icon(
            name = "hdpi_logo_round_tiqets",
            url = "https://icons.example/common/api/v1/icon/raw/hdpi_logo_round_tiqets"
        ),
        Icon(
            name = "mdpi_marker_info_tiqets",
            url = "https://icons.example/common/api/v1/icon/raw/mdpi_marker_info_tiqets"
        ),
        Icon(
            name = "xhdpi_marker_info_tiqets",
            url = "https://icons.example/common/api/v1/icon/raw/xhdpi_marker_info_tiqets"
        )
    ),
    null,
    null,
    null,
    false,
    false,
    null,
    emptyList(),
    1,
    null,
    emptyList(),
    ServiceType.Unknown,
    false,
    "GLOBAL",
)

/**
 * Unlike the bus and general-services fixtures, this one turns on plan search, fares estimation,
 * booking and autoregister, and sets maxReserveSecondsAfterTripStart to 300.
 */
val fakeBoltVtcCompanyZone = CompanyZone(
    CompanyZoneId("6628"),
    null,
    TransportMode.OnDemand,
    "Bolt VTC",
    "Bolt VTC Sevilla",
    true,
    true,
    false,
    true,
    ResourcesVisualizationMode.ShowAll,
    true,
    HexColor("#FFFFFF"),
    HexColor("#FFFFFF"),
    HexColor("#34D186"),
    CompanyZoneCompanyId("123"),
    "",
    300,
    "https://icons.example/common/api/v1/icon/raw/",
    TransportFilterCategory.OnDemand,
    false,
    null,
    listOf(
        Icon(
            name = "mdpi_marker_info_bolt",
            url = "https://icons.example/common/api/v1/icon/raw/mdpi_marker_info_bolt"
        ),
        Icon(
            name = "xhdpi_logo_round_bolt",
            url = "https://icons.example/common/api/v1/icon/raw/xhdpi_logo_round_bolt"
        ),
        Icon(
            name = "xhdpi_vehicle_gen_carmap_meep_sevilla",
            url = "https://icons.example/common/api/v1/icon/raw/xhdpi_vehicle_gen_carmap_meep_sevilla"
        ),
        Icon(
            name = "mdpi_logo_round_bolt",
            url = "https://icons.example/common/api/v1/icon/raw/mdpi_logo_round_bolt"
        ),
        Icon(
            name = "xhdpi_marker_info_bolt",
            url = "https://icons.example/common/api/v1/icon/raw/xhdpi_marker_info_bolt"
        ),
        Icon(
            name = "hdpi_vehicle_gen_carmap_meep_sevilla",
            url = "https://icons.example/common/api/v1/icon/raw/hdpi_vehicle_gen_carmap_meep_sevilla"
        ),
        Icon(
            name = "mdpi_vehicle_gen_carmap_meep_sevilla",
            url = "https://icons.example/common/api/v1/icon/raw/mdpi_vehicle_gen_carmap_meep_sevilla"
        ),
        Icon(
            name = "hdpi_logo_round_bolt",
            url = "https://icons.example/common/api/v1/icon/raw/hdpi_logo_round_bolt"
        ),
        Icon(
            name = "hdpi_marker_info_bolt",
            url = "https://icons.example/common/api/v1/icon/raw/hdpi_marker_info_bolt"
        )
    ),
    null,
    null,
    null,
    true,
    false,
    null,
    emptyList(),
    1,
    null,
    emptyList(),
    ServiceType.Unknown,
    true,
    "GLOBAL",
)

/**
 * copy keeps every other field of the bus fixture, including its id, colours and maxPassengers of
 * 42; serviceType is reset to Unknown, so transportType is derived from the new mode paired with
 * Unknown.
 */
val fakeBikeSharingCompanyZone = fakeBusCompanyZone.copy(
    transportMode = TransportMode.BicycleSharing,
    name = "Fake Bicycle Sharing",
    transportFilterCategory = TransportFilterCategory.BikeSharing,
    serviceType = ServiceType.Unknown,
)

/**
 * Also copied from the bus fixture, so booking, plan search and fares estimation stay off.
 */
val fakeOnDemandCompanyZone = fakeBusCompanyZone.copy(
    transportMode = TransportMode.OnDemand,
    name = "Fake OnDemand",
    transportFilterCategory = TransportFilterCategory.OnDemand,
    serviceType = ServiceType.Unknown,
)

/**
 * Copied from the on-demand fixture rather than the bus one, so it inherits the OnDemand filter
 * category and Unknown service type and only swaps mode and name.
 */
val fakeTaxiOnDemandCompanyZone = fakeOnDemandCompanyZone.copy(
    transportMode = TransportMode.TaxiOnDemand,
    name = "Fake TaxiOnDemand",
)

/**
 * transportFilterCategory is not overridden, so this zone keeps the bus fixture's Transit
 * category.
 */
val fakeTransitHubAirportCompanyZone = fakeBusCompanyZone.copy(
    transportMode = TransportMode.TransitHubAirport,
    name = "Fake TransitHubAirport",
    serviceType = ServiceType.Unknown,
)

/**
 * Removes zones whose mode is in nonValidTransportModes, then collapses duplicates through
 * data-class equality, and returns a zone only when exactly one distinct zone is left. Example:
 * [a, a] with a valid mode gives a; an empty input, or two different valid zones, gives null.
 */
fun Collection<CompanyZone>.mostRelevant(): CompanyZone? =
    filterNot { it.transportMode in TransportMode.nonValidTransportModes }
        .toSet()
        .singleOrNull()
