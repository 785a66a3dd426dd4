/*
 * Parses a two-leg itinerary from JSON with the Moshi instance from Koin, then maps it with
 * toItinerary against three company zones. One of those zones is an airport zone whose operation
 * area encloses the taxi's destination. The assertions check that the itinerary and leg prices
 * keep the back end's amounts, and that an additional charge appears on the itinerary and on the
 * taxi leg but not on the bus leg.
 */
package mapper

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkItinerary
import app.meep.domain.models.Price
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.companyZone.fakeBusCompanyZone
import app.meep.domain.models.companyZone.fakeTaxiOnDemandCompanyZone
import app.meep.domain.models.companyZone.fakeTransitHubAirportCompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.fakeGamificationOptions
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItineraryMapperTest {
    @Test
    fun aTaxiToABarcelonaAirportKeepsItsFaresAndCarriesTheAirportCharge() {
        val koin = GlobalContext.get()
        // place and fare build JSON fragments. fare takes the amount in cents with two fraction
        // digits, so fare(2150) stands for 21.50 EUR and fare(150) for 1.50 EUR.
        fun place(name: String, lat: Double, lon: Double) = """{"name": "$name", "lat": $lat, "lon": $lon}"""
        fun fare(cents: Int) = """{"farePrice": {"currency": {"currencyCode": "EUR", "fractionDigits": 2}, "value": $cents, "farePriceType": "FIXED"}}"""
        val sants = place("Sants", 41.379, 2.140)
        val espanya = place("Placa Espanya", 41.375, 2.149)
        val airport = place("Airport T1", 41.289, 2.073)
        // A bus ride at 1.50, then a taxi at 20.00 to the airport: 21.50 in all.
        val json = """{"uiid": "BCN-1", "from": $sants, "to": $airport, "startTime": "2026-12-15T09:00:00+01:00",
            "endTime": "2026-12-15T09:40:00+01:00", "itineraryFare": ${fare(2150)}, "legs": [
            {"startTime": "2026-12-15T09:00:00+01:00", "from": $sants, "to": $espanya, "transportMode": "BUS",
                "companyZoneId": "30", "selectedLegFare": ${fare(150)}},
            {"startTime": "2026-12-15T09:10:00+01:00", "from": $espanya, "to": $airport, "transportMode": "TAXI_ONDEMAND",
                "companyZoneId": "23", "selectedLegFare": ${fare(2000)}}]}"""
        // The non-null assertion makes the test fail here if the JSON cannot be read as a
        // NetworkItinerary.
        val network = koin.get<Moshi>().adapter(NetworkItinerary::class.java).fromJson(json)!!
        // The airport zone's area is the rectangle from latitude 41.28 to 41.30 and longitude 2.06
        // to 2.09. The taxi's end point, 41.289, 2.073, lies inside it, while Sants at 41.379,
        // 2.140 and Placa Espanya at 41.375, 2.149 lie outside.
        val barcelonaAirport = fakeTransitHubAirportCompanyZone.copy(
            id = CompanyZoneId("40"), name = "Barcelona Airport",
            operationAreas = listOf(OperationArea("BCN", listOf(Coordinate(41.28, 2.06), Coordinate(41.30, 2.06),
                Coordinate(41.30, 2.09), Coordinate(41.28, 2.09)))),
        )
        // The bus and taxi zones take ids 30 and 23 so that each leg's companyZoneId finds its
        // zone in this list.
        val zones = listOf(fakeBusCompanyZone.copy(id = CompanyZoneId("30")), fakeTaxiOnDemandCompanyZone.copy(id = CompanyZoneId("23")), barcelonaAirport)

        val itinerary = network.toItinerary(zones, fakeGamificationOptions, koin.get(), koin.get(), koin.get())!!
        // The fares stay as the back end gave them; the airport's 4.30 comes as an additional charge.
        val charge = Price("EUR", 4.3)
        assertEquals(Price("EUR", 21.5) to charge, itinerary.fare!!.let { it.price to it.additionalCharges })
        // The bus leg, which never touches the airport area, pairs with a null charge. The taxi
        // leg, which ends inside it, carries the same charge as the whole itinerary.
        assertEquals(listOf(Price("EUR", 1.5) to null, Price("EUR", 20.0) to charge),
            itinerary.legs.map { leg -> leg.getFare()!!.let { it.price to it.additionalCharges } })
    }
}
