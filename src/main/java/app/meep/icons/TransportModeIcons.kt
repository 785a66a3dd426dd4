/*
 * Maps a transport mode to the icon resource drawn for it.
 */
package app.meep.icons

import app.meep.domain.models.companyZone.TransportMode
import icons.IconResource
import icons.Icons

/**
 * Any mode without its own branch gets the bus icon, so the result is never missing.
 */
fun TransportMode.iconForMode(): IconResource {
    return when (this) {
        TransportMode.Bus -> Icons.bus
        TransportMode.CableCar -> Icons.cableCar
        TransportMode.Funicular -> Icons.funicular
        TransportMode.Rail -> Icons.rail
        TransportMode.Subway -> Icons.subway
        TransportMode.Tram -> Icons.tram
        else -> Icons.bus
    }
}
