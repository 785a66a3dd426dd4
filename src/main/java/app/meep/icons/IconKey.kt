/*
 * Names the icon entries that are looked up by key substring. Each entry may name another key to
 * try when no icon matches it.
 */
package app.meep.icons

sealed class IconKey(
    val key: String,
    val fallback: IconKey?,
) {
    data object LogoColor : IconKey("_logo_color_", null)
    data object LogoRound : IconKey("_logo_round_", null)
    data object LogoTicket : IconKey("_ticket_logo_", null)
    data object MarkerInfo : IconKey("_marker_info_", null)
    /**
     * The warning, empty and selected markers all fall back to the info marker.
     */
    data object MarkerWarning : IconKey("_marker_warning_", MarkerInfo)
    data object MarkerEmpty : IconKey("_marker_empty_", MarkerInfo)
    data object SelectedMarker : IconKey("_marker_selected_", MarkerInfo)
    data object VehicleGeneric : IconKey("_vehicle_gen", null)
}
