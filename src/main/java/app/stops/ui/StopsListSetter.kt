package app.stops.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.alerts.LocalizedAlert
import kotlin.jvm.internal.Lambda

/*
 * Wraps a loaded list in FavouriteStopsAlertState.Alert and stores it in the state.
 */
class StopsListSetter(
  val stopsBus: MutableState<FavouriteStopsAlertState>,
) : Lambda<Unit>(1), Function1<List<LocalizedAlert>, Unit> {
  /**
   * Each call replaces the state value with a new Alert, which notifies readers even if the list
   * holds the same items.
   */
  override fun invoke(loadedStops: List<LocalizedAlert>) {
    stopsBus.value = FavouriteStopsAlertState.Alert(loadedStops)
  }
}
