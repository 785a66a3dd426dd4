package app.lottery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalAppSpacing
import app.ui.layout.FixedSpacer
import app.ui.HeadlineText
import app.ui.LabelText
import app.meep.illustration.Illustration
import h1.h_2
import u0.f0_2

/**
 * Centred card with an illustration, a title and a subtitle whose text style depends on expanded.
 */
class LotteryInfoCard(
    val icon: Illustration,
    val title: String,
    val expanded: Boolean,
    val subtitle: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(modifierScope: ColumnScope) {
        val composerHorizontalAlignment = Alignment.CenterHorizontally
        Column(
            modifier = Modifier.padding(all = LocalAppSpacing.current.content),
            horizontalAlignment = composerHorizontalAlignment
        ) {
            val painter = icon.painter()
            // Empty content description: the image adds no spoken text.
            Image(painter = painter, contentDescription = "")
            HeadlineText(
                text = title,
                alignment = h_2(3),
                color = f0_2.b
            )
            FixedSpacer(h = LocalAppSpacing.current.text)
            // When expanded the subtitle uses HeadlineText, otherwise LabelText; both share the
            // same alignment as the title.
            if (expanded) {
                HeadlineText(
                    text = subtitle,
                    alignment = h_2(3)
                )
            } else {
                LabelText(
                    text = subtitle,
                    alignment = h_2(3)
                )
            }
        }
    }
}
