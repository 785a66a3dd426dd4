/*
 * Shows the flight results inside a box as a vertically spaced lazy column whose items come from
 * FlightListContent. Padding and gap sizes are read from the theme's spacing values each time this
 * composes, so a spacing change in the theme shows here.
 */
package app.airport.ui

import app.airport.ui.FlightSearchState.SearchFlights
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.meep.domain.models.airport.Flight
import app.theme.AppTheme

class FlightLoadingContent(private val state: SearchFlights, private val onClick: (List<Flight>) -> Unit) :
    @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(itemScope: BoxScope) {
        // Sides use the small spacing and the top the large one; the bottom gets no padding.
        val paddingValues = PaddingValues(
                start = AppTheme.LocalAppSpacing.current.s,
                top = AppTheme.LocalAppSpacing.current.l,
                end = AppTheme.LocalAppSpacing.current.s
            )
        // Rows are separated by the small spacing, the same size as the side padding.
        val spacing =
            Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.s)
        LazyColumn(
            contentPadding = paddingValues,
            verticalArrangement = spacing,
            content = FlightListContent(state, onClick)
        )
    }
}
