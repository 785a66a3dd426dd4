/*
 * Clears the shared Boolean state; ZoneCardDialogContent uses it as the dialog's dismiss callback.
 */
package app.meep.zonecard

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class SetFlagFalse(
    private val flag: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() { flag.value = false }
}
