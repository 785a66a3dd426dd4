package snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarsHostState
import app.snackbar.rememberSnackbarHostState

/** The controller screens show their snackbars through: the app's snackbar host state. */
typealias SnackbarController = SnackbarsHostState

@Composable
fun rememberSnackbarController(): SnackbarController = rememberSnackbarHostState()

/** Draws the snackbars that [controller] shows. */
@Composable
fun AppSnackbarHost(controller: SnackbarController, modifier: Modifier = Modifier) =
    SnackbarHost(modifier = modifier, snackbarsHostState = controller)

/** Shows [message] as an information snackbar through [controller]. */
suspend fun showSnackbar(message: String, controller: SnackbarController) = controller.showInfo(message)
