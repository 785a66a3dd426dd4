/*
 * Maps a string code to a resource-display mode. find needs an exact, case-sensitive match on the
 * code, and any unmatched string gives ShowAll.
 */
package app.meep.domain.models.companyZone

import java.io.Serializable

enum class ResourcesVisualizationMode(
    val resourcesVisualizationMode: String
) : Serializable {
    ShowAll("SHOW_ALL"),
    HideAll("HIDE_ALL"),
    HideStationsWithoutResources("DONT_SHOW_STATIONS_WITHOUT_RESOURCES");

    companion object {

        fun find(resourcesVisualizationMode: String) =
            values().find { it.resourcesVisualizationMode == resourcesVisualizationMode } ?: ShowAll

    }
}
