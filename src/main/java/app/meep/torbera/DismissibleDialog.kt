/*
 * Shows AppCardScreen in a dialog only while visible is true, giving it the injected card entry
 * store and using the dismiss callback both for outside dismissal and for card clicks.
 */
package app.meep.torbera

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import org.koin.compose.koinInject
import app.tracking.events.CardEntryStore

@Composable
fun DismissibleDialog(
    visible: Boolean,
    cardEntryStore: CardEntryStore = koinInject(),
    onDismissRequest: () -> Unit
) {
    if (visible) {
        Dialog(onDismissRequest = onDismissRequest) {

            AppCardScreen(
                state = cardEntryStore,
                onClick = onDismissRequest,
            )
        }
    }
}
