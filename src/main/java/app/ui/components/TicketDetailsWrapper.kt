/*
 * Re-invokes ticketContent with the captured ticket, text, isBack flag and action, in that order,
 * each time Compose runs this scope. The captured flags are forwarded with their lowest bit set,
 * and the changed argument given to invoke is ignored.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.ticket.TicketUI
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TicketDetailsWrapper(
    private val ui: TicketUI,
    private val text: String,
    private val isBack: Boolean,
    private val action: ShowTicketUpRef,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composable: Composer, changed: Int) {
        ticketContent(
            ui,
            text,
            isBack,
            action,
            composable,
            updateChangedFlags(this.changed or 1),
        )
    }


}
