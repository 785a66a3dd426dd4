/*
 * Swaps a button for a countdown label and back again. CountdownButton and ClickableButton each
 * pass a lambda that draws a button with the Modifier it receives to CountdownText. CountdownText
 * keeps one ButtonDebounce for as long as it stays in the composition. While the caller's enabled
 * flag is true, it starts launchDebounced on that object. It shows the content when the object's
 * enabled state is true; otherwise it shows text built from the current countdown value.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.StringText
import kotlinx.coroutines.CoroutineScope
import ui.config.ButtonDebounce
import ui2.launchDebounced

/**
 * Shows buttonText in a button while the countdown state is enabled, and the countdown
 * text otherwise.
 */
@Composable
fun CountdownButton(
    modifier: Modifier,
    enabled: Boolean = false,
    buttonText: String,
    onClick: () -> Unit,
    autoStart: Boolean,
    resetOnFinish: Boolean = true,
    timeoutMillis: Long = 10,
    countdownProvider: (Int) -> String,
    textColor: Color = AppTheme.colors.textProminent,
    textStyle: TextStyle = TextStyle.Default,
    textAlign: TextAlign = TextAlign.Center,
) {
    // The content lambda applies the Modifier it receives to the button.
    CountdownText(
        modifier = modifier,
        enabled = enabled,
        timeoutMillis = timeoutMillis,
        countdownTextProvider = countdownProvider,
        textColor = textColor,
        textStyle = textStyle,
        textAlign = textAlign,
        content = { contentModifier ->
            button(
                modifier = contentModifier,
                text = buttonText,
                onClick = onClick,
            )
        }
    )
}

/**
 * Chooses between the caller's content and a countdown label. The choice follows ButtonDebounce's
 * own enabled state, not this function's enabled parameter, so the two can differ while a
 * countdown runs.
 */
@Composable
fun CountdownText(
    modifier: Modifier,
    enabled: Boolean,
    timeoutMillis: Long,
    countdownTextProvider: (Int) -> String,
    textColor: Color = AppTheme.colors.textProminent,
    textStyle: TextStyle = TextStyle.Default,
    textAlign: TextAlign = TextAlign.Center,
    content: @Composable (Modifier) -> Unit
) {
    // This scope is tied to the composition, so work launchDebounced starts in it is cancelled when this
    // composable leaves.
    val scope: CoroutineScope = rememberCoroutineScope()
    // remember has no keys, so this object is built only from the first enabled and timeoutMillis
    // values. Later changes to those arguments do not replace it.
    val debounceState  = remember { ButtonDebounce(startCountdown=enabled, seconds=timeoutMillis) }
    // Runs the countdown only while enabled; the content is shown again once it has finished.
    if (enabled) {
        // The effect is keyed on debounceState.key, so it starts again whenever that key changes.
        // Because it sits inside if (enabled), it also leaves the composition once enabled turns
        // false.
        LaunchedEffect(key1 = debounceState.key) {
            if (enabled) {
                // The work is launched in the remembered composition scope, not in the effect's
                // own scope. Restarting or removing the effect therefore does not cancel a
                // countdown that has already started.
                scope.launchDebounced(debounceState)
            }
        }
    }
    // Reading .value here makes this composable recompose whenever ButtonDebounce flips its
    // enabled state.
    if (debounceState.enabled.value) {
        content(modifier)
    } else {
        // The 48 dp minimum height keeps the label at least as tall as a standard button when it
        // replaces one.
        Box(modifier=modifier.heightIn(min = 48.dp), contentAlignment= Alignment.Center) {
            // The Long countdown is narrowed to Int before it reaches the provider. For example, a
            // countdown of 7 calls countdownTextProvider(7).
            StringText(
                text = countdownTextProvider(debounceState.countdown.longValue.toInt()),
                color = textColor,
                style = textStyle,
                textAlign = textAlign,
            )
        }
    }
}

/**
 * Like CountdownButton, it runs through CountdownText, but it also forwards colors and optional
 * leading and trailing icons to the button drawn inside.
 */
@Composable
fun ClickableButton(
    modifier: Modifier,
    enabled: Boolean,
    buttonText: String,
    onButtonClick: () -> Unit,
    autoStart: Boolean,
    resetOnFinish: Boolean = true,
    backgroundColor: Color = Color.Transparent,
    textColor: Color = AppTheme.colors.materialColors.primary,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    timeoutMillis: Long = 10,
    countdownProvider: (Int) -> String,
    countdownTextColor: Color = AppTheme.colors.textProminent,
    textStyle: TextStyle = TextStyle.Default,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Same swap as CountdownButton, with MapEvent as the content; its lambda applies the
    // passed Modifier to the button.
    CountdownText(
        modifier = modifier,
        enabled = enabled,
        timeoutMillis = timeoutMillis,
        countdownTextProvider = countdownProvider,
        textColor = countdownTextColor,
        textStyle = textStyle,
        textAlign = textAlign
    ) { contentModifier ->
        button(
            modifier = contentModifier,
            text = buttonText,
            onClick = onButtonClick,
            containerColor = backgroundColor,
            contentColor = textColor,
            leading = leadingIcon,
            trailing = trailingIcon,
        )
    }
}
