/*
 * Holds the arguments of one ActionCard call and, when the composer invokes it, calls
 * SearchSheets.ActionCard again with those same values, so the card can be recomposed on its own.
 */
package app.booking.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

/**
 * Lambda that restarts the ActionCard composable with updated change flags.
 */
class ActionCardContent(
    val modifier: Modifier,
    val title: String,
    val subtitle: String,
    val action: () -> Unit,
    val changedFlags: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        force: Int,
    ) {
        // The force argument is ignored; the stored flags get their lowest bit set before
        // updateChangedFlags, and the result is passed on to the card.
        val updatedChangeFlags = updateChangedFlags(changedFlags or 1)

        SearchSheets.ActionCard(modifier, title, subtitle, action, composer, updatedChangeFlags)
    }
}
