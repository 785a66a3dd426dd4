/*
 * Holds every argument of one showSelreNo call together with its two change-flag words, so invoke
 * can recompose that call alone with the same inputs. The changed parameter passed to invoke is
 * ignored; the flags are rebuilt from the captured values instead.
 */
package app.stops.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.MeepResource
import app.snackbar.SnackbarsHostState
import callbacks.AlertsCallback
import callbacks.DirectionsCallback
import callbacks.DismissCallback
import callbacks.FavouriteToggleCallback
import callbacks.LineSelectionCallback
import callbacks.ScaffoldCallback
import callbacks.StopEventCallback
import features.Feature
import kotlin.jvm.internal.Lambda

/*
 * Restart block of showSelreNo: recomposes it with the captured arguments.
 */
class SelreNoLambda(
  val item: MeepResource.Item?,
  val stops: List<Feature>,
  val fragment: androidx.fragment.app.FragmentManager,
  val snackbarsHostState: SnackbarsHostState,
  val scaffoldCallback: ScaffoldCallback,
  val onLineSelected: LineSelectionCallback,
  val onObnoNix: FavouriteToggleCallback,
  val onAlerts: AlertsCallback,
  val onStopEvent: StopEventCallback,
  val onDirections: DirectionsCallback,
  val onDismiss: DismissCallback,
  val changed: Int,
  val changed1: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changedParam: Int) {
    // The low bit is set on the first flag word only, then updateChangedFlags converts both words
    // for the restarted call.
    val updatedChanged = updateChangedFlags(changed or 1)
    val updatedChanged1 = updateChangedFlags(changed1)
    // Same arguments in the same order as the captured call, followed by the composer and the
    // converted flags.
    showSelreNo(
      item,
      stops,
      fragment,
      snackbarsHostState,
      scaffoldCallback,
      onLineSelected,
      onObnoNix,
      onAlerts,
      onStopEvent,
      onDirections,
      onDismiss,
      composer,
      updatedChanged,
      updatedChanged1,
    )
  }
}
