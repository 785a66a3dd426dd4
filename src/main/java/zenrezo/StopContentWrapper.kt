/*
 * Replays one of two composables from captured arguments, chosen by kind; the Int passed in is
 * ignored in favour of the saved mask.
 */
package zenrezo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.meep.zonecard.ZoneCardSheet

// Recomposes IconContent (kind 0) or ZoneCardSheet (any other kind) with the captured arguments
class StopContentWrapper(val target: Any, val changed: Int, val kind: Int, val argument: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Kind must agree with the argument types: kind 0 needs a Modifier and a StopMarker.Icon,
        // otherwise the casts throw.
        when (kind) {
            0 -> IconContent(target as Modifier, argument as StopMarker.Icon, composer, updateChangedFlags(changed or 1))
            else -> ZoneCardSheet(target as w3.p_2, argument as w3.o_2, composer, updateChangedFlags(changed or 1))
        }
    }
}
