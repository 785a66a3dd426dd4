/*
 * Fixed hex colours for walking and car legs.
 */
package app.meep.domain.models.itinerary

import app.meep.domain.models.image.HexColor

val WALKING_LEG_COLOR = HexColor("#8E9193")
val CAR_LEG_COLOR = HexColor("#ff0000")
