/*
 * Wraps the material3 TabRow so callers choose only the indicator colour: the indicator slot draws
 * a secondary indicator moved under the selected tab's position, and the tabs content passes
 * through unchanged.
 */
package app.tabs

import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's tab row: the material row whose indicator under the selected tab takes the given color.
 */
@Composable
fun AppTabRow(
    modifier: Modifier,
    selectedTabIndex: Int,
    indicatorColor: Color,
    tabs: @Composable () -> Unit
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        indicator = { tabPositions ->
            if (selectedTabIndex < tabPositions.size) {
                // Drawn only when selectedTabIndex is below the number of tab positions, so index
                // 3 with three tabs shows no indicator instead of reading past the list.
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                    color = indicatorColor
                )
            }
        },
        tabs = tabs
    )
}
