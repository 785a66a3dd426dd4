/*
 * Shows the zone picker in a two-button dialog once the view model holds Success, and nothing
 * while it is Idle. The picked zone lives in local state that ZoneSelectHandler updates. The
 * primary button saves it in the background and reports it to onZoneConfirmClick.
 */
package prisadex

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.zone.Zone
import app.dialog3.TwoButtonAlertDialog
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import kotlinx.coroutines.NonCancellable

@Composable
fun PrisaDexScreen(
  onDismiss: () -> Unit,
  onZoneConfirmClick: (Zone) -> Unit,
  onZoneSelected: (Zone) -> Unit
) {
  val prisaDexViewModel: PrisaDexViewModel = koinViewModel()
  val zoneVmState by prisaDexViewModel.state.collectAsState()
  if (zoneVmState is PrisaDexState.Success) {
    val successState = zoneVmState as PrisaDexState.Success
    // Seeded from the first Success only, so later states do not reset the picked zone.
    val selectedZone = remember { mutableStateOf(successState.selectedZone) }

    TwoButtonAlertDialog(
        onDismiss = onDismiss,
        onPrimaryButtonClick = {
          val zone = selectedZone.value
          prisaDexViewModel.viewModelScope.launch(NonCancellable) {
            saveZone(prisaDexViewModel, zone)
          }
          onZoneConfirmClick(selectedZone.value)
        },
        content = {
          PrisaDexListRecompose(
              modifier = Modifier.fillMaxSize(),
              zones = successState.zones,
              selectedZone = selectedZone.value,
              onZoneSelected = remember(onZoneSelected) {
                ZoneSelectHandler(selectedZone, onZoneSelected)
              }
          )
        }
    )
  }
}
