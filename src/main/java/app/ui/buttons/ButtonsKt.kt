package app.ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import icons.IconResource
import settings.store.SettingsStore
import ui.config.ButtonDebounce
import ui.config.defaultRippleConfiguration
import ui.config.rippleConfiguration
import app.ui.AppText
import ui2.launchDebounced

/**
 * App-level wrappers for common button variants so consumers stay away from
 * the primitive `Button`/`OutlinedButton` APIs.
 *
 * These wrappers apply an optional debounce, keep their colors while loading,
 * and render an optional text label with leading/trailing slot content.
 */

/**
 * Base button that renders a [Button] or an [OutlinedButton] depending on [type].
 * The ripple configuration depends on whether the colors use the theme's primary color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun card(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    colors: ButtonColors,
    content: @Composable RowScope.() -> Unit,
    type: ButtonType,
) {
    // Ripple styling switches to the primary variant if either the container or the content color
    // equals the theme primary. Any other color pair gets the non-primary ripple.
    val isPrimary = colors.contentColor == LocalAppColors.current.colorScheme.primary ||
        colors.containerColor == LocalAppColors.current.colorScheme.primary
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(isPrimary)) {
        when (type) {
            // Every type other than OUTLINE, NORMAL included, renders a filled Button.
            ButtonType.OUTLINE -> OutlinedButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors = colors,
                content = content,
            )
            else -> Button(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors = colors,
                content = content,
            )
        }
    }
}

/**
 * Button with optional debounce, an optional text label and leading/trailing slots.
 * Applies debounce using a stable key and disables interaction while loading or while the debounce is not enabled.
 */
@Composable
fun button(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: () -> Unit,
    debounce: ButtonDebounce? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    containerColor: Color = LocalAppColors.current.colorScheme.primary,
    contentColor: Color = LocalAppColors.current.contentBase,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Restart the debounce whenever its key changes
    if (debounce != null) {
        // Keying on debounce.key restarts the debounce only when the key changes, not on every
        // recomposition. A new ButtonDebounce with the same key does not restart it.
        LaunchedEffect(debounce.key) {
            launchDebounced(debounce)
        }
    }
    // A missing debounce counts as enabled. For example, enabled = true, loading = false and
    // debounce.enabled = false gives allowClick = false.
    val allowClick = enabled && !loading && (debounce?.enabled?.value ?: true)
    // While loading, the disabled button keeps its regular colors
    val disabledContainerColor = if (!loading) LocalAppColors.current.disabled else containerColor
    val disabledContentColor = if (!loading) LocalAppColors.current.contentBase else contentColor
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )
    // A non-null text takes precedence and the content slot is ignored; content is used only when
    // text is null.
    val label: (@Composable () -> Unit)? = if (text == null) null else {
        { AppText(text) }
    }

    // The wrapper starts the debounce before the caller's onClick runs. It uses the remembered
    // composition scope, so the debounce outlives the click handler but is cancelled when the
    // button leaves composition.
    card(
        modifier = modifier,
        onClick = {
            debounce?.let { scope.launchDebounced(it) }
            onClick()
        },
        enabled = allowClick,
        colors = buttonColors,
        content = createContentLambda(loading, contentColor, leading, trailing, label ?: content),
        type = ButtonType.NORMAL,
    )
}

/**
 * Sign In Button: while signed out it shows the sign-in label, stays enabled and invokes [navigateToSignIn].
 * When signed in, the provided text/leading/trailing are used and the click invokes the supplied onClick.
 */
@Composable
fun signInButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: () -> Unit,
    navigateToSignIn: () -> Unit,
    debounce: ButtonDebounce? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    containerColor: Color = LocalAppColors.current.colorScheme.primary,
    contentColor: Color = LocalAppColors.current.contentBase,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // Previews skip the Koin lookup and settings state, and clicks do nothing there.
    if (LocalInspectionMode.current) {
        // Previews render a plain button without the sign-in check
        button(
            modifier = modifier,
            text = text,
            onClick = {},
            debounce = debounce,
            loading = loading,
            enabled = enabled,
            containerColor = containerColor,
            contentColor = contentColor,
            leading = leading,
            trailing = trailing,
            content = content,
        )
    } else {
        val signedIn = koinInject<SettingsStore>().state.collectAsStateWithLifecycle()
        // This shadows the parameter: while signed out the caller's text is replaced by a fixed
        // string resource, and leading/trailing are dropped below, so only that label shows.
        val text = if (signedIn.value) text else stringResource(2131952424)
        // The lambda is keyed on the State object, not its value, and reads signedIn.value only
        // when clicked, so a click always follows the current sign-in state even if this lambda
        // was not rebuilt.
        val onClick = remember(signedIn, navigateToSignIn, onClick) { {
            when (!signedIn.value) {
                true -> navigateToSignIn()
                false -> onClick()
            }
        } }
        button(
            modifier = modifier,
            text = text,
            onClick = onClick,
            debounce = debounce,
            loading = loading,
            enabled = if (signedIn.value) enabled else true,
            containerColor = containerColor,
            contentColor = contentColor,
            leading = if (signedIn.value) leading else null,
            trailing = if (signedIn.value) trailing else null,
            content = content,
        )
    }
}

/**
 * Outlined Button with optional debounce, an optional text label and leading/trailing slots.
 * Mirrors the behavior of [button], but renders a [OutlinedButton].
 */
@Composable
fun outlinedButton(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    text: String? = null,
    onClick: () -> Unit,
    debounce: ButtonDebounce? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    containerColor: Color = Color.Transparent,
    contentColor: Color = LocalAppColors.current.colorScheme.primary,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Restart the debounce whenever its key changes
    if (debounce != null) {
        LaunchedEffect(debounce.key) {
            launchDebounced(debounce)
        }
    }
    // Same gating as button: disabled by the caller, by loading, or by a debounce whose enabled
    // flag is false.
    val allowClick = enabled && !loading && (debounce?.enabled?.value ?: true)
    // While loading, the disabled button keeps its regular content color
    val disabledContentColor = if (!loading) {
        // Not loading: disabled content uses onSurface at 38% alpha. Loading: it keeps
        // contentColor. The disabled container color is left at the outlinedButtonColors default.
        LocalAppColors.current.colorScheme.onSurface.copy(alpha = 0.38f)
    } else {
        contentColor
    }
    val buttonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
    )
    val label: (@Composable () -> Unit)? = if (text == null) null else {
        { AppText(text) }
    }

    card(
        modifier = modifier,
        onClick = {
            debounce?.let { scope.launchDebounced(it) }
            onClick()
        },
        enabled = allowClick,
        colors = buttonColors,
        content = createContentLambda(loading, contentColor, leading, trailing, label ?: content),
        type = ButtonType.OUTLINE,
    )
}

/**
 * Transparent button without minimum size whose content color follows the
 * loading, pressed and hovered states.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun labeledButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.LARGE,
    text: String,
    color: Color = LocalAppColors.current.colorScheme.primary,
    pressedColor: Color = LocalAppColors.current.pressed,
    hoveredColor: Color = LocalAppColors.current.hovered,
    loadingColor: Color = LocalAppColors.current.disabled,
    loading: Boolean = false,
    disabled: Boolean = false,
    leadingIcon: IconResource? = null,
    trailingIcon: IconResource? = null,
    label: String? = null,
    onClick: () -> Unit,
) {
    // One remembered source feeds both the pressed/hovered state reads and the Button, so the
    // color follows the button's own interactions across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Precedence is loading, then pressed, then hovered, then the base color. A
    // pressed-and-hovered button shows pressedColor.
    val contentColor = if (loading) {
        loadingColor
    } else if (isPressed) {
        pressedColor
    } else if (isHovered) {
        hoveredColor
    } else {
        color
    }
    // A minimum interactive size of 0.dp removes the extra touch-target padding Material adds
    // around small components, so the button is only as large as its content.
    CompositionLocalProvider(
        LocalRippleConfiguration provides defaultRippleConfiguration,
        LocalMinimumInteractiveComponentSize provides 0.dp,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            enabled = !loading && !disabled,
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, disabledContainerColor = Color.Transparent),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = LocalAppSpacing.current.buttonPadding),
            interactionSource = interactionSource,
        ) {
            IconAndLabelContent(
                leadingIcon = leadingIcon,
                variant = size,
                label = label,
                iconColor = contentColor,
                text = text,
                trailingIcon = trailingIcon,
            )
        }
    }
}

/**
 * Builds the button body from the optional leading/trailing slots and the content;
 * [loading] and [progressColor] are forwarded to the slot layout.
 */
@Composable
fun createContentLambda(
    loading: Boolean,
    progressColor: Color,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
): @Composable RowScope.() -> Unit {
    // The returned lambda captures the arguments from this composition. Callers must rebuild it on
    // recomposition for loading changes to reach ChipSlotsContent.
    return {
        ChipSlotsContent(
            loading = loading,
            leading = leading,
            text = content,
            trailing = trailing,
            progressColor = progressColor,
        )
    }
}
