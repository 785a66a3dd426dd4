/*
 * Runs ZoneFetchFlowLambda inside a flow builder, with the flow's collector as its receiver. It
 * checks that the lambda emits Loading first, then a Success holding the flight. The zone id and
 * the flight number are its arguments.
 */
package zones

import app.meep.domain.common.state.Resource
import app.meep.domain.models.airport.Flight
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZoneFetchFlowLambdaTest {
    @Test
    fun aFetchEmitsLoadingThenTheTimetableApisFlight() {
        // The airport's company zone and a flight the back end knows (as in DoorToGateViewModelTest).
        val lambda = ZoneFetchFlowLambda(GlobalContext.get().get<ZoneFetchContext>(), "4", "IB3166")
        // The lambda is called with the collector and Unit, and toList gathers every emission.
        val emitted = runBlocking { flow { lambda(this, Unit) }.toList() }
        assertEquals(Resource.Loading, emitted[0])
        // Throws if the second emission is not a Success or its data is not a Flight.
        val flight = (emitted[1] as Resource.Success<*>).data as Flight
        assertEquals("London Heathrow", flight.airportToName)
    }
}
