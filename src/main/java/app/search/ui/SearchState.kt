/*
 * Tracks which address field, if either, is being edited, exposing its typed text through the
 * shared text property.
 */
package app.search.ui

sealed class SearchState(val text: String) {

    data object Idle : SearchState("")

    data class OriginSearch(val originAddress: String = "") : SearchState(originAddress)
    data class DestinationSearch(val destinationAddress: String = "") : SearchState(destinationAddress)
}
