/*
 * Holds composable slots that render a stop as a section title, with its name (empty when null) as
 * the title and its city as the subtitle.
 */
package app.shuttle.form

import androidx.compose.runtime.Composable
import app.search2.SectionTitle
import app.meep.domain.models.resource.StopResource

object FormComposables {
    val pickUpStopTitle: (@Composable (StopResource) -> Unit) = { stop ->
        SectionTitle(title = stop.name.orEmpty(), subtitle = stop.city)
    }

    /**
     * Renders exactly like pickUpStopTitle.
     */
    val dropoffStopTitle: (@Composable (StopResource) -> Unit) = { stop ->
        SectionTitle(title = stop.name.orEmpty(), subtitle = stop.city)
    }
}
