/*
 * Calls ZoneCardRoute with the captured title, sheet state, dismiss callback and success callback.
 * It uses the captured flags rather than the changed argument and sets bit 1 before S0_2.a; for
 * example, flags 0 become 1.
 */
package app.meep.zonecard

import a0.S0_2
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import navigation.PurchaseSuccessCallback
import navigation.ZoneCardSheetState

internal class ZoneCardSheetWrapper(
    private val title: String,
    private val sheetState: ZoneCardSheetState,
    private val onDismiss: () -> Unit,
    private val content: PurchaseSuccessCallback,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ZoneCardRoute(
            title, sheetState, onDismiss, content,
            composer, S0_2.a(flags or 1)
        )
    }
}
