package meltevia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.companyZone.CompanyZone
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.TitleText

/**
 * The head of a group of stops' sheet (written from its callers, BottomSheetHeaderContent and
 * CompanyZoneSheetWrapper): the stop's name and subtitle, the group's alerts (a tap opens them
 * through onAlertsClick) and a row of the group's company zones, each selectable
 * (CompanyZoneLazyRowContent).
 */
@Composable
internal fun AlertList(
    scope: ColumnScope,
    title: String,
    subtitle: String,
    alerts: List<LocalizedAlert>,
    onAlertsClick: () -> Unit,
    zones: List<CompanyZone>,
    selectedZones: Set<CompanyZone>,
    onZoneSelected: CompanyZoneSelectHandler,
) {
    TitleText(title)
    CaptionText(subtitle)
    if (alerts.isNotEmpty()) {
        BodyText("${stringResource(R.string.alerts)} (${alerts.size})", Modifier.clickable(onClick = onAlertsClick))
    }
    LazyRow(Modifier.fillMaxWidth(), content = CompanyZoneLazyRowContent(zones, selectedZones, onZoneSelected))
}
