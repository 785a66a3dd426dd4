package farecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fares.ui.FareMoney
import app.meep.domain.models.Fare

/**
 * The fare of a View-era row or ticket (app.meep.customviews.fare.FareView): the build's fare display, whose price info
 * icon (the fare's disclaimer) opens the info dialog and calls onDisclaimerClick. Written from its caller.
 */
@Composable
fun FareCard(fare: Fare, onDisclaimerClick: () -> Unit) {
    FareMoney(Modifier, fare, fare.hasPromotionDiscount, onDisclaimerClick)
}
