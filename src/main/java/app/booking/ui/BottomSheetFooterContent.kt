/*
 * Renders a full-width footer button in the bottom sheet that submits the current search state.
 */
package app.booking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.LocalAppSpacing
import app.ui.buttons.button

@Composable
fun ColumnScope.BottomSheetFooterContent(state: SearchRoute.InitRoute, onSubmit: InvokeWithStateLambda) {
    // The button is enabled only while state.hasSelection() is true, so clicking it cannot call
    // onSubmit before something is selected. It is padded by the theme's small spacing.
    button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppSpacing.current.s),
        text = stringResource(R.string.onboarding_button_postponed),
        onClick = onSubmit,
        enabled = state.hasSelection()
    )
}
