/*
 * Calls ZoneCardScreen with the captured state, view model and flags, setting bit 1 before passing
 * the flags through S0_2.a; for example, captured flags 72 become 73.
 */
package app.meep.zonecard

import a0.S0_2
import androidx.compose.runtime.Composer
import chargecard.ChargeCardViewModel
import chargecard.ZoneCardScreenState
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class ZoneCardScreenWrapper(
    private val state: ZoneCardScreenState,
    private val viewModel: ChargeCardViewModel,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ZoneCardScreen(state, viewModel, composer, S0_2.a(changed or 1))
    }
}
