package app.map.icons

import androidx.annotation.DrawableRes
import app.meep.R

/**
 * The badge drawn on a marker's top-right corner: an alert warning or the favourite mark.
 */
enum class MarkerAlertType(@DrawableRes val iconRes: Int) {
    WARNING(R.drawable.alert_circle),
    FAVOURITE(R.drawable.heart),
}
