/*
 * Draws the promotions screen in a full-size box on the theme background and passes the current
 * state to StateContent, with each callback also reporting to the Tracker. Select and dismiss send
 * an event and then navigate. Refresh sends TryAgain and starts LoadPromotionsJob on the
 * presenter, while reload and reset only record a marker.
 */
package app.laas.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewModelScope
import app.navigation.destinations.NavigateToPromotionDetailAction
import app.search.flow.ToMainFunctionReference
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppColors
import app.tracking.events.PromotionDetail
import app.tracking.events.PromotionsBackHome
import app.tracking.events.PromotionsEmpty
import app.tracking.events.PromotionsError
import app.tracking.events.TryAgain
import app.tracking.events.Tracker
import kotlinx.coroutines.launch
import promotions.LoadPromotionsJob
import promotions.PromotionsPresenter
import promotions.PromotionsState

internal class PromotionsPanel(
  val state: State<PromotionsState>,
  val viewModel: Tracker,
  val onSelect: NavigateToPromotionDetailAction,
  val onDismiss: ToMainFunctionReference,
  val promotionsViewModel: PromotionsPresenter,
) : @Composable (SnackbarsHostState) -> Unit {
  @Composable
  override fun invoke(snackbarHostState: SnackbarsHostState) {
    Box(
      modifier = Modifier.fillMaxSize().background(LocalAppColors.current.materialColors.background, RectangleShape),
      contentAlignment = Alignment.TopStart,
    ) {
      // Reading state.value during composition makes this panel recompose whenever a new
      // PromotionsState is published.
      StateContent(
        state = state.value,
        onSelect = { viewModel.trackEvent(PromotionDetail(it.id)); onSelect(it) },
        onDismiss = { viewModel.trackEvent(PromotionsBackHome.instance); onDismiss() },
        onReload = { viewModel.trackMarker(PromotionsEmpty) },
        onRefresh = {
          viewModel.trackEvent(TryAgain)
          promotionsViewModel.viewModelScope.launch(
            block = LoadPromotionsJob(promotionsViewModel, null),
          )
        },
        onReset = { viewModel.trackMarker(PromotionsError) },
      )
    }
  }
}
