/*
 * Shows the contact flow inside a navigation graph whose start route depends on how the flow was
 * entered. An info start opens the info dialog, and finishing that dialog navigates to the form. A
 * form start opens the form directly. The form's back action either leaves the flow or returns to
 * the dialog.
 */
package app.contact.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.contact.forms.ContactFormHost
import app.contact.forms.FormType
import app.dialog.DialogScreen
import app.nav.screens.FinishActionRef
import app.nav.screens.SettingsUpActionRef
import app.snackbar.SnackbarsHostState

@Composable
fun ContactNavHost(
    startDestination: ContactDestination,
    snackbarHostState: SnackbarsHostState,
    onBack: SettingsUpActionRef,
    onSubmit: FinishActionRef
) {
    // Create Navigation Controller
    val navController = rememberNavController()

    // Destination screen
    val currentScreen = when (startDestination) {
        // An Info start opens on the dialog, and any Form start skips the dialog.
        ContactDestination.Info -> ContactScreen.Info
        is ContactDestination.Form -> ContactScreen.Form
    }

    // Create Nav Host
    NavHost(
        navController = navController,
        startDestination = currentScreen.route,
        modifier = Modifier.fillMaxSize()
    ) {
        composable(ContactScreen.Info.route) {
            DialogScreen.ShowDialog(onBack = onBack, onFinish =  { navController.navigate(ContactScreen.Form.route) })
        }

        composable(ContactScreen.Form.route) {
            // Only a Form start carries a source type, so a form reached from the info dialog
            // falls back to HELP_CENTER.
            val formType = (startDestination as? ContactDestination.Form)?.sourceScreen ?: FormType.HELP_CENTER
            // A form start has no dialog beneath it, so back calls onBack and leaves the flow;
            // otherwise navigateUp pops back to the info dialog.
            ContactFormHost(
                snackbarHostState,
                formType,
                onBack = {
                    if (startDestination is ContactDestination.Form)
                        onBack.invoke()
                    else
                        navController.navigateUp()
                },
                onSubmit = onSubmit
            )
        }
    }
}
