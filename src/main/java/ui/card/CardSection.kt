/*
 * Lays out one card with ConstraintLayout, pushing the card down by the medium spacing and pinning
 * an optional 88 dp illustration to the parent's top end, so the illustration overlaps the card's
 * top edge and corner.
 */
package ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.meep.illustration.Illustration
import app.placeholder.placeholder
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import ui.AppCard
import app.ui.layout.FixedSpacer
import app.ui.BodyText
import app.ui.TitleText

/**
 * Displays a single informational card (title + optional subtitle) with an optional
 * illustration overlapping its top end corner, and routes taps to a caller-provided click handler.
 */
@Composable
fun CardSection(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    illustration: Illustration? = null,
    label: String? = null,
    placeholder: Boolean = false,
    onClick: () -> Unit = {}
) {
    ConstraintLayout(modifier = modifier.background(Color.White)) {
        val (cardRef, iconRef) = createRefs()
        // Also used as the column's end padding, so the title and subtitle text stays clear of the
        // illustration's width.
        val iconSize = 88.dp
        val topOffset = LocalAppSpacing.current.medium
        // the card is pushed down so the illustration sticks out above it,
        // yet it still reaches past the illustration's bottom edge
        val minCardHeight = iconSize - topOffset + LocalAppSpacing.current.small

        // If medium were 16 dp and small 8 dp, the card would start 16 dp down and be at least 88
        // − 16 + 8 = 80 dp tall, ending at 96 dp, which is 8 dp below the 88 dp illustration.
        AppCard(
            modifier = Modifier
                .constrainAs(cardRef) {
                    top.linkTo(parent.top, margin = topOffset)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .heightIn(min = minCardHeight)
                .placeholder(placeholder),
            onClick = onClick,
            color = LocalAppColors.current.scheme.surface
        ) {
            // Top padding repeats topOffset, so the text starts as far below the card's edge as
            // the card sits below the layout's top.
            Column(
                modifier = Modifier.padding(
                    start = LocalAppSpacing.current.medium,
                    top = topOffset,
                    end = iconSize,
                    bottom = LocalAppSpacing.current.medium
                )
            ) {
                TitleText(
                    text = title,
                    color = LocalAppColors.current.textProminent
                )
                // The spacer and body text are emitted only for a non-null subtitle, so a null
                // subtitle leaves no gap below the title.
                subtitle?.let {
                    FixedSpacer(4.dp)
                    BodyText(
                        text = it,
                        color = LocalAppColors.current.textBase
                    )
                }
            }
        }
        // Declared after the card, so it draws over it; without an illustration the card still
        // keeps its top offset and wide end padding.
        if (illustration != null) {
            Image(
                painter = illustration.painter(),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
            )
        }
    }
}
