/*
 * Passes visibility and the card entry store to DismissibleDialog, reusing the click callback as
 * its dismiss handler.
 */
package app.meep.torbera

import androidx.compose.runtime.Composable
import app.tracking.events.CardEntryStore

@Composable
fun AppCardScreenWrapper(
    visible: Boolean,
    state: CardEntryStore,
    onClick: () -> Unit
) {
    DismissibleDialog(
        visible = visible,
        cardEntryStore = state,
        onDismissRequest = onClick
    )
}
