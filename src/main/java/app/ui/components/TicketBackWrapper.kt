/*
 * Re-invokes ticketSheet with the captured ticket and ToggleStateOrFlipAction each time Compose
 * runs this scope. The captured flags are forwarded with their lowest bit set, and the changed
 * argument given to invoke is ignored.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.ticket.TicketUI
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TicketBackWrapper(
    private val ui: TicketUI,
    private val actions: ToggleStateOrFlipAction,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composable: Composer, changed: Int) {
        ticketSheet(
            ui,
            actions,
            composable,
            updateChangedFlags(this.changed or 1),
        )
    }


}
