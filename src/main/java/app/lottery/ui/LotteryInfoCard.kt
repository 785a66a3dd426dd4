/*
 * Draws a centered info card as a composable column lambda: an illustration, a dark gray centered
 * title, a spacer and a centered subtitle. The expanded flag changes only how the subtitle is
 * styled, as a headline when true and as a label when false; the text shown is the same in both
 * cases. Padding and spacing are read from LocalAppSpacing during composition.
 */
package app.lottery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalAppSpacing
import app.ui.layout.FixedSpacer
import app.ui.HeadlineText
import app.ui.LabelText
import app.meep.illustration.Illustration

class LotteryInfoCard(
    val icon: Illustration,
    val title: String,
    val expanded: Boolean,
    val subtitle: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(modifierScope: ColumnScope) {
        val composerHorizontalAlignment = Alignment.CenterHorizontally
        // Outer padding uses the content spacing, while the gap between title and subtitle below
        // uses the text spacing.
        Column(
            modifier = Modifier.padding(all = LocalAppSpacing.current.content),
            horizontalAlignment = composerHorizontalAlignment
        ) {
            val painter = icon.painter()
            Image(painter = painter, contentDescription = "")
            HeadlineText(
                text = title,
                textAlign = TextAlign.Center,
                color = Color.DarkGray
            )
            FixedSpacer(height = LocalAppSpacing.current.text)
            if (expanded) {
                HeadlineText(
                    text = subtitle,
                    textAlign = TextAlign.Center
                )
            } else {
                LabelText(
                    text = subtitle,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
