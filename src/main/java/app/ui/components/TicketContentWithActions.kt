/*
 * Composable lambda body that renders ticketDialog for the ticket, isBack flag and text. It passes
 * a WalkLessOrFlipAction built from the card model.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import app.meep.domain.models.ticket.TicketUI
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TicketContentWithActions(
    private val ui: TicketUI,
    private val isBack: Boolean,
    private val text: String,
    private val state: CardModel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override
    fun invoke(composable: Composer, changed: Int) {
        // Skips only when changed masked with 0b1011 is 2 and the composer is skipping; for
        // example, 3 masks to 3 and always runs.
        if (((changed and 0b1011) != 2 || !composable.skipping)) {
            val action = WalkLessOrFlipAction(state, 1)
            ticketDialog(ui, isBack, text, action, composable, 8)
            return
        }
        composable.skipToGroupEnd()
    }


}
