/*
 * Shows a menu sheet with the forgot-password content, where both the system back gesture and the
 * sheet's first action invoke the same navigation reference.
 */
package app.forgotpassword

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog4.menuSheetContent
import app.meep.R
import app.signin.NavigateUpReference

@Composable
internal fun ContactAlert(
    navController: NavigateUpReference,
) {
    // Back is intercepted here, so it runs the same navigation callback as the first action
    // instead of the default back behaviour.
    BackHandler(onBack = { navController() })
    menuSheetContent(
        title = stringResource(id = R.string.messenger_saw_it_title),
        onFirstAction = { navController() },
        content = { ForgotPasswordContent(navController)(it) },
    )
}
