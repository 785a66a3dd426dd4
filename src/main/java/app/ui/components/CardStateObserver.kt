/*
 * Suspending handler that runs the captured action only when the command is TicketCommand.Trigger;
 * null and other commands are ignored.
 */
package app.ui.components

import kotlinx.coroutines.CoroutineScope
import navgraph.ShowTicketUpRef

class CardStateObserver(
    private val action: ShowTicketUpRef,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope?, command: TicketCommand?) {
        if (command is TicketCommand.Trigger) {
            action.invoke()
        }
    }


}
