package app.meep.itinerary

import app.auth.UserProfileStore
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.toItinerarySummaryUI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstItineraryLoaderTest {
    @Test
    fun theFirstItineraryIsTheWalkBetweenTwoPlacesAndFarPlacesHaveNone() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<UserProfileStore>().updateLocale("MADRID")
        val loader: FirstItineraryLoader = koin.get()
        // Puerta del Sol to the Teatro Real: a walk only, kept by the search's repository under its id.
        val walk = loader.findFirstItinerary(Coordinate(40.4173, -3.7027), Coordinate(40.4184, -3.7112))!!
        assertEquals(listOf(ItineraryLeg.WalkingLeg::class), walk.legs.map { it::class })
        // Its summary runs from the walk's origin to its destination.
        val summary = walk.toItinerarySummaryUI()
        assertEquals(listOf(walk.origin, walk.destination), listOf(summary.origin, summary.destination))
        // Madrid to Barcelona: too far to walk.
        assertNull(loader.findFirstItinerary(Coordinate(40.4173, -3.7027), Coordinate(41.3874, 2.1686)))
    }
}
