/*
 * Turns one network resource record into the domain MeepResource variant that fits its company
 * zone, plus a helper that reads lock type names. toMeepResource picks one branch from the zone's
 * transport mode. A cluster count takes priority over all modes, and an unmatched mode yields an
 * Unknown item. Missing fields get defaults: 0, empty strings or lists, or fixed fallbacks. Inner
 * resources, alerts, fares, schedules and services are built by extension converters in the remote
 * model packages. The TokenResolver is only passed on to the inner resource conversion.
 */
package mapper

import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.alerts.toLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.toStopAndRouteLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.fare.toPriceByIntervals
import app.meep.data.sourcesImpl.remote.models.parking.toInnerResource
import app.meep.data.sourcesImpl.remote.models.parking.toParkingSchedule
import app.meep.data.sourcesImpl.remote.models.parking.toParkingService
import app.meep.data.sourcesImpl.remote.models.plug.toChargingPointService
import app.meep.data.sourcesImpl.remote.models.resources.NetworkMeepResource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.ResourceType
import app.meep.domain.models.companyZone.toResourceType
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.realtime.LockType
import tokens.TokenResolver
import java.util.Locale

/**
 * Maps a lock type name to LockType by exact, case-sensitive match, so "docking_rack" or "
 * FRAME_LOCK" is not recognised. Any unmatched name returns LockType.UNKNOWN. The `also` block
 * first writes a verbose log line with the raw text and then hands back the same enum value, so
 * the caller never sees an exception for unknown names.
 */
fun parseLockType(lockType: String): LockType = when (lockType) {
    "DOCKING_RACK" -> LockType.DOCKING_RACK
    "FRAME_LOCK" -> LockType.FRAME_LOCK
    "CODE_LOCK" -> LockType.CODE_LOCK
    "CODE_AND_FORK_LOCK" -> LockType.CODE_AND_FORK_LOCK
    else -> LockType.UNKNOWN.also { AppLogger.instance.logVerbose("Unknown LockType: $lockType") }
}

/**
 * Never returns null. Every unmatched mode falls through to an Unknown item, but the charging
 * point branch can throw. Most variants copy the zone's transportMode and serviceType, so the zone
 * decides the category. The record's own fields only fill in the details. The tokenResolver is
 * used only by the inner resource conversion in the bicycle sharing and parking branches.
 */
fun NetworkMeepResource.toMeepResource(companyZone: CompanyZone,
                                       tokenResolver: TokenResolver): MeepResource {
    // A missing id becomes an empty string rather than failing, so several resources with no id
    // can share the same id value downstream.
    val resourceId = id.orEmpty()
    // The record's y goes in as the first Coordinate argument and x as the second. Either missing
    // value becomes 0.0, so a record without position is placed at (0.0, 0.0) instead of being
    // rejected.
    val originCoordinate = Coordinate(y ?: 0.0, x ?: 0.0)
    // Branches are tested top to bottom and the first true one wins. Reordering them changes the
    // result, for example moving the general sharing test above the bicycle test.
    return when {
        // Checked before any transport mode, so a record with clusterPointCount set is always a
        // Cluster, even for a transit or parking zone. The cluster keeps no resource id.
        clusterPointCount != null -> MeepResource.Cluster(originCoordinate,
                                                          companyZone,
                                                          companyZone.transportMode,
                                                          companyZone.serviceType,
                                                          clusterPointCount)

        // Transit items are always built with isRilAvailable = false here. A missing
        // localizedAlerts list becomes an empty list, and stopNumber takes the raw code, which may
        // be null.
        companyZone.transportMode.isTransit() -> MeepResource.Item.Single.Transit(resourceId,
                                                                                  originCoordinate,
                                                                                  companyZone,
                                                                                  isRilAvailable = false,
                                                                                  transportMode = companyZone.transportMode,
                                                                                  serviceType = companyZone.serviceType,
                                                                                  localizedAlerts = localizedAlerts?.map { it.toLocalizedAlert() }
                                                                                           ?: listOf(),
                                                                                  stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts?.mapNotNull {
                                                                                      // mapNotNull drops every alert whose conversion
                                                                                      // returns null. A null source list becomes empty
                                                                                      // through orEmpty, so stopAndRouteLocalizedAlerts is
                                                                                      // never null.
                                                                                      it.toStopAndRouteLocalizedAlert()
                                                                                  }
                                                                                          .orEmpty(),
                                                                                  name = name.orEmpty(),
                                                                                  stopNumber = code)

        // Covers both on-demand and taxi-on-demand modes. A missing licencePlate or model becomes
        // an empty string, so the UI always gets text.
        companyZone.transportMode.isOnDemandOrTaxiOnDemand() -> MeepResource.Item.Single.TaxiVehicle(resourceId,
                                                                                                     originCoordinate,
                                                                                                     companyZone,
                                                                                                     transportMode = companyZone.transportMode,
                                                                                                     serviceType = companyZone.serviceType,
                                                                                                     licensePlate = licencePlate.orEmpty(),
                                                                                                     model = model.orEmpty())

        // This must come before the general isSharing branch. It only matches when the mode counts
        // as sharing and is exactly BicycleSharing. Other sharing modes fall to the next branch.
        // allowDropOff, isRealTimeInfo and isStation are true only when the source value is
        // exactly true, so null means false. Each count defaults to 0 before toInt(), so a null
        // bikesAvailable gives 0 bikes.
        companyZone.transportMode.isSharing() && companyZone.transportMode == TransportMode.BicycleSharing -> MeepResource.Item.Single.VehicleSharing.BicycleSharing(resourceId,
                                                                                                                                                                  originCoordinate,
                                                                                                                                                                  companyZone,
                                                                                                                                                                  transportMode = companyZone.transportMode,
                                                                                                                                                                  serviceType = companyZone.serviceType,
                                                                                                                                                                  url = resourceUrl,
                                                                                                                                                                  allowDropOff = allowDropoff == true,
                                                                                                                                                                  availableResources = (availableResources
                                                                                                                                                                                        ?: 0)
                                                                                                                                                                          .toInt(),
                                                                                                                                                                  bikesAvailable = (bikesAvailable
                                                                                                                                                                                    ?: 0)
                                                                                                                                                                          .toInt(),
                                                                                                                                                                  name = name
                                                                                                                                                                         ?: "",
                                                                                                                                                                  isRealTimeInfo = realTimeData == true,
                                                                                                                                                                  innerResources = resources?.map {
                                                                                                                                                                      // Each inner resource is converted with the same
                                                                                                                                                                      // tokenResolver, and a null resources list gives an
                                                                                                                                                                      // empty list.
                                                                                                                                                                      it.toInnerResource(
                                                                                                                                                                              tokenResolver)
                                                                                                                                                                  }
                                                                                                                                                                                           .orEmpty(),
                                                                                                                                                                  spacesAvailable = (spacesAvailable
                                                                                                                                                                                     ?: 0)
                                                                                                                                                                          .toInt(),
                                                                                                                                                                  isStation = station
                                                                                                                                                                              == true)

        // Catches every sharing mode other than BicycleSharing. batteryLevel,
        // pricePerMinuteDriving and range pass through unchanged, null included. A null helmets
        // count becomes 0 before toInt().
        companyZone.transportMode.isSharing() -> MeepResource.Item.Single.VehicleSharing.Sharing(resourceId,
                                                                                                 originCoordinate,
                                                                                                 companyZone,
                                                                                                 transportMode = companyZone.transportMode,
                                                                                                 serviceType = companyZone.serviceType,
                                                                                                 resourceUrl = resourceUrl,
                                                                                                 batteryLevel = batteryLevel,
                                                                                                 helmets = (helmets
                                                                                                            ?: 0)
                                                                                                         .toInt(),
                                                                                                 licensePlate = licencePlate.orEmpty(),
                                                                                                 locks = lockTypes?.map {
                                                                                                     // Each lock name is read by parseLockType, so
                                                                                                     // unknown names become LockType.UNKNOWN rather than
                                                                                                     // being dropped. There is no orEmpty here, so when
                                                                                                     // lockTypes is null, locks stays null instead of
                                                                                                     // becoming an empty list.
                                                                                                     parseLockType(
                                                                                                             it)
                                                                                                 },
                                                                                                 model = model.orEmpty(),
                                                                                                 priceByInterval = priceByInterval?.toPriceByIntervals()
                                                                                                                   .orEmpty(),
                                                                                                 pricePerMinuteDriving = pricePerMinuteDriving,
                                                                                                 range = range,
                                                                                                 isRealTimeInfo = realTimeData
                                                                                                                  == true,
                                                                                                 resourceImageId = resourceImageId
                                                                                                                   ?: "vehicle_gen",
                                                                                                 resourceType = resourceType?.let {
                                                                                                     // A missing resourceType becomes
                                                                                                     // ResourceType.Unknown through the elvis below. When
                                                                                                     // the field is present, the result of
                                                                                                     // toResourceType() is used as it is. A missing
                                                                                                     // resourceImageId above falls back to "vehicle_gen".
                                                                                                     it.toResourceType()
                                                                                                 }
                                                                                                         ?: ResourceType.Unknown)

        // Parking items take spacesAvailable as it is, with null read as 0. This branch does no
        // toInt() conversion, unlike the bicycle branch. parkingService is built together with
        // resourceSubType and stays null when the record has no parkingService.
        companyZone.transportMode.isParking() -> MeepResource.Item.Single.Parking(resourceId,
                                                                                  originCoordinate,
                                                                                  companyZone,
                                                                                  transportMode = companyZone.transportMode,
                                                                                  serviceType = companyZone.serviceType,
                                                                                  name = name.orEmpty(),
                                                                                  innerResources = resources?.map {
                                                                                      // Converted like the bicycle station's inner
                                                                                      // resources, with the same tokenResolver. A missing
                                                                                      // list gives an empty one.
                                                                                      it.toInnerResource(
                                                                                              tokenResolver)
                                                                                  }
                                                                                                           .orEmpty(),
                                                                                  parkingService = parkingService?.toParkingService(
                                                                                          resourceSubType),
                                                                                  schedules = schedules?.map {
                                                                                      // Each schedule is converted on its own, and a null
                                                                                      // schedules list becomes empty, so the parking item
                                                                                      // always has a list.
                                                                                      it.toParkingSchedule()
                                                                                  }
                                                                                                      .orEmpty(),
                                                                                  spacesAvailable = spacesAvailable
                                                                                                    ?: 0)

        // This is the only branch that can throw. An IllegalStateException leaves toMeepResource
        // when plugService is null, and also when toChargingPointService() returns null, because
        // the elvis catches both cases. A caller that maps many records in one pass stops at the
        // first such charging point unless it catches the exception. The station name falls back
        // to an empty string.
        companyZone.transportMode.isChargingPoint() -> MeepResource.Item.Single.ElectricChargingPoint(resourceId,
                                                                                                      originCoordinate,
                                                                                                      companyZone,
                                                                                                      transportMode = companyZone.transportMode,
                                                                                                      serviceType = companyZone.serviceType,
                                                                                                      chargingPointService = plugService?.toChargingPointService()
                                                                                                                             ?: throw IllegalStateException(
                                                                                                                                     "ElectricCarChargingPoint must've plugService"),
                                                                                                      chargingStation = name.orEmpty())

        // Image URLs come from resourcesImagesUrls. externalResourcesImagesUrls is used only when
        // the first list is null, so an empty first list still wins and gives no images. When both
        // lists are null, the result is an empty list.
        companyZone.transportMode.isGeneralServicesLaaS() -> MeepResource.Item.Single.GeneralServicesLaaS(resourceId,
                                                                                                          originCoordinate,
                                                                                                          companyZone,
                                                                                                          transportMode = companyZone.transportMode,
                                                                                                          serviceType = companyZone.serviceType,
                                                                                                          description = description
                                                                                                                        .orEmpty(),
                                                                                                          resourceImagesUrls = (resourcesImagesUrls
                                                                                                                                ?: externalResourcesImagesUrls)?.map {
                                                                                                              // Absolute URLs are kept as they are. Every other
                                                                                                              // entry gets the zone's resourceImageBaseUrl put in
                                                                                                              // front by plain string joining. For example, base B
                                                                                                              // and "img/a.png" give B followed by "img/a.png", so
                                                                                                              // B must end with its own separator.
                                                                                                              it.takeIf {
                                                                                                                  // The check is case-sensitive and looks only for the
                                                                                                                  // "https:" and "http:" prefixes. "HTTPS:..." or a
                                                                                                                  // scheme-relative "//..." entry would still get the
                                                                                                                  // base URL put in front.
                                                                                                                  it.startsWith(
                                                                                                                          "https:") || it.startsWith("http:")
                                                                                                              } ?: "${companyZone.resourceImageBaseUrl}$it"
                                                                                                          }
                                                                                                                                .orEmpty(),
                                                                                                          name = name.orEmpty(),
                                                                                                          laasExternalUrl = this.resourceUrl?.takeIf {
                                                                                                              // A null, empty or whitespace-only resourceUrl gives
                                                                                                              // a null laasExternalUrl rather than a blank string.
                                                                                                              it.isNotBlank()
                                                                                                          }?.let {
                                                                                                              // Every "{lang}" placeholder is replaced with the
                                                                                                              // default locale's language code, read each time the
                                                                                                              // mapping runs. For example, "/{lang}/info" under an
                                                                                                              // English default locale gives "/en/info". A URL
                                                                                                              // without the placeholder is returned unchanged.
                                                                                                              it.replace("{lang}",
                                                                                                                         Locale.getDefault().language)
                                                                                                          })

        else -> {
            // Logged at info level with the whole record's string form. The mapping does not fail,
            // so unsupported modes still show up as items.
            AppLogger.instance.info("Error mapping NetworkResource: $this")
            // Builds the same id and position as resourceId and originCoordinate above. The
            // service type is forced to ServiceType.Unknown instead of the zone's value, while the
            // zone's transport mode is kept.
            MeepResource.Item.Single.Unknown(id = this.id.orEmpty(),
                                             position = Coordinate(this.y ?: 0.0,
                                                                           this.x ?: 0.0),
                                             companyZone = companyZone,
                                             transportMode = companyZone.transportMode,
                                             serviceType = ServiceType.Unknown)
        }
    }
}
