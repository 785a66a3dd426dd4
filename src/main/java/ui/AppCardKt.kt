/*
 * Lays out an information card with a 24 dp icon on the left. A text block, a status tag and an
 * optional labeled button fill the remaining width. The title is always shown, while subtitle and
 * caption each appear only when not null. Spacing and colors come from the app theme's composition
 * locals, so the card follows whatever theme is provided above it.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.InformativeTag
import app.button.Tag
import icons.IconResource
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.LabelText
import app.ui.OverlineText
import app.ui.buttons.labeledButton

@Composable
public fun AppCard(
    modifier: Modifier = Modifier,
    icon: IconResource,
    title: String,
    subtitle: String?,
    caption: String?,
    tagLabel: String,
    tag: Tag,
    buttonLabel: String,
    showButton: Boolean = true,
    onClick: () -> Unit,
) {
    // The trailing content lambda and the missing icon, title and other required arguments make
    // this call resolve to another ui.AppCard overload, not a recursive call to this function.
    ui.AppCard(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.padding(LocalAppSpacing.current.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.itemSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read only the text.
            Icon(
                painter = icon.painter(),
                contentDescription = null,
                tint = LocalAppColors.current.contentProminent,
                modifier = Modifier.size(24.dp),
            )

            // weight(1f) gives this column all the Row width left after the icon and spacing, so
            // long text wraps instead of pushing past the card edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.itemSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // Text lines use the tighter textSpacing, while the text block, tag and button are
                // separated by itemSpacing in the outer column.
                Column(
                    verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.textSpacing),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.itemSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight lets the title take the full width of its row.
                        OverlineText(
                            text = title,
                            modifier = Modifier.weight(1f)
                        )
                    }

                    if (subtitle != null) {
                        LabelText(
                            text = subtitle,
                        )
                    }

                    if (caption != null) {
                        LabelText(
                            text = caption,
                        )
                    }
                }

                InformativeTag(
                    text = tagLabel,
                    tag = tag,
                )

                // When showButton is false, onClick and buttonLabel go unused, and this card body
                // places no control that calls onClick.
                if (showButton) {
                    // This top padding adds to the column's itemSpacing, so the button sits
                    // farther below the tag than the other items sit apart.
                    labeledButton(
                        modifier = Modifier.padding(
                            top = LocalAppSpacing.current.itemSpacing,
                        ),
                        text = buttonLabel,
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
