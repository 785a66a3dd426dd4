package selreno

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.charger.Plug
import app.theme.AppTheme

/**
 * A plug's card body (written from its caller, PlugCard): the plug type's icon with its name, then its power and its
 * state as tags, from this file's IconLabelRow, PowerText and StatusLabel.
 */
@Composable
fun PlugCardContent(plug: Plug) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.xs)) {
        IconLabelRow(Modifier, label = plug.name, icon = plugTypeIcon(plug.type), secondaryIcon = null)
        Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.xs)) {
            PowerText(plug.powerKw)
            StatusLabel(plug.status)
        }
    }
}
