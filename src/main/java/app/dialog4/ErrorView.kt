/*
 * Draws a centred error panel: an icon inside a filled circle, followed by optional caption text,
 * optional plain text and an optional retry button. errorView receives every colour and resource
 * explicitly and decides what to show from which arguments are null. The two wrappers only choose
 * the circle colour, the tint and default resources before delegating to it; retryErrorView tints
 * the icon with the theme error colour on a white circle.
 */
package app.dialog4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.theme.AppColorPalettes.whiteColor
import app.ui.CaptionText
import app.ui.StringText
import app.ui.buttons.labeledButton
import app.ui.layout.FixedSpacer

/**
 * Each text or button appears only when its resource is non-null, but both spacers are always
 * emitted, so a 40.dp vertical gap stays below the icon even when nothing follows it.
 */
@Composable
fun errorView(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int?,
    tint: Color?,
    backgroundColor: Color,
    @StringRes messageRes: Int?,
    @StringRes buttonRes: Int?,
    @StringRes retryRes: Int?,
    onRetryClick: (() -> Unit)?,
) {
    val colors = LocalAppColors.current.materialColors
    // Padding is applied before background, so the 32.dp side margins stay outside the background colour.
    Column(
        modifier = modifier.padding(horizontal = 32.dp).background(colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val painter = painterResource(iconRes)
        // titleRes becomes only the image's content description, not visible text. Modifier order
        // matters: the circle is painted at the full 100.dp height, then the 16.dp padding insets
        // the icon, leaving 100 − 2×16 = 68.dp for the drawable; a null tint keeps the drawable's
        // own colours.
        Image(
            painter,
            titleRes?.let { stringResource(it) },
            modifier = Modifier
                .background(backgroundColor, CircleShape)
                .height(100.dp)
                .padding(16.dp),
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )
        FixedSpacer(24.dp)
        if (messageRes != null) {
            CaptionText(
                stringResource(messageRes),
                textAlign = TextAlign.Center,
            )
        }
        FixedSpacer(16.dp)
        // buttonRes is shown as plain centred text, not as a clickable element; the only clickable
        // part is the retry button below.
        if (buttonRes != null) {
            StringText(
                stringResource(buttonRes),
                textAlign = TextAlign.Center,
            )
        }
        // The label and the callback must both be non-null, otherwise neither the button nor its
        // top spacing appears.
        if (retryRes != null && onRetryClick != null) {
            labeledButton(
                text = stringResource(retryRes),
                onClick = onRetryClick,
                modifier = Modifier.padding(top = LocalAppSpacing.current.l)
            )
        }
    }
}

/**
 * Uses onBackground behind the icon and a white tint by default; with buttonConfig null there is no
 * retry button.
 */
@Composable
fun errorViewWithColor(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    @StringRes messageRes: Int?,
    @StringRes buttonRes: Int?,
    tint: Color? = whiteColor,
    buttonConfig: ButtonConfig? = null,
) {
    val colors = LocalAppColors.current.materialColors
    errorView(
        modifier = modifier,
        iconRes = iconRes,
        titleRes = null,
        tint = tint,
        backgroundColor = colors.onBackground,
        messageRes = messageRes,
        buttonRes = buttonRes,
        retryRes = buttonConfig?.title,
        onRetryClick = buttonConfig?.onClick,
    )
}

/**
 * Every retry argument it forwards is non-null, so this variant always shows the retry button,
 * with the default strings unless the caller overrides them.
 */
@Composable
fun retryErrorView(
    modifier: Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_error_outline_black_24dp,
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int = R.string.load_failed_please_retry,
    @StringRes buttonRes: Int = R.string.loading_timeout_please_retry,
    @StringRes retryRes: Int = R.string.retry,
    onRetryClick: () -> Unit,
) {
    val errorColor = LocalAppColors.current.error
    errorView(
        modifier = modifier,
        iconRes = iconRes,
        titleRes = titleRes,
        tint = errorColor,
        backgroundColor = whiteColor,
        messageRes = messageRes,
        buttonRes = buttonRes,
        retryRes = retryRes,
        onRetryClick = onRetryClick,
    )
}
