/*
 * Wraps the arguments for TripDetailScreen in an object whose invoke draws that composable, so the
 * screen can be passed around as a value and rendered later with the same trip and dependencies.
 */
package tripdetail2

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.meep.common.models.trips.TripDetailUI
import app.settings.AppConfiguration
import app.snackbar.SnackbarsHostState
import navgraph.TripDetailUpReference

class TripDetailScreenLambda(
    private val tripDetailUI: TripDetailUI,
    private val fragmentManager: FragmentManager,
    private val tripDetailDeps: AppConfiguration,
    private val paymentDeps: SnackbarsHostState,
    private val mapDeps: TripDetailUpReference
) {
    @Composable
    operator fun invoke() {
        TripDetailScreen(tripDetailUI, fragmentManager, tripDetailDeps,paymentDeps,mapDeps)
    }
}
