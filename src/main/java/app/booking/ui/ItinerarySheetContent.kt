/*
 * Fills a column with a full-width title loaded from a string resource, followed by an
 * ItineraryList. The list is built from the selected operator route's itineraries and title, and
 * both selection callbacks are passed through to it.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.meep.domain.models.itinerary.Itinerary
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import res.loadString
import app.ui.TitleText

/**
 * Lambda for rendering the itineraries list of a route.
 * Shows a title and the itineraries content.
 */
class ItinerarySheetContent(
    val state: SearchRoute.SelectOperatorRoute,
    val callbacks: ItinerarySelectedHandler,
    val onItinerarySelected: Function1<Itinerary, Unit>,
) : Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        sheetScope: ColumnScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The body runs unless the masked flags are exactly 16 while the composer is skipping; in
        // that case the earlier title and list are kept.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            TitleText(
                loadString(composer, 2131952745),
                Modifier.fillMaxWidth(),
                0L,
                null,
                null,
                0,
                composer,
                48,
                60,
            )

            // The two leading nulls and the flag value 4608 are the same on every call; only the
            // route's itineraries and title and the two callbacks vary.
            ItineraryLists.ItineraryList(
                null,
                null,
                state.itineraries,
                state.title,
                callbacks,
                onItinerarySelected,
                composer,
                4608,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
