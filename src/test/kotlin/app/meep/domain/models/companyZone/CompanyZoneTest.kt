/*
 * Checks List.mostRelevant(). Parking copies are skipped, and repeated copies of one zone count as
 * one. A bus zone with an on-demand zone gives null, and so does a Parking zone with an airport
 * transit hub zone.
 */
package app.meep.domain.models.companyZone

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CompanyZoneTest {
    @Test
    fun mostRelevantIgnoresNonValidModesAndNeedsOneDistinctZone() {
        val parking = fakeBusCompanyZone.copy(transportMode = TransportMode.Parking)

        assertEquals(fakeBusCompanyZone, listOf(fakeBusCompanyZone, fakeBusCompanyZone, parking).mostRelevant())
        assertNull(listOf(fakeBusCompanyZone, fakeOnDemandCompanyZone).mostRelevant())
        assertNull(listOf(parking, fakeTransitHubAirportCompanyZone).mostRelevant())
    }

}
