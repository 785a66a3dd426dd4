/*
 * Suspend effect body that opens a bottom sheet once loading has finished. VisibleAndReadyCheck
 * reads the loading flags inside snapshotFlow, so every change to that state re-evaluates it.
 * distinctUntilChanged passes only changes of the resulting Boolean on to VisibilityCollector.
 * When the value becomes false and the sheet is not already visible, the collector installs an
 * onShown callback, sets the hidden-to-shown transition and applies the shown state.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.settings.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import app.booking.BottomSheetState

class CollectVisibilityFlow(
    val visibilityState: MutableState<HomeMainState>,
    val presenter: BottomSheetState,
    val navigator: AppConfiguration,
    val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(effectScope: CoroutineScope) {
    snapshotFlow(VisibleAndReadyCheck(visibilityState)).distinctUntilChanged()
        .collect(VisibilityCollector(presenter, navigator, scope))
  }

  class VisibilityCollector(
    val presenter: BottomSheetState,
    val navigator: AppConfiguration,
    val scope: CoroutineScope,
  ) : FlowCollector<Boolean> {
    override suspend fun emit(isVisibleAndReady: Boolean) {
      if (!isVisibleAndReady) {
        val action = EmptyLambda(presenter, navigator, scope)
        // An already visible sheet is left alone, so a repeated false value does not restart the
        // transition.
        if (presenter.currentState().isVisible()) {
          return
        } else {
          // The callback and transition are set before applyState, so both are in place when the
          // new state is applied.
          presenter.onShown = action
          presenter.setTransition(BottomSheetState.Transition.FROM_HIDDEN_TO_SHOWN)
          presenter.applyState(presenter.shownState)
        }
      }
    }
  }

  class VisibleAndReadyCheck(
      val visibilityState: MutableState<HomeMainState>,
  ) : Function0<Boolean> {
    public override operator fun invoke(): Boolean {
      val value = visibilityState.value
      // True while either flag is true; the result is false only when both are false.
      return value.isLoadingTransportFilters || value.isLoadingBanners
    }
  }
}
