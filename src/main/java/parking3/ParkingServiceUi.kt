/*
 * Pairs an icon with a label for one parking service row.
 */
package parking3

import icons.IconResource

data class ParkingServiceUi(
	val icon: IconResource,
	val label: String,
)
