/*
 * Composable lambda body that renders ticketSheet for the ticket, giving it a
 * ToggleStateOrFlipAction built from the card model. It skips the call when the changed flags and
 * composer allow it.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import app.meep.domain.models.ticket.TicketUI
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TicketBackContent(
    private val ui: TicketUI,
    private val state: CardModel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override
    fun invoke(composable: Composer, changed: Int) {
        if (((changed and 0b1011) != 2 || !composable.skipping)) {
            // A new action object is created on each run of this body; 1 is passed as its second
            // argument.
            val action = ToggleStateOrFlipAction(state, 1)
            ticketSheet(ui, action, composable, 8)
            return
        }
        composable.skipToGroupEnd()
    }


}
