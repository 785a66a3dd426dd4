package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.animation.AnimatedBars
import app.ui.layout.ModifiedSpacer

/**
 * Slot content for a chip; while loading, every slot is replaced by the progress bars.
 */
@Composable
fun RowScope.ChipSlotsContent(
    loading: Boolean,
    leading: @Composable (() -> Unit)?,
    text: @Composable () -> Unit,
    trailing: @Composable (() -> Unit)?,
    progressColor: Color
) {
    // Slots render only while loading is false; a missing leading or trailing slot also drops
    // its 16 spacer.
    if (!loading) {
        leading?.let { slot ->
            slot()
            ModifiedSpacer(16f)
        }
        text()
        trailing?.let { slot ->
            ModifiedSpacer(16f)
            slot()
        }
    } else {
        AnimatedBars(color = progressColor)
    }
}
