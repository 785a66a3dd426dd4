/*
 * Builds modal Compose alert dialogs with an animated entry. AlertDialog and TwoButtonAlertDialog
 * only forward their arguments to AlertDialogLayout. AlertDialogLayout owns a visibility flag that
 * starts false and is set true once after composition, so the body animates in. Every close path
 * launches a coroutine that clears the flag and then calls the caller's callback. AlertDialogBody
 * then stacks the illustration, title, message and custom content in an area that can scroll, with
 * the footer and an outlined button laid out below it.
 */
package app.dialog3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.R
import app.meep.illustration.Illustration
import app.theme.AppTheme
import app.ui.BodyText
import app.ui.ButtonText
import app.ui.ShowHtml
import app.ui.buttons.button
import app.ui.buttons.outlinedButton
import kotlinx.coroutines.launch

/**
 * Single-button form. The primary-button parameters are left at the layout's defaults, so
 * onPrimaryButtonClick stays null and only the given footer, if any, fills the footer slot. A null
 * onButtonClick leaves the dialog with no built-in button at all.
 */
@Composable
fun AlertDialog(
    modifier: Modifier = Modifier,
    title: String?,
    message: String?,
    illustration: Illustration? = null,
    content: (@Composable () -> Unit)? = null,
    size: AlertDialogSize = AlertDialogSize.LARGE,
    isHtmlMessage: Boolean = false,
    isDismissible: Boolean = true,
    disableScroll: Boolean = false,
    footer: (@Composable () -> Unit)? = null,
    buttonText: String = stringResource(R.string.two_button_dialog_deny),
    onDismiss: () -> Unit,
    onButtonClick: (() -> Unit)?
) {
    AlertDialogLayout(
        modifier = modifier,
        title = title,
        message = message,
        illustration = illustration,
        content = content,
        size = size,
        isHtmlMessage = isHtmlMessage,
        isDismissible = isDismissible,
        disableScroll = disableScroll,
        footer = footer,
        buttonText = buttonText,
        onDismiss = onDismiss,
        onButtonClick = onButtonClick
    )
}

/**
 * Two-button form. The footer is forced to null, so the layout builds the primary button into the
 * footer slot. secondaryText labels the outlined button, which is shown only when
 * onSecondaryButtonClick is non-null.
 */
@Composable
fun TwoButtonAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    illustration: Illustration? = null,
    content: (@Composable () -> Unit)? = null,
    size: AlertDialogSize = AlertDialogSize.LARGE,
    isHtmlMessage: Boolean = false,
    isDismissible: Boolean = true,
    disableScroll: Boolean = false,
    isPrimaryButtonFilled: Boolean = true,
    isPrimaryButtonDisabled: Boolean = false,
    primaryText: String = stringResource(R.string.two_button_dialog_approve),
    secondaryText: String = stringResource(R.string.two_button_dialog_deny),
    onDismiss: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: (() -> Unit)? = null
) {
    AlertDialogLayout(
        modifier = modifier,
        title = title,
        message = message,
        illustration = illustration,
        content = content,
        size = size,
        isHtmlMessage = isHtmlMessage,
        isDismissible = isDismissible,
        disableScroll = disableScroll,
        footer = null,
        isPrimaryButtonFilled = isPrimaryButtonFilled,
        isPrimaryButtonDisabled = isPrimaryButtonDisabled,
        primaryText = primaryText,
        buttonText = secondaryText,
        onDismiss = onDismiss,
        onPrimaryButtonClick = onPrimaryButtonClick,
        onButtonClick = onSecondaryButtonClick
    )
}

@Composable
fun AlertDialogLayout(
    modifier: Modifier,
    title: String?,
    message: String?,
    illustration: Illustration?,
    content: (@Composable () -> Unit)?,
    size: AlertDialogSize,
    isHtmlMessage: Boolean,
    isDismissible: Boolean,
    disableScroll: Boolean,
    footer: (@Composable () -> Unit)?,
    isPrimaryButtonFilled: Boolean = true,
    isPrimaryButtonDisabled: Boolean = false,
    primaryText: String = stringResource(R.string.two_button_dialog_approve),
    buttonText: String,
    onDismiss: () -> Unit,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)?
) {
    val scope = rememberCoroutineScope()
    // Starts false so AnimatedVisibility first composes hidden and the effect below can animate it
    // in.
    val isVisible = remember { mutableStateOf(false) }

    // Hides the dialog before handing over to the caller
    val dismiss: () -> Unit = {
        scope.launch {
            // onDismiss runs in the same coroutine right after the flag is cleared, without
            // waiting for the exit animation.
            isVisible.value = false
            onDismiss()
        }
    }

    /** Without a custom footer, the primary button (if any) becomes the footer */
    val dialogFooter = footer ?: onPrimaryButtonClick?.let { onClick ->
        val primaryClick: () -> Unit = {
            scope.launch {
                // The primary button always hides the dialog, whatever isDismissible says.
                isVisible.value = false
                onClick()
            }
        }
        // Picks filled or outlined styling from isPrimaryButtonFilled. The enabled state is the
        // inverse of isPrimaryButtonDisabled.
        val primaryButton: @Composable () -> Unit = {
            if (isPrimaryButtonFilled) {
                button(
                    modifier = Modifier.fillMaxWidth(),
                    text = primaryText,
                    onClick = primaryClick,
                    enabled = !isPrimaryButtonDisabled
                )
            } else {
                outlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = primaryText,
                    onClick = primaryClick,
                    enabled = !isPrimaryButtonDisabled
                )
            }
        }
        // If both footer and onPrimaryButtonClick are null, dialogFooter is null and the body
        // shows no footer.
        primaryButton
    }

    // Stays null when no callback is given, which tells AlertDialogBody to leave out the outlined
    // button.
    val buttonClick: (() -> Unit)? = onButtonClick?.let { onClick ->
        {
            scope.launch {
                // When the dialog is not dismissible, the click does not hide it, so onClick alone
                // decides what happens next.
                if (isDismissible) {
                    isVisible.value = false
                }
                onClick()
            }
        }
    }

    // The Unit key means this runs once, each time the layout enters composition.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }

    // Back presses and outside taps route through dismiss, which hides the dialog, only when
    // isDismissible is true. usePlatformDefaultWidth is off so the modifier passed in
    // decides the width.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(
            dismissOnBackPress = isDismissible,
            dismissOnClickOutside = isDismissible,
            usePlatformDefaultWidth = false
        )
    ) {
        AnimatedVisibility(visible = isVisible.value) {
            // The caller's modifier sizes this Box. Because usePlatformDefaultWidth is off,
            // nothing else limits the width.
            Box(modifier = modifier) {
                AlertDialogBody(
                    title,
                    message,
                    illustration,
                    content,
                    isHtmlMessage,
                    disableScroll,
                    dialogFooter,
                    buttonText,
                    buttonClick
                )
            }
        }
    }
}

/** Composable tailored to [AlertDialog] & [AlertDialogLayout] to house the main Dialog body */
@Composable
fun AlertDialogBody(
    title: String?,
    message: String?,
    illustration: Illustration?,
    content: (@Composable () -> Unit)?,
    isHtmlMessage: Boolean,
    disableScroll: Boolean,
    footer: (@Composable () -> Unit)?,
    buttonText: String,
    onButtonClick: (() -> Unit)?
) {
    // The spacing tokens s, m and l set every gap and padding below.
    val spacing = AppTheme.LocalAppSpacing.current

    val modifier =
        Modifier
            .fillMaxWidth()
            .padding(start = spacing.s, top = spacing.l, end = spacing.s, bottom = spacing.m)

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Takes only the room it needs, so the buttons below stay visible
        val bodyModifier = Modifier.fillMaxWidth().weight(1f, fill = false)

        // Unless disableScroll is set, the body scrolls inside the height it is given. With
        // disableScroll set, the weight still caps that height, but nothing scrolls.
        Column(
            modifier = if (!disableScroll) bodyModifier.verticalScroll(rememberScrollState()) else bodyModifier,
            verticalArrangement = Arrangement.spacedBy(spacing.l),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            /** Illustration */
            if (illustration != null) {
                // Drawn at a fixed 200dp with no content description.
                Image(
                    painter = illustration.painter(),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
            }

            /** Title & message logic */
            if (title != null || message != null) {
                // This group exists only when there is a title or a message, so an empty column
                // never takes one of the spacedBy(l) gaps.
                Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
                    if (title != null) {
                        ButtonText(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }

                    if (message != null) {
                        // HTML messages go through ShowHtml with a text style resource instead of
                        // BodyText, centred the same way.
                        if (isHtmlMessage) {
                            ShowHtml(
                                modifier = Modifier.fillMaxWidth(),
                                html = message,
                                textAlign = TextAlign.Center,
                                textAppearance = R.style.Meep_B200
                            )
                        } else {
                            BodyText(
                                text = message,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            /** Content logic */
            if (content != null) {
                content()
            }
        }

        // The gap above the buttons depends on the text. With a title or message it is spacing.m.
        // With only an illustration or custom content it falls back to spacing.s.
        Column(
            modifier = Modifier.padding(top = if (title != null || message != null) spacing.m else spacing.s),
            verticalArrangement = Arrangement.spacedBy(spacing.s)
        ) {
            /** Footer logic */
            if (footer != null) {
                footer()
            }

            // Placed after the footer, so in the two-button form the primary button sits above the
            // outlined secondary one.
            if (onButtonClick != null) {
                outlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = buttonText,
                    onClick = onButtonClick
                )
            }
        }
    }
}
