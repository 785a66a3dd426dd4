/*
 * Re-invokes ticketState with the captured pair of strings, isBack flag and action each time
 * Compose runs this scope. The captured flags are forwarded with their lowest bit set, and the
 * changed argument given to invoke is ignored.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TicketTextContent(
    private val first: String,
    private val second: String,
    private val isBack: Boolean,
    private val action: ShowTicketUpRef,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composable: Composer, changed: Int) {
        ticketState(
            first,
            second,
            isBack,
            action,
            composable,
            updateChangedFlags(this.changed or 1),
        )
    }


}
