/*
 * Renders a bordered, full-width card with a header row holding a tinted icon and title, then
 * annotated text whose tapped annotations pop a toast, then an optional labeled button. Spacing,
 * colors and typography come from composition locals, so the card follows the surrounding app
 * theme. Tapping the text never calls onClick; only the button does.
 */
package ui.card2

import androidx.compose.ui.text.AnnotatedString
import helpers.ToastHelper
import androidx.compose.foundation.text.ClickableText
import ui.AppCard
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.theme.LocalAppTypography
import app.ui.ButtonText
import app.ui.buttons.labeledButton
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import icons.IconResource
import icons.Icons

/**
 * Full-width card with an icon, a title, clickable annotated text and an optional button.
 */
@Composable
fun TitledCard(
    modifier: Modifier,
    content: IconResource = Icons.cardIcon,
    title: String,
    state: AnnotatedString,
    message: String? = null,
    onClick: () -> Unit = {},
) {
    // Read during composition because the tap lambda runs later, outside composition, and needs a
    // context to show the toast.
    val context = LocalContext.current
    val spacing = LocalAppSpacing.current
    val colors = LocalAppColors.current

    // Uses the theme's regular body text, recoloured to textBase and start-aligned, for the
    // annotated text.
    val style = LocalAppTypography.current.basicTextMRegular.copy(
        color = colors.textBase,
        textAlign = TextAlign.Start
    )

    AppCard(
        modifier = modifier,
        border = BorderStroke(1.dp, colors.strokeBase)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(spacing.s),
            verticalArrangement = Arrangement.spacedBy(spacing.xs),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription keeps the icon out of accessibility announcements, and
                // the title beside it carries the meaning.
                Icon(
                    painter = content.painter(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.contentProminent
                )
                ButtonText(text = title, textAlign = TextAlign.Start,)
            }

            ClickableText(
                text = state,
                style = style,
            ) { index ->
                // Only the first string annotation at the tapped offset is handled
                state.getStringAnnotations(index, index).firstOrNull()?.let {
                    // No tag filter is used, so an annotation with any tag shows its item as the
                    // toast text; a tap with no annotation does nothing.
                    ToastHelper.show(context, it.item)
                }
            }

            // The message doubles as the button label; when it is null, no button appears and
            // onClick cannot fire.
            message?.let {
                labeledButton(
                    text = it,
                    onClick = onClick
                )
            }
        }
    }
}
