package app.campaign.viewmodel

import app.auth.UserProfileStore
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import app.start.awaitOnMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceViewModelTest {
    @Test
    fun theMapShowsTheZonesResourcesTheModeFilterNarrowsThemAndAMarkerOpensItsResource() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        val viewModel = koin.get<ResourceViewModel>()
        fun names() = viewModel.uiStateFlow.value.markers.mapNotNull { (it.source as? MeepResource.Item.Single.Transit)?.name }.toSet()
        // The map reports the area it shows, central Madrid: the zone's stops there (bus and metro) become its markers.
        val centre = CoordinateBounds(Coordinate(40.43, -3.69), Coordinate(40.41, -3.72))
        viewModel.updateBounds(CoordinateBoundsWithZoom(centre, 16f), false)
        assertEquals(setOf("Puerta del Sol", "Plaza Mayor", "Opera", "Sol", "Gran Via"), awaitOnMain { names().takeIf { it.size == 5 } })
        // The car park company zone's parkings there too: a tapped one is the selected parking (the home's parking sheet).
        val parking = awaitOnMain { viewModel.uiStateFlow.value.markers.firstOrNull { (it.source as? MeepResource.Item.Single.Parking)?.name == "Plaza Mayor Parking" } }
        // The sheet's mode grid picks the bus: only the bus stops stay.
        viewModel.updateState(TransportTypeReducer(TransportType.Bus))
        assertEquals(setOf("Puerta del Sol", "Plaza Mayor", "Opera"), awaitOnMain { names().takeIf { it.size == 3 } })
        // A marker tapped: its resource is the one the card shows.
        val opera = viewModel.uiStateFlow.value.markers.first { (it.source as? MeepResource.Item.Single.Transit)?.name == "Opera" }
        viewModel.selectItem(opera)
        assertEquals("1_102", awaitOnMain { (viewModel.selectedItem.value as? MeepResource.Item.Single.Transit)?.id })
        viewModel.selectItem(parking)
        assertEquals(163, awaitOnMain { (viewModel.selectedItem.value as? MeepResource.Item.Single.Parking)?.spacesAvailable })
    }

    /** The home's campaigns for its zone (GET common/api/v1/campaign/event/home/message) become the sheet's banners. */
    @Test
    fun theZonesCampaignIsTheHomesBanner() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        val viewModel = koin.get<ResourceViewModel>()
        val banner = awaitOnMain { viewModel.state.value.banners.firstOrNull() }
        assertEquals("Night buses run every 20 minutes this weekend", banner.text)
        assertEquals("https://example.org/night-buses", banner.link?.name)
    }
}
