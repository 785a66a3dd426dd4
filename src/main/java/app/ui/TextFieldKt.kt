/*
 * Draws a non-editable text row that looks like a text field: an optional leading remote image or
 * icon, the text, and an optional clickable trailing icon. decoratedTextField does all the layout
 * and colouring. plainTextField and labeledTextField are thin wrappers: the first supplies only a
 * leading icon and never an image, and the second supplies only an image and never disables the
 * field. The disabled and read-only flags are separate. The disabled flag drives the leading icon
 * and text colours, and the read-only flag drives the trailing icon's tint and clickability.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.image.RemoteImage
import app.placeholder.onClick
import app.theme.AppTheme
import icons.IconResource

/**
 * isReadOnly defaults to isDisabled, so a disabled field also blocks trailing clicks unless the
 * caller sets it explicitly.
 */
@Composable
fun decoratedTextField(
    modifier: Modifier,
    text: String,
    isDisabled: Boolean,
    isReadOnly: Boolean = isDisabled,
    leadingIcon: IconResource? = null,
    imageUrl: String? = null,
    placeholderIcon: IconResource? = null,
    errorIcon: IconResource? = null,
    trailingIcon: IconResource?,
    contentDescription: String?,
    supportingText: String?,
    onTrailingClick: (() -> Unit)?
) {
    // The outer row fills the width only when a trailing action exists, which pushes the trailing
    // icon to the far end; otherwise the row wraps its content.
    Row(
        modifier = modifier.then(
            if (trailingIcon != null && onTrailingClick != null) Modifier.fillMaxWidth() else Modifier
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the inner row all the space the trailing icon leaves, so long text
        // cannot squeeze the icon out.
        Row(
            modifier = Modifier.then(
                if (trailingIcon != null && onTrailingClick != null) Modifier.weight(1f) else Modifier
            ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.contentSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // imageUrl takes priority over leadingIcon. If both are null, only the text is drawn
            // and spacedBy adds no gap.
            if (imageUrl != null) {
                // The placeholder and error tints are contentBase whatever isDisabled is, unlike
                // the leadingIcon branch below.
                RemoteImage(
                    url = imageUrl,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(24.dp),
                    placeholderTint = AppTheme.colors.contentBase.toArgb(),
                    placeholder = placeholderIcon?.resId,
                    error = errorIcon?.resId,
                    errorTint = AppTheme.colors.contentBase.toArgb()
                )
            } else if (leadingIcon != null) {
                Icon(
                    painter = leadingIcon.painter(),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(24.dp),
                    tint = if (isDisabled) AppTheme.colors.contentDisabled else AppTheme.colors.contentBase
                )
            }

            // The text colour follows isDisabled only, not isReadOnly.
            StringText(
                text = text,
                color = if (isDisabled) AppTheme.colors.textDisabled else AppTheme.colors.textBase
            )
        }

        // Both the icon and the callback are required, so a trailing icon without a callback is
        // not drawn at all.
        if (trailingIcon != null && onTrailingClick != null) {
            // A read-only field keeps the padding but gets no click handler, so its icon shows
            // without reacting to taps.
            val clickable = Modifier.padding(start = AppTheme.dimens.trailingSpacing)
                .let { if (!isReadOnly) it.onClick(onTrailingClick) else it }
            Icon(
                painter = trailingIcon.painter(),
                contentDescription = supportingText,
                modifier = clickable,
                tint = if (isReadOnly) {
                    AppTheme.colors.textDisabled
                } else {
                    AppTheme.colors.materialColors.primary
                }
            )
        }
    }
}

/**
 * Passes null for imageUrl and the image fallbacks, so the leading content is at most leadingIcon.
 */
@Composable
fun plainTextField(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    leadingIcon: IconResource?,
    contentDescription: String? = null,
    trailingIcon: IconResource? = null,
    isReadOnly: Boolean = isDisabled,
    onTrailingClick: (() -> Unit)? = null,
    supportingText: String? = null
) {
    decoratedTextField(
        modifier = modifier,
        text = text,
        isDisabled = isDisabled,
        isReadOnly = isReadOnly,
        leadingIcon = leadingIcon,
        imageUrl = null,
        placeholderIcon = null,
        errorIcon = null,
        trailingIcon = trailingIcon,
        contentDescription = contentDescription,
        supportingText = supportingText,
        onTrailingClick = onTrailingClick
    )
}

/**
 * Leaves leadingIcon at its null default, so when imageUrl is null nothing is drawn before the
 * text.
 */
@Composable
fun labeledTextField(
    modifier: Modifier = Modifier,
    text: String,
    imageUrl: String?,
    placeholderIcon: IconResource? = null,
    errorIcon: IconResource? = null,
    contentDescription: String? = null,
    trailingIcon: IconResource? = null,
    onTrailingClick: (() -> Unit)? = null,
    supportingText: String? = null
) {
    // supportingText is passed through as the trailing icon's content description. isReadOnly
    // falls back to false.
    decoratedTextField(
        modifier = modifier,
        text = text,
        isDisabled = false,
        imageUrl = imageUrl,
        placeholderIcon = placeholderIcon,
        errorIcon = errorIcon,
        trailingIcon = trailingIcon,
        contentDescription = contentDescription,
        supportingText = supportingText,
        onTrailingClick = onTrailingClick
    )
}
