/*
 * Shows the detail of one service update inside a menu sheet. ServiceUpdateDetailScreen gets a
 * view model from Koin with the update id as its parameter and collects its UI state, starting
 * from Loading. It records screen time for the detail event and passes the state to
 * ServiceUpdateBody. The body draws the action label only once the state is Content; any other
 * state leaves the scrollable column empty.
 */
package app.meep.servicesupdates

import app.meep.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.collectAsState
import app.meep.servicesupdates.viewmodel.ServiceUpdateDetailViewModel
import app.tracking.events.ServicesDetail
import app.theme.LocalAppSpacing
import app.dialog4.menuSheetContent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import screentime.TrackScreenTime

@Composable
fun ServiceUpdateDetailScreen(
  serviceUpdateId: String,
  serviceUpdateStrings: ServiceUpdateStrings,
  onBack: OnBackListener?,
) {
  // parametersOf hands serviceUpdateId to the view model when Koin builds it, so the view model
  // receives the id as its construction parameter.
  val viewModel: ServiceUpdateDetailViewModel =
    koinViewModel { parametersOf(serviceUpdateId) }
  // Until the flow emits, the initial Loading value lets the body render an empty column instead
  // of waiting.
  val uiState by viewModel.uiState.collectAsState(initial = ServiceUpdateDetailViewModel.UiState.Loading)

  TrackScreenTime(ServicesDetail)

  menuSheetContent(title = stringResource(R.string.service_updates_screen_title), onFirstAction = onBack) {
    ServiceUpdateBody(serviceUpdateStrings, uiState)
  }
}

@Composable
fun ServiceUpdateBody(
  serviceUpdateStrings: ServiceUpdateStrings,
  uiState: ServiceUpdateDetailViewModel.UiState,
) {
  // The outer column scrolls vertically with its own remembered scroll state, so content taller
  // than the sheet stays reachable.
  Column(
    modifier = Modifier.verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Binding uiState to a local val lets the Content branch smart-cast and read item; Loading and
    // every other state draw nothing.
    when (val state = uiState) {
      ServiceUpdateDetailViewModel.UiState.Loading -> Unit
      is ServiceUpdateDetailViewModel.UiState.Content -> {
        Column(
          modifier = Modifier.padding(
            start = LocalAppSpacing.current.large,
            end = LocalAppSpacing.current.large,
            top = LocalAppSpacing.current.large,
          ),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          ActionLabel(serviceUpdateStrings.actionLabels, state.item)
        }
      }
      else -> Unit
    }
  }
}
