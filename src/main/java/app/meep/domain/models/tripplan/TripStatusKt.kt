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
    cancellationCost = 0.0,
    code = null,
    companyZone = fakeBusCompanyZone,
    co2Saving = 1754.88,
    driver = Driver(Gender.Female, "", "", "", "", ""),
    estimatedPosition = Coordinate(35.906868, 14.481481),
    estimatedPositionUpdateFrequency = 360,
    boardingTime = OffsetDateTime.now(),
    realBoardingTime = OffsetDateTime.now(),
    realAlightingTime = OffsetDateTime.now(),
    itinerary = fakeItinerary,
    rideEndTime = OffsetDateTime.now(),
    rideStartTime = OffsetDateTime.now(),
    currentLegId = 1,
    id = "",
    destination = Coordinate(35.919645, 14.480371),
    estimatedPositionUpdatePreviousAt = 180,
    estimatedArrivalTime = OffsetDateTime.now(),
    priceForUser = Fare(Price("EUR", 2.0), Fare.Type.FIXED, null, discount = null),
    reserve = fakeReserve,
    token = "",
    vehicle = fakeBusMeepResource,
    status = Status.InProgress,
    deniedBoardingMessage = "",
    typeOfPassenger = TypeOfPassenger.Person
)

/*fake*/
val fakeSharingTripStatus = TripStatus(
    cancellationCost = 0.0,
    code = null,
    companyZone = fakeBoltVtcCompanyZone,
    co2Saving = 1754.88,
    driver = null,
    estimatedPosition = Coordinate(35.906868, 14.481481),
    estimatedPositionUpdateFrequency = 360,
    boardingTime = OffsetDateTime.now().plusMinutes(5),
    realBoardingTime = OffsetDateTime.now(),
    realAlightingTime = OffsetDateTime.now(),
    itinerary = fakeSharingItinerary,
    rideEndTime = OffsetDateTime.now(),
    rideStartTime = OffsetDateTime.now(),
    currentLegId = 1,
    id = "",
    destination = Coordinate(35.919645, 14.480371),
    estimatedPositionUpdatePreviousAt = 180,
    estimatedArrivalTime = OffsetDateTime.now(),
    priceForUser = Fare(Price("EUR", 2.0), Fare.Type.FIXED, null, discount = null),
    reserve = fakeReserve,
    token = "",
    vehicle = fakeVehicleSharingMeepResource,
    status = Status.InProgress,
    deniedBoardingMessage = "El vehículo le recogerá en 5 minutos",
    typeOfPassenger = TypeOfPassenger.Person
)

// The code, or null when it is missing or blank
val TripStatus.sharingLockCode: String?
    get() = code?.takeIf { it.isNotBlank() }
