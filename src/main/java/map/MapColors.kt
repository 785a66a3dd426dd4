/*
 * Fixed ARGB colours for map clusters, markers, routes, buses and popovers.
 */
package map

import androidx.compose.ui.graphics.Color

object MapColors {
    val clusterColor = Color(0xFFF46C63)
    val markerColor = Color(0xFFF46C63)

    val routeColor = Color(0xFF4A90D1)
    val busColor = Color(0xFFF4B43E)

    val popoverColor = Color(0xFFA64AD1)
}
