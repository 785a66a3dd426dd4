/*
 * Decides how a map marker looks given the current selection. Each style gives a scale for every
 * marker and picks the icon URL to show. The Alpha style shrinks the other markers while one is
 * selected, and always keeps the plain marker icon.
 */
package app.map.icons

import app.meep.domain.models.MeepResource

sealed class MarkerStyle {
    abstract fun scaleFor(
        marker: MeepResource.Item,
        selected: MeepResource.Item?
    ): Float

    abstract fun iconUrlFor(
        markerId: String,
        markerIconUrl: String,
        selectedMarkerIconUrl: String
    ): String

    object AlphaMarkerStyle : MarkerStyle() {

        const val selectedScale = 1f
        const val unselectedScale = 0.5f
        const val defaultScale = 1f

        /**
         * With nothing selected, every marker gets 1. Once one marker is selected, that marker
         * gets 1 and each other marker gets 0.5.
         */
        override fun scaleFor(
            marker: MeepResource.Item,
            selected: MeepResource.Item?
        ): Float = when {
            selected == null -> defaultScale
            marker == selected -> selectedScale
            else -> unselectedScale
        }

        /**
         * The marker id and the selected-icon URL are ignored here.
         */
        override fun iconUrlFor(
            markerId: String,
            markerIconUrl: String,
            selectedMarkerIconUrl: String
        ): String {
            return markerIconUrl
        }

        /**
         * Any AlphaMarkerStyle counts as equal, which matches the constant hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlphaMarkerStyle) return false
            return true
        }

        override fun hashCode(): Int = 2021501921

        override fun toString(): String = "Alpha"
    }
}
