/*
 * Re-invokes showTicketContent with the captured ShowTicketArgs and action each time Compose runs
 * this scope. The captured flags are forwarded with their lowest bit set, and the changed argument
 * given to invoke is ignored.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.ticket.ShowTicketArgs
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TicketDetailsContent(
    private val args: ShowTicketArgs,
    private val action: ShowTicketUpRef,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composable: Composer, changed: Int) {
        showTicketContent(
            args,
            action,
            composable,
            updateChangedFlags(this.changed or 1),
        )
    }


}
