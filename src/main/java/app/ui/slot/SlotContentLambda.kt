/*
 * Restart lambda that runs SlotContentRowDefinitions again with the captured value and both
 * actions, using the composer of each recomposition.
 */
package app.ui.slot

import Ie.SlotContentRowDefinitions
import androidx.compose.runtime.Composer
import a0.ComposerUtils
import kotlin.jvm.internal.Lambda

/** Restarts [SlotContentRowDefinitions] with the captured arguments on recomposition. */
class SlotContentAdapters(
    val value: Int,
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The captured flags get bit 0 set before adjustment. The invoke's integer argument is
        // ignored.
        val changedFlags = ComposerUtils.updateChangedFlags(changed or 0x1)
        SlotContentRowDefinitions(
            value,
            primaryAction,
            secondaryAction,
            composer,
            changedFlags
        )
    }
}
