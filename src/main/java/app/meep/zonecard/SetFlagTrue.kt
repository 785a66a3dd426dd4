package app.meep.zonecard

import a0.u0_2
import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class SetFlagTrue(
    private val flag: u0_2<Boolean>
) : Function0<Unit> {
    /**
     * Sets the shared flag to true; any reader of that state recomposes.
     */
    override fun invoke() = flag.setValue(true)
}
