/*
 * Captures the arguments of one SearchResultSheet call, including the payment handler and both
 * button actions. When the composer invokes it, it replays that call with them.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import app.booking.SheetModifierProvider

/**
 * Lambda that restarts the search result sheet with updated change flags.
 */
class SheetFooterRecomposer(
    val scope: SheetModifierProvider,
    val state: ItinerarySearchState.SearchResult,
    val callbacks: PaymentMethodSelectedHandler,
    val onPaymentSelected: PaymentSelectedAction,
    val onSubmit: SubmitAction,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The force argument is unused; the stored flags get their lowest bit set and go through
        // updateChangedFlags before the call.
        val updatedChangeFlags = updateChangedFlags(changedFlags or 1)

        SearchResultSheets.SearchResultSheet(scope, state, callbacks, onPaymentSelected, onSubmit, composer, updatedChangeFlags)
    }
}
