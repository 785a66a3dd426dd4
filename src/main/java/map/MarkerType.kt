/*
 * Closed set of marker kinds: clusters, single markers and popovers.
 */
package map

sealed class MarkerType {
    data object Cluster : MarkerType()
    data object Marker : MarkerType()
    data object Popover : MarkerType()
}
