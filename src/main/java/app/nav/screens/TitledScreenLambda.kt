/*
 * Builds the notification inbox destination by reading a sign-in flag and a notification id from
 * the back stack entry's arguments, then routing up clicks to the navigator.
 */
package app.nav.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import inbox.NotificationInboxScreen

/**
 * Destination that shows the NotificationInboxScreen
 */
object TitledScreenLambda {

    /**
     * With no arguments bundle the flag falls back to false, which hides the back button, and the
     * notification id reaches the screen as null.
     */
    operator fun invoke(navigator: NavigationHandler): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val wasSignInCompleted = backStackEntry.arguments?.getBoolean(NavArg.wasSignInCompleted.key) ?: false
        val notificationId = backStackEntry.arguments?.getString(NavArg.notificationId.key)
        NotificationInboxScreen(
            notificationId = notificationId,
            showBackButton = wasSignInCompleted,
            onUpClicked = navigator::up,
        )
    }
}
