/*
 * Calls ItemsDropdownMenu again with the arguments captured at construction, passing the current
 * composer, so the menu can be recomposed on its own with the same inputs.
 */
package app.confirmcode

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class DropdownMenuContentWrapper(
    private val items: Map<Any, String>,
    private val label: String,
    private val enabled: Boolean,
    private val content: i0.b_2,
    private val onDismiss: Function0<Unit>,
    private val onItemSelected: Function1<Map.Entry<Any, String>, Unit>,
    private val offset: Long,
    private val anchorHeight: Float,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    // restarts the menu composable with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        // Only changedFlags is altered, and only by setting bit 0 before conversion; for example,
        // 0x30 becomes 0x31. The other arguments pass through unchanged and in the same order.
        DropdownComponents.ItemsDropdownMenu(
            items,
            label,
            enabled,
            content,
            onDismiss,
            onItemSelected,
            offset,
            anchorHeight,
            composer,
            a0.S0_2.a(changedFlags or 1)
        )
    }
}
