/*
 * Re-invokes statusOverlay with the captured isBack flag and flip action each time Compose runs
 * this scope, so the overlay recomposes with the same arguments.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CardFaceContent(
    private val isBack: Boolean,
    private val onFlip: CardFlipAction,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composable: Composer, changed: Int) {
        statusOverlay(
            isBack,
            onFlip,
            composable,
            updateChangedFlags(this.changed or 1),
        )
    }


}
