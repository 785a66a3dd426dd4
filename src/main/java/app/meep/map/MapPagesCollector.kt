/*
 * Keeps the map's bottom padding equal to the height stored for the current page index. Snapshot
 * flows of the height map and the index are combined, and padding is written only when the height
 * changes. The call suspends while collecting.
 */
package app.meep.map

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.IntState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class MapPagesCollector(
    private val zoneStates: MutableState<Map<Int, Dp>>,
    private val stateFlow: IntState,
    private val paddingState: MutableState<PaddingValues>
) {
    suspend fun collectPages() {
        // A missing index gives 0 dp padding.
        snapshotFlow { zoneStates.value }
            .combine(
                snapshotFlow { stateFlow.intValue }
            ) { pages, currentZone ->
                pages[currentZone] ?: 0.dp
            }
            .distinctUntilChanged()
            .collectLatest {
                paddingState.value = PaddingValues(
                    bottom = it
                )
            }
    }
}
