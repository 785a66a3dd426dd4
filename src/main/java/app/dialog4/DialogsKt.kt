/*
 * Builds full-screen dialog layouts in Jetpack Compose from theme spacing, colors and typography.
 * ContentBlock draws an illustration with an optional title and message. AlertContent puts that
 * block in a scrolling area that takes the leftover height, above an ActionsFooter holding a
 * primary button and an optional secondary button. TwoButtonDialog lays out its own icon, overline
 * title and tappable annotated text above a filled and an outlined button.
 * TwoButtonDialogWithDescription turns a plain string into that text. Every action goes to a
 * caller-supplied callback, and the only state kept is the remembered scroll position of each
 * scrolling column.
 */
package app.dialog4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import components.ActionsFooter
import buttons.PrimaryButton
import buttons.SecondaryButton
import app.meep.illustration.Illustration
import app.ui.layout.FixedSpacer
import app.ui.BodyText
import app.ui.TitleText
import app.theme.AppTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.theme.LocalAppTypography
import app.theme.getColors
import app.theme.getSpacing
import app.ui.OverlineText
import app.ui.buttons.button
import app.ui.buttons.outlinedButton
import app.util.openUrl

/**
 * Shows illustration, optional title and optional message; with both texts null only the image and
 * the small spacer remain.
 */
@Composable
fun ContentBlock(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    illustration: Illustration = AppTheme.LocalAppIllustrations.current.illustration3,
    title: String?,
    message: String?,
    backgroundColor: Color = Color.Transparent
) {
    // Spacing is read once from the composition local and used for both the gaps and the message's
    // side padding.
    val spacings = AppTheme.LocalAppSpacing.current
    Column(
        modifier = modifier.background(backgroundColor),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // The image is always 200dp square, whatever the width. A null content description marks
        // it as decorative for accessibility services.
        Image(painter = illustration.painter(), contentDescription = null, modifier = Modifier.size(200.dp))
        // This small spacer is always drawn, even when neither title nor message follows it.
        FixedSpacer(spacings.small)

        if (title != null)
            TitleText(text = title, color = AppTheme.LocalAppColors.current.textPrimary, textAlign = TextAlign.Center)

        // The medium gap appears only when both title and message are shown, so a lone title or
        // message gets no trailing space.
        if (title != null && message != null)
            FixedSpacer(spacings.medium)

        if (message != null)
            BodyText(
                text = message,
                modifier = Modifier.padding(horizontal = spacings.medium),
                textAlign = TextAlign.Center
            )

    }
}

/**
 * Shows ContentBlock above a button footer. Because the block carries weight(1f), it takes
 * whatever height the footer leaves, so the buttons stay at the bottom while long text scrolls.
 * primaryTime and timeConverter go to ActionsFooter unchanged; by default they are 0L and a
 * converter that returns an empty string. The back handler is off unless backHandlerEnabled is
 * true.
 */
@Composable
fun AlertContent(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    illustration: Illustration = AppTheme.LocalAppIllustrations.current.illustration3,
    title: String?,
    summary: String?,
    backgroundColor: Color = Color.Transparent,
    primaryTime: Long = 0L,
    timeConverter: (Long) -> String = { "" },
    primaryButtonEnabled: Boolean = true,
    primaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    cancelButtonEnabled: Boolean = true,
    backHandlerEnabled: Boolean = false,
    cancelButtonText: String? = null,
    onCancelClick: (() -> Unit)? = null
) {
    // A back press runs the primary action while enabled.
    BackHandler(backHandlerEnabled) { onPrimaryButtonClick() }
    // The background is set both here and on the inner ContentBlock, so the same color fills the
    // whole dialog, footer included.
    Column(
        modifier = modifier.background(backgroundColor)
    ) {

        // verticalScroll comes before the two paddings, so the medium side padding and the large
        // top padding sit inside the scrolling content and scroll with it.
        ContentBlock(
            horizontalAlignment = horizontalAlignment,
            verticalArrangement = verticalArrangement,
            illustration = illustration,
            title = title,
            message = summary,
            backgroundColor = backgroundColor,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppTheme.LocalAppSpacing.current.medium)
                .padding(top = AppTheme.LocalAppSpacing.current.large),
        )

        // ActionsFooter passes a modifier into this lambda. The lambda applies it to the button
        // column and keeps a medium gap between the buttons.
        ActionsFooter(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.LocalAppSpacing.current.medium)
                .padding(top = AppTheme.LocalAppSpacing.current.large, bottom = AppTheme.LocalAppSpacing.current.medium),
            true,
            primaryTime,
            timeConverter,
        ) { modifier ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(AppTheme.LocalAppSpacing.current.medium)
            ) {
                // The primary button is always shown. primaryButtonEnabled only toggles whether it
                // can be tapped.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = primaryButtonText,
                    onClick = onPrimaryButtonClick,
                    enabled = primaryButtonEnabled,
                )

                // The secondary button appears only when both its text and its callback are
                // non-null. If either is null the button is hidden, and cancelButtonEnabled then
                // has no effect.
                if (cancelButtonText != null && onCancelClick != null) {
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = cancelButtonText,
                        onClick = onCancelClick,
                        enabled = cancelButtonEnabled,
                    )
                }
            }
        }
    }
}

/** Two buttons dialog with a text. */
@Composable
internal fun TwoButtonDialog(
    title: String,
    text: AnnotatedString,
    firstButtonText: String,
    secondButtonText: String,
    iconResId: Int,
    onFirstButtonClicked: () -> Unit,
    onSecondButtonClicked: () -> Unit,
) {
    // The context is captured during composition because the click lambda below runs outside it
    // and needs the context for openUrl.
    val context = LocalContext.current
    val dims = getSpacing()
    val colors = getColors()
    val type = LocalAppTypography.current

    // Stacks a large top spacer, a middle column weighted to take the remaining height, and a
    // bottom column with the two buttons. Everything sits on the theme's surface color.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FixedSpacer(dims.l)
        // With weight(1f) this column grows to fill the space between the top spacer and the
        // buttons. When the icon and text are taller than that space, the scroll state lets them
        // scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dims.s)
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(200.dp),
            )
            FixedSpacer(dims.m)

            // The title is drawn as centered overline text, with a small gap before the body.
            OverlineText(text = title, textAlign = TextAlign.Center)
            FixedSpacer(dims.s)

            // The body uses the medium regular style tinted with the primary color. The column's
            // centering is overridden here: the text is aligned to the start and given 16dp of
            // side padding.
            ClickableText(
                text = text,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = 16.dp),
                style = type.basicTextMRegular.copy(color = colors.primary, textAlign = TextAlign.Center),
                onClick = {
                    // Opens the string annotation found at the tapped offset
                    val clickable = text.getStringAnnotations(it, it).firstOrNull()
                    if (clickable != null) {
                        // Annotations are looked up only at the tapped offset, and no tag name is
                        // checked, so any string annotation there counts. If several overlap, the
                        // first one is used. A tap on text with no annotation does nothing.
                        val tag = clickable.item as String
                        openUrl(context, tag)
                    }
                },
            )
        }
        FixedSpacer(dims.m)

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(dims.s)
        ) {
            // The first action is a filled button and the second an outlined one, separated by a
            // small spacer. Both span the full width.
            button(
                modifier = Modifier.fillMaxWidth(),
                text = firstButtonText,
                onClick = onFirstButtonClicked,
            )
            FixedSpacer(dims.s)

            outlinedButton(
                modifier = Modifier.fillMaxWidth(),
                text = secondButtonText,
                onClick = onSecondButtonClicked,
            )
        }
    }
}

/** Two buttons dialog with a plain description. */
@Composable
internal fun TwoButtonDialogWithDescription(
    title: String,
    description: String,
    firstButtonText: String,
    secondButtonText: String,
    iconResId: Int,
    onFirstButtonClicked: () -> Unit,
    onSecondButtonClicked: () -> Unit,
) {
    // The description becomes an AnnotatedString with no annotations, so taps on the text never
    // find an annotation and never open anything.
    TwoButtonDialog(
        title = title,
        text = AnnotatedString(description),
        firstButtonText = firstButtonText,
        secondButtonText = secondButtonText,
        iconResId = iconResId,
        onFirstButtonClicked = onFirstButtonClicked,
        onSecondButtonClicked = onSecondButtonClicked,
    )
}
