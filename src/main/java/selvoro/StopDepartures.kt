package selvoro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.meep.domain.models.companyZone.CompanyZoneId
import java.time.format.DateTimeFormatter
import org.koin.androidx.compose.koinViewModel

private val departureFormat = DateTimeFormatter.ofPattern("HH:mm")

/**
 * A stop's next departures in the line detail's sheet and the favourite stop's detail (the stop sheet's composables,
 * TransitStopBottomSheet and StopSheetComposables, are listed): the stop's name, then each line
 * calling there with its headsign and next time, as SelvoRoViewModel loads and refreshes them.
 */
@Composable
fun StopDepartures(resourceId: String, companyZoneId: CompanyZoneId, fallbackStopName: String, modifier: Modifier = Modifier) {
    val keyFactory = remember(resourceId, companyZoneId) { ResourceKeyFactory(resourceId, companyZoneId) }
    val viewModel = koinViewModel<SelvoRoViewModel>(key = resourceId, parameters = keyFactory)
    val state by viewModel.state.collectAsState()
    // The times refresh while they show: a sheet shown again restarts its stopped poller, leaving stops it.
    DisposableEffect(viewModel) {
        if (viewModel.loadJob?.isActive == false) viewModel.startLoadingJob()
        onDispose(CancelRealtimeJobReference(viewModel))
    }
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Text(state.resource?.getStopName(false) ?: fallbackStopName)
        if (state.isFirstLoading) CircularProgressIndicator()
        state.stopTimes.filter { it.isValid() }.forEach { time ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(time.route.shortName, Modifier.padding(end = 8.dp))
                Text(time.headsign.orEmpty(), Modifier.weight(1f))
                Text(time.realtimeDeparture!!.format(departureFormat))
            }
        }
    }
}
