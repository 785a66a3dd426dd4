/*
 * Stacks the home map's three floating buttons in a column, spaced by the theme's small spacing. A
 * click on any of them calls onTrackClick first and only then the button's own action, so the
 * tracking call always runs before layers, centring or the sheet toggle.
 */
package app.mapcontrols

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppSpacing

/** The home map's buttons, bottom end: layers (every kind of resource), my location, and the sheet's toggle; each click is tracked. */
@Composable
fun MapButtons(
    modifier: Modifier,
    onLayersClick: () -> Unit,
    onCenterOnUserClick: () -> Unit,
    onSheetToggleClick: () -> Unit,
    onTrackClick: () -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s)) {
        // onTrackClick takes no argument, so all three buttons make the same tracking call and it
        // does not tell which button was pressed.
        FloatingActionButton(onClick = { onTrackClick(); onLayersClick() }) { Icon(Icons.Default.List, contentDescription = null) }
        FloatingActionButton(onClick = { onTrackClick(); onCenterOnUserClick() }) { Icon(Icons.Default.LocationOn, contentDescription = null) }
        FloatingActionButton(onClick = { onTrackClick(); onSheetToggleClick() }) { Icon(Icons.Default.KeyboardArrowUp, contentDescription = null) }
    }
}
