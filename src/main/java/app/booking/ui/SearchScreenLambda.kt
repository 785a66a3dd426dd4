/*
 * Stores the arguments of a CompanyZoneBottomSheet call and replays that call on each invoke. The
 * incoming changed value is ignored. The stored flags, with the lowest bit forced on, go through
 * updateChangedFlags.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

@Suppress("LambdaClass", "LongParameterList")
internal class SearchScreenLambda(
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
