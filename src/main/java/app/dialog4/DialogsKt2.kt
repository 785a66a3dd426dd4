package app.dialog4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTypography
import app.theme.getColors
import app.theme.getSpacing
import app.ui.OverlineText
import app.ui.buttons.button
import app.ui.buttons.outlinedButton
import app.ui.layout.FixedSpacer
import app.util.openUrl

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
    // The context is captured here because openUrl runs inside the click callback, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val dims = getSpacing()
    val colors = getColors()
    val type = LocalAppTypography.current

    // Full-screen column; the inner column takes the free space between the top and bottom spacers
    // so the buttons stay pinned at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FixedSpacer(dims.l)
        // The scrollable middle column keeps long text reachable without pushing the buttons off
        // screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dims.s)
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative icon, so it has no content description; fixed at 200dp regardless of the
            // drawable's size.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(200.dp),
            )
            FixedSpacer(dims.m)

            OverlineText(text = title, textAlign = TextAlign.Center)
            FixedSpacer(dims.s)

            // Only ranges carrying a string annotation react to taps; taps on plain text do
            // nothing.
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
                        // The annotation item is used directly as the URL, so every string
                        // annotation on this text must hold a URL.
                        val tag = clickable.item as String
                        openUrl(context, tag)
                    }
                },
            )
        }
        // Spacing from getSpacing keeps the gaps consistent with other dialogs of this theme.
        FixedSpacer(dims.m)

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(dims.s)
        ) {
            // The first button is filled and the second outlined, so the first reads as the
            // primary action.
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
    // Wraps the description as an AnnotatedString with no annotations, so its text is never
    // clickable.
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
