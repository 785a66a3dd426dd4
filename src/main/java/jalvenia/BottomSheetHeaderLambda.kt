/*
 * Builds the sheet header as a composable that runs in a column scope. It reads the current detail
 * state on each composition and forwards coordinate selection to JalveNiaDetailContent.
 */
package jalvenia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import callbacks.CoordinateCallback
import app.theme.LocalAppSpacing

/**
 * The state is read inside the lambda, so the header follows later state changes without being
 * rebuilt.
 */
internal fun bottomSheetHeaderLambda(
    onCoordinateSelected: CoordinateCallback,
    state: State<JalveNiaDetailState>
): @Composable ColumnScope.() -> Unit = {
    JalveNiaDetailContent(
        Modifier.padding(horizontal = LocalAppSpacing.current.l),
        state.value,
        onCoordinateSelected
    )
}
