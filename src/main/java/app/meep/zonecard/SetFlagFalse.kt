package app.meep.zonecard

import a0.u0_2
import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class SetFlagFalse(
    private val flag: u0_2<Boolean>
) : Function0<Unit> {
    /**
     * Clears the flag, which hides the dialog when used for dismissal.
     */
    override fun invoke() = flag.setValue(false)
}
