/*
 * Navigation-destination content that shows AddCardScreen, passing action as the sheet's confirm
 * callback and an AddCardAction bound to the same controller for the add button.
 */
package app.payment.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class CardScreenContent(
    private val navController: NavHostController,
    private val action: () -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope, 
        someValue: NavBackStackEntry
    ) {
        AddCardScreen(onConfirm = action, addCardAction = AddCardAction(navController))
    }
}
