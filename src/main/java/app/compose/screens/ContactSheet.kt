/*
 * Draws a card holding the call and email rows, with a tinted support icon centered in the layout
 * and overlapping the card's bottom edge.
 */
package app.compose.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ui.AppCard
import app.theme.LocalAppColors
import app.theme.LocalAppIcons

@Composable
fun ContactSheetContent(
    onCenterChanged: () -> Unit,
    onCoordinateClick: () -> Unit,
) {
    // One value sets both the icon's size and the overlap offset, so resizing the icon keeps the
    // card edge at the icon's middle.
    val iconSize = 21.dp
    ConstraintLayout {
        val (card, icon) = createRefs()
        // The card ends halfway down the icon, so the icon overlaps its bottom edge
        AppCard(
            modifier = Modifier.constrainAs(card) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // With iconSize 21.dp, the margin is 10.5.dp above the icon's bottom.
                bottom.linkTo(icon.bottom, margin = iconSize / 2)
            },
            elevation = 6,
        ) {
            // Arguments pass by position: onCenterChanged becomes the call row's action and
            // onCoordinateClick becomes the email row's action.
            AppCardContent(onCenterChanged, onCoordinateClick)
        }
        // The icon takes its tint from the theme accent color, and its null description keeps it
        // silent to screen readers.
        Icon(
            modifier = Modifier
                .size(iconSize)
                .constrainAs(icon, CenterConstraintsLambda),
            painter = LocalAppIcons.current.support.painter(),
            contentDescription = null,
            tint = LocalAppColors.current.accent,
        )
    }
}
