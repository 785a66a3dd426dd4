/*
 * Draws the middle of the result sheet: a BackgroundBox followed by the legs of the search result
 * in ItineraryContent, full width and padded by the theme's lg spacing. Leg clicks go to the
 * shared DefaultLegClickHandler instance rather than to a handler supplied by the caller.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.layout.BackgroundBox
import itinerary.ItineraryContent
import kotlin.jvm.functions.Function3
import legs.DefaultLegClickHandler
import app.theme.LocalAppSpacing

/**
 * Lambda for the middle content of the dynamically sized bottom sheet.
 * Displays the legs of the search result.
 */
class LegsSheetMiddleContent(
    val state: ItinerarySearchState.SearchResult,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("LambdaImplMayBeStatic")
    override fun invoke(
        sheetScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the masked flags equal 16 while the composer is skipping; changed
        // 16 on a skipping composer reuses the earlier output.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            BackgroundBox(0, 1, composer, null)

            // Only state.result.legs is taken from the search result; no other field of the result
            // reaches ItineraryContent.
            ItineraryContent(
                Modifier.fillMaxWidth().padding(composer.consume(LocalAppSpacing).lg),
                null,
                state.result.legs,
                DefaultLegClickHandler.instance,
                0L,
                false,
                null,
                null,
                composer,
                3584,
                242,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
