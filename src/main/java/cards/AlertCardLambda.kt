/*
 * Holds the arguments of an alert section, so the composable can be passed around as a value and
 * drawn later by calling the instance.
 */
package cards

import androidx.compose.runtime.Composable
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.image.Icon
import app.button.InformativeTagModel
import app.location.state.LocationState

class AlertCardLambda(
    val title: String,
    val subtitle: String?,
    val icons: List<Icon>?,
    val card: LocationState,
    val alerts: List<LocalizedAlert>,
    val actions: List<InformativeTagModel>,
    val onClick: () -> Unit,
) {
    // Re-runs the alert section with the captured arguments
    @Composable
    operator fun invoke() {
        // The arguments are positional, so this order must match AlertSection's parameter order.
        AlertSection(title, subtitle, icons, card, alerts, actions, onClick)
    }
}
