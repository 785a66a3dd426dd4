/*
 * Draws snackbars in two ways. In the first, SnackbarForState reads a SnackbarState and draws one
 * SnackbarContent card while its message is not None, choosing the icon and container color from
 * the message subtype. In the second, rememberSnackbarHostState builds four remembered material3
 * SnackbarHostState queues and wraps them in a SnackbarsHostState. SnackbarHostContent then places
 * one material3 SnackbarHost per queue, each with its matching SnackbarComposables content.
 * SnackbarHost only adds top padding before delegating to SnackbarHostContent.
 */
package app.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.AppText
import dimens.TopPadding
import icons.IconResource
import app.theme.LocalColors
import app.theme.LocalIcons
import app.theme.LocalSpacing

@Composable
fun SnackbarContent(
    modifier: Modifier = Modifier,
    text: String,
    icon: IconResource,
    backgroundColor: Color
) {
    // Modifier order matters here: the first padding is an outer margin, clip and background then
    // paint the rounded card, and the second padding insets the content inside the color.
    // RoundedCornerShape(8) takes a percent, and zIndex(10f) lifts the card above sibling content.
    Row(
        modifier = modifier
            .padding(LocalSpacing.current.primary)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8))
            .background(backgroundColor)
            .padding(
                horizontal = LocalSpacing.current.primary,
                vertical = LocalSpacing.current.secondary
            )
            .zIndex(10f),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.primary),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so contentDescription is null and the text alone carries the
        // meaning.
        Icon(
            modifier = Modifier.size(14.dp),
            painter = icon.painter(),
            contentDescription = null,
            tint = LocalColors.current.iconTint
        )
        AppText(
            text = text,
            color = LocalColors.current.text
        )
    }
}

@Composable
fun SnackbarHost(modifier: Modifier = Modifier, snackbarsHostState: SnackbarsHostState) {
    SnackbarHostContent(
        modifier = modifier.padding(top = TopPadding),
        snackbarsHostState = snackbarsHostState
    )
}

/**
 * Usage: Define state with
 * ```
 * val state = rememberSnackbarState()
 * ```
 * Modify state with
 * ```
 * state.messageState.value = SnackbarState.Message.SuccessMessage("Updated.")
 * ```
 * Then place snackbar with
 * ```
 *  SnackbarForState(modifier = Modifier.align(Alignment.BottomCenter), state = state)
 * ```
 * in the scope where [state] is defined.
 */
@Composable
fun SnackbarForState(modifier: Modifier = Modifier, state: SnackbarState) {
    // None means hidden, so setting messageState back to None removes the card. Reading the value
    // here also makes this composable recompose whenever the message changes.
    if (state.messageState.value != SnackbarState.Message.None) {
        SnackbarContent(
            modifier = modifier.padding(top = TopPadding),
            text = state.messageState.value.text,
            icon = when (state.messageState.value) {
                // This branch cannot be reached because the check above excludes None, but the
                // when over the sealed Message needs it to be exhaustive.
                SnackbarState.Message.None -> throw IllegalArgumentException("${state.messageState.value} does not have associated icon")
                is SnackbarState.Message.SuccessMessage -> LocalIcons.current.check
                is SnackbarState.Message.ErrorMessage -> LocalIcons.current.error
            },
            backgroundColor = when (state.messageState.value) {
                SnackbarState.Message.None -> throw IllegalArgumentException("${state.messageState.value} does not have associated backgroundColor")
                is SnackbarState.Message.SuccessMessage -> LocalColors.current.successContainer
                is SnackbarState.Message.ErrorMessage -> LocalColors.current.errorContainer
            }
        )
    }
}

/**
 * Hosts [SnackbarData]s emitted from [snackbarsHostState].
 */
@Composable
fun SnackbarHostContent(
    modifier: Modifier = Modifier,
    snackbarsHostState: SnackbarsHostState
) {
    // Each kind has its own queue, so an error can show while an info message is still queued or
    // shown. The four hosts share one modifier and are emitted into the caller's layout in this
    // order.
    androidx.compose.material3.SnackbarHost(snackbarsHostState.infoSnackbarHostState, modifier, SnackbarComposables.infoContent)
    androidx.compose.material3.SnackbarHost(snackbarsHostState.successSnackbarHostState, modifier, SnackbarComposables.successContent)
    androidx.compose.material3.SnackbarHost(snackbarsHostState.warningSnackbarHostState, modifier, SnackbarComposables.warningContent)
    androidx.compose.material3.SnackbarHost(snackbarsHostState.errorSnackbarHostState, modifier, SnackbarComposables.errorContent)
}

/**
 * Use this when multiple snackbars state needs to be hoisted up for multiple snackbars
 */
@Composable
fun rememberSnackbarHostState(): SnackbarsHostState {
    // Each queue is remembered separately so pending and shown snackbars survive recomposition.
    val infoHostState = remember { SnackbarHostState() }
    val successHostState = remember { SnackbarHostState() }
    val warningHostState = remember { SnackbarHostState() }
    val errorHostState = remember { SnackbarHostState() }
    // The wrapper is remembered without keys, so it is built once around the first four instances
    // and the same object is returned afterwards.
    return remember {
        SnackbarsHostState(
            infoHostState,
            successHostState,
            warningHostState,
            errorHostState
        )
    }
}

/**
 * Use this when only one snackbar needs to be controlled by each host
 */
@Composable
fun rememberSnackbarState(): SnackbarState = remember { SnackbarState() }
