/*
 * Builds fixed sample resources, one for each of five subtypes of the resource hierarchy: a
 * vehicle sharing unit, a bicycle sharing station, a bus transit stop, a general services listing
 * and a taxi. Each sample reuses sample company zones and bike inner resources from sibling
 * packages. Each one also carries a distinct id from "1" to "5", so lists that mix them can still
 * be told apart by id.
 */
package app.meep.domain.models

import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.companyZone.fakeGeneralServicesLaaSCompanyZone
import app.meep.domain.models.companyZone.fakeOnDemandCompanyZone
import app.meep.domain.models.companyZone.ResourceType
import app.meep.domain.models.companyZone.ServiceType
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.parking.fakeElectricBikeInnerResource
import app.meep.domain.models.parking.fakeMechanicalBikeInnerResource

private const val AVAILABLE_BIKES_WARNING: Int = 5

/**
 * Sharing item placed under the bus company zone while its transport mode is BicycleSharing.
 * Battery is at 10, and locks, pricing per minute and range are left null, so any consumer of this
 * sample must handle those absent values.
 */
val fakeVehicleSharingMeepResource =
    MeepResource.Item.Single.VehicleSharing.Sharing(
        id = "1",
        position = Coordinate(0.0, 0.0),
        companyZone = fakeBusCompanyZone,
        transportMode = TransportMode.BicycleSharing,
        serviceType = ServiceType.Unknown,
        resourceUrl = null,
        batteryLevel = 10,
        helmets = 0,
        licensePlate = "licensePlate",
        locks = null,
        model = "model",
        priceByInterval = listOf(),
        pricePerMinuteDriving = null,
        range = null,
        isRealTimeInfo = false,
        resourceImageId = "",
        resourceType = ResourceType.Unknown
    )

/**
 * Station-style bicycle sharing sample. isStation is true, drop-off is allowed, and it lists one
 * mechanical and one electric inner resource. availableResources and bikesAvailable are both 5,
 * beside 15 free spaces.
 */
val fakeBicycleSharingMeepResource =
    MeepResource.Item.Single.VehicleSharing.BicycleSharing(
        id = "2",
        position = Coordinate(0.0, 0.0),
        companyZone = fakeBusCompanyZone,
        transportMode = TransportMode.BicycleSharing,
        serviceType = ServiceType.Unknown,
        url = null,
        allowDropOff = true,
        availableResources = 5,
        bikesAvailable = 5,
        name = "6273 - Pareklisia Grand Resort",
        isRealTimeInfo = false,
        innerResources = listOf(fakeMechanicalBikeInnerResource, fakeElectricBikeInnerResource),
        spacesAvailable = 15,
        isStation = true
    )

/**
 * Transit stop at Coordinate.empty with a blank name, a blank stop number and no alerts, which
 * makes it suited to checks of how empty fields are handled.
 */
val fakeBusMeepResource =
    MeepResource.Item.Single.Transit(
        id = "3",
        position = Coordinate.empty,
        companyZone = fakeBusCompanyZone,
        isRilAvailable = false,
        transportMode = TransportMode.Bus,
        serviceType = ServiceType.Unknown,
        localizedAlerts = listOf(),
        stopAndRouteLocalizedAlerts = listOf(),
        name = "",
        stopNumber = ""
    )

/**
 * Only sample with a nonzero position and an HTML-formatted description plus image and external
 * URLs, so it can exercise code that renders markup and external links.
 */
val fakeGeneralServicesLaaSMeepResource =
    MeepResource.Item.Single.GeneralServicesLaaS(
        id = "4",
        position = Coordinate(41.3836128, 2.1683332),
        companyZone = fakeGeneralServicesLaaSCompanyZone,
        transportMode = TransportMode.GeneralServicesLaaS,
        serviceType = ServiceType.Unknown,
        description = "<b>Descripcion:</b><br>La ruta Crims de Barcelona te llevará a pasear por los barrios del Raval, el Gótico, sta. Caterina y st. Pere; donde conocerás los crímenes reales que se cometieron, propios de una novela de detectives, a la vez que descubrirás su patrimonio arquitectónico.<br><br>Esta ruta está basada en el libro Barcelona negra. Crímenes y criminales (1890-1956) de la autora Mercè Balada. Historias reales de asesinatos y malhechores de la época; como el caso de la Vampira del Raval o el asesinato de Benvingut Funes.<br><br>Atrévete a conocer el pasado más oscuro de Barcelona de la mano de Oh my guide! Barcelona.<br><br><b>Horario:</b><br>Horario e idiomas:<br>de marzo al 11 de junio; sábados, de 19h a 21:15h en castellano/catalán.<br>del 12 de junio al 30 de septiembre; de 20h a 22:15h en castellano/catalán.<br><br><b>Precio:</b><br>Desde 13,95 euros",
        resourceImagesUrls = listOf("https://apidev.example/common/api/v1/icon/raw/atraccion_barcelona_crims"),
        name = "Tour guiado: Barcelona crímenes",
        laasExternalUrl = "https://bcnshop.barcelonaturisme.com/shopv3/en/product/28263/ruta-crimenes-de-barcelona.html?o=h&w=17687-2855"
    )

/**
 * Taxi sample under the on-demand zone with OnDemand mode, and with a blank plate and model.
 */
val fakeTaxiVehicleMeepResource =
    MeepResource.Item.Single.TaxiVehicle(
        id = "5",
        position = Coordinate.empty,
        companyZone = fakeOnDemandCompanyZone,
        transportMode = TransportMode.OnDemand,
        serviceType = ServiceType.Unknown,
        licensePlate = "",
        model = ""
    )
