/*
 * Keeps the scope and flags of one SearchingSheet call and, when the composer invokes it, calls
 * SearchSheets.SearchingSheet again with them.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import app.booking.SheetModifierProvider

/**
 * Lambda that restarts the searching sheet with updated change flags.
 */
class SheetContentRecomposer(
    val scope: SheetModifierProvider,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The force argument is ignored; the stored flags get their lowest bit set before
        // updateChangedFlags.
        val updatedChangeFlags = updateChangedFlags(changedFlags or 1)

        SearchSheets.SearchingSheet(scope, composer, updatedChangeFlags)
    }
}
