/*
 * Re-invokes ticketDialog with the captured ticket, isBack flag, text and WalkLessOrFlipAction
 * each time Compose runs this scope. The captured changed flags are forwarded with their lowest
 * bit set, and the changed argument given to invoke is ignored.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.ticket.TicketUI
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TicketActionsWrapper(
    private val ui: TicketUI,
    private val isBack: Boolean,
    private val text: String,
    private val actions: WalkLessOrFlipAction,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composable: Composer, changed: Int) {
        ticketDialog(
            ui,
            isBack,
            text,
            actions,
            composable,
            updateChangedFlags(this.changed or 1),
        )
    }


}
