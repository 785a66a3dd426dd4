/*
 * Draws one list row as a ConstraintLayout that fills the width, is at least MinHeight tall and is
 * coloured by the selected flag. Boolean flags decide which slots are drawn: a leading arrow
 * button, a centered title and up to four trailing controls. Each callback belongs to exactly one
 * button: onClick to the arrow, onLongClick to the close icon, onDoubleClick to the subtitle text
 * or custom icon, and onSwipe to the more icon. ListItemText draws the subtitle slot by forwarding
 * its arguments to labeledButton.
 */
package app.ui.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.LocalAppColors
import app.ui.buttons.labeledButton
import app.ui.AppText
import icons.IconResource

/**
 * This is a floor passed to heightIn, so a row whose content is taller grows past 56dp.
 */
val MinHeight = 56.dp
val HorizontalPadding = 24.dp

/**
 * The colour defaults are read from LocalAppColors during composition. contentColor only reaches
 * the subtitle text, because every icon works out its own tint from selected.
 */
@Composable
fun ListItem(
    modifier: Modifier,
    title: String,
    subtitle: String,
    icon: IconResource?,
    selected: Boolean,
    backgroundColor: Color = if (selected) LocalAppColors.current.materialColors.primary else LocalAppColors.current.materialColors.surface,
    contentColor: Color = if (selected) LocalAppColors.current.selectedContent else LocalAppColors.current.materialColors.primary,
    enabled: Boolean,
    clickable: Boolean,
    tonal: Boolean,
    elevated: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDoubleClick: () -> Unit,
    onSwipe: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = MinHeight)
            .background(backgroundColor)
    ) {
        // endRef is shared by all trailing controls, so whichever of them are drawn are each
        // pinned to the parent's end edge at the same spot.
        val (startRef, titleRef, endRef) = createRefs()

        // The enabled flag only controls whether the leading arrow is shown. The row itself has no
        // click handler, so onClick fires only from this button.
        if (enabled) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.constrainAs(startRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    tint = if (selected) LocalAppColors.current.selectedContent else LocalAppColors.current.materialColors.primary
                )
            }
        }

        // A title made only of whitespace, such as "  ", is treated as absent. The title is
        // centered on the parent, not placed between the side buttons.
        if (title.isNotBlank()) {
            val textTitleColor = if (selected) {
                LocalAppColors.current.selectedText
            } else {
                LocalAppColors.current.text
            }

            AppText(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    centerTo(parent)
                },
                color = textTitleColor
            )
        }

        // The close button needs clickable to be true and tonal to be false. For example,
        // clickable=true with tonal=true draws no close button.
        if (clickable && !tonal) {
            IconButton(
                onClick = onLongClick,
                modifier = Modifier.constrainAs(endRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = if (selected) LocalAppColors.current.selectedContent else LocalAppColors.current.materialColors.primary
                )
            }
        }

        // Trailing action: a text button when there is a subtitle, otherwise an icon button
        if (tonal || subtitle.isNotBlank()) {
            // A non-blank subtitle takes priority over the icon, and the icon then becomes the
            // leading icon of the text button. If tonal is true, the subtitle is blank and icon is
            // null, nothing is drawn in this slot.
            if (subtitle.isNotBlank()) {
                val textSubtitleColor = contentColor

                ListItemText(
                    modifier = Modifier.constrainAs(endRef) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
                    title = subtitle,
                    icon = icon,
                    color = textSubtitleColor,
                    onClick = onDoubleClick
                )
            } else if (icon != null) {
                IconButton(
                    onClick = onDoubleClick,
                    modifier = Modifier.constrainAs(endRef) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                ) {
                    Icon(
                        painter = painterResource(icon.resId),
                        contentDescription = null,
                        tint = if (selected) LocalAppColors.current.selectedContent else LocalAppColors.current.materialColors.primary
                    )
                }
            }
        }

        // The elevated flag is checked independently of the trailing checks above, so the more
        // icon can be drawn together with them.
        if (elevated) {
            IconButton(
                onClick = onSwipe,
                modifier = Modifier.constrainAs(endRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = null,
                    tint = if (selected) LocalAppColors.current.selectedContent else LocalAppColors.current.materialColors.primary
                )
            }
        }
    }
}

/**
 * Passes modifier, text, colour, icon and click handler straight through to labeledButton, with
 * title used as the button text.
 */
@Composable
fun ListItemText(
    modifier: Modifier,
    title: String,
    icon: IconResource?,
    color: Color,
    onClick: () -> Unit
) {
    val textColor = color
    labeledButton(
        modifier = modifier,
        text = title,
        color = textColor,
        leadingIcon = icon,
        onClick = onClick
    )
}
