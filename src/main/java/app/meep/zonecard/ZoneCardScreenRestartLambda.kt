/*
 * Restart callback for ZoneCardScreen. It keeps the five arguments and the original changed mask,
 * and calls ZoneCardScreen again with that mask with bit 1 set, instead of the mask it is given.
 */
package app.meep.zonecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.snackbar.SnackbarsHostState
import zonecardscreen.ProductSelectedAction
import zonecardscreen.ZoneCardNavigator

class ZoneCardScreenRestartLambda(
    private val navigator: ZoneCardNavigator,
    private val onClose: () -> Unit,
    private val tag: String,
    private val onSelect: ProductSelectedAction,
    private val snackbarState: SnackbarsHostState,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        ZoneCardScreen(navigator, onClose, tag, onSelect, snackbarState, composer, updateChangedFlags(flags or 1))
    }
}
