package app.ui.buttons

import androidx.compose.runtime.Composable
import app.ui.animation.AnimatedBars
import app.ui.layout.ModifiedSpacer
import scopes.TextButtonScope

/**
 * Slot content for a chip; when enabled is true, every slot is replaced by the progress bars.
 */
class ChipSlotsContent(
    val enabled: Boolean,
    val leading: @Composable (() -> Unit)?,
    val text: @Composable () -> Unit,
    val trailing: @Composable (() -> Unit)?,
    val progressColor: Long
) {
    @Composable
    operator fun invoke(scope: TextButtonScope) {
        // Slots render only while enabled is false; a missing leading or trailing slot also drops
        // its 16 spacer.
        if (!enabled) {
            leading?.let { slot ->
                slot()
                ModifiedSpacer(16f, null)
            }
            text()
            trailing?.let { slot ->
                ModifiedSpacer(16f, null)
                slot()
            }
        } else {
            AnimatedBars.AnimatedBars2(color = progressColor)
        }
    }
}
