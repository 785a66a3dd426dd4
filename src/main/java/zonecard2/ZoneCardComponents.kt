/*
 * Draws a clickable card for one company zone, filled with its cluster color. It holds a 24dp
 * round logo and the zone name, cut to three counted words and drawn in the cluster font color.
 * Unselected cards are faded, and the enabled flag and click action pass straight to AppCard.
 */
package zonecard2

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.image.RemoteImage
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.icons.findLogoRoundIcon
import app.theme.AppTheme
import ui.AppCard
import app.ui.HeadlineText
import app.meep.format.ArgbConverters
import app.meep.format.ArgbConverters.asColor
import meltevia.CompanyZoneClickAction

@Composable
internal fun ZoneCard(
    modifier: Modifier,
    companyZone: CompanyZone,
    selected: Boolean,
    enabled: Boolean,
    onClick: CompanyZoneClickAction
) {
    // Setting the Material3 minimum interactive size to zero keeps the card from being padded out
    // to the default touch target, so it keeps its own size.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 0.dp
    ) {
        AppCard(
            modifier = modifier.graphicsLayer {
                // graphicsLayer fades the whole card, content included, to 30% opacity when it is
                // unselected; an enabled card still takes clicks.
                alpha = if (!selected) 0.3f else 1f
            },
            onClick = onClick,
            enabled = enabled,
            color = companyZone.clusterColor.asColor()
        ) {
            Row(
                modifier = Modifier.padding(end = AppTheme.spacing.xs),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxs)
            ) {
                RemoteImage(
                    companyZone.icons.findLogoRoundIcon().url,
                    null,
                    Modifier.size(24.dp)
                )
                val originalString = companyZone.name
                val wordsWithoutEmptyStrings = originalString.split(" ")
                val processedWords = mutableListOf<String>()
                var validStringCount = 0
                // Keep at most three words, not counting ones made only of symbols, and add "..." when cut
                for (word in wordsWithoutEmptyStrings) {
                    if (!word.matches(Regex("\\W+"))) {
                        validStringCount++
                    }
                    // The counter rises before this check, so the fourth counted word is itself
                    // dropped. "Blue Zone - North Park" keeps Blue, Zone, "-" and North, then
                    // stops at Park. Symbol-only words that come after the third counted word are
                    // kept until the next counted word appears.
                    if (validStringCount > 3) {
                        break
                    }
                    processedWords.add(word)
                }
                // The ellipsis is added with no space, giving "Blue Zone - North..."; a name with
                // exactly three counted words gets no ellipsis.
                val finalString = processedWords.joinToString(" ", postfix = if (validStringCount > 3) "..." else "")
                HeadlineText(
                    text = finalString,
                    color =  companyZone.clusterFontColor.asColor()
                )
            }
        }
    }
}
