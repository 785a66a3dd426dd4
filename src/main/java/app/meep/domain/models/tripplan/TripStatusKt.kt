package app.meep.domain.models.tripplan

import app.meep.domain.models.Fare
import app.meep.domain.models.Price
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.companyZone.fakeBoltVtcCompanyZone
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.fakeBusMeepResource
import app.meep.domain.models.fakeVehicleSharingMeepResource
import app.meep.domain.models.itinerary.fakeItinerary
import app.meep.domain.models.itinerary.fakeSharingItinerary
import app.meep.domain.models.reserve.fakeReserve

import java.time.OffsetDateTime

/*fake*/
val fakeTripStatus = TripStatus(
    co2eq = 1754.88,
    code = null,
    companyZone = fakeBusCompanyZone,
    distance = 0.0,
    driver = Driver(Gender.Female, "", "", "", "", ""),
    dropoff = Coordinate(35.919645, 14.480371),
    dropoffEta = 180,
    dropoffTime = OffsetDateTime.now(),
    earliestDropoffTime = null,
    earliestPickupTime = null,
    itinerary = fakeItinerary,
    latestDropoffTime = null,
    latestPickupTime = null,
    passengers = 1,
    phone = "",
    pickup = Coordinate(35.906868, 14.481481),
    pickupEta = 360,
    pickupTime = OffsetDateTime.now(),
    price = Fare(Price("EUR", 2.0), Fare.Type.FIXED, null, promotionDiscount = null),
    reserve = fakeReserve,
    reserveToken = "",
    resource = fakeBusMeepResource,
    status = Status.InProgress,
    statusMessage = "",
    typeOfPassenger = TypeOfPassenger.Person
)

/*fake*/
val fakeSharingTripStatus = TripStatus(
    co2eq = 1754.88,
    code = null,
    companyZone = fakeBoltVtcCompanyZone,
    distance = 0.0,
    driver = null,
    dropoff = Coordinate(35.919645, 14.480371),
    dropoffEta = 180,
    dropoffTime = OffsetDateTime.now(),
    earliestDropoffTime = null,
    earliestPickupTime = null,
    itinerary = fakeSharingItinerary,
    latestDropoffTime = null,
    latestPickupTime = null,
    passengers = 1,
    phone = "",
    pickup = Coordinate(35.906868, 14.481481),
    pickupEta = 360,
    pickupTime = OffsetDateTime.now().plusMinutes(5),
    price = Fare(Price("EUR", 2.0), Fare.Type.FIXED, null, promotionDiscount = null),
    reserve = fakeReserve,
    reserveToken = "",
    resource = fakeVehicleSharingMeepResource,
    status = Status.InProgress,
    statusMessage = "El vehículo le recogerá en 5 minutos",
    typeOfPassenger = TypeOfPassenger.Person
)

// The code, or null when it is missing or blank
val TripStatus.sharingLockCode: String?
    get() = code?.takeIf { it.isNotBlank() }
