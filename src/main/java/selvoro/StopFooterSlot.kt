/*
 * Footer slot for a column that renders CoordinateSheet's panel with the optional action button
 * and the stop coordinate, forwarding coordinate taps and using onDismiss as the sign-in
 * navigation callback.
 */
package selvoro

import app.booking.ActionButtonModel
import app.booking.CoordinateSheet
import app.meep.domain.models.coordinate.Coordinate
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class StopFooterSlot(
    private val footerState: ActionButtonModel?,
    private val coordinate: Coordinate,
    private val onCoordinateSelected: (Coordinate) -> Unit,
    private val onDismiss: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        CoordinateSheet.renderPanel(
            actionButton = footerState,
            coordinate = coordinate,
            onCoordinateClick = onCoordinateSelected,
            navigateToSignIn = onDismiss
        )
    }
}
