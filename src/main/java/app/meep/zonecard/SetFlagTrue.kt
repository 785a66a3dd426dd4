/*
 * Writes true to the given Boolean state each time it is invoked.
 */
package app.meep.zonecard

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class SetFlagTrue(
    private val flag: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() { flag.value = true }
}
