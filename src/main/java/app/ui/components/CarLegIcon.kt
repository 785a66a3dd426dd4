package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.layout2.Dimens
import icons.Icons

/** The car icon that leads a car leg in an itinerary. */
@Composable
fun CarLegIcon() {
    Icon(Icons.car.painter(), contentDescription = null, modifier = Modifier.size(Dimens.spacingLarge))
}
