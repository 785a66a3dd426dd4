/*
 * Restart lambda that calls ListState.Content again with the arguments captured at construction,
 * using whichever composer the recomposition supplies.
 */
package app.ui.compose2

import a0.ComposerUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda

/** Restarts [ListState.Content] with the captured arguments on recomposition. */
internal class ContentInvokeLambda(
    val scope: WalkingLegContent,
    val content: () -> Unit,
    val stateHolder: StateHolder,
    val options: ComposableLambda,
    val changed: Int,
    val changedFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // Bit 0 is forced on in the captured flags before they are adjusted and passed on. The
        // invoke's integer argument is ignored.
        val changed = ComposerUtils.updateChangedFlags(this.changed or 0x1)
        ListState.Content(
            scope,
            content,
            stateHolder,
            options, composer,
            changed,
            changedFlags
        )
    }
}
