package veldador

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class VeldaDorViewModelTest {
    private fun timetableOf(stopId: String) = runBlocking {
        val stop = Stop(stopId, "Plaza Mayor", "101", CompanyZoneId("1"), 40.4155, -3.7074, emptyList(), emptyList())
        val viewModel = GlobalContext.get().get<VeldaDorViewModel> { parametersOf(stop) }
        withTimeout(20_000) { viewModel.timetableState.first { it !is RouteListState.Loading } }
    }

    @Test
    fun aStopsTimetableGivesEachLinesTimesByDay() {
        val state = timetableOf("1_101") as RouteListState.Success
        assertEquals(listOf("1"), state.routes.map { it.shortName })
        // Both directions of line 1 call at the middle stop, 3 minutes after leaving either end.
        val patterns = state.timetableInfo.routeTimetables.getValue(RouteId("1_L1"))
        val mondays = patterns.associate { it.pattern.destination to it.timesPerDayOfWeek?.get(DayOfWeek.MONDAY)?.map { t -> t.time } }
        assertEquals(listOf("07:03", "07:33", "08:03", "12:18", "18:43").map(LocalTime::parse), mondays["Opera"])
        assertEquals(listOf("07:18", "08:18", "17:48").map(LocalTime::parse), mondays["Puerta del Sol"])
    }

    @Test
    fun anUnknownStopGivesAnError() {
        assert(timetableOf("1_999") is RouteListState.Error)
    }
}
