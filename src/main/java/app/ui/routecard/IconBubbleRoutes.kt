package app.ui.routecard

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.meep.common.models.cards.BubbleType
import app.meep.domain.models.transit.Route
import app.ui.LabelText
import app.ui.bubble.BubbleBadge
import app.util2.toColor

/** The bubble of a stop's lines in the stop sheet's header (written from its caller, selvoro.StopDetailsSheetContent). */
object IconBubble {
    /** Each line's short name in its colour inside one bordered bubble, with the warning badge when [bubbleType] says so. */
    @Composable
    fun Bubble(routes: List<Route>, borderColor: Color, bubbleType: BubbleType, hasTotalAlert: Boolean) {
        BubbleBadge.BubbleBadgeContent(bubbleType = if (hasTotalAlert) BubbleType.WARNING else bubbleType) {
            Row(
                Modifier.border(1.dp, borderColor, RoundedCornerShape(20.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                routes.forEach { LabelText(text = it.shortName, color = it.color.toColor()) }
            }
        }
    }
}
