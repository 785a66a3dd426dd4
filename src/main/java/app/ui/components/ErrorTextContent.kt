package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restartable holder that re-invokes tokenLabel with the captured text.
 */
class ErrorTextContent(
    private val text: String,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Captured flags with bit 1 set force the restarted call to recompose.
     */
    override operator fun invoke(composable: Composer, changed: Int) {
        tokenLabel(text, composable, updateChangedFlags(this.changed or 1))
    }


}
