/*
 * Supplies the call and SMS buttons as AnimatedVisibility content by passing both actions into
 * Content. It also gives Content a callback that writes its Boolean into the shared visibleState.
 */
package app.meep.vtc

import app.theme.LocalAppSpacing
import app.ui.buttons.Content
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class AnimatedSheetContent(
    private val callAction: StartOnceFunction,
    private val smsAction: LaunchLoadFunction,
    private val visibleState: MutableState<Boolean>
) : (@Composable (AnimatedVisibilityScope) -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Content(
            modifier = Modifier.padding(all = LocalAppSpacing.current.s),
            onGranted = callAction,
            onAlreadyGranted = smsAction,
            allPermissionsGranted = remember { SetBooleanStateLambda(visibleState) }
        )
    }
}
