/*
 * Builds a general services resource on the city bus company zone as the map reports it, then
 * hands it to the sheet's view model and checks the product the sheet loads. The map view model is
 * given bounds over central Madrid at zoom 16 so that its markers load. The zone is taken from a
 * transit marker rather than built, so the resource carries the same zone object the map holds.
 */
package app.laas.viewmodel

import app.auth.UserProfileStore
import app.campaign.viewmodel.ResourceViewModel
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.TransportMode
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
class GeneralServicesLaaSTest {
    @Test
    fun aServicesResourceSheetLoadsItsProduct() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        val map = koin.get<ResourceViewModel>()
        // The bounds run from 40.43, -3.69 to 40.41, -3.72 at zoom 16, with false passed as the
        // second argument.
        map.updateBounds(CoordinateBoundsWithZoom(CoordinateBounds(Coordinate(40.43, -3.69), Coordinate(40.41, -3.72)), 16f), false)
        // A services point of the city bus company zone (the zone of the map's bus stops), whose id is its product's.
        val busZone = awaitOnMain { map.uiStateFlow.value.markers.firstNotNullOfOrNull { (it.source as? MeepResource.Item.Single.Transit)?.companyZone?.takeIf { zone -> zone.id.value == "1" } } }
        // "101" is the resource id, which the sheet uses as the product id. busZone supplies both
        // the zone and its serviceType.
        val resource = MeepResource.Item.Single.GeneralServicesLaaS("101", Coordinate(40.418, -3.709), busZone, TransportMode.GeneralServicesLaaS,
            busZone.serviceType, "Passes desk", emptyList(), "Passes desk", "https://example.org/passes")
        val sheet = koin.get<GamificationOptionsContinuation>()
        // sharingCommand starts the sheet's work for this resource, and the state is then awaited
        // until isLoading turns false.
        sharingCommand(resource, sheet)
        // GET fares/api/v1/products/1/product/101: the seed's day pass, 8.00 EUR.
        val state = awaitOnMain { sheet.state.value.takeIf { !it.isLoading } }
        assertEquals("Day pass", state.product?.name)
        // A missing product or price falls back to 0.0, so the assertion fails instead of
        // throwing. The price is compared within 0.001.
        assertEquals(8.0, state.product?.price?.value ?: 0.0, 0.001)
    }
}
