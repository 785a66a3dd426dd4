package app.search.ui

import android.os.Looper
import app.auth.UserProfileStore
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.itinerary.ItineraryLeg
import itinerary.ui.ItineraryViewModel
import app.search.filters.SearchFiltersApplied
import app.search.filters.SearchFiltersViewModel
import app.search.suggestions.RecentSearchSuggestionsProvider
import app.search.suggestions.TransitStopSearchSuggestionsProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class RouteSearchViewModelTest {
    private val koin = GlobalContext.get()

    /** The search's view model as the route search takes it from Koin, for an origin and a destination. */
    private fun search(origin: Coordinate, destination: Coordinate): RouteSearchViewModel {
        // The locale is set before Koin builds the view model, which takes only the two
        // coordinates and null as parameters.
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        return koin.get { parametersOf(origin, destination, null) }
    }

    /** Runs the main thread until a search has answered (another one than [before]; one that [accept]s, as a search that
     *  started before a change may still answer first). */
    private fun answered(
        viewModel: RouteSearchViewModel, before: SearchResultState? = null, accept: (SearchResultState) -> Boolean = { true },
    ): SearchResultState {
        // After 30 seconds the current state is returned as it stands, and the caller's assertions
        // decide.
        val deadline = System.currentTimeMillis() + 30_000
        // The search counts as answered when it is not loading, carries results or an error whose
        // object differs by identity (!==) from before's, and passes accept. An old results object
        // left in place keeps polling, as does a new answer that accept rejects. && binds tighter
        // than ||, so each side pairs a non-null check with its own identity check.
        fun SearchResultState.done() = !isLoading &&
            (searchResults != null && searchResults !== before?.searchResults || errorException != null && errorException !== before?.errorException) &&
            accept(this)
        // idleFor runs main-looper tasks in 100 ms steps, so work the view model posts to the main
        // thread proceeds.
        while (!viewModel.resultState.value.done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return viewModel.resultState.value
    }

    /**
     * Lists the preferred option first when there is one, then the suggested ones. The !! throws
     * if the state carries no results.
     */
    private fun SearchResultState.options() = listOfNotNull(searchResults!!.preferredSearch) + searchResults!!.suggestedRoutes

    @Test
    fun theOptionsRideTheLinesNearBothPlacesAndTheFilterKeepsItsModes() {
        // From beside Puerta del Sol to the Teatro Real, by Opera: bus line 1 runs Puerta del Sol - Plaza Mayor - Opera.
        val viewModel = search(Coordinate(40.4173, -3.7027), Coordinate(40.4184, -3.7112))
        val found = answered(viewModel)
        assertNull(found.errorException)
        // first throws if no option contains a transit leg.
        val bus = found.options().first { option -> option.itinerary.legs.any { it is ItineraryLeg.TransitLeg } }
        assertEquals(
            listOf(ItineraryLeg.WalkingLeg::class, ItineraryLeg.TransitLeg::class, ItineraryLeg.WalkingLeg::class),
            bus.itinerary.legs.map { it::class },
        )
        // Index 1 is the ride, by the walk, ride, walk shape asserted just above.
        val ride = bus.itinerary.legs[1] as ItineraryLeg.TransitLeg
        assertEquals("1", ride.route.shortName)
        assertEquals("Opera", ride.to.address)
        // The bus company's single ticket.
        assertEquals(1.5, bus.price!!.price.value, 0.001)

        // The filters sheet offers the zone's modes; only the metro: no bus ride is offered any more.
        val sheet: SearchFiltersViewModel = koin.get()
        val deadline = System.currentTimeMillis() + 30_000
        // Polls until the filters sheet has loaded its modes, so the containsAll check below sees
        // them.
        while (sheet.state.value.transportFilters.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(sheet.state.value.transportFilters.toString(), sheet.state.value.transportFilters.containsAll(listOf(TransportType.Bus, TransportType.Subway)))
        // requestRoute starts a search that uses the filters just set.
        viewModel.filters.value = SearchFiltersApplied(transportFilters = listOf(TransportType.Subway))
        viewModel.requestRoute()
        fun SearchResultState.noLine1() =
            options().flatMap { it.itinerary.legs }.none { it is ItineraryLeg.TransitLeg && it.route.shortName == "1" }
        val filtered = answered(viewModel, found) { it.searchResults == null || it.noLine1() }
        assertTrue(filtered.options().toString(), filtered.noLine1())
    }

    @Test
    fun aDepartureTimeSearchesTheOptionsLeavingThen() {
        val viewModel = search(Coordinate(40.4173, -3.7027), Coordinate(40.4184, -3.7112))
        val found = answered(viewModel)
        // The departure picker's time: tomorrow at 08:00.
        val later = OffsetDateTime.now().plusDays(1).withHour(8).withMinute(0).withSecond(0).withNano(0)
        // updateState with SetDateLambda sets the departure. Passing found to answered then waits
        // for a results object other than the first.
        viewModel.updateState(SetDateLambda(later))
        val options = answered(viewModel, found).options()
        assertTrue(options.isNotEmpty())
        // withNano(0) drops sub-second parts, and comparing instants ignores offsets. For example,
        // 08:00 at +01:00 equals 07:00Z.
        assertTrue(options.toString(), options.all { it.itinerary.startTime.withNano(0).toInstant() == later.toInstant() })
    }

    @Test
    fun anOptionOpensAsTheItineraryWithItsLegsAndFare() {
        val bus = answered(search(Coordinate(40.4173, -3.7027), Coordinate(40.4184, -3.7112))).options()
            .first { option -> option.itinerary.legs.any { it is ItineraryLeg.TransitLeg } }
        // The itinerary screen's view model, as showItinerary takes it for the option's id.
        val detail: ItineraryViewModel = koin.get { parametersOf(ItineraryId(bus.id.value)) }
        val deadline = System.currentTimeMillis() + 30_000
        // Polls until the itinerary has loaded, up to 30 seconds.
        while (detail.state.value.itinerary == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val shown = detail.state.value.itinerary!!
        assertEquals(bus.itinerary.legs.map { it::class }, shown.legs.map { it::class })
        assertEquals(1.5, shown.fare!!.price.value, 0.001)
        // Its pricing information: the operator's product.
        assertEquals("City Bus: Single ticket", shown.fare!!.farePriceInfo)
    }

    @Test
    fun aDestinationFarFromEveryStopHasNoOptions() {
        // From Puerta del Sol to the airport, 13 km away from any of the zone's stops.
        val found = answered(search(Coordinate(40.4173, -3.7027), Coordinate(40.4915, -3.5935)))
        // A null error shows that no options is a successful answer, not a failed search.
        assertNull(found.errorException)
        assertNull(found.searchResults!!.preferredSearch)
        assertTrue(found.searchResults!!.suggestedRoutes.isEmpty())
    }

    @Test
    fun aTypedStopNameFindsTheZonesStopWithItsPlace() = runBlocking {
        koin.get<UserProfileStore>().updateLocale("MADRID")
        val stops = koin.get<TransitStopSearchSuggestionsProvider>()
        // first() takes only the first emission of the suggestion flow.
        val found = stops.search("opera").first()
        // The list must hold exactly this one entry, so a second match for "opera" fails the test.
        assertEquals(listOf("Opera - 102"), found.map { it.address })
        val place = stops.resolvePlace(found.single())
        assertEquals(40.4180, place.coordinate.lat, 1e-6)
        assertEquals(-3.7100, place.coordinate.lon, 1e-6)
    }

    @Test
    fun aPickedPlaceComesBackAsARecentSearch() = runBlocking {
        koin.get<UserProfileStore>().updateLocale("MADRID")
        val stops = koin.get<TransitStopSearchSuggestionsProvider>()
        // Resolving the suggestion counts as picking it. The recent list read below depends on
        // this call.
        stops.resolvePlace(stops.search("opera").first().single())
        // The place search's history, shown while its field is empty.
        val recent = koin.get<RecentSearchSuggestionsProvider>()
        val shown = recent.search("").first()
        assertEquals("Opera - 102", shown.first().address)
        // The recent entry resolves to the same coordinate as the stop itself, within 1e-6.
        assertEquals(40.4180, recent.resolvePlace(shown.first()).coordinate.lat, 1e-6)
    }
}
