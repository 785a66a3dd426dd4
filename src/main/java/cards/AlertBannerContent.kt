package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.button.InformativeTagModel
import app.location.state.LocationState
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.image.Icon

/**
 * The alert card's body as AlertSection calls it (written from that caller): AlertCardContent's header (icons, title,
 * subtitle, the alerts button, the distance time), tags and alerts dialog; the icons' bubble is flagged while one of the
 * alerts is total.
 */
@Composable
internal fun ColumnScope.AlertBannerContent(
    locationState: LocationState,
    alerts: List<LocalizedAlert>,
    icons: List<Icon>?,
    hasTotalAlert: Boolean,
    tags: List<InformativeTagModel>,
    title: String,
    subtitle: String?,
    alertState: MutableState<AlertState>,
) {
    val content = AlertCardContent(locationState, alerts, icons, hasTotalAlert, tags, title, subtitle, alertState)
    with(content) { invoke() }
}
