/*
 * Holds shared empty composable lambdas, one taking no arguments and four taking a
 * SnackbarsHostState, each drawing nothing.
 */
package app.dialog4

import androidx.compose.runtime.Composable
import app.snackbar.SnackbarsHostState

object NoOpComposableSingletons {
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable (SnackbarsHostState) -> Unit = {}

    val lambda3: @Composable (SnackbarsHostState) -> Unit = {}

    val lambda4: @Composable (SnackbarsHostState) -> Unit = {}

    val lambda5: @Composable (SnackbarsHostState) -> Unit = {}
}
