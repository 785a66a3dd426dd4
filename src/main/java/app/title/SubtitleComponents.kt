/*
 * Builds a full-width card row with an optional leading icon, stacked text lines and trailing
 * slots. SubtitleText passes its arguments to that card, with its text used as the title.
 */
package app.title

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import icons.IconResource
import ui.AppCard

/**
 * Card that is clickable only when onClick is given; with a null onClick AppCard shows no click
 * behaviour.
 */
@Composable
fun CardWithOptionalClick(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    titleMaxLines: Int = 1,
    leadingIcon: IconResource? = null,
    tag: String? = null,
    description: String? = null,
    trailingIcon: IconResource? = null,
    secondaryTrailingIcon: IconResource? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // fillMaxWidth is appended after the caller's modifier, so the card always stretches to full
    // width whatever the caller passes.
    AppCard(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leadingIcon?.let { Icon(painter = it.painter(), contentDescription = null) }
            // The text column takes weight 1f, so it fills the space between the leading icon and
            // the trailing slots and pushes those slots to the edge. Each null text is skipped, so
            // no empty line is left.
            Column(modifier = Modifier.weight(1f)) {
                tag?.let { Text(text = it) }
                Text(text = title, maxLines = titleMaxLines)
                subtitle?.let { Text(text = it) }
                description?.let { Text(text = it) }
            }
            // Trailing items are drawn in this order: trailingIcon, then secondaryTrailingIcon,
            // then trailingContent.
            trailingIcon?.let { Icon(painter = it.painter(), contentDescription = null) }
            secondaryTrailingIcon?.let { Icon(painter = it.painter(), contentDescription = null) }
            trailingContent?.invoke()
        }
    }
}

/**
 * Passes text as title and leaves description, trailingIcon and secondaryTrailingIcon at their
 * null defaults, so those slots never appear through this function.
 */
@Composable
fun SubtitleText(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String?,
    titleMaxLines: Int = 1,
    leadingIcon: IconResource? = null,
    tag: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    CardWithOptionalClick(
        modifier = modifier,
        title = text,
        subtitle = subtitle,
        titleMaxLines = titleMaxLines,
        leadingIcon = leadingIcon,
        tag = tag,
        trailingContent = trailingContent,
        onClick = onClick,
    )
}
