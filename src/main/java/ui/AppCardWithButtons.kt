package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.meep.mone.ui.components.ButtonStyle
import buttons.PrimaryButton
import buttons.SecondaryButton
import icons.IconResource

/**
 * A card of one item with its two actions (the ferry tickets list's crossing, `TicketSummaryCard`): [icon] and
 * [description], [additionalInfo] below when given, then the primary and the secondary button, each calling [onClick].
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    icon: IconResource,
    description: String,
    additionalInfo: String?,
    primaryButtonText: String,
    primaryButtonStyle: ButtonStyle = ButtonStyle.Primary,
    secondaryButtonText: String,
    onClick: () -> Unit,
) {
    AppCard(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon.painter(), contentDescription = null)
                Text(description)
            }
            additionalInfo?.let { Text(it) }
            PrimaryButton(modifier = Modifier.fillMaxWidth(), text = primaryButtonText, onClick = onClick)
            SecondaryButton(modifier = Modifier.fillMaxWidth(), text = secondaryButtonText, onClick = onClick)
        }
    }
}
