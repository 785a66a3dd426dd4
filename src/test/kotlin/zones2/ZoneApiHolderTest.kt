package zones2

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZoneApiHolderTest {
    /** Koin's zone API holder (AppServicesModule) streams Madrid's company zones: Loading, then the back end's list. */
    @Test
    fun theZonesStreamEmitsLoadingThenTheCompanyZones() {
        val emitted = runBlocking { GlobalContext.get().get<ZoneApiHolder>().zonesStream("MADRID", "es").toList() }
        assertEquals(Resource.Loading, emitted[0])
        val names = ((emitted[1] as Resource.Success<*>).data as List<*>).map { (it as CompanyZone).name }
        assertTrue(names.toString(), "City Bus" in names && "City Chargers" in names)
    }

    /** A collector that stops at the first result gets it: the stream emits nothing more once the collector is done. */
    @Test
    fun aCollectorThatStopsAtTheResultGetsTheCompanyZones() {
        val result = runBlocking { GlobalContext.get().get<ZoneApiHolder>().zonesStream("MADRID", "es").first { it !is Resource.Loading } }
        assertTrue(result.toString(), result is Resource.Success<*>)
    }
}
