package bubbles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.meep.common.models.cards.BubbleType
import app.theme.LocalAppColors
import app.ui.CaptionText
import app.ui.LabelText
import app.ui.bubble.BubbleBadge

/**
 * A line's bubble in a departure row (written from its caller, selvoro.StopTimeRow): the line's short name on its
 * colour, its company under it, and the warning badge when the line has alerts.
 */
@Composable
fun RouteBubble(shortName: String, companyName: String, color: Color, showAlert: Boolean, hasTotalAlert: Boolean) {
    BubbleBadge.BubbleBadgeContent(bubbleType = if (showAlert || hasTotalAlert) BubbleType.WARNING else BubbleType.NONE) {
        Column {
            LabelText(
                text = shortName,
                modifier = Modifier.background(color, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
                color = LocalAppColors.current.contentInverse,
            )
            CaptionText(text = companyName, maxLines = 1)
        }
    }
}
