/*
 * Builds the back handler: an open pattern list is cleared first, and otherwise the command stack
 * is unwound.
 */
package app.routedetail

import androidx.compose.runtime.MutableState
import app.meep.domain.models.stop.Pattern
import kotlin.collections.emptyList

internal fun RouteDetailViewModel.createBackNavigationLambda(
    onClose: () -> Unit,
    patternsState: MutableState<List<Pattern>>,
): () -> Unit {
    return closePatternRoutes@{
        if (patternsState.value.isNotEmpty()) {
            patternsState.value = emptyList()
            return@closePatternRoutes
        }

        // With one command or none left there is nothing to go back to, so the screen closes;
        // otherwise the top command is popped and the new top is emitted again.
        if (commandStack.size <= 1) {
            onClose()
        } else {
            with(commandStack) {
                pop()
                emitCommand(peek())
            }
        }
    }
}
