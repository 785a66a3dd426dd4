/*
 * Puts the place selector into the sheet header with horizontal screen padding, passing the state
 * and the coordinate callback through unchanged.
 */
package app.compose.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.campaign.viewmodel.PlaceSelectorState
import app.meep.domain.models.coordinate.Coordinate
import app.theme.LocalAppDimensions

// Content placed inside the dynamically sized bottom sheet header
@Composable
fun ColumnScope.SheetHeaderContent(
    state: PlaceSelectorState,
    onCoordinateSelected: (Coordinate) -> Unit,
) {
    // The modifier is passed as the first positional argument, so argument order must match
    // PlaceSelectorContent.
    PlaceSelectorContent(
        Modifier.padding(horizontal = LocalAppDimensions.current.screenPadding),
        state,
        onCoordinateSelected,
    )
}
