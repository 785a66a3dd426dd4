/*
 * Suspending call that always runs the captured action once; the scope argument is ignored.
 */
package app.ui.components

import kotlinx.coroutines.CoroutineScope
import navgraph.ShowTicketUpRef

class DeferredActionSuspend(
    private val action: ShowTicketUpRef,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope?) {
        action.invoke()
    }


}
