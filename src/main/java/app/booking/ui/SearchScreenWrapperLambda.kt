/*
 * Replays a CompanyZoneBottomSheet call with its stored state, callbacks and change flags. Its
 * invoke forwards them exactly as SearchScreenLambda does, with the lowest bit set and the
 * incoming changed value unused.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

@Suppress("LambdaClass", "LongParameterList")
internal class SearchScreenWrapperLambda(
    private val screenState: SearchResult,
    private val onAction: CompanyZoneSearchCallback,
    private val onDismiss: CompanyZoneSelectCallback,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        CompanyZoneBottomSheet(
            screenState,
            onAction,
            onDismiss,
            composer,
            updateChangedFlags(changedFlags or 0b1),
        )
    }
}
