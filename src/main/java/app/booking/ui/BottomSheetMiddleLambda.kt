/*
 * Draws the middle section of the bottom sheet while a vehicle route is being chosen: a full-width
 * "choose product" title and then the leg fare content. The operator id and selected vehicle are
 * read from the SelectVehicleRoute state each time the body runs. Both callbacks are forwarded
 * unchanged.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.itinerary.LegFare
import app.ui.PrimaryText
import kotlin.jvm.functions.Function3

@Suppress("LambdaClass")
internal class BottomSheetMiddleLambda(
    private val legState: SearchRouteAction.SelectVehicleRoute,
    private val viewModel: () -> Unit,
    private val onLegFareSelected: (LegFare) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        `$this$DynamicallySizedBottomSheetMiddle`: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The skip rule is the same as the footer's. A masked value of 16 on a skipping composer
        // reuses the last output, and anything else redraws the title and the fare list.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            PrimaryText(
                text = stringResource(R.string.booking_choose_product),
                modifier = Modifier.fillMaxWidth()
            )

            // The two leading nulls are passed positionally as they stand. The () -> Unit field
            // named viewModel goes in as the fifth argument and onLegFareSelected as the last.
            LegFareContent(
                null,
                null,
                legState.operator.id,
                legState.selectedVehicle,
                viewModel,
                onLegFareSelected
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
