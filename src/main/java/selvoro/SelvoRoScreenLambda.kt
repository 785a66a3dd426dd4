/*
 * Passes every argument unchanged, in the same order, to StopDetailsSheetContent inside the
 * caller's column scope, adding no state or logic of its own.
 */
package selvoro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.image.Icon

@Composable
private fun ColumnScope.SelvoRoScreen(
    modifier: Modifier,
    icons: List<Icon>,
    expandAlerts: Boolean,
    title: String?,
    subtitle: String?,
    alerts: List<LocalizedAlert>?,
    alertsData: AlertsStateLambda,
    isExpanded: Boolean,
    isUser: Boolean,
    onAlertToggle: AlertToggleLambda,
    onBack: () -> Unit
) {
    // Arguments are positional, so same-typed ones (the booleans, or title and subtitle) can be
    // swapped without a compile error.
    StopDetailsSheetContent(
        modifier,
        icons,
        expandAlerts,
        title,
        subtitle,
        alerts,
        alertsData,
        isExpanded,
        isUser,
        onAlertToggle,
        onBack
    )
}
